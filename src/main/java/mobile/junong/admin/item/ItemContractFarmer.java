/*
 * List row showing a contract from the farmer's side: avatar, farmer name, contract number, area
 * and plot location. A tap on the row opens the farmer's user detail screen, and the item_four
 * view opens the field detail screen. Both use the contract stored by the most recent initView.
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
import alnolin.lib.onecode.utils.ImageShow;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Contract;
import mobile.junong.admin.utils.ActivityUtil;

/**
* 合同条目
*/

public class ItemContractFarmer extends BaseViewHolder<Contract> {
    @Bind(R.id.item_head)       SimpleDraweeView head;
    @Bind(R.id.item_name)       TextView         name;
    @Bind(R.id.item_one)        TextView         one;                   //合同编号
    @Bind(R.id.item_two)        TextView         two;                   //合同面积
    @Bind(R.id.item_three)      TextView         three;                 //地块位置
    /**
     * Stays null until initView runs; both click paths fall back to an empty farmer id or contract
     * id.
     */
    private Contract item;

    public ItemContractFarmer(Activity activity, Object object) {
        super(View.inflate(activity, R.layout.app_item_contract_farmer, null));
        this.actionActivity = activity;
        this.actionTag = object;

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = (int) (10 * dp);
        itemView.setLayoutParams(layoutParams);
        // The listener is attached once in the constructor and reads item when the tap happens, so
        // it always follows the latest bound contract.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The middle argument is always 0, and only the farmer id identifies the user.
                ActivityUtil.init().goUserDetailInfo(actionActivity, 0, item != null ? item.farmerId + "" : "");
            }
        });
    }

    @Override
    public void initView(Contract contract, int i) {
        item = contract;
        // farmerLog is passed as the image source for the avatar view.
        ImageShow.loadImage(head, contract.farmerLog);
        name.setText(contract.farmer);
        one.setText(String.format("合同编号：%s", contract.contractNumber));
        // The unit "亩" is appended after formatting, so a contractAcreage of 5 reads as "合同面积：5亩".
        two.setText(String.format("合同面积：%s", contract.contractAcreage) + "亩");
        three.setText(String.format("地块位置：%s", contract.stripAddress));
    }

    @OnClick(R.id.item_four)
    void item_four() {
        // Passes the contract id and the farmer id as a string, the same values the row tap uses.
        ActivityUtil.init().goFieldDetail(actionActivity, item != null ? item.id : "", item != null ? item.farmerId + "" : "");

    }
}
