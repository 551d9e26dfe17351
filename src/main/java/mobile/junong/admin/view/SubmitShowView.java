/*
 * Shows picked local images as square cells that flow left to right and wrap into rows, each with
 * a delete badge in its top-right corner. showImages owns the list: it replaces or appends to it,
 * notifies the listener, and then rebuilds every child cell from the whole list, so the cells and
 * the list stay in step. onMeasure and onLayout run the same wrapping arithmetic against maxWidth,
 * which is 0 until showImages sets it. Tapping a cell opens a full-screen preview, and tapping its
 * badge removes that image and rebuilds the cells.
 */
package mobile.junong.admin.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import alnolin.lib.onecode.image.BitmapCache;
import alnolin.lib.onecode.image.Image;
import alnolin.lib.onecode.image.SimlpBigImageActivity;
import alnolin.lib.onecode.utils.ImageShow;

import java.util.ArrayList;

import mobile.junong.admin.R;

/**
 * 提交表单时，显示本地图片
 * 
 */
public class SubmitShowView extends ViewGroup {
	private BitmapCache bitmapCache;
	/** 图片间的边距 */
	private int VIEW_SPACE = 5;
	/** ImageView 宽和高 */
	private int imageItemWH;
	/** 最大宽度 */
	private int maxWidth;
	/** 图片列表 */
	private ArrayList<Image> previewImages;

	public SubmitShowView(Context context) {
		super(context);
		init();
	}

