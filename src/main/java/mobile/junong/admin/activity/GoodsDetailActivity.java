/*
 * Shows one goods item, fetched by the id in the launching intent, with a title bar that fills in
 * once the main image scrolls away. It also has two collapsible text sections and a buy button.
 * initView wires the listeners and posts the first load, and onRefresh requests the item. Both the
 * cached and the network result go through showInfo, which fills the views and sets the page
 * status, and an empty result lets reLoad retry the same request.
 */
package mobile.junong.admin.activity;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.refresh.PullToRefreshView;
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Goods;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.view.ContentTextView;
import mobile.junong.admin.view.ScrollListenerView;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity implements PullToRefreshView.OnRefreshListener {
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.refresh_view_layout)
    PullToRefreshView refreshViewLayout;
    @Bind(R.id.refresh_view)
    ScrollListenerView refreshView;
    @Bind(R.id.detail_bottom)
    RelativeLayout detailBottom;
    @Bind(R.id.detail_buy)
    FilletBtView detailBuy;
    @Bind(R.id.detail_image)
    SimpleDraweeView detailImage;
    @Bind(R.id.detail_name)
    TextView detailName;
    @Bind(R.id.detail_price)
    TextView detailPrice;
    @Bind(R.id.detail_info)
    TextView detailInfo;
    @Bind(R.id.detail_desc_title)
    TextView detailDescTitle;
    @Bind(R.id.detail_desc)
    ContentTextView detailDesc;
    @Bind(R.id.detail_use_info_title)
    TextView detailUseInfoTitle;
    @Bind(R.id.detail_use_info)
    ContentTextView detailUseInfo;
    /**
     * Last goods passed to showInfo; it stays null until a result arrives, or when the result was
     * empty.
     */
    private Goods detail;
    /**
     * Goods id from the "id" intent extra, reused by every refresh and by the buy button; it is
     * null if the extra is missing.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_goods_detail;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        refreshViewLayout.setOnRefreshListener(this);
        refreshView.setOnScrollListener(new ScrollListenerView.OnScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // t is the scroll view's vertical offset. With the image bottom at 600 px, a t of
                // 650 shows "商品详情" on the main color, while a t of 300 keeps the title blank and
                // transparent.
                boolean needColor = detailImage.getBottom() <= t;
                if (needColor) {
                    titleView.setTitle("商品详情");
                    titleView.setBackgroundColor(ContextCompat.getColor(GoodsDetailActivity.this, R.color.main_show_color));
                } else {
                    titleView.setTitle("");
                    titleView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });
        // Posting defers the loading state and the first request until the refresh layout runs its
        // queued message, after initView has returned.
        refreshViewLayout.post(new Runnable() {
            @Override
            public void run() {
                showSystemStatus(SYSTEN_STATUS.LOADING);
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // showInfo can run twice per request, first with cached data and then with the network
        // result, and the later call overwrites the views.
        Http.init().goodsDetail(id, this, new HttpCallBack<Goods>() {
            @Override
            public void onSuccess(Goods goods) {
                super.onSuccess(goods);
                showInfo(goods);
            }

            @Override
            public void onCache(Goods goods) {
                super.onCache(goods);
                showInfo(goods);
            }
        });
    }

    private void showInfo(Goods goods) {
        detail = goods;
        refreshViewLayout.setRefreshing(false);
        // A null result shows the empty-data status instead of the content, and that is the only
        // status reLoad answers with a new request.
        showSystemStatus(detail != null ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.NULL_DATA);
        if (detail != null) {
            ImageShow.loadImage(detailImage, detail.firstImage);
            detailName.setText(detail.name);
            detailPrice.setText(detail.checkPrice());
            // String.format prints a null brand or spec as the text "null".
            detailInfo.setText(String.format("品牌：%s    规格：%s", detail.brand, detail.standard));
            detailDesc.setText(detail.comDetails, true);
            detailUseInfo.setText(detail.comExplain, true);
        }
    }

    @Override
    public void onRefreshStauts(int stauts) {

    }

    @OnClick(R.id.detail_desc_title)
    void detail_desc_title() {
        // The section opens when it is currently not visible. The right-hand icon switches to
        // develop when opening and to putaway when closing, and setVis receives the same flag.
        boolean show = detailDesc.getVisibility() != View.VISIBLE;
        detailDescTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.app_mine_subfield, 0, show ? R.drawable.app_icon_develop : R.drawable.app_icon_putaway, 0);
        setVis(detailDesc, show);
    }

    @OnClick(R.id.detail_use_info_title)
    void detail_use_info_title() {
        boolean show = detailUseInfo.getVisibility() != View.VISIBLE;
        detailUseInfoTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.app_mine_subfield, 0, show ? R.drawable.app_icon_develop : R.drawable.app_icon_putaway, 0);
        setVis(detailUseInfo, show);
    }

    @OnClick(R.id.detail_buy)
    void detail_buy() {
        // Only the intent's id is passed; nothing from detail is sent along.
        ActivityUtil.init().goOrderSubmit(this, id);
    }

    @Override
    protected void reLoad(SYSTEN_STATUS stauts) {
        if (stauts == SYSTEN_STATUS.NULL_DATA) {
            showSystemStatus(SYSTEN_STATUS.LOADING);
            onRefresh();
        }
    }
}
