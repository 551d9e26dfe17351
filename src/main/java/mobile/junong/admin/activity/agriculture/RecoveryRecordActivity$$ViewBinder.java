/*
 * Binds the title view of RecoveryRecordActivity after the base refresh activity's binder has
 * bound its own views. On unbind it clears the base views first and then titleView.
 */
package mobile.junong.admin.activity.agriculture;

import android.view.View;

import butterknife.ButterKnife;

import alnolin.lib.onecode.base.RefreshBaseActivity$$ViewBinder;

import mobile.junong.admin.R;

public class RecoveryRecordActivity$$ViewBinder<T extends mobile.junong.admin.activity.agriculture.RecoveryRecordActivity> extends RefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleView = null;
  }
}
