/*
 * Lists sellers in a vertical, paged list whose rows are drawn by ItemSeller. It reads no
 * arguments. initView posts a first load only when list is empty, and loadData asks sellerList for
 * page nowPage of LOAD_COUNT rows. Live and cached results both go to onDataSuccess. An empty live
 * result shows NULL_DATA and an empty cached one shows NET_ERROR.
 */
package mobile.junong.admin.fragment;

import android.support.v7.widget.RecyclerView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import java.util.List;

import mobile.junong.admin.item.ItemSeller;
import mobile.junong.admin.module.Seller;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

/**
 * 商家列表
 */
public class LoanHistoryFragment extends RefreshBaseFragment<Seller> {

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(getActivity());
    }

    @Override
    public void initView() {
        if (list == null || list.size() <= 0) {
            // Posting to the refresh view delays the first request until that view handles the
            // runnable.
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false, false);
                }
            });
        }
    }

    @Override
    protected BaseViewHolder<Seller> getItem(int viewType) {
        return new ItemSeller(getActivity(), this);
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        Http.init().sellerList(nowPage, LOAD_COUNT, this, new HttpCallBack<List<Seller>>() {
            @Override
            public void onSuccess(List<Seller> data) {
                super.onSuccess(data);
                onDataSuccess(data, SYSTEN_STATUS.NULL_DATA);
            }

            @Override
            public void onCache(List<Seller> data) {
                super.onCache(data);
                onDataSuccess(data, SYSTEN_STATUS.NET_ERROR);
            }
        });
    }
}
