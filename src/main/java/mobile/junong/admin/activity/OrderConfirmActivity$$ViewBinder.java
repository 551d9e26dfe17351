/*
 * Binds the eleven views of the order confirmation screen from a layout source onto an
 * OrderConfirmActivity's fields, and clears them again. bind looks up each view by resource id
 * with findRequiredView, then castView converts it to the declared type of the matching field.
 * unbind nulls exactly the same fields, so the target keeps no view references afterwards. bind
 * has to run before the activity reads any of these fields, because until then they are null.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;

import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;
import mobile.junong.admin.view.TagTxtView;

public class OrderConfirmActivity$$ViewBinder<T extends OrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it holds the found view only until castView assigns it
    // to its field.
    View view;
    // findRequiredView fails if the id is absent from the source; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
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
    view = finder.findRequiredView(source, R.id.order_address, "field 'orderAddress'");
    target.orderAddress = finder.castView(view, R.id.order_address, "field 'orderAddress'");
    view = finder.findRequiredView(source, R.id.address_peplo, "field 'addressPeplo'");
    target.addressPeplo = finder.castView(view, R.id.address_peplo, "field 'addressPeplo'");
    view = finder.findRequiredView(source, R.id.address_mobile, "field 'addressMobile'");
    target.addressMobile = finder.castView(view, R.id.address_mobile, "field 'addressMobile'");
    view = finder.findRequiredView(source, R.id.address_desc, "field 'addressDesc'");
    target.addressDesc = finder.castView(view, R.id.address_desc, "field 'addressDesc'");
    view = finder.findRequiredView(source, R.id.address_time, "field 'addressTime'");
    target.addressTime = finder.castView(view, R.id.address_time, "field 'addressTime'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is reset here, so a view added to bind needs a matching null
    // assignment in this method.
    target.titleView = null;
    target.orderTime = null;
    target.orderId = null;
    target.orderBaseName = null;
    target.orderContacts = null;
    target.orderMobile = null;
    target.orderAddress = null;
    target.addressPeplo = null;
    target.addressMobile = null;
    target.addressDesc = null;
    target.addressTime = null;
  }
}
