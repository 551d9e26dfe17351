/*
 * Checks the message screens of the seeded admin user 13800000000. It covers the IM conversations
 * reached from the 我的 tab and the message list with its time filter. It also checks the contacts
 * list, whose department rows expand to users and open a chat. The message list and contacts are
 * launched directly with start, and expected counts come from server calls with the same user's
 * token.
 */
package mobile.junong.admin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import alnolin.lib.onecode.base.RefreshBaseActivity;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.ImMsgActivity;
import mobile.junong.admin.activity.MainActivity;
import mobile.junong.admin.activity.MsgListActivity;
import mobile.junong.admin.activity.PersionActivity;

/** The IM conversation list, the message list and the contacts (seed user admin, whose messages are seeded). */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {

    /**
     * Launches a screen straight from the main screen through AppRunner.launch, skipping the tap
     * that would normally open it.
     */
    private static Activity start(MainActivity main, Class<? extends Activity> screen) {
        return AppRunner.launch(new Intent(main, screen));
    }

    @Test
    public void conversationsFromTheMeTabAndTheMessageListWithItsTimeFilter() {
        MainActivity main = AppRunner.login("13800000000", "123456");
        AppRunner.click(main.findViewById(R.id.main_menu_five));
        AppRunner.click(main.findViewById(R.id.user_message));
        ImMsgActivity im = AppRunner.next(ImMsgActivity.class);
        // The conversation list is a fragment added under the tag im.
        assertTrue(im.getSupportFragmentManager().findFragmentByTag("im") != null);

        @SuppressWarnings("unchecked")
        RefreshBaseActivity<?> msgs = (RefreshBaseActivity<?>) start(main, MsgListActivity.class);
        // The first page of up to 10 messages of type 0 from the server sets the expected row
        // count, so the check follows the seed rather than a fixed number.
        int all = Accounts.call("msgList", "mobileToken", Accounts.token("13800000000", "123456"), "page", "1",
                "pageSize", "10", "type", "0").getJSONArray("data").size();
        assertTrue(all >= 2);
        assertTrue(AppRunner.idleUntil(() -> msgs.list.size() == all));
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(msgs).contains("今日原料收购价格已更新,请及时通知各农户。")));

        // The title action opens the time filter; NumberPicker value 1 picks 近一天, after which the
        // list must hold one message and show that label.
        AppRunner.click(msgs.findViewById(R.id.onecode_title_right));
        AppRunner.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).get(0).setValue(1);
        AppRunner.tapInDialog("确定");
        assertTrue(AppRunner.idleUntil(() -> msgs.list.size() == 1));
        assertTrue(AppRunner.texts(msgs).contains("近一天"));
        // The training notice is outside the last day, so the filter must have removed it.
        assertFalse(AppRunner.texts(msgs).contains("明日上午召开甜菜田间管理培训会。"));
    }

    @Test
    public void contactsListDepartmentsTheirUsersAndATapOpensASignedInChat() {
        MainActivity main = AppRunner.login("13800000000", "123456");
        RefreshBaseActivity<?> contacts = (RefreshBaseActivity<?>) start(main, PersionActivity.class);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(contacts).contains("农务部") && AppRunner.texts(contacts).contains("北糖部")));

        // The first RecyclerView in the window holds the department rows; only children already
        // laid out are searched, and the last row titled 农务部 is kept.
        RecyclerView rows = AppRunner.views(contacts.getWindow().getDecorView(), RecyclerView.class).get(0);
        View first = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.item_name);
            if (name != null && "农务部".equals(name.getText().toString())) {
                first = rows.getChildAt(i);
            }
        }
        assertTrue(first != null);
        // Tapping the row's header expands the department, and its users appear as children of the
        // row's lin layout once loaded.
        AppRunner.click(first.findViewById(R.id.persion_rel));
        LinearLayout admins = first.findViewById(R.id.lin);
        assertTrue(AppRunner.idleUntil(() -> admins.getChildCount() > 0));
        View admin = null;
        for (int i = 0; i < admins.getChildCount(); i++) {
            TextView name = admins.getChildAt(i).findViewById(R.id.item_name);
            if (name != null && "王建国".equals(name.getText().toString())) {
                admin = admins.getChildAt(i);
            }
        }
        assertTrue(admin != null);
        // Earlier starts are cleared so the activity fetched next is the chat this tap opened.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRunner.click(admin.findViewById(R.id.persion_rel));
        List<String> texts = AppRunner.texts(AppRunner.next(contacts));
        assertTrue(texts.toString(), texts.contains("与 admin 聊天"));
        // the chat runs under the IM id the login signed in with
        assertFalse(texts.toString(), texts.contains("未登录"));
    }
}
