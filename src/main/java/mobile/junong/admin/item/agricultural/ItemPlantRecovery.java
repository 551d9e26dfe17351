/*
 * A collapsible block made of a header row and a child container. init inflates
 * item_plantrecovery, adds it full width to this LinearLayout, and makes a header tap show or hide
 * the child container while swapping the triangle icon to match. setdata appends four child rows
 * from item_plantrecovery_child to that container. Nothing is removed first, so each call adds
 * four more.
 */
package mobile.junong.admin.item.agricultural;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobile.junong.admin.R;

public class ItemPlantRecovery extends LinearLayout {

    Context context;
    private TextView tv_item_pr_date,tv_type,tv_recovery;
    private LinearLayout lin_item_pr_child,lin_item_pr;
    private ImageView img_up;

    public ItemPlantRecovery(Context context) {
        super(context);
        this.context = context;
        // Every constructor stores the context before init, because init inflates with it.
        init();
    }

    public ItemPlantRecovery(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    public ItemPlantRecovery(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public ItemPlantRecovery(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }

    private void init() {
        View inflate = View.inflate(context, R.layout.item_plantrecovery, null);
        tv_item_pr_date = (TextView) inflate.findViewById(R.id.tv_item_pr_date);
        img_up = (ImageView) inflate.findViewById(R.id.img_up);
        lin_item_pr_child = (LinearLayout) inflate.findViewById(R.id.lin_item_pr_child);
        lin_item_pr = (LinearLayout) inflate.findViewById(R.id.lin_item_pr);
        lin_item_pr.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the container's current visibility instead of keeping a flag.
                // The starting state therefore comes from the layout file.
                if(lin_item_pr_child.getVisibility()==VISIBLE){
                    lin_item_pr_child.setVisibility(GONE);
                    img_up.setImageDrawable(getResources().getDrawable(R.drawable.app_triangle_down_d));
                }else{
                    lin_item_pr_child.setVisibility(VISIBLE);
                    img_up.setImageDrawable(getResources().getDrawable(R.drawable.app_triangle_up_d));
                }

            }
        });
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(inflate);
    }
    public void setdata(){
        // The row count is fixed at four. tv_type and tv_recovery are overwritten on each pass and
        // end up holding the last row's views.
        for(int i=0;i<4;i++) {
            View inflate1 = View.inflate(context, R.layout.item_plantrecovery_child, null);
            tv_type = (TextView) inflate1.findViewById(R.id.type_pr);
            tv_recovery = (TextView) inflate1.findViewById(R.id.child_pr_recovery);
            lin_item_pr_child.addView(inflate1);
        }
    }

}
