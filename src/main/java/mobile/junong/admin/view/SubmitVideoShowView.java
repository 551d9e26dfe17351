/*
 * Shows picked local videos as square thumbnail cells that flow left to right and wrap into rows,
 * each with a delete badge in its top-right corner. showVideos owns the list: it replaces or
 * appends to it, notifies the listener, and then rebuilds every cell from the whole list.
 * onMeasure and onLayout share the same wrapping arithmetic against maxWidth, which is 0 until
 * showVideos sets it. Tapping a cell starts playback, and tapping its badge removes that video and
 * rebuilds the cells.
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
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.video.SimlpVideoPlayActivity;
import alnolin.lib.onecode.video.Video;

import java.util.ArrayList;

import mobile.junong.admin.R;

/**
 * 提交表单时，显示本地视频
 * 
 */
public class SubmitVideoShowView extends ViewGroup {
	private BitmapCache bitmapCache;
	/** 缩略图间的边距 */
	private int VIEW_SPACE = 5;
	/** ImageView 宽和高 */
	private int imageItemWH;
	/** 最大宽度 */
	private int maxWidth;
	/** 视频列表 */
	private ArrayList<Video> previewVideos;

	public SubmitVideoShowView(Context context) {
		super(context);
		// This context is kept for the placeholder drawable and for the Activity cast in
		// previewImagesOnClick.
		this.context = context;
		init();
	}

	public SubmitVideoShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public SubmitVideoShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	private void init() {
		previewVideos = new ArrayList<Video>();
		VIEW_SPACE = (int) (10 * getResources().getDisplayMetrics().density);
	}

	/** 子View按行排列，超出最大宽度时换行 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// lc1 is the running width of the current row and lc2 is its zero-based row index; the
		// height arithmetic treats every row as tall as the last measured cell.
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
			view.measure(0, 0);
			nowWidth = view.getMeasuredWidth();
			nowHeight = view.getMeasuredHeight();
			// A gap precedes every cell except index 0, and the wrap test runs after adding it.
			// With maxWidth 320, 150 px cells and a 20 px gap, the widths are 150 and then 320,
			// which still fits, then 490 wraps back to 150 on row 1.
			lc1 += nowWidth + (i == 0 ? 0 : VIEW_SPACE);
			nowY = nowHeight + lc2 * nowHeight;
			if (lc1 > maxWidth) {
				lc1 = nowWidth;
				nowY = nowHeight + ++lc2 * nowHeight;
			}
		}
		// Any wrap makes the view claim the full maxWidth; otherwise it is only as wide as its one
		// row.
		if (lc2 > 0) {
			lc1 = maxWidth;
		}
		// In the example above the height is 150 + 1*150 + 1*20 = 320.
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
			l1 += nowWidth + (i == 0 ? 0 : VIEW_SPACE);
			// This is the same walk as onMeasure, so positions match the measured size; the third
			// cell of the example lands at left 0, top 170 and bottom 320.
			nowY = nowHeight + l2 * (nowHeight + VIEW_SPACE);
			if (l1 > maxWidth) {
				l1 = nowWidth;
				nowY = nowHeight + ++l2 * (nowHeight + VIEW_SPACE);
			}
			// l1 and nowY are the right and bottom edges, so the left and top edges come from
			// subtracting the cell size.
			view.layout(l1 - nowWidth, nowY - nowHeight, l1, nowY);
		}
	}

	/**
	 * 返回视频集
	 */
	public ArrayList<Video> getImages() {
		// Returns the live video list itself.
		return previewVideos;
	}

	public boolean hasVideo() {
		return previewVideos != null && previewVideos.size() > 0;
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
	public void showVideo(ArrayList<Video> list, boolean isAdd, int maxW,
			int itemWH) {
		// Forwards the current gap, so the spacing survives a rebuild such as the one after a
		// deletion.
		showVideos(list, isAdd, maxW, itemWH, VIEW_SPACE);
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
	 *            缩略图间距
	 */
	public void showVideos(ArrayList<Video> list, boolean isAdd, int maxW,
			int itemWH, int space) {
		if (bitmapCache == null) {
			bitmapCache = new BitmapCache(getContext());
		}
		// When isAdd is false a fresh list is built first, so passing previewVideos itself, as
		// delImageClick does, keeps the remaining items.
		if (!isAdd || previewVideos == null) {
			previewVideos = new ArrayList<Video>();
		}
		if (list != null && list.size() > 0) {
			previewVideos.addAll(list);
		}
		// The listener receives the incoming list before the cells are rebuilt, even when that
		// list is null or empty.
		if (onSubmitShowAction != null) {
			onSubmitShowAction.onAddImages(isAdd, list);
		}

		this.imageItemWH = itemWH;
		this.VIEW_SPACE = space;
		this.maxWidth = maxW;
		// Every call recreates all the cells, one per video, in list order.
		removeAllViews();
		if (previewVideos != null && previewVideos.size() > 0) {
			setVisibility(View.VISIBLE);
			for (Video info : previewVideos) {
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
				// A video with a thumbnail path loads it through ImageShow; a video without one
				// shows the fixed play placeholder.
				if(info.thumbPath!=null){
					mImage.setTag(info.thumbPath);
					ImageShow.loadImage(mImage, info.checkShowUrl());
				}else{
					mImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bofang_suoluetu));
				}
				rl_image.addView(mImage);

				ImageView mDel = new ImageView(getContext());
				// The badge and the cell carry the Video as their tag, which the two click
				// listeners read back.
				mDel.setTag(info);
				mDel.setOnClickListener(delImageClick);
				mDel.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				mDel.setImageResource(R.drawable.app_photo_delect);
				params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// Aligning to item_submit_show_image puts the badge on the thumbnail's top-right
				// corner; the id only needs to be unique within each cell.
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
			// An empty list collapses the whole view.
			setVisibility(View.GONE);
		}
	}

	private OnClickListener delImageClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getTag() != null && v.getTag() instanceof Video) {
				Video image = (Video) v.getTag();
				if (image != null) {
					// Removes the video by equals, rebuilds through showVideo, then reports the
					// deletion, so the listener sees onAddImages(false, remaining) before
					// onDelImage.
					previewVideos.remove(image);
					showVideo(previewVideos, false, maxWidth, imageItemWH);
					if (onSubmitShowAction != null) {
						onSubmitShowAction.onDelImage(image);
					}
				}
			}
		}
	};
	Context context;

	public void clear() {
		// No listener callback fires here, unlike a badge deletion.
		previewVideos.clear();
		removeAllViews();
		setVisibility(View.GONE);
	}

	public OnSubmitShowAction onSubmitShowAction;

	public interface OnSubmitShowAction {
		public void onAddImages(boolean isAdd, ArrayList<Video> list);

		public void onDelImage(Video image);
	}

	private OnClickListener previewImagesOnClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getTag() != null && v.getTag() instanceof Video) {
				Video image = (Video) v.getTag();
				if (image != null) {
					// The context given to the constructor must be an Activity, or this cast
					// throws ClassCastException.
					SimlpVideoPlayActivity.play((Activity) context, image);
				}
			}
		}
	};
	
	public void setOnSubmitShowAction(OnSubmitShowAction onSubmitShowAction) {
		this.onSubmitShowAction = onSubmitShowAction;
	}
}
