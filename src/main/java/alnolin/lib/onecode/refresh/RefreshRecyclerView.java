/*
 * The caller's adapter is wrapped in a WrapAdapter whose positions run headers first, then the
 * caller's rows, then one footer slot that is always counted even while its text is hidden. A data
 * observer registered on the inner adapter shifts each change notice by the header count, so the
 * outer list stays in step. Load-more state is held in three flags (refreshing, loadingMore,
 * hasMore): checkLoadMore reads them each time scrolling stops, and loadMoreComplete clears
 * loadingMore. For grid layouts a span lookup, and for staggered grids full-span layout params,
 * give headers and the footer a whole row.
 */
package alnolin.lib.onecode.refresh;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with header views above the rows and a load-more footer below them. The adapter
 * given to setAdapter is wrapped; its positions and change notices stay its own (row 0 is its
 * first row, whatever the number of headers).
 * <p>
 * Load more: when the list comes to rest with its last row in view, more rows may exist, no
 * refresh and no other load is running, the footer shows "正在加载..." and
 * {@link LoadingListener#onLoadMore()} is called. The owner ends it with
 * {@link #loadMoreComplete(boolean, boolean)}.
 */
public class RefreshRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onLoadMore();
    }

    /**
     * Header i gets type TYPE_HEADER - i (−10000, −10001, ...), so each header has its own type
     * and onCreateViewHolder can find it by index. Inner view types from −10000 down to −19999 are
     * read as headers, and −20000 is read as the footer.
     */
    private static final int TYPE_HEADER = -10000;
    private static final int TYPE_FOOTER = -20000;

    private final List<View> headers = new ArrayList<>();
    private final LinearLayout footerView;
    private final TextView footerText;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Starts true, so the first time the end is reached a load can begin.
     */
    private boolean hasMore = true;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Turns the 12 dp padding into pixels: at density 2.0 that is 24 px above and below the
        // text.
        float dp = context.getResources().getDisplayMetrics().density;
        footerView = new LinearLayout(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footerText = new TextView(context);
        footerText.setTextColor(Color.GRAY);
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footerText.setGravity(Gravity.CENTER);
        footerText.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
        // Hidden until checkLoadMore or loadMoreComplete sets its text and shows it.
        footerText.setVisibility(View.GONE);
        footerView.addView(footerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    /**
     * While refreshing, load more is not started.
     */
    public void setRefreshState(boolean refreshing) {
        // Only a flag read by checkLoadMore; it does not stop a load that is already running.
        this.refreshing = refreshing;
    }

    /**
     * Ends a load more (or a refresh's paging state).
     *
     * @param hasMore    whether another page may exist; false stops load more until true again
     * @param showNoMore when there is no more, whether the footer says "没有更多了"
     */
    public void loadMoreComplete(boolean hasMore, boolean showNoMore) {
        // Clearing this lets the next stop of scrolling start another load. If hasMore is true the
        // footer is always hidden; if it is false, no load starts until a later call passes true.
        this.loadingMore = false;
        this.hasMore = hasMore;
        if (!hasMore && showNoMore) {
            footerText.setText("没有更多了");
            footerText.setVisibility(View.VISIBLE);
        } else {
            footerText.setVisibility(View.GONE);
        }
    }

    public int getHeadersCount() {
        return headers.size();
    }

    /**
     * Adds a header above the rows, full width; a view already added is not added twice.
     */
    public void setHeaderView(View view) {
        setHeaderView(view, null);
    }

    /**
     * Adds a header with the given layout params (null: full width, wrapped height).
     */
    public void setHeaderView(View view, ViewGroup.LayoutParams params) {
        if (view == null) {
            return;
        }
        if (params != null) {
            view.setLayoutParams(params);
        } else if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // The layout params above are applied before this check, so passing an already added view
        // again still updates its params.
        if (headers.contains(view)) {
            return;
        }
        headers.add(view);
        if (wrapAdapter != null) {
            // The new header takes index size - 1, which is also its adapter position because
            // headers come first; the rows and the footer move down one.
            wrapAdapter.notifyItemInserted(headers.size() - 1);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (wrapAdapter != null) {
            // Detaches the old wrapper from its inner adapter so that adapter's later changes stop
            // reaching the list.
            wrapAdapter.release();
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        // The span lookup needs both the adapter and a GridLayoutManager, so both setters call
        // this; whichever is set second installs it.
        applyFullSpan();
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        applyFullSpan();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checked once per stop rather than during scrolling, so a fling that ends at the bottom
        // starts one load.
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        // Nothing starts without a listener or an adapter, while a load or refresh runs, or after
        // hasMore was set false.
        if (loadingListener == null || wrapAdapter == null || loadingMore || refreshing || !hasMore) {
            return;
        }
        int rows = wrapAdapter.inner.getItemCount();
        // With no rows only the footer is shown, so no load is started.
        if (rows <= 0) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        // Stays −1 for any other layout manager, so load more never starts there.
        int last = -1;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            // Passing null returns a new array with one position per span; the largest one is the
            // lowest row in view.
            int[] into = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            for (int p : into) {
                last = Math.max(last, p);
            }
        }
        // The last row sits just above the footer.
        if (last >= headers.size() + rows - 1) {
            // With 2 headers and 10 rows, the last row is at position 11 and the footer at 12, so
            // seeing position 11 or 12 starts a load. The flag is set before the listener runs, so
            // a loadMoreComplete call made inside onLoadMore is not undone afterwards.
            loadingMore = true;
            footerText.setText("正在加载...");
            footerText.setVisibility(View.VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    /**
     * Headers and the footer take a whole row in grids.
     */
    private void applyFullSpan() {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof GridLayoutManager && wrapAdapter != null) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            // Unwraps a lookup installed earlier, so repeated calls do not nest wrappers and inner
            // stays the caller's own lookup.
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup() instanceof FullSpanLookup
                    ? ((FullSpanLookup) grid.getSpanSizeLookup()).inner : grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new FullSpanLookup(grid, old));
        }
    }

    private class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
        final GridLayoutManager grid;
        final GridLayoutManager.SpanSizeLookup inner;

        FullSpanLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup inner) {
            this.grid = grid;
            this.inner = inner;
        }

        @Override
        public int getSpanSize(int position) {
            // Headers and the footer span every column.
            if (wrapAdapter == null || wrapAdapter.isDecoration(position)) {
                return grid.getSpanCount();
            }
            // The caller's lookup gets its own row index; with 3 headers, position 5 is asked as
            // row 2. Without a lookup each row takes one column.
            return inner != null ? inner.getSpanSize(position - headers.size()) : 1;
        }
    }

    /**
     * Marks holders made for headers and the footer, so attach, detach and recycle callbacks are
     * not passed to the inner adapter, which did not create them.
     */
    private static class PlainHolder extends ViewHolder {
        PlainHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Headers, then the caller's rows, then the footer.
     */
    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full reset also rebinds headers and the footer, because positions can no
                // longer be matched.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // With 2 headers, a change to inner row 0 is reported at position 2.
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are reported one item at a time with the same header shift: from 3 to 7
                // with 2 headers becomes 5 to 9.
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + headers.size() + i, toPosition + headers.size() + i);
                }
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // Forwarding starts here and lasts until release() is called.
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        boolean isDecoration(int position) {
            return position < headers.size() || position >= headers.size() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            // The +1 is the footer, so the count is at least 1 even with no headers and no rows.
            return headers.size() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return TYPE_HEADER - position;
            }
            int row = position - headers.size();
            if (row >= inner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(row);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // The footer is a single view shared by every holder of its type, and a view can
                // have only one parent, so it is taken out of any earlier parent first.
                detach(footerView);
                return new PlainHolder(footerView);
            }
            if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER) {
                // Reverses the type given by getItemViewType: type −10001 gives header index 1.
                View header = headers.get(TYPE_HEADER - viewType);
                detach(header);
                return new PlainHolder(header);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header and footer views are fixed, so nothing is bound for them and the inner
            // adapter only ever sees its own row indexes.
            if (!isDecoration(position)) {
                inner.onBindViewHolder(holder, position - headers.size());
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!isDecoration(position)) {
                inner.onBindViewHolder(holder, position - headers.size(), payloads);
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (holder instanceof PlainHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                // In a staggered grid a header or footer is made full width once it is attached
                // and its layout params are known.
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof PlainHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof PlainHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        private void detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }
}
