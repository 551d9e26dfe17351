/*
 * List row for a contract. It shows the contract number and a summary made of category, contract
 * year and institution. Clicks on the item_three, item_four and item_five views open the contract
 * detail screen; a click on item_six opens the field detail screen. Every handler uses the id and
 * farmerId of the contract last passed to initView.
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

public class ItemContract extends BaseViewHolder<Contract> {
    @Bind(R.id.item_one)        TextView one;
    @Bind(R.id.item_two)        TextView two;
    /**
     * Stays null until initView runs; the click handlers then pass empty strings instead of
     * failing.
     */
    private Contract item;

    public ItemContract(Activity activity, Object object) {
        super(View.inflate(activity, R.layout.app_item_contract, null));
        this.actionActivity = activity;
        this.actionTag = object;

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Adds a bottom gap of 10 * dp between rows, truncated to an int.
        layoutParams.bottomMargin = (int) (10 * dp);
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void initView(Contract contract, int i) {
        item = contract;
        two.setText(String.format("合同编号：%s", contract.contractNumber));
        // The contract date is reduced to its year with the "yyyy" pattern, giving a line of the
        // form category|year|institution.
        one.setText(String.format("%s|%s|%s",
                contract.category,
                DateUtils.getSelf().getTimeStr(contract.contractDate, "yyyy"),
                contract.institutionName));
    }

    @OnClick(R.id.item_three)
    void item_three() {
        // Appending "" turns farmerId into a string whatever its field type; the last argument is
        // always 0 here.
        ActivityUtil.init().goContractDetail(actionActivity, item != null ? item.id : "", item != null ? item.farmerId + "" : "", 0);
    }

    @OnClick(R.id.item_four)
    void item_four() {
        ActivityUtil.init().goContractDetail(actionActivity, item != null ? item.id : "", item != null ? item.farmerId + "" : "", 0);
    }

    @OnClick(R.id.item_five)
    void item_five() {
        ActivityUtil.init().goContractDetail(actionActivity, item != null ? item.id : "", item != null ? item.farmerId + "" : "", 0);
    }

    @OnClick(R.id.item_six)
    void item_six() {
        // Unlike the other three handlers, this one opens the field detail screen rather than the
        // contract detail screen.
        ActivityUtil.init().goFieldDetail(actionActivity, item != null ? item.id : "", item != null ? item.farmerId + "" : "");
    }
}
