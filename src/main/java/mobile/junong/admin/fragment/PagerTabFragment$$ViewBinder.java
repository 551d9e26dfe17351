/*
 * Binds the three views of a PagerTabFragment. bind looks up each required view by id in the
 * source and casts it into the matching target field. unbind sets those same fields to null.
 */
package mobile.junong.admin.fragment;

import android.view.View;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class PagerTabFragment$$ViewBinder<T extends mobile.junong.admin.fragment.PagerTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the id is missing from the
    // source.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.pager_tab, "field 'pagerTab'");
    target.pagerTab = finder.castView(view, R.id.pager_tab, "field 'pagerTab'");
    view = finder.findRequiredView(source, R.id.pager_content, "field 'pagerContent'");
    target.pagerContent = finder.castView(view, R.id.pager_content, "field 'pagerContent'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.pagerTab = null;
    target.pagerContent = null;
  }
}
