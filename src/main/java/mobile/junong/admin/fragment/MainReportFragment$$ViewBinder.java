/*
 * ButterKnife binding for MainReportFragment: bind looks up the required webView view in the
 * source and assigns it to the target field, and unbind clears that field again.
 */
package mobile.junong.admin.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class MainReportFragment$$ViewBinder<T extends MainReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
