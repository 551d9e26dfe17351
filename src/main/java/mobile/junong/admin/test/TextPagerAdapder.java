/*
 * Pager adapter that builds one TextFragmetn per page. Titles and page count both come from
 * TextFragmetn.titles, so its three entries fix three pages.
 */
package mobile.junong.admin.test;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

public class TextPagerAdapder extends FragmentPagerAdapter {
    public TextPagerAdapder(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is held yet for that position.
        return TextFragmetn.getFragment(position);
    }

    /**
     * 页面标题
     *
     * @param position 页面位置
     * @return 该页面的标题
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TextFragmetn.titles[position];
    }

    @Override
    public int getCount() {
        return TextFragmetn.titles.length;
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager, on each data change, that no page kept its position, so
        // every page is removed and instantiated again.
        return PagerAdapter.POSITION_NONE;
    }
}
