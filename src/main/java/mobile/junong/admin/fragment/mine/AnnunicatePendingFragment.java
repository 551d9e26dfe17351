/*
 * Shows two paged notice lists on one screen: a pending list for reviewers and a sent list for
 * senders, chosen by the isReviewer and isSender flags in the app's shared preferences. Each list
 * runs the same cycle. A pull-to-refresh or load-more event calls loadData or loadData2, which
 * works out the page, sets the loading flag and requests the page through Http. Every callback,
 * success or error, ends in onDataSuccess or onDataSuccess2, which clears the flag, stops the
 * refresh indicators and appends rows to the list behind the adapter. LOAD_COUNT, REAL_DATA_COUNT,
 * hasMore and isRealDataCount are shared by both lists; page numbers, loading and clear flags,
 * lists and adapters are kept per list.
 */
package mobile.junong.admin.fragment.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.refresh.PullToRefreshView;
import alnolin.lib.onecode.refresh.RefreshRecyclerView;
import alnolin.lib.onecode.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.adapter.mine.AnnunicatePendingAdapter;
import mobile.junong.admin.adapter.mine.AnnunicateSentAdapter;
import mobile.junong.admin.item.mine.ItemAnnunciatePending;
import mobile.junong.admin.module.mine.AnnunicatePendingBean;
import mobile.junong.admin.module.mine.AnnunicateSentBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

/**
 * 待审批和已发送列表
 */
public class AnnunicatePendingFragment extends BaseFragment {

    private static final String TAG = "AnnunicatePendingFragme";

    @Bind(R.id.refresh_view_layout1)
    PullToRefreshView pulltoRefreshView_1;
    @Bind(R.id.recycler_view1)
    RefreshRecyclerView recycler_view_1;
    @Bind(R.id.refresh_view_layout2)
    PullToRefreshView pulltoRefreshView_2;
    @Bind(R.id.rectcler_view2)
    RefreshRecyclerView recycler_view_2;
    @Bind(R.id.tv_pending)
    TextView tv_pending;
    @Bind(R.id.tv_sent)
    TextView tv_sent;
    /**
     * Page size sent with every request, and the threshold for hasMore: a page that returns at
     * least this many rows is taken to have more after it.
     */
    public int LOAD_COUNT = 10;
    public int nowPage, nowPage2;
    /**
     * Row count used to compute the next page. Both loaders and both result handlers overwrite it,
     * so it holds the size of whichever list was touched last.
     */
    public int REAL_DATA_COUNT = 0;
    public boolean hasMore = true;
    /**
     * isclearList belongs to the first list and isclearList2 to the second.
     */
    public boolean isclearList = false, isLoading = false, isLoading2 = false, isRealDataCount = false;
    private boolean isclearList2 = false;

    /**
     * No-op callback registered in onDestroyView in place of the reload callback, so item events
     * after the view is gone start no reload here.
     */
    private static final ItemAnnunciatePending.OnEventHappen NO_EVENT = new ItemAnnunciatePending.OnEventHappen() {
        @Override
        public void callback() {
        }
    };

    /**
     * Backing list for the pending adapter. It is created lazily in onDataSuccess and handed to
     * the adapter through setList on each append.
     */
    private List<AnnunicatePendingBean.PendingNoticeBean> pendingList;
    private AnnunicatePendingAdapter PendingAdapter;

    private List<AnnunicateSentBean.SendingNoticeBean> sentList;
    private AnnunicateSentAdapter SentAdapter;

