/*
 * An abstract base activity that keeps picked images and videos in two four-column grids,
 * compresses large local videos, uploads local files to Qiniu and hands the resulting keys to a
 * subclass. Subclasses bind the grids with setImageView and setVideoView, fill them from saved
 * data through initDate or from the picker through onActivityResult, then call upLoad and receive
 * the outcome in OnLoadSuccess, with getQToken choosing the bucket. A path starting with http
 * counts as already uploaded: it is carried into the results as is, and removing it queues a
 * delete record. The counters img_tag, video_tag and zip_tag track outstanding work across worker
 * and UI threads.
 */
package mobile.junong.admin.same.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.volley.VolleyError;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.AppConstants;
import mobile.junong.admin.adapter.GridImageAdapter;
import mobile.junong.admin.module.ImageListBean;
import mobile.junong.admin.module.agriculture.ImageandvideoBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.net.TheadHelper;
import mobile.junong.admin.same.UploadHelper;
import mobile.junong.admin.same.picture.PictureHelper;
import mobile.junong.admin.same.videocompression.VideoController;
import mobile.junong.admin.service.MediaBean;
import mobile.junong.admin.service.QTokenType;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.utils.FullyGridLayoutManager;

import org.json.JSONObject;

public abstract class SamePictureActivity extends  BaseActivity{
    private static final int TYPE_IMAGE=0;
    private static final int TYPE_VIDEO=1;
    private static final String TAG = SamePictureActivity.class.getSimpleName();
    RecyclerView detail_images,detail_videos;
    GridImageAdapter imageAdapter;
    GridImageAdapter videoAdapter;
    /**
     * Videos shown in the grid; local entries get their compressPath from zipvideo before they are
     * added back here.
     */
    List<LocalMedia> videoList=new ArrayList<>();
    /**
     * Video result list handed to OnLoadSuccess: remote entries copied over by upLoad plus entries
     * built from finished uploads.
     */
    List<ImageandvideoBean> videos=new ArrayList<>();
    /**
     * Url-and-bucket records for remote items the user removed; delete() sends them as one JSON
     * array.
     */
    List<com.alibaba.fastjson.JSONObject> deleteList=new ArrayList<>();
    List<LocalMedia> imageList=new ArrayList<>();
    /**
     * Image result list: remote URLs kept by upLoad plus the keys of images uploaded in this
     * round.
     */
    List<String> images=new ArrayList<>();
    public long zipTotalSize=0;
    public volatile long zipDoneSize=0;
    UploadManager uploadManager = UploadHelper.getUploader();
    /**
     * Compressed paths of local items to send in the current upLoad; both lists are rebuilt on
     * every call.
     */
    List<String> upimage = new ArrayList<>();
    List<String> upvideo = new ArrayList<>();
    /**
     * Uploads still outstanding per kind; success is reported only when both reach zero.
     */
    volatile int img_tag=0,video_tag=0;
    /**
     * Number of videos from the last pick still being compressed; the last worker to finish brings
     * it to zero.
     */
    volatile  int  zip_tag=0;
    /**
     * Makes the failure report happen once per upLoad; reset at the start of each upLoad.
     */
    volatile boolean upFailed=false;
    BaseActivity baseActivity;
    CustomProgressDialog progressDialog;
    String videoToken;
    /**
     * Compressed outputs are written here, and zipvideo skips sources whose path already contains
     * it.
     */
    String dest= AppConstants.getCachePath("video");

