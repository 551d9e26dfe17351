package mobile.junong.admin.contracts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.net.HttpCallBack;

/** What the tests of the contract and field-task screens do on them, through the app's own views. */
final class Screens {

    private Screens() {
    }

    /** The answer of one call of the app's network layer, once it is handed to its callback. */
    static <T> T answer(Consumer<HttpCallBack<T>> call) {
        final AtomicReference<T> out = new AtomicReference<>();
        call.accept(new HttpCallBack<T>() {
            @Override
            public void onSuccess(T t) {
                out.set(t);
            }
        });
        assertTrue(AppRunner.idleUntil(() -> out.get() != null));
        return out.get();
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
