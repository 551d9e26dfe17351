/*
 * Shows the current weather as a strip inflated from linear_layout_weather. Construction inflates
 * the layout, keeps references to its text views, and writes today's date with its weekday once.
 * setWeatherData later fills in the lunar date, temperature, condition, wind level and humidity
 * from a weather bean.
 */
package mobile.junong.admin.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.util.Date;

import mobile.junong.admin.R;
import mobile.junong.admin.module.home.WeatherNowBean;
import mobile.junong.admin.utils.DateUtils;

/*
 * 线性布局展示天气
 */

public class WeatherLinearLayout extends LinearLayout {

    private Context mContext;

    private TextView tv_date;
    private TextView tv_chinese_date;
    private TextView tv_tem;
    private TextView tv_weather;
    private TextView tv_win_level;
    private TextView tv_humidity;

    public WeatherLinearLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public WeatherLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public WeatherLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Because the layout is inflated with a null root and then passed to addView, the root
        // layout attributes from its XML are not used; addView gives it default params instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.linear_layout_weather, null);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tv_chinese_date = (TextView) view.findViewById(R.id.tv_chinese_date);
        tv_tem = (TextView) view.findViewById(R.id.tv_tem);
        tv_weather = (TextView) view.findViewById(R.id.tv_weather);
        tv_win_level = (TextView) view.findViewById(R.id.tv_win_level);
        tv_humidity = (TextView) view.findViewById(R.id.tv_humidity);

        // Today is formatted as yyyy-MM-dd and that string is passed back to DateUtils to get the
        // weekday; if parsing throws, the stack trace is printed and the date view keeps its XML
        // text.
        String sysDate = new DateUtils().getTimeStr(new Date(), "yyyy-MM-dd");
        try {
            tv_date.setText(sysDate + " " + DateUtils.getWeekOfDate(sysDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        addView(view);
    }

    public void setWeatherData(WeatherNowBean.HeWeather5Bean.NowBean bean) {
        // The lunar date is computed fresh on each call, while the solar date stays as it was set
        // at construction. bean and the results of its getCond() and getWind() must be non-null,
        // or this throws NullPointerException.
        tv_chinese_date.setText(DateUtils.getLunarMonth() + DateUtils.getLunarDay());
        tv_tem.setText(bean.getTmp() + "°");
        tv_weather.setText(bean.getCond().getTxt());
        tv_win_level.setText(bean.getWind().getSc());
        tv_humidity.setText(bean.getHum() + "%");
    }
}
