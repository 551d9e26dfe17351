// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): wraps a title view and shows a badge view (e.g. an
// unread count) placed by x and y BadgeRules against the title's text; with auto-cancel the badge goes when the title is
// selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {

    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    private BadgeRule xBadgeRule;
    private BadgeRule yBadgeRule;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
        setClipChildren(false);
    }

    public IPagerTitleView getInnerPagerTitleView() {
        return innerPagerTitleView;
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (this.innerPagerTitleView instanceof View) removeView((View) this.innerPagerTitleView);
        this.innerPagerTitleView = innerPagerTitleView;
        if (innerPagerTitleView instanceof View) {
            addView((View) innerPagerTitleView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public View getBadgeView() {
        return badgeView;
    }

    /** null removes the badge. */
    public void setBadgeView(View badgeView) {
        if (this.badgeView == badgeView) return;
        if (this.badgeView != null) removeView(this.badgeView);
        this.badgeView = badgeView;
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(BadgeRule xBadgeRule) {
        this.xBadgeRule = xBadgeRule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule yBadgeRule) {
        this.yBadgeRule = yBadgeRule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null || !(innerPagerTitleView instanceof View)) return;
        View inner = (View) innerPagerTitleView;
        int contentLeft = inner.getLeft();
        int contentRight = inner.getRight();
        int contentTop = inner.getTop();
        // This stub finds the text's edges itself, from a TextView's paint and text centred in the
        // view. MagicIndicator's BadgePagerTitleView instead takes the content edges from inner
        // titles that implement IMeasurablePagerTitleView.
        if (inner instanceof TextView) {
            TextView text = (TextView) inner;
            Paint paint = text.getPaint();
            float textWidth = paint.measureText(text.getText().toString());
            Paint.FontMetrics fm = paint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            contentLeft = inner.getLeft() + (int) ((inner.getWidth() - textWidth) / 2);
            contentRight = contentLeft + (int) textWidth;
            contentTop = inner.getTop() + (int) ((inner.getHeight() - textHeight) / 2);
        }
        int bw = badgeView.getMeasuredWidth();
        int bh = badgeView.getMeasuredHeight();
        int x = badgeView.getLeft();
        int y = badgeView.getTop();
        // Only a CONTENT_RIGHT rule on x and a CONTENT_TOP rule on y move the badge here, and
        // MagicIndicator's BadgePagerTitleView also places badges by its other anchors. Without
        // such a rule, the badge keeps the position the FrameLayout gave it.
        if (xBadgeRule != null && xBadgeRule.getAnchor() == BadgeAnchor.CONTENT_RIGHT) {
            x = contentRight + xBadgeRule.getOffset();
        }
        if (yBadgeRule != null && yBadgeRule.getAnchor() == BadgeAnchor.CONTENT_TOP) {
            y = contentTop + yBadgeRule.getOffset();
        }
        // Keeps the badge inside the title.
        x = Math.max(0, Math.min(x, getWidth() - bw));
        y = Math.max(0, Math.min(y, getHeight() - bh));
        badgeView.layout(x, y, x + bw, y + bh);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) innerPagerTitleView.onSelected(index, totalCount);
        if (autoCancelBadge) setBadgeView(null);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) innerPagerTitleView.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (innerPagerTitleView != null) innerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (innerPagerTitleView != null) innerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
    }
}
