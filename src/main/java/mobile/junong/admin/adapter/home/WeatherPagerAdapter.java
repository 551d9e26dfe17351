package mobile.junong.admin.adapter.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.fragment.home.WeatherFragment;
import mobile.junong.admin.module.home.WeatherListBean;

/**
 * One WeatherFragment page per forecast day, titled by its weekday.
 */
public class WeatherPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> titleList = new ArrayList<>();
    private List<WeatherListBean.HeWeather5Bean.DailyForecastBean> dayList = new ArrayList<>();

    public WeatherPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * titleList and dayList go together, one title per day; a null day list shows no pages.
     */
    public void setDataList(List<String> titleList, ArrayList<WeatherListBean.HeWeather5Bean.DailyForecastBean> dayList) {
        this.titleList = titleList == null ? new ArrayList<String>() : titleList;
        this.dayList = dayList == null ? new ArrayList<WeatherListBean.HeWeather5Bean.DailyForecastBean>() : dayList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return WeatherFragment.newInstance(dayList.get(position));
    }

    @Override
    public int getCount() {
        return Math.min(titleList.size(), dayList.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    /**
     * Pages are rebuilt when new data arrives.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
