package mobile.junong.admin.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid layout manager whose RecyclerView, given wrap_content, measures every row and takes
 * their whole height, so a grid of thumbnails shows completely inside a list item or a
 * scrolling page.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
