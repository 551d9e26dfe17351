/*
 * Bottom-anchored dialog for paying an order, where the user picks the offline, alipay or weixin
 * row and submit closes the dialog. createShow stores the order id and builds the dialog. The
 * dialog's init step binds the rows to one shared listener and preselects offline. Only the
 * offline choice sends a payment request, and a success or cached response posts refresh events
 * for the order list and the order detail.
 */
package mobile.junong.admin.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.AlertBase;

import com.alibaba.fastjson.JSONObject;

import mobile.junong.admin.R;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

import org.simple.eventbus.EventBus;

/**
 * 描述：订单支付
 */
public class AlertOrderPay extends AlertBase {
    
    /**
     * Type keys held in type, compared in the click handler and sent to orderPay as the payment
     * type.
     */
    public static final String offline = "offline";
    public static final String alipay  = "alipay";
    public static final String weixin  = "weixin";
    
    private String    id;
    private String    type;
    private TextView  pay_offline;
    private TextView  pay_alipay;
    private TextView  pay_weixin;
    
    public AlertOrderPay(Activity activity) {
        super(activity);
    }
    
    @Override
    public void createDialogInit(View layout, Dialog d) {
        super.createDialogInit(layout, d);
    
        pay_offline = (TextView) layout.findViewById(R.id.alert_pay_offline);
        pay_alipay = (TextView) layout.findViewById(R.id.alert_pay_alipay);
        pay_weixin = (TextView) layout.findViewById(R.id.alert_pay_weixin);
    
        layout.findViewById(R.id.alert_close).setOnClickListener(onClick);
        layout.findViewById(R.id.alert_submit).setOnClickListener(onClick);
        pay_offline.setOnClickListener(onClick);
        pay_alipay.setOnClickListener(onClick);
        pay_weixin.setOnClickListener(onClick);
        
        // Offline is selected each time the dialog is built, so type is set before any submit.
        showPay(offline);
    
        // Anchors the window to the bottom of the screen and gives it the dialogAnim animation.
        d.getWindow().setGravity(Gravity.BOTTOM);
        d.getWindow().setWindowAnimations(R.style.dialogAnim);
    }
    
    public void createShow(String id) {
        this.id = id;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // The dialog is the full screen width, and -2 is WRAP_CONTENT for its height.
        createDialog(R.layout.alert_order_pay,new ViewGroup
                .LayoutParams(context.getResources()
                .getDisplayMetrics()
                .widthPixels,-2));
        dialog.show();
    }
    
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alert_close:
                    close();
                    break;
                case R.id.alert_pay_offline:
                    showPay(offline);
                    break;
                case R.id.alert_pay_alipay:
                    showPay(alipay);
                    break;
                case R.id.alert_pay_weixin:
                    showPay(weixin);
                    break;
                case R.id.alert_submit:
                    // The dialog closes before the type check, so submit with alipay or weixin
                    // selected only closes it and sends no request.
                    close();
                    if (StringUtils.equals(type, offline)) {
                        // Shows a loading dialog before the request starts.
                        UiUtil.init().showDialog(context, true);
                        Http.init().orderPay(type, id, context, new HttpCallBack<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                super.onSuccess(jsonObject);
                                // The same two events are posted for a live or a cached response;
                                // receivers of these tags can reload the order list and the order
                                // detail.
                                EventBus.getDefault().post("pay", "event.order.list.refresh");
                                EventBus.getDefault().post("pay", "event.order.detail.refresh");
                            }
    
                            @Override
                            public void onCache(JSONObject jsonObject) {
                                super.onCache(jsonObject);
                                EventBus.getDefault().post("pay", "event.order.list.refresh");
                                EventBus.getDefault().post("pay", "event.order.detail.refresh");
                            }
                        });
                    }
                    break;
            }
        }
    };
    
    /**
     * Records the choice and gives the on icon to exactly its row and the off icon to the other
     * two; a value matching none of the constants turns all three off.
     */
    private void showPay(String payType){
        type = payType;
        int radioOn = R.drawable.app_icon_radio_on;
        int radioOff = R.drawable.app_icon_radio_off;
        pay_offline.setCompoundDrawablesWithIntrinsicBounds(StringUtils.equals(payType, offline) ? radioOn : radioOff, 0, 0, 0);
        pay_alipay.setCompoundDrawablesWithIntrinsicBounds(StringUtils.equals(payType, alipay) ? radioOn : radioOff, 0, 0, 0);
        pay_weixin.setCompoundDrawablesWithIntrinsicBounds(StringUtils.equals(payType, weixin) ? radioOn : radioOff, 0, 0, 0);
    }
    
    
    /**
     * Dismisses and cancels, then clears the reference, so a second call does nothing and dialog
     * stays null until createShow runs again.
     */
    public void close() {
        if (dialog != null) {dialog.dismiss();dialog.cancel();}
        dialog = null;
    }

}
