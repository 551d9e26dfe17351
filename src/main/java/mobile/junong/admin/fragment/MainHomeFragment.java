package mobile.junong.admin.fragment;

import android.content.Intent;
import android.view.View;

import alnolin.lib.onecode.base.BaseFragment;

import mobile.junong.admin.App;
import mobile.junong.admin.AppConstants;
import mobile.junong.admin.R;
import mobile.junong.admin.module.home.WeatherNowBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.view.WeatherLinearLayout;

/**
 * 首页: today's date, lunar date and weather where the phone is (WeatherLinearLayout); a tap on it
 * opens the forecast (WeatherActivity).
 */
public class MainHomeFragment extends BaseFragment {

    /**
     * WeatherActivity is written in Kotlin; it is started by name.
     */
    private static final String WEATHER_ACTIVITY = "mobile.junong.admin.activity.home.WeatherActivity";

    private WeatherLinearLayout weather_layout;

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
                startActivity(new Intent().setClassName(getActivity(), WEATHER_ACTIVITY));
            }
        });
        getWeatherNow();
    }

    /**
     * Asks the weather service for the current weather of the phone's district, the same way
     * WeatherActivity asks for the forecast.
     */
    private void getWeatherNow() {
        AppConstants.NEED_INSTANCE = false;
        AppConstants.IS_WEAHTER_API = true;
        Http.init().getWeatherNow("YOUR_WEATHER_API_KEY", App.getInstance().locationDistrict, this,
                new HttpCallBack<WeatherNowBean>(WeatherNowBean.class, "", 200, "status", "msg") {
                    @Override
                    public void onSuccess(WeatherNowBean bean) {
                        super.onSuccess(bean);
                        if (weather_layout == null || bean == null || bean.getHeWeather5() == null
                                || bean.getHeWeather5().isEmpty()) {
                            return;
                        }
                        WeatherNowBean.HeWeather5Bean.NowBean now = bean.getHeWeather5().get(0).getNow();
                        if (now != null && now.getCond() != null && now.getWind() != null) {
                            weather_layout.setWeatherData(now);
                        }
                    }
                });
        AppConstants.NEED_INSTANCE = true;
    }
}
