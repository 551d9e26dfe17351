package mobile.junong.admin.contracts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.LoginActivity;

/** What the tests of the contract and field-task screens do on them, through the app's own views. */
final class Screens {

    private Screens() {
    }

    /** Starts the app and logs in as the seed admin on its login screen; no screen is left queued. */
    static void login() {
        Activity first = AppRunner.start();
        if (!(first instanceof LoginActivity)) {
            drain();
            return;
        }
        ((EditText) first.findViewById(R.id.login_mobile)).setText("13800000000");
        ((EditText) first.findViewById(R.id.btn_pwd)).setText("123456");
        AppRunner.click(first.findViewById(R.id.comm_submit));
        assertTrue("login", AppRunner.idleUntil(() -> App.getInstance().isLogin()));
        drain();
    }

    /** Forgets the screens started so far. */
    static void drain() {
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Opens a screen as Android does, with the extras ActivityUtil gives it (key, value pairs). */
    static Activity open(Class<? extends Activity> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) v);
            } else {
                intent.putExtra((String) extras[i], (String) v);
            }
        }
        return AppRunner.launch(intent);
    }

    /** The intent of the next screen the app started (null when none). */
    static Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lays the screen out as a 1080x1920 display would, so lists and pagers build their rows and pages. */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles (laying the screen out) until its texts hold the given one. */
    static boolean waitText(Activity a, String text) {
        return AppRunner.idleUntil(() -> {
            layout(a);
            return joined(a).contains(text);
        });
    }

    /** Fails with what the screen shows unless it comes to show the text. */
    static void shows(Activity a, String text) {
        assertTrue(text + " not in: " + joined(a), waitText(a, text));
    }

    static String joined(Activity a) {
        return String.join("\n", AppRunner.texts(a));
    }

    /** The row views a list shows now (laid out first). */
    static List<View> rows(Activity a, RecyclerView list) {
        layout(a);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof alnolin.lib.onecode.base.BaseViewHolder) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    /** In the option/time picker dialog shown last: turns the wheel(s) to the given values and taps 确定. */
    static void pick(int... values) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("a picker is shown", d != null && d.isShowing());
        List<View> all = new ArrayList<>();
        collect(d.getWindow().getDecorView(), all);
        int w = 0;
        for (View v : all) {
            if (v instanceof NumberPicker && w < values.length) {
                ((NumberPicker) v).setValue(((NumberPicker) v).getMinValue() + values[w++]);
            }
        }
        for (View v : all) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                AppRunner.click(v);
                return;
            }
        }
        throw new AssertionError("no 确定 in the picker");
    }

    /** In the popup list shown last (MyPopUpWindows): taps the row with this label. */
    static void choosePopup(String label) {
        android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("a popup is shown", w != null && w.isShowing());
        android.widget.ListView list = (android.widget.ListView) w.getContentView().findViewById(R.id.first_listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            List<View> all = new ArrayList<>();
            collect(row, all);
            for (View v : all) {
                if (v instanceof TextView && label.equals(((TextView) v).getText().toString().trim())) {
                    list.performItemClick(row, i, list.getAdapter().getItemId(i));
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no " + label + " in the popup");
    }

    /** The views under a view, itself first. */
    static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first view under root showing exactly this text. */
    static View withText(View root, String text) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
                return v;
            }
        }
        throw new AssertionError("no view shows " + text);
    }
}
