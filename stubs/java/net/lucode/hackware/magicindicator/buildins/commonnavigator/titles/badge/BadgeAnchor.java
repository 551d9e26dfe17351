// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the edges of a title's content (its text) that a
// badge can be placed against.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    /** x: the right edge of the title's text. */
    CONTENT_RIGHT,
    /** y: the top edge of the title's text. */
    CONTENT_TOP
}
