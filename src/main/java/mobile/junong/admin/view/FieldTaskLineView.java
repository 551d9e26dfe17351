/*
 * Lists field tasks as a vertical stack of 48dp rows. show clears the layout and adds one row for
 * each task from ItemFieldTask.get, which also receives the row index and the list size. A null or
 * empty list leaves the layout empty.
 */
package mobile.junong.admin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import mobile.junong.admin.item.ItemFieldTask;
import mobile.junong.admin.module.FieldTask;

public class FieldTaskLineView extends LinearLayout {
    public FieldTaskLineView(Context context) {
        super(context);
        init();
    }

    public FieldTaskLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FieldTaskLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        removeAllViews();
        setOrientation(VERTICAL);
    }

    public void show(List<FieldTask> list) {
        // Clearing first means a repeated call replaces the rows instead of adding to them.
        init();
        if (list != null && list.size() > 0) {
            int h = (int) (48 * getResources().getDisplayMetrics().density);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, h);
            for (int i = 0; i < list.size(); i++) {
                View v = ItemFieldTask.get(getContext(), list.get(i), i, list.size());
                addView(v, params);
            }
        }
    }
}
