/*
 * Renders plain text or HTML in a TextView, makes web addresses in plain text clickable, and loads
 * remote HTML images in the background. setText stores the text and calls parseText, which builds
 * a SpannableStringBuilder and passes it to the base TextView. For HTML, the image getter returns
 * a cached drawable for an image URL, or starts a load into a hidden ImageView. When that load
 * completes, the listener sizes the bitmap to the view, caches it, and calls reParse to render the
 * stored text again so the cached drawable is found. Remote images are fetched only when the view
 * is not ellipsized at the end.
 */
package mobile.junong.admin.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import alnolin.lib.onecode.utils.Clog;
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.StringUtils;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobile.junong.admin.R;
import mobile.junong.admin.utils.ActivityUtil;

import org.xml.sax.XMLReader;

public class ContentTextView extends AppCompatTextView {
    public static final String URL_T = "(http\\://|https\\://|ftp\\://|www\\.)[a-zA-Z0-9\\-\\.]+\\.[a-zA-Z]{2,3}(:[a-zA-Z0-9]*)?/?([a-zA-Z0-9\\-\\._\\?\\,\\'/\\\\\\+&amp;%\\$#\\=~])*";
    public static final String EMOJI_T = "\\[[^\\[\\]]+\\]";
    /**
     * Matches an @ followed by one or more CJK ideographs, ASCII letters, digits, underscores or
     * hyphens.
     */
    public static final String AT_T = "@[\\u4e00-\\u9fa5a-zA-Z0-9_-]+";
    /**
     * Holds loaded image drawables keyed by the URI the loader reports; the load listener fills it
     * and the image getter reads it.
     */
    private Map<String, Drawable> drawableMap;
    private Html.ImageGetter imageGetter;
    private ImageLoadingListener imageLoadListener;
    /**
     * Hidden target the image loader loads into; only the Bitmap handed to the listener is used.
     */
    private ImageView goneImage;
    /**
     * Set by parseText. It is false when the view ellipsizes at the end, and then HTML images show
     * only the small fallback and nothing is fetched.
     */
    private boolean isShowAll;
    private float dp = 0f;
    /**
     * Last text and HTML flag given to parseText, kept so reParse can render them again.
     */
    private String dataText;
    private boolean dataNeedHtml;

    public ContentTextView(Context context) {
        super(context);
        init();
    }

