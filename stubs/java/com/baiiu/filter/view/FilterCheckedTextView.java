// Stand-in for DropDownMenu (com.baiiu.filter): one line of a filter list; its text turns green while it is the checked
// item.
package com.baiiu.filter.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckedTextView;

public class FilterCheckedTextView extends CheckedTextView {

    public FilterCheckedTextView(Context context) {
        this(context, null);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{0xFF2BAF2B, 0xFF4A4A4A}));
        float dp = context.getResources().getDisplayMetrics().density;
        int h = (int) (15 * dp);
        int v = (int) (12 * dp);
        setPadding(h, v, h, v);
    }
}
