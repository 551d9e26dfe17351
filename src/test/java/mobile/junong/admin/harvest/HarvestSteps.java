package mobile.junong.admin.harvest;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.fragment.agriculture.RecoveryOperationFragment;
import mobile.junong.admin.module.MyPopupBean;

/** Steps a user takes on the 农机 screens: the tab, its dashboard and category rows, the app's pickers. */
final class HarvestSteps {

    private HarvestSteps() {
    }

    /** The dashboard keeps its picks in static fields that only its onDestroy clears: a new app process starts without them. */
    static void freshProcess() {
        RecoveryOperationFragment.departMentId = "";
        RecoveryOperationFragment.factoryId = "";
    }

    /** Logs in with a seed user (password 123456); the main screen on its 农机 tab. */
    static Activity harvestTab(String mobile) {
        Activity main = AppRunner.login(mobile, "123456");
        AppRunner.click(main.findViewById(R.id.main_menu_four));
        settle();
        return main;
    }

    /**
     * The dashboard after its first figures arrived, and the answers to all of its first requests (it asks for its
     * figures twice, on creation and on resuming: an answer arriving late would fold up a row opened meanwhile).
     */
    static View dashboard(Activity main) {
        View v = AppRunner.fragment(main, RecoveryOperationFragment.class).getView();
        awaitAnswered("figures", () -> !"0".equals(text(v, R.id.tv_machine_count)));
        return v;
    }

    /** Taps a category row's header; waits for its harvesters. */
    static ViewGroup expand(View v, int row, String harvester) {
        View item = v.findViewById(row);
        AppRunner.click(item.findViewById(R.id.lly_expan_item));
        ViewGroup children = (ViewGroup) item.findViewById(R.id.lly_child);
        await(harvester, () -> AppRunner.texts(children).contains(harvester));
        return children;
    }

    /** The row of an opened category that shows the harvester. */
    static View childRow(ViewGroup children, String harvester) {
        for (int i = 0; i < children.getChildCount(); i++) {
            if (AppRunner.texts(children.getChildAt(i)).contains(harvester)) {
                return children.getChildAt(i);
            }
        }
        throw new AssertionError(harvester);
    }

    /** Lets posted work and a few frames run (lists lay out their rows then). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Waits for the server's answer until the condition holds; fails after 15 s. */
    static void await(String what, java.util.function.BooleanSupplier condition) {
        assertTrue("waited for " + what, AppRunner.idleUntil(condition));
        settle();
    }

    /** Waits until the condition holds and every request sent so far has been answered; fails after 15 s. */
    static void awaitAnswered(String what, java.util.function.BooleanSupplier condition) {
        await(what, () -> AppRunner.requestsAnswered() && condition.getAsBoolean());
    }

    /** Lets a second of answers to requests already sent arrive (where an answer changes nothing on screen). */
    static void answers() {
        long end = System.currentTimeMillis() + 1000;
        AppRunner.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** The names the popup shown last offers. */
    static List<String> popupNames() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", window);
        ListView list = (ListView) window.getContentView().findViewById(R.id.first_listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((MyPopupBean) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /** In the option picker shown last, turns the wheel to that text and confirms. */
    static void pickOption(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = AppRunner.views(dialog.getWindow().getDecorView(), NumberPicker.class).get(0);
        String[] shown = wheel.getDisplayedValues();
        for (int i = 0; i < shown.length; i++) {
            if (text.equals(shown[i])) {
                wheel.setValue(wheel.getMinValue() + i);
                AppRunner.tapInDialog("确定");
                settle();
                return;
            }
        }
        fail(text + " not offered");
    }

    /** In the date picker shown last, turns the wheels to that day and confirms. */
    static void pickDay(Calendar day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = AppRunner.views(dialog.getWindow().getDecorView(), NumberPicker.class);
        wheels.get(0).setValue(day.get(Calendar.YEAR));
        wheels.get(1).setValue(day.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(day.get(Calendar.DAY_OF_MONTH));
        AppRunner.tapInDialog("确定");
        settle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