    /**
     * Does nothing if the id is not found; the adapter it binds already exists because initAdapter
     * runs in onCreate before super.onCreate.
     */
    protected void setImageView(int imageid) {
        detail_images=(RecyclerView) findViewById(imageid);
        if (detail_images!=null){
            detail_images.setLayoutManager(getLayoutManager());
            detail_images.setAdapter(imageAdapter);
        }
    }
    protected void setVideoView(int videoid) {
        detail_videos=(RecyclerView) findViewById(videoid);
        if (detail_videos!=null){
            detail_videos.setLayoutManager(getLayoutManager());
            detail_videos.setAdapter(videoAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so both adapters are non-null by the time anything after it
        // binds a grid.
        initAdapter();
        super.onCreate(savedInstanceState);
    }

    /**
     * A new manager per call, because one RecyclerView layout manager cannot be attached to two
     * views.
     */
    FullyGridLayoutManager getLayoutManager(){
        return new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
    }
    /**
     * Copies the given lists into the fields the adapters show; a null argument leaves that list
     * empty.
     */
    protected void initDate(List<LocalMedia> imageListd, List<LocalMedia> videoListd) {
        imageList.clear();
        videoList.clear();
        if (imageListd!=null){
            imageList.addAll(imageListd);
            imageAdapter.setList(imageList);
        }
        if (videoListd!=null){
            videoList.addAll(videoListd);
            videoAdapter.setList(videoList);
        }
        notifyVideo();
        notifyImage();
    }

    /**
     * Entries whose code is "2" become videos, with their stored time converted by PictureHelper;
     * every other code becomes an image. The list itself must not be null since it is iterated
     * directly.
     */
    protected void initDate(List<ImageListBean> listBeans) {
        imageList.clear();
        videoList.clear();
        for (ImageListBean imageListBean:listBeans){
            if (imageListBean.code.equals("2")){
                LocalMedia  media=new LocalMedia();
                media.setPath(imageListBean.path);
                media.setPictureType("video/mp4");
                media.setDuration(PictureHelper.getVideoTime(imageListBean.videoTime));
                videoList.add(media);
            }else {
                LocalMedia  media=new LocalMedia();
                media.setPath(imageListBean.path);
                media.setPictureType("image/jpeg");
                imageList.add(media);
            }
        }
        notifyImage();
        notifyVideo();
    }

    /**
     * Only refreshes once setImageView has found the view; it re-points the adapter at imageList
     * and re-attaches it.
     */
    public void notifyImage() {
        if (detail_images!=null){
            imageAdapter.setList(imageList);
            imageAdapter.notifyDataSetChanged();
            detail_images.setAdapter(imageAdapter);
        }
    }


    public void notifyVideo() {
        if (detail_videos!=null){
            videoAdapter.setList(videoList);
            videoAdapter.notifyDataSetChanged();
            detail_videos.setAdapter(videoAdapter);
        }
    }

    /**
     * Click opens a preview at the tapped position; delete drops the item and, for remote items,
     * first records it for server-side deletion.
     */
    void initAdapter(){
        baseActivity=this;
        videoAdapter=new GridImageAdapter(this);
        videoAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                PictureHelper.show(baseActivity,position,videoList);
            }
        });
        videoAdapter.setItemDeleteListener(new GridImageAdapter.OnItemDeleteListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Local files are simply dropped; only an http path refers to a stored file that
                // needs deleting.
                if (StringUtils.startWithHttp(videoList.get(position).getPath())){
                    addDelete(videoList.get(position).getPath());
                }
                videoList.remove(position);
                notifyVideo();
            }
        });
        imageAdapter=new GridImageAdapter(this);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                PictureHelper.show(baseActivity,position,imageList);
            }
        });
          imageAdapter.setItemDeleteListener(new GridImageAdapter.OnItemDeleteListener() {
              @Override
              public void onItemClick(int position, View v) {
                  if (StringUtils.startWithHttp(imageList.get(position).getPath())){
                      addDelete(imageList.get(position).getPath());
                  }
                  imageList.remove(position);
                  notifyImage();
              }
          });
    }

    /**
     * The bucket is the enum name from getQToken, so a subclass must return a value here.
     */
    public void addDelete(String url){
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("url",url);
        object.put("bucket",getQToken().name());
        deleteList.add(object);
    }

    /**
     * Passes the current selection to the picker; the chosen list comes back through
     * onActivityResult and replaces imageList.
     */
    public void goImage(){
        PictureHelper.goImageforResult(this,imageList);
    }
    public void goImage(int max){
        PictureHelper.goImageforResult(this,max,imageList);
    }
    public void govideo(){
        PictureHelper.goVideoforResult(this,videoList);
    }

    public int getImageSize(){
        return   imageList.size();
    }

    /**
     * Splits both lists into remote items, which go straight into the results, and local items,
     * which are uploaded. For example, three images with one remote gives images one entry,
     * upimage two paths and img_tag 2; after both uploads finish images holds three. With nothing
     * local the result is reported at once.
     */
    public void upLoad(){
        UiUtil.init().showDialog(this,false);
        upimage.clear();
        upvideo.clear();
        images.clear();
        videos.clear();
        upFailed=false;
        boolean isNeed=false;
        for (LocalMedia media:imageList){
            if (!StringUtils.startWithHttp(media.getPath())){
                isNeed=true;
                // The compressed copy path is uploaded, not the original path.
                upimage.add(media.getCompressPath());
            }else {
                images.add(media.getPath());
            }
        }
        for (LocalMedia media:videoList){
            if (!StringUtils.startWithHttp(media.getPath())){
                isNeed=true;
                // For videos this is the path set by zipvideo: the compressed output or, if
                // compression was skipped, the source itself.
                upvideo.add(media.getCompressPath());
            }else {
                ImageandvideoBean bean = new ImageandvideoBean();
                // '2' plus an empty string yields "2", the video code that initDate also reads.
                bean.setCode('2'+"");
                bean.setPath(media.getPath());
                bean.setVideoTime(""+media.getDuration());
                videos.add(bean);
            }
        }
        if (isNeed){
            if (upimage.size() > 0) {
                // Each counter is set before its token request is sent; a kind with no files is
                // set to zero so it does not block success.
                img_tag =upimage.size();
                getImageToken(getQToken());
            }else {
                img_tag = 0;
            }
            if (upvideo.size() > 0) {
                video_tag = upvideo.size();
                getVideoToken(getQToken());
            } else {
                video_tag = 0;
            }
        }else {
            OnSuccess(true);
        }
    }

    /**
     * Sends all queued records in one request; both callbacks are empty, so the outcome is not
     * acted on here, and the list is not cleared.
     */
    protected void  delete(){
        if (deleteList.size()>0){
            JSONArray array = new JSONArray();
            array.addAll(deleteList);
            Http.init().deleteQNiuFile(array.toJSONString(), getApplication(), new HttpCallBack<com.alibaba.fastjson.JSONObject>() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }

                @Override
                public void onErrorBusiness() {

                }
            });
        }

    }


    /**
     * Closes both dialogs first. Then it hands over the images and videos of this upload so far,
     * with or without success.
     */
    protected  void  OnSuccess(boolean isSuccess){
        dissmiss();
        if (!isSuccess){
            UiUtil.init().toast(this,"图片或视频上传出错，请稍后重试！");
        }
        OnLoadSuccess(isSuccess,images,videos);
    }

    /**
     * Hook called with the first picked image after an image pick; empty by default.
     */
    public void onImageSelect(LocalMedia media){

    }




    /**
     * 图片和视频选择回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        prient("onActivityResult"+requestCode+"-"+resultCode);
        // Only RESULT_OK is handled, so a cancelled picker leaves both lists unchanged.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> localMedia;
            switch (requestCode) {
                // Image pick: the result replaces the whole list, since the picker was given the
                // current selection.
                case 111:
                    // 图片选择
                    localMedia = PictureHelper. obtainMultipleResult(data);
                    imageList.clear();
                    if (localMedia!=null&&localMedia.size()>0){
                        imageList.addAll(localMedia);
                        onImageSelect(localMedia.get(0));
                    }
                    notifyImage();
                    break;
                case 112:
                    // 视频
                    localMedia = PictureHelper.obtainMultipleResult(data);
                    videoList.clear();
                    // zip_tag is set to the full count before any worker starts, so no early
                    // finisher can see zero. videoList was cleared and is refilled as each
                    // compression ends.
                    if (localMedia.size()>0){
                        zip_tag= localMedia.size();
                        setZipSize(localMedia);
                        progressDialog=new CustomProgressDialog(this);
                        progressDialog.setMessage("处理中...");
                        progressDialog.show();
                        for (LocalMedia media:localMedia){
                            zipvideo(media);
                        }
                    }else {
                        // An empty pick leaves an empty video list and just refreshes the grid.
                        zip_tag=0;
                        notifyVideo();
                    }
                    break;
            }
        }
    }
     /**
      * Sets the total that progress is measured against to the original byte size of the selected
      * videos, and restarts the done count.
      */
     public  void  setZipSize(List<LocalMedia> localMediaVideo){
        zipTotalSize=0;
        zipDoneSize=0;
        for (LocalMedia media:localMediaVideo){
            zipTotalSize+=new File(media.getPath()).length();
        }
     }
    public long showTime;
      /**
       * Bytes are added before the time check, so updates skipped inside the 300 ms window are not
       * lost; they appear in the next shown value. For example, 4,000,000 of 10,000,000 bytes
       * shows 40.
       */
      public  void showProgress(long addedSize){
        zipDoneSize+=addedSize;
        //每 0.3 秒刷新一次 界面
          if (System.currentTimeMillis()-showTime>300) {
              // Reaching the exact total, or having no compressions left, closes the dialog
              // instead of updating it.
              if (zipDoneSize == zipTotalSize) {
                  dissmiss();
              } else {
                  if (zip_tag == 0) {
                      dissmiss();
                  } else {
                      int num = (int) (zipDoneSize * 100 / zipTotalSize);
                      // Integer division can read 100 while the count is off the total, e.g.
                      // 10,050,000 of 10,000,000 bytes; it is then shown as 99.
                      if (num == 100 && zipDoneSize != zipTotalSize) {
                          num = 99;
                      }
                      progressDialog.setProgress(num);
                      progressDialog.show();
                  }
              }
              showTime = System.currentTimeMillis();
          }
      }
    /**
     * Runs on a worker thread from TheadHelper and returns at once; UI work is posted back with
     * runOnUiThread. Compression runs only when the media has no compressPath, the file is at
     * least 2,097,152 bytes, the path is not http and the source is not already in the cache
     * directory; otherwise b stays false and the source is used as is.
     */
    public void zipvideo(LocalMedia media) {
        TheadHelper.Run(new Runnable() {
            // Bytes of this file already reported to showProgress, so each callback reports only
            // the increase.
            long fileDoneSize;
            @Override
            public void run() {
                String video = media.getPath();
                Log.i(TAG, "压缩前视频大小" + getFileSize(video));
                File old=new File(video);
                // The output keeps the source file name inside the cache directory, prefixed with a
                // hash of the full source path so sources with the same name get separate targets.
                String destPath = dest + Integer.toHexString(video.hashCode()) + "_" + old.getName();
               boolean b=false;
                if (!old.getPath().contains(dest)) {
                    //进行压缩
                    if (media.getCompressPath() == null && old.length() >= 2 * 1024 * 1024 && !video.startsWith("http")) {
                        VideoController videoController = new VideoController();
                        b = videoController.convertVideo(video, destPath, 3, new VideoController.CompressProgressListener() {
                            @Override
                            public void onProgress(float percent) {
                                long length = old.length();
                                // Converts percent to bytes of the original file. For a
                                // 50,000,000-byte file at 30 percent, done is 15,000,000; if
                                // 10,000,000 were reported before, step is 5,000,000.
                                long done= (long) (length*(percent/ 100));
                                long step = done - fileDoneSize;
                                fileDoneSize= done;
                                Log.i(TAG, "压缩中"+ fileDoneSize);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showProgress(step);
                                    }
                                });
                            }
                        });
                    }
                }

                Log.i(TAG, "压缩后视频大小" + getFileSize(destPath));
                Log.i(TAG, "压缩后"+destPath+"----"+video);
                // Decremented on the worker before the UI post; the posted runnable checks for
                // zero to know all compressions have ended.
                zip_tag--;
                boolean finalB = b;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Either way this file adds exactly its original length in total. On
                        // success the remainder is added; on failure the partial count is taken
                        // back and the full length added, e.g. 3,000,000 reported of 8,000,000
                        // gives -3,000,000 then +8,000,000.
                        if (finalB){
                            media.setCompressPath(destPath);
                            showProgress(old.length() - fileDoneSize);
                        }else {
                            media.setCompressPath(video);
                            zipDoneSize-=fileDoneSize;
                            showProgress(old.length());
                        }
                        // Items are re-added in the order compression ends, which can differ from
                        // the pick order.
                        videoList.add(media);
                        if (zip_tag == 0) {
                            dissmiss();
                            notifyVideo();
                        }
                    }
                });
            }
        });

    }

    /**
     * Requests token type 0 for images; a missing token leaves an empty string. Each file is put
     * under a key from getkey, and every result arrives in imageCompletionHandler.
     */
    public void getImageToken(QTokenType qTokenType) {
        Http.init().getQiniuToken(0,qTokenType.name()+"",this, new HttpCallBack<com.alibaba.fastjson.JSONObject>(com.alibaba.fastjson.JSONObject.class, "") {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject json) {
                String token = "";
               if(json != null && json.get("token") != null){token = json.getString("token");}
                for (String img : upimage){
                    prient("开始上传"+img);
                    File file = new File(img);
                    uploadManager.put(file, getkey(file.getName()), token, imageCompletionHandler, null);
                }
            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
                onUploadFailed();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                onUploadFailed();
            }
        });
    }
    /**
     * Requests token type 1 for videos and keeps it in videoToken; each result arrives in
     * videoCompletionHandler.
     */
    public void getVideoToken(QTokenType qTokenType) {
        Http.init().getQiniuToken(1, qTokenType.name(), this, new HttpCallBack<com.alibaba.fastjson.JSONObject>(com.alibaba.fastjson.JSONObject.class, "") {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject json) {
                String token = "";
                {if (json != null && json.get("token") != null) token = json.getString("token");}
                videoToken = token;
                if (upvideo.size() > 0) {
                    for (String video : upvideo) {
                        File file = new File(video);
                        uploadManager.put(file, getkey(file.getName()), videoToken, videoCompletionHandler, null);
                    }
                }
            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
                onUploadFailed();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                onUploadFailed();
            }
        });
    }

    /**
     * Receives the success flag with the image and video results; getQToken picks the bucket used
     * for tokens and delete records.
     */
    abstract public  void OnLoadSuccess(boolean isS, List<String> images,List<ImageandvideoBean> videos);
    abstract public QTokenType getQToken();
    /**
     * A success adds the key and lowers img_tag. A failure does not lower it, so the success
     * report cannot fire afterwards and only the single failure report is made.
     */
    private UpCompletionHandler imageCompletionHandler = new UpCompletionHandler() {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            if (info.isOK()) {
                prient("图片上传完成"+key);
                images.add(key);
                img_tag--;
                if (img_tag == 0 && video_tag == 0) {
                    OnSuccess(true);
                }
            } else {
                onUploadFailed();
                prient("图片上传失败"+key);
                prient("图片上传失败"+info.error);
            }
        }
    };

    private UpCompletionHandler videoCompletionHandler = new UpCompletionHandler() {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            if (info.isOK()) {
                ImageandvideoBean imageandvideoBean = new ImageandvideoBean();
                // The upload response is parsed for avinfo; the duration string is read as a
                // double and stored as text, e.g. "12.5" stays "12.5". If any part is missing,
                // videoTime is left unset.
                MediaBean bean = JSON.parseObject(response.toString(), MediaBean.class);
                if (bean != null && bean.getAvinfo() != null && bean.getAvinfo().getFormat() != null
                        && bean.getAvinfo().getFormat().getDuration() != null) {
                    double duration = Double.parseDouble(bean.getAvinfo().getFormat().getDuration());
                    imageandvideoBean.setVideoTime(duration+"");
                }
                imageandvideoBean.setPath(key);
                imageandvideoBean.setCode(2+"");
                videos.add(imageandvideoBean);
                video_tag--;
                if(video_tag == 0 && img_tag == 0) OnSuccess(true);
            } else {
                onUploadFailed();
            }
        }
    };

    /**
     * progressDialog is null until the first video pick, hence the check; the UiUtil dialog opened
     * by upLoad is cancelled every time.
     */
    private void dissmiss(){
        if (progressDialog!=null){
            progressDialog.dismiss();
        }
        UiUtil.init().cancelDialog();
    }

    /**
     * Only the first failure in an upLoad reaches OnSuccess(false); later failures are ignored
     * until upLoad resets the flag.
     */
    private void onUploadFailed(){
        if (!upFailed){
            upFailed=true;
            OnSuccess(false);
        }
    }


    /**
     * Prefixes the file name with the current time, so clip.mp4 becomes a key of the form
     * yyMMdd_HHmmss_clip.mp4.
     */
    private String getkey(String path) {
        return DateUtils.getSelf().getTimeStr(System.currentTimeMillis(), "yyMMdd_HHmmss") + "_" + path;
    }

    /**
     * Used only for logging. Above 1024 bytes the size is printed in MB as a float, e.g. 3,145,728
     * gives 3.0MB; smaller files print in kB, e.g. 512 gives 0.5kB; a missing file gives "0 MB".
     */
    private String getFileSize(String path) {
        File f = new File(path);
        if (!f.exists()) {
            return "0 MB";
        }

        long size = f.length();

        if(size>1024) return (size/1024f)/1024f+"MB";
        return (size/1024f)+"kB";
    }

    void prient(String log){
        Log.i(TAG,log);
    }

}
