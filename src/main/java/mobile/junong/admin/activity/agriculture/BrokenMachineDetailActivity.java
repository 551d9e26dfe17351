/*
 * Shows the details of one recovery log entry: a harvester's factory, machine number, driver,
 * phone, status, type and description, plus its attached images and videos. initView reads the id
 * from the intent extra "bean" and calls getdetail. The HTTP callback in getdetail fills the bound
 * text views and splits the log's media list into pictures and videos. Those two lists go to
 * showImage and showVideo, which turn each entry into the library's Image or Video object and hand
 * the list to the matching media view, with sizes worked out from the screen width.
 */
package mobile.junong.admin.activity.agriculture;

import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.image.Image;
import alnolin.lib.onecode.video.Video;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.agriculture.RecoveryLogsBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.view.MediaShowVideoView;
import mobile.junong.admin.view.MediaShowView;

public class BrokenMachineDetailActivity extends BaseActivity {
    @Bind(R.id.tv_factory_name)
    TextView tv_factory_name;
    @Bind(R.id.tv_type_name)
    TextView tv_type_name;
    @Bind(R.id.tv_machine_no)
    TextView tv_machine_no;
    @Bind(R.id.tv_driver_name)
    TextView tv_driver_name;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_status)
    TextView tv_status;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.media_shows_image)
    MediaShowView mediaShowView;
    @Bind(R.id.media_shows_video)
    MediaShowVideoView mediaShowVideoView;
    float dp;
    int screenW, screenH;
    private ArrayList<Image> images = new ArrayList<>();
    /**
     * Video entries of the last successful response; each success replaces this with a new list
     * rather than appending to it.
     */
    private ArrayList<RecoveryLogsBean.RecoveryLogBean.ImageListBean> videos = new ArrayList<>();

    String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_broken_machine_detail;
    }

    @Override
    public void initView() {
        // The record id travels under the extra key "bean" and is passed as-is to getdetail.
        id = getIntent().getStringExtra("bean");
        getdetail(id);
        dp = getWindow().getDecorView().getResources().getDisplayMetrics().density;
        screenW = getWindow().getDecorView().getResources().getDisplayMetrics().widthPixels;
        screenH = getWindow().getDecorView().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Requests the recovery log for id through Http, with this activity as the context, and on
     * success fills every bound view from the response's recovery log.
     */
    public void getdetail(String id) {
        Http.init().getRecoveryLog(id, this, new HttpCallBack<RecoveryLogsBean>() {
            @Override
            public void onSuccess(RecoveryLogsBean recoveryLogsBean) {
                super.onSuccess(recoveryLogsBean);
                tv_desc.setText(recoveryLogsBean.getRecoveryLog().getExplains());
                tv_driver_name.setText(recoveryLogsBean.getRecoveryLog().getDriver());
                tv_factory_name.setText(recoveryLogsBean.getRecoveryLog().getFactoryName());
                tv_machine_no.setText(recoveryLogsBean.getRecoveryLog().getHarvesterNum());
                tv_phone.setText(recoveryLogsBean.getRecoveryLog().getMobile());
                // "enable" and "disable" get their own labels, and every other status value,
                // including unknown ones, shows the label 故障.
                String name = null;
                if (recoveryLogsBean.getRecoveryLog().getStatus().equals("enable")) {
                    name = "启用";
                } else if (recoveryLogsBean.getRecoveryLog().getStatus().equals("disable")) {
                    name = "停用";
                } else {
                    name = "故障";
                }
                tv_status.setText(name);

                // An unknown type leaves the type text empty
                String nameq = "";
                // Each of the four type codes maps to one display label. The comparison is exact
                // and case-sensitive, so a differently cased code counts as unknown.
                if (recoveryLogsBean.getRecoveryLog().getType().equals("companyOwn")) {
                    nameq = "公司自走";
                } else if (recoveryLogsBean.getRecoveryLog().getType().equals("companySub")) {
                    nameq = "公司分段";
                } else if (recoveryLogsBean.getRecoveryLog().getType().equals("sociologyOwn")) {
                    nameq = "社会自走";
                } else if (recoveryLogsBean.getRecoveryLog().getType().equals("sociologySub")) {
                    nameq = "社会分段";
                }
                int maxW = screenW - (int) (20 * dp);
                int w = (maxW - (int) (20 * dp)) / 3;
                ArrayList<RecoveryLogsBean.RecoveryLogBean.ImageListBean> imgl = new ArrayList<>();
                videos = new ArrayList<>();
                // Entries with code "2" are treated as videos, and every other code is treated as
                // an image. Only id and path are copied into the fresh beans.
                for (RecoveryLogsBean.RecoveryLogBean.ImageListBean li : recoveryLogsBean.getRecoveryLog().getImageList()) {
                    if (li.getCode().equals("2")) {
                        RecoveryLogsBean.RecoveryLogBean.ImageListBean vi = new RecoveryLogsBean.RecoveryLogBean.ImageListBean();
                        vi.setId(li.getId());
                        vi.setPath(li.getPath());
                        videos.add(vi);

                    } else {
                        RecoveryLogsBean.RecoveryLogBean.ImageListBean im = new RecoveryLogsBean.RecoveryLogBean.ImageListBean();
                        im.setId(li.getId());
                        im.setPath(li.getPath());
                        imgl.add(im);
                    }
                }
                tv_type_name.setText(nameq);
                // Both lists are rebuilt from this response, so a log with no media passes two
                // empty lists.
                showImage(mediaShowView, imgl);
                showVideo(mediaShowVideoView, videos);

            }
        });
    }

    /**
     * Converts each bean into an Image, keeping its id as text and its path as the image. It then
     * passes the list to the media view with a row width and a one-third cell size.
     */
    private void showImage(MediaShowView detailImages, List<RecoveryLogsBean.RecoveryLogBean.ImageListBean> imageList) {
        float dp = getWindow().getDecorView().getResources().getDisplayMetrics().density;
        int screenW = getWindow().getDecorView().getResources().getDisplayMetrics().widthPixels;
        int screenH = getWindow().getDecorView().getResources().getDisplayMetrics().heightPixels;
        // The row width is the screen minus 25dp, and each cell is a third of the row after
        // another 25dp is taken off. At 1080px and density 3, itemW = 1080 - 75 = 1005 and itemWH
        // = (1005 - 75) / 3 = 310.
        int itemW = screenW - (int) (25 * dp);
        int itemWH = (itemW - (int) (25 * dp)) / 3;
        ArrayList<Image> list = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            Image image = new Image();
            // Appending an empty string turns the id into the text that Image.id holds.
            image.id = imageList.get(i).getId() + "";
            image.image = imageList.get(i).getPath();
            list.add(image);
        }
        detailImages.showImages(list, false, itemW, itemWH);
    }

    /**
     * Same conversion as showImage, but into Video objects, whose path field takes the bean's
     * path.
     */
    private void showVideo(MediaShowVideoView detailImages, List<RecoveryLogsBean.RecoveryLogBean.ImageListBean> imageList) {
        float dp = getWindow().getDecorView().getResources().getDisplayMetrics().density;
        int screenW = getWindow().getDecorView().getResources().getDisplayMetrics().widthPixels;
        int screenH = getWindow().getDecorView().getResources().getDisplayMetrics().heightPixels;
        // Uses 20dp margins instead of 25dp. At 1080px and density 3, itemW = 1080 - 60 = 1020 and
        // itemWH = (1020 - 60) / 3 = 320.
        int itemW = screenW - (int) (20 * dp);
        int itemWH = (itemW - (int) (20 * dp)) / 3;
        ArrayList<Video> list = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            Video image = new Video();
            image.id = imageList.get(i).getId() + "";
            image.path = imageList.get(i).getPath();
            list.add(image);
        }
        detailImages.showImages(list, false, itemW, itemWH);
    }

}
