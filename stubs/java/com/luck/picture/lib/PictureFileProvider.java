// Stand-in for PictureSelector (com.luck.picture.lib): hands a local media file to Android's viewer as a
// read-only content: URI (file: URIs may not leave the app). Declare it in the manifest as
// <provider android:name="com.luck.picture.lib.PictureFileProvider"
//     android:authorities="${applicationId}.picturefiles" android:exported="false" android:grantUriPermissions="true"/>
package com.luck.picture.lib;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves a local file read-only under a content: URI whose path is its absolute path; the
 * library's provider is a FileProvider, which maps files through roots listed in XML meta-data.
 */
public class PictureFileProvider extends ContentProvider {
    private static final String SUFFIX = ".picturefiles";

    /** A content: URI for the file when this provider is declared, else a plain file: URI. */
    static Uri uriFor(Context context, File file) {
        String authority = context.getPackageName() + SUFFIX;
        if (context.getPackageManager().resolveContentProvider(authority, 0) == null) {
            return Uri.fromFile(file);
        }
        return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only "r" or a null mode is served, whereas FileProvider also opens files for writing.
        if (mode != null && !"r".equals(mode)) {
            throw new FileNotFoundException("read-only: " + uri);
        }
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        String path = uri.getPath();
        int dot = path != null ? path.lastIndexOf('.') : -1;
        String type = dot >= 0 ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase()) : null;
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = new File(uri.getPath());
        String[] cols = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        Object[] row = new Object[cols.length];
        for (int i = 0; i < cols.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(cols[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(cols[i])) {
                row[i] = file.length();
            }
        }
        MatrixCursor cursor = new MatrixCursor(cols, 1);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    /**
     * Throws here, whereas FileProvider deletes the named file.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
