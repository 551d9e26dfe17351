/*
 * Shows one plant estimation record as a RecyclerView row that can expand. The row covers two
 * kinds of record, chosen by estimateMethods: "check" for a seedling survival check and "survey"
 * for a yield and sugar survey. initView fills the labels and values for that kind, pads numbers
 * to two decimals, and loads a four-column video grid and an image strip. It also shows or hides
 * the edit and delete actions from iShowEdit. The header toggles the detail block through the
 * model's itemIsShow flag. Delete asks for confirmation and then reports the estimation id to
 * OnDeleteEstimationListener, and edit opens the update screen that matches the record kind.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.view.Alert;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.adapter.VideoAdapter;
import mobile.junong.admin.module.ImageListBean;
import mobile.junong.admin.module.PlantEstimation;
import mobile.junong.admin.module.videoList;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.utils.FullyGridLayoutManager;
import mobile.junong.admin.view.MediaShowView;

public class ItemPlantingStripSoil extends BaseViewHolder<PlantEstimation> {

    /**
     * Must be set through setOnDeleteEstimationListener before the user confirms a delete, because
     * the confirm handler calls it without a null check.
     */
    public OnDeleteEstimationListener onDeleteEstimationListener;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_h_cm)
    TextView tvHCm;
    @Bind(R.id.tv_z_cm)
    TextView tvZCm;
    @Bind(R.id.tv_z_m2)
    TextView tvZM2;
    @Bind(R.id.tv_z_mu)
    TextView tvZMu;
    @Bind(R.id.tv_estYield)
    TextView tvEstYield;
    @Bind(R.id.tv_baomiao_lv)
    TextView tv_baomiao_lv;
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.tv_text_info)
    TextView tvTextInfo;
    @Bind(R.id.tv_text_line)
    TextView tvTextLine;
    @Bind(R.id.tv_yield)
    TextView tvYield;
    @Bind(R.id.tv_brix)
    TextView tvBrix;
    @Bind(R.id.tv_accuracy)
    TextView tvAccuracy;
    @Bind(R.id.ll_text)
    LinearLayout llText;
    @Bind(R.id.c)
    MediaShowView detailImages;
    @Bind(R.id.item_assess_show)
    LinearLayout itemAssessShow;
    @Bind(R.id.tv_delete)
    TextView tv_delete;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.vv)
    RecyclerView vv;
    VideoAdapter videoadapter;
    /**
     * Reused across binds. It is cleared and refilled only when the model has at least one video.
     */
    private List<ImageListBean> videoLists = new ArrayList<>();
    PlantEstimation item;
    /**
     * Defaults to true, so edit and delete are visible. setIsShowEdit only takes effect at the
     * next initView, because visibility is applied there.
     */
    boolean iShowEdit = true;
    String id;
    String contractId;
    public ItemPlantingStripSoil(Activity context, Object tag, String id, String contractId) {
        super(View.inflate(context, R.layout.app_item_plant_assess, null));
        this.actionActivity = context;
        this.id = id;
        this.contractId = contractId;
        this.actionTag = tag;
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
    }

    public void setIsShowEdit(boolean iShowEdit) {
        this.iShowEdit = iShowEdit;
    }

    /**
     * Saved by initView so that onViewClicked can later choose the matching update screen. It must
     * be non-null, since a switch on a null String throws NullPointerException.
     */
    String estimateMethods;
    String estimationId;

    @Override
    @RequiresApi(api = 23)
    public void initView(PlantEstimation item, int position) {
        this.item = item;
        // Turned into text here so the delete confirmation can pass it to the listener later
        // without reading the model again.
        estimationId = item.id + "";

        itemAssessShow.setVisibility(this.item.itemIsShow ? View.VISIBLE : View.GONE);

        ivMore.setImageResource(this.item.itemIsShow ? R.drawable.app_icon_develop : R.drawable.app_icon_putaway);

        // Numbers are made into strings, padded to two decimals by two, and then passed through
        // StringUtils.delzero.
        tvHCm.setText(StringUtils.delzero(two(item.linewidth + "")));
        estimateMethods = item.estimateMethods;

        // Only "check" and "survey" are handled. For any other value the status, labels and
        // visibility set in this block keep whatever a previous bind left.
        switch (estimateMethods) {
            case "check":
                tvStatus.setText("保苗核查");
                tvText.setText("保苗面积(亩)");
                tvTextInfo.setText(StringUtils.delzero(two(item.plantAcreage + "")));
                llText.setVisibility(View.GONE);
                tvTextLine.setVisibility(View.GONE);
                tv_baomiao_lv.setText("保苗率(%)");
                tvEstYield.setText(StringUtils.delzero(two(item.survivalRateInSpring + "")));
                break;
            case "survey":
                tvStatus.setText("测产测糖");
                tvText.setText("单株产量(kg)");
                // Unlike the other values, single-plant yield is only padded and does not go
                // through delzero.
                tvTextInfo.setText(two(item.singleYield + ""));
                llText.setVisibility(View.VISIBLE);
                tvTextLine.setVisibility(View.VISIBLE);
                tvYield.setText(StringUtils.delzero(two(item.yield + "")));
                tvBrix.setText(StringUtils.delzero(two(item.brix + "")));
                tvAccuracy.setText(StringUtils.delzero(two(item.accuracy + "")));
                tv_baomiao_lv.setText("预估总产量(吨)");
                tvEstYield.setText(StringUtils.delzero(two(item.estYield + "")));
                break;
        }

        tvTime.setText(DateUtils.getSelf().getTimeStr(item.estTime, "yyyy.MM.dd"));
        tvName.setText("评测人: " + item.estName);

        // four-column vertical grid for the videos
        FullyGridLayoutManager manager = new FullyGridLayoutManager(actionActivity, 4, GridLayoutManager.VERTICAL, false);
        vv.setLayoutManager(manager);
        videoadapter = new VideoAdapter(actionActivity);
        vv.setAdapter(videoadapter);

        tvZCm.setText(StringUtils.delzero(two(item.spacing + "")));
        tvZM2.setText(StringUtils.delzero(two(item.plantMNumber)));
        tvZMu.setText(StringUtils.delzero(two(item.plantMuNumber)));
        // The video beans are copied into ImageListBean only when the list is non-null and
        // non-empty, and then the adapter is told to redraw.
        if (item.VideoList != null && item.VideoList.size() > 0) {
            videoLists.clear();
            for (videoList list : item.VideoList) {
                ImageListBean bean = new ImageListBean(list.id, list.path, list.code, list.videoTime);
                videoLists.add(bean);
            }
            videoadapter.setList(videoLists);
            videoadapter.notifyDataSetChanged();
        }

        // The image strip width is the screen width minus 20dp, and each image gets a third of
        // that width after another 20dp is taken off. For example, with screenW 1080 and dp 3,
        // padding is 60, itemPaddings is 1020, and itemW is (1020 − 60) / 3 = 320.
        int padding = (int) (20 * dp);
        int itemPaddings = (screenW - padding);
        int itemW = (itemPaddings - padding) / 3;
        detailImages.showImages(item.initImages(), false, itemPaddings, itemW);
        // Both actions are shown or hidden together, and on every bind, so a recycled row does not
        // keep the previous row's setting.
        if (iShowEdit) {
            tv_delete.setVisibility(View.VISIBLE);
            edit.setVisibility(View.VISIBLE);
        }else {
            tv_delete.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.tv_delete)
    void delete() {
        new Alert.Builder(actionActivity)
                .setMessage("确定要删除吗？")
                .setRightButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Runs only on the confirm button. It passes the id saved at the last
                        // initView, not whatever the item is now.
                        onDeleteEstimationListener.callback(estimationId);
                    }
                })
                .setLeftButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .createShow();
    }

    @OnClick(R.id.rl_title)
    void rl_title() {
        if (item != null) {
            item.itemIsShow = !item.itemIsShow;

            itemAssessShow.setVisibility(item.itemIsShow ? View.VISIBLE : View.GONE);

            ivMore.setImageResource(item.itemIsShow ? R.drawable.app_icon_develop : R.drawable.app_icon_putaway);
        }
    }

    @OnClick(R.id.edit)
    public void onViewClicked() {
        // Sends each record kind to its own update screen with the current values as strings. The
        // check screen gets acreage and survival rate, and the survey screen gets single yield,
        // yield, estimated yield, brix and accuracy. For any other method nothing opens.
        switch (estimateMethods) {
            case "check":
                ActivityUtil.init().goPlantFindUpdActivity(actionActivity, item.id + "", contractId, item.estTime, item.linewidth + "", item.spacing + "", item.plantMNumber, item.plantMuNumber, item.plantAcreage + "", item.survivalRateInSpring + "", item.estName, item.imageList, item.VideoList);
                break;
            case "survey":
                ActivityUtil.init().goPlantTestUpdActivity(actionActivity, item.id + "", contractId, item.estTime, item.linewidth + "", item.spacing + "", item.plantMNumber, item.plantMuNumber, item.singleYield + "", item.yield + "", item.estYield + "", item.brix + "", item.accuracy + "", item.estName, item.imageList, item.VideoList);
                break;
        }
    }

    public void setOnDeleteEstimationListener(OnDeleteEstimationListener onEventHappen) {
        this.onDeleteEstimationListener = onEventHappen;
    }

    public interface OnDeleteEstimationListener {
        void callback(String cpListId);
    }

    /**
     * Pads a decimal string to at least two fractional digits but never shortens it. For example,
     * "3" becomes "3.00", "3.5" becomes "3.50", and "3.25" and "3.125" stay the same. Splitting on
     * a literal dot means any string that has no dot is treated as a whole number.
     */
    public String two(String expr) {
        String[] seg = expr.split("\\.");
        if (seg.length == 1) {
            expr = expr + ".00";
        } else {
            if (seg[1].length() == 1) {
                expr = expr + "0";
            }
        }
        return expr;
    }
}
