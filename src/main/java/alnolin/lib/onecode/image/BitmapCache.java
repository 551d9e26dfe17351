package alnolin.lib.onecode.image;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache for decoded pictures, sized to an eighth of the memory the system grants the app.
 */
public class BitmapCache {
    private final LruCache<String, Bitmap> cache;

    public BitmapCache(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryMb = am != null ? am.getMemoryClass() : 16;
        int maxKb = memoryMb * 1024 / 8;
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }
}
