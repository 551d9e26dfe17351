/*
 * Shows one planting strip as a compact row with its massif number and zone, and hides the third
 * text. The id given to the constructor stays fixed for the holder. On each tap it is passed along
 * with the currently bound record's id, so one holder opens the strip detail for the same outer id
 * but the current record.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;

import mobile.junong.admin.R;
import mobile.junong.admin.module.PlantingStrip;
import mobile.junong.admin.utils.ActivityUtil;

public class ItemPlantingStrip extends BaseViewHolder<PlantingStrip> {
    /**
     * Record from the latest initView, read by the row click listener.
     */
    private PlantingStrip item;
    @Bind(R.id.item_one)
    TextView one;
    @Bind(R.id.item_two)
    TextView two;
    @Bind(R.id.item_three)
    TextView three;
    private static final String TAG = "ItemPlantingStrip";

    public ItemPlantingStrip(final String id, Activity activity, Object tag) {
        super(View.inflate(activity, R.layout.app_item_planting_strip, null));
        actionActivity = activity;
        actionTag = tag;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: id: " + item.id);
                // Opens the strip detail with the record id first, then 0, the constructor id and
                // an empty time value.
                ActivityUtil.init().goPlantingStripDetail(actionActivity, item != null ? item.id : "", 0, id, "");
            }
        });
    }

    @Override
    public void initView(PlantingStrip bean, int position) {
        this.item = bean;
        // Shows the massifNumber field, not stripNumber as the other rows do. String.format prints
        // a null value as the text "null".
        one.setText(String.format("地块编号：%s", bean.massifNumber));
        two.setText(String.format("片区：%s", bean.zone));
        three.setVisibility(View.GONE);
    }
}
