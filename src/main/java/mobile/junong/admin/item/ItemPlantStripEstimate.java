/*
 * Shows one planting estimation record as a list row, in one of two modes chosen by the mark
 * string passed to the constructor. With "output" it shows the estimate time, cycle and yield in
 * tonnes, and a tap opens the strip estimation detail. With "evaluate" it shows the test time, a
 * shortened test name and the total score; a tap opens the plant estimate detail, and a long press
 * asks for confirmation before handing the record id to the delete callback. The constructor
 * installs the listeners once, and initView stores the bound record in item, which those listeners
 * read when they fire.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.view.Alert;

import mobile.junong.admin.R;
import mobile.junong.admin.module.PlantingEstimation;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DateUtils;

public class ItemPlantStripEstimate extends BaseViewHolder<PlantingEstimation> {

    @Bind(R.id.tv_result)
    TextView tvTime;
    @Bind(R.id.tv_cycle)
    TextView tvCycle;
    @Bind(R.id.tv_estYield)
    TextView tvEstYield;

    /**
     * Optional listener for confirmed deletes, set through setOnDeleteStripEvaluate; while it is
     * null the confirm button does nothing.
     */
    public OnDeleteStripEvaluate onDeleteStripEvaluate;

    /**
     * Contract id handed to the strip estimation detail screen when the row is in output mode.
     */
    private String contractId;

    /**
     * Mode string compared in both the constructor and initView, so one value decides both the
     * listeners and the displayed fields.
     */
    private String mMark;

    /**
     * Record most recently bound by initView, read by the click handlers when they fire.
     */
    private PlantingEstimation item;

    public ItemPlantStripEstimate(Activity activity, Object tag, String id, final String mark) {
        super(View.inflate(activity, R.layout.app_item_planting_strip_estimation, null));
        actionActivity = activity;
        actionTag = tag;
        contractId = id;
        mMark = mark;
        // The RecyclerView layout params make the row fill the list width, because View.inflate
        // with a null parent gives the root no params of its own.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
        // A mark other than "output" or "evaluate" leaves the row without listeners, and initView
        // then writes nothing.
        if (mark.equals("output")) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.init().goStripEstimationDetail(actionActivity,contractId,item.id+"");
                }
            });
        } else if (mark.equals("evaluate")) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.init().goPlantEstimateDetail(actionActivity, item.id+"");
                }
            });
            //长按监听
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press shows a confirm dialog. Only the right button forwards the
                    // record id; the left one has an empty handler.
                    new Alert.Builder(actionActivity).setMessage("确定要删除吗？")
                            .setRightButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (onDeleteStripEvaluate != null) {
                                        onDeleteStripEvaluate.callback(String.valueOf(item.id));
                                    }
                                }
                            }).setLeftButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).createShow();
                    // Returning true consumes the long press, so the click listener is not also
                    // run for it.
                    return true;
                }
            });
        }
    }

    @Override
    public void initView(PlantingEstimation bean, int position) {
        this.item = bean;
        if (mMark.equals("output")) {
            tvTime.setText(DateUtils.getSelf().getTimeStr(bean.estTime, "yyyy-MM-dd"));
            tvCycle.setText(bean.cycle);
            // Yield gets a tonne suffix, so 12.5 is shown as "12.5t".
            tvEstYield.setText(bean.estYield + "t");
        } else if (mMark.equals("evaluate")) {
            tvTime.setText(DateUtils.getSelf().getTimeStr(bean.testTime, "yyyy-MM-dd"));
            // Names longer than six characters are cut to their first six plus "...". A
            // nine-character name shows six characters and the dots, while names of six or fewer
            // appear whole.
            if (bean.testName.length() > 6) {
                String str = bean.testName.substring(0, 6) + "...";
                tvCycle.setText(str);
            } else {
                tvCycle.setText(bean.testName);
            }
            // The score is shown with the points suffix 分, so 85 becomes "85分".
            tvEstYield.setText(bean.totalScore + "分");
        }
    }

    /**
     * Replaces any earlier listener; passing null makes confirmed deletes do nothing.
     */
    public void setOnDeleteStripEvaluate(OnDeleteStripEvaluate onEventHappen) {
        this.onDeleteStripEvaluate = onEventHappen;
    }

    /**
     * 回调
     */
    public interface OnDeleteStripEvaluate {
        /**
         * Receives the record id, converted to a string by the confirm handler.
         */
        void callback(String id);
    }

}
