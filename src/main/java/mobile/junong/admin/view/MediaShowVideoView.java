/*
 * Lays out square video tiles from left to right, wrapping to a new row when the running width
 * passes maxWidth. showImages must be called first: it sets maxWidth, the tile size and the
 * spacing, then builds one tile per Video with a frame taken by MediaMetadataRetriever and an
 * overlay icon. onMeasure and onLayout use the same running-width rule, so the measured size
 * matches where the tiles are placed. Tapping a tile opens the player for its Video, which needs
 * the view to have been created with an Activity context.
 */
package mobile.junong.admin.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import alnolin.lib.onecode.video.SimlpVideoPlayActivity;
import alnolin.lib.onecode.video.Video;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import mobile.junong.admin.R;

public class MediaShowVideoView extends ViewGroup {
	/**
	 * The starting 5 is replaced in init by 10 dp, so a density of 2 gives 20 px; the
	 * five-argument showImages can replace it again.
	 */
	private int VIEW_SPACE = 5;
	/**
	 * Stays 0 until showImages sets it, so every tile past the first would wrap if laid out before
	 * then.
	 */
	private int maxWidth;
	private int imageItemWH;
	/**
	 * getImages returns this list itself, and showImages either appends to it or replaces it.
	 */
	private ArrayList<Video> previewImages;
	private Context context;
	public MediaShowVideoView(Context context) {
		super(context);
		this.context=context;
		init();
	}

