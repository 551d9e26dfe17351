/*
 * Lists goods in a two-column grid that can be filtered by type, purpose and brand through a
 * drop-down menu. onCreate requests the filter options, builds the menu from the first result that
 * arrives, and starts the first list load. Each filter choice stores its value in one of three
 * fields and reloads. loadData sends all three with the current page and turns the result or error
 * into a status for the refresh base class.
 */
package mobile.junong.admin.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.item.ItemGoods;
import mobile.junong.admin.module.Goods;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.GoodsListMenu;

/**
 * 商品列表
 */
public class GoodsListActivity extends RefreshBaseActivity<Goods> implements OnFilterDoneListener {
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Adapter built from the filter-options JSON; it is set on dropDownMenu at most once.
     */
    private GoodsListMenu listMenu;
    /**
     * Current filter values, sent with every list request; each stays null until its menu column
     * is chosen.
     */
    private String type;
    private String brandId;
    private String purposeId;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getGrid(this, 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_goods_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listMenu == null || !dropDownMenu.hasAdapter()) {
            // Both callbacks build the menu only while dropDownMenu exists and has no adapter yet.
            // Whichever of the cached or network result arrives first fills the menu, and the
            // other is ignored. The null check covers a result that arrives after unbind has
            // cleared the field.
            dropDownMenu.post(new Runnable() {
                @Override
                public void run() {
                    Http.init().goodsListTypes(GoodsListActivity.this, new HttpCallBack<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            super.onSuccess(jsonObject);
                            if (dropDownMenu != null && !dropDownMenu.hasAdapter()) {
                                listMenu = new GoodsListMenu(GoodsListActivity.this, GoodsListActivity.this, jsonObject);
                                dropDownMenu.setMenuAdapter(listMenu);
                            }
                        }

                        @Override
                        public void onCache(JSONObject jsonObject) {
                            super.onCache(jsonObject);
                            if (dropDownMenu != null && !dropDownMenu.hasAdapter()) {
                                listMenu = new GoodsListMenu(GoodsListActivity.this, GoodsListActivity.this, jsonObject);
                                dropDownMenu.setMenuAdapter(listMenu);
                            }
                        }
                    });
                }
            });
        }
        loadData(false, false);
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        dropDownMenu.setPositionIndicatorText(position, positionTitle);
        dropDownMenu.close();
        // Column 0 sets type, 1 sets purposeId and 2 sets brandId. For example, choosing "7" in
        // column 2 sets brandId to "7" and reloads with type and purposeId unchanged. Any other
        // position only updates the indicator and reloads.
        if (position == 0) {
            type = urlValue;

        } else if (position == 1) {
            purposeId = urlValue;
        } else if (position == 2) {
            brandId = urlValue;
        }
        loadData(false, false);
    }

    @Override
    public void loadData(boolean getMore, boolean direct) {
        super.loadData(getMore, direct);
        // The request reads nowPage after super.loadData has run. Each callback reports through
        // onDataSuccess: NULL_DATA on success, API_ERROR for a business error and NET_ERROR for a
        // Volley error, the last two with null data.
        Http.init().goodsList(type, purposeId, brandId, nowPage, LOAD_COUNT, this, new HttpCallBack<List<Goods>>() {
            @Override
            public void onSuccess(List<Goods> data) {
                super.onSuccess(data);
                onDataSuccess(data, SYSTEN_STATUS.NULL_DATA);
            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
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
    protected BaseViewHolder<Goods> getItem(int viewType) {
        // viewType is ignored, so every cell uses ItemGoods.
        return new ItemGoods(this, this);
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }
}
