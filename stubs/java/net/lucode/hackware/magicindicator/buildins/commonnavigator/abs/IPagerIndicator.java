// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark that CommonNavigator draws under its titles
// and moves with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of each title view, in the coordinates of the indicator (same parent as the titles). */
    void onPositionDataProvide(List<Rect> titleBounds);
}
