// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): what a MagicIndicator hosts; it receives the pager's
// scroll events that the MagicIndicator forwards and redraws itself.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the MagicIndicator starts hosting this navigator. */
    void onAttachToMagicIndicator();

    /** Called when the MagicIndicator stops hosting this navigator. */
    void onDetachFromMagicIndicator();

    /** Rebuilds the navigator from its data (count, titles). */
    void notifyDataSetChanged();
}
