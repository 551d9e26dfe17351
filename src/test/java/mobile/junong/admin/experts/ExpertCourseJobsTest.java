/*
 * Drives the 我的 tab's course, rule, training, question and advance-payment screens of the
 * logged-in app under Robolectric, checking them against the seed data the server holds. mine()
 * logs in and shows the tab, and open() taps one of its rows and returns the screen started.
 * filter() and tapRow() act on the RefreshBaseFragment lists inside those screens, and names()
 * turns their rows into titles for comparison. Two tests swap the user's mobileToken for a refused
 * one to see how a page request or the payment page recovers, and one of them puts the saved token
 * back afterwards.
 */
package mobile.junong.admin.experts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.video.ijk.CommonVideoView;
import mobile.junong.admin.App;
import mobile.junong.admin.AppConstants;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.CommonProblemActivity;
import mobile.junong.admin.activity.CommonProblemDetailActicity;
import mobile.junong.admin.activity.CourseDetailActivity;
import mobile.junong.admin.activity.ExpertCourseActivity;
import mobile.junong.admin.activity.ExpertDetailsActivity;
import mobile.junong.admin.activity.ManagementSysDetailActivity;
import mobile.junong.admin.activity.mine.PreParePayActivity;
import mobile.junong.admin.fragment.CourseFragment;
import mobile.junong.admin.fragment.ExpertFragment;
import mobile.junong.admin.fragment.ManagementSysFragment;
import mobile.junong.admin.module.CommMD;
import mobile.junong.admin.module.Course;
import mobile.junong.admin.module.mine.ControlListBean;
import mobile.junong.admin.module.mine.TechnicalsBean;
import mobile.junong.admin.module.ArticlesBean;

