/*
 * Builds and submits an order for a single goods item. initView takes the goods id from the
 * intent, sets a default time one day ahead and starts loadInfo, whose response fills the store,
 * goods, delivery-address and seller fields. The show methods render the seller, delivery and
 * price views from those fields. Click handlers change the shared state (quantity, pickup or
 * delivery, chosen time) and re-render, while a chosen store or address comes back through
 * onActivityResult. detail_buy checks that the chosen mode has its store or address, posts the
 * order and then opens the confirm screen with the returned order.
 */
package mobile.junong.admin.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;
import java.util.Date;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Address;
import mobile.junong.admin.module.Goods;
import mobile.junong.admin.module.Order;
import mobile.junong.admin.module.Seller;
import mobile.junong.admin.module.SellerStore;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DataUtil;
import mobile.junong.admin.utils.DateUtils;

public class OrderSubmitActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.detail_buy)
    FilletBtView detailBuy;
    @Bind(R.id.order_price)
    TextView orderPrice;
    @Bind(R.id.detail_bottom)
    RelativeLayout detailBottom;
    @Bind(R.id.order_base_name)
    TextView orderBaseName;
    @Bind(R.id.goods_image)
    SimpleDraweeView goodsImage;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.goods_info)
    TextView goodsInfo;
    @Bind(R.id.goods_price)
    TextView goodsPrice;
    @Bind(R.id.count_txt)
    TextView countTxt;
    @Bind(R.id.send_type_self)
    TextView sendTypeSelf;
    @Bind(R.id.send_type_other)
    TextView sendTypeOther;
    @Bind(R.id.address_title)
    TextView addressTitle;
    @Bind(R.id.address_title_s)
    TextView addressTitleS;
    @Bind(R.id.address_info)
    TextView addressInfo;
    @Bind(R.id.address_desc)
    TextView addressDesc;
    @Bind(R.id.address_lay)
    RelativeLayout addressLay;
    @Bind(R.id.send_time)
    TextView sendTime;
    @Bind(R.id.send_time_title)
    TextView sendTimeTitle;
    @Bind(R.id.send_time_desc)
    TextView sendTimeDesc;
    @Bind(R.id.send_time_lay)
    RelativeLayout sendTimeLay;
    @Bind(R.id.order_desc)
    EditText orderDesc;
    @Bind(R.id.send_price)
    TextView sendPrice;
    @Bind(R.id.send_price_lay)
    RelativeLayout sendPriceLay;
    private Goods commodity;
    private SellerStore store;
    private Address reAddress;
    private Seller institution;
    /**
     * True for store pickup, false for delivery; each load resets it to false, and only
     * send_type_self can set it to true.
     */
    private boolean isSendSelf = false;
    /**
     * Quantity ordered; it is 1 after a load and changeCount keeps it at 1 or more.
     */
    private int count;
    /**
     * Chosen delivery or pickup time in epoch milliseconds, sent with the order and shown as
     * yyyy-MM-dd.
     */
    private long disTime;
    private String goodsId;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_order_submit;
    }

    @Override
    public void initView() {
        goodsId = getIntent().getStringExtra("goodsId");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        // The default time is the current moment one day later, so a start at 10:00 gives 10:00
        // the next day.
        disTime = calendar.getTimeInMillis();
        calendar.clear();
        loadInfo();
    }

    private void loadInfo() {
        // The loading state stays until onSuccess hides it or onCache switches it to API_ERROR,
        // from which reLoad calls this method again.
        showSystemStatus(SYSTEN_STATUS.LOADING);
        Http.init().orderStart(goodsId, this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                super.onSuccess(json);
                // Each key is parsed only when it is present; a missing key or a null response
                // leaves the field null, and the show methods turn that into empty text or
                // placeholders.
                store = json != null && json.get("store") != null ? BaseModule.parseObject(json.getString("store"), SellerStore.class) : null;
                commodity = json != null && json.get("commodity") != null ? BaseModule.parseObject(json.getString("commodity"), Goods.class) : null;
                reAddress = json != null && json.get("reAddress") != null ? BaseModule.parseObject(json.getString("reAddress"), Address.class) : null;
                institution = json != null && json.get("institution") != null ? BaseModule.parseObject(json.getString("institution"), Seller.class) : null;
                // A fresh load resets the mode to delivery and the quantity to 1, dropping earlier
                // choices.
                isSendSelf = false;
                count = 1;
                showSellerInfo();
                showSendInfo();
                showPrice();
                OrderSubmitActivity.this.showSystemStatus(SYSTEN_STATUS.HIDE);
            }

            @Override
            public void onCache(JSONObject jsonObject) {
                super.onCache(jsonObject);
                OrderSubmitActivity.this.showSystemStatus(SYSTEN_STATUS.API_ERROR);
            }
        });
    }

    private void showSellerInfo() {
        orderBaseName.setText(institution != null ? institution.name : "");
        ImageShow.loadImage(goodsImage, commodity != null ? commodity.firstImage : "");
        goodsName.setText(commodity != null ? commodity.name : "");
        goodsPrice.setText(commodity != null ? commodity.checkPrice() : "");
        goodsInfo.setText(commodity != null ? commodity.standard : "");
    }

    private void showSendInfo() {
        // Pickup highlights the self button, shows store details and hides the delivery-fee row;
        // delivery does the reverse and shows the chosen address.
        if (isSendSelf) {
            sendTypeSelf.setTextColor(Color.WHITE);
            sendTypeSelf.setBackgroundResource(R.drawable.app_order_send_s);
            sendTypeOther.setTextColor(Color.parseColor("#f5a623"));
            sendTypeOther.setBackgroundResource(R.drawable.app_order_send_d);
            addressTitle.setText("门店地址");
            addressTitleS.setText("");
            addressInfo.setText(store != null ? String.format("%s    %s", store.name, store.mobile) : "");
            addressDesc.setText(store != null ? store.address : "请选择");
            sendTimeTitle.setText("自提时间");
            // The stock and validity times fall back to fixed default texts when no goods data is
            // loaded.
            sendTimeDesc.setText(String.format("付款后,商家备货%s,自提有效期%s", commodity != null ? commodity.sinceStockTime : "1天", commodity != null ? commodity.validTime : "2天"));
            sendPriceLay.setVisibility(View.GONE);
        } else {
            sendTypeSelf.setTextColor(Color.parseColor("#f5a623"));
            sendTypeSelf.setBackgroundResource(R.drawable.app_order_send_d);
            sendTypeOther.setTextColor(Color.WHITE);
            sendTypeOther.setBackgroundResource(R.drawable.app_order_send_s);
            addressTitle.setText("配送地址");
            addressTitleS.setText("");
            addressInfo.setText(reAddress != null ? String.format("%s    %s", reAddress.people, reAddress.mobile) : "");
            addressDesc.setText(reAddress != null ? reAddress.address : "请选择");
            sendTimeTitle.setText("配送时间");
            sendTimeDesc.setText(String.format("付款后,商家备货%s,物流预计3天,时间选择需大于%s", commodity != null ? commodity.dcStockTime : "1天", commodity != null ? commodity.dcStockTime : "1天"));
            sendPriceLay.setVisibility(View.VISIBLE);

        }
        // Runs in both modes, so the shown date follows disTime after any mode switch.
        sendTime.setText(DateUtils.getSelf().getTimeStr(disTime, "yyyy-MM-dd"));
    }

    private void showPrice() {
        countTxt.setText(String.format("%s", count));
        // The total is quantity times referencePrice, or 0 when no goods are loaded; for example 3
        // × 12.5 gives 37.5, which %s prints as ¥37.5.
        double all = count * (commodity != null ? commodity.referencePrice : 0.00);
        orderPrice.setText(String.format("¥%s", all));
    }

    private void changeCount(boolean add) {
        if (add) count++;
        else count--;
        // Keeps the quantity at 1 or more: minus at 1 gives 0, which is reset to 1, and an
        // increment past the int maximum wraps negative and also lands on 1.
        if (count <= 0) count = 1;
        showPrice();
    }

    @OnClick(R.id.count_minus)
    void count_minus() {
        changeCount(false);
    }

    @OnClick(R.id.count_add)
    void count_add() {
        changeCount(true);
    }

    @OnClick(R.id.send_type_other)
    void send_type_other() {
        // Re-renders only when the mode actually changes.
        if (isSendSelf) {
            isSendSelf = false;
            showSendInfo();
        }
    }

    @OnClick(R.id.send_type_self)
    void send_type_self() {
        // Pickup needs loaded goods with isStore set; otherwise a toast is shown and the mode
        // stays on delivery.
        if (commodity != null && commodity.isStore) {
            if (!isSendSelf) {
                isSendSelf = true;
                showSendInfo();
            }
        } else {
            UiUtil.init().toast(this, "此商品不支持自提");
        }
    }

    @OnClick(R.id.address_lay)
    void address_lay() {
        // In pickup mode this opens the seller's store list with the seller id (empty if none is
        // loaded); otherwise it opens the user's address list, and either result returns through
        // onActivityResult.
        if (isSendSelf)
            ActivityUtil.init().goSellerStore(this, institution != null ? institution.id : "");
        else
            ActivityUtil.init().goUserAddress(this, true);
    }

    @OnClick(R.id.send_time_lay)
    void send_time_lay() {
        DataUtil.showTimeSelect(this, 1, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A null date keeps the previous disTime; the text is refreshed either way.
                if (date != null)
                    disTime = date.getTime();
                sendTime.setText(DateUtils.getSelf().getTimeStr(disTime, "yyyy-MM-dd"));
            }
        });
    }

    @OnClick(R.id.detail_buy)
    void detail_buy() {
        // The chosen mode must have its target: a store for pickup, an address for delivery.
        if (isSendSelf && store == null) {
            UiUtil.init().toast(this, "请选择自提门店");
        } else if (!isSendSelf && reAddress == null) {
            UiUtil.init().toast(this, "请选择配送地址");
        } else {
            UiUtil.init().showDialog(this, true);
            // Only the id that matches the mode is filled; the other one is sent as an empty
            // string.
            Http.init().orderSubmit(goodsId, count, !isSendSelf && reAddress != null ? reAddress.id : "",
                    isSendSelf && store != null ? store.id : "", disTime,
                    orderDesc.getText().toString(), this, new HttpCallBack<Order>() {
                        @Override
                        public void onSuccess(Order order) {
                            super.onSuccess(order);
                            ActivityUtil.init().goOrderConfirm(OrderSubmitActivity.this, order, institution);
                            // finish removes this screen, so going back from the confirm screen
                            // does not return here.
                            OrderSubmitActivity.this.finish();
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code updates only its own field and then re-renders; a result other than
        // RESULT_OK or missing data changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == ActivityUtil.REQUEST_CODE_ADDRESS && data != null) {
            reAddress = data.getParcelableExtra("data");
            showSendInfo();
        } else if (resultCode == Activity.RESULT_OK && requestCode == ActivityUtil.REQUEST_CODE_SELLER_STORE && data != null) {
            store = data.getParcelableExtra("data");
            showSendInfo();
        }
    }

    @Override
    protected void reLoad(SYSTEN_STATUS status) {
        // Only the API_ERROR state triggers a retry; other states are ignored.
        if (status == SYSTEN_STATUS.API_ERROR) loadInfo();
    }
}
