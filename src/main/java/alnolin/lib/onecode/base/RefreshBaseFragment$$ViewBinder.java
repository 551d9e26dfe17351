package alnolin.lib.onecode.base;

import android.view.View;

import butterknife.ButterKnife;
import mobile.junong.admin.R;

/**
 * Binds the list views of RefreshBaseFragment. Subclass binders extend this and call super first.
 * Both views must be in the layout.
 */
public class RefreshBaseFragment$$ViewBinder<T extends RefreshBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    target.refreshViewLayout = finder.castView(view, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override public void unbind(T target) {
    target.refreshViewLayout = null;
    target.refreshView = null;
  }
}
