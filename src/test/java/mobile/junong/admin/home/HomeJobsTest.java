/*
 * Checks the home tab's date and weather and the forecast screen it opens, with the location faked
 * at two points. A shadow Geocoder registered in @Config turns any coordinates into one fixed
 * address, and mainScreen grants location permissions and sets a last-known network fix before
 * logging in. Each test first waits for the temperature text to fill, which marks the weather
 * answer arriving, before reading other views. The last test also checks the app-wide flags after
 * the weather calls and makes an ordinary server call to show it still succeeds.
 */
package mobile.junong.admin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mobile.junong.admin.App;
import mobile.junong.admin.AppConstants;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.MainActivity;
import mobile.junong.admin.activity.home.WeatherActivity;
import mobile.junong.admin.module.agriculture.ZfactoryBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.DateUtils;

/** The home tab (today and the weather where the phone is) and the forecast it opens; the phone stands in 昌吉市. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeJobsTest.PhoneGeocoder.class)
public class HomeJobsTest {

    /** The device's geocoder: the address of the phone's last fix. */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        /**
         * Reports a geocoder as present so the app goes on to reverse-geocode the fix.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and maxResults and returns one address; its three levels,
            // joined, form the location line checked on the forecast screen.
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("新疆维吾尔自治区");
            a.setLocality("昌吉回族自治州");
            a.setSubLocality("昌吉市");
            return Collections.singletonList(a);
        }
    }

    /** The phone has a fix; logs in as the seed admin and shows the main screen, on its first tab. */
    private static Activity mainScreen() {
        // Granted before logging in, because login creates the main screen, which then reads the
        // location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Any coordinates serve, since the shadow geocoder ignores them; the current time gives
        // the fix a recent timestamp.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(44.01);
        fix.setLongitude(87.30);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // The provider has to be enabled and hold a last-known fix for the location lookup to
        // return it.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        return AppRunner.login("13800000000", "123456");
    }

    @Test
    public void homeTabShowsTodayAndTheWeatherThenOpensTheForecast() throws Exception {
        Activity main = mainScreen();
        assertTrue(main instanceof MainActivity);
        TextView tem = (TextView) main.findViewById(R.id.tv_tem);
        // idleUntil runs the looper until the condition holds; the temperature stays empty until
        // the weather answer is bound.
        assertTrue(AppRunner.idleUntil(() -> tem.getText().length() > 0));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // The expected text is built with the app's own DateUtils: today's date, a space, then the
        // weekday.
        assertEquals(today + " " + DateUtils.getWeekOfDate(today), ((TextView) main.findViewById(R.id.tv_date)).getText().toString());
        // The lunar month and day are concatenated with no separator.
        assertEquals(DateUtils.getLunarMonth() + DateUtils.getLunarDay(), ((TextView) main.findViewById(R.id.tv_chinese_date)).getText().toString());
        // the seed's current weather of 昌吉市, found through the district of the phone's fix
        assertEquals("12°", tem.getText().toString());
        assertEquals("晴", ((TextView) main.findViewById(R.id.tv_weather)).getText().toString());
        assertEquals("3-4", ((TextView) main.findViewById(R.id.tv_win_level)).getText().toString());
        assertEquals("41%", ((TextView) main.findViewById(R.id.tv_humidity)).getText().toString());
        // The district taken from the geocoder is stored on the App instance.
        assertEquals("昌吉市", App.getInstance().locationDistrict);

        AppRunner.click(main.findViewById(R.id.weather_layout));
        // started() yields only the intent that was fired; unlike next, it does not create the
        // forecast activity.
        Intent forecast = AppRunner.started();
        assertNotNull(forecast);
        assertEquals(WeatherActivity.class.getName(), forecast.getComponent().getClassName());
    }

    @Test
    public void aForecastDayShowsItsWeatherOnItsWeatherLine() {
        Activity main = mainScreen();
        TextView tem = (TextView) main.findViewById(R.id.tv_tem);
        assertTrue(AppRunner.idleUntil(() -> tem.getText().length() > 0));
        AppRunner.click(main.findViewById(R.id.weather_layout));
        Activity weather = AppRunner.next(main);
        TabLayout tabs = (TabLayout) weather.findViewById(R.id.tab_layout);
        // Five tabs, one per forecast day, appear only after the forecast answer arrives.
        assertTrue(AppRunner.idleUntil(() -> tabs.getTabCount() == 5));
        ViewPager pager = (ViewPager) weather.findViewById(R.id.view_pager);
        // Selects the third day; idleUntil with a condition that is always true just drains the
        // looper once.
        pager.setCurrentItem(2);
        AppRunner.idleUntil(() -> true);
        // the third day of the seed: 小雨, 1~8 ℃
        View day = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
        assertEquals("小雨", ((TextView) day.findViewById(R.id.tv_weather)).getText().toString());
        assertEquals("1~8 ℃", ((TextView) day.findViewById(R.id.tv_tem_change)).getText().toString());
    }

    @Test
    public void forecastHasOneTabPerDayAndLaterCallsReachTheAppServer() throws Exception {
        Activity main = mainScreen();
        TextView tem = (TextView) main.findViewById(R.id.tv_tem);
        assertTrue(AppRunner.idleUntil(() -> tem.getText().length() > 0));
        AppRunner.click(main.findViewById(R.id.weather_layout));
        Activity weather = AppRunner.next(main);
        assertTrue(weather instanceof WeatherActivity);
        // The location line joins the admin area, locality and sub-locality from the geocoder with
        // no spaces.
        assertEquals("新疆维吾尔自治区昌吉回族自治州昌吉市", ((TextView) weather.findViewById(R.id.tv_location)).getText().toString());
        TabLayout tabs = (TabLayout) weather.findViewById(R.id.tab_layout);
        assertTrue(AppRunner.idleUntil(() -> tabs.getTabCount() == 5));
        Calendar day = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Tab i is labeled with the weekday of today plus i days, computed with the same DateUtils
        // helper.
        for (int i = 0; i < 5; i++) {
            assertEquals(DateUtils.getWeekOfDate(f.format(day.getTime())), tabs.getTabAt(i).getText().toString());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // the third day of the seed: 小雨, 72 % humidity, 2.6 mm, 70 %, 4-5 西风, 1~8 ℃
        ((ViewPager) weather.findViewById(R.id.view_pager)).setCurrentItem(2);
        AppRunner.idleUntil(() -> true);
        List<String> texts = AppRunner.texts(weather);
        // Each value has to match a whole view text, so the spaces before % and mm are part of the
        // expectation.
        for (String t : new String[]{"小雨", "72 %", "2.6 mm", "70 %", "4-5", "西风", "1~8 ℃"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }

        // the weather calls went to the weather service; the flags are back, so a later call carries the user again
        assertTrue(AppConstants.NEED_INSTANCE);
        assertFalse(AppConstants.IS_WEAHTER_API);
        final List<ZfactoryBean> got = new ArrayList<>();
        // The test instance is passed as the first argument, and the callback collects each
        // success into got.
        Http.init().getZFactories(this, new HttpCallBack<ZfactoryBean>() {
            @Override
            public void onSuccess(ZfactoryBean bean) {
                super.onSuccess(bean);
                got.add(bean);
            }
        });
        assertTrue(AppRunner.idleUntil(() -> !got.isEmpty()));
        // The seed's factory answer holds eight factories.
        assertEquals(8, got.get(0).getFactorys().size());
    }
}
