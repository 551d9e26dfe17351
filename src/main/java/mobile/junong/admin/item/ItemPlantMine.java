/*
 * Shows one planting strip in the contract-user row layout. initView writes the contract area,
 * location and plot number and hides the rows this list does not use. Tapping the row opens the
 * planting strip detail screen for the strip and its contract.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;

import mobile.junong.admin.R;
import mobile.junong.admin.module.PlantingStrip;
import mobile.junong.admin.utils.ActivityUtil;

public class ItemPlantMine extends BaseViewHolder<PlantingStrip> {

    @Bind(R.id.item_one)
    TextView itemOne;
    @Bind(R.id.item_two)
    TextView itemTwo;
    @Bind(R.id.item_three)
    TextView itemThree;
    @Bind(R.id.item_four)
    TextView itemFour;
    @Bind(R.id.item_five)
    TextView itemFive;
    @Bind(R.id.tv_ariety)
    TextView textView6;
    @Bind(R.id.line1)
    TextView line1;

    public ItemPlantMine(Activity actionActivity, Object actionTag) {
        super(View.inflate(actionActivity, R.layout.app_item_contract_user, null));
        this.actionActivity = actionActivity;
        this.actionTag = actionTag;
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the first bind, both ids fall back to empty strings. The "" + turns the
                // ids into strings. The 0 and the trailing empty string are passed as they stand.
                ActivityUtil.init().goPlantingStripDetail(ItemPlantMine.this.actionActivity, "" + (ItemPlantMine.this.item != null ? ItemPlantMine.this.item.stripId : ""), 0, "" + (ItemPlantMine.this.item != null ? ItemPlantMine.this.item.contractId : ""), "");
            }
        });
    }

    private PlantingStrip item;

    @Override
    public void initView(PlantingStrip item, int index) {
        this.item = item;
        // item must not be null. The labels read contract area in mu, plot location and plot
        // number.
        itemOne.setText("合同面积: " + item.acreage + "亩");
        itemThree.setText("地块位置: " + item.location);
        textView6.setText("地块编号: " + item.massifNumber);
        // Visibility is set on every bind, so a reused row always shows the plot number and line1
        // and hides items two, four and five.
        textView6.setVisibility(View.VISIBLE);
        itemTwo.setVisibility(View.GONE);
        line1.setVisibility(View.VISIBLE);
        itemFive.setVisibility(View.GONE);
        itemFour.setVisibility(View.GONE);
    }
}