/**
 * The 我的 tab's video courses, management rules, technical training, common problems and advance payment
 * (seed data: stubs/server/data.json courses, controlRules, technicals, articles).
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertCourseJobsTest {

    /** Starts the app, logs the seed admin in and shows the 我的 tab. */
    private static Activity mine() {
        // Login returns the main screen, which holds the tab bar.
        Activity main = AppRunner.login("13800000000", "123456");
        AppRunner.click(main.findViewById(R.id.main_menu_five));
        // The tab's rows exist only after the tab has been built, so the wait is for one of them.
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.user_question) != null));
        return main;
    }

    /** Taps a row of the 我的 tab and returns the screen it opened. */
    private static Activity open(Activity main, int row) {
        AppRunner.click(main.findViewById(row));
        // The row tap only starts an intent. AppRunner.next launches the screen that main started
        // and returns it.
        return AppRunner.next(main);
    }

    private static List<String> names(List<?> rows) {
        List<String> out = new ArrayList<>();
        for (Object o : rows) {
            // The four row types used in these lists each give their own title. Any other type
            // would fail the cast to ArticlesBean.
            out.add(o instanceof Course ? ((Course) o).name : o instanceof ControlListBean ? ((ControlListBean) o).getName()
                    : o instanceof TechnicalsBean.TechnicalBean ? ((TechnicalsBean.TechnicalBean) o).getName()
                    : ((ArticlesBean) o).getTitle());
        }
        return out;
    }

    /** Opens the filter column titled `column` of a list's DropDownMenu and picks `option`; waits for the reload. */
    private static void filter(RefreshBaseFragment<?> list, String column, String option) {
        // The filter menu's column titles appear only after the list's first load.
        assertTrue("menu " + column, AppRunner.idleUntil(() -> AppRunner.find(list.getView(), column) != null));
        AppRunner.click(AppRunner.find(list.getView(), column));
        // Opening a column shows its options as the first ListView under the fragment.
        ListView options = AppRunner.views(list.getView(), ListView.class).get(0);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (option.equals(((CommMD) options.getAdapter().getItem(i)).name)) {
                // Clearing the list first means the wait below ends only when the filtered reload
                // has filled it again, not on the old rows.
                list.list.clear();
                options.performItemClick(null, i, i);
                // The wait's result is not asserted here. The caller's check of the rows shows
                // whether the reload came.
                AppRunner.idleUntil(() -> !list.list.isEmpty());
                return;
            }
        }
        // Reached only when no option of the column has that name.
        throw new AssertionError(option + " not in " + column);
    }

    /** Taps row `index` of a list fragment. */
    private static void tapRow(RefreshBaseFragment<?> list, int index) {
        RecyclerView recycler = list.getRefreshView();
        // A RecyclerView makes view holders only when it is laid out. An exactly sized 1080 by
        // 4000 pass binds the first rows, so the holder for the index is not null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        AppRunner.click(recycler.findViewHolderForAdapterPosition(index).itemView);
    }

    @Test
    public void videoCourses_filterNarrowsAndACoursePlaysItsFirstChapter() {
        Activity screen = open(mine(), R.id.user_video_course);
        assertTrue(screen instanceof ExpertCourseActivity);
        CourseFragment courses = AppRunner.fragment(screen, CourseFragment.class);
        // The seed holds five courses.
        assertTrue(AppRunner.idleUntil(() -> courses.list.size() == 5));

        filter(courses, "农务", "播种");
        assertEquals(Arrays.asList("甜菜精量播种技术"), names(courses.list));

        tapRow(courses, 0);
        Activity detail = AppRunner.next(screen);
        assertTrue(detail instanceof CourseDetailActivity);
        CommonVideoView video = detail.findViewById(R.id.video_play);
        // The player gets its URL once the detail has loaded.
        assertTrue(AppRunner.idleUntil(video::hasUrl));
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(detail).contains("甜菜精量播种技术:本课程由专家讲解,适合甜菜种植户学习。")));
        assertTrue(AppRunner.texts(detail).contains("内容介绍"));
        // the first chapter's video is what the player holds
        AppRunner.click(video.findViewById(R.id.onecode_video_play));
        // CommonVideoView plays through a VideoView inside it, and the shadow records the URI it
        // was given.
        String played = shadowOf(AppRunner.views(video, VideoView.class).get(0)).getVideoURIString();
        assertTrue(played, played.endsWith("seed/course/1_1.mp4"));
    }

    @Test
    public void managementRules_classNarrowsDocumentOpensAndVideoPlays() throws Exception {
        Activity screen = open(mine(), R.id.user_manage_system);
        ManagementSysFragment rules = AppRunner.fragment(screen, ManagementSysFragment.class);
        // The seed holds ten rules.
        assertTrue(AppRunner.idleUntil(() -> rules.list.size() == 10));

        filter(rules, "岗位", "农机手");
        assertEquals(Arrays.asList("农机安全操作规程", "采收作业记录登记制度", "农机入库保养制度"), names(rules.list));

        tapRow(rules, 0);
        Activity detail = AppRunner.next(screen);
        assertTrue(detail instanceof ManagementSysDetailActivity);
        List<String> texts = AppRunner.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("农机安全操作规程", "采收机作业前检查、作业中注意事项。",
                "农机安全操作规程.pdf", "农机安全操作规程.mp4")));

        // the document: downloaded from the stand-in as <id>.pdf, then handed to a viewer
        View pdfRow = (View) AppRunner.find(detail.getWindow().getDecorView(), "农机安全操作规程.pdf").getParent();
        // The file name is a text inside the row, and the parent row is the one that takes the
        // click.
        AppRunner.click(pdfRow);
        final Intent[] view = new Intent[1];
        // The download runs before the viewer is started. The captured intent is stored in a
        // one-element array, because a lambda cannot assign a local.
        assertTrue(AppRunner.idleUntil(() -> (view[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(view[0].getAction())));
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("application/pdf", view[0].getType());
        // The file is saved in the download cache under the rule's id, 102.
        File saved = new File(AppConstants.getCachePathDownload(), "102.pdf");
        // Reads the same file from the server to compare it byte for byte with the saved copy.
        try (InputStream served = new URL(AppConstants.NET_URL + "files/safety-rules.pdf").openStream()) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // The loop reads until read returns no more bytes.
            for (int n; (n = served.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            assertTrue(Arrays.equals(bytes.toByteArray(), Files.readAllBytes(saved.toPath())));
        }

        // the mp4: the video screen plays it
        AppRunner.click((View) AppRunner.find(detail.getWindow().getDecorView(), "农机安全操作规程.mp4").getParent());
        Activity player = AppRunner.next(detail);
        assertTrue(player instanceof ExpertDetailsActivity);
        // The player keeps running only if the video URL reached it.
        assertTrue(!player.isFinishing() && ((CommonVideoView) player.findViewById(R.id.video_play)).hasUrl());
        // its 内容介绍 tab names the file
        assertTrue(AppRunner.idleUntil(() -> player.findViewById(R.id.course_info_title) != null
                && "农机安全操作规程.mp4".equals(((TextView) player.findViewById(R.id.course_info_title)).getText().toString())));
    }

    @Test
    public void technicalTraining_classNarrowsAndARowOpensItsVideo() {
        Activity screen = open(mine(), R.id.tv_technical_training);
        ExpertFragment training = AppRunner.fragment(screen, ExpertFragment.class);
        assertTrue(AppRunner.idleUntil(() -> training.list.size() == 6));

        filter(training, "安全", "安全生产");
        assertEquals(Arrays.asList("自走式甜菜收获机操作", "采收机安全作业要点", "植保无人机安全操作"), names(training.list));

        // Row 1 of the filtered list is 采收机安全作业要点.
        tapRow(training, 1);
        Activity player = AppRunner.next(screen);
        assertTrue(player instanceof ExpertDetailsActivity);
        // the row's video is played; the screen does not close for want of a "path" extra
        assertTrue(!player.isFinishing());
        CommonVideoView video = player.findViewById(R.id.video_play);
        AppRunner.click(video.findViewById(R.id.onecode_video_play));
        String played = shadowOf(AppRunner.views(video, VideoView.class).get(0)).getVideoURIString();
        assertTrue(played, played.endsWith("files/training-clip.mp4"));
    }

    @Test
    public void commonProblems_pageOnAndReadOne() {
        Activity screen = open(mine(), R.id.user_question);
        CommonProblemActivity problems = (CommonProblemActivity) screen;
        // The first page holds ten questions.
        assertTrue(AppRunner.idleUntil(() -> problems.list.size() == 10));
        assertEquals("预付款在哪里查看？", names(problems.list).get(0));
        // Loading again with these flags appends the next page, which brings the seed's twelve
        // questions.
        problems.loadData(true, true);
        assertTrue(AppRunner.idleUntil(() -> problems.list.size() == 12));
        assertEquals("如何登记采收作业记录？", names(problems.list).get(11));

        RecyclerView recycler = problems.getRefreshView();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        // The click listener sits on lin_common inside the row, not on the item view.
        AppRunner.click(recycler.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.lin_common));
        Activity detail = AppRunner.next(screen);
        assertTrue(detail instanceof CommonProblemDetailActicity);
        TextView title = detail.findViewById(R.id.tv_titlee);
        assertTrue(AppRunner.idleUntil(() -> "如何登记采收作业记录？".contentEquals(title.getText())));
        // The answer's HTML goes to the WebView through loadDataWithBaseURL, so the markup is
        // checked as given.
        String html = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<b>农机</b>"));
    }

    @Test
    public void commonProblems_aPageTheServerRefusesIsAskedForAgain() {
        CommonProblemActivity problems = (CommonProblemActivity) open(mine(), R.id.user_question);
        assertTrue(AppRunner.idleUntil(() -> problems.list.size() == 10));
        String token = App.getInstance().getLoginUser().mobileToken;
        // The saved token is kept so that it can be put back after the refused request.
        App.getInstance().getLoginUser().mobileToken = "expired-token";
        problems.loadData(true, true);
        // Waits until the refused request has been answered, so that its toast can be read.
        assertTrue(AppRunner.idleUntil(AppRunner::requestsAnswered));
        assertEquals("登录已失效,请重新登录", AppRunner.toast());
        App.getInstance().getLoginUser().mobileToken = token;
        // With the valid token back, the same next page loads, showing that the refused page was
        // not counted as loaded.
        problems.loadData(true, true);
        assertTrue(AppRunner.idleUntil(() -> problems.list.size() == 12));
    }

    @Test
    public void advancePayment_loadsThePaymentPageOfTheSetServer_orItsLoginOnARefusedToken() {
        Activity main = mine();
        Activity pay = open(main, R.id.user_advance_charge);
        assertTrue(pay instanceof PreParePayActivity);
        WebView web = pay.findViewById(R.id.web_view);
        assertTrue(AppRunner.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null));
        String url = shadowOf(web).getLastLoadedUrl();
        // The page URL is built on NET_URL, with the user's token as a query parameter.
        assertTrue(url, url.startsWith(AppConstants.NET_URL + "h5/advance_charge/advance_charge.jhtml?mobileToken="));

        // a token the server refuses: the login page of the same server, for this user
        App.getInstance().getLoginUser().mobileToken = "expired-token";
        // The screen is opened again so that it loads with the refused token.
        Activity again = open(main, R.id.user_advance_charge);
        WebView web2 = again.findViewById(R.id.web_view);
        assertTrue(AppRunner.idleUntil(() -> shadowOf(web2).getLastLoadedUrl() != null));
        // A refused token leads to the same server's login page, carrying the logged-in username.
        assertEquals(AppConstants.NET_URL + "h5/login/login.jhtml?username=" + App.getInstance().getLoginUser().username,
                shadowOf(web2).getLastLoadedUrl());
    }
}
