/*
 * Binds LoginActivity's views for ButterKnife: bind looks up four required views and casts them
 * into the activity's fields, then attaches a debouncing click listener to the submit view that
 * calls comm_submit; unbind sets those four fields back to null.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_pwd_save, "field 'loginPwdSave'");
    target.loginPwdSave = (CheckBox) finder.castView(view, R.id.login_pwd_save, "field 'loginPwdSave'");
    // The btn_pwd id fills the loginPwd password field, not a button field.
    view = finder.findRequiredView(source, R.id.btn_pwd, "field 'loginPwd'");
    target.loginPwd = (EditText) finder.castView(view, R.id.btn_pwd, "field 'loginPwd'");
    view = finder.findRequiredView(source, R.id.login_mobile, "field 'loginMobile'");
    target.loginMobile = (EditText) finder.castView(view, R.id.login_mobile, "field 'loginMobile'");
    view = finder.findRequiredView(source, R.id.test_url, "field 'testUrl'");
    target.testUrl = (TextView) finder.castView(view, R.id.test_url, "field 'testUrl'");
    // The submit view is only given a listener and is not stored, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.comm_submit, "method 'comm_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comm_submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.loginPwdSave = null;
    target.loginPwd = null;
    target.loginMobile = null;
    target.testUrl = null;
  }
}
