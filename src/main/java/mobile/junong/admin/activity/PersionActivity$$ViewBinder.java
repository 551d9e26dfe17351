/*
 * Binds the title bar field of PersionActivity after the RefreshBaseActivity binder binds the
 * inherited views. On unbind, it clears that field after the parent has cleared its own.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;

import alnolin.lib.onecode.base.RefreshBaseActivity$$ViewBinder;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

public class PersionActivity$$ViewBinder<T extends PersionActivity> extends RefreshBaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so the inherited refresh views exist before this class binds
    // its field.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.titleView = null;
  }
}
