/*
 * Shows one planting strip in the contract-user row layout: farmer name, strip number and zone,
 * with the third text hidden and the fifth labelled as an evaluate action. Tapping that text
 * starts a new plant estimate for the strip. Tapping the row's layout opens the strip's evaluation
 * list. Both read the record saved by initView and fall back to empty strings if nothing has been
 * bound yet.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseViewHolder;

import mobile.junong.admin.R;
import mobile.junong.admin.module.PlantingStrip;
import mobile.junong.admin.utils.ActivityUtil;

public class ItemPlantingEvaluate extends BaseViewHolder<PlantingStrip> {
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
    /**
     * Bound to the layout with id recyclerView, which is a RelativeLayout acting as the row's tap
     * target.
     */
    @Bind(R.id.recyclerView)
    RelativeLayout recyclerView;

    /**
     * Latest record from initView. It stays null until the first bind, and the click handler
     * checks for that.
     */
    private PlantingStrip item;

    public ItemPlantingEvaluate(Activity activity, Object tag) {
        super(View.inflate(activity, R.layout.app_item_contract_user, null));
        actionActivity = activity;
        actionTag = tag;
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void initView(PlantingStrip bean, int position) {
        this.item = bean;
        itemOne.setText(bean.farmer);
        itemTwo.setText("地块编号: " + bean.stripNumber);
        itemThree.setVisibility(View.GONE);
        // A null or empty zone shows the fallback label 无片区 instead of a blank address.
        String zone = "无片区";
        if (!TextUtils.isEmpty(bean.zone)) {
            zone = bean.zone;
        }
        itemFour.setText("地块地址: " + zone);
        itemFive.setText("评测");
    }

    @OnClick({R.id.item_five, R.id.recyclerView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_five:
                // A new estimate needs both the strip number and the strip id, each defaulting to
                // an empty string before any bind.
                String number = item != null ? item.stripNumber : "";
                String Id = item != null ? item.id : "";
                ActivityUtil.init().goPlantEstimateNew(actionActivity, number, Id);
                break;
            case R.id.recyclerView:
                String massifId = item != null ? item.id : "";
                ActivityUtil.init().goPlantEvaluateList(actionActivity, massifId);
                break;
        }
    }
}
