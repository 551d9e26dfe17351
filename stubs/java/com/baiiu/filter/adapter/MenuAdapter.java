// Stand-in for DropDownMenu (com.baiiu.filter): supplies a DropDownMenu's tabs and the view each tab opens.
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    /** Space in pixels left free below the opened view, where the dimmed content shows through. */
    int getBottomMargin(int position);

    /** The view shown when tab position opens; parentContainer is the frame that will hold it. */
    View getView(int position, FrameLayout parentContainer);
}
