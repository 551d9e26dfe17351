/*
 * Covers the yield-estimate records of one strip on two screens. On the strip detail's tab, tab()
 * opens the list, addForm picks the record kind from a dialog, fillCommon and type fill the form,
 * and ok waits for the form to close. The list is then reloaded through a fresh tab() and searched
 * with row(). The 测产测糖 record is reached through the GIS page instead: recordsFromGis fetches the
 * page the web view was given, finds the strip's link and hands it to the web view's client. Both
 * tests that add a record end by deleting it after confirming in a dialog.
 */
package mobile.junong.admin.strips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.MainActivity;
import mobile.junong.admin.activity.PlantFindNewActivity;
import mobile.junong.admin.activity.PlantFindUpdActivity;
import mobile.junong.admin.activity.PlantTestNewActivity;
import mobile.junong.admin.activity.mine.GisManageMentActivity;
import mobile.junong.admin.activity.stripefield.YieldEstimationRecordActivity;
import mobile.junong.admin.fragment.PlantAssessFragment;

/**
 * 估产记录 of strip TCJ0305 (contract CJ-HT-0004): a 保苗核查 added, edited and deleted on the strip detail's tab; a 测产测糖
 * added and deleted on the list the GIS page opens; a missing date refused.
 */
@RunWith(RobolectricTestRunner.class)
public class YieldJobsTest {

    /** The strip's 估产记录 tab once loaded, its list opened. */
    private static PlantAssessFragment tab() {
        // Logs in and opens TCJ0305 from the archive list on every call, so each call shows the
        // server's current records.
        PlantAssessFragment assess = AppRunner.fragment(StripDetailRunner.openStrip("TCJ0305"), PlantAssessFragment.class);
        // tv_num_b1 gains text once the server's answer is drawn, and rel1 is tapped only then to
        // open the list.
        assertTrue(AppRunner.idleUntil(() -> assess.getView() != null
                && ((TextView) assess.getView().findViewById(R.id.tv_num_b1)).getText().length() > 0));
        AppRunner.click(assess.getView().findViewById(R.id.rel1));
        return assess;
    }

    /** Taps 新增估产记录 on a screen and one of the two kinds (btn_find 保苗核查, btn_test 测产测糖); returns the form. */
    private static Activity addForm(Activity screen, View addButton, int kind) {
        AppRunner.click(addButton);
        // The kind is chosen in a dialog; the button is looked up in the latest dialog's window by
        // the id passed as kind.
        AppRunner.click(StripDetailRunner.dialog().getWindow().getDecorView().findViewById(kind));
        // The form is the activity started from screen after the tap.
        return AppRunner.next(screen);
    }

    /** Fills the fields both forms share (row and plant spacing, plant counts). */
    private static void fillCommon(View root) {
        // These values are shared by both forms; each test then adds its own required fields.
        StripDetailRunner.type(root, R.id.edit_linewidth, "50");
        StripDetailRunner.type(root, R.id.edit_spacing, "20");
        StripDetailRunner.type(root, R.id.edit_plantMNumber, "5");
        StripDetailRunner.type(root, R.id.edit_plantMuNumber, "6500");
    }

    /** Taps the form's submit and waits until it closes after the server's answer. */
    private static void ok(Activity form) {
        AppRunner.click(form.findViewById(R.id.comm_ok));
        // The toast goes into the failure message, so a refused submit shows why the form stayed
        // open.
        assertTrue("form closed; toast " + AppRunner.toast(), AppRunner.idleUntil(form::isFinishing));
    }

