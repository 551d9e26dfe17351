/*
 * Shows a list of planting-strip soil records as a vertical stack of rows that fold open and shut.
 * setData inflates one header row per record and tags it with that record. A tap on a header
 * reaches onClick, which builds the detail view through getContentView and appends it to that
 * header, or removes it again. The type stored by setData picks the detail layout and the delete
 * listener that gets the record id. isShowDetail remembers the open record so that the next
 * setData opens the matching row again.
 */
package mobile.junong.admin.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import alnolin.lib.onecode.image.Image;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.view.Alert;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.adapter.VideoAdapter;
import mobile.junong.admin.module.ImageListBean;
import mobile.junong.admin.module.PlantWork;
import mobile.junong.admin.module.PlantingStripSoil;
import mobile.junong.admin.module.videoList;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.utils.FullyGridLayoutManager;

/**
 * Acts as its own click listener for header rows and detail views; onClick tells them apart by
 * view id and tag.
 */
public class PlanSoilListView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "PlanSoilListView";
    /**
     * Replaced by a new adapter each time getContentView builds a type 1 or type 2 detail view, so
     * it always refers to the adapter of the most recently opened row.
     */
    VideoAdapter videoadapter;
    /**
     * Serves as the context for layout managers, adapters, confirmation dialogs, screen metrics
     * and navigation, so it must be set before any row is opened.
     */
    Activity actionActivity;
    /**
     * Set only by setData and read when a detail view is built. A value other than 1 or 2 makes
     * getContentView return null, so headers never open.
     */
    private int type;
    /**
     * One list shared by every detail view; it is cleared and refilled whenever a record with
     * videos is opened.
     */
    private List<ImageListBean> videoLists = new ArrayList<>();
    /**
     * Read only when a detail view is built, so changing it affects rows opened later, not rows
     * already open.
     */
    boolean iShowEdit = true;// 是否显示编辑按钮
    /**
     * Holds the record whose row is open, or null after a row is closed; setData compares it with
     * the new records by id.
     */
    PlantingStripSoil isShowDetail;
    String id;
    String stripId;
    /**
     * Either delete listener may stay null, in which case confirming a delete does nothing.
     */
    private OnDeleteEvaluateFieldListener onDeleteEvaluateFieldListener;
    private OnDeleteFertilizationFieldListener onDeleteFertilizationFieldListener;

    /**
     * Takes the activity separately, so this constructor also works when the context is not an
     * Activity.
     */
    public PlanSoilListView(Activity activity, Context context) {
        super(context);
        actionActivity = activity;
        init();
    }

    /**
     * Casts the context to Activity, so inflating this view from XML with a non-Activity context
     * throws ClassCastException.
     */
    public PlanSoilListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        actionActivity = (Activity) context;
        init();
    }

    public PlanSoilListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        actionActivity = (Activity) context;
        init();
    }

    /**
     * Only affects detail views built after the call; rows that are already open keep their
     * buttons.
     */
    public void setIsShowEdit(boolean iShowEdit) {
        this.iShowEdit = iShowEdit;
    }

    /**
     * Starts with no children and stacks rows vertically.
     */
    private void init() {
        removeAllViews();
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * @param t        类型：1土壤检测，2施肥申请
     */
    public void setData(Activity activity, List<PlantingStripSoil> itemList, int t, String mode) {
        // Replaces the activity and the type for every row this call builds, even when the list is
        // empty.
        actionActivity = activity;
        type = t;
        // Rebuilds from scratch, discarding any open detail views; only the row matching
        // isShowDetail is reopened below.
        removeAllViews();
        // A null or empty list leaves the view with no rows.
        if (itemList != null && itemList.size() > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            for (PlantingStripSoil w : itemList) {
                // Inflated without a parent, so the layout params are applied by addView below
                // instead.
                View v = View.inflate(getContext(), R.layout.app_view_plan_soil_comm, null);
                v.setTag(w);
                // The item_null id is how onClick recognises a header; the tag set just above
                // supplies the record.
                v.setId(R.id.item_null);
                v.setOnClickListener(this);
                TextView title = (TextView) v.findViewById(R.id.item_title);
                ImageView ivMore = (ImageView) v.findViewById(R.id.iv_more);
                // mode is dereferenced directly, so it must not be null. The date comes from
                // samplingTime for type 1, applyTime for type 2 and the current time for any other
                // type.
                if (mode.equals("two")) {
                    title.setText(DateUtils.getSelf().getTimeStr(
                            t == 1 ? w.samplingTime : t == 2 ? w.applyTime : System.currentTimeMillis(),
                            "时间：yyyy-MM-dd"));
                } else {
                    title.setText(DateUtils.getSelf().getTimeStr(
                            t == 1 ? w.samplingTime : t == 2 ? w.applyTime : System.currentTimeMillis(),
                            "取样时间：yyyy-MM-dd"));
                }
                // The method line is shown only in mode "two"; in other modes tv_way keeps its
                // layout default.
                if (mode.equals("two")) {
                    TextView tvWay = (TextView) v.findViewById(R.id.tv_way);
                    tvWay.setVisibility(VISIBLE);
                    tvWay.setText("施肥方式:" + w.mode);
                }
                // Every header starts with the closed icon; onClick switches it when the row
                // opens.
                ivMore.setImageResource(R.drawable.app_icon_putaway);
                // Reopens the remembered row before it is added. For example, if the record with
                // id "A" was open and the new list contains "A" again, that header gets its
                // content and the open icon at once.
                if (isShowDetail != null && isShowDetail.id.equals(w.id)) {
                    this.onClick(v);
                }
                addView(v, params);
            }
        }
    }

    /**
     * Builds the detail view for one record according to type. It returns null for a null record
     * or for a type other than 1 or 2.
     */
    private View getContentView(final PlantingStripSoil s) {
        if (s == null)
            return null;
        View v = null;
        // A null or empty record id becomes an empty string. The delete callbacks receive their
        // own record's id.
        id = (StringUtils.isNotEmpty(s.id) ? s.id : "");
        stripId = (StringUtils.isNotEmpty(s.id) ? s.id : "");
        // Type 1 shows a soil test: sampling fields, three fertilizer project rows, images, videos
        // and edit or delete buttons.
        if (type == 1) {
            v = View.inflate(getContext(), R.layout.app_item_plant_strip_soil, null);
            TextView tv1 = (TextView) v.findViewById(R.id.item_soil_get_time);
            TextView tv2 = (TextView) v.findViewById(R.id.item_soil_get_user);
            TextView tv3 = (TextView) v.findViewById(R.id.item_soil_type);
            TextView tv4 = (TextView) v.findViewById(R.id.item_soil_zuowu);
            TextView tv5 = (TextView) v.findViewById(R.id.item_soil_qiugeng);
            TextView tv6 = (TextView) v.findViewById(R.id.item_soil_check_user);
            TextView tv7 = (TextView) v.findViewById(R.id.item_soil_youji);
            TextView tv8 = (TextView) v.findViewById(R.id.item_soil_ph);

            TextView itemOne1 = (TextView) v.findViewById(R.id.item_one_1);
            TextView itemOne2 = (TextView) v.findViewById(R.id.item_one_2);
            TextView itemOne3 = (TextView) v.findViewById(R.id.item_one_3);
            TextView itemTwo1 = (TextView) v.findViewById(R.id.item_two_1);
            TextView itemTwo2 = (TextView) v.findViewById(R.id.item_two_2);
            TextView itemTwo3 = (TextView) v.findViewById(R.id.item_two_3);
            TextView itemThree1 = (TextView) v.findViewById(R.id.item_three_1);
            TextView itemThree2 = (TextView) v.findViewById(R.id.item_three_2);
            TextView itemThree3 = (TextView) v.findViewById(R.id.item_three_3);
            TextView edit = (TextView) v.findViewById(R.id.edit);
            TextView tv_delete = (TextView) v.findViewById(R.id.tv_delete);
            RecyclerView detail_video = (RecyclerView) v.findViewById(R.id.detail_videos);
            // The video grid uses four columns, laid out vertically.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(actionActivity, 4, GridLayoutManager.VERTICAL, false);
            detail_video.setLayoutManager(manager);
            videoadapter = new VideoAdapter(actionActivity);
            detail_video.setAdapter(videoadapter);

            LinearLayout items = (LinearLayout) v.findViewById(R.id.item_soil_items);
            items.removeAllViews();
            MediaShowView detailImages = (MediaShowView) v.findViewById(R.id.detail_images);

            tv1.setText(StringUtils.isNotEmpty(s.samplesNumber) ? s.samplesNumber : "");
            tv2.setText(StringUtils.isNotEmpty(s.samplPeople) ? s.samplPeople : "");
            tv3.setText(StringUtils.isNotEmpty(s.soilType) ? s.soilType : "");
            tv4.setText(StringUtils.isNotEmpty(s.beforeCrop) ? s.beforeCrop : "");
            // The boolean is shown as 是 or 否 (yes or no), never blank.
            tv5.setText(s.isAutumnPlow ? "是" : "否");
            tv6.setText(StringUtils.isNotEmpty(s.testPeople) ? s.testPeople : "");
            tv7.setText(StringUtils.isNotEmpty(s.organicCompound) ? s.organicCompound : "");
            tv8.setText(StringUtils.isNotEmpty(s.pHValue) ? s.pHValue : "");
            // Reads entries 0, 1 and 2, so a non-empty project list is expected to hold at least
            // three. Images, videos and the edit and delete buttons are set up only inside this
            // branch; with no projects they keep their layout defaults.
            if (s.fertilizerdProjects != null && s.fertilizerdProjects.size() > 0) {
                itemOne1.setText(StringUtils.delzero(s.fertilizerdProjects.get(0).content));
                itemOne2.setText(s.fertilizerdProjects.get(0).proAppfeRtType);
                itemOne3.setText(StringUtils.delzero(s.fertilizerdProjects.get(0).fertilizationAmount));
                itemTwo1.setText(StringUtils.delzero(s.fertilizerdProjects.get(1).content));
                itemTwo2.setText(s.fertilizerdProjects.get(1).proAppfeRtType);
                itemTwo3.setText(StringUtils.delzero(s.fertilizerdProjects.get(1).fertilizationAmount));
                itemThree1.setText(StringUtils.delzero(s.fertilizerdProjects.get(2).content));
                itemThree2.setText(s.fertilizerdProjects.get(2).proAppfeRtType);
                itemThree3.setText(StringUtils.delzero(s.fertilizerdProjects.get(2).fertilizationAmount));

                // With no image paths, detailImages keeps its layout default.
                if (s.imageStrList != null && s.imageStrList.size() > 0) {
                    showImage(detailImages, s.imageStrList);
                }
                if (s.VideoList != null && s.VideoList.size() > 0) {
                    // Each videoList entry is copied into an ImageListBean (id, path, code, time)
                    // before it goes to the adapter.
                    videoLists.clear();
                    for (videoList li : s.VideoList) {
                        ImageListBean imageListBean = new ImageListBean(li.id, li.path, li.code, li.videoTime);
                        videoLists.add(imageListBean);
                    }
                    videoadapter.setList(videoLists);
                    videoadapter.notifyDataSetChanged();
                }

                // With editing hidden, both buttons are GONE and no click handlers are attached.
                if (iShowEdit) {
                    edit.setVisibility(VISIBLE);
                    tv_delete.setVisibility(VISIBLE);
                    edit.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes every soil field, plus the content, type, amount and id of
                            // each of the three projects, so the update screen can prefill the
                            // whole record.
                            ActivityUtil.init().goPlantingStripSoilUpdActivity(actionActivity, s.id, s.samplingTime,
                                    s.samplPeople, s.soilType, s.beforeCrop, s.isAutumnPlow, s.testPeople, s.organicCompound,
                                    s.pHValue, s.fertilizerdProjects.get(0).content, s.fertilizerdProjects.get(1).content,
                                    s.fertilizerdProjects.get(2).content, s.fertilizerdProjects.get(0).proAppfeRtType,
                                    s.fertilizerdProjects.get(1).proAppfeRtType, s.fertilizerdProjects.get(2).proAppfeRtType,
                                    s.fertilizerdProjects.get(0).fertilizationAmount, s.fertilizerdProjects.get(1).fertilizationAmount,
                                    s.fertilizerdProjects.get(2).fertilizationAmount, s.samplesNumber,
                                    s.fertilizerdProjects.get(0).id, s.fertilizerdProjects.get(1).id, s.fertilizerdProjects.get(2).id, s.imageStrList, s.VideoList);
                        }
                    });

                    /**
                     * 是否删除
                     */
                    tv_delete.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletion happens only after confirmation. The right button hands the
                            // captured record's id to the evaluate listener; the left button's
                            // handler is empty.
                            new Alert.Builder(actionActivity)
                                    .setMessage("确定要删除吗？")
                                    .setRightButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (onDeleteEvaluateFieldListener != null) {
                                                onDeleteEvaluateFieldListener.callback(s.id);
                                            }
                                        }
                                    })
                                    .setLeftButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).createShow();
                        }
                    });


                } else {
                    edit.setVisibility(GONE);
                    tv_delete.setVisibility(GONE);
                }
            }
        } else if (type == 2) {
            v = View.inflate(getContext(), R.layout.app_item_planting_strip_fertilizer, null);
            TextView type1 = (TextView) v.findViewById(R.id.tv_type1);
            TextView type2 = (TextView) v.findViewById(R.id.tv_type2);
            TextView type3 = (TextView) v.findViewById(R.id.tv_type3);
            TextView type4 = (TextView) v.findViewById(R.id.tv_type4);
            TextView tv1 = (TextView) v.findViewById(R.id.tv_s_1);
            TextView tv2 = (TextView) v.findViewById(R.id.tv_s_2);
            TextView tv3 = (TextView) v.findViewById(R.id.tv_s_3);
            TextView tv4 = (TextView) v.findViewById(R.id.tv_s_4);
            TextView tv5 = (TextView) v.findViewById(R.id.tv_z_1);
            TextView tv6 = (TextView) v.findViewById(R.id.tv_z_2);
            TextView tv7 = (TextView) v.findViewById(R.id.tv_z_3);
            TextView tv8 = (TextView) v.findViewById(R.id.tv_z_4);

            TextView tv_delete = (TextView) v.findViewById(R.id.tv_delete);

            TextView edit = (TextView) v.findViewById(R.id.btn_edit);
            MediaShowView detailImages = (MediaShowView) v.findViewById(R.id.detail_images);

            RecyclerView detail_video = (RecyclerView) v.findViewById(R.id.detail_videos);
            FullyGridLayoutManager manager = new FullyGridLayoutManager(actionActivity, 4, GridLayoutManager.VERTICAL, false);
            detail_video.setLayoutManager(manager);
            videoadapter = new VideoAdapter(actionActivity);
            detail_video.setAdapter(videoadapter);

            type1.setText(StringUtils.isNotEmpty(s.type) ? s.type : "");
            type2.setText(StringUtils.isNotEmpty(s.type2) ? s.type2 : "");
            type3.setText(StringUtils.isNotEmpty(s.type3) ? s.type3 : "");
            type4.setText(StringUtils.isNotEmpty(s.type4) ? s.type4 : "");

            // An empty or null amount becomes an empty string and is not passed to delzero.
            tv1.setText(StringUtils.isNotEmpty(s.useaccount) ? StringUtils.delzero(s.useaccount) : "");
            tv2.setText(StringUtils.isNotEmpty(s.useaccount2) ? StringUtils.delzero(s.useaccount2) : "");
            tv3.setText(StringUtils.isNotEmpty(s.useaccount3) ? StringUtils.delzero(s.useaccount3) : "");
            tv4.setText(StringUtils.isNotEmpty(s.useaccount4) ? StringUtils.delzero(s.useaccount4) : "");

            tv5.setText(StringUtils.isNotEmpty(s.nitrogen) ? StringUtils.delzero(s.nitrogen) : "");
            tv6.setText(StringUtils.isNotEmpty(s.phosphorus) ? StringUtils.delzero(s.phosphorus) : "");
            tv7.setText(StringUtils.isNotEmpty(s.potassium) ? StringUtils.delzero(s.potassium) : "");
            tv8.setText(StringUtils.isNotEmpty(s.other) ? StringUtils.delzero(s.other) : "");

            // Unlike type 1, images and videos here do not depend on a project list, and are
            // filled whenever they are present.
            if (s.imageStrList != null && s.imageStrList.size() > 0) {
                showImage(detailImages, s.imageStrList);
            }
            if (s.VideoList != null && s.VideoList.size() > 0) {
                videoLists.clear();
                for (videoList li : s.VideoList) {
                    ImageListBean imageListBean = new ImageListBean(li.id, li.path, li.code, li.videoTime);
                    videoLists.add(imageListBean);
                }
                videoadapter.setList(videoLists);
                videoadapter.notifyDataSetChanged();
            }
            // The buttons follow iShowEdit just as in type 1, but the delete goes to the
            // fertilization listener.
            if (iShowEdit) {
                edit.setVisibility(VISIBLE);
                tv_delete.setVisibility(VISIBLE);
                edit.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes every fertilization field, including applyTime, mode and the
                        // media lists, to the update screen.
                        ActivityUtil.init().goPlantingStripFertilizerUpd(actionActivity, s.id, s.type,
                                s.type2, s.type3, s.type4, s.useaccount, s.useaccount2, s.useaccount3,
                                s.useaccount4, s.applyTime, s.mode, s.nitrogen, s.phosphorus,
                                s.potassium, s.other, s.imageStrList, s.VideoList);
                    }

                });
                /**
                 * 是否删除
                 */
                tv_delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The right button hands this record's id to the fertilization listener,
                        // if one is set; cancelling runs an empty handler.
                        new Alert.Builder(actionActivity)
                                .setMessage("确定要删除吗？")
                                .setRightButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (onDeleteFertilizationFieldListener != null) {
                                            onDeleteFertilizationFieldListener.callback(s.id);
                                        }
                                    }
                                })
                                .setLeftButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).createShow();
                    }
                });
            } else {
                edit.setVisibility(GONE);
                tv_delete.setVisibility(GONE);
            }

        }
        // The item_content id lets onClick find this view inside its header and close it. Because
        // the view has its own click listener, a tap on the content is consumed here: neither
        // onClick branch matches, so the row stays open.
        if (v != null) {
            v.setId(R.id.item_content);
            v.setOnClickListener(this);
            // If the layout contains item_pw_edit, it gets the record as its tag and this class as
            // its listener.
            View edit = v.findViewById(R.id.item_pw_edit);
            if (edit != null) {
                edit.setTag(s);
                edit.setOnClickListener(this);
            }
        }
        return v;
    }

    @Override
    public void onClick(View v) {
        // Header taps act as a toggle: when no item_content child exists the row opens, otherwise
        // the row closes.
        if (v.getId() == R.id.item_null && v instanceof LinearLayout && v.getTag() != null && v.getTag() instanceof PlantingStripSoil) {
            LinearLayout lv = (LinearLayout) v;
            ImageView ivMore = (ImageView) lv.findViewById(R.id.iv_more);
            View content = lv.findViewById(R.id.item_content);
            if (content == null) {
                PlantingStripSoil w = (PlantingStripSoil) v.getTag();
                // The record is remembered before its content is built, so it stays remembered
                // even if getContentView returns null and nothing is shown.
                isShowDetail = w;
                content = getContentView(w);
                if (content != null) {
                    lv.addView(content);
                    ivMore.setImageResource(R.drawable.app_icon_develop);
                }
            } else {
                // Clearing the remembered record stops the next setData from reopening this row.
                isShowDetail = null;
                lv.removeView(content);
                ivMore.setImageResource(R.drawable.app_icon_putaway);
            }
        } else if (v.getId() == R.id.item_pw_edit && v.getTag() != null && v.getTag() instanceof PlantWork) {
            PlantWork w = (PlantWork) v.getTag();
            ActivityUtil.init().goPlanWorkAdd((Activity) getContext(), type, w);
        }
    }

    /**
     * 图片展示
     */
    private void showImage(MediaShowView detailImages, List<String> imageList) {
        // Sizes the image grid from the screen. With density 2 and a width of 1080 px, maxW = 1080
        // - 40 = 1040 and itemWH = (1040 - 40) / 3 = 333 px.
        float dp = actionActivity.getWindow().getDecorView().getResources().getDisplayMetrics().density;
        int screenW = actionActivity.getWindow().getDecorView().getResources().getDisplayMetrics().widthPixels;
        int heightPixels = actionActivity.getWindow().getDecorView().getResources().getDisplayMetrics().heightPixels;
        int maxW = screenW - (int) (dp * 20);
        int itemWH = (maxW - (int) (dp * 20)) / 3;
        ArrayList<Image> list = new ArrayList<Image>();
        // Each path string is wrapped in an Image, keeping the order of the list.
        for (int i = 0; i < imageList.size(); i++) {
            Image image = new Image();
            image.image = imageList.get(i);
            Log.d(TAG, "showImage: imagePath: " + image.image);
            list.add(image);
        }
        detailImages.showImages(list, false, maxW, itemWH);
    }

    /**
     * Receives the id of a soil-test (type 1) record after the user confirms its deletion.
     */
    public void setOnDeleteEvaluateFieldListener(
            OnDeleteEvaluateFieldListener onEventHappen) {
        this.onDeleteEvaluateFieldListener = onEventHappen;
    }

    /**
     * Receives the id of a fertilization (type 2) record after the user confirms its deletion.
     */
    public void setOnDeleteFertilizationFieldListener(
            OnDeleteFertilizationFieldListener onEventHappen) {
        this.onDeleteFertilizationFieldListener = onEventHappen;
    }


    /**
     * 删除施肥申请记录
     */
    public interface OnDeleteFertilizationFieldListener {
        /**
         * idd is the id of the type 2 record whose deletion was confirmed.
         */
        void callback(String idd);
    }

    /**
     * 删除施肥评估记录
     */
    public interface OnDeleteEvaluateFieldListener {
        /**
         * id is the id of the type 1 record whose deletion was confirmed.
         */
        void callback(String id);
    }

}
