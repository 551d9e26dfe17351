/*
 * A LinearLayout for recovery totals by category. init fills four category labels into listtype
 * and adds one full-width child row from item_recoverytotal_child, keeping that row's type and
 * value text views. The constructor only stores the context, and init is the part that adds the
 * row.
 */
package mobile.junong.admin.item.agricultural;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;

/**
 * 用途：回收统计类型
 */

public class ItemRecoveryTotal extends LinearLayout{
    Context context;
    private List<String> listtype;
    TextView tv_type,tv_recovery;

    public ItemRecoveryTotal(Context context) {
        super(context);
        this.context = context;
    }
    /**
     * The labels are kept in a fixed order: company first, then social, each with its two machine
     * kinds. This method writes none of them into tv_type or tv_recovery.
     */
    private void init() {
        listtype = new ArrayList<>();
        listtype.add("公司自走");
        listtype.add("公司分段");
        listtype.add("社会自走");
        listtype.add("社会分段");
        View inflate1 = View.inflate(context, R.layout.item_recoverytotal_child, null);
        tv_type = (TextView) inflate1.findViewById(R.id.type_rt);
        tv_recovery = (TextView) inflate1.findViewById(R.id.tv_rt_recovery);
        inflate1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(inflate1);
    }
    public void setdata(){

    }

}
