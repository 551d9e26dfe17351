/*
 * Shows one seller's profile, loaded by the id passed in the launching Intent. initView wires
 * pull-to-refresh and scroll listeners, then posts the first load. onRefresh asks the Http layer
 * for the seller. showInfo handles both the cached and the fresh result, so whichever arrives last
 * sets what is shown. A null seller switches the page to the no-data status, and reLoad retries
 * from there.
 */
package mobile.junong.admin.activity;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.refresh.PullToRefreshView;
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.view.TitleView;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Seller;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.view.ContentTextView;
import mobile.junong.admin.view.ScrollListenerView;
import mobile.junong.admin.view.TagTxtView;

public class SellerDetailActivity extends BaseActivity implements PullToRefreshView.OnRefreshListener {

    @Bind(R.id.detail_image)
    SimpleDraweeView detailImage;
    @Bind(R.id.detail_name)
    TextView detailName;
    @Bind(R.id.detail_desc)
    ContentTextView detailDesc;
    @Bind(R.id.detail_types)
    ContentTextView detailTypes;
    @Bind(R.id.detail_address)
    ContentTextView detailAddress;
    @Bind(R.id.detail_send_address)
    ContentTextView detailSendAddress;
    @Bind(R.id.detail_contacts)
    TagTxtView detailContacts;
    @Bind(R.id.detail_mobile)
    TagTxtView detailMobile;
    @Bind(R.id.detail_qq)
    TagTxtView detailQq;
    @Bind(R.id.refresh_view)
    ScrollListenerView refreshView;
    @Bind(R.id.refresh_view_layout)
    PullToRefreshView refreshViewLayout;
    @Bind(R.id.title_view)
    TitleView titleView;
    /**
     * Holds the most recent result passed to showInfo, cached or fresh; it is null until the first
     * callback and again after a null result.
     */
    private Seller detail;
    /**
     * The seller id comes from the "id" extra; if the extra is missing, this stays null and is
     * still passed to sellerDetail unchanged.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_seller_detail;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        refreshViewLayout.setOnRefreshListener(this);
        // The title bar stays blank and transparent while the header image is on screen, and fills
        // in once the image has scrolled past.
        refreshView.setOnScrollListener(new ScrollListenerView.OnScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                //显示头部Title
                boolean needColor = (detailImage.getBottom() <= t);
                if (needColor) {
                    titleView.setTitle("商家详情");
                    titleView.setBackgroundColor(ContextCompat.getColor(SellerDetailActivity.this, R.color.main_show_color));
                } else {
                    titleView.setTitle("");
                    // A colour value of 0 has zero alpha, so the bar becomes fully transparent
                    // rather than black.
                    titleView.setBackgroundColor(0);
                }
            }
        });
        // Posting to the view's queue delays the first load until initView has returned and the
        // view is attached, so the loading status and the refresh run on the UI thread after
        // setup.
        refreshViewLayout.post(new Runnable() {
            @Override
            public void run() {
                showSystemStatus(SYSTEN_STATUS.LOADING);
                onRefresh();//初始加载数据
            }
        });
    }


    @Override
    public void onRefreshStauts(int stauts) {

    }

    @Override
    public void onRefresh() {
        // Both callbacks go to showInfo, so a cached seller can fill the page first and the
        // network result then overwrites it.
        Http.init().sellerDetail(id, this, new HttpCallBack<Seller>() {
            @Override
            public void onSuccess(Seller data) {
                super.onSuccess(data);
                showInfo(data);
            }

            @Override
            public void onCache(Seller data) {
                super.onCache(data);
                showInfo(data);
            }
        });
    }

    private void showInfo(Seller data) {
        detail = data;
        // The refresh spinner is stopped on every result, including a null one, so a pull gesture
        // never stays stuck spinning.
        refreshViewLayout.setRefreshing(false);
        // A null result shows NULL_DATA instead of the content. The fields below keep whatever an
        // earlier result put in them.
        showSystemStatus(detail != null ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.NULL_DATA);
        if (detail != null) {
            ImageShow.loadImage(detailImage, detail.logo);
            detailName.setText(detail.name);
            detailDesc.setText(detail.introduction);
            detailTypes.setText(detail.manageType);
            detailAddress.setText(detail.address);
            detailSendAddress.setText(detail.giveScope);
            detailContacts.setTxt(detail.serviceContacts);
            detailMobile.setTxt(detail.servicePhone);
            detailQq.setTxt(detail.serviceQQ);
        }
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * Only a retry from the NULL_DATA state triggers a reload; other statuses passed here are
     * ignored.
     */
    @Override
    protected void reLoad(SYSTEN_STATUS loadType) {
        if (loadType == SYSTEN_STATUS.NULL_DATA) {
            showSystemStatus(SYSTEN_STATUS.LOADING);
            onRefresh();//初始加载数据
        }
    }
}
