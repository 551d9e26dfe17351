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
 * 公告的未读状态
 */
public class AnnunicateUnReadFragment extends RefreshBaseFragment<AnnunicateUnReadeBean.UnreadNoticesBean>{

    @Override
    public void initView() {
        getRefreshViewLayout().setBackgroundColor(Color.WHITE);
        if (list == null || list.size() <= 0) {
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false,false);
                }
            });
        }
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(getActivity());
    }

    @Override
    protected BaseViewHolder<AnnunicateUnReadeBean.UnreadNoticesBean> getItem(int viewType) {
        return new ItemAnnunciateUnreaded(getActivity(),"0");
    }

    /**
     *   @param getMore 根据是否为加载更多的状态，当为true的时候要保持原有page，false的时候要将page置为第一页
     */
    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        getUnreadedData();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData(false,false);
    }

    private void getUnreadedData(){
        Http.init().getUnreadedListData("0", "" + nowPage, "" + LOAD_COUNT, this, new HttpCallBack<AnnunicateUnReadeBean>() {
            @Override
            public void onSuccess(AnnunicateUnReadeBean bean) {
                super.onSuccess(bean);
                onDataSuccess(bean!=null?bean.getUnreadNotices():null,bean!=null?SYSTEN_STATUS.HIDE:SYSTEN_STATUS.NULL_DATA);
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
