// Stand-in for PictureSelector (com.luck.picture.lib): the cache folder that picked media are copied into.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private static final String CACHE_DIR = "picture_selector";

    private PictureFileUtils() {
    }

    /** The folder (inside the app's cache) where picked and captured media are kept; created if missing. */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Deletes every file kept in the picker's cache folder. */
    public static void deleteCacheDirFile(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        deleteChildren(dir);
    }

    private static void deleteChildren(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteChildren(f);
            }
            f.delete();
        }
    }
}
