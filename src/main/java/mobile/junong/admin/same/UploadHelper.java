/*
 * Lazily builds one Qiniu UploadManager on the first getUploader call and returns that same object
 * afterwards. Its configuration records upload progress under the app's upload cache path and
 * sends uploads to the host taken from the authority part of the app base URL.
 */
package mobile.junong.admin.same;

import alnolin.lib.onecode.utils.StringUtils;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.Recorder;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.File;

import mobile.junong.admin.AppConstants;

public class UploadHelper {

    private static UploadManager uploadManager;

    /**
     * 获得七牛 Uploader
     */
    public static UploadManager getUploader() {

        if (uploadManager == null) {
            Recorder recorder = null;
            // If the recorder cannot be created, the exception is only printed and a null recorder
            // is passed to the configuration below.
            try {
                recorder = new FileRecorder(AppConstants.getCachePathUpload());
            } catch (Exception e) {
                e.printStackTrace();
            }
            KeyGenerator keyGen = new KeyGenerator() {

                @Override
                public String gen(String key, File file) {
                    // 该回调需确保key唯一性，只有这样断点续传才能生效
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

            // Past the 512 KiB threshold, files go up in 256 KiB chunks, so a 1 MiB file is sent
            // as four chunks.
            Configuration config = new Configuration.Builder()
                    .chunkSize(256 * 1024) // 分块上传时，每块的大小
                    .putThreshhold(512 * 1024) // 启用分块上传阀值
                    .connectTimeout(60) // 链接超时，60秒
                    .responseTimeout(60) // 服务器响应超时，60秒
                    .recorder(recorder, keyGen) // 断点上传：记录器，记录上传进度
                    .zone(new com.qiniu.android.common.FixedZone(new String[]{java.net.URI.create(AppConstants.getBaseUrl()).getRawAuthority()})) // upload host: the server setting
                    .build();
            // 重用uploadManager，只创建一个uploadManager对象
            uploadManager = new UploadManager(config);
        }

        return uploadManager;
    }

}
