// Stand-in for DropDownMenu (com.baiiu.filter): a vertical layout with a row of tabs (MenuAdapter.getMenuTitle) above the
// page content given in the layout XML; a tab click drops the adapter's view for that tab over the dimmed content, a second
// click, a click on the dimmed part or close() folds it away.
package com.baiiu.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {

    private static final int COLOR_NORMAL = 0xFF4A4A4A;
    private static final int COLOR_OPEN = 0xFF2BAF2B;

    private LinearLayout tabRow;
    private View divider;
    private FrameLayout frame;
    private View mask;
    private FrameLayout popup;

    private MenuAdapter menuAdapter;
    private final List<TextView> tabs = new ArrayList<>();
    private final SparseArray<View> menuViews = new SparseArray<>();
    private int openPosition = -1;

    public DropDownMenu(Context context) {
        super(context);
        init(context);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        tabRow.setBackgroundColor(Color.WHITE);
        addView(tabRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        divider = new View(context);
        divider.setBackgroundColor(0xFFDDDDDD);
        addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2)));

        frame = new FrameLayout(context);
        addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        frame.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popup = new FrameLayout(context);
        popup.setVisibility(GONE);
        frame.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The children written in the layout XML become the page content under the tabs. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<View> content = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != tabRow && child != divider && child != frame) content.add(child);
        }
        int index = 0;
        for (View child : content) {
            removeView(child);
            frame.addView(child, index++, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        close();
        menuAdapter = adapter;
        tabs.clear();
        tabRow.removeAllViews();
        popup.removeAllViews();
        menuViews.clear();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(6), 0, dp(6), 0);
            tab.setCompoundDrawablePadding(dp(4));
            tab.setText(adapter.getMenuTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openPosition == position) {
                        close();
                    } else {
                        open(position);
                    }
                }
            });
            tabs.add(tab);
            tabRow.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        markTabs();
    }

    public boolean hasAdapter() {
        return menuAdapter != null;
    }

    public boolean isShowing() {
        return openPosition >= 0;
    }

    /** Shows text on tab position (e.g. the choice just made). */
    public void setPositionIndicatorText(int position, String text) {
        if (position >= 0 && position < tabs.size()) tabs.get(position).setText(text);
    }

    public void close() {
        openPosition = -1;
        popup.setVisibility(GONE);
        mask.setVisibility(GONE);
        markTabs();
    }

    private void open(int position) {
        if (menuAdapter == null || position < 0 || position >= tabs.size()) return;
        View view = menuViews.get(position);
        if (view == null) {
            // A tab's view is asked of the adapter only when that tab first opens, and is then
            // kept; the library instead calls getView for every tab as soon as the adapter is set,
            // so here getView may come late, or never for a tab that is never opened.
            view = menuAdapter.getView(position, popup);
            if (view == null) return;
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            menuViews.put(position, view);
            popup.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < menuViews.size(); i++) {
            View v = menuViews.valueAt(i);
            v.setVisibility(v == view ? VISIBLE : GONE);
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) popup.getLayoutParams();
        lp.bottomMargin = Math.max(0, menuAdapter.getBottomMargin(position));
        popup.setLayoutParams(lp);
        openPosition = position;
        // The mask and the dropped view appear at once, and close hides them at once; the library
        // animates the drop and the dimming, and this stub plays no animation.
        mask.setVisibility(VISIBLE);
        popup.setVisibility(VISIBLE);
        markTabs();
    }

    private void markTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            boolean open = i == openPosition;
            TextView tab = tabs.get(i);
            tab.setTextColor(open ? COLOR_OPEN : COLOR_NORMAL);
            tab.setCompoundDrawables(null, null, arrow(open), null);
        }
    }

    /** A small triangle after the tab text: pointing down when folded, up when open. */
    private ShapeDrawable arrow(boolean up) {
        Path path = new Path();
        if (up) {
            path.moveTo(0, 6);
            path.lineTo(10, 6);
            path.lineTo(5, 0);
        } else {
            path.moveTo(0, 0);
            path.lineTo(10, 0);
            path.lineTo(5, 6);
        }
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 10, 6));
        drawable.getPaint().setColor(up ? COLOR_OPEN : 0xFF999999);
        drawable.setBounds(0, 0, dp(10), dp(6));
        return drawable;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
