// Stand-in for PictureSelector (com.luck.picture.lib): picking goes through Android's own content picker
// (and the camera app), obtainMultipleResult reads what it returned; previews open Android's viewer.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final String TAG = "PictureSelector";

    /** Application context, kept so that obtainMultipleResult (which gets only an Intent) can read content. */
    static Context appContext;
    /** What the last forResult asked for; read back by obtainMultipleResult. */
    static PictureSelectionModel.Request pending;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        Context c = activity != null ? activity : fragment.getActivity();
        if (c != null) {
            appContext = c.getApplicationContext();
        }
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** Results are delivered to the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /** Starts a selection of the given kind (PictureMimeType.ofImage() / ofVideo()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    Context getContext() {
        return activity != null ? activity : fragment.getActivity();
    }

    void startForResult(Intent intent, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /** Shows the image at position in Android's viewer (one image: the viewer shows no list). */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        LocalMedia media = medias.get(position);
        String type = media.getPictureType();
        view(media.getPath(), type != null && type.startsWith("image/") ? type : "image/*");
    }

    /** Plays the video at path (a local file or a URL) in Android's viewer. */
    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    private void view(String path, String type) {
        Context context = getContext();
        if (context == null || path == null || path.length() == 0) {
            return;
        }
        boolean remote = path.contains("://");
        Uri uri = remote ? Uri.parse(path) : PictureFileProvider.uriFor(context, new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return;
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no viewer for " + type + " " + uri);
        } catch (RuntimeException e) {
            // e.g. a file: URI refused by the system (no PictureFileProvider declared)
            Log.w(TAG, "cannot open " + uri, e);
        }
        if (remote) {
            // A web address: let a browser have it.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return;
            } catch (RuntimeException e) {
                Log.w(TAG, "no browser for " + uri);
            }
        }
        Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
    }

    /**
     * The selection after a picker started by forResult came back with RESULT_OK: the media that were
     * preselected (selectionMedia) followed by the newly picked or captured ones, at most maxSelectNum in
     * all. Each new item's path is a file: a file: URI's own path, otherwise a copy of the content in the
     * picker's cache folder. Never null.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel.Request req = pending;
        pending = null;
        List<LocalMedia> result = new ArrayList<>();
        if (req != null) {
            result.addAll(req.selected);
        }
        int max = req != null ? Math.max(1, req.max) : Integer.MAX_VALUE;
        boolean video = req != null && req.video;
        Context context = req != null ? req.context : appContext;

        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
        }
        Uri cameraUri = req != null ? req.cameraUri : null;
        boolean cameraUsed = false;
        if (uris.isEmpty() && cameraUri != null) {
            // The camera wrote into the entry made for it and returned no data.
            uris.add(cameraUri);
            cameraUsed = true;
        }

        for (Uri uri : uris) {
            if (result.size() >= max) {
                break;
            }
            LocalMedia media = toMedia(context, uri, video, req != null && req.compress);
            if (media != null) {
                result.add(media);
            }
        }

        if (uris.isEmpty() && data != null && data.getExtras() != null && context != null
                && result.size() < max) {
            // A camera given no output place returns only a small picture in the "data" extra.
            Object thumb = data.getExtras().get("data");
            if (thumb instanceof Bitmap) {
                File out = new File(PictureFileUtils.getCacheDir(context), "IMG_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream os = new FileOutputStream(out)) {
                    ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 95, os);
                    LocalMedia media = new LocalMedia();
                    media.setPath(out.getAbsolutePath());
                    media.setPictureType("image/jpeg");
                    if (req != null && req.compress) {
                        media.setCompressPath(out.getAbsolutePath());
                    }
                    result.add(media);
                } catch (Exception e) {
                    Log.w(TAG, "cannot save the camera picture", e);
                }
            }
        }

        if (cameraUri != null && !cameraUsed && context != null) {
            // The gallery was used instead: drop the empty entry made for the camera.
            try {
                context.getContentResolver().delete(cameraUri, null, null);
            } catch (RuntimeException ignored) {
            }
        }
        return result;
    }

    private static LocalMedia toMedia(Context context, Uri uri, boolean video, boolean compress) {
        String path;
        String type = null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            if (context == null) {
                return null;
            }
            ContentResolver cr = context.getContentResolver();
            try {
                type = cr.getType(uri);
            } catch (RuntimeException e) {
                type = null;
            }
            String name = displayName(cr, uri);
            if (name == null || name.length() == 0) {
                String ext = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
                name = (video ? "VID_" : "IMG_") + System.currentTimeMillis() + "." + (ext != null ? ext : video ? "mp4" : "jpg");
            } else if (name.indexOf('.') < 0 && type != null) {
                String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                if (ext != null) {
                    name = name + "." + ext;
                }
            }
            File out = new File(PictureFileUtils.getCacheDir(context), System.currentTimeMillis() + "_" + name.replace('/', '_'));
            long copied = 0;
            try (InputStream in = cr.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                if (in == null) {
                    return null;
                }
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    os.write(buf, 0, n);
                    copied += n;
                }
            } catch (Exception e) {
                Log.w(TAG, "cannot read " + uri, e);
                out.delete();
                return null;
            }
            if (copied == 0) {
                out.delete();
                return null;
            }
            path = out.getAbsolutePath();
        }
        if (path == null) {
            return null;
        }
        if (type == null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase());
            }
        }
        if (type == null) {
            type = video ? "video/mp4" : "image/jpeg";
        }
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setPictureType(type);
        if (PictureMimeType.pictureToVideo(type) == PictureMimeType.ofVideo()) {
            media.setDuration(videoDuration(path));
        } else if (compress) {
            // No image compression here: the picked file stands as its own compressed copy.
            media.setCompressPath(path);
        }
        return media;
    }

    private static String displayName(ContentResolver cr, Uri uri) {
        try (Cursor c = cr.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && !c.isNull(0)) {
                return c.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        return uri.getLastPathSegment();
    }

    private static long videoDuration(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d != null ? Long.parseLong(d) : 0;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }
}
