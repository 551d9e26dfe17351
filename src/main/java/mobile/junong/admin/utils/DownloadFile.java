/*
 * Downloads a file over HTTP into the app's download cache folder and hands the saved File to a
 * listener on the UI thread. start builds the full URL, stores its extension in the shared suffix
 * field, can delete the URL-keyed copy, and launches AnsyTry. AnsyTry shows a dialog, runs
 * download in the background, then hides the dialog and reports back. download names the target
 * either from the caller's file name or from a hash of the URL plus suffix. It skips the network
 * when that file already exists; otherwise it streams doHttp's body into a temporary file and
 * renames it. suffix must be set by start before any URL-keyed name is built, because
 * getCachedFile reads it both in the background and at callback time.
 */
package mobile.junong.admin.utils;

import android.app.Activity;
import android.os.AsyncTask;

import alnolin.lib.onecode.utils.Clog;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import mobile.junong.admin.AppConstants;

import org.apache.http.HttpEntity;
import org.apache.http.entity.BasicHttpEntity;

/**
 * 下载文件。
 * 有新的文件名的时候，首先判断 filename 是否存在。
 * 不存在下载然后给个回调。存在直接给回调。
 * 没有新的文件名的时候，首先判断使用Url转换的 filename 是否
 * 存在。存在就直接给回调。不存在进行下载，给一个回调。
 */
public class DownloadFile {

    /**
     * Receives the saved file; when null, a finished download is kept with no callback.
     */
    private DownloadFileListener listener;
    /**
     * Extension taken from the URL including the dot, e.g. ".pdf"; it is appended to hash-based
     * names, and "file" is appended instead when it is empty.
     */
    private String suffix;

    public DownloadFile(DownloadFileListener listener) {
        this.listener = listener;
    }