	public SubmitShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SubmitShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		previewImages = new ArrayList<Image>();
		// At density 2.0 this gives 20 px; the cast drops any fraction.
		VIEW_SPACE = (int) (10 * getResources().getDisplayMetrics().density);
	}

	/** 子View按行排列，超出最大宽度时换行 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// lc1 is the running width of the current row and lc2 is the zero-based index of the
		// current row; the height arithmetic treats every row as tall as the last measured cell.
		int lc1 = 0;
		int lc2 = 0;
		int nowY = 0;
		int childCount = getChildCount();
		int nowWidth, nowHeight;
		View view;
		for (int i = 0; i < childCount; i++) {
			view = getChildAt(i);
			if (view.getVisibility() == View.GONE)
				continue;
			// Zero specs mean UNSPECIFIED with size 0, so each cell is sized by its own content
			// rather than by this view's constraints.
			view.measure(0, 0);
			nowWidth = view.getMeasuredWidth();
			nowHeight = view.getMeasuredHeight();
			// The gap is added before every cell except index 0, and the wrap test runs after
			// adding, so a cell that would cross maxWidth starts a new row with no leading gap.
			// With maxWidth 300, 100 px cells and a 10 px gap, the widths are 100 and 210, then
			// 320 wraps back to 100 on row 1.
			lc1 += nowWidth + (i == 0 ? 0 : VIEW_SPACE);
			nowY = nowHeight + lc2 * nowHeight;
			if (lc1 > maxWidth) {
				lc1 = nowWidth;
				nowY = nowHeight + ++lc2 * nowHeight;
			}
		}
		// Once any row has wrapped, the view claims the full maxWidth; otherwise it is only as
		// wide as its single row.
		if (lc2 > 0) {
			lc1 = maxWidth;
		}
		// The height is the rows times the cell height, plus one gap between each pair of rows; in
		// the example above this is 200 + 10 = 210.
		setMeasuredDimension(lc1, nowY + lc2 * VIEW_SPACE);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int l1 = 0;
		int l2 = 0;
		int nowY;
		int childCount = getChildCount();
		int nowWidth, nowHeight;
		View view;
		for (int i = 0; i < childCount; i++) {
			view = getChildAt(i);
			if (view.getVisibility() == View.GONE)
				continue;
			nowWidth = view.getMeasuredWidth();
			nowHeight = view.getMeasuredHeight();
			// This repeats the onMeasure walk so positions match the measured size, but here each
			// row step is the cell height plus the gap, which puts row 1 of the example at top 110
			// and bottom 210.
			l1 += nowWidth + (i == 0 ? 0 : VIEW_SPACE);
			nowY = nowHeight + l2 * (nowHeight + VIEW_SPACE);
			if (l1 > maxWidth) {
				l1 = nowWidth;
				nowY = nowHeight + ++l2 * (nowHeight + VIEW_SPACE);
			}
			// l1 and nowY are the right and bottom edges, so the left and top edges are found by
			// subtracting the cell size.
			view.layout(l1 - nowWidth, nowY - nowHeight, l1, nowY);
		}
	}

	/**
	 * 返回图片集
	 */
	public ArrayList<Image> getImages() {
		// Returns the live list itself; changes made by the caller reach the cells only on the
		// next showImages.
		return previewImages;
	}

	public boolean hasImages() {
		return previewImages != null && previewImages.size() > 0;
	}

	/**
	 * 初始化展示view
	 * 
	 * @param isAdd
	 *            是否累加，false时覆盖
	 * @param maxW
	 *            最大宽度
	 * @param itemWH
	 *            每个item的宽和高
	 */
	public void showImages(ArrayList<Image> list, boolean isAdd, int maxW,
			int itemWH) {
		showImages(list, isAdd, maxW, itemWH, VIEW_SPACE);
	}

	/**
	 * 初始化展示view
	 * 
	 * @param isAdd
	 *            是否累加，false时覆盖
	 * @param maxW
	 *            最大宽度
	 * @param itemWH
	 *            每个item的宽和高
	 * @param space
	 *            图片间距
	 */
	public void showImages(ArrayList<Image> list, boolean isAdd, int maxW,
			int itemWH, int space) {
		if (bitmapCache == null) {
			bitmapCache = new BitmapCache(getContext());
		}
		// When isAdd is false a fresh list is built before adding, so passing previewImages
		// itself, as delImageClick does, copies the remaining items instead of losing them.
		if (!isAdd || previewImages == null) {
			previewImages = new ArrayList<Image>();
		}
		if (list != null && list.size() > 0) {
			previewImages.addAll(list);
		}
		// The listener receives the incoming list and flag before the cells are rebuilt, and it is
		// called even when that list is null or empty.
		if (onSubmitShowAction != null) {
			onSubmitShowAction.onAddImages(isAdd, list);
		}

		this.imageItemWH = itemWH;
		this.VIEW_SPACE = space;
		this.maxWidth = maxW;
		// Every call drops all cells and creates one per image in list order, so no cell outlives
		// its list entry.
		removeAllViews();
		if (previewImages != null && previewImages.size() > 0) {
			setVisibility(View.VISIBLE);
			for (Image info : previewImages) {
				RelativeLayout rl_image = new RelativeLayout(getContext());
				ViewGroup.LayoutParams p = new LayoutParams(imageItemWH,
						imageItemWH);
				rl_image.setLayoutParams(p);
				RelativeLayout.LayoutParams params;
				ImageView mImage = new ImageView(getContext());
				mImage.setId(R.id.item_submit_show_image);
				params = new RelativeLayout.LayoutParams(imageItemWH,
						imageItemWH);
				mImage.setLayoutParams(params);
				mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The image view carries the path as its tag, while the badge and the cell carry
				// the Image itself, which the two click listeners read back.
				mImage.setTag(info.path);
				ImageShow.loadImage(mImage, info.checkUrl());
				rl_image.addView(mImage);

				ImageView mDel = new ImageView(getContext());
				mDel.setTag(info);
				mDel.setOnClickListener(delImageClick);
				mDel.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				mDel.setImageResource(R.drawable.app_photo_delect);
				params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// The shared item_submit_show_image id pins the badge to the image view's
				// top-right corner; the id only needs to be unique within each cell's
				// RelativeLayout.
				params.addRule(RelativeLayout.ALIGN_RIGHT,
						R.id.item_submit_show_image);
				params.addRule(RelativeLayout.ALIGN_TOP,
						R.id.item_submit_show_image);
				rl_image.addView(mDel, params);
				
				rl_image.setTag(info);
				rl_image.setOnClickListener(previewImagesOnClick);
				
				addView(rl_image);
			}
		} else {
			setVisibility(View.GONE);
		}
	}

	private OnClickListener delImageClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Removes the Image by equals and rebuilds through the four-argument overload, which
			// keeps the current gap, then reports the deletion, so the listener gets
			// onAddImages(false, remaining) before onDelImage.
			if (v.getTag() != null && v.getTag() instanceof Image) {
				Image image = (Image) v.getTag();
				if (image != null) {
					previewImages.remove(image);
					showImages(previewImages, false, maxWidth, imageItemWH);
					if (onSubmitShowAction != null) {
						onSubmitShowAction.onDelImage(image);
					}
				}
			}
		}
	};

	public void clear() {
		// Unlike showImages, clearing fires no listener callback.
		previewImages.clear();
		removeAllViews();
		setVisibility(View.GONE);
	}

	public OnSubmitShowAction onSubmitShowAction;

	public interface OnSubmitShowAction {
		public void onAddImages(boolean isAdd, ArrayList<Image> list);

		public void onDelImage(Image image);
	}

	private OnClickListener previewImagesOnClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getTag() != null && v.getTag() instanceof Image) {
				Image image = (Image) v.getTag();
				if (image != null) {
					// The view must have been created with an Activity context, or this cast
					// throws ClassCastException.
					SimlpBigImageActivity.show((Activity) getContext(), image);
				}
			}
		}
	};
	
	public void setOnSubmitShowAction(OnSubmitShowAction onSubmitShowAction) {
		this.onSubmitShowAction = onSubmitShowAction;
	}
}
