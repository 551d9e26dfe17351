/*
 * Paged list of the user's planting strips, built on RefreshBaseActivity. Every load goes through
 * loadData, which sends the current filter fields (strip number, farmer id, contract id) and
 * search fields (symbol, search type, area type) with the paging values to Http.stripList. It then
 * passes the parsed "stripList" array to onDataSuccess. The search bar and the filter menu each
 * update their share of these fields and reload from the start with loadData(false, false); each
 * row is an ItemPlantMine holder.
 */
package mobile.junong.admin.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.view.TitleView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.baiiu.filter.interfaces.OnFilterDoneListener;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.item.ItemPlantMine;
import mobile.junong.admin.module.PlantingStrip;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.PlantMineMenu;
import mobile.junong.admin.view.LinearLayoutSearch;

public class MinePlantListActivity extends RefreshBaseActivity<PlantingStrip> implements OnFilterDoneListener {
    /**
     * Set only by the search bar callback and sent to the server as a decimal string, as is
     * searchType.
     */
    private int areaType = 0;//对应type
    private int searchType = 0;//对应type
    private String searchSymbal = "";
    @Bind(R.id.system_status)
    LinearLayout systemStatus;
    @Bind(R.id.mFilterContentView)
    RelativeLayout mFilterContentView;
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.lly_search)
    LinearLayoutSearch lly_search;

    /**
     * Private and not reassigned in this class, so every request sends an empty contract id.
     */
    private String contractId = "";
    private String farmerId = "";
    private String stripNumber = "";

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_stripefield;
    }

    private PlantMineMenu listMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setTextIcon("我的条田", "", "", R.drawable.onecode_icon_back_w, 0);
        titleView.setShow(1, 0);
        lly_search.setVisibility(View.VISIBLE);
        int color = ContextCompat.getColor(this, R.color.main_bg);
        // The refresh container and the list get the same background color, so no gap between them
        // shows a different color.
        getRefreshViewLayout().setBackgroundColor(color);
        getRefreshView().setBackgroundColor(color);
        // First load, made once the views are bound and styled.
        loadData(false, false);
        lly_search.setOnClickSearchListener(new LinearLayoutSearch.OnClickSearchListener() {
            @Override
            public void onClickSearch(String searchSymbal, int searchType, int areaType) {
                // The qualified this is needed because the callback's parameters share the field
                // names.
                MinePlantListActivity.this.searchSymbal = searchSymbal;
                MinePlantListActivity.this.searchType = searchType;
                MinePlantListActivity.this.areaType = areaType;
                MinePlantListActivity.this.loadData(false, false);
            }
        });
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {

        // Filter position 0 sets the strip number and position 1 sets the farmer id; any other
        // position changes nothing but still triggers a reload.
        if (position == 0) {
            stripNumber = urlValue;
        } else if (position == 1) {
            farmerId = urlValue;
        }
        loadData(false, false);
    }

    @Override
    public void loadData(final boolean getMore, final boolean fromUser) {
        // super.loadData runs before the request is built, so whatever it sets for this load is in
        // place when nowPage and LOAD_COUNT are read.
        super.loadData(getMore, fromUser);
        Http.init().stripList(stripNumber, farmerId, contractId, areaType + "", searchSymbal, searchType + ""
                , nowPage, LOAD_COUNT, this, new HttpCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        List list = null;
                        // A null response or a missing "stripList" key leaves list null, and the
                        // result is then reported with the NULL_DATA status.
                        if (data != null && data.get("stripList") != null) {
                            list = BaseModule.parseArray(data.getString("stripList"), PlantingStrip.class);
                        }
                        onDataSuccess(list, SYSTEN_STATUS.NULL_DATA);
                    }

                    @Override
                    public void onErrorBusiness() {
                        super.onErrorBusiness();
                        // Business errors and network errors report no data, with API_ERROR and
                        // NET_ERROR respectively, so the base class can show a different status
                        // for each.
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
    protected BaseViewHolder<PlantingStrip> getItem(int viewType) {
        return new ItemPlantMine(this, this);
    }

    /**
     * Returns "MinePlantListActivity" for this class.
     */
    public String getPageName() {
        return this.getClass().getSimpleName();
    }
}
