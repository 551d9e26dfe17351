/*
 * Checks the refusals and failure paths of the notice features: an empty title, cancelled
 * confirmations and a missing attachment. The tests reuse the navigation helpers of NoticeJobsTest
 * and the seeding and API helpers of NoticeApp. Each test compares the server state or the cache
 * afterwards, to show that nothing was sent, changed or left behind.
 */
package mobile.junong.admin.notices;

import static mobile.junong.admin.notices.NoticeApp.*;
import static mobile.junong.admin.notices.NoticeJobsTest.manageTab;
import static mobile.junong.admin.notices.NoticeJobsTest.notices;
import static mobile.junong.admin.notices.NoticeJobsTest.unread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import mobile.junong.admin.AppConstants;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.mine.AnnunciateActivity;
import mobile.junong.admin.activity.mine.AnnunicateDetailActivity;
import mobile.junong.admin.activity.mine.SendAnnunicateActivity;

/** The refusals and error paths the notice jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class NoticeRulesTest {

    /** 李明 (type 4) writes to his own department without a picker; an empty title is refused by name and nothing is sent. */
    @Test
    public void emptyTitleIsRefusedNamingIt() {
        // Counts the account's sent notices beforehand, so the end can show that none was added.
        int before = api(token(FACTORY), "getSentAnnunicateList", "page", "1", "pageSize", "100").getJSONArray("sendingNotice").size();
        AnnunciateActivity screen = notices(AppRunner.login(FACTORY, "123456"));
        AppRunner.click(screen.findViewById(R.id.onecode_title_right));
        SendAnnunicateActivity send = AppRunner.next(SendAnnunicateActivity.class);
        // This account gets no receiver picker at all.
        assertEquals(View.GONE, send.findViewById(R.id.iv_select_receiver).getVisibility());
        // a title of spaces alone counts as empty
        ((EditText) send.findViewById(R.id.et_title)).setText("  ");
        ((EditText) send.findViewById(R.id.et_content)).setText("内容");
        AppRunner.click(send.findViewById(R.id.tv_send));
        // The toast names the missing field, and the compose screen stays open.
        assertEquals("请填写通告主题", AppRunner.toast());
        assertFalse(send.isFinishing());
        assertEquals(before, api(token(FACTORY), "getSentAnnunicateList", "page", "1", "pageSize", "100").getJSONArray("sendingNotice").size());
    }

    /** Cancelling the delete or the reject confirmation leaves the notice waiting and the screen open. */
    @Test
    public void cancellingAConfirmationChangesNothing() {
        String title = title("不删除");
        String id = submitted(title, "");
        AnnunciateActivity screen = notices(AppRunner.login(ADMIN, "123456"));
        View list = manageTab(screen).findViewById(R.id.recycler_view1);
        AppRunner.click(row(list, title, R.id.lly_annunciate).findViewById(R.id.iv_delete));
        // After the delete is cancelled the row must still be there, since the next click finds it
        // again.
        AppRunner.tapInDialog("取消");
        AppRunner.click(row(list, title, R.id.lly_annunciate));
        AnnunicateDetailActivity detail = AppRunner.next(AnnunicateDetailActivity.class);
        assertTrue(waitFor(() -> AppRunner.texts(detail).contains(title)));
        AppRunner.click(detail.findViewById(R.id.tv_bo_hui));
        AppRunner.tapInDialog("取消");
        // Waiting for all requests to be answered lets any call a cancel might have started land
        // before the status is read.
        assertTrue(AppRunner.idleUntil(AppRunner::requestsAnswered));
        assertFalse(detail.isFinishing());
        // Both cancels leave the server status at waitRead.
        assertEquals("waitRead", sentRow(id).getString("status"));
    }

    /** An attachment the server does not have opens nothing and leaves nothing in the cache. */
    @Test
    public void aMissingAttachmentOpensNothing() {
        String title = title("缺附件");
        // The attachment points at a path the server does not have.
        delivered(title, "[{\"code\":\"2\",\"downloadPath\":\"files/no-such-plan.txt\",\"fileName\":\"缺失的安排.txt\"}]");
        AnnunciateActivity screen = notices(AppRunner.login(FACTORY, "123456"));
        AppRunner.click(row(unread(screen).getView(), title, R.id.lly_annunciate));
        AnnunicateDetailActivity detail = AppRunner.next(AnnunicateDetailActivity.class);
        AppRunner.click(row(detail.findViewById(R.id.lly_download_file), "缺失的安排.txt", R.id.lly_item_file));
        // The latest dialog is the download's loading dialog; once it closes, the download attempt
        // is over.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> !loading.isShowing()));
        // No viewer intent is started, and no partial file is left under the attachment's name.
        assertNull(AppRunner.started());
        assertFalse(new File(AppConstants.getCachePathDownload(), "缺失的安排.txt").exists());
    }
}
