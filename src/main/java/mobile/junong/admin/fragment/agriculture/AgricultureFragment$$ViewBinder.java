/*
 * ButterKnife binder that finds the tab layout and the view pager by id in the inflated view and
 * stores them in the fragment's fields; unbind sets both back to null. findRequiredView throws if
 * either id is missing from the layout.
 */
package mobile.junong.admin.fragment.agriculture;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class AgricultureFragment$$ViewBinder<T extends AgricultureFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string is only used in the error message when the view cannot be found or cast.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
  }

  @Override public void unbind(T target) {
    target.tab_layout = null;
    target.view_pager = null;
  }
}
