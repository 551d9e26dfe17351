/*
 * Binds the contract management screen's title bar and search bar to their fields on top of the
 * refresh base binder, and sets them back to null on unbind.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class ContractListUserActivity$$ViewBinder<T extends mobile.junong.admin.activity.ContractListUserActivity> extends alnolin.lib.onecode.base.RefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs before the fields here are looked up.
    super.bind(finder, target, source);
    View view;
    // A missing id makes findRequiredView fail, naming the field given in the quoted text.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.lly_search, "field 'lly_search'");
    target.lly_search = finder.castView(view, R.id.lly_search, "field 'lly_search'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Clearing the fields stops the unbound screen from holding on to its views.
    target.titleView = null;
    target.lly_search = null;
  }
}
