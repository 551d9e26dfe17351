/*
 * Connects OrderSubmitActivity's annotated fields and click handlers to the views found in source.
 * bind looks up each id through the finder, casts the view to the field's type and stores it
 * directly in the target's fields, which works because the binder sits in the same package and
 * those fields are package-private. Seven views get a debouncing click listener that forwards to a
 * handler method on the target: five of them are also stored in fields, and two (count_minus,
 * count_add) only get a listener. unbind clears the 24 fields that bind set.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;

/**
 * T is bounded by OrderSubmitActivity, so every field and handler is reachable without a cast, and
 * a subclass of the activity can share this binder.
 */
public class OrderSubmitActivity$$ViewBinder<T extends mobile.junong.admin.activity.OrderSubmitActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, so each cast and listener must follow
        // its own lookup before the next one overwrites view.
        View view;
        // findRequiredView fails when the id is absent from source; the quoted text names the
        // field or method in that failure message.
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        // castView converts to the field's declared type, TitleView here, and reuses the id and
        // name for its error when the view has another type.
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.detail_buy, "field 'detailBuy' and method 'detail_buy'");
        target.detailBuy = finder.castView(view, R.id.detail_buy, "field 'detailBuy'");
        // DebouncingOnClickListener drops a click that comes right after another one, so a quick
        // double tap on the buy button reaches detail_buy once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.detail_buy();
            }
        });
        view = finder.findRequiredView(source, R.id.order_price, "field 'orderPrice'");
        target.orderPrice = finder.castView(view, R.id.order_price, "field 'orderPrice'");
        view = finder.findRequiredView(source, R.id.detail_bottom, "field 'detailBottom'");
        target.detailBottom = finder.castView(view, R.id.detail_bottom, "field 'detailBottom'");
        view = finder.findRequiredView(source, R.id.order_base_name, "field 'orderBaseName'");
        target.orderBaseName = finder.castView(view, R.id.order_base_name, "field 'orderBaseName'");
        view = finder.findRequiredView(source, R.id.goods_image, "field 'goodsImage'");
        target.goodsImage = finder.castView(view, R.id.goods_image, "field 'goodsImage'");
        view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
        target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
        view = finder.findRequiredView(source, R.id.goods_info, "field 'goodsInfo'");
        target.goodsInfo = finder.castView(view, R.id.goods_info, "field 'goodsInfo'");
        view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
        target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
        view = finder.findRequiredView(source, R.id.count_txt, "field 'countTxt'");
        target.countTxt = finder.castView(view, R.id.count_txt, "field 'countTxt'");
        // This view is both stored and wired: sendTypeSelf holds it, and its clicks go to
        // send_type_self.
        view = finder.findRequiredView(source, R.id.send_type_self, "field 'sendTypeSelf' and method 'send_type_self'");
        target.sendTypeSelf = finder.castView(view, R.id.send_type_self, "field 'sendTypeSelf'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send_type_self();
            }
        });
        view = finder.findRequiredView(source, R.id.send_type_other, "field 'sendTypeOther' and method 'send_type_other'");
        target.sendTypeOther = finder.castView(view, R.id.send_type_other, "field 'sendTypeOther'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send_type_other();
            }
        });
        view = finder.findRequiredView(source, R.id.address_title, "field 'addressTitle'");
        target.addressTitle = finder.castView(view, R.id.address_title, "field 'addressTitle'");
        view = finder.findRequiredView(source, R.id.address_title_s, "field 'addressTitleS'");
        target.addressTitleS = finder.castView(view, R.id.address_title_s, "field 'addressTitleS'");
        view = finder.findRequiredView(source, R.id.address_info, "field 'addressInfo'");
        target.addressInfo = finder.castView(view, R.id.address_info, "field 'addressInfo'");
        view = finder.findRequiredView(source, R.id.address_desc, "field 'addressDesc'");
        target.addressDesc = finder.castView(view, R.id.address_desc, "field 'addressDesc'");
        view = finder.findRequiredView(source, R.id.address_lay, "field 'addressLay' and method 'address_lay'");
        target.addressLay = finder.castView(view, R.id.address_lay, "field 'addressLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.address_lay();
            }
        });
        view = finder.findRequiredView(source, R.id.send_time, "field 'sendTime'");
        target.sendTime = finder.castView(view, R.id.send_time, "field 'sendTime'");
        view = finder.findRequiredView(source, R.id.send_time_title, "field 'sendTimeTitle'");
        target.sendTimeTitle = finder.castView(view, R.id.send_time_title, "field 'sendTimeTitle'");
        view = finder.findRequiredView(source, R.id.send_time_desc, "field 'sendTimeDesc'");
        target.sendTimeDesc = finder.castView(view, R.id.send_time_desc, "field 'sendTimeDesc'");
        view = finder.findRequiredView(source, R.id.send_time_lay, "field 'sendTimeLay' and method 'send_time_lay'");
        target.sendTimeLay = finder.castView(view, R.id.send_time_lay, "field 'sendTimeLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send_time_lay();
            }
        });
        // orderDesc is cast to EditText; the activity reads its text when it submits the order.
        view = finder.findRequiredView(source, R.id.order_desc, "field 'orderDesc'");
        target.orderDesc = finder.castView(view, R.id.order_desc, "field 'orderDesc'");
        view = finder.findRequiredView(source, R.id.send_price, "field 'sendPrice'");
        target.sendPrice = finder.castView(view, R.id.send_price, "field 'sendPrice'");
        view = finder.findRequiredView(source, R.id.send_price_lay, "field 'sendPriceLay'");
        target.sendPriceLay = finder.castView(view, R.id.send_price_lay, "field 'sendPriceLay'");
        // count_minus has no field, so only a listener is set here, and unbind has nothing to
        // clear for it; count_add below works the same way.
        view = finder.findRequiredView(source, R.id.count_minus, "method 'count_minus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.count_minus();
            }
        });
        view = finder.findRequiredView(source, R.id.count_add, "method 'count_add'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.count_add();
            }
        });
    }

    /**
     * Nulls each field that bind assigned, in the same order, so the activity no longer holds
     * those views; the click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.detailBuy = null;
        target.orderPrice = null;
        target.detailBottom = null;
        target.orderBaseName = null;
        target.goodsImage = null;
        target.goodsName = null;
        target.goodsInfo = null;
        target.goodsPrice = null;
        target.countTxt = null;
        target.sendTypeSelf = null;
        target.sendTypeOther = null;
        target.addressTitle = null;
        target.addressTitleS = null;
        target.addressInfo = null;
        target.addressDesc = null;
        target.addressLay = null;
        target.sendTime = null;
        target.sendTimeTitle = null;
        target.sendTimeDesc = null;
        target.sendTimeLay = null;
        target.orderDesc = null;
        target.sendPrice = null;
        target.sendPriceLay = null;
    }
}
