/*
 * Wires the normal-department picker's views to its fields and routes clicks on the two header
 * rows and the confirm button to the activity's single OnClick handler. bind looks up each view by
 * id from the source, casts it into the matching target field, and attaches a
 * DebouncingOnClickListener wherever a click is wanted. unbind clears the same seven fields so the
 * activity no longer holds those views. bind has to run before anything reads the fields, because
 * the activity's network callback and click handler dereference them.
 */
package mobile.junong.admin.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class SelectReceiverNormalDepartmentActivity$$ViewBinder<T extends SelectReceiverNormalDepartmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout rather than returning
    // null; the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.lly_factory_list, "field 'lly_factory_list'");
    target.lly_factory_list = finder.castView(view, R.id.lly_factory_list, "field 'lly_factory_list'");
    view = finder.findRequiredView(source, R.id.tv_admin_department_1, "field 'tv_admin_department_1'");
    target.tv_admin_department_1 = finder.castView(view, R.id.tv_admin_department_1, "field 'tv_admin_department_1'");
    view = finder.findRequiredView(source, R.id.iv_cb_department_1, "field 'iv_cb_department_1'");
    target.iv_cb_department_1 = finder.castView(view, R.id.iv_cb_department_1, "field 'iv_cb_department_1'");
    view = finder.findRequiredView(source, R.id.tv_admin_department_2, "field 'tv_admin_department_2'");
    target.tv_admin_department_2 = finder.castView(view, R.id.tv_admin_department_2, "field 'tv_admin_department_2'");
    view = finder.findRequiredView(source, R.id.iv_cb_department_2, "field 'iv_cb_department_2'");
    target.iv_cb_department_2 = finder.castView(view, R.id.iv_cb_department_2, "field 'iv_cb_department_2'");
    // rl_cb1 is stored as a field and also made clickable, so tapping the first header row reaches
    // OnClick, which toggles the first checkbox.
    view = finder.findRequiredView(source, R.id.rl_cb1, "field 'rl_cb1' and method 'OnClick'");
    target.rl_cb1 = finder.castView(view, R.id.rl_cb1, "field 'rl_cb1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_cb2, "field 'rl_cb2' and method 'OnClick'");
    target.rl_cb2 = finder.castView(view, R.id.rl_cb2, "field 'rl_cb2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    // tv_confirm gets only a click listener and no field, so the activity never keeps a reference
    // to the confirm button.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // their views.
    target.lly_factory_list = null;
    target.tv_admin_department_1 = null;
    target.iv_cb_department_1 = null;
    target.tv_admin_department_2 = null;
    target.iv_cb_department_2 = null;
    target.rl_cb1 = null;
    target.rl_cb2 = null;
  }
}
