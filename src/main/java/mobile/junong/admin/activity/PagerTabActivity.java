/*
 * Abstract base for screens with a title bar, a tab indicator and swipeable fragment pages. A
 * subclass supplies each page through getPageContent, and the page count comes from getDataSize.
 * refreshContent must run before tabs exist: it attaches a new fragment adapter to the pager, then
 * builds a TabIndicatorUtil over the pager and indicator with this activity as its callback. That
 * callback role is how the indicator gets its line style, tab text colours and text size from the
 * overridable methods here. refreshTab only redraws an indicator that refreshContent already
 * created.
 */
package mobile.junong.admin.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.view.SimlpViewPager;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;
import mobile.junong.admin.utils.TabIndicatorUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public abstract class PagerTabActivity extends BaseActivity implements TabIndicatorUtil.OnTabIndicatorControl {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.pager_tab)
    MagicIndicator pagerTab;
    @Bind(R.id.pager_content)
    SimlpViewPager pagerContent;
    public TabPagerAdapter tabPagerAdapter;
    public TabIndicatorUtil tabIndicatorUtil;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_pager_tab;
    }

    /**
     * 刷新ViewPager
     */
    public void refreshContent(boolean refresh, boolean mAdjustMode) {
        // Rebuilds only when nothing exists yet or the caller forces it, so after a first call
        // refreshContent(false, x) does nothing and the new mAdjustMode is not applied.
        if (tabPagerAdapter == null || tabIndicatorUtil == null || refresh) {
            tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
            pagerContent.setAdapter(tabPagerAdapter);
            tabIndicatorUtil = new TabIndicatorUtil(PagerTabActivity.this, pagerContent, pagerTab, this);
            tabIndicatorUtil.initIndicator(mAdjustMode);
        }
    }


    public void refreshTab(String temp) {
        // temp only gates the redraw; an empty string skips it, and its text is not used
        // otherwise.
        if (tabIndicatorUtil != null && StringUtils.isNotEmpty(temp)) {
            tabIndicatorUtil.refrshIndicatorAdapter();
        }
    }

    /**
     * The default styling ignores position: every tab gets a white line indicator, dark gray
     * unselected text, white selected text and size 14.
     */
    @Override
    public IPagerIndicator getIndicator() {
        return TabIndicatorUtil.getLineIndicator(PagerTabActivity.this, Color.WHITE);
    }

    @Override
    public int getItemTxtDcolor(int position) {
        return Color.parseColor("#4a4a4a");
    }

    @Override
    public int getItemTxtScolor(int position) {
        return Color.WHITE;
    }

    @Override
    public int getItemTxtSize(int position) {
        return 14;
    }

    public abstract Fragment getPageContent(int position);


    /**
     * Supplies pages to the pager and makes them rebuild whenever the adapter is notified of a
     * change.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE tells the pager that every existing page is gone on
            // notifyDataSetChanged, so each position is instantiated again instead of kept.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public synchronized Object instantiateItem(ViewGroup container, int position) {
            Object obj;
            // If the superclass cannot create or attach the fragment, an empty Fragment is
            // returned so the pager still receives an object for that position.
            try {
                obj = super.instantiateItem(container, position);
            } catch (Exception e) {
                obj = new Fragment();
            }
            return obj;
        }

        @Override
        public int getCount() {
            // Must agree with the positions getPageContent can serve, since the pager asks for
            // pages 0 to count minus one.
            return getDataSize();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
            // the position yet.
            return getPageContent(position);
        }
    }
}
