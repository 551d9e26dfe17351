/*
 * Shows one harvester as a list row. The holder inflates the row layout, and initView copies the
 * driver, machine number and status icon from the bean into the bound views. A tap on the row
 * opens the detail screen for that harvester's id, started from the Activity passed to the
 * constructor.
 */
package mobile.junong.admin.item.agricultural;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;

import mobile.junong.admin.R;
import mobile.junong.admin.module.agriculture.BrokenMachineBean;
import mobile.junong.admin.utils.ActivityUtil;

/**
 * 用途：遗弃机械列表项
 */

public class ItemBrokenMachine extends BaseViewHolder<BrokenMachineBean.HarvesterListBean> {
    @Bind(R.id.tv_machine_no)
    TextView tv_machine_no;
    @Bind(R.id.iv_status)
    ImageView iv_status;
    @Bind(R.id.tv_driver_name)
    TextView tv_driver_name;
    @Bind(R.id.lly_item)
    LinearLayout lly_item;
    private Context mContext;
    private Activity activity;
    BrokenMachineBean.HarvesterListBean bean = null;
    private boolean expand = false;
    private boolean firstInitData = true;


    public ItemBrokenMachine(Activity activity) {
        // The item_machine_operation layout must contain the four ids named by the annotated
        // fields above. The Activity is kept so that row clicks can launch screens.
        super(View.inflate(activity, R.layout.item_machine_operation, null));
        this.activity = activity;
    }

    public void setData(String tv_machine_no, String iv_status, String tv_driver_name, String id) {


    }

    @Override
    public void initView(final BrokenMachineBean.HarvesterListBean harvesterListBean, int position) {
        tv_driver_name.setText(harvesterListBean.getDriver());
        tv_machine_no.setText(harvesterListBean.getHarvesterNum());
        // getStatus goes straight to setImageResource, so it must hold a drawable resource id
        // rather than a status code.
        iv_status.setImageResource(harvesterListBean.getStatus());
        lly_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id becomes a String by concatenation with an empty string. The listener
                // captures this row's bean, and each initView call replaces the listener with one
                // for the current item.
                ActivityUtil.init().goBrokenMachineDetailActivity(activity, harvesterListBean.getId()+"");
            }
        });
    }
}
