/*
 * Binds the goods list's drop-down filter menu on top of the views the parent binder handles. The
 * parent binds first and unbinds first, and the menu field is cleared afterwards, which the null
 * checks in GoodsListActivity's menu callbacks rely on.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;

import alnolin.lib.onecode.base.RefreshBaseActivity$$ViewBinder;

import mobile.junong.admin.R;

public class GoodsListActivity$$ViewBinder<T extends GoodsListActivity> extends RefreshBaseActivity$$ViewBinder<T> {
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
