/*
 * Each helper stands alone and keeps no state, so the methods can be called in any order.
 * saveBitmapToSD uses getFilesuffix to decide whether a ".jpg" suffix is needed, and the same
 * suffix can be passed to getFileIcon to pick a type drawable. getPath sorts a picked Uri by kind:
 * document Uris by their provider authority, then plain content Uris, then file Uris. Each content
 * lookup ends in getDataColumn, while deleteFile walks a folder tree through the recursive delete.
 */
package mobile.junong.admin.utils;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import mobile.junong.admin.R;

/**
 * The app's file helpers: saving a bitmap, resolving a picked Uri to a path, file suffixes and
 * their type icons, and clearing a folder.
 */
public class FileUtils {

    /**
     * Created on the first call to getInstance and then reused; since the class has no fields of
     * its own, a separate new FileUtils() works the same way.
     */
    private static FileUtils instance;

    public static FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    /**
     * Saves the bitmap as a JPEG in dir (made if missing). A name without a suffix gets ".jpg".
     *
     * @return the saved file's path, or "" when the bitmap could not be written
     */
    public String saveBitmapToSD(Bitmap bitmap, String dir, String name) {
        if (bitmap == null || dir == null || name == null) {
            return "";
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return "";
        }
        // getFilesuffix gives "" when the name has no suffix, so "photo" is saved as "photo.jpg",
        // while "img.png" keeps its name.
        String fileName = getFilesuffix(name).length() == 0 ? name + ".jpg" : name;
        File file = new File(folder, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return "";
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // The finally block runs on every return path, so the stream is closed whether
            // compress fails, succeeds or throws.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The file system path of a Uri from a file picker: file:// Uris, documents of the external
     * storage, downloads and media providers, and content Uris whose provider gives a _data
     * column. Returns null when no path can be found.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Document Uris also use the content scheme, so they must be handled here, before the
        // generic content query further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                // An id here looks like "primary:DCIM/a.jpg", which gives the external storage
                // folder plus "/DCIM/a.jpg"; only the primary volume is mapped, and other volumes
                // return null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + (split.length > 1 ? "/" + split[1] : "");
                }
                return null;
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id already holds the path after its four-character prefix, e.g.
                // "raw:/storage/emulated/0/Download/a.pdf".
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                // Any other download id is read as a numeric row id and appended to the public
                // downloads Uri; an id that is not a number ends in null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Media ids take the form "type:id", e.g. "image:42": the type picks the media
                // table and "42" becomes the argument of "_id=?".
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // An unknown type, or an id with nothing after the colon, returns null without
                // running a query.
                if (contentUri == null || split.length < 2) {
                    return null;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Asks for just the _data column and reads it from the first row. The result is null when
     * there is no cursor, the cursor is empty, the column is missing or the query throws (the
     * error is logged); the cursor is closed on every path.
     */
    private String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = MediaStore.MediaColumns.DATA;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** The text after the last "." of a file name ("a.b.PDF" gives "PDF"), or "" when none. */
    public String getFilesuffix(String name) {
        if (name == null) {
            return "";
        }
        // A dot that comes before the last separator belongs to a folder name, so "dir.v2/readme"
        // gives "" rather than "v2/readme".
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        int dot = name.lastIndexOf('.');
        // A trailing dot counts as no suffix: "photo." gives "".
        if (dot <= slash || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1);
    }

    /** The drawable that shows the type of a file with this suffix (any case). */
    public int getFileIcon(String suffix) {
        // Lower-casing with Locale.ROOT lets "PDF" match "pdf" on any device locale; a null suffix
        // becomes "" and falls to the default icon.
        String s = suffix == null ? "" : suffix.toLowerCase(Locale.ROOT);
        switch (s) {
            case "doc":
            case "docx":
            case "wps":
                return R.drawable.file_icon_word;
            case "xls":
            case "xlsx":
            case "et":
                return R.drawable.file_icon_excel;
            case "ppt":
            case "pptx":
            case "dps":
                return R.drawable.file_icon_ppt;
            case "pdf":
                return R.drawable.file_icon_pdf;
            case "txt":
                return R.drawable.file_icon_txt;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return R.drawable.file_icon_image;
            case "mp4":
            case "3gp":
            case "avi":
            case "mov":
            case "mkv":
            case "wmv":
            case "flv":
                return R.drawable.file_icon_video;
            case "mp3":
            case "amr":
            case "wav":
            case "aac":
            case "m4a":
                return R.drawable.file_icon_audio;
            case "zip":
            case "rar":
            case "7z":
                return R.drawable.file_icon_zip;
            default:
                return R.drawable.file_icon_other;
        }
    }

    /**
     * Deletes a file, or a folder with everything in it.
     *
     * @return true if nothing is left at the path
     */
    public boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    /**
     * A path that does not exist counts as deleted, so deleting twice still returns true. Results
     * for the children are ignored, but a child that stays behind keeps the folder non-empty, so
     * the folder's own delete fails and the false result reports it.
     */
    private boolean delete(File file) {
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
