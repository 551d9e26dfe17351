package mobile.junong.admin.strips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.MainActivity;
import mobile.junong.admin.fragment.PlantOutputFragment;

/**
 * 档案 tab, 大户档案 (PlantOutputFragment): totals and rows from getStrip, the 部门/工厂/片区/农务员 cascade and the
 * search narrowing them, the year chosen on MainPlantFragment. Seed: stubs/server/data.json (this season: 12 contracts
 * on 13 strips; last season: 4 contracts on 5 strips), seen by the seed admin, who sees every contract.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ArchiveJobsTest {

    /** Runs the main looper, frames included, until the condition holds (15 s at most). */
    static boolean until(BooleanSupplier condition) {
        return AppRunner.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Taps row `index` of the popup list shown last (filter lists come from the seed, whose names others edit). */
    static void pickAt(int index) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup", popup != null && popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.first_listview);
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a filter selector until its popup offers at least `choices` rows (the lists come with the answer to the
     * choice made before), leaving that popup open.
     */
    static void open(View selector, int choices) {
        assertTrue(until(() -> {
            AppRunner.click(selector);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView list = popup.getContentView().findViewById(R.id.first_listview);
            if (list.getAdapter().getCount() >= choices) {
                return true;
            }
            popup.dismiss();
            return false;
        }));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row texts of the list of a RefreshBase screen, as laid out. */
    static List<String> rows(View root) {
        return AppRunner.texts(root.findViewById(R.id.refresh_view));
    }

    /** Taps a tab of the 档案 tab's own tab bar (大户档案 / 大户测评). */
    static void subTab(MainActivity main, String name) {
        View bar = main.findViewById(R.id.tab_layout);
        View tab = AppRunner.find(bar, name);
        ((View) tab.getParent()).performClick();
        until(() -> true);
    }

    /**
     * Opens the 档案 tab; returns the 大户档案 view once its first answers are all in (it asks several times as it
     * opens; an answer arriving after a filter was picked would set the totals and choice lists back).
     */
    static View openArchive(MainActivity main) {
        AppRunner.click(main.findViewById(R.id.main_menu_two));
        View v = AppRunner.fragment(main, PlantOutputFragment.class).getView();
        assertTrue(until(() -> AppRunner.requestsAnswered() && text(v, R.id.title_count_two).endsWith("份") && !rows(v).isEmpty()));
        return v;
    }

    @Test
    public void archiveShowsTotalsAndRowsAndTheCascadeAndSearchNarrowThem() {
        MainActivity main = AppRunner.login("13800000000", "123456");
        View v = openArchive(main);
        assertEquals("12", text(v, R.id.title_count_one));
        assertEquals("13份", text(v, R.id.title_count_two));
        List<String> rows = rows(v);
        assertTrue(rows.toString(), rows.contains("合同编号: CJ-HT-0001") && rows.contains("地块编号: TCJ0101"));

        // a child level before its parent is refused
        AppRunner.click(v.findViewById(R.id.tv_factory_select));
        assertEquals("请先选择部门", AppRunner.toast());
        AppRunner.click(v.findViewById(R.id.tv_area_select));
        assertEquals("请先选择工厂", AppRunner.toast());

        AppRunner.click(v.findViewById(R.id.tv_department_select));
        pickAt(2); // 全部, the department without contracts, the one with them
        AppRunner.click(v.findViewById(R.id.tv_farmer_select));
        assertEquals("请先选择片区", AppRunner.toast());
        open(v.findViewById(R.id.tv_factory_select), 3);
        pickAt(2); // 全部, factory 2, factory 3 (contracts 5, 6, 10, 11)
        assertTrue(until(() -> text(v, R.id.title_count_two).equals("4份")));
        AppRunner.click(v.findViewById(R.id.tv_area_select));
        pickAt(0); // zone 030101 (contracts 5 and 10); this level has no 全部
        // the zone has one officer: he is chosen at once
        assertTrue(until(() -> text(v, R.id.title_count_two).equals("2份") && !text(v, R.id.tv_farmer_select).equals("农务员")));
        assertEquals("2", text(v, R.id.title_count_one));
        // the zone's and the officer's answers both in, so that neither can come after the search's
        assertTrue(until(() -> AppRunner.requestsAnswered()
                && rows(v).contains("合同编号: YL-HT-0010") && !rows(v).contains("合同编号: CJ-HT-0001")));

        // search by farmer name among the chosen zone
        View search = v.findViewById(R.id.lly_search);
        AppRunner.click(search.findViewById(R.id.tv_type));
        AppRunner.pick("农户");
        ((EditText) search.findViewById(R.id.et_search)).setText("周玉兰");
        AppRunner.click(search.findViewById(R.id.tv_search));
        assertTrue(until(() -> text(v, R.id.title_count_two).equals("1份")));
        assertTrue(until(() -> rows(v).contains("周玉兰") && !rows(v).contains("合同编号: YL-HT-0010")));
    }

    @Test
    public void yearChosenOnTheTabReloadsTheArchive() {
        MainActivity main = AppRunner.login("13800000000", "123456");
        View v = openArchive(main);
        // the year selector of MainPlantFragment (the code hides it, but keeps its tap)
        AppRunner.click(main.findViewById(R.id.seletetime));
        int last = Calendar.getInstance().get(Calendar.YEAR) - 1;
        Dialog dialog = ShadowDialog.getLatestDialog();
        View radio = AppRunner.find(dialog.getWindow().getDecorView(), String.valueOf(last));
        ((android.widget.RadioButton) radio).setChecked(true);
        assertTrue(until(() -> text(v, R.id.title_count_two).equals("5份")));
        assertEquals("4", text(v, R.id.title_count_one));
        assertTrue(until(() -> rows(v).contains("合同编号: CJ-HT-0013")));
        assertEquals(String.valueOf(last), text(main.findViewById(R.id.lin), R.id.seletetime));
    }
}
