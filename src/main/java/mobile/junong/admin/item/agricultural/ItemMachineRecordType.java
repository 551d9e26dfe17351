/*
 * A collapsible section for one harvester category. setTypeName picks one of four category keys,
 * and setData stores that category's list and summary figures, then collapses the section. Each
 * tap on the header rebuilds the child rows from the list chosen by the key and toggles their
 * visibility. setTypeName must run before the first tap, and setData must get the same key for its
 * list to be shown. Each child row opens the record detail screen for its harvester, started from
 * the Activity given to setData.
 */
package mobile.junong.admin.item.agricultural;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.agriculture.HarvesterBean;
import mobile.junong.admin.utils.ActivityUtil;

/**
 * 用途：收割机台账分类
 */

public class ItemMachineRecordType extends LinearLayout {
    private TextView tv_type_name;
    private TextView tv_machine_count;
    private TextView tv_plan_recovery_area;
    private LinearLayout lly_expan_item;

    private LinearLayout lly_child;
    private ImageView iv_expnd;
    /**
     * Points at whichever category list the last header tap selected. The child row listeners read
     * it when clicked.
     */
    List<HarvesterBean.RecoveryListBean> list;
    private String type;
    private Context mContext;
    private TextView tv_mobile;
    private TextView tv_driver;
    private TextView tv_harvester_num;
    private ImageView iv_status;
    /**
     * One list per category. setData replaces the matching field with the caller's list rather
     * than copying it, and the other three stay empty unless set.
     */
    private List<HarvesterBean.RecoveryListBean> list_comOwnV = new ArrayList<>();
    private List<HarvesterBean.RecoveryListBean> list_comSubV = new ArrayList<>();
    private List<HarvesterBean.RecoveryListBean> list_socOwnV = new ArrayList<>();
    private List<HarvesterBean.RecoveryListBean> list_socSubV = new ArrayList<>();
    /**
     * True while the child rows are shown. It decides which way the next tap toggles, and setData
     * resets it to false.
     */
    private boolean expand = false;
    private boolean firstInitData = true;
    private Activity activity;
    String factoryId;
    String departmentId;

    public ItemMachineRecordType(Context context) {
        super(context);
        mContext = context;
        // initView inflates with mContext, so the context must be stored first. Every constructor
        // follows this order.
        initView();

    }

    public ItemMachineRecordType(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public ItemMachineRecordType(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public ItemMachineRecordType(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    /**
     * Inflates the section layout and looks up the header and child container views. It then wires
     * the header tap and adds the inflated layout as a full-width child of this LinearLayout.
     */
    private void initView() {
        list = new ArrayList<>();
        View inflate = View.inflate(mContext, R.layout.item_machine_record_type, null);
        tv_type_name = (TextView) inflate.findViewById(R.id.tv_type_name);
        tv_machine_count = (TextView) inflate.findViewById(R.id.tv_machine_count);
        tv_plan_recovery_area = (TextView) inflate.findViewById(R.id.tv_plan_recovery_area);
        iv_expnd = (ImageView) inflate.findViewById(R.id.iv_expnd);

        lly_expan_item = (LinearLayout) inflate.findViewById(R.id.lly_expan_item);
        lly_child = (LinearLayout) inflate.findViewById(R.id.lly_child);
        lly_expan_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type holds the key set by setTypeName. If it matches none of the four keys, list
                // keeps its previous value, which is the empty list created above on the first
                // tap.
                if (type.equals("companyOwn")) {//公司自走
                    list = list_comOwnV;
                } else if (type.equals("companySub")) {//公司分段
                    list = list_comSubV;
                } else if (type.equals("sociologyOwn")) {//社会自走
                    list = list_socOwnV;
                } else if (type.equals("sociologySub")) {//社会分段
                    list = list_socSubV;
                }
                // Child rows are removed and inflated again on every tap, when expanding and when
                // collapsing alike, so the rows always match the current list for the category.
                lly_child.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    View itemView = View.inflate(mContext, R.layout.item_machine_type_child, null);
                    // These fields are overwritten for each row and finish pointing at the last
                    // row's views.
                    tv_harvester_num = (TextView) itemView.findViewById(R.id.tv_machine_name);//机械编号
                    tv_driver = (TextView) itemView.findViewById(R.id.tv_driver_name);
                    tv_mobile = (TextView) itemView.findViewById(R.id.tv_phone);
                    iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
                    tv_harvester_num.setText(list.get(i).getHarvesterNum());
                    tv_driver.setText(list.get(i).getDriver());
                    tv_mobile.setText(list.get(i).getMobile());
                    iv_status.setImageResource(list.get(i).getStatus());
                    lly_child.addView(itemView);
                    // The index is copied into a final local so the anonymous listener can use it.
                    // The click looks up finalI in list as it stands at click time.
                    final int finalI = i;
                    itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtil.init().goMachineRecordDetailActivity(activity, list.get(finalI).getId() + "");
                        }
                    });

                }
                // An expanded section collapses and shows a down triangle. A collapsed one expands
                // and shows an up triangle.
                if (expand) {
                    lly_child.setVisibility(GONE);
                    iv_expnd.setImageResource(R.drawable.app_triangle_down_d);
                    expand = false;
                } else {
                    lly_child.setVisibility(VISIBLE);
                    iv_expnd.setImageResource(R.drawable.app_triangle_up_d);
                    expand = true;
                }


            }
        });
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(inflate);


    }

    /**
     * Numbers 1 to 4 map to companyOwn, companySub, sociologyOwn and sociologySub. Any other
     * number leaves the previous key in place, which is null if none was set.
     */
    public void setTypeName(String tx, int type) {
        tv_type_name.setText(tx);
        switch (type) {
            case 1:
                this.type = "companyOwn";//公司自走
                break;
            case 2:
                this.type = "companySub";//公司分段
                break;
            case 3:
                this.type = "sociologyOwn";//社会自走
                break;
            case 4:
                this.type = "sociologySub";//社会分段
                break;

        }
    }

    /**
     * Keeps the activity and ids, and writes the count and area with their unit suffixes:
     * machine_count "12" shows as "12台/套" and plan_recovery_area "3" as "3万亩". borrows is then
     * assigned to the list for the given key. An unknown key stores no list.
     */
    public void setData(Activity context, String type, String departmentId, String factoryId, String machine_count, String plan_recovery_area, List<HarvesterBean.RecoveryListBean> borrows) {
        activity = context;
        this.departmentId = departmentId;
        this.factoryId = factoryId;
        tv_machine_count.setText(machine_count + "台/套");
        tv_plan_recovery_area.setText(plan_recovery_area + "万亩");
        switch (type) {
            case "companyOwn":
                list_comOwnV = borrows;
                break;
            case "companySub":
                list_comSubV = borrows;
                break;
            case "sociologyOwn":
                list_socOwnV = borrows;;
                break;
            case "sociologySub":
                list_socSubV = borrows;
                break;

        }
        // Returns the section to collapsed. Child rows already in lly_child stay but are hidden,
        // and the next tap rebuilds them from the new list.
        lly_child.setVisibility(GONE);
        iv_expnd.setImageResource(R.drawable.app_triangle_down_d);
        expand = false;


    }
}
