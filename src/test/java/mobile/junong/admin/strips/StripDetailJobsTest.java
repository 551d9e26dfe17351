/*
 * Exercises the strip detail screen and its 种植情况 tab through the app's own UI. Each test opens a
 * strip, waits until info() sees the strip number filled in, then reads text views or works one of
 * the tab's three edit dialogs. Saved values are checked as the tab redraws after the server's
 * answer, and again after a fresh visit reloads them from the server. Refusals are checked through
 * the toast text and through the dialog staying open. The loan-flag test sets the box back at its
 * end, because the tests change the server's stored data.
 */
package mobile.junong.admin.strips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.MainActivity;
import mobile.junong.admin.activity.PlantingStripDetailActivity;
import mobile.junong.admin.fragment.PlantingStripInfoFragment;
import mobile.junong.admin.utils.ActivityUtil;

/**
 * Strip detail and its first tab 种植情况, reached from 档案 → 大户档案 (strip TCJ0310 of contract CJ-HT-0009, officer 王磊,
 * seed data of stubs/server/data.json; these tests are the only ones that change its planting and flags).
 */
@RunWith(RobolectricTestRunner.class)
public class StripDetailJobsTest {

    /**
     * Returns only once tv_1_id has text, meaning the strip's data has been drawn; reading the tab
     * earlier would find empty views.
     */
    private static PlantingStripInfoFragment info(PlantingStripDetailActivity detail) {
        PlantingStripInfoFragment info = AppRunner.fragment(detail, PlantingStripInfoFragment.class);
        assertTrue("种植情况 loaded", AppRunner.idleUntil(() -> info.getView() != null
                && ((TextView) info.getView().findViewById(R.id.tv_1_id)).getText().length() > 0));
        return info;
    }

    private static String text(PlantingStripInfoFragment f, int id) {
        // Reads from the fragment's current view tree, so the fragment must already have a view,
        // as info() ensures.
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheStripAndItsPlantSituation() {
        PlantingStripDetailActivity detail = StripDetailRunner.openStrip("TCJ0310");
        // The result of this wait is not asserted; the loop below reports which text is missing.
        AppRunner.idleUntil(() -> AppRunner.texts(detail).contains("地块编号：DCJ0310"));
        List<String> texts = AppRunner.texts(detail);
        // texts must hold each entry as a whole text, so the strip-number line is compared with
        // its label and value together.
        for (String tab : new String[]{"地块编号：DCJ0310", "种植情况", "测土及施肥", "田间作业", "估产记录", "其他信息"}) {
            assertTrue(tab + " in " + texts, texts.contains(tab));
        }
        PlantingStripInfoFragment info = info(detail);
        assertEquals("DCJ0310", text(info, R.id.tv_1_id));
        assertEquals("王磊", text(info, R.id.tv_1_user_name));
        assertEquals("13800000101", text(info, R.id.tv_1_user_tel));
        assertEquals("KWS2314", text(info, R.id.tv_varieties));
        assertEquals("17.4%", text(info, R.id.tv_brix));
    }

    @Test
    public void aStripWithNoPlantingThisSeasonShowsEmptyValues() {
        // TCJ0113 (strip 13 of contract 12, on the second page of 大户档案) has no planting record in the season;
        // opened as the report page's link opens a strip
        MainActivity main = AppRunner.login("13800000000", "123456");
        // Opens the detail directly through ActivityUtil instead of the archive list; the next
        // activity started from main is taken as the detail.
        ActivityUtil.init().goPlantingStripDetail(main, "13", 0, "12", "");
        PlantingStripInfoFragment info = info((PlantingStripDetailActivity) AppRunner.next(main));
        // Waits until AppRunner reports the requests answered, so the checks below see the final
        // state of the tab.
        assertTrue(AppRunner.idleUntil(AppRunner::requestsAnswered));
        List<String> texts = AppRunner.texts(info.getView());
        // Empty fields must show nothing, not the word null joined into a label.
        assertFalse(texts.toString(), texts.toString().contains("null"));
        // With no area stored, the view keeps only its unit.
        assertEquals("亩", text(info, R.id.tv_beet_area));
        AppRunner.click(info.getView().findViewById(R.id.item_evaluate_title));
        Dialog plant = StripDetailRunner.dialog();
        // The planting dialog also opens with empty fields.
        assertEquals("", ((TextView) plant.findViewById(R.id.et2)).getText().toString());
        assertEquals("", ((TextView) plant.findViewById(R.id.et9)).getText().toString());
    }

    @Test
    public void theThreeDialogsSaveAndTheReloadShowsThem_checkBoxIsStored() {
        PlantingStripInfoFragment info = info(StripDetailRunner.openStrip("TCJ0310"));
        AppRunner.click(info.getView().findViewById(R.id.item_evaluate_title));
        Dialog dialog = StripDetailRunner.dialog();
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.et2)).setText("505");
        ((TextView) dialog.findViewById(R.id.et4)).setText("苜蓿");
        AppRunner.click(dialog.findViewById(R.id.btn_confirm));
        // The typed area comes back with the unit appended: "505" shows as "505亩".
        assertTrue(AppRunner.idleUntil(() -> "505亩".equals(text(info, R.id.tv_beet_area))));
        // The other crop's name from et4 is shown with the area already stored for it, joined by a
        // bar: "苜蓿" and 20 give "苜蓿|20亩".
        assertEquals("苜蓿|20亩", text(info, R.id.tv_crop_area1));

