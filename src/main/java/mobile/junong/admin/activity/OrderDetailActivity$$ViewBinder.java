/*
 * Binds the nineteen views of the order detail screen onto an OrderDetailActivity and wires its
 * two bottom buttons to click handlers. bind looks up each view by id with findRequiredView and
 * casts it to the field's type with castView. For the two action buttons it also sets a
 * DebouncingOnClickListener that calls the activity's detail_bottom_action1 or
 * detail_bottom_action2. unbind nulls the same nineteen fields. The click listeners stay on the
 * views, and each one still holds a reference to the target.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.refresh.PullToRefreshView;
import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;
import mobile.junong.admin.view.ScrollListenerView;
import mobile.junong.admin.view.TagTxtView;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; it holds each view only until castView stores it
    // in the target.
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    // The description names both the field and the method, because this view is also the click
    // source for detail_bottom_action1.
    view = finder.findRequiredView(source, R.id.detail_bottom_action1, "field 'detailBottomAction1' and method 'detail_bottom_action1'");
    target.detailBottomAction1 = finder.castView(view, R.id.detail_bottom_action1, "field 'detailBottomAction1'");
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick. The target is
    // final so this anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the click to the activity, which decides what to do from the current order
        // status.
        target.detail_bottom_action1();
      }
    });
    // Same pattern for the second button, which forwards its clicks to detail_bottom_action2.
    view = finder.findRequiredView(source, R.id.detail_bottom_action2, "field 'detailBottomAction2' and method 'detail_bottom_action2'");
    target.detailBottomAction2 = finder.castView(view, R.id.detail_bottom_action2, "field 'detailBottomAction2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail_bottom_action2();
      }
    });
    // The bar that contains both buttons. The activity hides it when neither button is visible.
    view = finder.findRequiredView(source, R.id.detail_bottom, "field 'detailBottom'");
    target.detailBottom = finder.castView(view, R.id.detail_bottom, "field 'detailBottom'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.order_time, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.order_id, "field 'orderId'");
    target.orderId = finder.castView(view, R.id.order_id, "field 'orderId'");
    view = finder.findRequiredView(source, R.id.order_base_name, "field 'orderBaseName'");
    target.orderBaseName = finder.castView(view, R.id.order_base_name, "field 'orderBaseName'");
    view = finder.findRequiredView(source, R.id.order_contacts, "field 'orderContacts'");
    target.orderContacts = finder.castView(view, R.id.order_contacts, "field 'orderContacts'");
    view = finder.findRequiredView(source, R.id.order_mobile, "field 'orderMobile'");
    target.orderMobile = finder.castView(view, R.id.order_mobile, "field 'orderMobile'");
    // Contract number and contract plant rows; the field names are used as they stand.
    view = finder.findRequiredView(source, R.id.order_hetong_id, "field 'orderHetongId'");
    target.orderHetongId = finder.castView(view, R.id.order_hetong_id, "field 'orderHetongId'");
    view = finder.findRequiredView(source, R.id.order_hrtong_gc, "field 'orderHrtongGc'");
    target.orderHrtongGc = finder.castView(view, R.id.order_hrtong_gc, "field 'orderHrtongGc'");
    // The goods container is a LinearLayout. The activity adds one inflated row per item to it.
    view = finder.findRequiredView(source, R.id.order_goods, "field 'orderGoods'");
    target.orderGoods = finder.castView(view, R.id.order_goods, "field 'orderGoods'");
    view = finder.findRequiredView(source, R.id.send_type, "field 'sendType'");
    target.sendType = finder.castView(view, R.id.send_type, "field 'sendType'");
    view = finder.findRequiredView(source, R.id.send_time, "field 'sendTime'");
    target.sendTime = finder.castView(view, R.id.send_time, "field 'sendTime'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.order_status, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.order_send_price, "field 'orderSendPrice'");
    target.orderSendPrice = finder.castView(view, R.id.order_send_price, "field 'orderSendPrice'");
    view = finder.findRequiredView(source, R.id.order_price, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.order_price, "field 'orderPrice'");
    // refreshView and refreshViewLayout are two separate views: the scroll content and the
    // pull-to-refresh container around it.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    target.refreshViewLayout = finder.castView(view, R.id.refresh_view_layout, "field 'refreshViewLayout'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind are not removed from the views.
   */
  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.detailBottomAction1 = null;
    target.detailBottomAction2 = null;
    target.detailBottom = null;
    target.orderTime = null;
    target.orderId = null;
    target.orderBaseName = null;
    target.orderContacts = null;
    target.orderMobile = null;
    target.orderHetongId = null;
    target.orderHrtongGc = null;
    target.orderGoods = null;
    target.sendType = null;
    target.sendTime = null;
    target.orderStatus = null;
    target.orderSendPrice = null;
    target.orderPrice = null;
    target.refreshView = null;
    target.refreshViewLayout = null;
  }
}
