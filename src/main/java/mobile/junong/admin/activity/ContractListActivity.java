/*
 * Paged list of planting contracts. initView runs the parent's setup, sets the title with a back
 * icon, paints the refresh layout and its list with the main_bg colour, and loads the first page.
 * loadData calls the parent's loadData and then requests page nowPage of LOAD_COUNT contracts
 * through contractList. The three callbacks pass the data or null to onDataSuccess with NULL_DATA,
 * API_ERROR or NET_ERROR as the status. Rows are ItemContract holders.
 */
package mobile.junong.admin.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.view.TitleView;

import com.android.volley.VolleyError;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.item.ItemContract;
import mobile.junong.admin.module.Contract;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

public class ContractListActivity extends RefreshBaseActivity<Contract> {
    @Bind(R.id.title_view)
    TitleView titleView;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(this);
    }


    @Override
    public void initView() {
        super.initView();
        titleView.setTextIcon("种植合同", "", "", R.drawable.onecode_icon_back_w, 0);
        titleView.setShow(1,0);
        // The same colour is set on the outer refresh layout and on the list view itself, so both
        // show the main_bg background.
        int c = ContextCompat.getColor(this, R.color.main_bg);
        getRefreshViewLayout().setBackgroundColor(c);
        getRefreshView().setBackgroundColor(c);
        // First load: false for getMore and for the isUser flag.
        loadData(false, false);
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        Http.init().contractList(nowPage, LOAD_COUNT, this, new HttpCallBack<List<Contract>>() {
            @Override
            public void onSuccess(List<Contract> data) {
                super.onSuccess(data);
                // The two-argument onDataSuccess is used here, unlike the three-argument form in
                // the common-questions list.
                onDataSuccess(data, SYSTEN_STATUS.NULL_DATA);
            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
                // Failures pass null data; the status tells a business error (API_ERROR) from a
                // network error (NET_ERROR).
                onDataSuccess(null, SYSTEN_STATUS.API_ERROR);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);
                onDataSuccess(null, SYSTEN_STATUS.NET_ERROR);
            }
        });
    }

    @Override
    protected BaseViewHolder<Contract> getItem(int viewType) {
        // Each row holder receives this activity as both constructor arguments.
        return new ItemContract(this, this);
    }

    public String getPageName() {
        return ContractListActivity.this.getClass().getSimpleName();
    }
}
