/*
 * Shows a filter bar of three tappable labels, for department, factory and status, each of which
 * opens a popup list built from MyPopupBean items. At construction the department list is
 * requested from the server with an empty id. Choosing a department stores its id, notifies the
 * registered onclickT with code "h", resets the factory label and requests that department's
 * factories into f_list. Choosing a factory or a status notifies the listener with "f" or "s". The
 * status list is fixed at two entries, with codes "fault" and "disable".
 */
package mobile.junong.admin.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.MyPopupBean;
import mobile.junong.admin.module.agriculture.DepartMentsOrFactoryBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.view.popupwindow.MyPopUpWindowString;
import mobile.junong.admin.view.popupwindow.MyPopUpWindowStringT;

/**
 * 筛选部门厂家和状态
 */
 
public class LinearLayoutFHS extends LinearLayout implements View.OnClickListener {

	/**
	 * tv_f shows the factory choice, tv_h the department and tv_s the status, matching the view
	 * ids they are bound to in initView.
	 */
	private TextView tv_f, tv_h, tv_s;
	/**
	 * Raw server lists; each response clears and refills them, and h_list and f_list are rebuilt
	 * from them as name/id pairs for the popups.
	 */
	private List<DepartMentsOrFactoryBean.DepartMentsBean> departMentList = new ArrayList<>();
	private List<DepartMentsOrFactoryBean.FactorysBean> factoriesList = new ArrayList<>();
	/**
	 * Fixed status options, added once in initView and never refetched.
	 */
	private List<MyPopupBean> tatusList = new ArrayList<>();
	private List<MyPopupBean> f_list = new ArrayList<>();
	private List<MyPopupBean> h_list = new ArrayList<>();

	private String selectedDepartment, selectedFactory, selectedStatus;
	private Context context;
	/**
	 * Empty selects the department request in getDepartMentsOrFactories; once a department is
	 * picked it holds that department's id, so later requests fetch factories.
	 */
	private String departMentId = "";

	public LinearLayoutFHS(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public LinearLayoutFHS(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public LinearLayoutFHS(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	} 
		
	/**
	 * Called directly from the popup callback on every matching selection, so it must be set
	 * through onClickT before the user picks an item.
	 */
	onclickT onclickt;

	public void onClickT(onclickT ont) {
		this.onclickt = ont;
	}

	public interface onclickT {
		void onfhs(String id, String chooses);
	}
		
	public void initView() {
		View view = View.inflate(context, R.layout.linearlayoutfhs, null);
		tv_f = (TextView) view.findViewById(R.id.tv_factory);
		tv_h = (TextView) view.findViewById(R.id.tv_department);
		tv_s = (TextView) view.findViewById(R.id.tv_status);
		// The empty id asks for departments; h_list is filled when the response arrives, not
		// during this call.
		getDepartMentsOrFactories(departMentId);  // 获取部门列表
		tv_f.setOnClickListener(this);
		tv_s.setOnClickListener(this);
		tv_h.setOnClickListener(this);

		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		MyPopupBean taskStatu = new MyPopupBean();
		taskStatu.setName("故障");
		taskStatu.setNo("fault");
		tatusList.add(taskStatu);

		MyPopupBean taskStatu1 = new MyPopupBean();
		taskStatu1.setName("停用");
		taskStatu1.setNo("disable");
		tatusList.add(taskStatu1);

		// The layout was inflated with no parent, so it only joins this view here, with the
		// match-parent width set above.
		addView(view);
	}

	public void setData() {

	}

	@Override
	public void onClick(View v) {
		// Maps each label to its popup type (1 department, 2 factory, 3 status) and to the list
		// that backs it.
		switch (v.getId()) {
		case R.id.tv_factory:
			showPopupWindow(2, tv_f, f_list);
			break;
		case R.id.tv_department:
			showPopupWindow(1, tv_h, h_list);
			break;
		case R.id.tv_status:
			showPopupWindow(3, tv_s, tatusList);
			break;
		}
	}

	/**
	 * 
	 * @param type
	 *            1部门，2工厂, 3状态
	 * @param textView
	 * @param list
	 */
	private void showPopupWindow(final int type, final TextView textView, final List<MyPopupBean> list) {
		MyPopUpWindowStringT myPopUpWindowString = new MyPopUpWindowStringT(context, list, textView,
				new MyPopUpWindowString.IPopCallBack() {
					@Override
					public void callBack(String type1, String content) {
						// The label shows the visible text (type1), while content carries the code
						// that is matched against each bean's getNo.
						textView.setText(type1);
						if (type == 1) {
							// The factory label is reset because the factory list is about to be
							// replaced for the new department.
							tv_f.setText("工厂");
							selectedDepartment = content;
							// If no department code matches content, departMentId keeps its old
							// value and the request below repeats the previous one; from the
							// start, with "", it reloads departments.
							for (MyPopupBean bean : h_list) {
								if (content.equals(bean.getNo())) {
									departMentId = content;
									onclickt.onfhs(bean.getNo(), "h");
								} 
							}
							getDepartMentsOrFactories(departMentId);

						} else if (type == 2) {
							// Here list is f_list, handed over from onClick for type 2.
							for (MyPopupBean bean : list) {
								if (content.equals(bean.getNo())) {
									selectedFactory = bean.getNo();
									onclickt.onfhs(bean.getNo(), "f");
								}
							}
						} else {
							// Here list is tatusList, so content is one of the fixed codes "fault"
							// or "disable".
							for (MyPopupBean bean : list) {
								if (content.equals(bean.getNo())) {
									selectedStatus = content;
									onclickt.onfhs(bean.getNo(), "s");
								}
							}
						}
					}
				});
		myPopUpWindowString.showPopup(1, 0, 2, 1);

	}

	/**
	 * 如果departId为空 则获取部门否则根据部门id获取工厂
	 * 
	 * @param departId
	 */
	private void getDepartMentsOrFactories(final String departId) {
		Http.init().getDepartOrFactories(departId, LinearLayoutFHS.this, new HttpCallBack<DepartMentsOrFactoryBean>() {
			@Override
			public void onSuccess(DepartMentsOrFactoryBean bean) {
				super.onSuccess(bean);
				// The branch uses the departId captured when the request was made, not the current
				// field, so a department response that arrives after a department is picked still
				// refills h_list.
				if ("".equals(departId)) {
					departMentList.clear();
					departMentList.addAll(bean.getDepartMents());
					h_list.clear();
					for (int i = 0; i < departMentList.size(); i++) {
						MyPopupBean bean1 = new MyPopupBean();
						bean1.setName(departMentList.get(i).getName());
						// The id is turned into a string by concatenation before it is stored as
						// the popup code that selections are compared against.
						String id = departMentList.get(i).getId() + "";
						if ("".equals(id)){
							id = "";
						}
						bean1.setNo(id);
						h_list.add(bean1);
					}
				} else {
					factoriesList.clear();
					factoriesList.addAll(bean.getFactorys());
					f_list.clear();
					for (int i = 0; i < factoriesList.size(); i++) {
						MyPopupBean bean1 = new MyPopupBean();
						bean1.setName(factoriesList.get(i).getName());
						String id = factoriesList.get(i).getId() + "";
						if ("".equals(id)){
							id = "";
						}
						bean1.setNo(id);
						f_list.add(bean1);
					}
				}
			}
		});
	}
}
