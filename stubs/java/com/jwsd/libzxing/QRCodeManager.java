// Stand-in for libzxing (com.jwsd.libzxing): draws real QR codes with ZXing core; scanning needs a camera
// scanner screen, which this build has not, so a scan reports an error at once.
package com.jwsd.libzxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeManager {
    private static final String TAG = "QRCodeManager";
    private static final QRCodeManager INSTANCE = new QRCodeManager();

    private Activity activity;

    private QRCodeManager() {
    }

    public static QRCodeManager getInstance() {
        return INSTANCE;
    }

    /** The activity that scans (and receives the results). */
    public QRCodeManager with(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** Asks for a scan. No camera scanner exists here: the callback's onError is called at once. */
    public void scanningQRCode(OnQRCodeScanCallback callback) {
        if (callback != null) {
            Log.d(TAG, "scan asked by " + activity + ": no scanner");
            callback.onError(new UnsupportedOperationException("no QR scanner in this build"));
        }
    }

    /** Results of a scanner screen; none is ever started here, so nothing is pending and this does nothing. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** A black-on-white QR code of content, width x height pixels, or null when content cannot be encoded. */
    public Bitmap createQRCode(String content, int width, int height) {
        return createQRCode(content, width, height, null);
    }

    /**
     * As createQRCode(content, width, height), with logo drawn at the centre (a fifth of the size, on a
     * white frame); the code then uses the highest error correction so that it still reads.
     */
    public Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        if (content == null || content.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            Log.w(TAG, "cannot encode", e);
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            int side = Math.min(w, h) / 5;
            int left = (w - side) / 2;
            int top = (h - side) / 2;
            int pad = Math.max(1, side / 10);
            Canvas canvas = new Canvas(bitmap);
            Paint white = new Paint();
            white.setColor(Color.WHITE);
            canvas.drawRect(left - pad, top - pad, left + side + pad, top + side + pad, white);
            canvas.drawBitmap(logo, null, new Rect(left, top, left + side, top + side), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return bitmap;
    }
}
