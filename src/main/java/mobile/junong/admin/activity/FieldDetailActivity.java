/*
 * Shows a farmer's fields as pager tabs. loadData fetches the fields for id, showData stores the
 * list and tells the PagerTabWActivity base to rebuild, and the base then asks getDataSize,
 * getItemName and getPageContent for each tab. The right title icon and comm_submit both open task
 * creation. An EVENT_REFRESH event restarts the screen by opening a fresh detail screen and
 * finishing this one.
 */
package mobile.junong.admin.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.OnClick;

import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.view.TitleView;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.fragment.FieldDetailFragment;
import mobile.junong.admin.module.Field;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;

import org.simple.eventbus.Subscriber;

/**
 * 任务
 */
public class FieldDetailActivity extends PagerTabWActivity {
    /**
     * Event bus tag; any post with this tag reaches refreshData.
     */
    public static final String EVENT_REFRESH = "event.field.task.detail.refresh";
    private String id;
    private String farmerId;
    private List<Field> data;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_fiel_detail;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        farmerId = getIntent().getStringExtra("farmerId");
        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int code) {
                // 1: left icon (back), 2: right icon (create task)
                if (code == 1) {
                    onBackPressed();
                } else if (code == 2) {
                    comm_submit();
                }
            }
        });
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.comm_submit)
    void comm_submit() {
        ActivityUtil.init().goFieldTaskCreate(this, id);
    }

    @Subscriber(tag = EVENT_REFRESH)
    public void refreshData(String message) {
        // Instead of reloading in place, opens a new detail screen with the same id and farmerId
        // and closes this one; the message text is ignored.
        ActivityUtil.init().goFieldDetail(this, id, farmerId);
        finish();
    }

    private void loadData() {
        showSystemStatus(SYSTEN_STATUS.LOADING);
        // Cached and network results both go through showData, so the tabs can be built twice,
        // first from cache and then from fresh data.
        Http.init().fieldDetail(id, this, new HttpCallBack<List<Field>>() {
            @Override
            public void onSuccess(List<Field> fields) {
                super.onSuccess(fields);
                showData(fields);
            }

            @Override
            public void onCache(List<Field> fields) {
                super.onCache(fields);
                showData(fields);
            }
        });
    }

    private void showData(List<Field> fields) {
        data = fields;
        showSystemStatus(
                (data != null && data.size() > 0) ?
                        SYSTEN_STATUS.HIDE : SYSTEN_STATUS.NULL_DATA
        );
        if (data != null && data.size() > 0) {
            // The second argument is true when there are fewer than 5 fields: 3 fields give true,
            // 7 give false.
            refreshContent(true, data.size() < 5);
        }
    }

    @Override
    public Fragment getPageContent(int position) {
        Bundle bundle = new Bundle();
        // Relies on data being loaded and position being below getDataSize().
        bundle.putParcelable("detail", data.get(position));
        FieldDetailFragment fragment = new FieldDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getDataSize() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemUnread(int position) {
        return 0;
    }

    @Override
    public String getItemName(int position) {
        return data.get(position).name;
    }

    @Override
    public void onItemClick(int position) {

    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void reLoad(SYSTEN_STATUS status) {
        // Only an empty result triggers a retry; any other status does nothing here.
        if (status == SYSTEN_STATUS.NULL_DATA) {
            loadData();
        }
    }
}
