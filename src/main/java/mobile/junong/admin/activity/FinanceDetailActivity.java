/*
 * Presents one finance product with a header, three key figures and three tabbed text pages. The
 * product comes from the "finance" Parcelable extra, from Http.financeDetail when an "id" extra is
 * present, or from both, and every arrival goes through showInfo. The two action buttons pass the
 * current product to the consult and money screens. When the money form later posts on the
 * "finance.money.submit.end" tag, onMoneyEnd opens an AlertFinanceMoney dialog. The pager side
 * reads the same finance field through getPageContent, getDataSize and getItemName.
 */
package mobile.junong.admin.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.StringUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;
import mobile.junong.admin.fragment.ContentTextFragment;
import mobile.junong.admin.module.Finance;
import mobile.junong.admin.module.FinanceItem;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.TabIndicatorUtil;
import mobile.junong.admin.view.AlertFinanceMoney;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import org.simple.eventbus.Subscriber;

public class FinanceDetailActivity extends PagerTabActivity {

    @Bind(R.id.item_image)
    SimpleDraweeView itemImage;
    @Bind(R.id.item_title)
    TextView itemTitle;
    @Bind(R.id.item_desc)
    TextView itemDesc;
    @Bind(R.id.head_icon)
    SimpleDraweeView headIcon;
    @Bind(R.id.head_icon_txt)
    TextView headIconTxt;
    @Bind(R.id.item_one)
    TextView itemOne;
    @Bind(R.id.item_two)
    TextView itemTwo;
    @Bind(R.id.item_three)
    TextView itemThree;

    private Finance finance;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_finance_detail;
    }

    @Override
    public void initView() {

        finance = getIntent().getParcelableExtra("finance");
        String id = getIntent().getStringExtra("id");
        // With both extras, the parcel is shown at once and then replaced by the fetched data.
        // With neither extra, nothing is shown and the screen stays open.
        if (finance != null) {
            showInfo();
        }
        if (StringUtils.isNotEmpty(id)) {
            refresh(id);
        }
    }

    private void refresh(String id) {
        Http.init().financeDetail(id, this, new HttpCallBack<Finance>() {
            @Override
            public void onSuccess(Finance s) {
                super.onSuccess(s);
                // A null result keeps the previous product, so showInfo renders it again. If there
                // was no previous product, showInfo finishes the activity.
                if (s != null) finance = s;
                showInfo();
            }

            @Override
            public void onCache(Finance s) {
                super.onCache(s);
                if (s != null) finance = s;
                showInfo();
            }
        });
    }

    private void showInfo() {
        if (finance != null) {
            refreshContent(true, true);
            ImageShow.loadImage(itemImage, finance.checkImage());
            itemTitle.setText(finance.name);
            itemDesc.setText(finance.basicDescription);
            ImageShow.loadImage(headIcon, finance.institution != null ? finance.institution.checkImage() : "");
            headIconTxt.setText(finance.institution != null ? finance.institution.name : "");

            // The defaults are reset on every render, so a refreshed product without a matching
            // feature does not keep the earlier figures.
            itemOne.setText("0");
            itemTwo.setText("0%");
            itemThree.setText("0年");
            if (finance.productFeatures != null && finance.productFeatures.size() > 0) {
                // StringUtils.startWithTag on each feature's code decides where it goes: "额" to
                // itemOne, "年" to itemTwo, "期" to itemThree. Other features are ignored, and a
                // later match overwrites an earlier one for the same view.
                for (FinanceItem i : finance.productFeatures) {
                    if (StringUtils.startWithTag(i.code, "额")) {
                        itemOne.setText(i.details);
                    } else if (StringUtils.startWithTag(i.code, "年")) {
                        itemTwo.setText(i.details);
                    } else if (StringUtils.startWithTag(i.code, "期")) {
                        itemThree.setText(i.details);
                    }
                }
            }

        } else {
            finish();
        }

    }


    @OnClick(R.id.action_1)
    void action_1() {
        ActivityUtil.init().goFinanceConsult(this, finance);
    }


    @OnClick(R.id.action_2)
    void action_2() {
        ActivityUtil.init().goFinanceMoney(this, finance);
    }

    /**
     * This tag must equal the one FinanceMoneyActivity posts. The posted amount text in data is
     * not used.
     */
    @Subscriber(tag = "finance.money.submit.end")
    public void onMoneyEnd(String data) {
        new AlertFinanceMoney(this).createShow();
    }

    @Override
    public void onItemClick(int position) {

    }


    @Override
    public Fragment getPageContent(int position) {
        // Position 0 gives applicationInformation, 1 gives applicationProcess and any other
        // position gives productDetails, matching the tab titles from getItemName. With no
        // product, each page gets an empty string.
        String content = "";
        if (position == 0) {
            content = finance != null ? finance.applicationInformation : "";
        } else if (position == 1) {
            content = finance != null ? finance.applicationProcess : "";
        } else {
            content = finance != null ? finance.productDetails : "";
        }
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        ContentTextFragment infoFragment = new ContentTextFragment();
        infoFragment.setArguments(bundle);
        return infoFragment;
    }

    @Override
    public int getDataSize() {
        // The count is fixed at three pages, which must agree with the branches in getPageContent
        // and getItemName.
        return 3;
    }

    @Override
    public String getItemName(int position) {
        return position == 0 ? "申请条件" : position == 1 ? "申请流程" : "产品详情";
    }

    @Override
    public IPagerIndicator getIndicator() {
        return TabIndicatorUtil.getLineIndicator(this, ContextCompat.getColor(this, R.color.main_show_color));
    }

    @Override
    public int getItemTxtSize(int position) {
        return 14;
    }

    @Override
    public int getItemTxtScolor(int position) {
        return ContextCompat.getColor(this, R.color.main_show_color);
    }

    @Override
    public int getItemTxtDcolor(int position) {
        return Color.parseColor("#999999");
    }

    @Override
    public int getItemUnread(int position) {
        return 0;
    }
}
