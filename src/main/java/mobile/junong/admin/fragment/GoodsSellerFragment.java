/*
 * Lists one seller's goods in a two-column grid, page by page. initView reads sellerId and classId
 * from the arguments and posts a first load when no items are held. loadData sends both ids with
 * the base fragment's nowPage and LOAD_COUNT. Live and cached results both go to onDataSuccess,
 * which shows NULL_DATA when a live result is empty and API_ERROR when a cached one is empty.
 */
package mobile.junong.admin.fragment;

import android.support.v7.widget.RecyclerView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import java.util.List;

import mobile.junong.admin.item.ItemGoods;
import mobile.junong.admin.module.Goods;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

/**
 * 商家商品列表
 */
public class GoodsSellerFragment extends RefreshBaseFragment<Goods> {

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getGrid(getActivity(), 2);
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            sellerId = getArguments().getString("sellerId");
            classId = getArguments().getString("classId");
        }
        // Skips the automatic load when rows are already present.
        if (list == null || list.size() <= 0) {
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false, false);
                }
            });
        }
    }

    private String classId;
    private String sellerId;

    @Override
    protected BaseViewHolder<Goods> getItem(int viewType) {
        return new ItemGoods(getActivity(), this);
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        // Paging comes from the base fragment's nowPage and LOAD_COUNT, after super.loadData has
        // received getMore.
        Http.init().goodsSeller(sellerId, classId, nowPage, LOAD_COUNT, this, new HttpCallBack<List<Goods>>() {
            @Override
            public void onSuccess(List<Goods> data) {
                super.onSuccess(data);
                onDataSuccess(data, SYSTEN_STATUS.NULL_DATA);
            }

            @Override
            public void onCache(List<Goods> data) {
                super.onCache(data);
                onDataSuccess(data, SYSTEN_STATUS.API_ERROR);
            }
        });
    }
}
