/*
 * Drives the finance products, consult, loan application, expert booking and information screens
 * under Robolectric. Each test logs in a seed user and opens its screen through the shared
 * ActivityUtil, or by hosting MainTwoFragment on the main activity. Assertions mostly read visible
 * texts, toasts and whether an activity is finishing. The loan test also posts straight to the
 * server through serverField, so it can compare what the server stored before and after a
 * submission. Nothing passes between tests except the static ActivityUtil and the server's data,
 * so counts are read relative to their starting value.
 */
package mobile.junong.admin.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSON;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.ServerStandIn;
import mobile.junong.admin.activity.ExpertOrderActivity;
import mobile.junong.admin.activity.FinanceConsultActivity;
import mobile.junong.admin.activity.FinanceDetailActivity;
import mobile.junong.admin.activity.FinanceMoneyActivity;
import mobile.junong.admin.activity.InfomationDetailActivity;
import mobile.junong.admin.fragment.MainTwoFragment;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.view.AdsShowView;

/**
 * Finance products, consult, loan application, expert profile and booking, information centre. Nothing in the
 * app's tabs opens these screens: each job starts from ActivityUtil's intent (or, for the product list, MainTwoFragment
 * hosted on the main screen), against the server stand-in's seed products, experts and articles.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceJobsTest {

    /**
     * Shared by all tests as the way into screens that no tab opens; each go* call is followed by
     * AppRunner.next to get the activity it started.
     */
    private static final ActivityUtil GO = ActivityUtil.init();

    /** A field of a stand-in answer, asked straight from the server (what it stored). */
    private static String serverField(String method, String form, String field) throws Exception {
        // Builds app/<method> on the base URL ServerStandIn.start() returns; setDoOutput(true)
        // makes HttpURLConnection send the form as a body, which turns the request into a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(ServerStandIn.start() + "app/" + method).openConnection();
        c.setDoOutput(true);
        // The form body is written as UTF-8 and the stream closed before reading, because
        // getInputStream is what sends the request and waits for the answer.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The reply goes into one 65536-byte buffer (1 << 16); read returns 0 once the buffer
            // is full and -1 at the end, and either ends the loop.
            byte[] all = new byte[1 << 16];
            int n = 0;
            for (int r; (r = in.read(all, n, all.length - n)) > 0; ) n += r;
            // The answer is parsed as a JSON object whose "data" object holds the field, returned
            // as a string; for financeDetail with id=1 and field applyNumber, the caller parses it
            // as an int.
            return JSON.parseObject(new String(all, 0, n, StandardCharsets.UTF_8)).getJSONObject("data").getString(field);
        }
    }

    /**
     * Opens product 1 and checks its headline texts, so the consult and loan tests both start on
     * 春耕贷 with known amount, rate and term.
     */
    private static Activity productDetail(Activity main) {
        GO.goFinanceDetail(main, null, "1");
        Activity detail = AppRunner.next(main);
        AppRunner.shows(detail, "春耕贷", "5万", "4.35%", "1年");
        return detail;
    }

    @Test
    public void financeProductsWithTheirBannerDotsOpenTheDetailWithThreeTextTabs() {
        Activity main = AppRunner.login("13800000000", "123456");
        Fragment products = new MainTwoFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, products).commitNow();
        // Waits until the list built from the server's answer shows both products and their
        // amounts.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(products.getView()).containsAll(
                java.util.Arrays.asList("种植保险贷", "农机贷", "30万", "春耕贷"))));
        // The first AdsShowView in the fragment is the banner; hasData only holds once ads have
        // arrived.
        AdsShowView banner = AppRunner.views(products.getView(), AdsShowView.class).get(0);
        assertTrue(banner.hasData());
        MagicIndicator dots = AppRunner.views(banner, MagicIndicator.class).get(0);
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(2, ((CircleNavigator) dots.getNavigator()).getCircleCount()); // one dot per ad

        // row finds the list row that shows 农机贷, and clicking it starts that product's detail
        // rather than the first product's.
        AppRunner.click(AppRunner.row(products.getView(), "农机贷"));
        Activity detail = AppRunner.next(main);
        assertTrue(detail instanceof FinanceDetailActivity);
        AppRunner.shows(detail, "农机贷", "30万", "3.85%", "3年", "申请条件", "申请流程", "产品详情");
        // Tapping the 申请流程 text switches the detail's tab; the process text is then expected to
        // mention 放款. The assertion message is the screen's texts, so a failure shows what was on
        // screen.
        AppRunner.tap(detail.getWindow().getDecorView(), "申请流程");
        assertTrue(AppRunner.texts(detail).toString(), AppRunner.texts(detail).toString().contains("放款"));
    }

    @Test
    public void consultRefusesEmptyTextAndOtherwiseOnlySaysSubmitted() {
        Activity detail = productDetail(AppRunner.login("13800000000", "123456"));
        // The detail's first action opens the consult form, which names the product it was opened
        // for.
        AppRunner.click(detail.findViewById(R.id.action_1));
        Activity consult = AppRunner.next(detail);
        assertTrue(consult instanceof FinanceConsultActivity);
        assertTrue(AppRunner.texts(consult).contains("咨询产品：春耕贷"));
        // An empty consult is refused with a toast, and the form stays open.
        AppRunner.click(consult.findViewById(R.id.comm_submit));
        assertEquals("请填写咨询内容", AppRunner.toast());
        assertFalse(consult.isFinishing());
        ((EditText) consult.findViewById(R.id.edit_desc)).setText("贷款利率能否优惠?");
        AppRunner.click(consult.findViewById(R.id.comm_submit));
        // With text filled in, only the toast and the form closing are checked; nothing is read
        // back from the server.
        assertEquals("提交成功", AppRunner.toast());
        assertTrue(consult.isFinishing());
    }

    @Test
    public void loanApplicationIsStoredAndTheDetailTellsItWasSent() throws Exception {
        // The count is read before acting, so the test holds whatever earlier tests left in the
        // server.
        int before = Integer.parseInt(serverField("financeDetail", "id=1", "applyNumber"));
        Activity detail = productDetail(AppRunner.login("13800000000", "123456"));
        // The second action opens the loan form, which is expected to come prefilled with the
        // logged-in mobile number.
        AppRunner.click(detail.findViewById(R.id.action_2));
        Activity form = AppRunner.next(detail);
        assertTrue(form instanceof FinanceMoneyActivity);
        assertTrue(AppRunner.texts(form).contains("13800000000"));
        ((EditText) form.findViewById(R.id.edit_type)).setText("甜菜");
        ((EditText) form.findViewById(R.id.edit_mu)).setText("120");
        ((EditText) form.findViewById(R.id.edit_money)).setText("0");
        ((EditText) form.findViewById(R.id.edit_linewidth)).setText("王建国");
        ((EditText) form.findViewById(R.id.edit_mobile)).setText("13800000000");
        ((EditText) form.findViewById(R.id.edit_address)).setText("昌吉市二六工镇");
        AppRunner.click(form.findViewById(R.id.comm_submit));
        assertEquals("请填写申请金额", AppRunner.toast()); // an amount of 0 is refused
        // An unchanged applyNumber shows that the refused form sent nothing.
        assertEquals(before, Integer.parseInt(serverField("financeDetail", "id=1", "applyNumber")));

        ((EditText) form.findViewById(R.id.edit_money)).setText("50000");
        AppRunner.click(form.findViewById(R.id.comm_submit));
        // Submitting is asynchronous, so the test waits for the form to finish before expecting
        // the server's count to be one higher.
        assertTrue(AppRunner.idleUntil(form::isFinishing));
        assertEquals(before + 1, Integer.parseInt(serverField("financeDetail", "id=1", "applyNumber")));
        // The confirmation is taken as the latest dialog shown, since it appears after the form
        // has gone.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert != null && alert.isShowing());
        assertTrue(AppRunner.texts(alert.getWindow().getDecorView()).contains("申请已提交"));
    }

    @Test
    public void expertProfileShowsItsCoursesAndBookingWithAPictureIsStored() throws Exception {
        Activity main = AppRunner.login("13800000000", "123456");
        // Opens expert 3 directly; the profile shows his name, the booking action and three text
        // tabs.
        GO.goExpertDetail(main, null, "3");
        Activity expert = AppRunner.next(main);
        AppRunner.shows(expert, "何建军", "预约", "专家介绍", "成功案例", "主讲课程");
        // Switching to 主讲课程 loads his courses; the wait retries until both titles show, and a
        // course title that must not appear is checked as absent.
        AppRunner.tap(expert.getWindow().getDecorView(), "主讲课程");
        assertTrue(AppRunner.texts(expert).toString(), AppRunner.idleUntil(() -> AppRunner.texts(expert).containsAll(
                java.util.Arrays.asList("甜菜精量播种技术", "甜菜机械化收获"))));
        assertFalse(AppRunner.texts(expert).contains("甜菜褐斑病防治"));

        // item_action on the profile opens the booking form.
        AppRunner.click(expert.findViewById(R.id.item_action));
        Activity order = AppRunner.next(expert);
        assertTrue(order instanceof ExpertOrderActivity);
        // a date not in the future: today (00:00) is refused and the date shown stays
        String shownDate = ((android.widget.TextView) order.findViewById(R.id.order_time)).getText().toString();
        AppRunner.click(order.findViewById(R.id.order_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's wheels are year, month and day; Calendar.MONTH is 0-based, hence the +1 (5
        // March becomes 3 and 5). Choosing today is refused, and the shown date stays unchanged.
        Calendar today = Calendar.getInstance();
        List<NumberPicker> wheels = AppRunner.views(picker.getWindow().getDecorView(), NumberPicker.class);
        wheels.get(0).setValue(today.get(Calendar.YEAR));
        wheels.get(1).setValue(today.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(today.get(Calendar.DAY_OF_MONTH));
        AppRunner.tapInDialog("确定");
        assertEquals("请选择正确预约时间", AppRunner.toast());
        assertEquals(shownDate, ((android.widget.TextView) order.findViewById(R.id.order_time)).getText().toString());

        // a picture picked, then the form sent: the picture goes to the upload stand-in first
        File png = File.createTempFile("field", ".png");
        // Copies the server's seed image into a temporary file in 4 KiB chunks, so the form has a
        // real local picture to upload.
        try (InputStream in = new URL(ServerStandIn.start() + "seed/goods/1.png").openStream();
             OutputStream out = new FileOutputStream(png)) {
            byte[] b = new byte[4096];
            for (int r; (r = in.read(b)) > 0; ) out.write(b, 0, r);
        }
        // Adding a picture starts an activity for a result; the test answers that request with
        // RESULT_OK and the file's URI, the way a gallery returns a pick.
        AppRunner.click(order.findViewById(R.id.order_image_add));
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ((EditText) order.findViewById(R.id.order_address)).setText("二六工镇三村");
        ((EditText) order.findViewById(R.id.order_desc)).setText("甜菜叶片出现褐色斑点");
        // The form finishes only after its request is answered; the success toast is checked after
        // that.
        AppRunner.click(order.findViewById(R.id.comm_submit));
        assertTrue(AppRunner.idleUntil(order::isFinishing));
        assertEquals("预约成功", AppRunner.toast());

        // Opening the same expert again shows 预约成功, so the booking was kept by the server and not
        // just on the closed form.
        GO.goExpertDetail(main, null, "3");
        Activity again = AppRunner.next(main);
        AppRunner.shows(again, "何建军", "预约成功");
    }

    @Test
    public void informationCentreHasATabPerTypeAndOpensAnArticle() {
        Activity main = AppRunner.login("13800000000", "123456");
        // The information centre is expected to show one tab per article type.
        GO.goInfomation(main);
        Activity centre = AppRunner.next(main);
        AppRunner.shows(centre, "资讯中心", "行业动态", "种植技术", "政策法规");
        AppRunner.tap(centre.getWindow().getDecorView(), "种植技术");
        // Switching to 种植技术 loads that type's articles; the wait retries until the article
        // appears, and then its row opens the detail.
        assertTrue(AppRunner.texts(centre).toString(), AppRunner.idleUntil(() -> AppRunner.texts(centre).contains("如何预防甜菜根腐病")));
        AppRunner.click(AppRunner.row(centre.getWindow().getDecorView(), "如何预防甜菜根腐病"));
        Activity article = AppRunner.next(centre);
        assertTrue(article instanceof InfomationDetailActivity);
        AppRunner.shows(article, "如何预防甜菜根腐病");
    }
}
