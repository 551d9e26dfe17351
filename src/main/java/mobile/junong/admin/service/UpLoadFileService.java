/*
 * Uploads local image and video files to Qiniu storage from a started service and reports the
 * outcome once over EventBus. The static Start methods pack a mode flag, path lists and an upload
 * category into an Intent; onStartCommand appends the paths to the images and videos lists and
 * requests an upload token for each media kind. Each token response starts the puts for its kind,
 * and the two completion handlers collect the returned keys into the shared result until every
 * requested file has finished. exit posts that result and stops the service, and isOver lets only
 * its first call through, so the first failure ends the run.
 */
package mobile.junong.admin.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.DateUtils;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class UpLoadFileService extends Service {

    /**
     * Mode values stored under FLag_UPLoad_ in the start Intent; onStartCommand compares against
     * exactly these three.
     */
    public final static String FLag_UPLoad_Image = "flagUpimage";//仅上传图片
    public final static String FLag_UPLoad_Video = "flagUpvideo";//仅上传视频
    public final static String FLag_UPLoad_Image_Video = "flagUpimagevideo";//上传图片/视频
    /**
     * Category strings passed as the type extra and sent with the token request.
     */
    public final static String cocsimvi = "cocsimvi";//行为照片
    public final static String ctsgcimvi = "ctsgcimvi";//灾情上报类型
    public final static String dosgcimvi = "dosgcimvi";//病害上报照片
    public final static String fzsfimvi = "fzsfimvi";//疯长相关照片
    public final static String iwtjgsimvi = "iwtjgsimvi";//杂草类型照片
    public final static String planttjzwimvi = "planttjzwimvi";//作物长势照片
    public final static String soilctimvi = "soilctimvi";//土壤长势照片
    public final static String amotjnjimvi = "amotjnjimvi";//气象图片
    public final static String otherfile = "otherfile";//其他类型Token
    public final static String logimage = "logimage";//日志头图
    private final static String FLag_UPLoad_ = "flagUp";
    private final static String FLag_UPLoad_Data1 = "flagUpdata1";
    private final static String FLag_UPLoad_Data2 = "flagUpdata2";
    /**
     * Token kind codes sent to the server and used in the SharedPreferences key names; getToken's
     * onSuccess compares against 0 and 1 directly.
     */
    private final static int TYPE_IMAGE = 0;
    private final static int TYPE_VIDEO = 1;
    private String Type_Token_image;
    private String Type_Token_video;
    private UploadManager uploadManager;
    /**
     * Starts true and is cleared by the first exit call, so later calls post nothing.
     */
    private boolean isOver = true;

    @Override
    public IBinder onBind(Intent intent) {
        throw null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();

    }

    /**
     * Called in onCreate and again on each command, but only fetches the uploader while the field
     * is null.
     */
    private void init() {
        if (uploadManager == null) {
            uploadManager = UpLoadFileManager.getUploader();
        }
    }

    /**
     * Paths are appended on each command and not cleared after success, so paths from earlier
     * commands to the same instance are put again and count toward the completion totals.
     */
    private ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> videos = new ArrayList<>();

    private EventUpLoadResult result = new EventUpLoadResult();

    /**
     * Event posted when a run ends; flag echoes the most recent mode received, images holds the
     * storage keys of uploaded images, and Videos holds one map per video with a path entry and,
     * when known, a videotime entry.
     */
    public static class EventUpLoadResult {
        public String flag = "";
        public boolean iSuccess = false;//其实是否成功
        public ArrayList<Map<String, String>> Videos = new ArrayList<Map<String, String>>();//视频回传地址,使用map包裹video时长
        public ArrayList<String> images = new ArrayList<>();
    }

    /**
     * Count successful completions; each handler checks the other kind's counter to decide whether
     * it finished last.
     */
    private int img = 0;
    private int video = 0;

    /**
     * The posted object is the shared result itself, so subscribers see the lists the handlers
     * filled.
     */
    private void exit(boolean isucccess) {
        if (isOver) {
            result.iSuccess = isucccess;
            EventBus.getDefault().post(result);
            stopSelf();
            isOver = false;
        }
    }


    private boolean isgetToken_img = false;
    private boolean isgetToken_vdo = false;


    public static void StartUPLoadImage(Context context, ArrayList<String> images, String type) {
        Intent intent = new Intent(context, UpLoadFileService.class);
        intent.putExtra(FLag_UPLoad_, FLag_UPLoad_Image);
        intent.putStringArrayListExtra(FLag_UPLoad_Data1, images);
        intent.putExtra("type", type);
        context.startService(intent);
    }

    public static void StartUPLoadVideo(Context context, ArrayList<String> Videos, String type) {
        Intent intent = new Intent(context, UpLoadFileService.class);
        intent.putExtra(FLag_UPLoad_, FLag_UPLoad_Video);
        intent.putStringArrayListExtra(FLag_UPLoad_Data2, Videos);
        intent.putExtra("type", type);
        context.startService(intent);
    }

    public static void StartUPLoadVideoAndImage(Context context, ArrayList<String> images, ArrayList<String> Videos, String type) {
        Intent intent = new Intent(context, UpLoadFileService.class);
        intent.putExtra(FLag_UPLoad_, FLag_UPLoad_Image_Video);
        intent.putStringArrayListExtra(FLag_UPLoad_Data1, images);
        intent.putStringArrayListExtra(FLag_UPLoad_Data2, Videos);
        intent.putExtra("type", type);
        context.startService(intent);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored, and a flag matching none of the three modes does nothing.
        if (intent != null) {
            String flag = intent.getStringExtra(FLag_UPLoad_);
            if (flag.equals(FLag_UPLoad_Image)) {
                init();
                result.flag = flag;
                images.addAll(intent.getStringArrayListExtra(FLag_UPLoad_Data1));
                isgetToken_img = false;
                getToken(TYPE_IMAGE, intent.getStringExtra("type"));
            } else if (flag.equals(FLag_UPLoad_Video)) {
                init();
                result.flag = flag;
                videos.addAll(intent.getStringArrayListExtra(FLag_UPLoad_Data2));
                isgetToken_vdo = false;
                getToken(TYPE_VIDEO, intent.getStringExtra("type"));
            } else if (flag.equals(FLag_UPLoad_Image_Video)) {
                init();
                result.flag = flag;
                images.addAll(intent.getStringArrayListExtra(FLag_UPLoad_Data1));
                videos.addAll(intent.getStringArrayListExtra(FLag_UPLoad_Data2));
                isgetToken_img = false;
                // The combined mode fires both token requests at once; whichever kind finishes its
                // uploads second triggers exit(true).
                getToken(TYPE_IMAGE, intent.getStringExtra("type"));
                isgetToken_vdo = false;
                getToken(TYPE_VIDEO, intent.getStringExtra("type"));
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void getToken(final int type, String types) {
        // An empty category falls back to otherfile before the request is made.
        if (types.equals("")) {
            types = otherfile;
        }
        Http.init().getQiniuToken(type, types, this, new HttpCallBack<com.alibaba.fastjson.JSONObject>(com.alibaba.fastjson.JSONObject.class, "") {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject json) {
                String token = "";
                long l = 0;
                // A missing token or expirationTime is stored as an empty string or 0 rather than
                // skipped.
                if (json != null && json.get("token") != null) {
                    token = json.getString("token");
                }
                if (json != null && json.get("expirationTime") != null) {
                    l = json.getLong("expirationTime");
                }
                // Caches the token and its expiry under keys suffixed with the kind, e.g.
                // qiniuToken-0 and qiniuTokenTime-0 for images.
                getSharedPreferences("app_main", MODE_PRIVATE).edit().putString("qiniuToken-" + type, token).putLong("qiniuTokenTime-" + type, l).apply();
                if (type == 0) {
                    Type_Token_image = token;
                    WorkImg();
                }
                if (type == 1) {
                    Type_Token_video = token;
                    WorkVideo();
                }

            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
                // A failed token request for either kind ends the whole run as unsuccessful.
                exit(false);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                exit(false);
            }
        });
    }

    private void WorkImg() {
        // With no paths of either kind the run ends as a failure; with only videos this returns
        // without putting anything, leaving completion to the video side.
        if (videos.size() == 0 && images.size() == 0) {
            exit(false);
        } else {
            if (images.size() > 0) {
                for (String img : images) {
                    // Each put runs asynchronously and reports to imageCompletionHandler under a
                    // key built from the current time and the file name.
                    uploadManager.put(img, getkey(new File(img).getName()), Type_Token_image, imageCompletionHandler, null);
                }
            }
        }
    }

    private void WorkVideo() {
        if (videos.size() == 0 && images.size() == 0) {
            exit(false);
        } else {
            if (videos.size() > 0) {
                for (String video : videos) {
                    uploadManager.put(video, getkey(new File(video).getName()), Type_Token_video, videoCompletionHandler, null);
                }
            }
        }
    }

    private UpCompletionHandler imageCompletionHandler = new UpCompletionHandler() {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            // One failed put ends the run as unsuccessful; puts still in flight may still add to
            // result, but exit posts nothing more.
            if (info.isOK()) {
                result.images.add(key);
                img++;
                // Example: with 2 images and 1 video, the second image success makes the sizes
                // equal; exit(true) follows only if the video counter already reached 1, otherwise
                // the video handler calls it when it finishes.
                if (result.images.size() == images.size()) {
                    if (videos.size() > 0) {
                        if (video == videos.size())
                            exit(true);
                    } else {
                        exit(true);
                    }
                }
            } else {
                exit(false);
            }
        }
    };
    private UpCompletionHandler videoCompletionHandler = new UpCompletionHandler() {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            if (info.isOK()) {
                Map<String, String> maps = new HashMap<>();
                // The response JSON is mapped to MediaBean to reach the format duration under
                // avinfo; each level is null-checked, so a missing duration just omits videotime.
                MediaBean bean = JSON.parseObject(response.toString(), MediaBean.class);
                maps.put("path", key);
                if (bean != null && bean.getAvinfo() != null && bean.getAvinfo().getFormat() != null
                        && bean.getAvinfo().getFormat().getDuration() != null) {
                    double duration = Double.parseDouble(bean.getAvinfo().getFormat().getDuration());
                    // The duration is parsed and written back by string concatenation, so 12
                    // becomes 12.0 and 12.5 stays 12.5.
                    maps.put("videotime", duration + "");
                }
                result.Videos.add(maps);
                video++;
                // Mirrors the image check: the run succeeds here only when every video has
                // returned and, if images were requested, the image counter already equals their
                // count.
                if (result.Videos.size() == videos.size()) {
                    if (images.size() > 0) {
                        if (img == images.size())
                            exit(true);
                    } else {
                        exit(true);
                    }
                }

            } else {
                exit(false);
            }
        }
    };

    private String getkey(String path) {
        // Prefixes the file name with the time in yyMMdd_HHmmss form and an underscore, so
        // photo.jpg becomes that time string followed by _photo.jpg.
        return DateUtils.getSelf().getTimeStr(System.currentTimeMillis(), "yyMMdd_HHmmss") + "_" + path;
    }

    @Override
    public void onTrimMemory(int level) {
        // After a run has ended without success, a memory trim drops the queued paths so they are
        // not carried into later counts.
        if (!isOver && result != null && !result.iSuccess) {
            images.clear();
            videos.clear();
        }
        super.onTrimMemory(level);
    }


}
