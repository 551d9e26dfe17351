/*
 * List row for a contract as seen on a user's screen: contract date, contract number, and plot
 * location with planting category. A tap anywhere on the row opens the contract detail screen. The
 * item_five view opens the field detail screen instead. Both use the contract bound most recently.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseViewHolder;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Contract;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DateUtils;

/**
* 合同条目
*/

public class ItemContractUser extends BaseViewHolder<Contract> {
    @Bind(R.id.item_one)
    TextView one;
    @Bind(R.id.item_two)
    TextView two;
    @Bind(R.id.item_three)
    TextView three;
    @Bind(R.id.item_four)
    TextView four;
    private Contract item;

    public ItemContractUser(Activity activity, Object object) {
        super(View.inflate(activity, R.layout.app_item_contract_user, null));
        this.actionActivity = activity;
        this.actionTag = object;

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = (int) (10 * dp);
        itemView.setLayoutParams(layoutParams);
        // The listener is attached once and reads item at tap time, so a recycled row opens
        // whichever contract it shows now.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.init().goContractDetail(actionActivity, item != null ? item.id : "", item != null ? item.farmerId + "" : "", 0);

            }
        });
    }

    @Override
    public void initView(Contract contract, int i) {
        item = contract;
        // The date is formatted as year, month and day joined by dots.
        one.setText(DateUtils.getSelf().getTimeStr(contract.contractDate, "yyyy.MM.dd"));
        two.setText(String.format("合同编号：%s", contract.contractNumber));
        // Location and category share one line, separated by four spaces.
        three.setText(String.format("地块位置：%s    种植品类：%s", contract.stripAddress, contract.category));
        // Hidden on every bind, so this row layout never shows the fourth text view.
        four.setVisibility(View.GONE);
    }

    @OnClick(R.id.item_five)
    void item_five() {
        // Passes an empty contract id and an empty farmer id if tapped before initView has run.
        ActivityUtil.init().goFieldDetail(actionActivity, item != null ? item.id : "", item != null ? item.farmerId + "" : "");
    }
}
