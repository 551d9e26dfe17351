/*
 * Drives the report tab end to end. After logging in, the test checks that the web view was
 * pointed at the server's report page for the login token, fetches that same page over HTTP, and
 * pulls single-quoted links out of it. Each chosen link is handed to the web view's client as a
 * tap would be, and the Intent the app then started is checked against the link's query
 * parameters. The helpers run in the order page, link, follow: the HTML from page feeds link, and
 * the address link returns feeds follow.
 */
package mobile.junong.admin.strips;

import static mobile.junong.admin.strips.ArchiveJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobile.junong.admin.App;
import mobile.junong.admin.AppConstants;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.ContractDetailActivity;
import mobile.junong.admin.activity.MainActivity;
import mobile.junong.admin.activity.PlantingStripDetailActivity;
import mobile.junong.admin.activity.UserDetailInfoActivity;

/** 报告 tab (MainReportFragment): the server's report page for the user's token, and its app: links. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    /** The page a web view of the app loads, as the server stand-in serves it. */
    static String page(String url) {
        // try-with-resources closes the stream both on return and on failure.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read blocks until at least one byte arrives or the stream ends, where it returns -1,
            // so the loop stops only at end of stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // Decoding as UTF-8 lets the page's Chinese text be matched with contains.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // An unreachable page becomes a test failure carrying the address, so callers need no
            // throws clause.
            throw new AssertionError(url, e);
        }
    }

    /** The first link of the page whose address contains `part`. */
    static String link(String html, String part) {
        // Only single-quoted href values match, and group 1 is the address without its quotes.
        Matcher m = Pattern.compile("href='([^']+)'").matcher(html);
        while (m.find()) {
            // This is a plain substring test, so part "type=1" would also match an address holding
            // "type=10"; the first match in page order wins.
            if (m.group(1).contains(part)) {
                return m.group(1);
            }
        }
        throw new AssertionError("no link with " + part + " in " + html);
    }

    /** Taps a link: the web view's client takes it; returns the screen the app then started. */
    static Intent follow(WebView web, String href) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A true result means the app took the link over instead of loading it in the web view.
        assertTrue(href, client.shouldOverrideUrlLoading(web, href));
        Intent next = AppRunner.started();
        assertTrue("nothing opened by " + href, next != null);
        return next;
    }

    @Test
    public void reportPageLoadsForTheTokenAndItsLinksOpenStripFarmerAndContract() {
        MainActivity main = AppRunner.login("13800000000", "123456");
        // The third bottom menu entry shows the report tab, whose web view is looked up next.
        AppRunner.click(main.findViewById(R.id.main_menu_three));
        WebView web = main.findViewById(R.id.webView);
        String token = App.getInstance().getLoginUser().mobileToken;
        // the seed admin's hasData is 3: the page of the whole company
        assertEquals(AppConstants.NET_URL + "h5/index/index.jhtml?mobileToken=" + token + "&type=3",
                shadowOf(web).getLastLoadedUrl());
        // Fetches the address the web view was asked to load, so the links checked are the ones
        // the server serves for this token.
        String html = page(shadowOf(web).getLastLoadedUrl());
        assertTrue(html, html.contains("公司报告") && html.contains("CJ-HT-0001"));
        // Calls the client's page-finished callback by hand, since no real page loads in the test.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        until(() -> true);

        Uri strip = Uri.parse(link(html, "type=0"));
        Intent detail = follow(web, strip.toString());
        assertEquals(PlantingStripDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The strip link's parameters cross over: its hetongId becomes the extra "id", its id
        // becomes "contractId", and its season becomes "time".
        assertEquals(strip.getQueryParameter("hetongId"), detail.getStringExtra("id"));
        assertEquals(strip.getQueryParameter("id"), detail.getStringExtra("contractId"));
        assertEquals(strip.getQueryParameter("season"), detail.getStringExtra("time"));

        Uri farmer = Uri.parse(link(html, "type=1"));
        Intent profile = follow(web, farmer.toString());
        assertEquals(UserDetailInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The farmer link's id is passed on as "farmerId".
        assertEquals(farmer.getQueryParameter("id"), profile.getStringExtra("farmerId"));

        Uri contract = Uri.parse(link(html, "type=2"));
        Intent contractDetail = follow(web, contract.toString());
        assertEquals(ContractDetailActivity.class.getName(), contractDetail.getComponent().getClassName());
        // For a contract link, hetongId goes to "id" and id goes to "farmerId".
        assertEquals(contract.getQueryParameter("hetongId"), contractDetail.getStringExtra("id"));
        assertEquals(contract.getQueryParameter("id"), contractDetail.getStringExtra("farmerId"));

        // any other address loads in the web view itself
        assertTrue(!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, AppConstants.NET_URL + "h5/index/index.jhtml"));
    }
}
