// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a title of CommonNavigator; it is told when its page
// is selected or left, and how far a scroll has moved into or out of it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent goes from 0 (still the shown page) to 1 (page left). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent goes from 0 (not shown) to 1 (page shown). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