        AppRunner.click(info.getView().findViewById(R.id.item_basic_title));
        Dialog land = StripDetailRunner.dialog();
        ((TextView) land.findViewById(R.id.et9)).setText("二六工镇9村东");
        AppRunner.click(land.findViewById(R.id.btn_confirm));
        assertTrue(AppRunner.idleUntil(() -> "二六工镇9村东".equals(text(info, R.id.tv_1_address))));

        AppRunner.click(info.getView().findViewById(R.id.item_land_title));
        Dialog sugar = StripDetailRunner.dialog();
        ((TextView) sugar.findViewById(R.id.et3)).setText("6600");
        ((TextView) sugar.findViewById(R.id.et8)).setText("-20");
        AppRunner.click(sugar.findViewById(R.id.btn_confirm));
        // The yield gains "kg" and the profit "元/亩"; a negative profit such as -20 is accepted.
        assertTrue(AppRunner.idleUntil(() -> "6600kg".equals(text(info, R.id.tv_yield))));
        assertEquals("-20元/亩", text(info, R.id.tv_mu_profit));

        CheckBox loan = info.getView().findViewById(R.id.check_box_1);
        // The box starts unchecked, and a tap saves the flag through a request that is waited for
        // next.
        assertFalse(loan.isChecked());
        AppRunner.click(loan);
        assertTrue(AppRunner.idleUntil(AppRunner::requestsAnswered));
        // a fresh visit shows what the server stored
        PlantingStripInfoFragment again = info(StripDetailRunner.openStrip("TCJ0310"));
        assertTrue(((CheckBox) again.getView().findViewById(R.id.check_box_1)).isChecked());
        assertEquals("505亩", text(again, R.id.tv_beet_area));
        // Unchecks the box again and waits for the save, leaving the flag unchecked as the
        // assertFalse above expects on a later run.
        AppRunner.click(again.getView().findViewById(R.id.check_box_1));
        assertTrue(AppRunner.idleUntil(AppRunner::requestsAnswered));
    }

    @Test
    public void aLongAddressIsOfferedWholeForEditing() {
        PlantingStripInfoFragment info = info(StripDetailRunner.openStrip("TCJ0310"));
        String address = "大西渠镇5村南条田靠近三号干渠东侧二百米";
        AppRunner.click(info.getView().findViewById(R.id.item_basic_title));
        Dialog land = StripDetailRunner.dialog();
        ((TextView) land.findViewById(R.id.et9)).setText(address);
        AppRunner.click(land.findViewById(R.id.btn_confirm));
        // A long address is shown shortened with a leading "...", and only that prefix is checked.
        assertTrue(AppRunner.idleUntil(() -> text(info, R.id.tv_1_address).startsWith("...")));

        AppRunner.click(info.getView().findViewById(R.id.item_basic_title));
        Dialog again = StripDetailRunner.dialog();
        // The dialog must offer the whole address that was typed, not the tab's shortened text.
        assertEquals(address, ((TextView) again.findViewById(R.id.et9)).getText().toString());
        ((TextView) again.findViewById(R.id.et9)).setText("大西渠镇5村南条田");
        AppRunner.click(again.findViewById(R.id.btn_confirm));
        // A shorter address is shown in full again.
        assertTrue(AppRunner.idleUntil(() -> "大西渠镇5村南条田".equals(text(info, R.id.tv_1_address))));
    }

    @Test
    public void aCentreOnAWholeMinuteIsShownWithThatMinute() {
        PlantingStripInfoFragment info = info(StripDetailRunner.openStrip("TCJ0310"));
        AppRunner.click(info.getView().findViewById(R.id.item_basic_title));
        Dialog land = StripDetailRunner.dialog();
        ((TextView) land.findViewById(R.id.et_du)).setText("87");
        ((TextView) land.findViewById(R.id.et_fen)).setText("21");
        ((TextView) land.findViewById(R.id.et_miao)).setText("0");
        AppRunner.click(land.findViewById(R.id.btn_confirm));
        assertTrue(AppRunner.idleUntil(AppRunner::requestsAnswered));
        // The values 87, 21 and 0 come back as degrees, minutes and seconds, with the seconds
        // given two decimals; the minute stays 21 with zero seconds.
        assertEquals("87 ° 21 ' 0.00 ''", text(info, R.id.tv_1_lon));

        AppRunner.click(info.getView().findViewById(R.id.item_basic_title));
        Dialog again = StripDetailRunner.dialog();
        // Reopening the dialog reads back the same minute, with the seconds as "0.00".
        assertEquals("21", ((TextView) again.findViewById(R.id.et_fen)).getText().toString());
        assertEquals("0.00", ((TextView) again.findViewById(R.id.et_miao)).getText().toString());
        // Cancel closes the dialog without saving.
        AppRunner.click(again.findViewById(R.id.btn_cancel));
    }

    @Test
    public void emptyOrZeroRequiredFieldsAreRefused() {
        PlantingStripInfoFragment info = info(StripDetailRunner.openStrip("TCJ0310"));
        AppRunner.click(info.getView().findViewById(R.id.item_evaluate_title));
        Dialog plant = StripDetailRunner.dialog();
        ((TextView) plant.findViewById(R.id.et5)).setText("0");
        AppRunner.click(plant.findViewById(R.id.btn_confirm));
        assertEquals("其他作物1面积不能为0", AppRunner.toast());
        assertTrue("stays open with its input", plant.isShowing());
        // Cancel closes the refused dialog so the next dialog can be opened.
        AppRunner.click(plant.findViewById(R.id.btn_cancel));

        AppRunner.click(info.getView().findViewById(R.id.item_land_title));
        Dialog sugar = StripDetailRunner.dialog();
        ((TextView) sugar.findViewById(R.id.et2)).setText("");
        AppRunner.click(sugar.findViewById(R.id.btn_confirm));
        // An empty variety is refused.
        assertEquals("请填写甜菜品种", AppRunner.toast());
        ((TextView) sugar.findViewById(R.id.et2)).setText("KWS2314");
        ((TextView) sugar.findViewById(R.id.et8)).setText("-");
        AppRunner.click(sugar.findViewById(R.id.btn_confirm));
        assertEquals("请正确填写亩利润", AppRunner.toast());
        // After a refusal, the dialog stays open with what was typed.
        assertTrue(sugar.isShowing());
    }
}
