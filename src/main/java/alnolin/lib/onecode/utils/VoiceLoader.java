/*
 * Fetches a voice file from a URL in the background into the voice cache directory and hands the
 * cached file to a listener. loadVoice starts an AsyncTask only for URLs accepted by
 * StringUtils.startWithHttp. The task shows a dialog, runs download off the UI thread, then
 * dismisses the dialog and calls the listener when download succeeds. The file name comes from two
 * hash codes of the URL and has no extension, and an existing file is reused without any request.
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

public class VoiceLoader {

    /**
     * A null listener is allowed; the callback is then skipped.
     */
    private VoiceLoaderListener listener;

    public interface VoiceLoaderListener {
        public void onVoiceDownload(File file, String url);
    }

    public VoiceLoader(VoiceLoaderListener listener) {
        this.listener = listener;
    }

    private HttpEntity doHttp(String url) throws IOException {
        URL newUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) newUrl.openConnection();
        // Connecting and reading each time out after 2500 ms, which reaches download as an
        // IOException.
        conn.setConnectTimeout(2500);
        conn.setReadTimeout(2500);
        conn.setUseCaches(false);
        conn.setDoInput(true);
        conn.setRequestMethod("GET");
        // Non-200 replies release the error stream and the connection and return null, which
        // download turns into an IOException.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            InputStream err = conn.getErrorStream();
            if (err != null) {
                err.close();
            }
            conn.disconnect();
            return null;
        }
        // The connection stays open so the caller can read the body; close in download ends the
        // stream.
        BasicHttpEntity result = new BasicHttpEntity();
        result.setContent(conn.getInputStream());
        result.setContentLength(conn.getContentLength());
        result.setContentEncoding(conn.getContentEncoding());
        result.setContentType(conn.getContentType());
        return result;
    }

    private File getCacheDir() {
        File dir = new File(AppConstants.getCachePathVoice());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private File getCachedFile(String url) {
        // Uses the same directory and key as download, so onPostExecute can rebuild the path from
        // the URL alone.
        return new File(getCacheDir(), getCacheKey(url));
    }

    private String getCacheKey(String url) {
        // Splits at length / 2 and concatenates the two halves' hash codes, e.g. a 21-character
        // URL hashes characters 0–9 and 10–20; a negative hash puts a minus sign inside the name.
        int mid = url.length() / 2;
        String local_filename1 = String.valueOf(url.substring(0, mid).hashCode());
        String local_filename2 = String.valueOf(url.substring(mid).hashCode());
        return local_filename1 + local_filename2;
    }

    private File download(String voiceUrl) throws IOException {
        File fileVoice = getCachedFile(voiceUrl);
        // The temp file sits beside the final one, named by appending "_temp" to its full path.
        File fileVoiceTemp = new File(fileVoice.getAbsolutePath() + "_temp");
        if (!fileVoice.exists()) {
            fileVoiceTemp.createNewFile();
            // The request runs after the empty temp file is created and before the try, so a
            // failed request never reaches the finally block.
            HttpEntity entity = doHttp(voiceUrl);
            if (entity == null)
                throw new IOException("download " + voiceUrl + " failed");
            InputStream is = entity.getContent();
            OutputStream os = null;
            try {
                os = new FileOutputStream(fileVoiceTemp);
                FileUtils.copyStream(is, os);
                // Renaming only after the copy completes means a partially written body never has
                // the final name, so the exists check remains a valid cache test.
                fileVoiceTemp.renameTo(fileVoice);
                fileVoiceTemp.delete();
            } finally {
                // Runs whether or not the copy succeeds and closes both streams.
                close(is, os);
            }
        }
        return fileVoice;
    }

    /**
     * 关闭
     *
     * @param is 输入字节流
     * @param os 输出字节流
     */
    private void close(InputStream is, OutputStream os) {
        // Separate try blocks let the output close even when closing the input fails; close errors
        // are dropped.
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

    public void loadVoice(String url) {
        if (StringUtils.startWithHttp(url)) {
            new AnsyTry(url).execute();
        }
    }

    private class AnsyTry extends AsyncTask<String, String, Boolean> {
        private String voiceUrl;

        public AnsyTry(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Clog.d(voiceUrl);
            Activity last = ActivityUtil.init().getLast();
            // When getLast gives no activity or a finishing one, loading runs with no dialog.
            if (last != null && !last.isFinishing()) {
                UiUtil.init().showDialog(last, true);
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            // Dismisses the dialog for both outcomes before any callback.
            UiUtil.init().cancelDialog();
            if (success && listener != null)
                listener.onVoiceDownload(getCachedFile(voiceUrl), voiceUrl);
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            boolean success = false;
            try {
                // success is false only when download threw, since otherwise it returns a non-null
                // File.
                success = download(voiceUrl) != null;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return success;
        }
    }

}
