/*
 * Uploads a list of local files to Qiniu storage one at a time and reports the list, with download
 * keys filled in, when the walk ends. start begins at index 0. Each step fetches an upload token
 * through CheckQiNiuToken and uploads with the UploadHelper uploader. The completion callback then
 * moves to the next index, so uploads never overlap. Entries that already have a download path,
 * whose file does not exist, or whose path contains http are skipped.
 */
package mobile.junong.admin.utils;

import android.text.TextUtils;

import alnolin.lib.onecode.utils.Clog;
import alnolin.lib.onecode.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.List;

import mobile.junong.admin.module.mine.FileBean;
import mobile.junong.admin.net.CheckQiNiuToken;
import mobile.junong.admin.same.UploadHelper;

import org.json.JSONObject;

/**
 * 处理上传图片工具类
 */
public class QINiuUploadFileUtil {

    private List<FileBean> fileList;
    private OnUploadSubmitListener uploadSubmitListener;

    /**
     * Index of the entry being handled. The upload completion callback reads this field to know
     * which entry to update and where to continue.
     */
    private int position = 0;

    public QINiuUploadFileUtil(OnUploadSubmitListener uploadSubmitListener) {
        this.uploadSubmitListener = uploadSubmitListener;
    }

    public void setUploadImages(List<FileBean> fileList) {
        this.fileList = fileList;
        this.position = 0;
    }

    public void start() {
        startUploadImage(0);
    }

    private void startUploadImage(int index) {
        this.position = index;
        // The walk ends here and calls onEnd when the list is null, the index runs past the last
        // entry, or it reaches the first entry with an empty path. In the last case, later entries
        // are not visited.
        if (fileList != null && this.position >= 0 && this.position < fileList.size()
                && !TextUtils.isEmpty(fileList.get(this.position).getPath())) {
            Clog.d(JSON.toJSONString(fileList));
            File file = new File(fileList.get(this.position).getPath());
            if (StringUtils.isEmpty(fileList.get(this.position).getDownloadPath())
                    && file.exists()
                    && !fileList.get(this.position).getPath().contains("http")) {
                new CheckQiNiuToken("", file, new CheckQiNiuToken.OnCheckQiNiuToken() {
                    @Override
                    public void onCheckEnd(String qiniuToken, String uploadKey, File uploadFile) {
                        if (StringUtils.isNotEmpty(qiniuToken)
                                && StringUtils.isNotEmpty(uploadKey)
                                && uploadFile != null
                                && uploadFile.exists()) {
                            UploadHelper.getUploader().put(uploadFile, uploadKey, qiniuToken, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    Clog.d(response == null ? "" : response.toString());
                                    if (info.isOK()) {
                                        // On success, the returned key becomes the entry's
                                        // download path. On failure, the entry keeps no download
                                        // path and the walk still moves on, so onEnd can receive a
                                        // mix of uploaded and unuploaded entries.
                                        fileList.get(position).setDownloadPath(key);
                                    }
                                    Clog.d(fileList.get(position).toString());
                                    startUploadImage(position + 1);
                                }
                            }, null);
                        } else {
                            // A missing token, key or file skips this entry rather than ending the
                            // walk.
                            startUploadImage(position + 1);
                        }
                    }
                }).start();
            } else {
                startUploadImage(position + 1);
            }
        } else {
            if (uploadSubmitListener != null) {
                uploadSubmitListener.onEnd(fileList);
            }
        }
    }

    public interface OnUploadSubmitListener {
        void onEnd(List<FileBean> dataList);
    }
}
