/*
 * Shows a paged list of sellers laid out as a vertical list, with each row built by ItemSeller.
 * Each page is fetched through Http.sellerList using the inherited nowPage and LOAD_COUNT. Both a
 * fresh response and a cached one are handed to the inherited onDataSuccess, each with its own
 * status constant, so the base class decides how each source is presented.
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

public class SellerFragment extends RefreshBaseFragment<Seller> {

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(getActivity());
    }

    @Override
    public void initView() {
        // The first load runs only when no data is held yet, so a view rebuilt over a kept list
        // does not fetch again. The load is posted to the refresh view, so it runs in a later turn
        // of the main thread rather than inside initView itself.
        if (list == null || list.size() <= 0) {
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false, false);
                }
            });
        }
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        Http.init().sellerList(nowPage, LOAD_COUNT, this, new HttpCallBack<List<Seller>>() {
            @Override
            public void onSuccess(List<Seller> data) {
                super.onSuccess(data);
                // A network result is paired with NULL_DATA, while a cached result below is paired
                // with NET_ERROR; only this status argument differs between the two paths.
                onDataSuccess(data, SYSTEN_STATUS.NULL_DATA);
            }

            @Override
            public void onCache(List<Seller> data) {
                super.onCache(data);
                onDataSuccess(data, SYSTEN_STATUS.NET_ERROR);
            }
        });
    }

    @Override
    protected BaseViewHolder<Seller> getItem(int viewType) {
        return new ItemSeller(getActivity(), this);
    }

}
