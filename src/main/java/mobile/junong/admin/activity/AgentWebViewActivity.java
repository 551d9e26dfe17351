/*
 * Hosts a single in-app web page. goWebView packs the address into the "url" extra, and initView
 * reads it back, configures the WebView and loads it. Two callbacks keep the screen in step with
 * the page: one copies the finished page's title into the title bar, and one drives the thin
 * progress line. Back goes through onBackPressed so page history is used before the screen closes,
 * and onDestroy tears the WebView down.
 */
package mobile.junong.admin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.view.LineProgressBar;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

/**
 * Opens a page (an ad's link, the app's download page, a scanned address) in an in-app web view.
 * The title follows the page's own title; back steps back through the page history first.
 */
public class AgentWebViewActivity extends BaseActivity {

    /**
     * Key shared by goWebView, which writes the address, and initView, which reads it.
     */
    private static final String EXTRA_URL = "url";

    private TitleView titleView;
    private WebView webView;
    private LineProgressBar lineProgress;

    /**
     * Starts the web screen on url. An empty url does nothing. A context that is not an
     * Activity (an Application, a view's context) starts it in a new task.
     */
    public static void goWebView(Context context, String url) {
        if (context == null || StringUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, AgentWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_web;
    }

    @Override
    public void initView() {
        titleView = (TitleView) findViewById(R.id.title_view);
        webView = (WebView) findViewById(R.id.web_view);
        lineProgress = (LineProgressBar) findViewById(R.id.line_progress);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Cleared first so no stale text shows until the first page finishes.
        titleView.setTitle("");
        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int action) {
                // Action 1 walks back through page history via onBackPressed; action 2 closes the
                // screen at once, whatever the history.
                if (action == 1) {
                    onBackPressed();
                } else if (action == 2) {
                    finish();
                }
            }
        });
        WebSettings settings = webView.getSettings();
        // Script and DOM storage let pages that depend on them run; the two viewport settings make
        // wide pages fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // An untitled page keeps the title already shown.
                if (titleView != null && StringUtils.isNotEmpty(view.getTitle())) {
                    titleView.setTitle(view.getTitle());
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (lineProgress != null) {
                    lineProgress.setProgress(newProgress);
                    // The line stays visible while loading and hides at 100.
                    lineProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }
        });
        if (StringUtils.isNotEmpty(url)) {
            webView.loadUrl(url);
        } else {
            // Reached when the intent carries no address, so an empty screen is never left open.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading is stopped and the view destroyed before super.onDestroy, so the page does
            // no further work once the screen goes.
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
