package mobile.junong.admin.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import alnolin.lib.onecode.image.Image;
import alnolin.lib.onecode.image.SimlpBigImageActivity;
import alnolin.lib.onecode.utils.ImageShow;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a record's images (remote or local) as square tiles that flow left to right and wrap
 * at the given width. A tap opens the image large. The view is gone while it has no images.
 */
public class MediaShowView extends ViewGroup {
    /** Gap between tiles in px; 10dp until showImages sets it. */
    private int VIEW_SPACE = 5;
    private int maxWidth;
    private int imageItemWH;
    private ArrayList<Image> previewImages;

    public MediaShowView(Context context) {
        super(context);
        init();
    }

    public MediaShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        previewImages = new ArrayList<>();
        VIEW_SPACE = (int) (10 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Same flow as MediaShowVideoView: a tile that passes maxWidth starts a new row.
        int rowWidth = 0;
        int rows = 0;
        int height = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE)
                continue;
            child.measure(MeasureSpec.makeMeasureSpec(imageItemWH, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(imageItemWH, MeasureSpec.EXACTLY));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            rowWidth += w + (rowWidth == 0 ? 0 : VIEW_SPACE);
            if (rowWidth > maxWidth && rowWidth != w) {
                rowWidth = w;
                rows++;
            }
            height = rows * (h + VIEW_SPACE) + h;
        }
        int width = rows > 0 ? maxWidth : rowWidth;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = 0;
        int rows = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE)
                continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            right += w + (right == 0 ? 0 : VIEW_SPACE);
            if (right > maxWidth && right != w) {
                right = w;
                rows++;
            }
            int bottom = rows * (h + VIEW_SPACE) + h;
            child.layout(right - w, bottom - h, right, bottom);
        }
    }

    /**
     * @param images   the images; null or empty hides the view
     * @param isAdd    true adds them to those shown, false replaces those
     * @param maxWidth the width at which tiles wrap, px
     * @param itemWH   the side of one square tile, px
     */
    public void showImages(List<Image> images, boolean isAdd, int maxWidth, int itemWH) {
        if (!isAdd || previewImages == null) {
            previewImages = new ArrayList<>();
        }
        if (images != null && images.size() > 0) {
            previewImages.addAll(images);
        }
        this.maxWidth = maxWidth;
        this.imageItemWH = itemWH;
        removeAllViews();
        if (previewImages.size() > 0) {
            setVisibility(View.VISIBLE);
            for (Image info : previewImages) {
                ImageView img = new ImageView(getContext());
                img.setLayoutParams(new ViewGroup.LayoutParams(itemWH, itemWH));
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img.setBackgroundColor(Color.parseColor("#eeeeee"));
                ImageShow.loadImage(img, info.checkUrl());
                img.setTag(info);
                img.setOnClickListener(previewImagesOnClick);
                addView(img);
            }
        } else {
            setVisibility(View.GONE);
        }
        requestLayout();
    }

    private final View.OnClickListener previewImagesOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof Image && getContext() instanceof Activity) {
                SimlpBigImageActivity.show((Activity) getContext(), (Image) v.getTag());
            }
        }
    };
}