    /**
     * 请求
     *
     * @param url url
     * @return result
     * @throws IOException
     */
    private HttpEntity doHttp(String url) throws IOException {
        URLEncoder.encode(url, "UTF-8");
        Clog.d(url);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Connect and read each give up after 6000 ms; the resulting IOException reaches download
        // and becomes a false result in the task.
        conn.setConnectTimeout(6000);
        conn.setReadTimeout(6000);
        conn.setUseCaches(false);
        conn.setDoInput(true);
        conn.setRequestMethod("GET");
        HttpEntity result = null;
        // Only status 200 yields an entity; any other code disconnects and returns null, which
        // download turns into an IOException.
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            BasicHttpEntity he = new BasicHttpEntity();
            // The entity wraps the live response stream, so the connection stays open until
            // download reads and closes that stream.
            he.setContent(conn.getInputStream());
            // getContentLength is -1 when the server sends no length, and that value is copied as
            // is.
            he.setContentLength(conn.getContentLength());
            he.setContentEncoding(conn.getContentEncoding());
            he.setContentType(conn.getContentType());
            result = he;
        } else {
            conn.disconnect();
        }
        return result;
    }

    /**
     * 文件缓存
     *
     * @return
     */
    private File getCacheDir() {
        File cacheDir = new File(AppConstants.getCachePathDownload());
        // Checked on every name lookup, so the folder is recreated if it was removed between
        // downloads.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * 获取 缓存key
     *
     * @param path url
     * @return key
     */
    private String getCacheKey(String path) {
        int length = path.length();
        int subLength = length / 2;
        // The key is the String.hashCode of each half, written one after the other, so it holds
        // only digits and minus signs. For example, "ab" splits at 1 into "a" (97) and "b" (98),
        // giving "9798". For odd lengths the second half gets the extra character.
        String localFilename = String.valueOf(path.substring(0, subLength).hashCode());
        localFilename += String.valueOf(path.substring(subLength).hashCode());
        return localFilename;
    }

    /**
     * 获取文件
     *
     * @param urlPath url
     * @param isTemp  是否是临时文件
     * @return file
     */
    private File getCachedFile(String urlPath, boolean isTemp) {
        String key = getCacheKey(urlPath);
        // The name is the key, then "_temp" for the partial copy, then the suffix. With key 9798
        // and suffix ".pdf" this gives "9798_temp.pdf" while downloading and "9798.pdf" when done;
        // with no suffix it gives "9798file".
        return new File(getCacheDir(), key + (isTemp ? "_temp" : "") + (StringUtils.isNotEmpty(suffix) ? suffix : "file"));
    }

    /**
     * 获取文件（自带文件名）
     *
     * @param urlPath   url
     * @param localFile 文件名
     * @param isTemp    是否是临时文件
     * @return file
     */
    private File getCachedFile(String urlPath, String localFile, boolean isTemp) {
        // urlPath is not used here; the caller's name is taken as given, and the temporary copy
        // puts "_temp" after the whole name, e.g. "a.pdf_temp".
        return new File(getCacheDir(), localFile + (isTemp ? "_temp" : ""));
    }

    /**
     * 下载文件
     *
     * @param urlPath   url
     * @param localFile 本地文件名
     * @return file
     * @throws IOException
     */
    private File download(String urlPath, String localFile) throws IOException {
        File cacheFileTemp;
        File cacheFile;
        // A non-empty localFile selects the caller's name, otherwise the URL-derived name;
        // onPostExecute repeats the same choice to find the result.
        if (StringUtils.isNotEmpty(localFile)) {
            cacheFile = getCachedFile(urlPath, localFile, false);
            cacheFileTemp = getCachedFile(urlPath, localFile, true);
        } else {
            cacheFile = getCachedFile(urlPath, false);
            cacheFileTemp = getCachedFile(urlPath, true);
        }
        // An existing final file counts as a cache hit and is returned with no request, so old
        // content is replaced only when start is asked to delete it first.
        if (!cacheFile.exists()) {
            cacheFileTemp.createNewFile();
            HttpEntity entity = doHttp(urlPath);
            if (entity != null) {
                InputStream in = entity.getContent();
                OutputStream out = null;
                try {
                    // Data goes to the temporary file first, so the final name appears only once
                    // copying has finished; if the copy throws, only the temp file remains and the
                    // next call downloads again.
                    out = new FileOutputStream(cacheFileTemp);
                    alnolin.lib.onecode.utils.FileUtils.copyStream(in, out);
                    cacheFileTemp.renameTo(cacheFile);
                    cacheFileTemp.delete();
                } finally {
                    // Both streams are closed even when copying throws, and the exception still
                    // propagates to doInBackground.
                    close(in, out);
                }
            } else {
                // Raised for any non-200 status; doInBackground catches it and reports failure, so
                // the listener is not called.
                throw new IOException(String.format("download %s failed", urlPath));
            }
        }
        return cacheFile;
    }

    /**
     * Close errors are swallowed so that one stream's failure cannot stop the other from closing
     * or hide an earlier exception.
     */
    private void close(InputStream in, OutputStream out) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 下载文件
     *
     * @param urlPath   url
     * @param localFile 本地文件名
     */
    public void start(String urlPath, String localFile) {
        // Same as the three-argument form without deleting anything, so an existing cached copy is
        // reused.
        start(urlPath, localFile, false);
    }

    /**
     * 下载文件
     *
     * @param bIsChangeResult true:先删除按url缓存的旧文件再下载
     */
    public void start(String urlPath, String localFile, boolean bIsChangeResult) {
        // Full http URLs are used as given, and anything else is treated as a path after
        // AppConstants.NET_URL. The full URL is what keys the cache and what the listener
        // receives.
        if (StringUtils.startWithHttp(urlPath)) {
            suffix = urlPath.substring(urlPath.lastIndexOf("."));
            // Only the URL-keyed copy is deleted here; a copy saved under localFile stays and is
            // still treated as a cache hit.
            if (bIsChangeResult) {
                File f = getCachedFile(urlPath, false);
                if (f != null && f.exists()) {
                    f.delete();
                }
            }
            // Each call starts its own task, so repeated calls can each end in a listener
            // callback.
            new AnsyTry(urlPath, localFile).execute();
        } else {
            String addPath = AppConstants.NET_URL + urlPath;
            suffix = addPath.substring(addPath.lastIndexOf("."));
            if (bIsChangeResult) {
                File f = getCachedFile(addPath, false);
                if (f != null && f.exists()) {
                    f.delete();
                }
            }
            new AnsyTry(addPath, localFile).execute();
        }
    }

    /**
     * download runs on a background thread, while onPreExecute and onPostExecute run on the UI
     * thread, so the dialog and listener calls happen there.
     */
    private class AnsyTry extends AsyncTask<String, String, Boolean> {

        private String fileUrl;
        private String fileName;

        public AnsyTry(String fileUrl, String fileName) {
            this.fileUrl = fileUrl;
            this.fileName = fileName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Clog.d(fileUrl);

            // The dialog attaches to the activity that ActivityUtil reports last and is skipped
            // when there is none or it is finishing. cancelDialog in onPostExecute is called
            // either way.
            Activity context = ActivityUtil.init().getLast();
            if (context != null && !context.isFinishing())
                UiUtil.init().showDialog(context, true);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            UiUtil.init().cancelDialog();
            // On failure the listener hears nothing; the error reaches only the stack trace
            // printed in doInBackground.
            if (aBoolean) {
                if (listener != null) {
                    if (StringUtils.isNotEmpty(fileName)) {
                        // The file is found again with the same naming rule download used, rather
                        // than being passed from doInBackground.
                        listener.onDownload(getCachedFile(fileUrl, fileName, false), fileUrl);
                    } else {
                        listener.onDownload(getCachedFile(fileUrl, false), fileUrl);
                    }
                }
            }
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean isSuccess = false;
            try {
                // download either returns a File or throws, so true here means the file already
                // existed or was written.
                isSuccess = download(fileUrl, fileName) != null;
            } catch (Exception e) {
                // Catching Exception also turns runtime errors, such as a malformed URL, into a
                // false result.
                e.printStackTrace();
            }
            return isSuccess;
        }
    }

    /**
     * Called once per successful download with the saved file and the full URL it came from.
     */
    public interface DownloadFileListener {
        void onDownload(File file, String filePath);
    }
}
