package alnolin.lib.onecode.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import mobile.junong.admin.R;

/**
 * Image loading: Fresco for SimpleDraweeView, Universal Image Loader for plain ImageViews.
 * Addresses may be http(s) URLs, "file://", "res://" or "content://" URIs, or bare local paths
 * ("/sdcard/a.jpg"), which are turned into file URIs. An empty address shows the placeholder.
 */
public class ImageShow {

    private static DisplayImageOptions imgOption;

    /**
     * Loads into a drawee with Fresco.
     */
    public static void loadImage(SimpleDraweeView view, String url) {
        if (view == null) {
            return;
        }
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        if (hierarchy != null && !hierarchy.hasPlaceholderImage()) {
            hierarchy.setPlaceholderImage(R.drawable.onecode_default_icon_nothing);
        }
        view.setImageURI(toUri(url));
    }

    /**
     * Loads into any ImageView; a SimpleDraweeView goes through Fresco, anything else through
     * Universal Image Loader with {@link #getImgOption()}.
     */
    public static void loadImage(ImageView view, String url) {
        if (view instanceof SimpleDraweeView) {
            loadImage((SimpleDraweeView) view, url);
        } else if (view != null) {
            load(view, url, getImgOption(), null);
        }
    }

    /**
     * Loads a round head portrait.
     */
    public static void loadHead(SimpleDraweeView view, String url) {
        if (view == null) {
            return;
        }
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        if (hierarchy != null) {
            hierarchy.setRoundingParams(RoundingParams.asCircle());
        }
        loadImage(view, url);
    }

    /**
     * Shows a drawable resource of the app through Fresco.
     */
    public static void loadRes(SimpleDraweeView view, int resId) {
        if (view == null) {
            return;
        }
        view.setImageURI(new Uri.Builder().scheme("res").path(String.valueOf(resId)).build());
    }

    /**
     * Universal Image Loader display with the caller's options and listener (either may be null).
     */
    public static void load(ImageView view, String url, DisplayImageOptions options, ImageLoadingListener listener) {
        if (view == null) {
            return;
        }
        ImageLoader loader = loader(view.getContext());
        Uri uri = toUri(url);
        loader.displayImage(uri != null ? uri.toString() : null, view,
                options != null ? options : getImgOption(), listener);
    }

    /**
     * Shared Universal Image Loader options: memory and disk cache, EXIF rotation, RGB_565, and
     * the "nothing" icon for empty or failed addresses.
     */
    public static DisplayImageOptions getImgOption() {
        if (imgOption == null) {
            imgOption = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.onecode_default_icon_nothing)
                    .showImageOnFail(R.drawable.onecode_default_icon_nothing)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return imgOption;
    }

    /**
     * Frees the memory caches of both loaders (called when the app exits).
     */
    public static void clearMemoryCaches() {
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
        }
    }

    private static ImageLoader loader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return loader;
    }

    /**
     * Null for an empty address; "file://" URI for a bare local path; the address itself otherwise.
     */
    static Uri toUri(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        String u = url.trim();
        if (u.startsWith("/")) {
            return Uri.fromFile(new java.io.File(u));
        }
        return Uri.parse(u);
    }
}
