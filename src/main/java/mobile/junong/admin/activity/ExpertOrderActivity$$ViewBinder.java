/*
 * Connects the fields and click handlers of ExpertOrderActivity to views found in the given source
 * through ButterKnife's Finder, and unbind later releases those fields. bind must run before the
 * activity reads any of its fields. findRequiredView stops binding with an error when an id is
 * absent, and the quoted description names the field or method in that message. Each click goes
 * through a DebouncingOnClickListener, so rapid repeated taps do not call the handler several
 * times.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class ExpertOrderActivity$$ViewBinder<T extends mobile.junong.admin.activity.ExpertOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_name, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.order_name, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.order_mobil, "field 'orderMobil'");
    target.orderMobil = finder.castView(view, R.id.order_mobil, "field 'orderMobil'");
    // One view serves as both a field and a click source, so the same view reference gets its
    // listener right after the cast.
    view = finder.findRequiredView(source, R.id.order_time, "field 'orderTime' and method 'order_time'");
    target.orderTime = finder.castView(view, R.id.order_time, "field 'orderTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order_time();
      }
    });
    view = finder.findRequiredView(source, R.id.order_type_1, "field 'orderType1'");
    target.orderType1 = finder.castView(view, R.id.order_type_1, "field 'orderType1'");
    view = finder.findRequiredView(source, R.id.order_type_2, "field 'orderType2'");
    target.orderType2 = finder.castView(view, R.id.order_type_2, "field 'orderType2'");
    view = finder.findRequiredView(source, R.id.order_type, "field 'orderType'");
    target.orderType = finder.castView(view, R.id.order_type, "field 'orderType'");
    view = finder.findRequiredView(source, R.id.order_address, "field 'orderAddress'");
    target.orderAddress = finder.castView(view, R.id.order_address, "field 'orderAddress'");
    view = finder.findRequiredView(source, R.id.order_desc, "field 'orderDesc'");
    target.orderDesc = finder.castView(view, R.id.order_desc, "field 'orderDesc'");
    view = finder.findRequiredView(source, R.id.order_image_add, "field 'orderImageAdd' and method 'order_image_add'");
    target.orderImageAdd = finder.castView(view, R.id.order_image_add, "field 'orderImageAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order_image_add();
      }
    });
    // comm_submit binds only a method and keeps no field, so unbind has nothing of its own to
    // clear for it.
    view = finder.findRequiredView(source, R.id.comm_submit, "method 'comm_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comm_submit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.orderName = null;
    target.orderMobil = null;
    target.orderTime = null;
    target.orderType1 = null;
    target.orderType2 = null;
    target.orderType = null;
    target.orderAddress = null;
    target.orderDesc = null;
    target.orderImageAdd = null;
  }
}
