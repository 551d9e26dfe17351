/*
 * Shows a paged list of orders for one status, taken from the fragment's "status" argument.
 * initView sets both backgrounds to main_bg and loads the first page if the list is empty; an
 * EVENT_REFRESH post reloads it. loadData sends status with the inherited page number and size.
 * Fresh replies are shown with the NULL_DATA status and cached ones with NET_ERROR.
 */
package mobile.junong.admin.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.item.ItemOrder;
import mobile.junong.admin.module.Order;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

import org.simple.eventbus.Subscriber;

/**
 * 订单
 */
public class OrderFragment extends RefreshBaseFragment<Order> {
    /**
     * Null when the fragment has no arguments or no "status" key; it is sent to orderList as is.
     */
    private String status;

    public static final String EVENT_REFRESH = "event.order.list.refresh";
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(getActivity());
    }

    @Override
    public void initView() {
        int c = ContextCompat.getColor(getActivity(), R.color.main_bg);
        getRefreshViewLayout().setBackgroundColor(c);
        getRefreshView().setBackgroundColor(c);
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
        if (list == null || list.size() <= 0) {
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false, false);
                }
            });
        }
    }

    /**
     * Any posted String triggers the same reload as initView, with getMore false.
     */
    @Subscriber(tag = EVENT_REFRESH)
    public void eventRefresh(String event) {
        loadData(false, false);
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        Http.init().orderList(status, nowPage, LOAD_COUNT, this, new HttpCallBack<List<Order>>() {
            @Override
            public void onSuccess(List<Order> data) {
                super.onSuccess(data);
                onDataSuccess(data, SYSTEN_STATUS.NULL_DATA);
            }

            @Override
            public void onCache(List<Order> data) {
                super.onCache(data);
                // Cached orders are still shown, but tagged NET_ERROR instead of the NULL_DATA
                // used for fresh data.
                onDataSuccess(data, SYSTEN_STATUS.NET_ERROR);
            }
        });
    }
    @Override
    protected BaseViewHolder<Order> getItem(int viewType) {
        return new ItemOrder(getActivity(), this);
    }

    public String getPageName() {
        return this.getClass().getSimpleName();
    }
}
