/*
 * Renders a list of plant-work records as collapsible rows, one per record, whose detail body is
 * built only when the row is first opened. setData inflates a header per record showing a date
 * picked by the type, and onClick toggles that header by adding or removing the body from
 * getContentView. The body shows labelled text, images and a video grid, plus edit and delete
 * controls when editing is enabled. isShowDetail carries the last opened record across setData
 * calls so it reopens, and delete confirmation reports ids to an outside listener. activity and
 * type come from setData and must be set before any row is expanded.
 */
package mobile.junong.admin.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import alnolin.lib.onecode.image.Image;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.view.Alert;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.adapter.VideoAdapter;
import mobile.junong.admin.module.ImageBean;
import mobile.junong.admin.module.ImageListBean;
import mobile.junong.admin.module.PlantWork;
import mobile.junong.admin.module.videoList;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.utils.FullyGridLayoutManager;
import mobile.junong.admin.utils.TxtStyle;

public class PlanWorkListView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "PlanWorkListView";
    /**
     * Used for the video grid, the image size metrics, the edit navigation and the delete dialog,
     * so it must be non-null before a row is expanded.
     */
    private Activity activity;
    /**
     * id and stripId hold the record from the delete tap until the dialog's confirm button reads
     * them; a second delete tap before confirming replaces them.
     */
    private String id;
    private String stripId;
    /**
     * Selects both the date field in setData and the body layout in getContentView; values other
     * than 1, 2 or 3 show today's date and give no body.
     */
    private int type;
    /**
     * Last record opened; collapsing any row sets it to null, even when another row is still open.
     */
    PlantWork isShowDetail;
    /**
     * Shared buffers, cleared and refilled each time a record that has media is expanded.
     */
    private List<ImageBean> images = new ArrayList<>();
    private List<ImageListBean> VideoList = new ArrayList<>();
    /**
     * Replaced with a new adapter on every expansion, so it refers only to the most recently built
     * body.
     */
    VideoAdapter videoadapter;
    boolean iShowEdit = true;

    public PlanWorkListView(Context context) {
        super(context);
        init();
    }

    public PlanWorkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlanWorkListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Read only when a body is built, so already open rows keep their current edit and delete
     * visibility.
     */
    public void setIsShowEdit(boolean iShowEdit) {
        this.iShowEdit = iShowEdit;
    }

    private void init() {
        this.removeAllViews();
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    /**
     * Discards every existing row before rebuilding; null or empty data leaves the view empty but
     * still stores activity and type.
     */
    public void setData(Activity activity, List<PlantWork> data, int t) {
        this.activity = activity;
        this.type = t;
        this.removeAllViews();
        if (data == null || data.size() <= 0) {
            return;
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        for (PlantWork w : data) {
            // Inflated without a parent, so the layout params are supplied at addView below.
            View v = View.inflate(getContext(), R.layout.app_view_plan_work_comm, null);
            v.setTag(w);
            // The item_null id marks this view as a header for the dispatch in onClick.
            v.setId(R.id.item_null);
            v.setOnClickListener(this);
            TextView title = (TextView) v.findViewById(R.id.item_title);
            // Type 1 reads machineryTime, 2 plantTime, 3 waterTime; any other type falls back to
            // the current time, so it shows today's date.
            title.setText(DateUtils.getSelf().getTimeStr(t == 1 ? w.machineryTime : t == 2 ? w.plantTime : t == 3 ? w.waterTime : System.currentTimeMillis(), "日期：yyyy-MM-dd"));
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.app_icon_putaway, 0);
            // reopen the item that was expanded before the data was refreshed
            if (isShowDetail != null && isShowDetail.id != null && isShowDetail.id.equals(w.id))
                onClick(v);
            // Reopening before addView still works because onClick searches only inside v.
            addView(v, params);
        }
    }

    /**
     * Returns null when w is null or type is outside 1 to 3; onClick then adds nothing and leaves
     * the collapsed icon.
     */
    private View getContentView(PlantWork w) {
        if (w == null) {
            return null;
        }
        View v = null;
        if (type == 1) {
            v = View.inflate(getContext(), R.layout.app_view_plan_work_one, null);
            TextView tv1 = (TextView) v.findViewById(R.id.item_pw_1);
            TextView tv2 = (TextView) v.findViewById(R.id.item_pw_2);
            TextView tv3 = (TextView) v.findViewById(R.id.item_pw_3);
            MediaShowView detailImages = ((MediaShowView)v.findViewById(R.id.detail_images));
            RecyclerView detail_video = (RecyclerView)v.findViewById(R.id.detail_videos);
            // Four videos per row in a vertical grid.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(activity,
                    4, GridLayoutManager.VERTICAL, false);
            detail_video.setLayoutManager(manager);
            videoadapter = new VideoAdapter(activity);
            detail_video.setAdapter(videoadapter);
            String tv1T = "作业项目  ";
            String tv1C = StringUtils.isNotEmpty(w.workMode) ? w.workMode : "";
            // Label and value are concatenated, and the two lengths passed line up with those
            // parts so each part gets its own style; an empty value gives a zero-length second
            // part.
            new TxtStyle(getContext(), tv1T + tv1C)
                    .add(tv1T.length(), R.style.work_title)
                    .add(tv1C.length(), R.style.work_content)
                    .set(tv1);
            String tv2T = "负责人  ";
            String tv2C = StringUtils.isNotEmpty(w.name) ? w.name : "";
            new TxtStyle(getContext(), tv2T + tv2C)
                    .add(tv2T.length(), R.style.work_title)
                    .add(tv2C.length(), R.style.work_content)
                    .set(tv2);
            String tv3T = "作业说明  ";
            String tv3C = StringUtils.isNotEmpty(w.machineryInstruction) ? w.machineryInstruction : "";
            new TxtStyle(getContext(), tv3T + tv3C)
                    .add(tv3T.length(), R.style.work_title)
                    .add(tv3C.length(), R.style.work_content)
                    .set(tv3);
            // Images are loaded only when the record has some; the shared list is refilled first
            // and then converted in showImage.
            if (w.images.size() > 0) {
                images.clear();
                images.addAll(w.images);
                showImage(detailImages, images);
            }
            // Each video entry is copied into an ImageListBean carrying id, path, code and
            // duration before it is handed to the adapter.
            if (w.VideoList != null && w.VideoList.size() > 0) {
                VideoList.clear();
                for (videoList li : w.VideoList) {
                    ImageListBean imageListBean = new ImageListBean(li.id, li.path, li.code, li.videoTime);
                    VideoList.add(imageListBean);
                }
                videoadapter.setList(VideoList);
                videoadapter.notifyDataSetChanged();
            }

        } else if (type == 2) {
            v = View.inflate(getContext(), R.layout.app_view_plan_work_two, null);
            TextView tv1 = (TextView) v.findViewById(R.id.item_pw_1);
            TextView tv2 = (TextView) v.findViewById(R.id.item_pw_2);
            TextView tv3 = (TextView) v.findViewById(R.id.item_pw_3);
            TextView tv4 = (TextView) v.findViewById(R.id.item_pw_4);
            TextView tv5 = (TextView) v.findViewById(R.id.item_pw_5);
            MediaShowView detailImages = ((MediaShowView)v.findViewById(R.id.detail_images));
            RecyclerView detail_video = (RecyclerView)v.findViewById(R.id.detail_videos);
            FullyGridLayoutManager manager = new FullyGridLayoutManager(activity,
                    4, GridLayoutManager.VERTICAL, false);
            detail_video.setLayoutManager(manager);
            videoadapter = new VideoAdapter(activity);
            detail_video.setAdapter(videoadapter);
            String tv1T = "作业项目  ";
            String tv1C = StringUtils.isNotEmpty(w.plantMode) ? w.plantMode : "";
            new TxtStyle(getContext(), tv1T + tv1C)
                    .add(tv1T.length(), R.style.work_title)
                    .add(tv1C.length(), R.style.work_content)
                    .set(tv1);
            String tv2T = "药物和其他  ";
            String tv2C = StringUtils.isNotEmpty(w.yw) ? w.yw : "";
            new TxtStyle(getContext(), tv2T + tv2C)
                    .add(tv2T.length(), R.style.work_title)
                    .add(tv2C.length(), R.style.work_content)
                    .set(tv2);
            String tv3T = "克/亩  ";
            // The dosage goes through StringUtils.delzero and then gets a "g" suffix; an empty
            // value shows only the label.
            String tv3C = StringUtils.isNotEmpty(w.plantProtection) ? String.format("%sg", StringUtils.delzero(w.plantProtection)) : "";
            new TxtStyle(getContext(), tv3T + tv3C)
                    .add(tv3T.length(), R.style.work_title)
                    .add(tv3C.length(), R.style.work_content)
                    .set(tv3);
            String tv4T = "方式  ";
            String tv4C = StringUtils.isNotEmpty(w.mode) ? w.mode : "";
            new TxtStyle(getContext(), tv4T + tv4C)
                    .add(tv4T.length(), R.style.work_title)
                    .add(tv4C.length(), R.style.work_content)
                    .set(tv4);
            String tv5T = "备注  ";
            String tv5C = StringUtils.isNotEmpty(w.other) ? w.other : "";
            new TxtStyle(getContext(), tv5T + tv5C)
                    .add(tv5T.length(), R.style.work_title)
                    .add(tv5C.length(), R.style.work_content)
                    .set(tv5);
            if (w.images.size() > 0) {
                images.clear();
                images.addAll(w.images);
                showImage(detailImages, images);
            }
            if (w.VideoList != null && w.VideoList.size() > 0) {
                VideoList.clear();
                for (videoList li : w.VideoList) {
                    ImageListBean imageListBean = new ImageListBean(li.id, li.path, li.code, li.videoTime);
                    VideoList.add(imageListBean);
                }
                videoadapter.setList(VideoList);
                videoadapter.notifyDataSetChanged();
            }


        } else if (type == 3) {
            v = View.inflate(getContext(), R.layout.app_view_plan_work_three, null);
            TextView tv1 = (TextView) v.findViewById(R.id.item_pw_1);
            TextView tv2 = (TextView) v.findViewById(R.id.item_pw_2);
            TextView tv3 = (TextView) v.findViewById(R.id.item_pw_3);
            MediaShowView detailImages = ((MediaShowView)v.findViewById(R.id.detail_images));
            RecyclerView detail_video = (RecyclerView)v.findViewById(R.id.detail_videos);
            FullyGridLayoutManager manager = new FullyGridLayoutManager(activity,
                    4, GridLayoutManager.VERTICAL, false);
            detail_video.setLayoutManager(manager);
            videoadapter = new VideoAdapter(activity);
            detail_video.setAdapter(videoadapter);
            String tv1T = "灌水方式  ";
            String tv1C = StringUtils.isNotEmpty(w.waterMode) ? w.waterMode : "";
            new TxtStyle(getContext(), tv1T + tv1C)
                    .add(tv1T.length(), R.style.work_title)
                    .add(tv1C.length(), R.style.work_content)
                    .set(tv1);
            String tv2T = "灌水量(立方米/亩)  ";
            // Same pattern as the dosage line, with a cubic-metre suffix after delzero.
            String tv2C = StringUtils.isNotEmpty(w.waterMount) ? String.format("%s立方米", StringUtils.delzero(w.waterMount)) : "";
            new TxtStyle(getContext(), tv2T + tv2C)
                    .add(tv2T.length(), R.style.work_title)
                    .add(tv2C.length(), R.style.work_content)
                    .set(tv2);
            String tv3T = "灌水说明  ";
            String tv3C = StringUtils.isNotEmpty(w.waterInstruction) ? w.waterInstruction : "";
            new TxtStyle(getContext(), tv3T + tv3C)
                    .add(tv3T.length(), R.style.work_title)
                    .add(tv3C.length(), R.style.work_content)
                    .set(tv3);
            if (w.images.size() > 0) {
                images.clear();
                images.addAll(w.images);
                showImage(detailImages, images);
            }
            if (w.VideoList != null && w.VideoList.size() > 0) {
                VideoList.clear();
                for (videoList li : w.VideoList) {
                    ImageListBean imageListBean = new ImageListBean(li.id, li.path, li.code, li.videoTime);
                    VideoList.add(imageListBean);
                }
                videoadapter.setList(VideoList);
                videoadapter.notifyDataSetChanged();
            }


        }
        if (v != null) {
            // The item_content id is how onClick finds an open body inside a header and decides to
            // collapse it.
            v.setId(R.id.item_content);
            // Making the body clickable consumes taps on it; its id matches no branch in onClick,
            // so those taps do nothing instead of reaching the header and collapsing it.
            v.setOnClickListener(this);
            View edit = v.findViewById(R.id.item_pw_edit);
            View tv_delete = v.findViewById(R.id.tv_delete);
            if (iShowEdit) {
                edit.setVisibility(View.VISIBLE);
                tv_delete.setVisibility(View.VISIBLE);
                if (edit != null) {
                    // The record is stored as the tag so onClick can recover it from the tapped
                    // button.
                    edit.setTag(w);
                    edit.setOnClickListener(this);
                }
                if (tv_delete != null) {
                    tv_delete.setTag(w);
                    tv_delete.setOnClickListener(this);
                }
            } else {
                edit.setVisibility(View.GONE);
                tv_delete.setVisibility(View.GONE);
            }
        }

        return v;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_null && v instanceof LinearLayout && v.getTag() != null && v.getTag() instanceof PlantWork) {
            LinearLayout lv = (LinearLayout) v;
            TextView title = (TextView) lv.findViewById(R.id.item_title);
            View content = lv.findViewById(R.id.item_content);
            // The presence of the body decides the action: missing means expand and remember the
            // record, present means collapse and forget it.
            if (content == null) {
                PlantWork w = (PlantWork) v.getTag();
                isShowDetail = w;
                content = getContentView(w);
                if (content != null) {
                    lv.addView(content);
                    title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.app_icon_develop, 0);
                }
            } else {
                isShowDetail = null;
                lv.removeView(content);
                title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.app_icon_putaway, 0);
            }
        } else if (v.getId() == R.id.item_pw_edit && v.getTag() != null && v.getTag() instanceof PlantWork) {
            PlantWork w = (PlantWork) v.getTag();
            // Opens the add/edit screen with the current type and the tapped record.
            ActivityUtil.init().goPlanWorkAdd(activity, type, w);
        } else if (v.getId() == R.id.tv_delete && v.getTag() != null && v.getTag() instanceof PlantWork) {
            PlantWork w = (PlantWork) v.getTag();
            // A null or empty id is replaced by an empty string, so the listener never receives
            // null.
            id = TextUtils.isEmpty(w.id) ? "" : w.id;
            stripId = TextUtils.isEmpty(w.stripId) ? "" : w.stripId;
            new Alert.Builder(activity)
                    .setMessage("确定要删除吗？")
                    .setRightButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Without a registered listener, confirming does nothing; this view
                            // never removes the row itself.
                            if (onDeletePlantWorkListener != null)
                                onDeletePlantWorkListener.callback(id, stripId);
                        }
                    })
                    .setLeftButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .createShow();
        }
    }

    /**
     * Sizes a three-column image grid from the screen width, e.g. width 1080 px at density 3 gives
     * maxW 1080−60 = 1020 and itemWH (1020−60)/3 = 320.
     */
    private void showImage(MediaShowView detailImages, List<ImageBean> imageList) {
        float dp = activity.getWindow().getDecorView().getResources().getDisplayMetrics().density;
        int screenW = activity.getWindow().getDecorView().getResources().getDisplayMetrics().widthPixels;
        int heightPixels = activity.getWindow().getDecorView().getResources().getDisplayMetrics().heightPixels;
        int maxW = screenW - (int) (20 * dp);
        int itemWH = (int) ((maxW - (int) (20 * dp)) / 3);
        ArrayList<Image> list = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            Image image = new Image();
            // The id is turned into a string by concatenation with "".
            image.id = imageList.get(i).getId() + "";
            image.image = imageList.get(i).getPath();
            Log.d(TAG, "showImage: imagePath: " + image.image);
            list.add(image);
        }
        detailImages.showImages(list, false, maxW, itemWH);
    }

    private OnDeletePlantWorkListener onDeletePlantWorkListener;

    public void setOnDeletePlantWorkListener(OnDeletePlantWorkListener onDeletePlantWorkListener) {
        this.onDeletePlantWorkListener = onDeletePlantWorkListener;
    }

    /**
     * Receives the deleted record's id and strip id, as empty strings when they are missing.
     */
    public interface OnDeletePlantWorkListener {
        void callback(String id, String strip_id);
    }
}
