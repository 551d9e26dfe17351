/*
 * Shows one day's forecast from a DailyForecastBean passed in through the fragment's arguments.
 * newInstance stores the bean under the key WEATHER_LIST_BEAN. initView reads it back, writes the
 * bean's hum, pcpn, pop, wind, cond and tmp values into the bound views, and asks getImageResource
 * for the icon. initView needs the @Bind fields, which ButterKnife.bind fills in onCreateView and
 * ButterKnife.unbind clears in onDestroyView.
 */
package mobile.junong.admin.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import alnolin.lib.onecode.base.BaseFragment;

import mobile.junong.admin.R;
import mobile.junong.admin.module.home.WeatherListBean;

public class WeatherFragment extends BaseFragment {
	@Bind(R.id.tv_1)
	TextView tv_1;
	@Bind(R.id.tv_2)
	TextView tv_2;
	@Bind(R.id.tv_3)
	TextView tv_3;
	@Bind(R.id.tv_4)
	TextView tv_4;
	@Bind(R.id.tv_5)
	TextView tv_5;
	@Bind(R.id.iv_weather)
	ImageView iv_weather;
	@Bind(R.id.tv_weather)
	TextView tv_weather;
	@Bind(R.id.tv_tem)
	TextView tv_tem;
	@Bind(R.id.tv_tem_change)
	TextView tv_tem_change;
	@Bind(R.id.tv_update_time)
	TextView tv_update_time;
	@Bind(R.id.tv_wind_direction)
	TextView tv_wind_direction;

	/**
	 * Set only by initView from the arguments, and null there if the bundle holds no
	 * WEATHER_LIST_BEAN entry.
	 */
	private WeatherListBean.HeWeather5Bean.DailyForecastBean weatherBean;


	public static WeatherFragment newInstance(WeatherListBean.HeWeather5Bean.DailyForecastBean weatherB) {
		WeatherFragment fragment = new WeatherFragment();
		Bundle bundle = new Bundle();
		// The bean is stored as a Parcelable under the same key initView reads, so it travels with
		// the fragment's arguments.
		bundle.putParcelable("WEATHER_LIST_BEAN", weatherB);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_weahter;
	}

	/**
	 * The first rule matches by substring, so any text containing either of its two phrases gets
	 * lei_zhen_yu. The other three rules need an exact match. Text matching none of them falls
	 * back to duo_yun, the same icon one of the exact matches uses.
	 */
	private int getImageResource(String strWeather) {
		if (strWeather.contains("雷雨") || strWeather.contains("雷阵雨")) {
			return R.drawable.lei_zhen_yu;
		} else if (strWeather.contentEquals("晴")) {
			return R.drawable.qing;
		} else if (strWeather.contentEquals("多云")) {
			return R.drawable.duo_yun;
		} else if (strWeather.contentEquals("小雨")) {
			return R.drawable.xiao_yu;
		} else {
			return R.drawable.duo_yun;
		}
	}

	@Override
	public void initView() {
		weatherBean = getArguments().getParcelable("WEATHER_LIST_BEAN");

		// With no bean, every view keeps its layout defaults.
		if (weatherBean != null) {
			int imagId = getImageResource(weatherBean.getCond().getTxt_d());
			iv_weather.setBackgroundResource(imagId);

			// hum and pop get a percent suffix and pcpn an mm suffix; the two wind values are
			// shown as they arrive.
			tv_1.setText(weatherBean.getHum() + " %");
			tv_2.setText(weatherBean.getPcpn() + " mm");
			tv_3.setText(weatherBean.getPop() + " %");
			tv_4.setText(weatherBean.getWind().getSc());
			tv_5.setText(weatherBean.getWind().getDir());
			tv_weather.setText(weatherBean.getCond().getTxt_d());
			// Min and max are joined by a tilde with a degree suffix, e.g. min 12 and max 20 give
			// "12~20 ℃".
			tv_tem_change.setText(weatherBean.getTmp().getMin() + "~" + weatherBean.getTmp().getMax() + " ℃");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binding here, after the base class has produced the view, fills the @Bind fields before
		// initView uses them; onDestroyView undoes it.
		ButterKnife.bind(this, view);
		return view;

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
