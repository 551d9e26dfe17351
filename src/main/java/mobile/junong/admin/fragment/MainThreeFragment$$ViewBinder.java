/*
 * ButterKnife binding for MainThreeFragment: the PagerTabFragment binder binds its fields first,
 * then titleView is looked up as a required view; unbind clears the parent's fields before nulling
 * titleView.
 */
package mobile.junong.admin.fragment;

import android.view.View;

import butterknife.ButterKnife;

import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

public class MainThreeFragment$$ViewBinder<T extends MainThreeFragment> extends PagerTabFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
