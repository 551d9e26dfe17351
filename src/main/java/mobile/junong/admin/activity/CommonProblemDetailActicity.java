/*
 * Shows one article. initView reads the id extra and calls getdata, which requests the article. On
 * success the callback renders the article content as HTML in the web view and puts its title in
 * the text view. No error callback is overridden here, so a failed request leaves both views as
 * the layout set them.
 */
package mobile.junong.admin.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;

import mobile.junong.admin.R;
import mobile.junong.admin.module.CommonDetailBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

public class CommonProblemDetailActicity extends BaseActivity {


    String id;
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.tv_titlee)
    TextView tv_titlee;

    private void getdata() {
        Http.init().getarticle(id, this, new HttpCallBack<CommonDetailBean>() {
            @Override
            public void onSuccess(CommonDetailBean commonDetailBean) {
                super.onSuccess(commonDetailBean);
                // Content is loaded as UTF-8 HTML text, with empty base and history URLs.
                webView.loadDataWithBaseURL("", commonDetailBean.getArticle().getContent().toString(), "text/html", "UTF-8", "");
               tv_titlee.setText(commonDetailBean.getArticle().getTitle());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        getdata();
    }
}
