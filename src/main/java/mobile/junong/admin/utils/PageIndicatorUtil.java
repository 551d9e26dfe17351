/*
 * Connects a ViewPager to a MagicIndicator. initIndicator installs a navigator, either the one
 * supplied by the OnPageIndicatorControl or a default ScaleCircleNavigator sized to its data
 * count, and then forwards page events from the pager to the indicator. Positions are reduced
 * modulo the data size before forwarding, so a pager with more pages than items still maps onto
 * the indicator's range. refrshNavigator notifies the installed navigator after the data changes.
 */
package mobile.junong.admin.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class PageIndicatorUtil {
    public Context context;
    public ViewPager pager;
    public OnPageIndicatorControl indicatorControl;
    public MagicIndicator indicator;

    private IPagerNavigator navigator;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public PageIndicatorUtil(Context context, ViewPager pager, MagicIndicator indicator, OnPageIndicatorControl indicatorControl) {
        this.context = context;
        this.pager = pager;
        this.indicator = indicator;
        this.indicatorControl = indicatorControl;
    }

    public void refrshNavigator() {
        // Does nothing until initIndicator has set a navigator.
        if (navigator != null) navigator.notifyDataSetChanged();
    }

    public void initIndicator() {
        if (pager == null || indicator == null) return;
        navigator = indicatorControl != null ? indicatorControl.getNavigator() : null;
        if (navigator == null) {
            ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(context);
            // With no control supplied, the default navigator gets zero circles.
            scaleCircleNavigator.setCircleCount(indicatorControl != null ? indicatorControl.getDataSize() : 0);
            scaleCircleNavigator.setNormalCircleColor(Color.parseColor("#992BAF2B"));
            scaleCircleNavigator.setSelectedCircleColor(Color.parseColor("#2BAF2B"));
            navigator = scaleCircleNavigator;
        }
        indicator.setNavigator(navigator);
        // The same cached listener is removed and then added, so calling initIndicator more than
        // once leaves only one registration.
        pager.removeOnPageChangeListener(getOnPageChangeListener());
        pager.addOnPageChangeListener(getOnPageChangeListener());
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        // The listener is created once and reused, which is what lets initIndicator find and
        // remove the earlier registration.
        if (onPageChangeListener == null) {
            onPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    int size = indicatorControl != null ? indicatorControl.getDataSize() : 0;
                    // For example, with 4 items, pager position 6 is forwarded as 2; when size is
                    // 0 the event is dropped instead of dividing by zero.
                    if (indicator != null && size > 0) indicator.onPageScrolled(position % size, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    int size = indicatorControl != null ? indicatorControl.getDataSize() : 0;
                    // No size check is made here; with size 0 the modulo throws
                    // ArithmeticException, which the empty catch absorbs along with anything the
                    // indicator throws.
                    if (indicator != null) try {
                        indicator.onPageSelected(position % size);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (indicator != null) indicator.onPageScrollStateChanged(state);
                }
            };
        }
        return onPageChangeListener;
    }

    public interface OnPageIndicatorControl {
        int getDataSize();

        IPagerNavigator getNavigator();
    }
}
