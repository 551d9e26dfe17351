/*
 * Extends the base refresh fragment's binder. The parent binds its own views first, then the
 * drop-down filter menu is looked up and stored; unbind clears the parent's views before nulling
 * the menu.
 */
package mobile.junong.admin.fragment;

import android.view.View;

import butterknife.ButterKnife;

import alnolin.lib.onecode.base.RefreshBaseFragment$$ViewBinder;

import mobile.junong.admin.R;

public class ManagementSysFragment$$ViewBinder<T extends mobile.junong.admin.fragment.ManagementSysFragment> extends RefreshBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.dropDownMenu = null;
  }
}
