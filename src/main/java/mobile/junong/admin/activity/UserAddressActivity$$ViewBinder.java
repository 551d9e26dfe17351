/*
 * Binds the title bar for UserAddressActivity on top of the parent binder: bind runs the parent's
 * binding first and then looks up title_view, and unbind clears the parent's views before nulling
 * titleView.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;

import alnolin.lib.onecode.base.RefreshBaseActivity$$ViewBinder;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

public class UserAddressActivity$$ViewBinder<T extends UserAddressActivity> extends RefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = (TitleView) finder.castView(view, R.id.title_view, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleView = null;
  }
}
