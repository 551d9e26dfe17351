// Stand-in for android-pdfview (com.joanzapata.pdfview): a scrolling view that renders every page of a PDF file with
// Android's PdfRenderer, one below the other, and opens at the default page.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;

/**
 * A ScrollView that stacks every page at the view's width, unlike the library's PDFView, which is
 * a SurfaceView that lets the user zoom and swipe between pages.
 */
public class PDFView extends ScrollView {

    private static final String TAG = "PDFView";

    private final LinearLayout pages;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Counts loads, so pages of an older load that finish late are dropped. */
    private int loadId;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int defaultPage = 1;

        Configurator(File file) {
            this.file = file;
        }

        /** The page shown first, counted from 1. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** Renders the pages on a worker thread and adds them to the view on the main thread. */
        public void load() {
            final File file = this.file;
            final int firstPage = Math.max(1, defaultPage);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    final int id = ++loadId;
                    pages.removeAllViews();
                    final int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            render(id, file, width, firstPage);
                        }
                    }, "PDFView-render").start();
                }
            });
        }
    }

    private void render(final int id, File file, int width, final int firstPage) {
        ParcelFileDescriptor fd = null;
        PdfRenderer renderer = null;
        try {
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fd);
            int count = renderer.getPageCount();
            // Each page is rendered whole and up front into its own full-width bitmap, while the
            // library renders only the visible parts on demand and keeps them in a cache.
            for (int i = 0; i < count; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                final Bitmap shown = bitmap;
                final int index = i;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (id != loadId) return;
                        addPage(shown);
                        if (index == firstPage - 1) scrollToPage(index);
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "cannot show " + file, e);
        } finally {
            if (renderer != null) renderer.close();
            if (fd != null) {
                try {
                    fd.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private void addPage(Bitmap bitmap) {
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(bitmap);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = (int) (4 * getResources().getDisplayMetrics().density);
        pages.addView(image, lp);
    }

    private void scrollToPage(final int index) {
        post(new Runnable() {
            @Override
            public void run() {
                if (index < pages.getChildCount()) scrollTo(0, pages.getChildAt(index).getTop());
            }
        });
    }
}
