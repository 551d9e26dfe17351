/*
 * Shows a web page in a WebView with a title bar and a thin progress line. initView reads a fixed
 * title and a URL from the intent and enables JavaScript. It installs clients that update the
 * title and progress as pages load, then starts loading. The back key walks the web history before
 * closing the screen.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.Clog;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.view.LineProgressBar;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

public class WebActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TitleView      titleView;
    @Bind(R.id.web_view)
    WebView        webView;
    @Bind(R.id.line_progress)
    LineProgressBar line_progress;
    private String         holdTitle;
    private String         baseUrl;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_web;
    }

    @Override
    public void initView() {
        holdTitle = getIntent().getStringExtra("holdTitle");
        baseUrl = getIntent().getStringExtra("url");
        titleView.setTitle(holdTitle);
        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int item) {
                if (item == 1) {
                    onBackPressed();
                } else if (item == 2) {
                    finish();
                }
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Clog.d(url);
                // The page's own title replaces the bar text only when no holdTitle was passed and
                // the page has a title. This check runs on every finished load, so following links
                // keeps the title current.
                if (titleView != null && StringUtils.isEmpty(holdTitle) && StringUtils.isNotEmpty(view.getTitle())) {
                    titleView.setTitle(view.getTitle());
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A late callback can arrive after unbind has cleared the views, hence the null
                // check.
                if (line_progress != null) {
                    line_progress.setProgress(newProgress);
                    // The bar is shown below 100 and hidden at 100, and visibility changes only
                    // when it differs from the current state.
                    if (newProgress < 100) {
                        if (line_progress.getVisibility() != View.VISIBLE) line_progress.setVisibility(View.VISIBLE);
                    } else {
                        if (line_progress.getVisibility() != View.GONE) line_progress.setVisibility(View.GONE);
                    }
                }
            }
        });
        webView.loadUrl(baseUrl);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
