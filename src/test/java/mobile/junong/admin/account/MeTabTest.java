/*
 * Checks the 我的 tab of the main screen for a freshly registered user. It covers the name and
 * notice count the tab shows, and a reload after the user's mobile is changed directly on the
 * server. It also checks which screen each row opens, read from the started intent rather than
 * launched.
 */
package mobile.junong.admin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import mobile.junong.admin.App;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.MainActivity;
import mobile.junong.admin.fragment.MainNewUserFragment;

/** The 我的 tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void showsTheUserAndNoticeCountRefreshesOnPullAndOpensEachRow() {
        String mobile = Accounts.newUser("secret1");
        MainActivity main = AppRunner.login(mobile, "secret1");
        AppRunner.click(main.findViewById(R.id.main_menu_five));
        MainNewUserFragment me = AppRunner.fragment(main, MainNewUserFragment.class);
        assertTrue(me != null && me.getView() != null && me.getView().isShown());
        final TextView name = me.getView().findViewById(R.id.user_name);
        final TextView notices = me.getView().findViewById(R.id.user_tg);
        // a new user's name is the mobile (username == mobile), and no notice is addressed to it
        assertTrue(AppRunner.idleUntil(() -> mobile.equals(name.getText().toString())
                && "通告管理(0)".equals(notices.getText().toString())));
        // user_message has to be a TextView row, since the row loop below clicks it as one of the
        // nine entries.
        assertTrue(me.getView().findViewById(R.id.user_message) instanceof TextView);

        // the user's mobile changes on the server; a pull reloads the tab
        String token = Accounts.token(mobile, "secret1");
        String other = Accounts.freshMobile();
        assertEquals(200, Accounts.call("updatePersonalInformation", "mobileToken", token, "mobile", other, "email", "")
                .getIntValue("status"));
        SwipeRefreshLayout pull = me.getView().findViewById(R.id.refresh_view_layout);
        // The refresh listener is held privately inside SwipeRefreshLayout, so it is read by
        // reflection and called as a finished pull would call it.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(pull, "mListener");
        listener.onRefresh();
        // After the reload the name joins the unchanged username (the old mobile) and the new
        // mobile with a space, e.g. 13700000123 13700000124, while the login user's mobile follows
        // the server.
        assertTrue(name.getText().toString(), AppRunner.idleUntil(() -> (mobile + " " + other).equals(name.getText().toString())));
        assertEquals(other, App.getInstance().getLoginUser().mobile);

        // rows and screens pair by index, with three rows opening ExpertCourseActivity; matching
        // on a leading dot keeps a class whose name merely ends in the same letters from passing.
        int[] rows = {R.id.setting, R.id.user_question, R.id.user_gis, R.id.user_manage_system, R.id.tv_technical_training,
                R.id.user_video_course, R.id.user_advance_charge, R.id.user_message, R.id.user_tg};
        String[] screens = {"SetupActivity", "CommonProblemActivity", "GisManageMentActivity", "ExpertCourseActivity",
                "ExpertCourseActivity", "ExpertCourseActivity", "PreParePayActivity", "ImMsgActivity", "AnnunciateActivity"};
        for (int i = 0; i < rows.length; i++) {
            AppRunner.click(me.getView().findViewById(rows[i]));
            Intent next = AppRunner.started();
            assertTrue(screens[i], next != null && next.getComponent().getClassName().endsWith("." + screens[i]));
        }
    }
}
