/*
 * Shows one paged list of notices through the RefreshBaseFragment list machinery, with rows built
 * by ItemAnnunciateUnreaded and data from Http.getUnreadedListData. Each loadData call first lets
 * the base class run its own loadData, then requests page nowPage with type "1". A successful
 * reply is handed to the base onDataSuccess. The list is loaded from a posted task when initView
 * finds it empty, and again on every resume.
 */
package mobile.junong.admin.fragment.mine;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import com.android.volley.VolleyError;

import mobile.junong.admin.item.mine.ItemAnnunciateUnreaded;
import mobile.junong.admin.module.mine.AnnunicateUnReadeBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

/**
 * 已读列表
 */
public class AnnunicateReadedFragment extends RefreshBaseFragment<AnnunicateUnReadeBean.UnreadNoticesBean> {
    /**
     * Passed both to each row item and as the first request parameter, so rows and request use the
     * same value.
     */
    private String type = "1";

    @Override
    public void initView() {
        getRefreshViewLayout().setBackgroundColor(Color.WHITE);
        if (list == null || list.size() <= 0)
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false, false);
                }
            });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(getActivity());
    }

    @Override
    protected BaseViewHolder<AnnunicateUnReadeBean.UnreadNoticesBean> getItem(int viewType) {
        return new ItemAnnunciateUnreaded(getActivity(), type);
    }

    @Override
    public void loadData(boolean isLoadMore, boolean bool) {
        // super runs first, and only then does getUnreadedData read nowPage and LOAD_COUNT.
        super.loadData(isLoadMore, bool);
        getUnreadedData();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData(false, false);
    }

    private void getUnreadedData() {
        Http.init().getUnreadedListData(type, nowPage + "", LOAD_COUNT + "", this, new HttpCallBack<AnnunicateUnReadeBean>() {
            @Override
            public void onSuccess(AnnunicateUnReadeBean bean) {
                super.onSuccess(bean);
                // A null bean gives a null list with status NULL_DATA; otherwise the notices go in
                // with status HIDE.
                onDataSuccess(bean != null ? bean.getUnreadNotices() : null, bean != null ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.NULL_DATA);
            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
            }
        });
    }

}
