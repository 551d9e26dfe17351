/*
 * Tests the library helpers the screens use. It checks mobile-number checks, JSON list parsing,
 * paged loading on the common-problem screen and the title bar's back button. The screen tests log
 * in through AppRunner and then wait on the main looper for server answers.
 */
package alnolin.lib.onecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.utils.StringUtils;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.CommonProblemActivity;
import mobile.junong.admin.module.User;

/** Rules of the in-house library that the app's screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {

    @Test
    public void mobileNumbersAreElevenDigitsStartingWithOne() {
        // Only eleven digits starting with 1 pass. Ten digits, a leading 2, or empty text fail.
        assertTrue(StringUtils.isMobile("13800000000"));
        assertFalse(StringUtils.isMobile("1380000000"));
        assertFalse(StringUtils.isMobile("23800000000"));
        assertFalse(StringUtils.isMobile(""));
    }

    @Test
    public void parseArrayOfNothingIsAnEmptyList() {
        // Empty text yields an empty list rather than null. A JSON array yields one User per
        // object.
        assertTrue(BaseModule.parseArray("", User.class).isEmpty());
        List<User> users = BaseModule.parseArray("[{\"id\":\"7\",\"name\":\"a\"}]", User.class);
        assertEquals("7", users.get(0).id);
    }

    /** A paged list (12 common problems on the stand-in, pages of 10): load more appends, refresh starts over. */
    @Test
    public void refreshBasePagesAndRefreshes() {
        Activity main = AppRunner.login("13800000000", "123456");
        CommonProblemActivity screen = (CommonProblemActivity) AppRunner.launch(new Intent(main, CommonProblemActivity.class));
        // Opening the screen loads the first page of ten rows.
        assertTrue(AppRunner.idleUntil(() -> screen.list.size() == 10));
        // A true first argument asks for the next page and appends it.
        screen.loadData(true, true);
        assertTrue(AppRunner.idleUntil(() -> screen.list.size() == 12));
        // The 12 rows are the 10 of page 1 plus 2 on page 2.
        assertEquals(2, screen.nowPage);
        screen.loadData(true, true);
        // an empty page keeps the rows and puts nowPage back, so the next load more asks for page 3 again
        assertTrue(AppRunner.idleUntil(() -> screen.nowPage == 2));
        assertEquals(12, screen.list.size());
        // A false first argument starts over from page 1, replacing the rows.
        screen.loadData(false, true);
        assertTrue(AppRunner.idleUntil(() -> screen.list.size() == 10 && screen.nowPage == 1));
    }

    @Test
    public void titleBackClosesTheScreen() {
        Activity main = AppRunner.login("13800000000", "123456");
        Activity screen = AppRunner.launch(new Intent(main, CommonProblemActivity.class));
        // The title's left view is the back button, and tapping it finishes the activity.
        AppRunner.click(screen.findViewById(R.id.onecode_title_left));
        assertTrue(screen.isFinishing());
    }
}
