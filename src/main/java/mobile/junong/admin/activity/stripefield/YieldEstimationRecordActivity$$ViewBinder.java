/*
 * Binds YieldEstimationRecordActivity after the parent binder has run. It finds the required
 * title_view into titleView and wires btn_add to onViewClicked; unbind clears titleView after the
 * parent unbinds.
 */
package mobile.junong.admin.activity.stripefield;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.base.RefreshBaseActivity$$ViewBinder;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

public class YieldEstimationRecordActivity$$ViewBinder<T extends YieldEstimationRecordActivity> extends RefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.titleView = null;
  }
}
