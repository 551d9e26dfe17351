/*
 * Builds a tab strip for a MagicIndicator bound to a ViewPager, taking each tab's text, colors,
 * size, unread badge and the tab count from an OnTabIndicatorControl callback. initIndicator
 * creates a CommonNavigator over one lazily built adapter and registers one shared page listener
 * on the pager. That listener forwards scroll and selection events to the indicator, with
 * positions reduced modulo the data size. Tapping a tab moves the pager, redraws its badge from
 * the current unread count, then reports the tap. When the callback is null the strip has no tabs
 * and every per-tab value falls back to defaults.
 */
package mobile.junong.admin.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.view.CircleTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class TabIndicatorUtil {
    
    public Context            context;
    public ViewPager          pager;
    public MagicIndicator     indicator;
    /**
     * Source of all tab data and may be null, in which case the adapter reports zero tabs and
     * every lookup below falls back to an empty name or zero values.
     */
    public OnTabIndicatorControl indicatorControl;
    
    /**
     * Per-tab values are looked up by index in 0..getDataSize()-1. Returning 0 for a color or size
     * picks the defaults in getBadgePagerTitleView, and getIndicator may return null to get a
     * white line indicator.
     */
    public interface OnTabIndicatorControl {
        void         onItemClick(int position);
        int          getItemTxtSize(int position);
        int          getDataSize();
        IPagerIndicator getIndicator();
        String       getItemName(int position);
        int          getItemUnread(int position);
        int          getItemTxtDcolor(int position);
        int          getItemTxtScolor(int position);
    }
    
    public TabIndicatorUtil(Context context, ViewPager pager, MagicIndicator indicator, OnTabIndicatorControl indicatorControl) {
        this.context = context;
        this.pager = pager;
        this.indicator = indicator;
        this.indicatorControl = indicatorControl;
    }
    
    /**
     * Created on first use and then reused, so refrshIndicatorAdapter has nothing to notify until
     * initIndicator has built it.
     */
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private CommonNavigatorAdapter getCommonNavigatorAdapter(){
        if (commonNavigatorAdapter == null) {
            commonNavigatorAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return indicatorControl != null ? indicatorControl.getDataSize() : 0;
                }
    
                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    BadgePagerTitleView badgePagerTitleView = getBadgePagerTitleView(
                            context,
                            indicatorControl != null ? indicatorControl.getItemName(index) : "",
                            indicatorControl != null ? indicatorControl.getItemUnread(index) : 0,
                            indicatorControl != null ? indicatorControl.getItemTxtDcolor(index) : 0,
                            indicatorControl != null ? indicatorControl.getItemTxtScolor(index) : 0,
                            indicatorControl != null ? indicatorControl.getItemTxtSize(index) : 0);
                    // The index is stored as the view's tag because the click listener reads it
                    // back from the clicked view rather than from this method's parameter.
                    badgePagerTitleView.setTag(index);
                    badgePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag is converted back through its string form. The bounds check
                            // below then drops taps whose index is no longer valid, for example
                            // after the data shrank below the number of tabs built.
                            int tag = StringUtils.toInt(v.getTag().toString());
                            if (tag >= 0 && tag < (indicatorControl != null ? indicatorControl.getDataSize() : 0)) {
                                pager.setCurrentItem(tag);
                                // The badge is rebuilt from the unread count at tap time, so a
                                // count the caller changed since the tab was built shows up here;
                                // a count of 0 yields a null badge view.
                                if (v instanceof BadgePagerTitleView) {
                                    ((BadgePagerTitleView) v).setBadgeView(getUnreadView(
                                            TabIndicatorUtil.this.context,
                                            indicatorControl != null ? indicatorControl.getItemUnread(tag) : 0));
                                }
                                if (indicatorControl != null) indicatorControl.onItemClick(tag);
                            }
                        }
                    });
                    return badgePagerTitleView;
                }
    
                @Override
                public IPagerIndicator getIndicator(Context context) {
                    IPagerIndicator indicator = indicatorControl != null ? indicatorControl.getIndicator() : null;
                    if (indicator == null) indicator = getLineIndicator(context, Color.WHITE);
                    return indicator;
                }
            };
        }
        return commonNavigatorAdapter;
    }
    
    /**
     * Call after the callback's data changes so the navigator asks again for the count and the
     * title views; it has no effect before the adapter exists.
     */
    public void refrshIndicatorAdapter(){
        if (commonNavigatorAdapter != null) {
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }
    
    
    public void initIndicator(boolean mAdjustMode) {
        if (pager != null && indicator != null) {
            CommonNavigator commonNavigator = new CommonNavigator(context);
            commonNavigator.setAdapter(getCommonNavigatorAdapter());
            commonNavigator.setAdjustMode(mAdjustMode);
            indicator.setNavigator(commonNavigator);
            // Removing the single shared listener before adding it keeps repeated initIndicator
            // calls from registering it twice, which would forward every page event twice.
            pager.removeOnPageChangeListener(getOnPageChangeListener());
            pager.addOnPageChangeListener(getOnPageChangeListener());
        }
    }
    
    
    private ViewPager.OnPageChangeListener onPageChangeListener;
    
    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        if (onPageChangeListener == null) {
            onPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The position is folded into the tab range, so with 3 tabs a pager position
                    // of 4 drives tab 1. The size check skips the modulo when there are no tabs,
                    // where it would throw ArithmeticException.
                    int dataSize = indicatorControl != null ? indicatorControl.getDataSize() : 0;
                    if (indicator != null && dataSize > 0) indicator.onPageScrolled(position % dataSize, positionOffset, positionOffsetPixels);
                }
                
                @Override
                public void onPageSelected(int position) {
                    int dataSize = indicatorControl != null ? indicatorControl.getDataSize() : 0;
                    // Selection is folded into the tab range the same way and is ignored when
                    // there are no tabs.
                    if (indicator != null && dataSize > 0) indicator.onPageSelected(position % dataSize);
                    
                }
                
                @Override
                public void onPageScrollStateChanged(int state) {
                    // Scroll state carries no position, so it is forwarded even when there are no
                    // tabs.
                    if (indicator != null) indicator.onPageScrollStateChanged(state);
                }
            };
        }
        return onPageChangeListener;
    }
    
    
    /**
     * A zero argument selects a default: a fixed normal color, white for the selected color and
     * 14sp for the size. Because 0 is also the fully transparent color, a caller cannot ask for
     * transparent text.
     */
    public static BadgePagerTitleView getBadgePagerTitleView(final Context context, String name, int unread, int dColor, int sColor, int size) {
        
        dColor = dColor == 0 ? Color.parseColor("#4a4a4a") : dColor;
        sColor = sColor == 0 ? Color.WHITE : sColor;
        size = size == 0 ? 14 : size;
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setText(name);
        simplePagerTitleView.setNormalColor(dColor);
        simplePagerTitleView.setSelectedColor(sColor);
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        
        badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
        // The view is null when unread is 0 or less, so tabs without unread items get no badge
        // view.
        badgePagerTitleView.setBadgeView(getUnreadView(context, unread));
        // badge offset: 5dp inside the right edge of the content, aligned with its top
        badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 5)));
        badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
        // Keeps the badge shown after its tab is selected; only a later setBadgeView call, as in
        // the tap handler, replaces it.
        badgePagerTitleView.setAutoCancelBadge(false);
        return badgePagerTitleView;
    }
    
    
    /**
     * Returns null for counts of 0 or less. Otherwise it returns a round label in a fixed fill
     * color with white 10sp text, 2dp side padding and a 14dp minimum width and height, so a
     * single digit sits in a circle and longer counts widen it.
     */
    public static CircleTextView getUnreadView(Context context, int unread) {
        CircleTextView unreadView = null;
        if (unread > 0) {
            unreadView = new CircleTextView(context);
            unreadView.setData(Color.parseColor("#CC0000"), Color.parseColor("#CC0000"), 0, Color.WHITE);
            unreadView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            unreadView.setGravity(Gravity.CENTER);
            int w1 = UIUtil.dip2px(context, 2);
            int w2 = UIUtil.dip2px(context, 14);
            unreadView.setPadding(w1, 0, w1, 0);
            unreadView.setMinHeight(w2);
            unreadView.setMinWidth(w2);
            unreadView.setText(String.format("%s", unread));
        }
        return unreadView;
    }
    
    /**
     * Bezier-shaped indicator drawn in the single given color.
     */
    public static BezierPagerIndicator getBezierIndicator(Context context, int color) {
        BezierPagerIndicator indicator = new BezierPagerIndicator(context);
        indicator.setColors(color);
        return indicator;
    }
    
    /**
     * Line indicator 2dp high in the single given color; the adapter uses it as the default when
     * the callback returns none.
     */
    public static LinePagerIndicator getLineIndicator(Context context, int color) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setColors(color);
        return indicator;
    }
}
