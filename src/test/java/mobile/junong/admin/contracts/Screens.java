package mobile.junong.admin.contracts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import mobile.junong.admin.AppRunner;

/** What the tests of the contract and field-task screens do on them, through the app's own views. */
final class Screens {

    private Screens() {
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

    /** In the option/time picker dialog shown last: turns the wheel(s) to the given values and taps 确定. */
    static void pick(int... values) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("a picker is shown", d != null && d.isShowing());
        List<NumberPicker> wheels = AppRunner.views(d.getWindow().getDecorView(), NumberPicker.class);
        for (int w = 0; w < values.length; w++) {
            wheels.get(w).setValue(wheels.get(w).getMinValue() + values[w]);
        }
        AppRunner.tapInDialog("确定");
    }
}
