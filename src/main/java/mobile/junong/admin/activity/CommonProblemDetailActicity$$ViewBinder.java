/*
 * Sets CommonProblemDetailActicity's webView and tv_titlee fields to the required views web_view
 * and tv_titlee when binding, and nulls both fields on unbind.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class CommonProblemDetailActicity$$ViewBinder<T extends CommonProblemDetailActicity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_titlee, "field 'tv_titlee'");
    target.tv_titlee = finder.castView(view, R.id.tv_titlee, "field 'tv_titlee'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.tv_titlee = null;
  }
}
