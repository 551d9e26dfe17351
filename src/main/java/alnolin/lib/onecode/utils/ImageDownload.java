/*
 * Downloads an image URL in the background into the download cache directory and reports the
 * cached file to a listener. downloadImage starts an AsyncTask only for URLs that
 * StringUtils.startWithHttp accepts. The task shows a dialog on the UI thread, calls download on a
 * worker thread, then dismisses the dialog and notifies the listener on success. download names
 * the file from two hash codes of the URL and skips the network when that file already exists.
 * Otherwise it streams the body into a "_temp" file and then renames it into place.
 */
package alnolin.lib.onecode.utils;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import mobile.junong.admin.AppConstants;
import mobile.junong.admin.utils.ActivityUtil;

import org.apache.http.HttpEntity;
import org.apache.http.entity.BasicHttpEntity;

public class ImageDownload {

    /**
     * May be null; onPostExecute then skips the callback.
     */
    private ImageDownloadListener listener;

    public interface ImageDownloadListener {
        public void onImageDownload(File file, String url);
    }

    public ImageDownload(ImageDownloadListener listener) {
        this.listener = listener;
    }

    private HttpEntity doHttp(String url) throws IOException {
        URL newUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) newUrl.openConnection();
        // Both connect and read time out after 2500 ms, which reaches download as an IOException.
        conn.setConnectTimeout(2500);
        conn.setReadTimeout(2500);
        conn.setUseCaches(false);
        conn.setDoInput(true);
        conn.setRequestMethod("GET");
        // Any status other than 200 closes the error stream and disconnects, and the null return
        // makes download throw.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            InputStream err = conn.getErrorStream();
            if (err != null) {
                err.close();
            }
            conn.disconnect();
            return null;
        }
        // On success the connection is left open; download closes the wrapped input stream through
        // close. Content length is -1 when the server sends none.
        BasicHttpEntity result = new BasicHttpEntity();
        result.setContent(conn.getInputStream());
        result.setContentLength(conn.getContentLength());
        result.setContentEncoding(conn.getContentEncoding());
        result.setContentType(conn.getContentType());
        return result;
    }

    private File getCacheDir() {
        File dir = new File(AppConstants.getCachePathDownload());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Hashes the two halves of the URL separately and joins the decimal strings; for an odd length
     * the second half gets the extra character, and either number may carry a minus sign.
     */
    private String getCacheKey(String url) {
        int mid = url.length() / 2;
        String local_filename1 = String.valueOf(url.substring(0, mid).hashCode());
        String local_filename2 = String.valueOf(url.substring(mid).hashCode());
        return local_filename1 + local_filename2;
    }

    private File getCachedFile(String url, boolean isTemp) {
        // The same URL always maps to the same name, so download and onPostExecute agree on the
        // file without passing it between them.
        return new File(getCacheDir(), getCacheKey(url) + (isTemp ? "_temp" : "") + ".jpg");
    }

    private File download(String imageUrl) throws IOException {
        File file = getCachedFile(imageUrl, false);
        File fileTemp = getCachedFile(imageUrl, true);
        // An existing final file counts as a cache hit and is returned with no network request.
        if (!file.exists()) {
            fileTemp.createNewFile();
            InputStream is = null;
            OutputStream os = null;
            try {
                HttpEntity entity = doHttp(imageUrl);
                if (entity == null)
                    throw new IOException("download " + imageUrl + " failed");
                is = entity.getContent();
                os = new FileOutputStream(fileTemp);
                FileUtils.copyStream(is, os);
                // The rename happens only after the copy finishes, so a partial download never
                // carries the final name that the exists check relies on.
                fileTemp.renameTo(file);
            } finally {
                // After a successful rename the temp name no longer exists; after a failure this
                // removes the partial file.
                fileTemp.delete();
                close(is, os);
            }
        }
        return file;
    }

    /**
     * 关闭
     *
     * @param is 输入字节流
     * @param os 输出字节流
     */
    private void close(InputStream is, OutputStream os) {
        // Each stream is closed in its own try, so a failing input close still lets the output
        // close; close errors are ignored.
        try {
            if (is != null) {
                is.close();
            }
        } catch (IOException e) {
        }
        try {
            if (os != null) {
                os.close();
            }
        } catch (IOException e) {
        }
    }

    public void downloadImage(String url) {
        // A URL rejected here starts no task and gets no callback.
        if (StringUtils.startWithHttp(url)) {
            new AnsyTry(url).execute();
        }
    }

    private class AnsyTry extends AsyncTask<String, String, Boolean> {
        private String imageUrl;

        public AnsyTry(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Clog.d(imageUrl);
            // The dialog is attached to the activity returned by ActivityUtil's getLast, and only
            // when that activity exists and isn't finishing.
            Activity last = ActivityUtil.init().getLast();
            if (last != null && !last.isFinishing()) {
                UiUtil.init().showDialog(last, true);
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            // Runs on the UI thread after the work and dismisses the dialog whether or not the
            // download succeeded.
            UiUtil.init().cancelDialog();
            if (success && listener != null)
                listener.onImageDownload(getCachedFile(imageUrl, false), imageUrl);
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            boolean success = false;
            try {
                // download returns a non-null File or throws, so success is true exactly when no
                // IOException occurred; the varargs are unused because the URL came through the
                // constructor.
                success = download(imageUrl) != null;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return success;
        }
    }

}
