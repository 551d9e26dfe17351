/*
 * Binds the mobile-entry screen: the phone EditText and its underline view are looked up by id and
 * stored in the activity's fields, and the submit button's click is routed to comm_submit. unbind
 * nulls both fields, while the submit button is held only by its listener.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class ForgotMobileActivity$$ViewBinder<T extends ForgotMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'editMobile'");
    target.editMobile = finder.castView(view, R.id.edit_mobile, "field 'editMobile'");
    view = finder.findRequiredView(source, R.id.edit_mobile_line, "field 'editMobileLine'");
    target.editMobileLine = finder.castView(view, R.id.edit_mobile_line, "field 'editMobileLine'");
    view = finder.findRequiredView(source, R.id.comm_submit, "method 'comm_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comm_submit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.editMobile = null;
    target.editMobileLine = null;
  }
}
