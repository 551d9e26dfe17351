/*
 * Shows one planting strip as five tabs: planting status, soil testing and fertilizing, field
 * work, estimation records and other information. initView reads the record id, contract id, time
 * and starting tab from the Intent, sets up the pager and starts loadData. Both the cached and the
 * fresh server result go to showData, which titles the screen with the plot number, switches to
 * the requested tab and shows an empty state when there is no data. getPageContent hands each
 * tab's fragment the Intent values it needs, and reLoad retries the request only from the empty
 * state.
 */
package mobile.junong.admin.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;

import mobile.junong.admin.fragment.PlantAssessFragment;
import mobile.junong.admin.fragment.PlantSoilFragment;
import mobile.junong.admin.fragment.PlantWorkFragment;
import mobile.junong.admin.fragment.PlantingStripInfoFragment;
import mobile.junong.admin.fragment.stripefield.OtherInfoFragment;
import mobile.junong.admin.module.PlantingStrip;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

public class PlantingStripDetailActivity extends PagerTabWActivity {


    private PlantingStrip detail;
    private String stripId,id,stripNum;
    private String contractId;
    private String time;
    /**
     * Tab to open once data arrives, taken from the "index" extra with default 0.
     */
    private int index;

    @Override
    public void initView() {
        index = getIntent().getIntExtra("index",0);
        id= getIntent().getStringExtra("id");
        contractId = getIntent().getStringExtra("contractId");
        stripNum = getIntent().getStringExtra("stripNumber");
        time = getIntent().getStringExtra("time");
        titleView.setTitle("条田详情");
        try {
            // A limit of 5 keeps every neighbouring page of the five tabs alive, so switching tabs
            // does not rebuild their fragments.
            pagerContent.setOffscreenPageLimit(5);
            refreshContent(true, false);
        } catch (Exception ex) {
        }
        loadData();
    }

    private void loadData() {
        // Shows the loading state until a cached or server result reaches showData.
        showSystemStatus(SYSTEN_STATUS.LOADING);
        // onCache and onSuccess both call showData, so cached data may appear first and then be
        // replaced by the server's answer.
        Http.init().plantingStripDetail(time,id,contractId,this,new HttpCallBack<PlantingStrip>() {
            @Override
            public void onSuccess(PlantingStrip plantingStrip) {
                super.onSuccess(plantingStrip);
                showData(plantingStrip);
            }

            @Override
            public void onCache(PlantingStrip plantingStrip) {
                super.onCache(plantingStrip);
                showData(plantingStrip);
            }
        });
    }

    private void showData(PlantingStrip plantingStrip) {
        this.detail = plantingStrip;
        if(detail!=null){
            titleView.setTitle(String.format("地块编号：%s",detail.massifNumber));
            // Index 0 is already the default page and values of 5 or more have no tab, so only 1
            // to 4 cause a switch; e.g. index 3 opens the estimation records tab without
            // animation.
            if(index>0&&index<getDataSize()){
                pagerContent.setCurrentItem(index,false);
            }
        }
        // A null result becomes NULL_DATA, which is the one status reLoad answers by loading
        // again.
        showSystemStatus(detail!=null?SYSTEN_STATUS.HIDE:SYSTEN_STATUS.NULL_DATA);
    }

    @Override
    public int getDataSize() {
        // Must match the five branches of getItemName and getPageContent (0 to 4).
        return 5;
    }

    @Override
    public int getItemUnread(int i) {
        return 0;
    }

    @Override
    public String getItemName(int i) {
        // Any index above 3 gets the last name, mirroring the else branch in getPageContent.
        return i == 0 ? "种植情况" : i == 1 ? "测土及施肥" : i == 2 ? "田间作业" : i == 3 ? "估产记录" : "其他信息";
    }

    @Override
    public void onItemClick(int i) {

    }

    @Override
    public Fragment getPageContent(int i) {
        // Every call builds a new fragment with a new Bundle. All tabs get id and time; tabs 0 and
        // 3 also get contractId, tab 1 gets stripId, and any index above 3 gets OtherInfoFragment.
        BaseFragment fragment;
        Bundle mBundle = new Bundle();
        if (i == 0) {
            mBundle.putString("id", id);
            mBundle.putString("contractId", contractId);
            mBundle.putString("time", time);
            fragment = new PlantingStripInfoFragment();
            fragment.setArguments(mBundle);
        } else if(i == 1){
            mBundle.putString("id", id);
            mBundle.putString("stripId", stripId);
            mBundle.putString("time", time);
            fragment = new PlantSoilFragment();
            fragment.setArguments(mBundle);
        }else if(i == 2){
            mBundle.putString("id", id);
            mBundle.putString("time", time);
            fragment = new PlantWorkFragment();
            fragment.setArguments(mBundle);
        }else  if(i == 3){
            mBundle.putString("id", id);
            mBundle.putString("time", time);
            mBundle.putString("contractId", contractId);
            fragment = new PlantAssessFragment();
            fragment.setArguments(mBundle);
        }
        else{
            fragment = new OtherInfoFragment();
            mBundle.putString("id", id);
            mBundle.putString("time", time);
            fragment.setArguments(mBundle);
        }
        return fragment;
    }

    @Override
    protected void reLoad(SYSTEN_STATUS status) {
        // Other statuses are ignored here, so only the empty-data screen triggers another request.
        if(status==SYSTEN_STATUS.NULL_DATA){
            loadData();
        }
    }
}
