/*
 * Shows one category's recovery figures as a header row that expands to list per-harvester rows.
 * The view inflates its layout into itself and wires up the header tap. That tap both requests the
 * category's harvester list through Http and flips the expand flag that decides whether the child
 * container is shown. setTypeName picks the category key sent with that request, and setData fills
 * the summary text and collapses the row. setiShow changes the isHow flag, which travels with the
 * request and with the navigation started from a harvester row.
 */
package mobile.junong.admin.item.agricultural;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobile.junong.admin.R;
import mobile.junong.admin.fragment.agriculture.RecoveryOperationFragment;
import mobile.junong.admin.module.agriculture.TypeChildBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;

public class ItemTypeList extends LinearLayout {
    private Context mContext;
    private TextView tv_type_name, tv_today_recovery_area, tv_total_recovery_area,
            tv_plan_recovery_area, tv_percentage_complete;
    private LinearLayout lly_expan_item, lly_child;
    private ImageView iv_triangle;
    private Activity activity;
    /**
     * True while lly_child is visible; the header tap and setiShow flip it, and setData resets it
     * to false.
     */
    private boolean expand = false;
    private boolean firstInitData = true;
    /**
     * Category key sent with the child request; it stays null until setTypeName receives a code
     * from 1 to 4.
     */
    private String type;
    private String departMentId = "";
    private String factoryId = "";
    /**
     * Passed both to getTypeChildList and to goOperationRecordActivity; it starts as true.
     */
    public boolean isHow=true;

    public ItemTypeList(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ItemTypeList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public ItemTypeList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public ItemTypeList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }
/**
 * Stores the flag, flips the expanded state exactly as a header tap does, then clears the child
 * rows without fetching new ones. Example: from collapsed, this leaves lly_child shown but empty.
 * The next tap fetches rows, but since expand is now true it also collapses the row, so the new
 * rows arrive hidden.
 */
public void setiShow(boolean isHow){
        this.isHow=isHow;

    if (expand) {
        iv_triangle.setImageResource(R.drawable.app_triangle_down_d);
        lly_child.setVisibility(GONE);
        expand = false;
    } else {
        iv_triangle.setImageResource(R.drawable.app_triangle_up_d);
        lly_child.setVisibility(VISIBLE);
        expand = true;
    }
        lly_child.removeAllViews();
}
    private void initView() {

        // Inflated with no parent, so the layout's root params are dropped; the match-parent width
        // and wrap-content height are set on it just before it is added.
        View view = View.inflate(mContext, R.layout.item_reconery_operation_type, null);
        tv_type_name = (TextView) view.findViewById(R.id.tv_type_name);
        tv_today_recovery_area = (TextView) view.findViewById(R.id.tv_today_recovery_area);
        tv_total_recovery_area = (TextView) view.findViewById(R.id.tv_total_recovery_area);
        tv_plan_recovery_area = (TextView) view.findViewById(R.id.tv_plan_recovery_area);
        tv_percentage_complete = (TextView) view.findViewById(R.id.tv_percentage_complete);
        iv_triangle = (ImageView) view.findViewById(R.id.iv_triangle);
        lly_expan_item = (LinearLayout) view.findViewById(R.id.lly_expan_item);
        lly_child = (LinearLayout) view.findViewById(R.id.lly_child);
        lly_expan_item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are read from RecoveryOperationFragment's static fields at tap time, not
                // from what setData stored. The request goes out on every tap, including taps that
                // collapse the row, and the toggle below does not depend on its result.
                getChildListData(RecoveryOperationFragment.departMentId, RecoveryOperationFragment.factoryId, type);
                if (expand) {
                    iv_triangle.setImageResource(R.drawable.app_triangle_down_d);
                    lly_child.setVisibility(GONE);
                    expand = false;
                } else {
                    iv_triangle.setImageResource(R.drawable.app_triangle_up_d);
                    lly_child.setVisibility(VISIBLE);
                    expand = true;
                }

            }
        });
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view);
    }

    /**
     * Maps the numeric code to the request key: 1 is companyOwn, 2 companySub, 3 sociologyOwn and
     * 4 sociologySub. Any other code leaves type as it was.
     */
    public void setTypeName(String typeName, int type) {
        this.tv_type_name.setText(typeName);
        switch (type) {
            case 1:
                this.type = "companyOwn";
                break;
            case 2:
                this.type = "companySub";
                break;
            case 3:
                this.type = "sociologyOwn";
                break;
            case 4:
                this.type = "sociologySub";
                break;
        }
    }

    /**
     * Resets the row to collapsed with the down arrow; rows already in lly_child stay there, only
     * hidden. Today's area gets the suffix 亩 and the total gets 万亩, so "12" shows as "12亩"; plan
     * and percentage are shown exactly as passed.
     */
    public void setData(Activity activity, String departmentId, String factoryId, String today_recovery_area, String total_recovery_area,
                        String plan_recovery_area, String percentage_complete) throws Exception {
        this.activity = activity;
        this.departMentId = departmentId;
        this.factoryId = factoryId;
        iv_triangle.setImageResource(R.drawable.app_triangle_down_d);
        lly_child.setVisibility(GONE);
        expand = false;
        tv_today_recovery_area.setText(today_recovery_area + "亩");
        tv_total_recovery_area.setText(total_recovery_area + "万亩");
        tv_plan_recovery_area.setText(plan_recovery_area);
        tv_percentage_complete.setText(percentage_complete);
    }

    /**
     * Rebuilds lly_child from the response. Each harvester gets one inflated row with its number,
     * today's and total area, and a status image whose drawable id comes straight from getStatus.
     */
    private void getChildListData(String departmentId, String factoryId, String type) {

        Http.init().getTypeChildList(isHow,departmentId, factoryId, type, this, new HttpCallBack<TypeChildBean>() {
            @Override
            public void onSuccess(final TypeChildBean bean) {
                super.onSuccess(bean);
                // Clearing first keeps repeated taps from stacking duplicate rows; an empty
                // harvester list leaves the container empty.
                lly_child.removeAllViews();
                for (int i = 0; i < bean.getHarvesterList().size(); i++) {
                    View view = View.inflate(mContext, R.layout.item_operation_type_child, null);
                    ImageView iv_status = (ImageView) view.findViewById(R.id.iv_status);
                    TextView tv_machine_name = (TextView) view.findViewById(R.id.tv_machine_name);
                    TextView tv_today_recovery_area = (TextView) view.findViewById(R.id.tv_today_recovery_area);
                    TextView tv_accumulative_recovery_area = (TextView) view.findViewById(R.id.tv_accumulative_recovery_area);
                    tv_machine_name.setText(bean.getHarvesterList().get(i).getHarvesterNum());
                    tv_today_recovery_area.setText(bean.getHarvesterList().get(i).getTodayRecoveryArea() + "");
                    tv_accumulative_recovery_area.setText(bean.getHarvesterList().get(i).getRecoveryTotal() + "");
                    iv_status.setImageResource(bean.getHarvesterList().get(i).getStatus());
                    // Captured per iteration so that each row's listener opens its own machine.
                    final String machineId = bean.getHarvesterList().get(i).getId() + "";
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // mContext must be an Activity, or this cast throws when a row is
                            // tapped.
                            ActivityUtil.init().goOperationRecordActivity(isHow, machineId, (Activity) mContext);
                        }
                    });
                    lly_child.addView(view);
                }

            }
        });
    }

}
