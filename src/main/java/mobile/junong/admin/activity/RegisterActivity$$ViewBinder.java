/*
 * Wires RegisterActivity's views to its fields and click methods. bind looks up each id in the
 * source, casts the view to the field's type and stores it on the target. For four ids it also
 * attaches a debouncing listener that calls the matching method. The quoted strings name the field
 * or method, so a missing or wrongly typed view fails with a readable message. unbind clears only
 * the nine view fields, so it belongs after bind.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class RegisterActivity$$ViewBinder<T extends mobile.junong.admin.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'editMobile'");
    target.editMobile = finder.castView(view, R.id.edit_mobile, "field 'editMobile'");
    view = finder.findRequiredView(source, R.id.edit_mobile_line, "field 'editMobileLine'");
    target.editMobileLine = finder.castView(view, R.id.edit_mobile_line, "field 'editMobileLine'");
    // code_send is both stored and clicked, so the listener below is attached to this same local
    // view before view is reassigned by the next lookup.
    view = finder.findRequiredView(source, R.id.code_send, "field 'codeSend' and method 'code_send'");
    target.codeSend = finder.castView(view, R.id.code_send, "field 'codeSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code_send();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.edit_code_line, "field 'editCodeLine'");
    target.editCodeLine = finder.castView(view, R.id.edit_code_line, "field 'editCodeLine'");
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    // The password eye icon gets both a field, used to swap its image, and a click route to
    // edit_pwd_show.
    view = finder.findRequiredView(source, R.id.edit_pwd_show, "field 'editPwdShow' and method 'edit_pwd_show'");
    target.editPwdShow = finder.castView(view, R.id.edit_pwd_show, "field 'editPwdShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit_pwd_show();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_pwd_line, "field 'editPwdLine'");
    target.editPwdLine = finder.castView(view, R.id.edit_pwd_line, "field 'editPwdLine'");
    view = finder.findRequiredView(source, R.id.edit_status, "field 'editStatus'");
    target.editStatus = finder.castView(view, R.id.edit_status, "field 'editStatus'");
    // register_hint and comm_submit have no fields on the target; they are looked up only to
    // attach their click listeners.
    view = finder.findRequiredView(source, R.id.register_hint, "method 'register_hint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register_hint();
      }
    });
    view = finder.findRequiredView(source, R.id.comm_submit, "method 'comm_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comm_submit();
      }
    });
  }

  /**
   * Only fields are cleared; the four click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.editMobile = null;
    target.editMobileLine = null;
    target.codeSend = null;
    target.editCode = null;
    target.editCodeLine = null;
    target.editPwd = null;
    target.editPwdShow = null;
    target.editPwdLine = null;
    target.editStatus = null;
  }
}
