/*
 * Lazily builds one Qiniu UploadManager and caches it in a static field for the whole app. On the
 * first call, getUploader sets up three things: a file recorder in the upload cache directory, so
 * upload progress can be saved; a key generator that falls back to the file name or the current
 * time; and a configuration whose single fixed zone host comes from the app's base URL. Every
 * later call returns that same cached instance.
 */
package mobile.junong.admin.service;

import alnolin.lib.onecode.utils.StringUtils;

import com.qiniu.android.common.AutoZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.Recorder;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.File;

import mobile.junong.admin.AppConstants;

/**
 * description:七牛上传
 */

public class UpLoadFileManager {


    private static UploadManager uploadManager;

    public static UploadManager getUploader() {
        if (uploadManager == null) {
            // If the recorder can't be created, the exception is only printed and setup goes on
            // with a null recorder.
            Recorder recorder = null;
            try {
                recorder = new FileRecorder(AppConstants.getCachePathUpload());
            } catch (Exception e) {
                e.printStackTrace();
            }
            KeyGenerator keyGen = new KeyGenerator() {
                @Override
                public String gen(String key, File file) {
                    //未指定 key 时用文件名或当前时间
                    if (!StringUtils.isNotEmpty(key)) {
                        if (file != null && file.exists()) {
                            key = file.getName();
                        } else {
                            key = String.valueOf(System.currentTimeMillis());
                        }

                    }
                    return key;
                }
            };
            // Chunks are 2 MB (2048*1024 bytes), and files above 4 MB (2048*1024*2) go through
            // chunked upload. Timeouts are in seconds. The zone uses the base URL's raw authority,
            // that is its host and port if present, as its only host.
            Configuration config = new Configuration.Builder()
                    .chunkSize(2048 * 1024)
                    .putThreshhold(2048 * 1024 * 2)
                    .connectTimeout(10)
                    .responseTimeout(60)
                    .recorder(recorder, keyGen)
                    .zone(new com.qiniu.android.common.FixedZone(new String[]{java.net.URI.create(AppConstants.getBaseUrl()).getRawAuthority()})).build();
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }


}