    public ContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dp = getResources().getDisplayMetrics().density;
    }

    public void setText(String text) {
        setText(text, false);
    }

    public void setText(String text, boolean needHtml) {
        parseText(text, needHtml);
    }

    public static List<String> getAtUserName(String srcText) {
        List<String> list = new ArrayList<>();
        if (StringUtils.isNotEmpty(srcText)) {
            Matcher matcher = Pattern.compile(AT_T).matcher(srcText);
            while (matcher.find()) {
                try {
                    String temp = matcher.group();
                    if (StringUtils.isNotEmpty(temp)) {
                        String dataKey = temp.replace("@", "").replace(" ", "");
                        if (StringUtils.isNotEmpty(dataKey)) {
                            list.add(dataKey);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Posts the re-render to the view's message queue, so it runs on the UI thread after the
     * current callback returns; does nothing if no text is stored.
     */
    public void reParse() {
        if (StringUtils.isNotEmpty(dataText)) {
            post(new Runnable() {
                @Override
                public void run() {
                    parseText(dataText, dataNeedHtml);
                }
            });
        }
    }

    private void parseText(String text, boolean needHtml) {
        // Read on every call, so a change of ellipsize takes effect on the next render.
        isShowAll = getEllipsize() != TextUtils.TruncateAt.END;

        dataText = text;
        dataNeedHtml = needHtml;
        if (StringUtils.isNotEmpty(text)) {
            boolean needClikc = false;
            // With needHtml, fromHtml calls the image getter once for each img tag while it
            // parses; the tag handler ignores unknown tags.
            SpannableStringBuilder ssb = new SpannableStringBuilder(needHtml ? Html.fromHtml(text, htmlImageShow(), new Html.TagHandler() {
                @Override
                public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                }
            }) : text);

            // Only plain text gets links, because match offsets index the raw text and line up
            // with ssb only when ssb was built from that text unchanged.
            if (!needHtml) {
                Matcher matcher = Pattern.compile(URL_T).matcher(text);
                while (matcher.find()) {
                    try {
                        String temp = matcher.group();
                        if (StringUtils.startWithHttp(temp) || StringUtils.startWithTag(temp, "www.")) {
                            needClikc = true;
                            ssb.setSpan(new UrlSpan(temp), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // LinkMovementMethod is what passes taps to ClickableSpans; it is set only when a link
            // was added, and later calls leave it in place.
            if (needClikc) {
                setMovementMethod(LinkMovementMethod.getInstance());
            }
            super.setText(ssb);
        } else {
            super.setText("");
        }
    }

    /**
     * Image span for a drawable resource, loaded on first request, kept afterwards and sized 20dp
     * square.
     */
    private class EmojiSpan extends ImageSpan {
        private int mResourceId;
        private Drawable mDrawable;

        public EmojiSpan(Context context, int resourceId) {
            super(context, resourceId);
            this.mResourceId = resourceId;
        }

        @Override
        public Drawable getDrawable() {
            if (mDrawable != null) {
                return mDrawable;
            } else {
                try {
                    mDrawable = getResources().getDrawable(mResourceId);
                    if (mDrawable != null) {
                        mDrawable.setBounds(0, 0, (int) (dp * 20), (int) (dp * 20));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return mDrawable;
        }
    }

    private class UrlSpan extends ClickableSpan {
        private String url;

        public UrlSpan(String url) {
            this.url = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (ds != null) {
                // Links are drawn in #006699 with an underline.
                ds.setColor(Color.parseColor("#006699"));
                ds.setUnderlineText(true);//设置超链接下划线
            }
        }

        @Override
        public void onClick(View widget) {
            if (StringUtils.startWithTag(url, "www.")) {
                url = "http://" + url;
            }
            if (StringUtils.startWithHttp(url)) {
                // The web page opens only when the view belongs to an Activity; in any other
                // context the tap does nothing.
                if (widget.getContext() instanceof Activity) {
                    ActivityUtil.init().goWeb((Activity) widget.getContext(), url, "");
                }
            }
        }
    }

    private Map<String, Drawable> getDrawableMap() {
        if (drawableMap == null) {
            drawableMap = new HashMap<>();
        }
        return drawableMap;
    }

    /**
     * Built once and reused by every fromHtml call, so all renders share one drawable cache.
     */
    private Html.ImageGetter htmlImageShow() {
        if (imageGetter == null) {
            imageGetter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Drawable drawable = null;
                    Clog.d("getDrawable-" + getDrawableMap().size() + "-" + source);

                    // A cache hit returns the sized drawable. A miss starts a load whose
                    // completion triggers reParse, and on that next render the lookup hits.
                    if (isShowAll && StringUtils.startWithHttp(source)) {
                        if (getDrawableMap().size() > 0 && getDrawableMap().get(source) != null) {
                            drawable = getDrawableMap().get(source);
                        } else {
                            if (goneImage == null) {
                                goneImage = new ImageView(getContext());
                            }
                            ImageShow.load(goneImage, source, ImageShow.getImgOption(), getLoadImageListener());
                        }
                    }

                    if (drawable == null) {
                        // Fallback for cache misses, for non-http sources, and whenever isShowAll
                        // is false; its 2x2 bounds keep it almost invisible until the real image
                        // arrives.
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.onecode_red_dian_icon);
                        drawable.setBounds(0, 0, 2, 2);
                    }

                    return drawable;
                }
            };
        }

        return imageGetter;
    }

    /**
     * One listener is created and shared by all loads; every callback keeps the hidden target view
     * GONE.
     */
    private ImageLoadingListener getLoadImageListener() {
        if (imageLoadListener == null) {
            imageLoadListener = new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    if (goneImage != null && goneImage.getVisibility() != GONE) {
                        goneImage.setVisibility(GONE);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    if (goneImage != null && goneImage.getVisibility() != GONE) {
                        goneImage.setVisibility(GONE);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    try {
                        if (goneImage != null && goneImage.getVisibility() != GONE) {
                            goneImage.setVisibility(GONE);
                        }

                        if (loadedImage != null) {

                            Drawable drawable = new BitmapDrawable(loadedImage);
                            if (drawable != null) {
                                float dp = getResources().getDisplayMetrics().density;
                                // The target size starts as the bitmap size times density. If that
                                // width is zero or wider than the view, it is capped to the view
                                // width, or to the screen width when the view is unmeasured or
                                // wider than the screen, and the height keeps the aspect ratio.
                                // Example: a 400x300 bitmap at density 3 gives 1200; with a view
                                // 1000 px wide, w = 1000 and h = 1000 * 0.75 = 750.
                                int w = (int) (loadedImage.getWidth() * dp);
                                int h = (int) (loadedImage.getHeight() * dp);
                                int sw = getResources().getDisplayMetrics().widthPixels;

                                try {
                                    if (w <= 0 || w > getWidth()) {
                                        w = getWidth();
                                        if (w <= 0 || w > sw) {
                                            w = sw;
                                        }

                                        float dh = loadedImage.getHeight();
                                        float dw = loadedImage.getWidth();
                                        float d = dh / dw;
                                        float hf = w * d;
                                        // The float height becomes an int by cutting its text at
                                        // the decimal point, so 750.0 becomes 750.
                                        String hStr = hf + "";
                                        if (hStr.contains(".")) {
                                            h = Integer.parseInt(hStr.substring(0, hStr.indexOf(".")));
                                        } else {
                                            h = Integer.parseInt(hStr);
                                        }
                                    }
                                } catch (Exception e) {
                                    // If the computation throws, the unscaled bitmap size is used
                                    // instead.
                                    w = loadedImage.getWidth();
                                    h = loadedImage.getHeight();
                                }

                                drawable.setBounds(0, 0, w, h);
                                // Caching before reParse is what lets the next render find this
                                // image instead of loading it again.
                                getDrawableMap().put(imageUri, drawable);
                                Clog.d("putDrawable-" + getDrawableMap().size() + "-" + imageUri);
                                reParse();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    if (goneImage != null && goneImage.getVisibility() != GONE) {
                        goneImage.setVisibility(GONE);
                    }
                }
            };
        }
        return imageLoadListener;
    }
}
