/*
 * Shows one information article, either passed whole as the "infomation" parcelable extra or
 * loaded by the "id" extra. initView closes the screen when both are absent, shows a passed
 * article at once, then loads by id if one is given. Cached and network results replace the
 * article only when non-null, and showInfo closes the screen if there is still nothing to show.
 */
package mobile.junong.admin.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Infomation;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.ContentTextView;

/**
 * 资讯详情
 */
public class InfomationDetailActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.info_title)
    TextView infoTitle;
    @Bind(R.id.info_time)
    TextView infoTime;
    @Bind(R.id.info_src)
    TextView infoSrc;
    @Bind(R.id.info_content)
    ContentTextView info_content;

    /**
     * Article currently shown; it starts as the intent's parcelable and is replaced by each
     * non-null server result.
     */
    private Infomation infomation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_infomation_detail;
    }

    @Override
    public void initView() {
        String id = getIntent().getStringExtra("id");
        infomation = getIntent().getParcelableExtra("infomation");
        // At least one source is needed: an empty id with no parcelable ends the screen here, and
        // return stops the rest of initView from running.
        if (infomation == null && !StringUtils.isNotEmpty(id)) {
            finish();
            return;
        }
        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int action) {
                if (action == 1) {
                    onBackPressed();
                } else if (action == 2) {
                    if (infomation != null) {

                    }
                }

            }
        });
        if (infomation != null) {
            showInfo();
        }
        if (StringUtils.isNotEmpty(id)) {
            refresh(id);
        }
    }

    private void refresh(String id) {
        Http.init().informationDetail(id, this, new HttpCallBack<Infomation>() {
            @Override
            public void onSuccess(Infomation info) {
                super.onSuccess(info);
                // A null network result keeps the article already set, so a parcelable or cached
                // article stays on screen.
                if (info != null) {
                    infomation = info;
                }
                showInfo();
            }

            @Override
            public void onCache(Infomation info) {
                super.onCache(info);
                // A null cached value keeps whatever is already shown. If nothing was shown,
                // showInfo closes the screen.
                if (info != null) {
                    infomation = info;
                }
                showInfo();
            }
        });
    }

    private void showInfo() {
        if (infomation != null) {
            infoTitle.setText(infomation.title);
            info_content.setText(infomation.content, true);
            // createDate is shown as month, day, hour and minute through the pattern "MM月dd日
            // HH:mm".
            infoTime.setText(DateUtils.getSelf().getTimeStr(infomation.createDate, "MM月dd日 HH:mm"));
            // An empty author leaves the source line blank rather than showing the label with no
            // name.
            infoSrc.setText(StringUtils.isNotEmpty(infomation.author) ? String.format("来源：%s", infomation.author) : "");
        } else {
            finish();
        }
    }

}
