/*
 * Shows a day-by-day weather forecast for the location stored in App, one tab per forecast day.
 * BaseActivity.onCreate runs initDataBeforeView first: it builds the pager adapter, reads
 * province, city and district, and starts the weather request. initView then binds the adapter to
 * the ViewPager and the TabLayout and shows the location text. When the response arrives, the
 * daily forecast of the first HeWeather5 entry is handed to the adapter together with weekday
 * titles built from each entry's date.
 */
package mobile.junong.admin.activity.home

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import mobile.junong.admin.App
import mobile.junong.admin.AppConstants
import mobile.junong.admin.R
import mobile.junong.admin.adapter.home.WeatherPagerAdapter
import mobile.junong.admin.baseUI.kotlin.BaseActivity
import mobile.junong.admin.module.home.WeatherListBean
import mobile.junong.admin.net.Http
import mobile.junong.admin.net.HttpCallBack
import mobile.junong.admin.utils.DateUtils

class WeatherActivity : BaseActivity(), View.OnClickListener {

    /**
     * Tag for Log output.
     */
    val TAG = "WeatherActivity"
    /**
     * Created in initDataBeforeView, which runs before initView, so it already exists when the
     * pager is bound.
     */
    private var adapter: WeatherPagerAdapter? = null
    /**
     * The three location parts are copied from App; only district is sent with the request, and
     * all three are joined for the location label.
     */
    private var city = ""
    private var province = ""
    private var district = ""

    override fun provideContentViewId(): Int {
        return R.layout.activity_weather
    }

    /**
     * The request started here can finish after initView has bound the adapter; setDataList then
     * refreshes the pager.
     */
    override fun initDataBeforeView() {
        adapter = WeatherPagerAdapter(supportFragmentManager)
        city = App.getInstance().locationCity
        province = App.getInstance().locationProvince
        district = App.getInstance().locationDistrict
        Log.d(TAG, " province " + province + " city: " + city + " district: " + district)
        getWeatherData()
    }

    /**
     * setupWithViewPager makes the tabs take their labels from the adapter's getPageTitle.
     */
    override fun initView() {
        (findViewById(R.id.back_iv) as ImageView).setOnClickListener(this)
        (findViewById(R.id.view_pager) as ViewPager).offscreenPageLimit = 0
        (findViewById(R.id.view_pager) as ViewPager).adapter = adapter
        (findViewById(R.id.tab_layout) as TabLayout).setupWithViewPager(findViewById(R.id.view_pager) as ViewPager)
        (findViewById(R.id.tv_location) as TextView).text =  province + city + district
    }

    /**
     * Nothing to do once the views exist.
     */
    override fun initDataAfterView() {

    }

    /**
     * Only the back icon is handled; a null view or any other id matches no branch.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.back_iv -> finish()
        }
    }

    /**
     * Sets two AppConstants flags before the call; NEED_INSTANCE is set back to true once
     * getWeatherDataList returns.
     */
    private fun getWeatherData(){
        AppConstants.NEED_INSTANCE = false
        AppConstants.IS_WEAHTER_API = true
        Http.init().getWeatherDataList("YOUR_WEATHER_API_KEY",district, this, object : HttpCallBack<WeatherListBean>(WeatherListBean::class.java,"",200,"status","msg") {
            override fun onSuccess(bean: WeatherListBean?) {
                super.onSuccess(bean)
                // Null when bean or its heWeather5 list is null.
                val heWeather5Bean: MutableList<WeatherListBean.HeWeather5Bean?>? = bean?.heWeather5?.toMutableList()
                // Stays null unless a first entry exists; parseTitleList then returns an empty
                // list and the adapter receives null.
                var daily_forecast: MutableList<WeatherListBean.HeWeather5Bean.DailyForecastBean>? = null
                if (bean!=null && heWeather5Bean!=null) {
                    // Only the first HeWeather5 entry is read, and a null entry leaves
                    // daily_forecast null.
                    heWeather5Bean[0]?.let {
                        daily_forecast = it.daily_forecast
                    }
                }
                // 将列表按数据解析成标题列表
                adapter?.setDataList(parseTitleList(daily_forecast),daily_forecast as ArrayList<WeatherListBean.HeWeather5Bean.DailyForecastBean>?)
            }
        })
        AppConstants.NEED_INSTANCE = true
    }

    /**
     * Maps each forecast date to a weekday string through DateUtils in list order, so title i
     * labels page i; for example, three forecast entries give three titles, and a null or empty
     * list gives none.
     */
    private fun parseTitleList(list: MutableList<WeatherListBean.HeWeather5Bean.DailyForecastBean>?):MutableList<String> {
        val titleList = mutableListOf<String>()
        list?.let {
            if (list.size > 0) {
                list.forEach {
                    val week = DateUtils.getWeekOfDate(it.date)
                    titleList.add(week)
                }
            }
        }
        return titleList
    }


}
