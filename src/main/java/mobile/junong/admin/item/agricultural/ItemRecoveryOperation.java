/*
 * Shows one harvest-recovery log entry in a list. initView formats the date, area and region,
 * splits the entry's media into videos and images by code, and shows videos in a four-column grid
 * and images in a MediaShowView. When the holder was built with ishow true, it also wires the edit
 * and delete actions. Delete asks for confirmation, calls the server, and on status "200" posts an
 * ItemUpdata event on the EventBus. Edit opens the edit screen with the entry and the harvester
 * archive passed to the constructor.
 */
package mobile.junong.admin.item.agricultural;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.image.Image;
import alnolin.lib.onecode.view.Alert;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.adapter.VideoAdapter;
import mobile.junong.admin.module.ImageListBean;
import mobile.junong.admin.module.agriculture.RecoveryRecordBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.utils.FullyGridLayoutManager;
import mobile.junong.admin.view.MediaShowView;

import org.simple.eventbus.EventBus;

/**
 * 用途：回收作业记录 显示内容
 */

public class ItemRecoveryOperation extends BaseViewHolder<RecoveryRecordBean.RecoveryLogsBean> {
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.tv_recovery_area)
    TextView tv_recovery_area;
    @Bind(R.id.tv_operation_area)
    TextView tv_operation_area;
    @Bind(R.id.iv_delete)
    ImageView iv_delete;
    @Bind(R.id.media_show_image)
    MediaShowView media_show_image;
    @Bind(R.id.media_show_video)
    RecyclerView media_show_video;
    @Bind(R.id.iv_edit)
    ImageView iv_edit;
    @Bind(R.id.rel)
    RelativeLayout rel;
    /**
     * Archive of the harvester these entries belong to. It is passed unchanged to the edit screen.
     */
    RecoveryRecordBean.HarvesterArchivesBean harvesterArchivesBean;
    VideoAdapter adapter;
    private static final String TAG = "ItemRecoveryOperation";
    private Context mContext;

    /**
     * Buffers refilled on each initView call. They are cleared first so a recycled holder never
     * shows the previous entry's media.
     */
    private List<ImageListBean> images = new ArrayList<>();
    private List<ImageListBean> video = new ArrayList<>();
    private boolean ishow = true;
    private Activity activity;

    public ItemRecoveryOperation(Activity activity, boolean ishow, RecoveryRecordBean.HarvesterArchivesBean harvesterArchivesBean) {
        // Uses the same layout id as ItemBrokenMachine, which must contain the eight ids bound by
        // the annotated fields.
        super(View.inflate(activity, R.layout.item_machine_operation, null));
        this.activity = activity;
        this.ishow = ishow;
        this.harvesterArchivesBean = harvesterArchivesBean;

    }

    private void setData() {

    }

    @Override
    public void initView(final RecoveryRecordBean.RecoveryLogsBean bean, int position) {
        // The date is formatted by DateUtils with the pattern yyyy-MM-dd, and the area gets a 亩
        // suffix, so 35 shows as "35亩".
        tv_date.setText(DateUtils.getSelf().getTimeStr(bean.getRecoveryDateq(), "yyyy-MM-dd"));
        tv_recovery_area.setText(bean.getTodayRecoveryArea() + "亩");
        tv_operation_area.setText("作业区域： " + bean.getTaskRegion());
        // Only login type "5" hides the two icons. This method never sets them back to visible.
        if (App.getInstance().getLoginUser().type.equals("5")) {//现场管理专员不能操作
            iv_edit.setVisibility(View.GONE);
            iv_delete.setVisibility(View.GONE);
        }
        images.clear();
        video.clear();
        if (bean.getImageList().size() > 0) {
            for (ImageListBean b : bean.getImageList()) {
                // Media code "2" marks a video. Any other code is treated as an image.
                if (b.code.equals("2")) {
                    video.add(b);
                } else {
                    images.add(b);

                }

            }
            // A new layout manager and VideoAdapter are built on every bind, laid out vertically
            // in four columns.
            FullyGridLayoutManager managers = new FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
            media_show_video.setLayoutManager(managers);
            adapter = new VideoAdapter(activity);
            adapter.setList(video);
            media_show_video.setAdapter(adapter);
            showImage(media_show_image, images);
        } else {
            video.clear();
            images.clear();
            showImage(media_show_image, images);
        }
        // ishow controls the whole action area rel. The click listeners are set only when it is
        // shown.
        if (ishow) {
            rel.setVisibility(View.VISIBLE);
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The left button has no listener and only closes the dialog. The right button
                    // deletes this entry by its id as a string.
                    new Alert.Builder(activity).setMessage(String.format("确定要删除记录吗")).setLeftButton("取消", null).setRightButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteRecord(bean.getId() + "");
                        }
                    }).createShow();
                }
            });
            iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type "5" check runs again at click time, so such users cannot open the
                    // editor through this listener.
                    if (!App.getInstance().getLoginUser().type.equals("5")) {//现场管理专员不能操作

                        ActivityUtil.init().goAddRecoveryOperationUpActivity(activity, "0", null, bean, harvesterArchivesBean);
                    }

                }
            });
        } else {
            rel.setVisibility(View.GONE);
        }


    }

    /**
     * Sizes come from the display metrics: w is the screen width minus 25dp, and wh is w minus
     * another 25dp, divided by 3. For example, a width of 1080px at density 3 gives 75px per 25dp,
     * so w is 1005 and wh is 310. Only each bean's path is copied into an Image.
     */
    private void showImage(MediaShowView detailImages, List<ImageListBean> imageList) {
        float density = activity.getWindow().getDecorView().getResources().getDisplayMetrics().density;
        int width = activity.getWindow().getDecorView().getResources().getDisplayMetrics().widthPixels;
        int height = activity.getWindow().getDecorView().getResources().getDisplayMetrics().heightPixels;
        int w = width - ((int) (25 * density));
        int wh = (w - (int) (25 * density)) / 3;
        ArrayList<Image> list = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {

            Image image = new Image();
            image.image = imageList.get(i).path;
            Log.d(TAG, "showImage: imagePath: " + image.image);
            list.add(image);
        }
        detailImages.showImages(list, false, w, wh);
    }

    /**
     * Event posted after a successful delete. Listeners receive the type alone, as the signal to
     * reload.
     */
    public static class ItemUpdata {
        String tag;
    }

    private void deleteRecord(String s) {
        Http.init().deleteRecordList(s, this, new HttpCallBack<RecoveryRecordBean>(){
            @Override
            public void onSuccess(RecoveryRecordBean recoveryRecordBean) {
                super.onSuccess(recoveryRecordBean);
                // The status is compared as the string "200". Any other status posts nothing, and
                // the buffers are cleared only after a successful delete.
                if(recoveryRecordBean.getStatus().equals("200")){
                    EventBus.getDefault().post(new ItemUpdata());
                    images.clear();
                    video.clear();
                }
            }
        });

    }

}
