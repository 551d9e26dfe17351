/*
 * Wraps a reusable search bar with a type selector, a text field, an area picker icon and a search
 * button. Picking a type stores its index in searchMethod and switches the field: 0 shows the area
 * icon and locks the field so that only the area popup can fill it, 3 disables input, and any
 * other index enables typing. The search button checks that a type is chosen, that an area or
 * non-blank text is present where one is needed, and only then calls OnClickSearchListener;
 * otherwise it shows a toast.
 */
package mobile.junong.admin.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import alnolin.lib.onecode.utils.UiUtil;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.MyPopupBean;
import mobile.junong.admin.utils.SearchConstants;
import mobile.junong.admin.view.popupwindow.MyPopUpWindows;

/**
 * 复用的搜索布局
 */
public class LinearLayoutSearch extends LinearLayout {
	/**
	 * A new popup is built on every tap, and only the last one is kept here.
	 */
	private MyPopUpWindows popupWindow;
	private EditText et_search;
	private TextView tv_type;
	private TextView tv_search;
	private ImageView iv_select_area;
	private Context mContext;
	// 用户设置的查询类型
	private String searchType;
	// 根据用户输入获取的查询条件
	private String searchSymbal;

	/**
	 * -1 means no area is picked; otherwise it holds the index that the area popup returned.
	 */
	private int areaType = -1;
	/**
	 * -1 means no search type is picked yet; otherwise it holds the type popup's index, which
	 * selects the branch taken on search.
	 */
	private int searchMethod = -1;


	private List<MyPopupBean> typeList;
	private List<MyPopupBean> areaTypeList;
	/**
	 * When null, taps on the search button do nothing at all, not even the validation toasts.
	 */
	public OnClickSearchListener onClickSearchListener;

	public LinearLayoutSearch(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	public LinearLayoutSearch(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	public LinearLayoutSearch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView();
	}

	/**
	 * 搜索按钮
	 * 
	 * @param onClickSearchListener
	 */
	public void setOnClickSearchListener(OnClickSearchListener onClickSearchListener) {
		this.onClickSearchListener = onClickSearchListener;
	}

	private void initData() {

	}

	private void initView() {
		View view = View.inflate(mContext, R.layout.linearlayout_search, null);
		et_search = (EditText) view.findViewById(R.id.et_search);
		tv_type = (TextView) view.findViewById(R.id.tv_type);
		tv_search = (TextView) view.findViewById(R.id.tv_search);
		iv_select_area = (ImageView) view.findViewById(R.id.iv_select_area);
		registerListener();
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(view);
	}

	private void registerListener() {
		tv_type.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow = new MyPopUpWindows(mContext, SearchConstants.getInstance().getTypeList(), tv_type,
						new MyPopUpWindows.IPopCallBack() {
							// statues
							// 0按条田面积选择，3无查询条件，其他按输入内容查询
							@Override
							public void callBack(String content, int statues) {
								tv_type.setText(content);
								// Area mode: the field stays visible but disabled, and its text
								// comes only from the area popup opened by iv_select_area.
								if (statues == 0) {
									iv_select_area.setVisibility(View.VISIBLE);
									et_search.setVisibility(View.VISIBLE);

									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
									}
									et_search.setText("");
									et_search.setEnabled(false);
								} else if (statues == 3) {
									iv_select_area.setVisibility(View.GONE);

									et_search.setText("");
									et_search.setEnabled(false);

									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
									}
								} else {
									iv_select_area.setVisibility(View.GONE);
									et_search.setVisibility(View.VISIBLE);
									et_search.setEnabled(true);
									et_search.setText("");

									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
									}
								}

								// The text field is cleared on every type change and areaType is
								// reset with it, so an area must be picked again in type 0.
								areaType = -1;
								searchMethod = statues;
							}
						});

				popupWindow.showPopup(1, 2, 2, 1);
			}
		});

		tv_search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onClickSearchListener != null) {
					// Checks run in order: type chosen, then the area for type 0, then non-blank
					// text for the text types.
					if (searchMethod == -1) {
						UiUtil.init().toast(mContext, "请选择搜索类型");
					} else if (searchMethod == 0) {
						if (areaType == -1) {
							UiUtil.init().toast(mContext, "请选择条田面积");
						} else {
							// An area search sends empty text and puts the picked area index in
							// the third argument.
							onClickSearchListener.onClickSearch("", searchMethod, areaType);
						}
					} else if (searchMethod == 3) {
						// Type 3 sends neither text nor area, passing 0 as the area.
						onClickSearchListener.onClickSearch("", searchMethod, 0);
					} else {
						searchSymbal = et_search.getText().toString().trim();
						// The empty check runs after trimming, so input of only spaces prompts
						// the user instead of reaching the listener.
						if ("".equals(searchSymbal)) {
							UiUtil.init().toast(mContext, "请输入查询条件");
						} else {
							// The field is read and trimmed a second time, which gives the same
							// value just checked in searchSymbal.
							onClickSearchListener.onClickSearch(et_search.getText().toString().trim(), searchMethod, 0);
						}
					}
				}
			}
		});

		iv_select_area.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The area popup is anchored on the text field, and its index becomes areaType,
				// which is what unlocks the area search above.
				popupWindow = new MyPopUpWindows(mContext, SearchConstants.getInstance().getAreaTypeList(), et_search,
						new MyPopUpWindows.IPopCallBack() {
							@Override
							public void callBack(String content, int statues) {
								et_search.setText(content);
								areaType = statues;
							}
						});
				popupWindow.showPopup(1, 2, 2, 1);
			}
		});
	}

	/**
	 * searchType receives the stored searchMethod; area is the picked area index only for type 0
	 * and 0 in every other case.
	 */
	public interface OnClickSearchListener {
		void onClickSearch(String searchContent, int searchType, int area);
	}

}
