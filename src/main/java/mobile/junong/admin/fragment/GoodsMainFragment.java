/*
 * Shows goods in a two-column grid, with a row of category tabs above it that are built from the
 * server response. initView reads the goods type and posts a first load when the list is empty.
 * loadData sends type and the selected category id. showData parses the goods and the categories
 * and builds the tabs once, then passes the goods to onDataSuccess. A tab click stores that tab's
 * id, restyles the tabs through initTypeUi and loads again.
 */
package mobile.junong.admin.fragment;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.utils.StringUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.item.ItemGoods;
import mobile.junong.admin.module.CommMD;
import mobile.junong.admin.module.Goods;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

/**
 * 首页商品列表
 */
public class GoodsMainFragment extends RefreshBaseFragment<Goods> {

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getGrid(getActivity(), 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_main_goods;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // type stays 0 when there are no arguments at all. The default of 1 applies only when
            // arguments exist but lack the key.
            type = getArguments().getInt("type", 1);
        }
        if (list == null || list.size() <= 0) {
            // The first load runs only while list is empty, so rows already held are not fetched
            // again. Posting delays it until the refresh view handles the queued runnable.
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false, false);
                }
            });
        }
    }

    /**
     * 商品类型
     */
    private int type;
    /**
     * 当前要显示的类型
     */
    private String id;

    // 商品类型
    @Bind(R.id.goods_main_items)
    LinearLayout goodsMainItems;

    @Override
    protected BaseViewHolder<Goods> getItem(int viewType) {
        return new ItemGoods(getActivity(), this);
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        // No page number or count is sent, so each call asks for the goods of the current type and
        // id. id is empty until showData picks a category or a tab is clicked.
        Http.init().goodsMain(type, id, this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                // Live data passes false, so an empty result shows NULL_DATA.
                showData(jsonObject, false);
            }

            @Override
            public void onCache(JSONObject jsonArray) {
                super.onCache(jsonArray);
                // Cached data passes true, so an empty cached result shows API_ERROR instead.
                showData(jsonArray, true);
            }
        });
    }

    /**
     * 显示数据
     *
     * @param eError 是否显示接口错误
     */
    private void showData(JSONObject jsonObject, boolean eError) {
        List<Goods> data = jsonObject != null ? BaseModule.parseArray(
                // 数据
                jsonObject.getString("commoditys"), Goods.class) : null;

        List<CommMD> types = jsonObject != null ? BaseModule.parseArray(
                // 类型
                jsonObject.getString("commodityClass"), CommMD.class) : null;
        // Tabs are built only while the strip has no children. Later loads, such as those after a
        // tab click, keep the existing tabs, and initTypeUi restyles them.
        if (types != null && types.size() > 0 && goodsMainItems.getChildCount() <= 0) {
            // When no category is selected yet, the first category becomes the selected one.
            if (StringUtils.isEmpty(id)) {
                // 默认展示第一个类型内容
                id = types.get(0).id;
            }
            goodsMainItems.removeAllViews();
            // 参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, (int) (32 * dp));
            params.leftMargin = (int) (10 * dp);
            for (CommMD t : types) {
                TextView item = new TextView(getActivity());
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                item.setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
                item.setMinWidth((int) (80 * dp));
                item.setGravity(Gravity.CENTER);
                item.setText(t.name);

                if (StringUtils.equals(id, t.id)) {
                    // 选中状态
                    item.setBackgroundResource(R.drawable.app_main_goods_type_bg_s);
                    item.setTextColor(Color.WHITE);
                } else {
                    // 默认
                    item.setBackgroundResource(R.drawable.app_main_goods_type_bg_d);
                    item.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_txt));
                }
                // The tag carries the category id, which typeClick and initTypeUi read back.
                item.setTag(t.id);
                item.setOnClickListener(typeClick);
                goodsMainItems.addView(item, params);
            }
        }
        // eError only chooses the status shown when data is empty: API_ERROR for a cached
        // response, NULL_DATA for a live one.
        onDataSuccess(data, eError ? SYSTEN_STATUS.API_ERROR : SYSTEN_STATUS.NULL_DATA);
    }

    /**
     * 点击类型
     */
    private View.OnClickListener
            typeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 选中当前类型,并刷新数据
            if (StringUtils.isNotEmpty(v.getTag())) {
                id = v.getTag().toString();
                initTypeUi();
                loadData(false, false);
            }
        }
    };

    /**
     * 刷新所有顶部类型样式
     */
    private void initTypeUi() {
        // Compares each TextView's tag with id and applies the selected or default background and
        // text colour. A null tag compares as an empty string.
        if (goodsMainItems != null && goodsMainItems.getChildCount() > 0) {
            for (int i = 0; i < goodsMainItems.getChildCount(); i++) {
                if (goodsMainItems.getChildAt(i) instanceof TextView) {
                    TextView item = (TextView) goodsMainItems.getChildAt(i);
                    if (StringUtils.equals(id, item.getTag() != null ? item.getTag().toString() : "")) {
                        // 选中状态
                        item.setBackgroundResource(R.drawable.app_main_goods_type_bg_s);
                        item.setTextColor(Color.WHITE);
                    } else {
                        // 默认
                        item.setBackgroundResource(R.drawable.app_main_goods_type_bg_d);
                        item.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_txt));
                    }
                }
            }
        }
    }
}
