/*
 * Paged list of common-question articles. onCreate sets a centred title with a back icon whose
 * action 1 goes back, then requests the first page. loadData calls the parent's loadData and then
 * asks getarticleList for page nowPage of LOAD_COUNT items. Each callback passes the articles or
 * null to onDataSuccess, together with the status the list should show. Rows are
 * item_common_problem holders in the layout from LayoutManagerUtil.getList.
 */
package mobile.junong.admin.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.android.volley.VolleyError;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;
import mobile.junong.admin.item.item_common_problem;
import mobile.junong.admin.module.ArticlesBean;
import mobile.junong.admin.module.CommonBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

public class CommonProblemActivity extends RefreshBaseActivity<ArticlesBean> {

    @Bind(R.id.title_view)
    TitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setShow(1, 0);
        titleView.getTitleTextView().setGravity(Gravity.CENTER);
        titleView.setTextIcon("常见问题", "", "", R.drawable.onecode_icon_back_w, 0);
        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int action) {
                // Only action 1 (the back icon set above) is handled; other title actions do
                // nothing.
                if (action == 1) {
                    onBackPressed();
                }
            }
        });
        // Initial load: false for getMore, and false for the isUser flag.
        loadData(false, false);
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        // The request reads nowPage and LOAD_COUNT after the parent's loadData has run.
        Http.init().getarticleList(nowPage, LOAD_COUNT, this, new HttpCallBack<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                super.onSuccess(commonBean);
                // An empty article list shows the NULL_DATA state.
                onDataSuccess(commonBean.getArticles(), SYSTEN_STATUS.NULL_DATA, false);
            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
                // Business and network failures both pass null data, with API_ERROR or NET_ERROR
                // telling them apart; the trailing false matches the success path.
                onDataSuccess(null, SYSTEN_STATUS.API_ERROR, false);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                onDataSuccess(null, SYSTEN_STATUS.NET_ERROR, false);
            }
        });
    }

    @Override
    protected BaseViewHolder<ArticlesBean> getItem(int viewType) {
        // Each row holder receives this activity as both constructor arguments.
        return new item_common_problem(this, this);
    }

    public String getPageName() {
        // Returns the runtime simple class name, CommonProblemActivity unless a subclass is
        // running.
        return CommonProblemActivity.this.getClass().getSimpleName();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(this);
    }
}
