/*
 * Drives the notice features end to end under Robolectric: each test logs in through AppRunner as
 * one of the seeded accounts, opens the notices screen from the 我的 tab, and taps through the
 * lists, the detail screen and the compose screens. The static helpers notices, unread and
 * manageTab find the notices activity and its fragments by position, and NoticeRulesTest reuses
 * them. The icon helper reads the status icon of a row. After each step in the UI, a test checks
 * the server side through the api and sentRow calls from NoticeApp. The screens load
 * asynchronously, so every check that waits on a load polls through waitFor instead of asserting
 * at once.
 */
package mobile.junong.admin.notices;

import static mobile.junong.admin.notices.NoticeApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import mobile.junong.admin.AppConstants;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.ServerStandIn;
import mobile.junong.admin.activity.MainActivity;
import mobile.junong.admin.activity.mine.AnnunciateActivity;
import mobile.junong.admin.activity.mine.AnnunicateDetailActivity;
import mobile.junong.admin.fragment.mine.AnnunicatePendingFragment;
import mobile.junong.admin.fragment.mine.AnnunicateReadedFragment;
import mobile.junong.admin.fragment.mine.AnnunicateUnReadFragment;
import mobile.junong.admin.module.mine.AnnunicateUnReadeBean;

/** The notice jobs (通告管理), each from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {

    /**
     * Runs before every test method and calls NoticeApp's freshFileProvider; nothing else is
     * prepared here, so each test logs in and seeds its own notices.
     */
    @Before
    public void freshProcess() throws Exception {
        freshFileProvider();
    }

    /** The notices screen opened from 我的 → 通告管理. */
    static AnnunciateActivity notices(MainActivity main) {
        // The click on the 我的 tab is what starts AnnunciateActivity, and AppRunner.next returns
        // that activity typed; call this right after login, while MainActivity is the screen in
        // front.
        AppRunner.click(mineTab(main));
        return AppRunner.next(AnnunciateActivity.class);
    }

    static AnnunicateUnReadFragment unread(AnnunciateActivity a) {
        // The tests rely on the fragment order: index 0 is the unread list, 1 the read list, 2 the
        // 通告管理 tab (see manageTab).
        return (AnnunicateUnReadFragment) a.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Matches by exact title equality, so a revised title such as one ending in (修订) would not
     * count; an empty list gives false.
     */
    private static boolean has(List<AnnunicateUnReadeBean.UnreadNoticesBean> list, String title) {
        for (AnnunicateUnReadeBean.UnreadNoticesBean b : list) {
            if (title.equals(b.getTitle())) {
                return true;
            }
        }
        return false;
    }

    /** A new notice shows first among the unread (a page of 10, more on scrolling); reading it moves it to 已读 and lowers the 我的 count. */
    @Test
    public void readingAnUnreadNoticeMovesItToReadAndLowersTheCount() {
        // Each test builds its own title from a base word through NoticeApp.title and later finds
        // its notice among the seeded ones by that exact text.
        String title = title("采收会议");
        // The second argument is the attachment list as JSON; an empty string means the notice has
        // no attachment.
        delivered(title, "");
        MainActivity main = AppRunner.login(AGRI, "123456");
        // Strips every non-digit from the tab label, so a label like 通告管理(15) gives 15; the last
        // check expects exactly one less after reading.
        int before = Integer.parseInt(mineTab(main).getText().toString().replaceAll("\\D", ""));
        // At least 11 unread notices are needed so that the first page of 10 is full and a second
        // page exists.
        assertTrue(before >= 11);
        AnnunciateActivity screen = notices(main);
        AnnunicateUnReadFragment unread = unread(screen);
        AnnunicateReadedFragment read = (AnnunicateReadedFragment) screen.getSupportFragmentManager().getFragments().get(1);
        // The failure message is the list size seen at the time; requestsAnswered keeps the check
        // from passing while a load is still in flight.
        assertTrue(unread.list.size() + "", waitFor(() -> unread.list.size() == 10 && AppRunner.requestsAnswered()));
        // The newly delivered notice is expected at the very top of the first page.
        assertEquals(title, unread.list.get(0).getTitle());
        // Calling loadData(true, true) directly starts the next-page load that scrolling would.
        // For example, with before = 15 the list must grow to min(15, 20) = 15 rows, and with 30
        // unread it must grow to 20.
        unread.loadData(true, true);
        assertTrue(waitFor(() -> unread.list.size() == Math.min(before, 20) && AppRunner.requestsAnswered()));

        // row finds the list row that shows this title inside an lly_annunciate container;
        // clicking it opens the detail screen.
        AppRunner.click(row(unread.getView(), title, R.id.lly_annunciate));
        AnnunicateDetailActivity detail = AppRunner.next(AnnunicateDetailActivity.class);
        assertTrue(waitFor(() -> AppRunner.texts(detail).contains(title)));
        // The approve and reject bar stays hidden for a plain reader, whereas the reviewer test
        // expects it VISIBLE.
        assertEquals(View.GONE, detail.findViewById(R.id.lly_operation).getVisibility());
        // The detail is torn down fully before the list screen is resumed, the same order as
        // backing out of it.
        AppRunner.controller(detail).pause().stop().destroy();

        AppRunner.controller(screen).pause().resume();
        // The resume makes the lists reload. The non-empty check keeps the condition from passing
        // on a list that has just been cleared for the reload. The notice must then have left the
        // unread list and appear in the read list.
        assertTrue(waitFor(() -> !unread.list.isEmpty() && !has(unread.list, title) && has(read.list, title)));
        AppRunner.controller(main).pause().resume();
        TextView tg = main.findViewById(R.id.user_tg);
        // MainActivity's resume also refreshes the count; with before = 15 the label must read
        // exactly 通告管理(14).
        assertTrue(tg.getText().toString(), waitFor(() -> tg.getText().toString().equals("通告管理(" + (before - 1) + ")")));
    }

    /** The detail shows title, sender, receive date and the HTML body; an attachment is downloaded into the cache and opened, and a cached one opens without a download. */
    @Test
    public void detailShowsTheNoticeAndOpensItsAttachment() throws Exception {
        String title = title("收购价格");
        // Each attachment entry gives a code, the server path to fetch, and the file name that is
        // shown and used for the cached copy.
        delivered(title, "[{\"code\":\"2\",\"downloadPath\":\"files/harvest-plan.txt\",\"fileName\":\"采收工作安排.txt\"}]");
        AnnunciateActivity screen = notices(AppRunner.login(FACTORY, "123456"));
        AppRunner.click(row(unread(screen).getView(), title, R.id.lly_annunciate));
        AnnunicateDetailActivity detail = AppRunner.next(AnnunicateDetailActivity.class);
        assertTrue(waitFor(() -> AppRunner.texts(detail).contains(title)));
        // The sender name and the date are looked for only after tapping tv_show.
        AppRunner.click(detail.findViewById(R.id.tv_show));
        List<String> texts = AppRunner.texts(detail);
        assertTrue(texts.toString(), texts.contains("赵敏"));
        // The receive date is expected as today's date in yyyy-MM-dd, because the notice was
        // delivered earlier in this same test.
        assertTrue(texts.toString(), texts.contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        // The body is read from what the WebView was last given through loadDataWithBaseURL; the
        // title is expected wrapped in a paragraph tag.
        String html = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>" + title + "</p>"));

        View file = row(detail.findViewById(R.id.lly_download_file), "采收工作安排.txt", R.id.lly_item_file);
        File cached = new File(AppConstants.getCachePathDownload(), "采收工作安排.txt");
        // Deleting any cached copy first forces the download path; delete simply returns false
        // when there is no file.
        cached.delete();
        AppRunner.click(file);
        // Opening the file must start an ACTION_VIEW intent that carries a data Uri.
        Intent view = AppRunner.started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertNotNull(view.getData());
        // Fetches the same path straight from the server and compares the bytes with the cached
        // file, which shows the download wrote the whole content.
        byte[] served = read(new java.net.URL(ServerStandIn.start() + "files/harvest-plan.txt").openStream());
        assertTrue(java.util.Arrays.equals(served, Files.readAllBytes(cached.toPath())));

        // The cache is overwritten with different content before the second click. A new download
        // would replace it, so still reading 本地 afterwards shows that the cached copy was opened
        // as it was.
        Files.write(cached.toPath(), "本地".getBytes(StandardCharsets.UTF_8));
        file.performClick();
        assertNotNull(AppRunner.started());
        assertEquals("本地", new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8));
    }

    /** The 通告管理 tab (pending list for reviewers, sent list for senders). */
    static View manageTab(AnnunciateActivity a) {
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Switches the pager to page 2 first, then returns that fragment's view.
        return a.getSupportFragmentManager().getFragments().get(2).getView();
    }

    /** The reviewer approves one waiting notice and rejects another, each after confirming; the pending list then shows their new status. */
    @Test
    public void reviewerApprovesOrRejectsAWaitingNotice() {
        String approve = title("待通过");
        String reject = title("待驳回");
        // submitted returns the id of a notice waiting for review; the id is used later to read
        // its server row through sentRow.
        String approveId = submitted(approve, "");
        String rejectId = submitted(reject, "");
        AnnunciateActivity screen = notices(AppRunner.login(ADMIN, "123456"));
        View tab = manageTab(screen);
        // Each case holds the title, the expected toast and the button to use: success selects
        // tv_tong_guo, anything else selects tv_bo_hui.
        for (String[] c : new String[][]{{approve, "已通过", "success"}, {reject, "驳回成功", "reject"}}) {
            AppRunner.click(row(tab.findViewById(R.id.recycler_view1), c[0], R.id.lly_annunciate));
            AnnunicateDetailActivity detail = AppRunner.next(AnnunicateDetailActivity.class);
            assertTrue(waitFor(() -> AppRunner.texts(detail).contains(c[0])));
            // A reviewer sees the operation bar, unlike the reader in the first test.
            assertEquals(View.VISIBLE, detail.findViewById(R.id.lly_operation).getVisibility());
            AppRunner.click(detail.findViewById(c[2].equals("success") ? R.id.tv_tong_guo : R.id.tv_bo_hui));
            AppRunner.tapInDialog("确定");
            // The toast and the finishing detail screen together mark the operation as done before
            // the next case starts.
            assertTrue(waitFor(() -> c[1].equals(AppRunner.toast()) && detail.isFinishing()));
        }
        // On the server, an approved notice has status success and a rejected one has status
        // reject.
        assertEquals("success", sentRow(approveId).getString("status"));
        assertEquals("reject", sentRow(rejectId).getString("status"));
        AppRunner.controller(screen).pause().resume();
        // After the resume, the pending rows show the tong_guo icon for the approved notice and
        // bo_hui for the rejected one.
        assertTrue(waitFor(() -> icon(tab, approve) == R.drawable.tong_guo && icon(tab, reject) == R.drawable.bo_hui));
    }

    /** The status icon of a notice's row in the 通告管理 tab. */
    static int icon(View tab, String title) {
        TextView t = AppRunner.find(tab, title);
        if (t == null) {
            // Returns 0 while the title is not shown, so a waitFor caller keeps polling instead of
            // failing.
            return 0;
        }
        View row = t;
        // Walks up from the title's TextView through its parents to the enclosing lly_annunciate
        // row.
        while (row.getId() != R.id.lly_annunciate) {
            row = (View) row.getParent();
        }
        android.widget.ImageView iv = row.findViewById(R.id.iv_annunciate_icon);
        // Compares the resource id the drawable was created from, read through its Robolectric
        // shadow, with the R.drawable values; a missing drawable gives 0.
        return iv.getDrawable() == null ? 0 : shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    /** A pending notice's delete icon, confirmed, deletes it: 删除成功 and the list no longer shows it. */
    @Test
    public void deletingAPendingNoticeAfterConfirming() {
        String title = title("待删除");
        String id = submitted(title, "");
        AnnunciateActivity screen = notices(AppRunner.login(ADMIN, "123456"));
        View list = manageTab(screen).findViewById(R.id.recycler_view1);
        // The delete icon sits inside the row; clicking it asks for confirmation first.
        AppRunner.click(row(list, title, R.id.lly_annunciate).findViewById(R.id.iv_delete));
        AppRunner.tapInDialog("确定");
        assertTrue(waitFor(() -> "删除成功".equals(AppRunner.toast())));
        // The row's disappearance is polled separately from the toast, since the list refresh can
        // come after the toast.
        assertTrue(waitFor(() -> AppRunner.find(list, title) == null));
        // sentRow gives null once the notice is no longer in the server's list.
        assertNull(sentRow(id));
    }

    /** 王建国 (reviewer and sender) loads the next page of his 已发送 while his pending list refreshes: both pages stay. */
    @Test
    public void sentListsNextPageKeepsTheFirstWhileThePendingListRefreshes() {
        // A page size of 100 reads the account's whole sent list; more than 10 entries are needed
        // for a second page to exist.
        int total = api(token(ADMIN), "getSentAnnunicateList", "page", "1", "pageSize", "100").getJSONArray("sendingNotice").size();
        assertTrue(total > 10);
        AnnunciateActivity screen = notices(AppRunner.login(ADMIN, "123456"));
        manageTab(screen);
        AnnunicatePendingFragment manage = AppRunner.fragment(screen, AnnunicatePendingFragment.class);
        // the list's adapter as the view holds it: the rows and the load-more footer
        RecyclerView sent = manage.getView().findViewById(R.id.rectcler_view2);
        // The item count includes the one load-more footer, so a full first page gives 10 + 1 =
        // 11.
        assertTrue(waitFor(() -> sent.getAdapter().getItemCount() == 10 + 1 && AppRunner.requestsAnswered()));
        // The sent list's next page is started and the pending list's refresh follows at once, so
        // the two loads overlap. The sent list must still end with both pages: a total of 15 gives
        // 15 + 1 = 16 items, and a total of 25 gives 20 + 1 = 21.
        manage.loadData2(true);
        manage.loadData(false);
        assertTrue(waitFor(() -> AppRunner.requestsAnswered() && sent.getAdapter().getItemCount() == Math.min(total, 20) + 1));
    }

    /** The sender's own notice in 已发送; withdrawing it, then editing and resubmitting it from its detail. */
    @Test
    public void senderWithdrawsThenEditsAndResubmitsANotice() {
        String title = title("一厂通知");
        String id = submitted(title, "");
        AnnunciateActivity screen = notices(AppRunner.login(OFFICE, "123456"));
        View tab = manageTab(screen);
        // For this account the pending label is hidden and only the sent list layout is shown.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_pending).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.refresh_view_layout2).getVisibility());
        View sent = tab.findViewById(R.id.rectcler_view2);
        AppRunner.click(row(sent, title, R.id.lly_annunciate));
        AnnunicateDetailActivity detail = AppRunner.next(AnnunicateDetailActivity.class);
        assertTrue(waitFor(() -> AppRunner.texts(detail).contains(title)));
        // On the sender's own waiting notice, the right button in the title bar withdraws it and
        // closes the detail.
        AppRunner.click(detail.findViewById(R.id.onecode_title_right));
        assertTrue(waitFor(detail::isFinishing));
        assertEquals("withdraw", sentRow(id).getString("status"));

        AppRunner.controller(screen).pause().resume();
        // A withdrawn row gets the che icon once the list has reloaded.
        assertTrue(waitFor(() -> icon(tab, title) == R.drawable.che));
        AppRunner.click(row(sent, title, R.id.lly_annunciate));
        AnnunicateDetailActivity withdrawn = AppRunner.next(AnnunicateDetailActivity.class);
        // On a withdrawn notice the same title-bar button opens the edit screen instead.
        AppRunner.click(withdrawn.findViewById(R.id.onecode_title_right));
        mobile.junong.admin.activity.mine.EditAnnunicateActivity edit =
                AppRunner.next(mobile.junong.admin.activity.mine.EditAnnunicateActivity.class);
        EditText et = edit.findViewById(R.id.et_title);
        // Waiting until the loaded title appears keeps the later setText from being overwritten by
        // that load.
        assertTrue(waitFor(() -> title.equals(et.getText().toString())));
        assertEquals("北糖部", ((TextView) edit.findViewById(R.id.tv_receiver)).getText().toString());
        et.setText(title + "(修订)");
        AppRunner.click(edit.findViewById(R.id.tv_send));
        assertTrue(waitFor(() -> "提交成功".equals(AppRunner.toast()) && edit.isFinishing()));
        JSONObject row = sentRow(id);
        // The resubmitted notice keeps its id and goes back to waitRead with the revised title.
        assertEquals("waitRead", row.getString("status"));
        assertEquals(title + "(修订)", row.getString("title"));
    }

    /** 赵敏 picks 北糖部 as receiver, writes the notice, attaches a file (uploaded to the stand-in) and sends it; once approved 张丽 has it unread. */
    @Test
    public void composeAndSendANoticeWithAnAttachment() throws Exception {
        String title = title("新通告");
        AnnunciateActivity screen = notices(AppRunner.login(OFFICE, "123456"));
        // The right button in the title bar, which opens the compose screen, must be visible for
        // this account.
        assertEquals("通告管理", ((TextView) screen.findViewById(R.id.onecode_title_text)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.onecode_title_right).getVisibility());
        AppRunner.click(screen.findViewById(R.id.onecode_title_right));
        mobile.junong.admin.activity.mine.SendAnnunicateActivity send =
                AppRunner.next(mobile.junong.admin.activity.mine.SendAnnunicateActivity.class);
        assertEquals(View.VISIBLE, send.findViewById(R.id.iv_select_receiver).getVisibility());

        AppRunner.click(send.findViewById(R.id.iv_select_receiver));
        mobile.junong.admin.activity.SelectReceiverNewActivity picker =
                AppRunner.next(mobile.junong.admin.activity.SelectReceiverNewActivity.class);
        // Robolectric does not deliver a finished activity's result by itself, so the picker's
        // intent is kept and its result is handed to the compose screen by hand.
        Intent pick = picker.getIntent();
        // rl_cb inside the 北糖部 row is the checkbox area of that receiver.
        AppRunner.click(row(picker.findViewById(R.id.date_lin), "北糖部", R.id.lly_item_parent_view).findViewById(R.id.rl_cb));
        AppRunner.click(picker.findViewById(R.id.tv_confirm));
        assertTrue(picker.isFinishing());
        shadowOf(send).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("北糖部", ((TextView) send.findViewById(R.id.tv_receiver)).getText().toString().trim());

        ((EditText) send.findViewById(R.id.et_title)).setText(title);
        ((EditText) send.findViewById(R.id.et_content)).setText("请各片区做好准备。");
        // The attachment is a real file in the app's files directory, so that its Uri can be read
        // back like a chosen file.
        File attachment = new File(RuntimeEnvironment.getApplication().getFilesDir(), "调度表.txt");
        Files.write(attachment.toPath(), "一号机：东片".getBytes(StandardCharsets.UTF_8));
        AppRunner.click(send.findViewById(R.id.tv_upload_file));
        AppRunner.click(send.findViewById(R.id.iv_upload_file));
        Intent chooser = AppRunner.started();
        // The chooser's result is returned by hand with RESULT_OK and a file Uri; tv_file_count
        // must then read 1.
        shadowOf(send).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(attachment)));
        assertEquals("1", ((TextView) send.findViewById(R.id.tv_file_count)).getText().toString());
        AppRunner.click(send.findViewById(R.id.tv_upload_file));
        AppRunner.click(send.findViewById(R.id.tv_send));
        assertTrue(waitFor(() -> "发送成功".equals(AppRunner.toast()) && send.isFinishing()));

        JSONObject sent = null;
        // Scans the whole sent list for the new title; if titles repeat, the last match wins.
        for (Object o : api(token(OFFICE), "getSentAnnunicateList", "page", "1", "pageSize", "100").getJSONArray("sendingNotice")) {
            if (title.equals(((JSONObject) o).getString("title"))) {
                sent = (JSONObject) o;
            }
        }
        assertNotNull(sent);
        assertEquals("waitRead", sent.getString("status"));
        // The detail is fetched with rId 0; the receiving range and the attachment metadata come
        // back under notice.
        JSONObject notice = api(token(OFFICE), "getAnnunicateDetail", "id", sent.getString("noticeId"), "rId", "0").getJSONObject("notice");
        assertEquals("北糖部", notice.getString("receivingRange"));
        JSONObject file = notice.getJSONArray("files").getJSONObject(0);
        assertEquals("调度表.txt", file.getString("name"));
        // Downloads the attachment through its filePath and compares the text, which shows the
        // upload carried the file's content.
        assertEquals("一号机：东片", new String(read(url(file.getString("filePath")).openStream()), StandardCharsets.UTF_8));

        // The reviewer approves through the API with type 1, after which the AGRI account's first
        // unread page must contain the title.
        api(token(ADMIN), "operateAnnunicate", "id", sent.getString("noticeId"), "type", "1");
        String unread = api(token(AGRI), "getUnreadedListData", "type", "0", "page", "1", "pageSize", "10").toJSONString();
        assertTrue(unread.contains(title));
    }

    /** The older pickers, the department screen and the PDF reader, each started as Android would with its extras. */
    @Test
    public void olderPickersAndThePdfReaderWorkWhenStarted() throws Exception {
        // Logs in first so that these screens have a session to load with.
        AppRunner.login(ADMIN, "123456");
        for (Class<? extends android.app.Activity> cls : java.util.Arrays.<Class<? extends android.app.Activity>>asList(
                mobile.junong.admin.activity.mine.SelectReceiverAdminActivity.class,
                mobile.junong.admin.activity.mine.SelectReceiverLowerAdminActivity.class,
                mobile.junong.admin.activity.mine.SelectReceiverNormalDepartmentActivity.class,
                mobile.junong.admin.activity.mine.SelectReceiverRawMaterialActivity.class,
                mobile.junong.admin.activity.mine.AnnunicateSelectDepartmentActivity.class)) {
            android.app.Activity a = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), cls));
            // The department screen must show 北糖部, and every other picker must show 示范糖业公司.
            String shown = cls == mobile.junong.admin.activity.mine.AnnunicateSelectDepartmentActivity.class ? "北糖部" : "示范糖业公司";
            assertTrue(cls.getSimpleName(), waitFor(() -> AppRunner.texts(a).contains(shown)));
        }
        String url = ServerStandIn.start() + "files/safety-rules.pdf";
        // Built with the url extra and carried through setup (create, start, resume), as Android
        // would start it.
        ActivityController<mobile.junong.admin.activity.mine.NetReadOfficeActivity> pdf = org.robolectric.Robolectric.buildActivity(
                mobile.junong.admin.activity.mine.NetReadOfficeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), mobile.junong.admin.activity.mine.NetReadOfficeActivity.class).putExtra("url", url)).setup();
        // The reader downloads into readpdf.pdf in the download cache directory.
        File local = new File(AppConstants.getCachePathDownload(), "readpdf.pdf");
        // The download is handed to the screen when its loading dialog closes; only then can a pause delete it.
        assertTrue(waitFor(() -> local.exists() && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(View.VISIBLE, pdf.get().findViewById(R.id.pdf_read).getVisibility());
        assertTrue(java.util.Arrays.equals(read(new java.net.URL(url).openStream()), Files.readAllBytes(local.toPath())));
        pdf.pause();
        // Pausing the reader deletes the downloaded file.
        assertFalse(local.exists());
    }
}
