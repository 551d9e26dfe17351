/*
 * Pages a list of fragments with optional titles through FragmentPagerAdapter and logs each
 * adapter callback under the "ActivityLife" tag. The add methods append to the lists, while addAll
 * replaces both lists and moves the item-id base. Together with POSITION_NONE, this makes the
 * ViewPager drop and rebuild its pages once notifyDataSetChanged is called, since addAll does not
 * call it itself.
 */
package alnolin.lib.onecode.base;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept separate from fragmentList: add(Fragment) and add(String) grow only one list, so the
     * two can differ in length.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    /**
     * Starts at 0 and only grows; it is added to each position in getItemId.
     */
    private long baseId = 0;

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void add(Fragment fragment) {
        fragmentList.add(fragment);
    }

    public void add(String title) {
        titleList.add(title);
    }

    public void add(String title, Fragment fragment) {
        titleList.add(title);
        fragmentList.add(fragment);
    }

    public void addAll(List<String> title, List<Fragment> fragment) {
        // The base advances by the old page count. With 3 pages (ids 0-2), addAll gives the new
        // pages ids 3, 4 and so on, so their fragment tags differ from the old ones.
        baseId += fragmentList.size();
        titleList.clear();
        titleList.addAll(title);

        fragmentList.clear();
        fragmentList.addAll(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when there is exactly one title per fragment. With 3 fragments and
        // 2 titles, every page falls back to the superclass title.
        return titleList.size() == getCount() ?
                titleList.get(position) : super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reports every page as gone, so after notifyDataSetChanged the ViewPager destroys and
        // re-instantiates all pages rather than keeping them in place.
        return POSITION_NONE;
    }

    public void print(String log) {
        Log.i("ActivityLife", "----mPagerAdapter------" + log + "----------");
    }

    @Override
    public void startUpdate(ViewGroup container) {
        print("startUpdate");
        super.startUpdate(container);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        print("instantiateItem" + position);
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        print("destroyItem" + position);
        super.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        print("setPrimaryItem" + position);
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        print("finishUpdate");
        super.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        print("isViewFromObject");
        return super.isViewFromObject(view, object);
    }

    @Override
    public Parcelable saveState() {
        print("saveState");
        return super.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        print("restoreState");
        super.restoreState(state, loader);
    }

    /**
     * FragmentPagerAdapter builds each fragment's tag from this id.
     */
    @Override
    public long getItemId(int position) {
        print("getItemId");
        // The id is the position offset by a base that moves on each addAll, so replaced
        // fragments get fresh tags.
        return baseId + position;
    }
}
