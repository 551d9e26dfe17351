/*
 * Binds FieldSendActivity on top of the RefreshBaseActivity binding: the parent's fields come
 * first, then titleView, systemStatus and dropDownMenu, and a click on comm_submit calls
 * onClicked. unbind clears the parent's fields first and then these three.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class FieldSendActivity$$ViewBinder<T extends mobile.junong.admin.activity.FieldSendActivity> extends alnolin.lib.onecode.base.RefreshBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.system_status, "field 'systemStatus'");
    target.systemStatus = finder.castView(view, R.id.system_status, "field 'systemStatus'");
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    // The submit view is only a click source and is not kept as a field.
    view = finder.findRequiredView(source, R.id.comm_submit, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.titleView = null;
    target.systemStatus = null;
    target.dropDownMenu = null;
  }
}
