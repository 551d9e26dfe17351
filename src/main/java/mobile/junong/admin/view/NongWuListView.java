/*
 * Stacks one row view per field task vertically and rebuilds the whole list on each show call.
 * Each row comes from ItemNongWu.get, which receives the task, its index, the list size and the
 * status. Every row is added at full width with a fixed height.
 */
package mobile.junong.admin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import mobile.junong.admin.item.ItemNongWu;
import mobile.junong.admin.module.FieldTask;

public class NongWuListView extends LinearLayout{

    public NongWuListView(Context context) {
        super(context);
        init();
    }

    public NongWuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NongWuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        removeAllViews();
        setOrientation(LinearLayout.VERTICAL);
    }

    public  void show(List<FieldTask> list, int status){
        // Clearing first means repeated calls replace the rows instead of appending, and a null or
        // empty list leaves the view empty.
        init();
        if(list!=null && list.size()>0) {
            // 48 dp is converted to pixels; at density 2.0 that is 96 px, and the cast drops any
            // fraction.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)(48*getResources().getDisplayMetrics().density));
            for (int i=0;i<list.size();i++){
                View v = ItemNongWu.get(getContext(),list.get(i),i,list.size(),status);
                addView(v,params);
            }
        }

    }

}
