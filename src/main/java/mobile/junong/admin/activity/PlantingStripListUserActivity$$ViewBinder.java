/*
 * Extends the base refresh binder. bind calls super first so the base activity's views are bound
 * before the title view. unbind clears the base fields first and then titleView.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;

import alnolin.lib.onecode.base.RefreshBaseActivity$$ViewBinder;

import mobile.junong.admin.R;

public class PlantingStripListUserActivity$$ViewBinder<T extends mobile.junong.admin.activity.PlantingStripListUserActivity> extends RefreshBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.titleView = null;
  }
}
