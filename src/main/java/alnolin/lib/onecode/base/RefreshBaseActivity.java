package alnolin.lib.onecode.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import alnolin.lib.onecode.refresh.PullToRefreshView;
import alnolin.lib.onecode.refresh.RefreshRecyclerView;
import mobile.junong.admin.R;

/**
 * A titled, pull-to-refresh, paged list screen. The layout (by default
 * onecode_activity_refresh_list) holds @id/title_view, @id/refresh_view_layout (a
 * PullToRefreshView) around @id/refresh_view (a RefreshRecyclerView), and @id/system_status.
 * <p>
 * Paging: {@link #loadData(boolean, boolean)} sets {@link #nowPage} (1 on a refresh, +1 on load
 * more); subclasses call super first, request page nowPage of {@link #LOAD_COUNT} rows, and hand
 * the answer to {@link #onDataSuccess(List, SYSTEN_STATUS)}. Pulling down refreshes and
 * scrolling to the end loads more on their own.
 */
public abstract class RefreshBaseActivity<T> extends BaseActivity {
    /**
     * The rows shown; replaced on a refresh, extended on load more.
     */
    public List<T> list = new ArrayList<>();
    /**
     * The page being (or last) requested, from 1.
     */
    public int nowPage = 1;
    /**
     * Rows per page. A page with fewer rows is the last one.
     */
    public int LOAD_COUNT = 10;

    /* Bound by RefreshBaseActivity$$ViewBinder. */
    protected PullToRefreshView refreshViewLayout;
    protected RefreshRecyclerView refreshView;

    private RefreshAdapter adapter;
    private boolean loadMore;
    private int loadStart;
    private int requestPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.onecode_activity_refresh_list;
    }

    /**
     * Subclasses that override this call super first; the list is ready before either runs.
     */
    @Override
    public void initView() {
        setUpList();
    }

    @Override
    void onViewsBound() {
        super.onViewsBound();
        setUpList();
    }

    private void setUpList() {
        if (adapter != null || refreshView == null) {
            return;
        }
        adapter = new RefreshAdapter();
        refreshView.setLayoutManager(getLayoutManager());
        refreshView.setAdapter(adapter);
        refreshView.setLoadingListener(new RefreshRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                loadData(true, true);
            }
        });
        if (refreshViewLayout != null) {
            refreshViewLayout.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData(false, true);
                }

                @Override
                public void onRefreshStauts(int stauts) {
                }
            });
        }
    }

    public abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * A new row holder for viewType.
     */
    protected abstract BaseViewHolder<T> getItem(int viewType);

    /**
     * Shows row position in holder; by default holder.initView(list.get(position), position).
     */
    protected void initHolder(BaseViewHolder<T> holder, int position) {
        holder.initView(list.get(position), position);
    }

    public RefreshRecyclerView getRefreshView() {
        return refreshView;
    }

    public PullToRefreshView getRefreshViewLayout() {
        return refreshViewLayout;
    }

    /**
     * Starts a load: getMore false is a refresh from page 1, true asks for the next page. isUser
     * tells whether the user's pull or scroll started it (its spinner already shows); otherwise
     * the loading state is shown here.
     */
    public void loadData(boolean getMore, boolean isUser) {
        loadMore = getMore;
        if (getMore) {
            loadStart = list.size();
            nowPage++;
        } else {
            loadStart = 0;
            nowPage = 1;
        }
        requestPage = nowPage;
        if (!getMore) {
            if (refreshView != null) {
                refreshView.setRefreshState(true);
            }
            if (!isUser) {
                if (list.isEmpty()) {
                    showSystemStatus(SYSTEN_STATUS.LOADING);
                } else if (refreshViewLayout != null) {
                    refreshViewLayout.setRefreshing(true);
                }
            }
        }
    }

    /**
     * A page has arrived (or failed: data null). Same as onDataSuccess(data, status, false).
     */
    public void onDataSuccess(List<T> data, SYSTEN_STATUS status) {
        onDataSuccess(data, status, false);
    }

    /**
     * A page has arrived: a refresh replaces the rows, load more appends them (a second answer to
     * the same request, such as cache then network, replaces the first). Ends the refresh and
     * load-more states. When no rows are left, status is shown (NULL_DATA, NET_ERROR, API_ERROR
     * or HIDE); otherwise the status is hidden.
     *
     * @param data        the page's rows; null when the request failed
     * @param whole       true for a list that came whole, which never loads more; when false, more
     *                    is asked for only after a full page (LOAD_COUNT rows)
     */
    public void onDataSuccess(List<T> data, SYSTEN_STATUS status, boolean whole) {
        List<T> page = data == list && data != null ? new ArrayList<T>(data) : data;
        if (loadMore) {
            while (list.size() > loadStart) {
                list.remove(list.size() - 1);
            }
        } else {
            list.clear();
        }
        boolean got = page != null && !page.isEmpty();
        if (got) {
            list.addAll(page);
        }
        if (loadMore && !got) {
            // The page brought nothing; the next load more asks for it again.
            nowPage = Math.max(1, requestPage - 1);
        }
        refreshAdapter(-1, 0);
        if (refreshViewLayout != null) {
            refreshViewLayout.setRefreshing(false);
        }
        if (refreshView != null) {
            refreshView.setRefreshState(false);
            // A failed load more (null page) may be tried again by scrolling.
            boolean hasMore = !whole && (page == null ? loadMore : page.size() >= LOAD_COUNT);
            refreshView.loadMoreComplete(hasMore, !whole && !hasMore && list.size() >= LOAD_COUNT);
        }
        showSystemStatus(list.isEmpty() ? status : SYSTEN_STATUS.HIDE);
    }

    /**
     * Redraws rows: count rows from start, or all of them when start is negative or count is not
     * positive.
     */
    public void refreshAdapter(int start, int count) {
        if (adapter == null) {
            return;
        }
        if (start < 0 || count <= 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeChanged(start, count);
        }
    }

    /**
     * A tap on the status icon loads the list again.
     */
    @Override
    protected void reLoad(SYSTEN_STATUS status) {
        loadData(false, false);
    }

    private class RefreshAdapter extends RecyclerView.Adapter<BaseViewHolder<T>> {
        @Override
        public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
            return getItem(viewType);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
            initHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
