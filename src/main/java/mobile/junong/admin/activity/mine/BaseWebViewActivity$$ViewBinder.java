/*
 * Binds the activity's web view: bind looks up the required view with the webview id and casts it
 * into the target's webView field, and unbind sets that field back to null.
 */
package mobile.junong.admin.activity.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class BaseWebViewActivity$$ViewBinder<T extends BaseWebViewActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.webview, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.webview, "field 'webView'");
    }

    public void unbind(T target) {
        target.webView = null;
    }
}
