/*
 * Binds the drop-down filter menu of a DemoFragment after the base refresh bindings are made, and
 * nulls it after the base unbind.
 */
package mobile.junong.admin.fragment;

import android.view.View;

import butterknife.ButterKnife;

import alnolin.lib.onecode.base.RefreshBaseFragment$$ViewBinder;

import com.baiiu.filter.DropDownMenu;

import mobile.junong.admin.R;

public class DemoFragment$$ViewBinder<T extends DemoFragment> extends RefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.dropDownMenu = null;
  }
}
