/*
 * Lists finance products in a refreshable list under an ad banner header. initView adds the banner
 * and starts the first load when the list is empty. loadData requests one page from the server,
 * and showData parses both the ad list and the product list from the response. Cached and fresh
 * responses go through the same path.
 */
package mobile.junong.admin.fragment;

import android.support.v7.widget.RecyclerView;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import mobile.junong.admin.item.ItemFinance;
import mobile.junong.admin.module.Ads;
import mobile.junong.admin.module.Finance;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.view.AdsShowView;

public class MainTwoFragment extends RefreshBaseFragment<Finance> {

    private AdsShowView headAds;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(getActivity());
    }

    @Override
    public void initView() {

        // Because the header count is checked too, the banner is added again whenever the refresh
        // view has no headers, even if headAds is already set.
        if (headAds == null || getRefreshView().getHeadersCount() <= 0) {
            headAds = new AdsShowView(getActivity());

            getRefreshView().setHeaderView(headAds, new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    (int) (160 * dp)));
        }
        if (list == null || list.size() <= 0) {
            // Posting runs the first load later, from the refresh view's queue, instead of inside
            // initView.
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false, false);
                }
            });
        }
    }

    @Override
    public void loadData(boolean loadMore, boolean isRefresh) {
        super.loadData(loadMore, isRefresh);

        // nowPage and LOAD_COUNT pick the page; both onSuccess and onCache feed showData.
        Http.init().homeFinance(nowPage, LOAD_COUNT, this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);

                showData(jsonObject);
            }

            @Override
            public void onCache(JSONObject jsonObject) {
                super.onCache(jsonObject);

                showData(jsonObject);
            }
        });
    }

    /**
     * A null response or a missing key gives parseArray an empty string. The status passed with
     * the products is HIDE when the ad header holds data and NULL_DATA otherwise, so it depends on
     * the ads, not on whether products came back.
     */
    private void showData(JSONObject jsonObject) {
        List<Ads> adslist = BaseModule.parseArray(jsonObject != null && jsonObject.get("adList") != null ?
                jsonObject.getString("adList") : "", Ads.class);

        List<Finance> list = BaseModule.parseArray(jsonObject != null && jsonObject.get("productList") != null ?
                jsonObject.getString("productList") : "", Finance.class);

        headAds.setData(adslist);
        onDataSuccess(list, headAds.hasData() ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.NULL_DATA);
    }

    @Override
    protected BaseViewHolder<Finance> getItem(int viewType) {
        return new ItemFinance(getActivity(), this);
    }

    public String getPageName() {
        return "金融";
    }

}
