/*
 * Binds AnnunciateActivity's title bar, tab strip and pager: bind finds each view by id in source
 * and casts it into the matching field, and unbind clears those fields again.
 */
package mobile.junong.admin.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

public class AnnunciateActivity$$ViewBinder<T extends AnnunciateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the field if the layout lacks this id,
    // so activity_annunciate must contain all three ids.
    view = finder.findRequiredView(source, R.id.title_view, "field 'title_view'");
    target.title_view = finder.castView(view, R.id.title_view, "field 'title_view'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
  }

  @Override public void unbind(T target) {
    target.title_view = null;
    target.tab_layout = null;
    target.view_pager = null;
  }
}
