/*
 * Binds the activity's annotated view fields and click handler to its inflated layout. bind looks
 * up each view by id as required, casts it into the matching field and adds debounced click
 * listeners that forward to the target's OnClick. unbind later clears the fields.
 */
package mobile.junong.admin.activity.mine;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class SelectReceiverLowerAdminActivity$$ViewBinder<T extends mobile.junong.admin.activity.mine.SelectReceiverLowerAdminActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandableListView'");
    target.expandableListView = (ExpandableListView) finder.castView(view, R.id.expandable_listview, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.tv_admin_department_1, "field 'tv_admin_department_1'");
    target.tv_admin_department_1 = (TextView) finder.castView(view, R.id.tv_admin_department_1, "field 'tv_admin_department_1'");
    // rl_cb is both stored in a field and wired to OnClick, so this one lookup serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.rl_cb, "field 'rl_cb' and method 'OnClick'");
    target.rl_cb = (RelativeLayout) finder.castView(view, R.id.rl_cb, "field 'rl_cb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cb_department_1, "field 'iv_cb_department_1'");
    target.iv_cb_department_1 = (ImageView) finder.castView(view, R.id.iv_cb_department_1, "field 'iv_cb_department_1'");
    // tv_confirm only gets a listener and no field holds it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four fields are nulled; the listeners set in bind remain on their views.
    target.expandableListView = null;
    target.tv_admin_department_1 = null;
    target.rl_cb = null;
    target.iv_cb_department_1 = null;
  }
}
