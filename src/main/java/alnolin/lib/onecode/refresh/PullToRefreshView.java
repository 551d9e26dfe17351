package alnolin.lib.onecode.refresh;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import mobile.junong.admin.R;

/**
 * Pull-to-refresh container (a SwipeRefreshLayout). Pulling down when the content is at its top
 * starts a refresh and calls {@link OnRefreshListener#onRefresh()}; the owner ends it with
 * setRefreshing(false). Like SwipeRefreshLayout it shows one child, the content.
 */
public class PullToRefreshView extends SwipeRefreshLayout {

    /**
     * Values given to {@link OnRefreshListener#onRefreshStauts(int)}.
     */
    private static final int STATUS_DONE = 0;
    private static final int STATUS_REFRESHING = 1;

    public interface OnRefreshListener {
        /**
         * The user pulled to refresh.
         */
        void onRefresh();

        /**
         * The refresh state changed: 1 refreshing, 0 done.
         */
        void onRefreshStauts(int stauts);
    }

    private OnRefreshListener listener;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(ContextCompat.getColor(context, R.color.onecode_main_color));
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        this.listener = listener;
        super.setOnRefreshListener(listener == null ? null : new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefreshStauts(STATUS_REFRESHING);
                listener.onRefresh();
            }
        });
    }

    /**
     * Shows or hides the spinner without calling onRefresh; the listener is told of a change.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        boolean changed = refreshing != isRefreshing();
        super.setRefreshing(refreshing);
        if (changed && listener != null) {
            listener.onRefreshStauts(refreshing ? STATUS_REFRESHING : STATUS_DONE);
        }
    }

    /**
     * The pull starts only when no visible scrollable view inside can still scroll up, so a list
     * nested in other layouts scrolls back first.
     */
    @Override
    public boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            if (canScrollUp(getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScrollUp(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
