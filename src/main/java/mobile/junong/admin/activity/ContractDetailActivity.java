/*
 * Three-tab detail screen for one planting contract, built on PagerTabWActivity. initView reads
 * the contract id, farmer id and starting tab from the intent, builds the pages, then switches to
 * the requested tab. Tab 0 is the contract text and receives both ids; tab 1 is the planting
 * strips and receives only the contract id. Tab 2 is named as the funding plan but is a plain
 * empty Fragment.
 */
package mobile.junong.admin.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import mobile.junong.admin.fragment.ContractTxtFragment;
import mobile.junong.admin.fragment.PlantingStripFragment;

/**
 * 种植合同详情
 */

public class ContractDetailActivity extends PagerTabWActivity {
    private String id;

    private String farmerId;
    private int index;
    @Override
    public void initView() {
        // Starting tab: only 1 or 2 cause a switch, so 0 or an out-of-range value such as 5 keeps
        // the first tab.
        index=getIntent().getIntExtra("index",0);
        id = getIntent().getStringExtra("id");
        farmerId = getIntent().getStringExtra("farmerId");
        // Pages are built before the tab switch below, which is made without animation.
        refreshContent(true, true);
        if(index>0&&index<getDataSize()){
            pagerContent.setCurrentItem(index,false);
        }
    }

    public void setTitle(String title) {
        // Does nothing while titleView is null.
        if (titleView != null)
            titleView.setTitle(title);
    }

    @Override
    public Fragment getPageContent(int position) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        if (position == 0) {
            bundle.putString("id", id);
            bundle.putString("farmerId", farmerId);
            fragment = new ContractTxtFragment();
            fragment.setArguments(bundle);
        } else if (position == 1) {
            fragment = new PlantingStripFragment();
            bundle.putString("id", id);
            fragment.setArguments(bundle);
        } else if (position == 2) {
            // Position 2 and any higher position both get an empty Fragment with no arguments.
            fragment = new Fragment();
        } else {
            fragment = new Fragment();
        }
        return fragment;
    }

    @Override
    public int getDataSize() {
        // Must match the positions handled by getPageContent and getItemName; the starting-tab
        // check in initView also uses it.
        return 3;
    }

    @Override
    public int getItemUnread(int position) {
        return 0;
    }

    @Override
    public int getItemTxtSize(int position) {
        return 15;
    }

    @Override
    public String getItemName(int position) {
        // Position 0 is contract details, 1 is planting strips, and any other position is labelled
        // funding plan.
        return position == 0 ? "合同详情" : position == 1 ? "种植条田" : "资金计划";
    }

    @Override
    public void onItemClick(int position) {

    }

    public String getPageName() {
        return ContractDetailActivity.this.getClass().getSimpleName();
    }
}
