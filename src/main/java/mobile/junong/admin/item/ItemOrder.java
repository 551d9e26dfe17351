/*
 * Shows an order as a list card with the institution name, creation date, freight, total, one
 * sub-row per ordered good and up to two status-dependent action buttons. initView fills
 * everything from an Order and remembers it. The binder routes the buttons to item_order_action1
 * and item_order_action2, which read that remembered order, so initView must run before any button
 * is tapped. Cancelling goes through a confirm dialog and then Http.orderCancel. A live or cached
 * result then posts an event tagged event.order.list.refresh so order lists can reload. Tapping
 * the card itself opens the order detail screen.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.Alert;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Order;
import mobile.junong.admin.module.OrderGoods;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.AlertOrderPay;

import org.simple.eventbus.EventBus;

public class ItemOrder extends BaseViewHolder<Order> {

    @Bind(R.id.item_order_base_name)
    TextView     baseName;
    @Bind(R.id.item_order_time)
    TextView     time;
    @Bind(R.id.item_order_goods)
    LinearLayout goods;
    @Bind(R.id.item_order_send_price)
    TextView     sendPrice;
    @Bind(R.id.item_order_price)
    TextView     price;
    @Bind(R.id.item_order_actionLay)
    LinearLayout actionLay;
    @Bind(R.id.item_order_action1)
    TextView     action1;
    @Bind(R.id.item_order_action2)
    TextView     action2;

    public ItemOrder(Activity actionActivity, Object actionTag) {
        super(View.inflate(actionActivity, R.layout.app_item_order, null));
        this.actionActivity = actionActivity;
        this.actionTag = actionTag;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // Leaves a 10 dp gap below each card.
        params.bottomMargin = (int) (10 * dp);
        itemView.setLayoutParams(params);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before any bind, the detail screen is opened with an empty id.
                ActivityUtil.init().goOrderDetail(ItemOrder.this.actionActivity, ItemOrder.this.item != null ? ItemOrder.this.item.id : "");
            }
        });
    }

    private Order item;
    private int   index;

    /**
     * item must not be null, because its fields are read without a check.
     */
    @Override
    public void initView(Order item, int index) {
        this.item = item;
        this.index = index;
        baseName.setText(item.institution != null ? item.institution.name : "");
        time.setText(DateUtils.getSelf().getTimeStr(item.createDate, "yyyy年MM月dd日"));
        sendPrice.setText(String.format("¥%s", item.freight));
        price.setText(String.format("¥%s", item.moneyTotle));
        // waitConfirm shows only cancel in action2. waitPayment shows pay in action1 and cancel in
        // action2. waitGet shows delivery note and receive. Every other status hides both buttons.
        if (StringUtils.equals(item.status, "waitConfirm")) {
            action1.setVisibility(View.GONE);
            action2.setVisibility(View.VISIBLE);
            action2.setText("取消订单");
        } else if (StringUtils.equals(item.status, "waitPayment")) {
            action1.setVisibility(View.VISIBLE);
            action2.setVisibility(View.VISIBLE);
            action1.setText("支付");
            action2.setText("取消订单");
        } else if (StringUtils.equals(item.status, "waitGet")) {
            action1.setVisibility(View.VISIBLE);
            action2.setVisibility(View.VISIBLE);
            action1.setText("配送单");
            action2.setText("收货");
        } else {
            action1.setVisibility(View.GONE);
            action2.setVisibility(View.GONE);
        }
        // The action bar is hidden when neither button is visible, so a card in any other status
        // shows no empty strip.
        actionLay.setVisibility((action1.getVisibility() == View.VISIBLE || action2.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
        // Holders are reused, so the previous order's goods rows must be removed before this
        // order's rows are added.
        goods.removeAllViews();
        if (item.commodityTrans != null && item.commodityTrans.size() > 0) {
            // The status name is computed once and shown only on the first goods row. With three
            // goods, rows two and three get an empty status.
            String sName = Order.getStatusName(item.status);
            LinearLayout.LayoutParams iParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < item.commodityTrans.size(); i++) {
                OrderGoods goods_b = item.commodityTrans.get(i);
                // A new goods row is inflated for each good on every bind, with no recycling
                // inside the card.
                View goodsView = View.inflate(actionActivity, R.layout.app_item_order_goods, null);
                SimpleDraweeView gImage = (SimpleDraweeView) goodsView.findViewById(R.id.item_order_goods_image);
                TextView gName = (TextView) goodsView.findViewById(R.id.item_order_goods_name);
                TextView status = (TextView) goodsView.findViewById(R.id.item_order_goods_status);
                TextView gInfo = (TextView) goodsView.findViewById(R.id.item_order_goods_info);
                TextView gPrice = (TextView) goodsView.findViewById(R.id.item_order_goods_price);
                TextView gCount = (TextView) goodsView.findViewById(R.id.item_order_goods_count);
                ImageShow.loadImage(gImage, goods_b.fullComImage);
                gName.setText(goods_b.name);
                status.setText(i == 0 ? sName : "");
                gInfo.setText(goods_b.standard);
                gPrice.setText(String.format("¥%s", goods_b.univalent));
                gCount.setText(String.format("x%s", goods_b.conunt));
                goods.addView(goodsView, iParams);
            }
        }
    }

    /**
     * In waitPayment this opens the payment dialog for the order id. In waitGet the click has no
     * effect, and so does any other status.
     */
    @OnClick(R.id.item_order_action1)
    void item_order_action1() {
        if (StringUtils.equals(item.status, "waitPayment")) {
            new AlertOrderPay(actionActivity).createShow(item.id);

        } else if (StringUtils.equals(item.status, "waitGet")) {

        }
    }

    /**
     * In waitConfirm or waitPayment this asks for confirmation first. The left button confirms,
     * shows a progress dialog and sends the cancel request. The right button has no listener.
     */
    @OnClick(R.id.item_order_action2)
    void item_order_action2() {
        if (StringUtils.equals(item.status, "waitConfirm") || StringUtils.equals(item.status, "waitPayment")) {
            new Alert.Builder(actionActivity).setMessage("确定要取消此订单吗？").setLeftButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    UiUtil.init().showDialog(actionActivity, true);
                    Http.init().orderCancel(item.id, actionTag, new HttpCallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            super.onSuccess(aBoolean);
                            // A live success and a cached response post the same refresh event, so
                            // subscribers to that tag reload either way.
                            EventBus.getDefault().post("cacel", "event.order.list.refresh");
                        }

                        @Override
                        public void onCache(Boolean aBoolean) {
                            super.onCache(aBoolean);
                            EventBus.getDefault().post("cacel", "event.order.list.refresh");
                        }
                    });
                }
            }).setRightButton("取消", null).createShow();
        } else if (StringUtils.equals(item.status, "waitGet")) {

        }
    }
}
