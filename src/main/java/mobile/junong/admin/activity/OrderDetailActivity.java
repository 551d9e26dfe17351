/*
 * Loads one order by id from the server and shows its details, goods and status-dependent action
 * buttons. initView reads the "id" extra, registers the activity as the pull-to-refresh listener
 * and posts a first load. onRefresh asks Http for the order detail, and both the cached and the
 * fresh result go to showInfo, which stores the order in detail and redraws the screen. A pull
 * gesture, an EVENT_REFRESH bus post, or reLoad after an empty result triggers the same refresh.
 * The button handlers read detail.status, so they rely on showInfo having stored a non-null order
 * first.
 */
package mobile.junong.admin.activity;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.refresh.PullToRefreshView;
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.Alert;
import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Order;
import mobile.junong.admin.module.OrderGoods;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.AlertOrderPay;
import mobile.junong.admin.view.ScrollListenerView;
import mobile.junong.admin.view.TagTxtView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderDetailActivity extends BaseActivity implements PullToRefreshView.OnRefreshListener {
    /**
     * Event bus tag: posting any String under this tag makes eventRefresh reload the order. The
     * payload is ignored.
     */
    public static final String EVENT_REFRESH = "event.order.detail.refresh";
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.detail_bottom_action1)
    FilletBtView detailBottomAction1;
    @Bind(R.id.detail_bottom_action2)
    FilletBtView detailBottomAction2;
    @Bind(R.id.detail_bottom)
    LinearLayout detailBottom;
    @Bind(R.id.order_time)
    TagTxtView orderTime;
    @Bind(R.id.order_id)
    TagTxtView orderId;
    @Bind(R.id.order_base_name)
    TagTxtView orderBaseName;
    @Bind(R.id.order_contacts)
    TagTxtView orderContacts;
    @Bind(R.id.order_mobile)
    TagTxtView orderMobile;
    @Bind(R.id.order_hetong_id)
    TagTxtView orderHetongId;
    @Bind(R.id.order_hrtong_gc)
    TagTxtView orderHrtongGc;
    @Bind(R.id.order_goods)
    LinearLayout orderGoods;
    @Bind(R.id.send_type)
    TagTxtView sendType;
    @Bind(R.id.send_time)
    TagTxtView sendTime;
    @Bind(R.id.order_status)
    TagTxtView orderStatus;
    @Bind(R.id.order_send_price)
    TagTxtView orderSendPrice;
    @Bind(R.id.order_price)
    TagTxtView orderPrice;
    @Bind(R.id.refresh_view)
    ScrollListenerView refreshView;
    @Bind(R.id.refresh_view_layout)
    PullToRefreshView refreshViewLayout;

    /**
     * The order id from the "id" extra, used for the detail request, the payment dialog and
     * cancellation.
     */
    private String id;
    /**
     * The last order passed to showInfo; it is null after an empty response.
     */
    private Order detail;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_order_detail;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        refreshViewLayout.setOnRefreshListener(this);
        // Posting to the view's queue delays the loading state and the first request until after
        // initView returns.
        refreshViewLayout.post(new Runnable() {
            @Override
            public void run() {
                showSystemStatus(SYSTEN_STATUS.LOADING);
                onRefresh();
            }
        });
    }

    @Subscriber(tag = EVENT_REFRESH)
    public void eventRefresh(String data) {
        onRefresh();
    }

    /**
     * Status changes of the pull gesture need no handling here, so this callback is empty.
     */
    @Override
    public void onRefreshStauts(int stauts) {
    }

    @Override
    public void onRefresh() {
        // A cached and a fresh result can both arrive. Each goes through showInfo, and the later
        // call overwrites what the earlier one drew.
        Http.init().orderDetail(id, this, new HttpCallBack<Order>() {
            @Override
            public void onSuccess(Order order) {
                super.onSuccess(order);
                showInfo(order);
            }

            @Override
            public void onCache(Order order) {
                super.onCache(order);
                showInfo(order);
            }
        });
    }

    private void showInfo(Order data) {
        detail = data;
        // The refresh spinner is stopped for both a null and a non-null order.
        refreshViewLayout.setRefreshing(false);
        // A null order switches to NULL_DATA, which reLoad treats as its cue to retry.
        showSystemStatus(detail != null ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.NULL_DATA);
        if (detail != null) {
            orderTime.setTxt(DateUtils.getSelf().getTimeStr(detail.createDate, "yyyy年MM月dd日"));
            orderId.setTxt(detail.orderNumber);
            orderHetongId.setTxt(detail.contractNo);
            orderHrtongGc.setTxt(detail.contractPlant);
            // When institution is null, the three provider rows keep their previous text.
            if (detail.institution != null) {
                orderBaseName.setTxt(detail.institution.name);
                orderContacts.setTxt(detail.institution.serviceContacts);
                orderMobile.setTxt(detail.institution.servicePhone);
            }
            // Old goods rows are removed first, so repeated refreshes do not stack duplicate rows.
            orderGoods.removeAllViews();
            if (detail.commodityTrans != null && detail.commodityTrans.size() > 0) {
                // One params object is shared by every row: full width, height from the content.
                LinearLayout.LayoutParams iParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                for (int i = 0; i < detail.commodityTrans.size(); i++) {
                    OrderGoods g = detail.commodityTrans.get(i);
                    final View iv = View.inflate(this, R.layout.app_item_order_goods, null);
                    SimpleDraweeView gImage = (SimpleDraweeView) iv.findViewById(R.id.item_order_goods_image);
                    TextView gName = (TextView) iv.findViewById(R.id.item_order_goods_name);
                    TextView status = (TextView) iv.findViewById(R.id.item_order_goods_status);
                    TextView gInfo = (TextView) iv.findViewById(R.id.item_order_goods_info);
                    TextView gPrice = (TextView) iv.findViewById(R.id.item_order_goods_price);
                    TextView gCount = (TextView) iv.findViewById(R.id.item_order_goods_count);
                    ImageShow.loadImage(gImage, g.fullComImage);
                    gName.setText(g.name);
                    // The per-item status text is always blanked here.
                    status.setText("");
                    gInfo.setText(g.standard);
                    // %s turns the value into text: a univalent of 12.5 gives "¥12.5", and a
                    // conunt of 3 gives "x3".
                    gPrice.setText(String.format("¥%s", g.univalent));
                    gCount.setText(String.format("x%s", g.conunt));
                    orderGoods.addView(iv, iParams);
                }
            }
            orderSendPrice.setTxt(String.format("¥%s", detail.freight));
            orderPrice.setTxt(String.format("¥%s", detail.moneyTotle));
            sendType.setTxt(detail.shippMethod);
            sendTime.setTxt(detail.stockTime);
            // Order.getStatusName maps the status code to the label shown to the user.
            orderStatus.setTxt(Order.getStatusName(detail.status));
            // waitConfirm shows only the second button, as "cancel order". waitPayment shows "pay"
            // and "cancel order". waitGet shows "delivery note" and "receive goods". Any other
            // status hides both buttons.
            if (StringUtils.equals(detail.status, "waitConfirm")) {
                detailBottomAction1.setVisibility(View.GONE);
                detailBottomAction2.setVisibility(View.VISIBLE);
                detailBottomAction2.setText("取消订单");
            } else if (StringUtils.equals(detail.status, "waitPayment")) {
                detailBottomAction1.setVisibility(View.VISIBLE);
                detailBottomAction2.setVisibility(View.VISIBLE);
                detailBottomAction1.setText("支付");
                detailBottomAction2.setText("取消订单");
            } else if (StringUtils.equals(detail.status, "waitGet")) {
                detailBottomAction1.setVisibility(View.VISIBLE);
                detailBottomAction2.setVisibility(View.VISIBLE);
                detailBottomAction1.setText("配送单");
                detailBottomAction2.setText("收货");
            } else {
                detailBottomAction1.setVisibility(View.GONE);
                detailBottomAction2.setVisibility(View.GONE);
            }
            // The bar is shown if at least one button is visible. For example, in waitConfirm only
            // action2 is visible, so the bar is shown.
            detailBottom.setVisibility(detailBottomAction1.getVisibility() == View.VISIBLE || detailBottomAction2.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only waitPayment leads to an action: it opens the payment dialog for this order id. detail
     * must be non-null, or reading its status throws.
     */
    @OnClick(R.id.detail_bottom_action1)
    void detail_bottom_action1() {
        if (StringUtils.equals(detail.status, "waitPayment")) {
            new AlertOrderPay(this).createShow(id);
        } else if (StringUtils.equals(detail.status, "waitGet")) {

        }
    }

    /**
     * For waitConfirm and waitPayment, asks for confirmation before cancelling. This also relies
     * on detail being non-null.
     */
    @OnClick(R.id.detail_bottom_action2)
    void detail_bottom_action2() {
        if (StringUtils.equals(detail.status, "waitConfirm") ||
                StringUtils.equals(detail.status, "waitPayment")) {
            // The left button confirms the cancellation; the right button has no listener and only
            // dismisses the dialog.
            new Alert.Builder(this)
                    .setMessage("确定要取消此订单吗？")
                    .setLeftButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A progress dialog is shown before the cancel request is sent.
                            UiUtil.init().showDialog(OrderDetailActivity.this, true);
                            Http.init().orderCancel(OrderDetailActivity.this.id, OrderDetailActivity.this, new HttpCallBack<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    super.onSuccess(aBoolean);
                                    // On success the detail is reloaded and the order list is told
                                    // to refresh under its own tag, with the payload string as it
                                    // stands.
                                    OrderDetailActivity.this.onRefresh();
                                    EventBus.getDefault().post("cacel", "event.order.list.refresh");
                                }

                                @Override
                                public void onCache(Boolean aBoolean) {
                                    // A cached result is handled the same way as a fresh one.
                                    super.onCache(aBoolean);
                                    OrderDetailActivity.this.onRefresh();
                                    EventBus.getDefault().post("cacel", "event.order.list.refresh");
                                }
                            });
                        }
                    })
                    .setRightButton("取消", null)
                    .createShow();
        } else if (StringUtils.equals(detail.status, "waitGet")) {

        }
    }

    /**
     * Only NULL_DATA triggers a retry: the screen shows the loading state and the order is fetched
     * again. Other states are ignored.
     */
    @Override
    protected void reLoad(SYSTEN_STATUS systenStatus) {
        if (systenStatus == SYSTEN_STATUS.NULL_DATA) {
            showSystemStatus(SYSTEN_STATUS.LOADING);
            onRefresh();
        }
    }
}
