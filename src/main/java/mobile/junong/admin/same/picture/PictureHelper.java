package mobile.junong.admin.same.picture;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;

import alnolin.lib.onecode.utils.Clog;
import alnolin.lib.onecode.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.module.ImageBean;
import mobile.junong.admin.module.agriculture.ImageandvideoBean;
import mobile.junong.admin.module.videoList;

public class PictureHelper {
    public static final String ImageType = "image/jpeg";
    public static final String VideoType = "video/mp4";
    /**
     * Result codes for the Activity pickers. The Fragment pickers below report 188 instead, so
     * onActivityResult must check for that as well.
     */
    public static final int requestCode_Image = 111;
    public static final int requestCode_Video = 112;

    private static final int SpanCount = 4;
    private static final int Max = 9;
    private static final int Min = 1;
    /**
     * The Fragment image-crop picker and the Activity video picker use this as their recording
     * limit. The Fragment video picker passes 10 directly.
     */
    private static final int Length = 61;

    /**
     * A null or empty input gives an empty list. Every entry is tagged as an image, whatever the
     * file is.
     */
    public static List<LocalMedia> getList(ArrayList<String> images) {
        ArrayList<LocalMedia> localMediaData = new ArrayList<>();
        if (images != null && images.size() > 0) {
            for (String mplias : images) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(mplias);
                localMedia.setPictureType(ImageType);
                localMediaData.add(localMedia);
            }
        }
        return localMediaData;

    }

    /**
     * Builds one JSON array: the plain image paths come first, each with code "1" and an empty
     * videoTime, then the given beans follow. A null argument is skipped, so two nulls give "[]".
     */
    public static String loadList(List<String> images, List<ImageandvideoBean> list) {
        List<ImageandvideoBean> ib = new ArrayList<ImageandvideoBean>();
        if (images != null) {
            for (String i : images) {
                ImageandvideoBean object = new ImageandvideoBean();
                object.setPath(i);
                object.setCode("1");
                object.setVideoTime("");
                ib.add(object);
            }
        }

        if (list != null)
            ib.addAll(list);

        // Serialises the list once for the log and again for the return value.
        Clog.e(JSON.toJSONString(ib));
        return JSON.toJSONString(ib);
    }

    /**
     * Same as getList, but the path comes from each ImageBean. A null or empty input gives an
     * empty list.
     */
    public static List<LocalMedia> getImList(ArrayList<ImageBean> images) {
        ArrayList<LocalMedia> localMediaData = new ArrayList<>();
        if (images != null && images.size() > 0) {
            for (ImageBean mplias : images) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(mplias.getPath());
                localMedia.setPictureType(ImageType);
                localMediaData.add(localMedia);
            }
        }
        return localMediaData;

    }


    /**
     * Same rule as BeanHelper: "3.2" gives 3200 and "4000" gives 4000. An empty string gives 0. A
     * null throws NullPointerException, and non-numeric text throws NumberFormatException.
     */
    public static long getVideoTime(String videoTime) {

        long length;
        if (videoTime.contains(".")) {
            length = (long) (Double.parseDouble(StringUtils.isEmpty(videoTime) ?
                    "0" : videoTime) * 1000);
        } else {
            length = (long) Double.parseDouble(StringUtils.isEmpty(videoTime) ?
                    "0" : videoTime);
        }
        return length;
    }

    /**
     * An entry whose time cannot be parsed is still added, with duration 0, and the loop goes on
     * with the entries after it.
     */
    public static List<LocalMedia> getVList(ArrayList<videoList> videoLists) {
        ArrayList<LocalMedia> localMediaData = new ArrayList<>();
        if (videoLists != null && videoLists.size() > 0) {
            for (videoList baen : videoLists) {
                try {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(baen.path);
                    localMedia.setDuration(getVideoTime(baen.videoTime));
                    Log.i("aa", "Put_   " + baen.videoTime);
                    localMedia.setPictureType(VideoType);
                    localMediaData.add(localMedia);
                } catch (Exception e) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(baen.path);
                    localMedia.setDuration(0);
                    localMedia.setPictureType(VideoType);
                    localMediaData.add(localMedia);
                    continue;
                }
            }
        }
        return localMediaData;

    }

    /**
     * 多图选择
     *
     * @param activity  当前activity
     * @param imageList 已经选择图片的List<LocalMedia>
     */
    public static void goImageforResult(Activity activity, List<LocalMedia> imageList) {

        // imageList preselects media already chosen, so the user sees the current selection.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(Max)// 最大图片选择数量 int
                .minSelectNum(Min)// 最小选择数量
                .imageSpanCount(SpanCount)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认true true 或者false false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .selectionMedia(imageList)// 是否传入已选图片 List<LocalMedia> list
                .cropCompressQuality(90)// 裁剪压缩 90
                .minimumCompressSize(100)// 图片大小大于多少被压缩
                .forResult(requestCode_Image);//结果回调onActivityResult code
    }


    /**
     * 多图选择
     *
     * @param activity  当前activity
     * @param Max       最大图片选择数量 int
     * @param imageList 已经选择图片的List<LocalMedia>
     */
    public static void goImageforResult(Activity activity, int Max, List<LocalMedia> imageList) {

        // The Max parameter hides the field of the same name, so the caller sets the upper limit.
        // The rest of the setup matches the overload above.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()

                .maxSelectNum(Max)// 最大图片选择数量 int
                .minSelectNum(Min)// 最小选择数量
                .imageSpanCount(SpanCount)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认true true 或者false false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .selectionMedia(imageList)// 是否传入已选图片 List<LocalMedia> list
                .cropCompressQuality(90)// 裁剪压缩 90
                .minimumCompressSize(100)// 图片大小大于多少被压缩
                .forResult(requestCode_Image);//结果回调onActivityResult code
    }

    /**
     * 视频选择
     *
     * @param activity  当前activity
     * @param imageList 已经选择图片的List<LocalMedia>
     */
    public static void goVideoforResult(Activity activity, List<LocalMedia> imageList) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(Max)// 最大图片选择数量 int
                .minSelectNum(Min)// 最小选择数量
                .imageSpanCount(SpanCount)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪 true / false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认true true 或者false false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .selectionMedia(imageList)// 是否传入已选图片
                .minimumCompressSize(100)// 图片大小大于多少被压缩
                .videoQuality(0)// 视频录制质量 0 or 1 int
                .recordVideoSecond(Length)// 视频秒数录制 int
                .forResult(requestCode_Video);//结果回调onActivityResult code
    }


    /**
     * 多图选择+自由裁剪
     *
     * @param activity  当前Fragment
     * @param imageList 已经选择图片的List<LocalMedia>
     */
    public static void goImageCropforResult(Fragment activity, List<LocalMedia> imageList) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()

                .maxSelectNum(Max)// 最大图片选择数量 int
                .minSelectNum(Min)// 最小选择数量
                .imageSpanCount(SpanCount)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认true true 或者false false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .selectionMedia(imageList)// 是否传入已选图片
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .minimumCompressSize(100)// 图片大小大于多少被压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .recordVideoSecond(Length)// 视频秒数录制 int
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 视频录制+自由裁剪
     *
     * @param activity  当前Fragment
     * @param imageList 已经选择图片的List<LocalMedia>
     */
    public static void goVideoforResult(Fragment activity, List<LocalMedia> imageList) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(Max)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(SpanCount)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪 true / false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认true true 或者false false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .selectionMedia(imageList)// 是否传入已选图片
                .minimumCompressSize(100)// 图片大小大于多少被压缩
                .recordVideoSecond(10)// 视频秒数录制 int
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 清除缓存
     */
    public static void clear(Activity activity) {
        // Deletes the picker's cache directory. Paths kept from earlier selections may point at
        // files that no longer exist afterwards.
        PictureFileUtils.deleteCacheDirFile(activity);
    }

    /**
     * 外部预览图片 openExternalPreviewImage
     *
     * @param activity  Activity
     * @param position  点击对应Item角标
     * @param imageList 所有图片集合
     */
    public static void openImage(Activity activity, int position, List<LocalMedia> imageList) {
        PictureSelector.create(activity).externalPicturePreview(position, imageList);
    }

    /**
     * 外部预览视频 openExternalPreviewVideo
     *
     * @param activity   当前Activity
     * @param video_path localmedia path
     */
    public static void openvideo(Activity activity, String video_path) {
        PictureSelector.create(activity).externalPictureVideo(video_path);
    }

    /**
     * openImageAndVideo
     *
     * @param position  角标
     * @param imageList 所有图片集合
     */
    public static void show(Activity activity, int position, List<LocalMedia> imageList) {
        // An empty list does nothing. Otherwise position must be a valid index.
        if (imageList.size() > 0) {
            LocalMedia media = imageList.get(position);
            String pictureType = media.getPictureType();
            int mediaType = PictureMimeType.pictureToVideo(pictureType);
            // Only 1 (image) and 2 (video) are handled. Any other value opens nothing.
            switch (mediaType) {
                case 1:
                    openImage(activity, position, imageList);
                    break;
                case 2:
                    openvideo(activity, media.getPath());
                    break;
            }
        }
    }

    /**
     * 获取数据onActivityResult(int requestCode, int resultCode, Intent data)
     *
     * @param data result intent
     * @return LocalMedia集合
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {

        // Call this only for result codes sent by these pickers.
        return PictureSelector.obtainMultipleResult(data);
    }
}
