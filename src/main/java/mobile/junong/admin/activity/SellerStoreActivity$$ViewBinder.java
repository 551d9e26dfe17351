/*
 * Adds the title bar to the binding that RefreshBaseActivity's binder already performs for
 * SellerStoreActivity. It first delegates to the parent binder, so the inherited refresh views are
 * bound or cleared before titleView.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import alnolin.lib.onecode.base.RefreshBaseActivity$$ViewBinder;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

public class SellerStoreActivity$$ViewBinder<T extends SellerStoreActivity> extends RefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // The parent binder runs first; if any of its required views is missing, it throws before
    // titleView is looked up.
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
