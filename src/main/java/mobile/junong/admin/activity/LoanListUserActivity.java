/*
 * Shows the user's loans as a two-tab pager: position 0 is a LoanHistoryFragment given argument
 * type 1, and position 1 is a PlantingStripFertilizerFragment given type 2. initView reads an
 * optional "index" extra and, after refreshContent(true, true), moves straight to that tab without
 * animation.
 */
package mobile.junong.admin.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import alnolin.lib.onecode.base.RefreshBaseFragment;

import mobile.junong.admin.fragment.LoanHistoryFragment;
import mobile.junong.admin.fragment.PlantingStripFertilizerFragment;

/**
 * @description 我的贷款列表页面
 */
public class LoanListUserActivity extends PagerTabWActivity {
    private int index;

    @Override
    public void initView() {
        index = getIntent().getIntExtra("index", 0);
        titleView.setTitle("我的贷款");
        refreshContent(true, true);
        // With getDataSize at 2, only index 1 passes this check; 0 needs no jump, and values such
        // as -1 or 5 are ignored.
        if (index > 0 && index < getDataSize()){
            pagerContent.setCurrentItem(index, false);
        }
    }

    @Override
    public Fragment getPageContent(int index) {
        RefreshBaseFragment fragment;
        Bundle bundle = new Bundle();
        if (index == 0) {
            bundle.putInt("type", 1);
            fragment = new LoanHistoryFragment();
            fragment.setArguments(bundle);
        } else {
            bundle.putInt("type", 2);
            fragment = new PlantingStripFertilizerFragment();
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getDataSize() {
        return 2;
    }

    @Override
    public int getItemUnread(int p) {
        return 0;
    }

    @Override
    public String getItemName(int p) {
        // Any position other than 0 gets the second label.
        return p == 0 ? "贷款记录" : "贷款申请";
    }

    @Override
    public void onItemClick(int p) {

    }
}
