/*
 * Tests the two web-map screens: GIS management, reached from 我的, and a strip's own GIS page,
 * reached from its 大户档案 row. deviceAt sets the fix that the app reads, and the tests check that
 * the fix reaches the page URL and the getLocation bridge, including when the bridge is called off
 * the main thread with GPS off. loaded() waits for the WebView's URL; page, link and follow from
 * ReportJobsTest then fetch the page and open its links, and each link's Intent is checked for its
 * target screen and extras.
 */
package mobile.junong.admin.strips;

import static mobile.junong.admin.strips.ArchiveJobsTest.openArchive;
import static mobile.junong.admin.strips.ArchiveJobsTest.until;
import static mobile.junong.admin.strips.ReportJobsTest.follow;
import static mobile.junong.admin.strips.ReportJobsTest.link;
import static mobile.junong.admin.strips.ReportJobsTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import mobile.junong.admin.App;
import mobile.junong.admin.AppConstants;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.MainActivity;
import mobile.junong.admin.activity.PlantEvaluateListActivity;
import mobile.junong.admin.activity.PlantingStripDetailActivity;
import mobile.junong.admin.activity.mine.BaseWebViewActivity;
import mobile.junong.admin.activity.mine.GisManageMentActivity;
import mobile.junong.admin.activity.stripefield.GisEvaluateStripeFieldActivity;
import mobile.junong.admin.activity.stripefield.YieldEstimationRecordActivity;
import mobile.junong.admin.utils.JSObject;

