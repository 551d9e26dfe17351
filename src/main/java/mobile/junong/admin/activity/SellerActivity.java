/*
 * Shows one seller's profile header above tabs of that seller's goods, one tab per commodity class
 * plus an "all" tab. initView reads the seller id from the intent and fetches the seller with its
 * classes. It then fills the header and builds types, whose slot 0 is a blank entry standing for
 * the "all" tab. The pager asks getDataSize, getItemName and getPageContent for each tab, and each
 * page is a GoodsSellerFragment given the seller id and a class id.
 */
package mobile.junong.admin.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.UiUtil;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.fragment.GoodsSellerFragment;
import mobile.junong.admin.module.CommMD;
import mobile.junong.admin.module.Seller;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;

public class SellerActivity extends PagerTabWActivity {
    private String id;
    @Bind(R.id.item_image)
    SimpleDraweeView itemImage;
    @Bind(R.id.item_title)
    TextView itemTitle;
    @Bind(R.id.item_desc)
    TextView itemDesc;
    @Bind(R.id.item_content)
    TextView itemContent;
    private List<CommMD> types;
    private Seller institution;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_seller;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        UiUtil.init().showDialog(this, true);
        Http.init().sellerTypes(id, this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject responseData) {
                super.onSuccess(responseData);
                // A missing response or institution leaves institution null, and every header
                // field then shows an empty string.
                institution = responseData != null && responseData.get("institution") != null
                        ? BaseModule.parseObject(responseData.getString("institution"), Seller.class) : null;
                titleView.setTitle(institution != null ? institution.name : "");
                ImageShow.loadImage(itemImage, institution != null ? institution.logo : "");
                itemTitle.setText(institution != null ? institution.manageType : "");
                itemContent.setText(String.format("联系方式：%s", institution != null ? institution.servicePhone : ""));
                itemDesc.setText(institution != null ? institution.address : "");
                List<CommMD> infos = responseData != null && responseData.get("commodityClass") != null
                        ? BaseModule.parseArray(responseData.getString("commodityClass"), CommMD.class) : null;
                // Slot 0 is a blank CommMD for the "all" tab, so a seller with two classes gives
                // types three entries.
                types = new ArrayList<>();
                types.add(new CommMD());
                if (infos != null && infos.size() > 0) {
                    types.addAll(infos);
                }
                // The second argument is true when there are fewer than five tabs. For example,
                // four classes make five entries and pass false.
                refreshContent(true, types.size() < 5);
                // The tab bar is hidden when only the "all" entry exists.
                setVis(pagerTab, types.size() <= 1 ? false : true);
            }

            // A cached response closes the screen.
            @Override
            public void onCache(JSONObject responseData) {
                super.onCache(responseData);
                finish();
            }
        });
    }

    @OnClick(R.id.seller_detail)
    void seller_detail() {
        ActivityUtil.init().goSellerDetail(this, id);
    }


    @Override
    public Fragment getPageContent(int pos) {
        Bundle bundle = new Bundle();
        bundle.putString("sellerId", id);
        // Page 0, or a seller with no classes, gets an empty classId. Page 2 gets types.get(2).id.
        bundle.putString("classId", types == null || types.size() <= 1 || pos <= 0 ? "" : types.get(pos).id);
        GoodsSellerFragment sellerFragment = new GoodsSellerFragment();
        sellerFragment.setArguments(bundle);
        return sellerFragment;
    }

    @Override
    public int getDataSize() {
        return types != null ? types.size() : 0;
    }

    /**
     * No tab shows an unread count.
     */
    @Override
    public int getItemUnread(int pos) {
        return 0;
    }

    @Override
    public String getItemName(int pos) {
        // Page 0 is labelled 全部 and other valid pages use their class name. Positions outside the
        // data get an empty label.
        return pos == 0 ? ("全部") : pos > 0 && pos < getDataSize() ? (types.get(pos).name) : "";
    }

    /**
     * Tab clicks need no extra handling here.
     */
    @Override
    public void onItemClick(int pos) {

    }
}
