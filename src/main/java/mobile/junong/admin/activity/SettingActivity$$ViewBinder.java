/*
 * Binds the settings screen's avatar and name views and attaches click handlers for seven rows to
 * SettingActivity's handler methods. Each clickable id is looked up as a required view and given a
 * DebouncingOnClickListener that calls one target method. unbind nulls only the two field
 * references.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_head, "field 'userHead'");
    target.userHead = finder.castView(view, R.id.user_head, "field 'userHead'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    // The description names the handler method, so a missing id fails with a message naming
    // user_head_lay.
    view = finder.findRequiredView(source, R.id.user_head_lay, "method 'user_head_lay'");
    // DebouncingOnClickListener drops further clicks until the current one has finished posting,
    // so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.user_head_lay();
      }
    });
    view = finder.findRequiredView(source, R.id.user_name_lay, "method 'user_name_lay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.user_name_lay();
      }
    });
    view = finder.findRequiredView(source, R.id.login_set, "method 'login_set'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login_set();
      }
    });
    // The btn_pwd id is wired to login_pwd, not to a method named after the id.
    view = finder.findRequiredView(source, R.id.btn_pwd, "method 'login_pwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login_pwd();
      }
    });
    view = finder.findRequiredView(source, R.id.mobile_set, "method 'mobile_set'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mobile_set();
      }
    });
    view = finder.findRequiredView(source, R.id.buy_pwd, "method 'buy_pwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buy_pwd();
      }
    });
    // Every id bound for a click listener must be present in the layout, including rows whose
    // handlers do nothing, or bind throws.
    view = finder.findRequiredView(source, R.id.login_out, "method 'loginOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginOut();
      }
    });
  }

  /**
   * The click listeners stay on the views after unbind and still hold the target through their
   * closures; only the two fields are cleared.
   */
  @Override public void unbind(T target) {
    target.userHead = null;
    target.userName = null;
  }
}
