/*
 * Binds WebActivity's title bar, web view and line progress bar by id, casting each to its field
 * type, and clears all three in unbind. Because unbind sets them to null, WebActivity's callbacks
 * check for null before using them.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import alnolin.lib.onecode.view.LineProgressBar;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.line_progress, "field 'line_progress'");
    target.line_progress = finder.castView(view, R.id.line_progress, "field 'line_progress'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.webView = null;
    target.line_progress = null;
  }
}
