/*
 * Shows one joint guarantor as five labelled rows: name, phone, ID card number, area with the 亩
 * unit, and amount with the 元 unit.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;

import mobile.junong.admin.R;
import mobile.junong.admin.module.JointGuarantee;
import mobile.junong.admin.view.TagTxtView;

public class ItemJointGuarantee extends BaseViewHolder<JointGuarantee> {

    private JointGuarantee item;

    @Bind(R.id.item_one)
    TagTxtView one;
    @Bind(R.id.item_two)
    TagTxtView two;
    @Bind(R.id.item_three)
    TagTxtView three;
    @Bind(R.id.item_four)
    TagTxtView four;
    @Bind(R.id.item_five)
    TagTxtView five;

    public ItemJointGuarantee(Activity activity, Object tag) {
        super(View.inflate(activity, R.layout.app_item_user_joinguarantee, null));
        this.actionActivity = activity;
        this.actionTag = tag;

        // Full width and content height, since -1 and -2 stand for MATCH_PARENT and WRAP_CONTENT.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
    }

    @Override
    public void initView(JointGuarantee jointGuarantee, int position) {
        item = jointGuarantee;

        // A null entry leaves the rows with whatever an earlier bind put there.
        if (item != null) {
            one.setTxt(item.name);
            two.setTxt(item.phone);
            three.setTxt(item.idCard);
            // %s turns a null mu or appAmount into the text null before the unit.
            four.setTxt(String.format("%s亩", item.mu));
            five.setTxt(String.format("%s元", item.appAmount));
        }
    }
}