    /** The row (item view) of the list whose status reads that kind, opened; null when there is none. */
    private static View row(RecyclerView list, String kind) {
        // getChildCount counts only the rows laid out on screen, so a record scrolled out of view
        // is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (AppRunner.find(item, kind) != null) {
                // A tap on the title toggles the details, so it is tapped only when they are
                // hidden; tapping an open row would fold it.
                if (item.findViewById(R.id.item_assess_show).getVisibility() != View.VISIBLE) {
                    AppRunner.click(item.findViewById(R.id.rl_title));
                }
                return item;
            }
        }
        // Returning null lets idleUntil keep waiting until the reloaded list shows the row.
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void seedlingCheckIsSavedEditedAndDeletedOnTheStripTab() {
        PlantAssessFragment assess = tab();
        Activity form = addForm(assess.getActivity(), assess.getView().findViewById(R.id.btn_add), R.id.btn_find);
        assertTrue(String.valueOf(form), form instanceof PlantFindNewActivity);
        fillCommon(form.getWindow().getDecorView());
        StripDetailRunner.type(form.getWindow().getDecorView(), R.id.edit_plantAcreage, "30");
        StripDetailRunner.pickDate(form);
        // With the date picked but no 保苗率, the submit is refused and the form stays open.
        AppRunner.click(form.findViewById(R.id.comm_ok));
        assertEquals("请填写保苗率", AppRunner.toast());
        StripDetailRunner.type(form.getWindow().getDecorView(), R.id.edit_estYield, "92");
        ok(form);
        // ok has already waited for the form to close, so this toast is the answer to a successful
        // save.
        assertEquals("新建成功", AppRunner.toast());

        assess = tab();
        RecyclerView list = assess.getView().findViewById(R.id.refresh_view);
        // The reloaded list fills only after the server answers, so the row is waited for and then
        // fetched again by row.
        assertTrue(AppRunner.idleUntil(() -> row(list, "保苗核查") != null));
        View row = row(list, "保苗核查");
        assertEquals("92", text(row, R.id.tv_estYield));
        // The acreage typed as 30 is shown in tv_text_info.
        assertEquals("30", text(row, R.id.tv_text_info));

        AppRunner.click(row.findViewById(R.id.edit));
        Activity edit = AppRunner.next(assess.getActivity());
        assertTrue(String.valueOf(edit), edit instanceof PlantFindUpdActivity);
        // The edit form may show the acreage as "30.0", so a trailing ".0" is stripped before
        // comparing.
        assertEquals("30", ((TextView) edit.findViewById(R.id.edit_plantAcreage)).getText().toString().replaceAll("\\.0$", ""));
        StripDetailRunner.type(edit.getWindow().getDecorView(), R.id.edit_estYield, "");
        AppRunner.click(edit.findViewById(R.id.comm_ok));
        // The edit form refuses an empty 保苗率, just as the new form did.
        assertEquals("请填写保苗率", AppRunner.toast());
        StripDetailRunner.type(edit.getWindow().getDecorView(), R.id.edit_estYield, "95");
        ok(edit);
        assertEquals("修改成功", AppRunner.toast());

        assess = tab();
        // A separate final variable is used because the lambda below cannot capture the reassigned
        // list.
        RecyclerView again = assess.getView().findViewById(R.id.refresh_view);
        assertTrue(AppRunner.idleUntil(() -> row(again, "保苗核查") != null));
        row = row(again, "保苗核查");
        assertEquals("95", text(row, R.id.tv_estYield));
        AppRunner.click(row.findViewById(R.id.tv_delete));
        AppRunner.tapInDialog("确定");
        // The row disappears once the delete has been answered.
        assertTrue(AppRunner.idleUntil(() -> row(again, "保苗核查") == null));
    }

    /** From 我的 → GIS管理, the 估产记录 link of strip TCJ0305 on the page the web view loaded, as a tap on it. */
    private static YieldEstimationRecordActivity recordsFromGis() throws Exception {
        MainActivity main = AppRunner.login("13800000000", "123456");
        AppRunner.click(main.findViewById(R.id.main_menu_five));
        // The fifth menu entry shows the 我的 tab, whose user_gis entry opens the GIS page.
        AppRunner.click(main.findViewById(R.id.user_gis));
        Activity gis = AppRunner.next(main);
        assertTrue(String.valueOf(gis), gis instanceof GisManageMentActivity);
        WebView web = gis.findViewById(R.id.webview);
        // Waits until the web view has been given an address, which is then fetched over HTTP.
        assertTrue(AppRunner.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null));
        String page;
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            // The delimiter \A matches only at the start of input, so next() returns the whole
            // page as one token.
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // Matches a single-quoted app: link whose query has contractId=4 directly followed by
        // stripId=5, and which ends with type=0.
        Matcher link = Pattern.compile("href='(app:[^']*[?&]contractId=4&stripId=5&[^']*type=0)'").matcher(page);
        assertTrue("估产记录 link of TCJ0305", link.find());
        // The client must take the link over; the activity it started is then taken as the record
        // list.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
        Activity records = AppRunner.next(gis);
        assertTrue(String.valueOf(records), records instanceof YieldEstimationRecordActivity);
        return (YieldEstimationRecordActivity) records;
    }

    @Test
    public void yieldSurveyIsSavedAndDeletedOnTheGisRecordList() throws Exception {
        YieldEstimationRecordActivity records = recordsFromGis();
        // Passing btn_test to addForm opens the 测产测糖 form here instead of 保苗核查.
        Activity form = addForm(records, records.findViewById(R.id.btn_add), R.id.btn_test);
        assertTrue(String.valueOf(form), form instanceof PlantTestNewActivity);
        View root = form.getWindow().getDecorView();
        fillCommon(root);
        StripDetailRunner.type(root, R.id.edit_singleYield, "0.9");
        StripDetailRunner.type(root, R.id.edit_yield, "5.8");
        StripDetailRunner.type(root, R.id.edit_estYield, "2610");
        StripDetailRunner.type(root, R.id.edit_brix, "17.2");
        StripDetailRunner.type(root, R.id.edit_accuracy, "16.1");
        StripDetailRunner.pickDate(form);
        // No toast is checked here; ok only requires the form to close.
        ok(form);

        // The list is reached through the GIS page again to see the stored record.
        records = recordsFromGis();
        RecyclerView list = records.findViewById(R.id.refresh_view);
        assertTrue(AppRunner.idleUntil(() -> row(list, "测产测糖") != null));
        View row = row(list, "测产测糖");
        // The estimated yield typed, 2610, is shown on the row.
        assertEquals("2610", text(row, R.id.tv_estYield));
        AppRunner.click(row.findViewById(R.id.tv_delete));
        AppRunner.tapInDialog("确定");
        assertTrue(AppRunner.idleUntil(() -> row(list, "测产测糖") == null));
    }

    @Test
    public void missingDateIsRefused() {
        PlantAssessFragment assess = tab();
        Activity form = addForm(assess.getActivity(), assess.getView().findViewById(R.id.btn_add), R.id.btn_find);
        fillCommon(form.getWindow().getDecorView());
        StripDetailRunner.type(form.getWindow().getDecorView(), R.id.edit_plantAcreage, "30");
        StripDetailRunner.type(form.getWindow().getDecorView(), R.id.edit_estYield, "92");
        // Without pickDate, the submit is refused with the date message and the form is not
        // finishing, although every other field is filled.
        AppRunner.click(form.findViewById(R.id.comm_ok));
        assertEquals("请选择日期", AppRunner.toast());
        assertFalse(form.isFinishing());
    }
}
