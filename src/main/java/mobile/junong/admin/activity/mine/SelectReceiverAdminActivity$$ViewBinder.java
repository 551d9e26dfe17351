/*
 * Connects SelectReceiverAdminActivity's annotated fields and its click handler to views in a
 * layout source through ButterKnife's Finder. bind looks up each view by id and casts it into the
 * matching target field. It routes clicks on the confirm text and on both department rows into the
 * one OnClick method. unbind clears the same six fields again.
 */
package mobile.junong.admin.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class SelectReceiverAdminActivity$$ViewBinder<T extends mobile.junong.admin.activity.mine.SelectReceiverAdminActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, so the layout must hold every
    // id looked up here; the quoted text only names the member in that failure message.
    view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.expandable_listview, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.tv_admin_department_1, "field 'tv_admin_department_1'");
    target.tv_admin_department_1 = finder.castView(view, R.id.tv_admin_department_1, "field 'tv_admin_department_1'");
    view = finder.findRequiredView(source, R.id.tv_admin_department_2, "field 'tv_admin_department_2'");
    target.tv_admin_department_2 = finder.castView(view, R.id.tv_admin_department_2, "field 'tv_admin_department_2'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'OnClick'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    // DebouncingOnClickListener wraps the call so that a burst of rapid taps reaches OnClick once
    // rather than repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cb_department_1, "field 'iv_cb_department_1'");
    target.iv_cb_department_1 = finder.castView(view, R.id.iv_cb_department_1, "field 'iv_cb_department_1'");
    view = finder.findRequiredView(source, R.id.iv_cb_department_2, "field 'iv_cb_department_2'");
    target.iv_cb_department_2 = finder.castView(view, R.id.iv_cb_department_2, "field 'iv_cb_department_2'");
    // The two rows get listeners but no field because the activity only needs their clicks;
    // OnClick tells the three clickable views apart by view id.
    view = finder.findRequiredView(source, R.id.rl_department_1, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_department_2, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Nulls only the bound fields; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.expandableListView = null;
    target.tv_admin_department_1 = null;
    target.tv_admin_department_2 = null;
    target.tv_confirm = null;
    target.iv_cb_department_1 = null;
    target.iv_cb_department_2 = null;
  }
}
