/*
 * Sets AppStartActivity's appStartImg field to the view with id app_start_img when binding,
 * failing if that required view is absent, and sets the field back to null on unbind.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;

public class AppStartActivity$$ViewBinder<T extends AppStartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_start_img, "field 'appStartImg'");
    target.appStartImg = finder.castView(view, R.id.app_start_img, "field 'appStartImg'");
  }

  @Override
  public void unbind(T target) {
    target.appStartImg = null;
  }
}
