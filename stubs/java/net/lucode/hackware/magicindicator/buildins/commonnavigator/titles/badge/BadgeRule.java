// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): where a badge goes on one axis: an anchor edge of the
// title's content plus an offset in pixels (the badge's left edge for x rules, its top edge for y rules).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public class BadgeRule {
    private BadgeAnchor anchor;
    private int offset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public int getOffset() {
        return offset;
    }
}
