/*
 * A variant of the pager tab screen with its own layout and different styling. The indicator line
 * and the selected tab text use the main_show_color resource. Unselected text is dark gray, and
 * every tab uses size 13. Subclasses still provide the pages and the count.
 */
package mobile.junong.admin.activity;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import mobile.junong.admin.R;
import mobile.junong.admin.utils.TabIndicatorUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public abstract class PagerTabWActivity extends PagerTabActivity {
    @Override
    public int getLayoutId() {
        return R.layout.app_activity_pager_tab_w;
    }

    @Override
    public IPagerIndicator getIndicator() {
        // The colour is resolved against this activity's theme through ContextCompat.
        return TabIndicatorUtil.getLineIndicator(PagerTabWActivity.this, ContextCompat.getColor(this, R.color.main_show_color));
    }

    @Override
    public int getItemTxtDcolor(int position) {
        return Color.parseColor("#333333");
    }

    @Override
    public int getItemTxtScolor(int position) {
        return ContextCompat.getColor(this, R.color.main_show_color);
    }

    @Override
    public int getItemTxtSize(int position) {
        return 13;
    }
}
