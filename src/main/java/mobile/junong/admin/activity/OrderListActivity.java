/*
 * Shows orders in a tabbed pager, one page per entry of a status-key list, by filling in the hooks
 * that PagerTabActivity calls. initView reads the starting tab from the intent, builds the status
 * list, refreshes the content and then jumps to that tab. The list's size sets the tab count
 * through getDataSize. getPageContent passes each page's status to a new OrderFragment in its
 * arguments Bundle. The remaining overrides supply tab labels, text colours, text size and the
 * line indicator.
 */
package mobile.junong.admin.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.fragment.OrderFragment;
import mobile.junong.admin.utils.TabIndicatorUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class OrderListActivity extends PagerTabActivity {
    /**
     * Starting tab taken from the intent extra "index"; initView clamps it into 0..4 before it is
     * used.
     */
    private int index;
    /**
     * Status keys indexed by tab position, built in initView; it is null before then, which
     * getDataSize and getPageContent both guard against.
     */
    private List<String> status;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_order_list;
    }

    @Override
    public void initView() {
        index = getIntent().getIntExtra("index", 0);
        status = new ArrayList<>();
        status.add("null");
        status.add("waitConfirm");
        status.add("waitPayment");
        status.add("waitDeliver");
        status.add("waitGet");
        // An out-of-range start falls back to the first tab: with five entries, index 5 or -1 both
        // become 0.
        if (index >= status.size() || index < 0) index = 0;
        refreshContent(true, true);
        pagerContent.setCurrentItem(index, false);
    }

    @Override
    public Fragment getPageContent(int position) {
        Bundle bundle = new Bundle();
        // Position 0 always receives an empty status rather than the list's first entry, while
        // position 2, for example, receives "waitPayment"; a list of one entry would also yield an
        // empty string.
        bundle.putString("status", status != null && status.size() > 1 && position > 0 ? status.get(position) : "");
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getDataSize() {
        return status != null ? status.size() : 0;
    }

    @Override
    public int getItemUnread(int position) {
        return 0;
    }

    @Override
    public String getItemName(int position) {
        String str = "";
        // Labels follow the same order as the status list, so label and status share a position; a
        // position outside 0..4 gives an empty label.
        switch (position) {
            case 0:
                str = "全部";
                break;
            case 1:
                str = "待确认";
                break;
            case 2:
                str = "待支付";
                break;
            case 3:
                str = "待发货";
                break;
            case 4:
                str = "待收(提)货";
                break;
        }
        return str;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public IPagerIndicator getIndicator() {
        return TabIndicatorUtil.getLineIndicator(this, android.support.v4.content.ContextCompat.getColor(this, R.color.main_show_color));
    }

    @Override
    public int getItemTxtDcolor(int position) {
        return Color.parseColor("#333333");
    }

    @Override
    public int getItemTxtScolor(int position) {
        // Selected tab text uses the same colour resource as the indicator line from getIndicator,
        // so the two match.
        return ContextCompat.getColor(this, R.color.main_show_color);
    }

    @Override
    public int getItemTxtSize(int position) {
        return 12;
    }
}
