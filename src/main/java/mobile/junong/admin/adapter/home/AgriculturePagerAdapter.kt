/*
 * Pager adapter that holds matching lists of tab titles and fragments. setDataList replaces both
 * lists together and calls notifyDataSetChanged so the ViewPager reloads.
 */
package mobile.junong.admin.adapter.home

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class AgriculturePagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm) {

    private var titleList: List<String> = emptyList()
    private var fragmentList: List<Fragment> = emptyList()

    fun setDataList(titleList: List<String>, fragmentList: List<Fragment>) {
        this.titleList = titleList
        this.fragmentList = fragmentList
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment? {
        return fragmentList[position]
    }

    /**
     * The page count comes from titleList, while getItem indexes fragmentList with the same
     * position.
     */
    override fun getCount(): Int {
        return titleList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titleList[position]
    }

}
