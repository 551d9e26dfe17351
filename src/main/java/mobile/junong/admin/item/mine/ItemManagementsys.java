/*
 * Row holder for one entry of a control list, showing its name. A single click listener is
 * attached to the whole row in the constructor, and it reads the item field at click time.
 * initView stores each bound bean in that field, so a tap always opens ManagementSysDetailActivity
 * with the bean last passed to initView, put in the "bean" extra.
 */
package mobile.junong.admin.item.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;

import mobile.junong.admin.R;
import mobile.junong.admin.activity.ManagementSysDetailActivity;
import mobile.junong.admin.module.mine.ControlListBean;

public class ItemManagementsys extends BaseViewHolder<ControlListBean> {

    Context context;
    ControlListBean item;
    private int index;
    @Bind(R.id.item_management_name)
    TextView tv_name;
    @Bind(R.id.item_lin_management)
    LinearLayout item_lin;

    public ItemManagementsys(final Activity activity,Object tag) {
        super(View.inflate(activity, R.layout.item_management_sys, null));
        actionActivity=activity;
        actionTag=tag;
        // The row is inflated with no parent, so its layout params are set here once so that it
        // fills the width.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the row is tapped before any initView call, item is still null, so the "bean"
                // extra is null.
                actionActivity.startActivity(new Intent(actionActivity,ManagementSysDetailActivity.class).putExtra("bean",item));
            }
        });
    }


    @Override
    public void initView(final ControlListBean o, int position) {
        item = o;
        this.index = position;
        // For a null bean the field is cleared, but the name text keeps whatever the previous bind
        // set.
        if (item != null) {
            tv_name.setText(o.getName());

        }
    }

}
