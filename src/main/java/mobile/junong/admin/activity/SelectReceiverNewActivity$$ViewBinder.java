/*
 * Binds SelectReceiverNewActivity's date_lin container, title view and confirm button to its
 * fields. Debounced clicks on the confirm button go to but(). Each lookup throws with the quoted
 * name if the view is missing or has the wrong type. unbind clears the three fields, and the click
 * listener stays on the view.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class SelectReceiverNewActivity$$ViewBinder<T extends mobile.junong.admin.activity.SelectReceiverNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date_lin, "field 'dateLin'");
    target.dateLin = finder.castView(view, R.id.date_lin, "field 'dateLin'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'but'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.but();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dateLin = null;
    target.titleView = null;
    target.tvConfirm = null;
  }
}
