/*
 * Binds the view with id webView from the layout into the fragment's webView field, failing if
 * that view is absent, and clears the field again on unbind.
 */
package mobile.junong.admin.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class PlantFormWebFragment$$ViewBinder<T extends mobile.junong.admin.fragment.PlantFormWebFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference lets the destroyed view be released.
    target.webView = null;
  }
}
