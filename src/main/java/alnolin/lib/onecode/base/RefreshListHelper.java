package alnolin.lib.onecode.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import alnolin.lib.onecode.refresh.PullToRefreshView;
import alnolin.lib.onecode.refresh.RefreshRecyclerView;

/**
 * The paged list that RefreshBaseActivity and RefreshBaseFragment share: the adapter over the host's rows, the pull
 * and scroll listeners, and the paging of each load (described in RefreshBaseActivity). The host keeps what its
 * subclasses and binder use (list, nowPage, LOAD_COUNT, the two views) and hands them over through the abstract
 * methods, read anew on each use.
 */
abstract class RefreshListHelper<T> {

    private RefreshAdapter adapter;
    private boolean loadMore;
    private int loadStart;
    private int requestPage = 1;

    abstract List<T> rows();

    abstract int nowPage();

    abstract void nowPage(int page);

    abstract int loadCount();

    abstract PullToRefreshView refreshViewLayout();

    abstract RefreshRecyclerView refreshView();

    abstract RecyclerView.LayoutManager layoutManager();

    abstract BaseViewHolder<T> newHolder(int viewType);

    abstract void bindHolder(BaseViewHolder<T> holder, int position);

    abstract void loadData(boolean getMore, boolean isUser);

    abstract void showSystemStatus(SYSTEN_STATUS status);

    /**
     * Gives the list view its adapter and listeners once it is bound; again after forget() (a new view).
     */
    void setUp() {
        RefreshRecyclerView refreshView = refreshView();
        if (adapter != null || refreshView == null) {
            return;
        }
        adapter = new RefreshAdapter();
        refreshView.setLayoutManager(layoutManager());
        refreshView.setAdapter(adapter);
        refreshView.setLoadingListener(new RefreshRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                loadData(true, true);
            }
        });
        if (refreshViewLayout() != null) {
            refreshViewLayout().setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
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

    /**
     * Drops the adapter of a view that is gone, so that setUp() gives the next view its own.
     */
    void forget() {
        adapter = null;
    }

    /**
     * The paging of RefreshBaseActivity.loadData.
     */
    void start(boolean getMore, boolean isUser) {
        loadMore = getMore;
        if (getMore) {
            loadStart = rows().size();
            nowPage(nowPage() + 1);
        } else {
            loadStart = 0;
            nowPage(1);
        }
        requestPage = nowPage();
        if (!getMore) {
            if (refreshView() != null) {
                refreshView().setRefreshState(true);
            }
            if (!isUser) {
                if (rows().isEmpty()) {
                    showSystemStatus(SYSTEN_STATUS.LOADING);
                } else if (refreshViewLayout() != null) {
                    refreshViewLayout().setRefreshing(true);
                }
            }
        }
    }

    /**
     * RefreshBaseActivity.onDataSuccess(data, status, whole).
     */
    void onDataSuccess(List<T> data, SYSTEN_STATUS status, boolean whole) {
        List<T> list = rows();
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
            nowPage(Math.max(1, requestPage - 1));
        }
        refreshAdapter(-1, 0);
        if (refreshViewLayout() != null) {
            refreshViewLayout().setRefreshing(false);
        }
        if (refreshView() != null) {
            refreshView().setRefreshState(false);
            // A failed load more (null page) may be tried again by scrolling.
            boolean hasMore = !whole && (page == null ? loadMore : page.size() >= loadCount());
            refreshView().loadMoreComplete(hasMore, !whole && !hasMore && list.size() >= loadCount());
        }
        showSystemStatus(list.isEmpty() ? status : SYSTEN_STATUS.HIDE);
    }

    /**
     * RefreshBaseActivity.refreshAdapter(start, count).
     */
    void refreshAdapter(int start, int count) {
        if (adapter == null) {
            return;
        }
        if (start < 0 || count <= 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeChanged(start, count);
        }
    }

    private class RefreshAdapter extends RecyclerView.Adapter<BaseViewHolder<T>> {
        @Override
        public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
            return newHolder(viewType);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
            bindHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return rows().size();
        }
    }
}
