/*
 * Builds RecyclerView layout managers for list, grid and staggered grid layouts. The short list
 * and grid overloads default to vertical without reversed layout, and the short staggered one to
 * vertical. The full versions map the vertical flag onto the matching orientation constant.
 */
package alnolin.lib.onecode.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class LayoutManagerUtil {

    public static LinearLayoutManager getList(Context context) {
        return getList(context, true, false);
    }

    /**
     * reverseLayout true lays items out from the end of the orientation axis toward its start.
     */
    public static LinearLayoutManager getList(Context context, boolean vertical, boolean reverseLayout) {
        LinearLayoutManager layoutManager;
        if (vertical) {
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, reverseLayout);
        } else {
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, reverseLayout);
        }
        return layoutManager;
    }

    public static GridLayoutManager getGrid(Context context, int spanCount) {
        return getGrid(context, spanCount, true, false);
    }

    /**
     * spanCount is passed through unchanged; it counts columns in a vertical grid and rows in a
     * horizontal one.
     */
    public static GridLayoutManager getGrid(Context context, int spanCount, boolean vertical, boolean reverseLayout) {
        GridLayoutManager layoutManager;
        if (vertical) {
            layoutManager = new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, reverseLayout);
        } else {
            layoutManager = new GridLayoutManager(context, spanCount, GridLayoutManager.HORIZONTAL, reverseLayout);
        }
        return layoutManager;
    }

    public static StaggeredGridLayoutManager getStaggeredGrid(int spanCount) {
        return getStaggeredGrid(spanCount, true);
    }

    /**
     * Unlike the other builders this needs no Context and offers no reverse flag.
     */
    public static StaggeredGridLayoutManager getStaggeredGrid(int spanCount, boolean vertical) {
        StaggeredGridLayoutManager layoutManager;
        if (vertical) {
            layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        } else {
            layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL);
        }
        return layoutManager;
    }

}
