/*
 * Shows the current user's planting strips in a paged, refreshable list titled 我的条田. onCreate sets
 * up the title and starts the first load. loadData asks the server for page nowPage with
 * LOAD_COUNT items and passes the result to onDataSuccess, along with a status that tells empty
 * data, a business error and a network error apart. getItem supplies the row holder used for every
 * entry.
 */
package mobile.junong.admin.activity;

import android.os.Bundle;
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
import mobile.junong.admin.item.ItemPlantingStrip;
import mobile.junong.admin.module.PlantingStrip;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

/**
 * 条田列表
 */

public class PlantingStripListUserActivity extends RefreshBaseActivity<PlantingStrip> {
    @Bind(R.id.title_view)
    TitleView titleView;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setShow(1, 0);
        titleView.setTextIcon("我的条田", "", "", R.drawable.onecode_icon_back_w, 0);
        // The first load is neither a load-more nor marked as user-triggered.
        loadData(false, false);
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        // nowPage and LOAD_COUNT come from RefreshBaseActivity, and super.loadData runs before
        // they are read.
        Http.init().plantingStripListUser(nowPage, LOAD_COUNT, this, new HttpCallBack<List<PlantingStrip>>() {
            @Override
            public void onSuccess(List<PlantingStrip> data) {
                super.onSuccess(data);
                onDataSuccess(data, SYSTEN_STATUS.NULL_DATA);
            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
                // Business and network failures both pass null data, and the distinct status lets
                // the base class show the matching state.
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
        // Every viewType gets the same ItemPlantingStrip holder, so the list has a single row
        // layout.
        return new ItemPlantingStrip(null, this, this);
    }

    /**
     * The page name is the class's simple name, PlantingStripListUserActivity.
     */
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
