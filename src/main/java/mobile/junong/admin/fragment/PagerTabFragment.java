/*
 * Abstract base for a screen with a title, a tab strip and a swipeable pager. refreshContent
 * builds a TabPagerAdapter on the child fragment manager and attaches it to the pager. It then
 * creates a TabIndicatorUtil that links the pager and the tab strip, and that util calls back into
 * this fragment for the indicator, text colors and text size. Subclasses supply each page through
 * getPageContent, and getDataSize gives the page count. refreshTab does nothing until
 * refreshContent has created tabIndicatorUtil.
 */
package mobile.junong.admin.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.view.SimlpViewPager;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;
import mobile.junong.admin.utils.TabIndicatorUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * 切换tab
 */
public abstract class PagerTabFragment extends BaseFragment implements TabIndicatorUtil.OnTabIndicatorControl {
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.pager_tab)
    MagicIndicator pagerTab;
    @Bind(R.id.pager_content)
    SimlpViewPager pagerContent;

    /**
     * 公用控制
     */
    public TabIndicatorUtil tabIndicatorUtil;
    public TabPagerAdapter tabPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_pager_tab;
    }

    /**
     * 重新初始化内容，包括adapter
     */
    public void refreshContent(boolean refresh, boolean mAdjustMode) {
        // Rebuilds when either helper is missing or when refresh is true; otherwise repeated calls
        // keep the existing adapter and indicator.
        if (tabPagerAdapter == null || tabIndicatorUtil == null || refresh) {
            tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            pagerContent.setAdapter(tabPagerAdapter);
            tabIndicatorUtil = new TabIndicatorUtil(getActivity(), pagerContent, pagerTab, this);
            tabIndicatorUtil.initIndicator(mAdjustMode);
        }
    }

    /**
     * 刷新title，非主动回调
     */
    public void refreshTab(String data) {
        // The data string only gates the refresh; its content is not passed to the indicator.
        if (tabIndicatorUtil != null && StringUtils.isNotEmpty(data)) {
            tabIndicatorUtil.refrshIndicatorAdapter();
        }
    }

    /**
     * 下面是tab的自定义
     */
    @Override
    public IPagerIndicator getIndicator() {
        return TabIndicatorUtil.getLineIndicator(getActivity(), ContextCompat.getColor(getActivity(), R.color.main_show_color));
    }

    @Override
    public int getItemTxtDcolor(int position) {
        // Unselected tab text is a fixed #333333 at every position, while getItemTxtScolor gives
        // main_show_color.
        return Color.parseColor("#333333");
    }

    @Override
    public int getItemTxtScolor(int position) {
        return ContextCompat.getColor(getActivity(), R.color.main_show_color);
    }

    @Override
    public int getItemTxtSize(int position) {
        return 14;
    }
    //设置tab下的内容########################################################
    public abstract Fragment getPageContent(int position);

    /**
     * 公用的adapter
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return getDataSize();
        }

        /**
         * FragmentPagerAdapter calls getItem only for positions whose fragment the manager does
         * not already hold, so getPageContent is not called again for a page that is still kept.
         */
        @Override
        public Fragment getItem(int position) {
            return getPageContent(position);
        }
    }
}
