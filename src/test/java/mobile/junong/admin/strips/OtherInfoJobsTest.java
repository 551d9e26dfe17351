/*
 * Checks that strip TCJ0310's 其他信息 tab shows the figures of its GIS measurement: type, area,
 * perimeter, and a longitude in degree-minute form.
 */
package mobile.junong.admin.strips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.fragment.stripefield.OtherInfoFragment;

/** 其他信息 of strip TCJ0310: the figures of its GIS measurement (a 合同面积 outline in the seed data). */
@RunWith(RobolectricTestRunner.class)
public class OtherInfoJobsTest {

    @Test
    public void showsTheMeasuredAreaPerimeterAndType() {
        OtherInfoFragment other = AppRunner.fragment(StripDetailRunner.openStrip("TCJ0310"), OtherInfoFragment.class);
        // Waits for the view and for a non-empty type, which appears only after the measurement
        // has loaded.
        assertTrue(AppRunner.idleUntil(() -> other.getView() != null
                && ((TextView) other.getView().findViewById(R.id.tv_type)).getText().length() > 0));
        assertEquals("合同面积", ((TextView) other.getView().findViewById(R.id.tv_type)).getText().toString());
        assertEquals("519.97", ((TextView) other.getView().findViewById(R.id.tv_area)).getText().toString());
        // The perimeter is shown with one decimal place and the area with two.
        assertEquals("2498.0", ((TextView) other.getView().findViewById(R.id.tv_perimeter)).getText().toString());
        // Only the degree and minute part is fixed; the seconds that follow are not checked.
        assertTrue(((TextView) other.getView().findViewById(R.id.tv_longtitude)).getText().toString().startsWith("87°24'"));
    }
}
