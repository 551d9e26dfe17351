/*
 * Shows ad images in a ViewPager with a dot indicator at its bottom center and advances to the
 * next image on a timer. setData stops the timer, replaces the list, installs a fresh adapter,
 * re-runs the indicator setup and restarts the timer. A null or empty list is replaced by one
 * placeholder ad with an empty image, so the pager always has a page. The dot count comes from
 * indicatorControl, which reads the current list, and the dots and the timer are active only with
 * two or more ads. Tapping an image passes its Ads to the click listener.
 */
package mobile.junong.admin.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.StringUtils;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.activity.AgentWebViewActivity;
import mobile.junong.admin.module.Ads;
import mobile.junong.admin.utils.PageIndicatorUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * 描述：广告轮播
 */
public class AdsShowView extends RelativeLayout {
    
    private MagicIndicator pageIndicaor;
    private ViewPager      pager;
    private Handler        autoHandler = new Handler();
    private List<Ads>      dataList;
    private long           time;
    private boolean        isHasData;
    private Runnable       runnable;
    private OnAdsClickListener onClick;
    /**
     * Screen density, used to turn the dp sizes of the indicator margin and the dots into pixels.
     */
    private float dp;
    private PageIndicatorUtil indicatorUtil;
    
    public AdsShowView(Context context) {
        super(context);
        init();
    }
    
    public AdsShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public AdsShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    private void init() {
        removeAllViews();
        setPadding(0,0,0,0);
    
        dp = getResources().getDisplayMetrics().density;
        pager = new ViewPager(getContext());
        pager.setBackgroundColor(0);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the pager fills the view, while the
        // indicator wraps its dots.
        addView(pager, new RelativeLayout.LayoutParams(-1, -1));
    
        pageIndicaor = new MagicIndicator(getContext());
        LayoutParams pageParams = new LayoutParams(-2, -2);
        pageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int m = (int) (6 * dp);
        pageParams.setMargins(m,m,m,m);
        addView(pageIndicaor,pageParams);
    
        // Starts with the placeholder page, so the view shows a page before any real data arrives.
        setData(null);
    }
    
    public boolean hasData() {
        return isHasData;
    }
    
    public void setData(List<Ads> datas) {
        // Default setup: an 8000ms interval and a click handler that opens the ad's url in the web
        // view activity only when StringUtils.startWithHttp accepts it.
        setData(datas, 8000, new OnAdsClickListener() {
            @Override
            public void onClick(Ads ads) {
                if (StringUtils.startWithHttp(ads != null ? ads.url : "")) {
                    AgentWebViewActivity.goWebView(getContext(),ads != null ? ads.url : "");
                }
            }
        });
    }
    
    public void setData(List<Ads> datas, long time, OnAdsClickListener click) {
        // Removes any pending tick first, so repeated setData calls leave a single timer loop.
        stopShow();
        this.time = time;
        this.dataList = datas;
        this.onClick = click;
        // Reports whether real ads were given; it stays false for the placeholder list even though
        // the pager then has one page.
        isHasData = dataList != null && dataList.size() > 0;
        if (!isHasData) {
            dataList = new ArrayList<>();
            Ads nullMN = new Ads();
            nullMN.image = "";
            dataList.add(nullMN);
        }
        pager.setAdapter(new AdsAdapter());
        pager.setVisibility(dataList.size() > 0 ? VISIBLE : GONE);
        // The dots are hidden for a single page, and that includes the placeholder.
        pageIndicaor.setVisibility(dataList.size() > 1 ? VISIBLE : GONE);
        
        // Created once and kept; initIndicator runs on every setData, so the indicator is set up
        // again for the new list.
        if (indicatorUtil == null) {
            indicatorUtil = new PageIndicatorUtil(getContext(),pager,pageIndicaor,indicatorControl);
        }
        indicatorUtil.initIndicator();
    
        startShow();
    }
    
    public void stopShow() {
        if (autoHandler != null && runnable != null) autoHandler.removeCallbacks(runnable);
    }
    
    public void startShow() {
        // With fewer than two ads there is nothing to rotate, so no callback is posted.
        if (!(dataList != null && dataList.size() > 1)) return;
        // Intervals under 5000ms are raised to 5000, and the stored time is changed as well.
        if (time < 5000L) time = 5000L;
        runnable = new Runnable() {
            public void run() {
                if (pager != null && pager.getChildCount() > 0 && dataList != null && dataList.size() > 0) {
                    // At the last page the pager jumps back to page 0 without animation; otherwise
                    // it slides forward one page. With 3 ads, page 2 goes to 0 and page 1 goes to
                    // 2.
                    if (pager.getCurrentItem() >= dataList.size() - 1) {
                        pager.setCurrentItem(0, false);
                    } else {
                        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                    }
                }
                // The runnable reposts itself on each tick, so the loop runs until stopShow
                // removes it.
                autoHandler.postDelayed(this, time);
            }
        };
        autoHandler.postDelayed(runnable, time);
    }
    
    private class AdsAdapter extends PagerAdapter {
        
        @Override
        public int getCount() {
            return dataList.size();
        }
        
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
        
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (null != object && object instanceof View && null != container) {
                container.removeView((View) object);
            }
        }
        
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 为每一个页面创建一个图片
    
            SimpleDraweeView imageView = new SimpleDraweeView(getContext());
            // position is already below getCount, so the modulo keeps the same index.
            Ads ads = dataList.get(position % dataList.size());
            // The ad is kept as the view's tag so the click listener can hand the tapped ad to
            // onClick.
            imageView.setTag(ads);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("aa", "log onclick ");
                    if (v.getTag() != null && v.getTag() instanceof Ads) {
                        Ads a = (Ads) v.getTag();
                        if (onClick != null) {onClick.onClick(a);}
                    }
                }
            });
    
            container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
    
            ImageShow.loadImage(imageView,ads != null ? ads.checkImage() : "");
            if (imageView.getHierarchy() != null) {
                imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            }
            // This background shows while the image loads, or when the image is empty.
            imageView.setBackgroundColor(Color.parseColor("#aaaaaa"));
            
            return imageView;
        }
    }
    
    
    /**
     * Supplies the indicator's size and dot navigator from the current dataList, so it matches
     * whatever list setData installed last.
     */
    private PageIndicatorUtil.OnPageIndicatorControl indicatorControl = new PageIndicatorUtil.OnPageIndicatorControl() {
    
        @Override
        public int getDataSize() {
            return dataList != null ? dataList.size() : 0;
        }
    
        @Override
        public IPagerNavigator getNavigator() {
            CircleNavigator navigator = new CircleNavigator(getContext());
            navigator.setCircleColor(Color.parseColor("#2BAF2B"));
            navigator.setCircleSpacing((int) (5 * dp));
            navigator.setStrokeWidth((int) (0.5 * dp));
            navigator.setRadius((int) (3 * dp));
            navigator.setFollowTouch(false);
            // With no data the circle count is left unset.
            if (getDataSize() > 0) {
                navigator.setCircleCount(getDataSize());
            }
            return navigator;
        }
    };
    
    public interface OnAdsClickListener{
        void onClick(Ads ads);
    }
}
