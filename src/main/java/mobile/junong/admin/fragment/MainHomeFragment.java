/*
 * Home tab: initView wires the weather panel to open WeatherActivity and starts a location
 * request. When the fix arrives, the district stored on App is used to ask the weather service for
 * current conditions, which are drawn into the panel. The location client is held in a field so
 * both the listener and onDestroy can stop it.
 */
package mobile.junong.admin.fragment;

import android.content.Intent;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import alnolin.lib.onecode.base.BaseFragment;

import mobile.junong.admin.App;
import mobile.junong.admin.AppConstants;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.home.WeatherActivity;
import mobile.junong.admin.module.home.WeatherNowBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.view.WeatherLinearLayout;

/**
 * 首页: today's date, lunar date and weather where the phone is (WeatherLinearLayout); a tap on it
 * opens the forecast (WeatherActivity).
 */
public class MainHomeFragment extends BaseFragment {

    private WeatherLinearLayout weather_layout;
    private LocationClient locationClient;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_main_home;
    }

    @Override
    public void initView() {
        weather_layout = (WeatherLinearLayout) contentView.findViewById(R.id.weather_layout);
        weather_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), WeatherActivity.class));
            }
        });
        locate();
    }

    /**
     * One location fix with its address: it fills App's province, city and district (read by
     * WeatherActivity too), then the current weather of that district is asked for.
     */
    private void locate() {
        locationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();
        // bd09ll asks for Baidu-coordinate latitude and longitude. setIsNeedAddress is needed
        // because the district, not the coordinates, drives the weather request.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping on the first callback makes this a single fix.
                locationClient.stop();
                // A fix without a district leaves App's earlier values, and the weather request
                // below still goes out on every callback with whatever district is stored.
                if (location != null && location.getDistrict() != null) {
                    App.getInstance().locationProvince = location.getProvince() == null ? "" : location.getProvince();
                    App.getInstance().locationCity = location.getCity() == null ? "" : location.getCity();
                    App.getInstance().locationDistrict = location.getDistrict();
                }
                getWeatherNow();
            }
        });
        locationClient.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops updates if the fragment is destroyed before the first fix arrives.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * Asks the weather service for the current weather of the phone's district, the same way
     * WeatherActivity asks for the forecast.
     */
    private void getWeatherNow() {
        // Both flags are read while Http builds the request: no login token is needed, and the
        // weather service's address and answer format are used. NEED_INSTANCE goes back to true
        // once the call has been built.
        AppConstants.NEED_INSTANCE = false;
        AppConstants.IS_WEAHTER_API = true;
        Http.init().getWeatherNow("YOUR_WEATHER_API_KEY", App.getInstance().locationDistrict, this,
                new HttpCallBack<WeatherNowBean>(WeatherNowBean.class, "", 200, "status", "msg") {
                    @Override
                    public void onSuccess(WeatherNowBean bean) {
                        super.onSuccess(bean);
                        // Only the first HeWeather5 entry is used; a null reply or an empty entry
                        // list is dropped.
                        if (weather_layout == null || bean == null || bean.getHeWeather5() == null
                                || bean.getHeWeather5().isEmpty()) {
                            return;
                        }
                        WeatherNowBean.HeWeather5Bean.NowBean now = bean.getHeWeather5().get(0).getNow();
                        // The panel is filled only when both the condition and the wind parts are
                        // present, since setWeatherData takes the whole NowBean.
                        if (now != null && now.getCond() != null && now.getWind() != null) {
                            weather_layout.setWeatherData(now);
                        }
                    }
                });
        AppConstants.NEED_INSTANCE = true;
    }
}
