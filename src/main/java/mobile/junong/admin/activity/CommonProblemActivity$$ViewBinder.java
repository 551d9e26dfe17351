/*
 * Extends the refresh-list binder. bind runs the parent's binding first and then sets
 * CommonProblemActivity's titleView; unbind lets the parent clear its fields before nulling
 * titleView.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;

import alnolin.lib.onecode.base.RefreshBaseActivity$$ViewBinder;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

public class CommonProblemActivity$$ViewBinder<T extends CommonProblemActivity> extends RefreshBaseActivity$$ViewBinder<T> {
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
