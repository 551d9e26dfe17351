/*
 * Shows a paged, searchable contract list for the contract management screen. initView sets the
 * title and search bar and loads once with default filters. The search listener stores text, area
 * and type in three fields and reloads. loadData sends those fields together with the base class's
 * page number and page size to contractListUser. Success, business error and network error each
 * end in onDataSuccess with their own status, and getItem gives every row an ItemContractUser
 * holder.
 */
package mobile.junong.admin.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.view.TitleView;

import com.android.volley.VolleyError;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.item.ItemContractUser;
import mobile.junong.admin.module.Contract;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.view.LinearLayoutSearch;

/**
 * 合同列表
 */
public class ContractListUserActivity extends RefreshBaseActivity<Contract> {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.lly_search)
    LinearLayoutSearch lly_search;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the base setup runs here; the screen itself is built in initView.
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        super.initView();

        titleView.setShow(1, 0);
        titleView.setTextIcon("合同管理", "", "", R.drawable.onecode_icon_back_w, 0);

        lly_search.setVisibility(View.VISIBLE);
        getRefreshView().setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg));

        // This load uses the defaults below: empty search text, type 0 and area 0.
        loadData(false, false);

        lly_search.setOnClickSearchListener(new LinearLayoutSearch.OnClickSearchListener() {
            @Override
            public void onClickSearch(String txt, int type, int area) {
                // All three filters are overwritten on each search before the reload, so the
                // request always matches the latest search bar state.
                searchSymbal = txt;
                areaType = area;
                searchType = type;
                loadData(false, false);
            }
        });
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * Filter state shared by the search listener, which writes it, and loadData, which reads it.
     */
    private String searchSymbal = "";
    private int searchType = 0;
    private int areaType = 0;

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        // The two ints are sent as text, e.g. area 3 becomes "3", alongside nowPage and LOAD_COUNT
        // from the base class.
        Http.init().contractListUser("" + areaType, searchSymbal, "" + searchType, nowPage, LOAD_COUNT, this, new HttpCallBack<List<Contract>>() {
            @Override
            public void onSuccess(List<Contract> data) {
                super.onSuccess(data);
                // Success hands the list to the base class with NULL_DATA as its status.
                onDataSuccess(data, SYSTEN_STATUS.NULL_DATA);
            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
                // Failure paths pass no data: API_ERROR for a business error reported by the
                // callback, NET_ERROR for a Volley failure.
                onDataSuccess(null, SYSTEN_STATUS.API_ERROR);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                onDataSuccess(null, SYSTEN_STATUS.NET_ERROR);
            }
        });
    }

    @Override
    protected BaseViewHolder<Contract> getItem(int viewType) {
        // The view type is not used, so one holder kind serves the whole list.
        return new ItemContractUser(this, this);
    }
}
