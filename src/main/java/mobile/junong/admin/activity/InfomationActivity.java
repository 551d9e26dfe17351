/*
 * Shows information categories as pager tabs, one InfomationFragment per category. initView
 * requests the category list, and the cached and network results each replace types and redraw the
 * tabs. The remaining methods answer the pager from that list.
 */
package mobile.junong.admin.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.List;

import mobile.junong.admin.fragment.InfomationFragment;
import mobile.junong.admin.module.InfomationType;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

/**
 * 资讯中心
 */
public class InfomationActivity extends PagerTabActivity {

    private List<InfomationType> types;

    @Override
    public void initView() {
        titleView.setTitle("资讯中心");
        Http.init().informationType(this, new HttpCallBack<List<InfomationType>>() {
            @Override
            public void onSuccess(List<InfomationType> infomationTypes) {
                super.onSuccess(infomationTypes);
                types = infomationTypes;
                // The second flag is true only for a non-null list of fewer than five types: 3
                // types give true, 6 give false, and null gives false.
                refreshContent(true, types != null && types.size() < 5);
            }

            @Override
            public void onCache(List<InfomationType> infomationTypes) {
                super.onCache(infomationTypes);
                types = infomationTypes;
                refreshContent(true, types != null && types.size() < 5);
            }
        });
    }

    @Override
    public Fragment getPageContent(int position) {
        // A null or empty list puts a null type into the arguments. Otherwise position indexes the
        // list directly and must be within range.
        InfomationType type = types != null && types.size() > 0 ? types.get(position) : null;
        Bundle bundle = new Bundle();
        bundle.putParcelable("type", type);
        InfomationFragment fragment = new InfomationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getDataSize() {
        return types != null ? types.size() : 0;
    }

    @Override
    public int getItemUnread(int position) {
        return 0;
    }

    @Override
    public String getItemName(int position) {
        // Out-of-range positions and an empty or null list give an empty tab name.
        return types != null && types.size() > 0 && position >= 0 && position < types.size() ? types.get(position).name : "";
    }

    @Override
    public void onItemClick(int position) {

    }
}
