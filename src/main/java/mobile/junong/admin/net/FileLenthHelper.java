/*
 * Finds the size of a remote file without downloading it. A FileRunCallBack subclass is handed to
 * TheadHelper.Run. Its run() sends an HTTP HEAD request for the URL, then posts getLength back
 * onto the given Handler's thread with the reported content length.
 */
package mobile.junong.admin.net;

import android.os.Handler;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileLenthHelper {
    public static void getlenth(FileRunCallBack fileRunCallBack){
        TheadHelper.Run(fileRunCallBack);
    }
    public static abstract class FileRunCallBack implements Runnable{
        protected String httpurl;
        /**
         * A weak reference, so this task does not keep the Handler alive; if it has been
         * collected, the length is dropped and getLength never runs.
         */
        protected WeakReference<Handler> handlerWeakReference;
        protected int length;
        public FileRunCallBack(String httpurl,Handler handler){
            this.httpurl=httpurl;
            this.handlerWeakReference=new WeakReference<Handler>(handler);
        }
        @Override
        public void run() {
            try {
                URL url = new URL(httpurl);
                HttpURLConnection urlcon = (HttpURLConnection) url
                        .openConnection();
                urlcon.setRequestMethod("HEAD");
                // HttpURLConnection returns -1 when the response has no usable Content-Length, so
                // getLength can receive -1.
                length = urlcon.getContentLength();
                urlcon.disconnect();
                if(handlerWeakReference!=null&&handlerWeakReference.get()!=null){
                    handlerWeakReference.get().post(new Runnable() {
                        @Override
                        public void run() {
                            getLength(length);
                        }
                    });
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        /**
         * Runs on the Handler's thread with the length found by run(), or -1 when the server
         * reported none.
         */
        public abstract void getLength(int len);
    }
}