/** GIS management (我的 → GIS管理) and a strip's GIS page (大户档案 row → GIS icon), with their page links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class GisJobsTest {

    /** The device's last fix, as Android's location service holds it (the location stand-in reads it). */
    private static void deviceAt(double lng, double lat) {
        // The fix is set through Robolectric's shadow LocationManager, so every test that calls
        // this sees the same last known location.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers start enabled; one test turns GPS off again afterwards.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLongitude(lng);
        here.setLatitude(lat);
        here.setTime(System.currentTimeMillis());
        // The fix is stored on the network provider only, so it can still be read while GPS is
        // off.
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /** Logs the seed admin in and opens 我的 → GIS管理. */
    private static Activity openGisManagement() {
        // Logs in as the admin from the seed data.
        MainActivity main = AppRunner.login("13800000000", "123456");
        AppRunner.click(main.findViewById(R.id.main_menu_five));
        AppRunner.click(main.findViewById(R.id.user_gis));
        Activity gis = AppRunner.next(main);
        // Fails at once if 用户 GIS opened some other screen.
        assertTrue(gis instanceof GisManageMentActivity);
        return gis;
    }

    private static String loaded(Activity gis) {
        WebView web = gis.findViewById(R.id.webview);
        // The WebView loads its URL after the screen opens, so this waits for a URL before reading
        // it.
        assertTrue(until(() -> shadowOf(web).getLastLoadedUrl() != null));
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void gisManagementLoadsTheUsersStripsAroundTheDeviceAndItsScriptCallsAnswer() {
        // This is the fix that should appear in the query string below.
        deviceAt(87.273, 44.068);
        Activity gis = openGisManagement();
        Uri url = Uri.parse(loaded(gis));
        assertTrue(url.toString(), url.toString().startsWith(AppConstants.NET_URL + "resources/gis/map/center_msg.html?mobileToken="
                + App.getInstance().getLoginUser().mobileToken + "&"));
        // The app spells the parameter "longtitude", so the name has to match as it stands.
        double lng = Double.parseDouble(url.getQueryParameter("longtitude"));
        double lat = Double.parseDouble(url.getQueryParameter("latitude"));
        // A tolerance of 0.01 leaves room for rounding of the fix on its way into the URL.
        assertEquals(87.273, lng, 0.01);
        assertEquals(44.068, lat, 0.01);
        String html = page(url.toString());
        // the strip nearest the device comes first
        assertTrue(html, html.indexOf("TCJ0101") > 0 && html.indexOf("TCJ0101") < html.indexOf("TYL0106"));

        // the page's script calls: getLocation.JsCallAndroid() and closegis.closegis()
        WebView web = gis.findViewById(R.id.webview);
        // The WebView shadow returns the object registered under "getLocation"; it is the activity
        // itself, cast to BaseWebViewActivity.
        BaseWebViewActivity bridge = (BaseWebViewActivity) shadowOf(web).getJavascriptInterface("getLocation");
        // The bridge answers "longitude,latitude" as a single comma-separated string.
        String[] at = bridge.JsCallAndroid().split(",");
        // Compared to 1e-9 against the URL's values, so the URL and the bridge report the same
        // fix.
        assertEquals(lng, Double.parseDouble(at[0]), 1e-9);
        assertEquals(lat, Double.parseDouble(at[1]), 1e-9);
        ((BaseWebViewActivity) shadowOf(web).getJavascriptInterface("closegis")).closegis();
        // closegis ends the activity.
        assertTrue(gis.isFinishing());
    }

    @Test
    public void aScriptAskingForTheLocationWithGpsOffGetsItAndTheUserIsAskedToTurnGpsOn() throws Exception {
        deviceAt(87.273, 44.068);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is off, but the network fix set above stays readable.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Activity gis = openGisManagement();
        loaded(gis);
        BaseWebViewActivity bridge = (BaseWebViewActivity) shadowOf((WebView) gis.findViewById(R.id.webview)).getJavascriptInterface("getLocation");
        // Dialogs already shown before this point are skipped when counting below.
        int dialogsBefore = ShadowDialog.getShownDialogs().size();
        // a page's script calls in on the bridge's own thread, not the main thread
        String[] answers = new String[2];
        // Calls the bridge once directly and once through a JSObject wrapper, both on a thread
        // that is not the main thread.
        Thread script = new Thread(() -> {
            answers[0] = bridge.JsCallAndroid();
            answers[1] = new JSObject(bridge).JsCallAndroid();
        });
        script.start();
        // join makes both answers visible to this thread before they are asserted.
        script.join();
        // Both calls must answer with the activity's own longitude and latitude.
        String here = bridge.getLongitude() + "," + bridge.getLatitude();
        assertEquals(here, answers[0]);
        assertEquals(here, answers[1]);
        // Runs the main looper so that dialogs posted from the script thread are actually shown.
        shadowOf(Looper.getMainLooper()).idle();
        int asked = 0;
        for (Dialog d : ShadowDialog.getShownDialogs().subList(dialogsBefore, ShadowDialog.getShownDialogs().size())) {
            asked += AppRunner.texts(d.getWindow().getDecorView()).toString().contains("GPS未开启") ? 1 : 0;
        }
        // Each of the two calls asks once to turn GPS on, so two GPS未开启 dialogs are expected.
        assertEquals(2, asked);
    }

    @Test
    public void stripGisPageOpensFromTheArchiveRowAndItsLinksOpenRecordsEvaluationsDetailAndMaps() {
        // This fix differs from the 87.273 and 44.068 expected in the URL below, so the strip
        // page's coordinates do not come from the device.
        deviceAt(87.0, 44.0);
        MainActivity main = AppRunner.login("13800000000", "123456");
        View archive = openArchive(main);
        RecyclerView list = archive.findViewById(R.id.refresh_view);
        View row = null;
        // The loop does not break, so if several rows match, the last one is used; the assert
        // below fails if none does.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.texts(list.getChildAt(i)).contains("地块编号: TCJ0101")) {
                row = list.getChildAt(i);
            }
        }
        assertTrue(row != null);
        AppRunner.click(row.findViewById(R.id.iv_gis));
        Activity gis = AppRunner.next(main);
        assertTrue(gis instanceof GisEvaluateStripeFieldActivity);
        String url = loaded(gis);
        // Matched exactly, so the parameter order and the single strip number are part of what is
        // checked.
        assertEquals(AppConstants.NET_URL + "resources/gis/map/strip_msg.html?mobileToken=" + App.getInstance().getLoginUser().mobileToken
                + "&stripNumbers=TCJ0101&longtitude=87.273&latitude=44.068", url);
        String html = page(url);
        assertTrue(html, html.contains("TCJ0101") && html.contains("赵大山"));
        WebView web = gis.findViewById(R.id.webview);

        // type=0 to type=3 pick the page's four links: records, evaluations, strip detail and
        // navigation.
        Intent records = follow(web, link(html, "type=0"));
        assertEquals(YieldEstimationRecordActivity.class.getName(), records.getComponent().getClassName());
        // TCJ0101's link carries id 1 and contractId 1.
        assertEquals("1", records.getStringExtra("id"));
        assertEquals("1", records.getStringExtra("contractId"));
        Intent evaluations = follow(web, link(html, "type=1"));
        assertEquals(PlantEvaluateListActivity.class.getName(), evaluations.getComponent().getClassName());
        assertEquals("1", evaluations.getStringExtra("id"));
        Intent detail = follow(web, link(html, "type=2"));
        assertEquals(PlantingStripDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("contractId"));
        // 导航: the map chooser, and the strip detail with it
        Intent withMap = follow(web, link(html, "type=3"));
        // The navigation link also opens the strip detail screen.
        assertEquals(PlantingStripDetailActivity.class.getName(), withMap.getComponent().getClassName());
        Dialog chooser = ShadowDialog.getLatestDialog();
        // The map chooser must be showing and contain the Gaode entry.
        assertTrue(chooser.isShowing() && chooser.findViewById(R.id.tv_gaode_map) != null);
    }
}