    private boolean isReviewer, isSender;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_annunicate_pending;
    }

    @Override
    public void initView() {

        // Both flags default to false, so a user with neither flag sees no list and no header
        // text.
        isReviewer = App.getInstance().getSP().getBoolean("isReviewer",false);
        isSender = App.getInstance().getSP().getBoolean("isSender",false);
        Log.d(TAG, "initData: isReviewer  " + isReviewer + "  isSender  " + isSender);

        // Senders see tv_sent and the second refresh layout (sent list). Reviewers see tv_pending
        // and the first (pending list).
        if (isSender){
            tv_sent.setVisibility(View.VISIBLE);
            pulltoRefreshView_2.setVisibility(View.VISIBLE);
        } else {
            tv_sent.setVisibility(View.GONE);
            pulltoRefreshView_2.setVisibility(View.GONE);
        }

        if (isReviewer){
            tv_pending.setVisibility(View.VISIBLE);
            pulltoRefreshView_1.setVisibility(View.VISIBLE);
        } else {
            tv_pending.setVisibility(View.GONE);
            pulltoRefreshView_1.setVisibility(View.GONE);
        }

        if (pulltoRefreshView_1 != null) {
            pulltoRefreshView_1.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull refresh restarts the pending list from page 1 and marks hasMore true
                    // until the response says otherwise.
                    hasMore = true;
                    loadData(false);
                }

                @Override
                public void onRefreshStauts(int statu) {
                }
            });
        }
        if (pulltoRefreshView_2 != null) {
            pulltoRefreshView_2.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    hasMore = true;
                    loadData2(false);
                }

                @Override
                public void onRefreshStauts(int statu) {
                }
            });
        }
        if (recycler_view_1 != null) {
            recycler_view_1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recycler_view_1.setLoadingListener(new RefreshRecyclerView.LoadingListener() {
                @Override
                public void onLoadMore() {
                    // Load-more asks for the page after the rows already held; loadData does the
                    // page arithmetic.
                    loadData(true);
                }
            });
            // The adapter is created once per fragment instance and attached only at creation, so
            // a repeated initView keeps the existing adapter.
            if (PendingAdapter == null) {
                PendingAdapter = new AnnunicatePendingAdapter(getActivity());
                recycler_view_1.setAdapter(PendingAdapter);
            }
        }
        if (recycler_view_2 != null) {
            recycler_view_2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recycler_view_2.setLoadingListener(new RefreshRecyclerView.LoadingListener() {
                @Override
                public void onLoadMore() {
                    loadData2(true);
                }
            });
            if (SentAdapter == null) {
                SentAdapter = new AnnunicateSentAdapter(getActivity());
                recycler_view_2.setAdapter(SentAdapter);
            }
        }
        // Item events reload the pending list from page 1. The callback is registered through a
        // static method on ItemAnnunciatePending and swapped for NO_EVENT in onDestroyView.
        ItemAnnunciatePending.setOnEventHappen(new ItemAnnunciatePending.OnEventHappen() {
            @Override
            public void callback() {
                loadData(false);
            }
        });
        // Both lists are requested even when the role flags have hidden their views.
        loadData(false);
        loadData2(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both lists from page 1 on every resume. If a request is still running, loadData
        // takes its in-flight branch instead.
        loadData(false);
        loadData2(false);
    }

    @Override
    public void onDestroyView() {
        // Registered before the base teardown, so the callback held by ItemAnnunciatePending no
        // longer points at this fragment once its view is gone.
        ItemAnnunciatePending.setOnEventHappen(NO_EVENT);
        super.onDestroyView();
    }

    @OnClick({R.id.tv_pending, R.id.tv_sent})
    public void OnClick(View v) {
        // Each header text toggles its own list. isShown is false for a list that is GONE, so
        // tapping shows it, and tapping a visible list hides it.
        switch (v.getId()) {
            case R.id.tv_pending:
                if (pulltoRefreshView_1.isShown()) {
                    pulltoRefreshView_1.setVisibility(View.GONE);
                } else {
                    pulltoRefreshView_1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_sent:
                if (pulltoRefreshView_2.isShown()) {
                    pulltoRefreshView_2.setVisibility(View.GONE);
                } else {
                    pulltoRefreshView_2.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Updates both the recycler's own refresh state and the pull layout's spinner for the pending
     * list; the null checks keep it usable after the views are released.
     */
    public void setRefreshing(boolean isRefreshing) {
        if (recycler_view_1 != null)
            recycler_view_1.setRefreshState(isRefreshing);
        if (pulltoRefreshView_1 != null)
            pulltoRefreshView_1.setRefreshing(isRefreshing);
    }

    public void setRefreshing2(boolean isRefreshing) {
        if (recycler_view_2 != null)
            recycler_view_2.setRefreshState(isRefreshing);
        if (pulltoRefreshView_2 != null)
            pulltoRefreshView_2.setRefreshing(isRefreshing);
    }

    /**
     * Requests one page of the pending list. isMore true appends the next page; false reloads from
     * page 1 and marks the list for clearing when the result arrives.
     */
    public void loadData(boolean isMore) {
        // While a request is running, a second call starts no new one. It runs onDataSuccess with
        // no rows, which clears isLoading and stops the spinner; hasMore is true only if at least
        // LOAD_COUNT rows are already held.
        if (isLoading) {
            onDataSuccess(null, pendingList == null || pendingList.size() < LOAD_COUNT ? false : true);
        } else {
            if (recycler_view_1 != null)
                recycler_view_1.setRefreshState(true);
            // Recorded now and read by onDataSuccess, which clears the old rows only for a fresh
            // load.
            isclearList = !isMore;
            isLoading = true;
            if (!isRealDataCount)
                REAL_DATA_COUNT = (pendingList != null) ? pendingList.size() : 0;
            if (isMore) {
                // Worked example with LOAD_COUNT 10: 20 rows held gives 20/10 = 2 with no
                // remainder, plus 1, so page 3. 25 rows gives 2, plus 1 for the remainder, plus 1,
                // so page 4. 0 rows gives page 1.
                nowPage = (REAL_DATA_COUNT / LOAD_COUNT);
                if (((REAL_DATA_COUNT % LOAD_COUNT) != 0))
                    nowPage++;
                nowPage++;
            } else {
                nowPage = 1;
            }
            getPendingList();
        }
    }

    /**
     * Same cycle as loadData for the sent list, using nowPage2, isLoading2 and isclearList2
     * together with the shared REAL_DATA_COUNT and hasMore.
     */
    public void loadData2(boolean isMore) {
        if (isLoading2) {
            onDataSuccess2(null, sentList == null || sentList.size() < LOAD_COUNT ? false : true);
        } else {
            if (recycler_view_2 != null)
                recycler_view_2.setRefreshState(true);
            isclearList2 = !isMore;
            isLoading2 = true;
            if (!isRealDataCount)
                REAL_DATA_COUNT = (sentList != null) ? sentList.size() : 0;
            if (isMore) {
                nowPage2 = (REAL_DATA_COUNT / LOAD_COUNT);
                if (((REAL_DATA_COUNT % LOAD_COUNT) != 0))
                    nowPage2++;
                nowPage2++;
            } else {
                nowPage2 = 1;
            }
            getSentList();
        }
    }

    /**
     * Sends nowPage and LOAD_COUNT as strings. Each of the three overridden callbacks ends in
     * onDataSuccess, which releases isLoading.
     */
    private void getPendingList() {
        Http.init().getAnnunicatePendingList(nowPage + "", LOAD_COUNT + "", this, new HttpCallBack<AnnunicatePendingBean>() {
            @Override
            public void onSuccess(AnnunicatePendingBean bean) {
                super.onSuccess(bean);
                // hasMore is true when the page came back full: with LOAD_COUNT 10, 10 rows means
                // more may follow, while 7 rows or a null page means the end.
                onDataSuccess(
                        bean.getPendingNotice(), bean.getPendingNotice() != null && bean.getPendingNotice().size() >= LOAD_COUNT
                );
            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
                // On failure no rows are added, and hasMore is judged from the rows already held.
                onDataSuccess(null, pendingList != null && pendingList.size() >= LOAD_COUNT);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                onDataSuccess(null, pendingList != null && pendingList.size() >= LOAD_COUNT);
            }
        });
    }

    /**
     * Mirror of getPendingList for the sent list, reporting through onDataSuccess2.
     */
    private void getSentList() {
        Http.init().getSentAnnunicateList(nowPage2 + "", LOAD_COUNT + "", this, new HttpCallBack<AnnunicateSentBean>() {
            @Override
            public void onSuccess(AnnunicateSentBean bean) {
                super.onSuccess(bean);
                onDataSuccess2(
                        bean.getSendingNotice(), bean.getSendingNotice() != null && bean.getSendingNotice().size() >= LOAD_COUNT
                );
            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
                onDataSuccess2(null, sentList != null && sentList.size() >= LOAD_COUNT);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                onDataSuccess2(null, sentList != null && sentList.size() >= LOAD_COUNT);
            }
        });
    }

    /**
     * Returns false, so the second argument to loadMoreComplete is false whatever the list size.
     */
    public boolean canShowNoMore() {
        return false;
    }

    /**
     * Applies one page result to the pending list. It releases isLoading and stores hasMore. It
     * clears the old rows first when a fresh load set isclearList, then stops the refresh
     * indicators. Finally it appends the new rows and notifies the adapter of just the inserted
     * range.
     */
    public void onDataSuccess(List<AnnunicatePendingBean.PendingNoticeBean> list, boolean hasMore) {
        isLoading = false;
        if (pendingList == null) {
            pendingList = new ArrayList<>();
        }
        this.hasMore = hasMore;
        // Clearing here rather than in loadData keeps the old rows on screen until the reply
        // arrives. When a fresh load fails, the rows are still cleared and nothing is appended.
        if (isclearList) {
            pendingList.clear();
            if (PendingAdapter != null)
                PendingAdapter.notifyDataSetChanged();
        }
        setRefreshing(false);
        if (recycler_view_1 != null)
            recycler_view_1.loadMoreComplete(this.hasMore, canShowNoMore() && pendingList.size() > 8);
        if (list != null && list.size() > 0) {
            // start is the size before appending, e.g. 10 rows held plus 10 new notifies positions
            // 10 to 19.
            int start = pendingList.size();
            pendingList.addAll(list);
            PendingAdapter.setList(pendingList);
            if (PendingAdapter != null) {
                PendingAdapter.notifyItemRangeInserted(start, list.size());
            } else {
                PendingAdapter = new AnnunicatePendingAdapter(getActivity());
                recycler_view_1.setAdapter(PendingAdapter);
            }
        }
        // Dismisses any dialog shown through UiUtil, then records the new row count for the next
        // page computation.
        UiUtil.init().cancelDialog();
        REAL_DATA_COUNT = pendingList != null ? pendingList.size() : 0;
    }

    /**
     * Same steps as onDataSuccess for the sent list and its adapter, using isLoading2 and
     * isclearList2. It also overwrites the shared hasMore and REAL_DATA_COUNT with the sent list's
     * values.
     */
    public void onDataSuccess2(List<AnnunicateSentBean.SendingNoticeBean> list, boolean hasMore) {
        isLoading2 = false;
        if (sentList == null) {
            sentList = new ArrayList<>();
        }
        this.hasMore = hasMore;
        if (isclearList2) {
            sentList.clear();
            if (SentAdapter != null)
                SentAdapter.notifyDataSetChanged();
        }
        setRefreshing2(false);
        if (recycler_view_2 != null)
            recycler_view_2.loadMoreComplete(this.hasMore, canShowNoMore() && sentList.size() > 8);
        if (list != null && list.size() > 0) {
            int start = sentList.size();
            sentList.addAll(list);
            SentAdapter.setList(sentList);
            if (SentAdapter != null) {
                SentAdapter.notifyItemRangeInserted(start, list.size());
            } else {
                SentAdapter = new AnnunicateSentAdapter(getActivity());
                recycler_view_2.setAdapter(SentAdapter);
            }
        }
        UiUtil.init().cancelDialog();
        REAL_DATA_COUNT = sentList != null ? sentList.size() : 0;
    }

}
