package mobile.junong.admin.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import alnolin.lib.onecode.utils.UiUtil;

import java.io.File;
import java.util.Locale;

/**
 * Opens a downloaded file in an app that can show its type.
 */
public class OpenFile {

    /** The FileProvider authority that the app declares (the same one ItemExpert uses). */
    public static final String AUTHORITY = "com.mydomain.fileprovider";

    /**
     * Starts an ACTION_VIEW intent for the file, typed by its suffix. From Android 7 the file is
     * handed over as a content Uri of the app's FileProvider, with read permission. Without an
     * app for the type, a toast says so.
     */
    public static void openFile(Context context, File file) {
        if (context == null || file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(context, AUTHORITY, file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, getMimeType(file));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UiUtil.init().toast(context, "没有可以打开此文件的应用");
        } catch (IllegalArgumentException e) {
            // The file lies outside the paths that the FileProvider shares.
            e.printStackTrace();
            UiUtil.init().toast(context, "无法打开此文件");
        }
    }

    /** The MIME type for the file's suffix, or any type when the suffix is unknown. */
    static String getMimeType(File file) {
        String suffix = FileUtils.getInstance().getFilesuffix(file.getName()).toLowerCase(Locale.ROOT);
        String type = suffix.length() == 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        return type != null ? type : "*/*";
    }
}
