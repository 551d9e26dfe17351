/*
 * Runs EditTextDecimal's decimal limit on real EditText widgets under Robolectric. Text arrives
 * through setText, append and insert, and the tests check that digits past the limit are cut or
 * refused, that filters set earlier keep working, and the static isAllowed rule.
 */
package mobile.junong.admin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditTextDecimalTest {

    private EditText edit;

    @Before
    public void setUp() {
        edit = new EditText(RuntimeEnvironment.getApplication());
        // Each test gets a fresh EditText with a limit of 3 decimals, so filters never stack
        // across tests.
        EditTextDecimal.decimal(edit, 3);
    }

    @Test
    public void keepsAtMostThreeDecimals() {
        edit.setText("1.23456");
        // The extra digits are cut, not rounded: rounding would give 1.235.
        assertEquals("1.234", edit.getText().toString());
        edit.getText().append("7");
        assertEquals("1.234", edit.getText().toString());
    }

    @Test
    public void typingUpToTheLimitIsKept() {
        edit.setText("");
        edit.getText().append("12");
        edit.getText().append(".");
        edit.getText().append("5");
        edit.getText().append("0");
        edit.getText().append("1");
        assertEquals("12.501", edit.getText().toString());
        // Digits before the point are not limited.
        edit.getText().insert(0, "9");
        assertEquals("912.501", edit.getText().toString());
    }

    @Test
    public void refusesASecondPoint() {
        edit.setText("3.1");
        edit.getText().append(".");
        assertEquals("3.1", edit.getText().toString());
    }

    @Test
    public void keepsFiltersTheEditTextHad() {
        EditText other = new EditText(RuntimeEnvironment.getApplication());
        other.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        EditTextDecimal.decimal(other, 2);
        other.setText("1.2345");
        assertEquals("1.23", other.getText().toString());
        other.setText("98765");
        // 1.2345 becomes 1.23 under either filter alone, so it is 98765 cut to 9876 that shows the
        // LengthFilter was kept.
        assertEquals("9876", other.getText().toString());
    }

    @Test
    public void ruleOfAllowedNumbers() {
        assertTrue(EditTextDecimal.isAllowed("", 2));
        assertTrue(EditTextDecimal.isAllowed("10.", 2));
        assertTrue(EditTextDecimal.isAllowed("10.25", 2));
        assertFalse(EditTextDecimal.isAllowed("10.255", 2));
        assertFalse(EditTextDecimal.isAllowed("1.2.3", 2));
        // With a limit of 0, any digit after the point is refused.
        assertFalse(EditTextDecimal.isAllowed("1.5", 0));
        // A minus sign is not allowed at all.
        assertFalse(EditTextDecimal.isAllowed("-1", 2));
    }
}