	public MediaShowVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		init();
	}

	public MediaShowVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context=context;
		init();
	}

	private void init() {
		previewImages = new ArrayList<>();
		float density = getResources().getDisplayMetrics().density;
		VIEW_SPACE = (int) (10 * density);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: with maxWidth 300, a spacing of 10 and tiles 100 wide, the widths run 100, 210,
		// then 320; the third tile wraps, so lineNun becomes 1 and height becomes 200.
		int measureWidth = 0;
		int count = getChildCount();
		int lineNun = 0;
		int height = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE)
				continue;
			// An unspecified spec lets each tile report the fixed imageItemWH size set in its
			// layout params.
			child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			int with = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			measureWidth += with + (i == 0 ? 0 : VIEW_SPACE);
			// Height is taken from the current child, which holds only while every tile has the
			// same height, as showImages makes them.
			height = lineNun * h + h;
			if (measureWidth > maxWidth) {
				measureWidth = with;
				lineNun++;
				height = (lineNun * h + h);
			}
		}
		// Once any row wraps, the view claims the full maxWidth instead of the width of its last
		// row.
		if (lineNun > 0) {
			measureWidth = maxWidth;
		}
		// One spacing is added per wrap, between rows; in the example above the result is 300 by
		// 210.
		setMeasuredDimension(measureWidth, height + lineNun * VIEW_SPACE);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		int right = 0, bottom;
		int lineNun = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE)
				continue;
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();
			// This repeats the arithmetic in onMeasure, so each tile lands inside the measured
			// size.
			right += width + (i == 0 ? 0 : VIEW_SPACE);
			bottom = lineNun * height + height + lineNun * VIEW_SPACE;
			if (right > maxWidth) {
				right = width;
				lineNun++;
				bottom = (lineNun * height + height + lineNun * VIEW_SPACE);
			}
			// Each tile's right edge is the running width; after a wrap that width restarts at the
			// tile's own width, so the tile starts at x 0.
			child.layout(right - width, bottom - height, right, bottom);
		}
	}

	public ArrayList<Video> getImages() {
		return previewImages;
	}

	public boolean hasImages() {
		return previewImages != null && previewImages.size() > 0;
	}

	public void showImages(List<Video> previewImages, boolean hasAdd, int maxWidth, int imageItemWH) {
		showImages(previewImages, hasAdd, maxWidth, imageItemWH, VIEW_SPACE);
	}

	public void showImages(List<Video> previewImages, boolean hasAdd, int maxWidth, int imageItemWH,
			int view_sapce) {
		// With hasAdd and an existing list the new videos are appended; otherwise the list is
		// replaced, dropping earlier ones.
		if (hasAdd && this.previewImages != null) {

		} else {
			this.previewImages = new ArrayList<>();
		}
		if (previewImages != null && previewImages.size() > 0) {
			this.previewImages.addAll(previewImages);
		}
		this.imageItemWH = imageItemWH;
		VIEW_SPACE = view_sapce;
		this.maxWidth = maxWidth;
		// All tiles are rebuilt from the full list on each call.
		removeAllViews();
		if (this.previewImages != null && this.previewImages.size() > 0) {
			setVisibility(View.VISIBLE);
			for (Video info : this.previewImages) {
				RelativeLayout ui = new RelativeLayout(getContext());
				ui.setLayoutParams(new ViewGroup.LayoutParams(imageItemWH, imageItemWH));
				SimpleDraweeView img = new SimpleDraweeView(getContext());
				img.setLayoutParams(new RelativeLayout.LayoutParams(imageItemWH, imageItemWH));
				img.setBackgroundColor(Color.parseColor("#eeeeee"));
				info.checkShowUrl();
				// Each thumbnail is decoded on the calling thread, once per video on every
				// showImages call.
				img.setImageBitmap(getVideoThumbnail(info.path, MediaStore.Images.Thumbnails.MINI_KIND));
				ui.addView(img);

				ImageView del = new ImageView(getContext());
				// The Video is tagged on both the icon and the tile, but only the tile gets the
				// click listener.
				del.setTag(info);
				del.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				del.setImageResource(R.drawable.bo_f);
				RelativeLayout.LayoutParams showLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				showLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.item_submit_show_image);
				showLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, R.id.item_submit_show_image);
				ui.addView(del, showLayoutParams);

				ui.setTag(info);
				ui.setOnClickListener(previewImagesOnClick);
				addView(ui);
			}
		} else {
			setVisibility(View.GONE);
		}

	}

	/**
	 * Returns null when the retriever throws or yields no frame; the retriever is released in
	 * every case.
	 */
	public Bitmap getVideoThumbnail(String video_url, int kind) {
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			// Paths with these network schemes go through the overload that takes a header map,
			// here an empty one; any other string is treated as a local path.
			if (video_url.startsWith("http://") || video_url.startsWith("https://")
					|| video_url.startsWith("widevine://")) {
				retriever.setDataSource(video_url, new Hashtable<String, String>());
			} else {
				retriever.setDataSource(video_url);
			}
			// A negative time lets the retriever choose a representative frame instead of one at a
			// fixed moment.
			bitmap = retriever.getFrameAtTime(-1);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (RuntimeException ex) {
			ex.printStackTrace();
		} finally {
			try {
				retriever.release();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		if (bitmap == null)
			return null;

		// Scale down the bitmap if it's too large.
		if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			int max = Math.max(width, height);
			// Example: a 1920x1080 frame has a largest side of 1920, so the scale is 512/1920 and
			// the result is 512x288.
			if (max > 512) {
				float scale = 512f / max;
				int w = Math.round(scale * width);
				int h = Math.round(scale * height);
				bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
			}
		} else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
			// The micro kind is center-cropped to 96x96, and the full frame is recycled.
			bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		}
		return bitmap;
	}

	/**
	 * Empties the list, removes the tiles and hides the view; a later showImages with hasAdd then
	 * starts from an empty list.
	 */
	public void clear() {
		previewImages.clear();
		removeAllViews();
		setVisibility(View.GONE);
	}

	private View.OnClickListener previewImagesOnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getTag() != null && v.getTag() instanceof Video) {
				Video image = (Video) v.getTag();
				if (image != null) {
					// The context is cast to Activity, so the view must have been created with an
					// Activity context.
					SimlpVideoPlayActivity.play((Activity) context,image);
				}
			}
		}
	};
}
