/*
 * Drives the 采收作业 dashboard of the 农机 tab and the screens it opens: a harvester's records, the
 * broken machines, their detail and the 采收统计 totals. Before each test the static picks are cleared
 * and requests left over from earlier tests are dropped, so awaitAnswered waits only for this
 * test's own requests. Tests pick a department and factory through popups that fill from the
 * server, then wait for the factory's machine count. Paged lists are checked by the size of
 * RefreshBaseActivity.list or the adapter's item count. Dates are compared using day(n), which is
 * relative to today.
 */
package mobile.junong.admin.harvest;

import static mobile.junong.admin.AppRunner.pick;
import static mobile.junong.admin.AppRunner.texts;
import static mobile.junong.admin.harvest.HarvestSteps.await;
import static mobile.junong.admin.harvest.HarvestSteps.childRow;
import static mobile.junong.admin.harvest.HarvestSteps.dashboard;
import static mobile.junong.admin.harvest.HarvestSteps.expand;
import static mobile.junong.admin.harvest.HarvestSteps.harvestTab;
import static mobile.junong.admin.harvest.HarvestSteps.settle;
import static mobile.junong.admin.harvest.HarvestSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import alnolin.lib.onecode.base.RefreshBaseActivity;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.agriculture.BrokenMachineActivity;
import mobile.junong.admin.activity.agriculture.BrokenMachineDetailActivity;
import mobile.junong.admin.activity.agriculture.RecoveryRecordActivity;
import mobile.junong.admin.activity.agriculture.RecoveryTotalActivity;
import mobile.junong.admin.fragment.agriculture.RecoveryOperationFragment;

/**
 * The 采收作业 page of the 农机 tab and the screens it opens, as 张丽 (13800000002, type 0) sees them against the
 * seed harvesters (stubs/server/data.json: CJ-* of 昌吉糖业, BZ-* of 博州糖业...).
 */
@RunWith(RobolectricTestRunner.class)
public class RecoveryOperationJobsTest {

    /** A new app process starts without the dashboard's picks. */
    @Before
    public void freshProcess() {
        // Clears the dashboard's static ids and forgets requests still pending from earlier tests;
        // otherwise awaitAnswered could wait on answers this test never asked for.
        HarvestSteps.freshProcess();
        AppRunner.dropRequestsOfEarlierTests();
    }

    /**
     * The seed user whose dashboard lets both department and factory be picked.
     */
    private static final String USER = "13800000002";

    /**
     * Returns the day n days before today as yyyy-MM-dd; day(0) is today and day(21) is three
     * weeks ago, matching the dates the lists print.
     */
    private static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** Picks 北糖部 and then a factory of it on the dashboard; waits for that factory's figures. */
    private static void pickFactory(View v, String factory, String machines) {
        // The dashboard only offers factories once a department is picked, so 北糖部 always comes
        // first here.
        AppRunner.click(v.findViewById(R.id.tv_department));
        pick("北糖部");
        // the department's figures must be in before the factory's: answers may come back in any order
        HarvestSteps.awaitAnswered("北糖部 figures", () -> true);
        // The factory popup is reopened until the server's factories for 北糖部 include the wanted
        // one.
        await("factories", () -> {
            AppRunner.click(v.findViewById(R.id.tv_factory));
            return HarvestSteps.popupNames().contains(factory);
        });
        pick(factory);
        // The factory's figures have arrived once the machine count equals the expected text, for
        // example "4" for 昌吉糖业.
        HarvestSteps.awaitAnswered(factory + " figures", () -> machines.equals(text(v, R.id.tv_machine_count)));
    }

    /**
     * The dashboard's 采收统计 of 昌吉糖业, whose days of work no other test changes (other tests log work of other
     * factories' harvesters).
     */
    private static RecoveryTotalActivity openTotals() {
        View v = dashboard(harvestTab(USER));
        pickFactory(v, "昌吉糖业", "4");
        // lin_recoverytotal opens the totals for the department and factory that were picked.
        AppRunner.click(v.findViewById(R.id.lin_recoverytotal));
        return AppRunner.next(RecoveryTotalActivity.class);
    }

    @Test
    public void dashboardShowsFiguresPerFactoryCategoryRowsAndLastYear() {
        Activity main = harvestTab(USER);
        View v = dashboard(main);
        // a factory before a department is refused
        AppRunner.click(v.findViewById(R.id.tv_factory));
        assertEquals("请先选择部门", AppRunner.toast());

        // 博州糖业 (no other test changes its rows): BZ-A2-001 alone, 公司分段, not broken
        pickFactory(v, "博州糖业", "1");
        // 博州糖业 has no broken harvester, and its one machine sits in the second category.
        assertEquals("0", text(v, R.id.tv_broken_count));
        ViewGroup sub = expand(v, R.id.ItemTypeList_2, "BZ-A2-001");
        assertEquals(1, sub.getChildCount());
        AppRunner.click(childRow(sub, "BZ-A2-001"));
        Activity records = AppRunner.next(main);
        assertTrue(records instanceof RecoveryRecordActivity);
        // The records screen gets the harvester's server id as the MACHINE_ID extra; 8 is
        // BZ-A2-001's id in the seed data.
        assertEquals("8", records.getIntent().getStringExtra("MACHINE_ID"));

        // last year: adding is hidden and the figures are that season's (nothing harvested "today")
        AppRunner.click(v.findViewById(R.id.tv_time));
        pick(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        HarvestSteps.awaitAnswered("last year's figures", () -> "0.0".equals(text(v, R.id.tv_today_recovery)));
        assertEquals(View.GONE, v.findViewById(R.id.iv_add_operation).getVisibility());
    }

    @Test
    public void harvesterRecordsPageOnScroll() {
        Activity main = harvestTab(USER);
        View v = dashboard(main);
        AppRunner.click(childRow(expand(v, R.id.ItemTypeList_1, "CJ-A1-001"), "CJ-A1-001"));
        RecoveryRecordActivity records = (RecoveryRecordActivity) AppRunner.next(main);
        // RefreshBaseActivity.list holds the records loaded so far and grows as pages arrive.
        List<?> rows = ((RefreshBaseActivity<?>) records).list;
        // CJ-A1-001 worked each of the last 14 days: a page of 10, then the other 4 when scrolled to the end
        HarvestSteps.awaitAnswered("first page", () -> rows.size() == 10);
        List<String> shown = AppRunner.texts(records);
        assertTrue(shown.toString(), shown.contains(day(0)) && shown.contains("作业区域： 昌吉市二六工镇"));
        // scrollToPosition sets no scroll state, so the idle state is sent by hand; that is what
        // makes the list ask for the next page.
        RecyclerView list = records.getRefreshView();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await("second page", () -> rows.size() == 14);
    }

    @Test
    public void deletingARecordAfterConfirmingReloadsTheList() {
        Activity main = harvestTab(USER);
        View v = dashboard(main);
        // CJ-A2-002 has nine records, the newest from today.
        AppRunner.click(childRow(expand(v, R.id.ItemTypeList_2, "CJ-A2-002"), "CJ-A2-002"));
        RecoveryRecordActivity records = (RecoveryRecordActivity) AppRunner.next(main);
        List<?> rows = ((RefreshBaseActivity<?>) records).list;
        HarvestSteps.awaitAnswered("records", () -> rows.size() == 9);
        assertTrue(AppRunner.texts(records).contains(day(0)));
        // Delete asks for confirmation; after 确认 the list reloads with eight rows, and today's
        // date is gone.
        AppRunner.click(records.getRefreshView().getChildAt(0).findViewById(R.id.iv_delete));
        AppRunner.tapInDialog("确认");
        await("reloaded", () -> rows.size() == 8);
        assertTrue(!AppRunner.texts(records).contains(day(0)));
    }

    @Test
    public void brokenMachinesOfAFactoryAndTheirDetail() {
        Activity main = harvestTab(USER);
        View v = dashboard(main);
        pickFactory(v, "昌吉糖业", "4");
        assertEquals("1", text(v, R.id.tv_broken_count));
        // The broken-machine row opens that factory's list, and its one row opens the detail.
        AppRunner.click(v.findViewById(R.id.rl_broken_machine));
        Activity broken = AppRunner.next(main);
        assertTrue(broken instanceof BrokenMachineActivity);
        List<?> rows = ((RefreshBaseActivity<?>) broken).list;
        await("broken machines", () -> rows.size() == 1);
        assertTrue(AppRunner.texts(broken).contains("CJ-B1-003"));
        AppRunner.click(((RefreshBaseActivity<?>) broken).getRefreshView().getChildAt(0));
        Activity detail = AppRunner.next(broken);
        assertTrue(detail instanceof BrokenMachineDetailActivity);
        // The detail fills asynchronously; the wait holds until the driver's name shows, and the
        // other fields are then read.
        await("detail", () -> "马小军".equals(text(detail.getWindow().getDecorView(), R.id.tv_driver_name)));
        View d = detail.getWindow().getDecorView();
        assertEquals("CJ-B1-003", text(d, R.id.tv_machine_no));
        assertEquals("昌吉糖业", text(d, R.id.tv_factory_name));
        assertEquals("社会自走", text(d, R.id.tv_type_name));
        assertEquals("故障", text(d, R.id.tv_status));
    }

    @Test
    public void recoveryTotalsPageWithTheirLoadMoreRowAndFollowTheYear() {
        Activity totals = openTotals();
        RecyclerView list = (RecyclerView) totals.findViewById(R.id.recycler_rt);
        // its 22 days of work this season: 20 and the load-more row, then all 22 and the row again
        HarvestSteps.awaitAnswered("first page", () -> list.getAdapter().getItemCount() == 21);
        assertTrue(AppRunner.texts(totals).contains(day(0)));
        list.scrollToPosition(20);
        settle();
        View more = list.findViewHolderForAdapterPosition(20).itemView;
        assertEquals(View.VISIBLE, more.findViewById(R.id.add_more_ll).getVisibility());
        AppRunner.click(more.findViewById(R.id.add_more_ll));
        // 23 items are all 22 days plus the row, which stays visible at position 22.
        await("second page", () -> list.getAdapter().getItemCount() == 23);
        list.scrollToPosition(22);
        settle();
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(22).itemView.findViewById(R.id.add_more_ll).getVisibility());
        // Position 21 is the 22nd day; counting from day(0) at position 0, that is day(21).
        assertEquals(day(21), text(list.findViewHolderForAdapterPosition(21).itemView, R.id.tv_item_rt_date));

        // a day opens with one tap
        list.scrollToPosition(0);
        settle();
        // One tap on a day's header fills its four child rows.
        AppRunner.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_item_rt));
        assertEquals(4, ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_item_rt_child)).getChildCount());

        // last season: its 3 days of work, each bound folded (not with the rows of the day its holder showed before)
        AppRunner.click(totals.findViewById(R.id.tv_rt_time));
        pick(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        // Last season's three days plus the load-more row give 4 items; the first is day(400).
        await("last season", () -> list.getAdapter().getItemCount() == 4);
        list.scrollToPosition(0);
        settle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(day(400), text(first, R.id.tv_item_rt_date));
        View header = first.findViewById(R.id.lin_item_rt);
        ViewGroup child = (ViewGroup) first.findViewById(R.id.lin_item_rt_child);
        // A reused holder must start folded; here the first tap gives the four rows, the second of
        // which starts with 累计采收.
        assertEquals(0, child.getChildCount());
        AppRunner.click(header);
        assertEquals(4, child.getChildCount());
        assertTrue(texts(child).toString(), texts(child).get(1).startsWith("累计采收："));
    }

    @Test
    public void recoveryTotalsOfAnotherDepartmentDropTheFactoryPickedBefore() {
        Activity totals = openTotals();
        RecyclerView list = (RecyclerView) totals.findViewById(R.id.recycler_rt);
        // The totals start on 昌吉糖业's days before the department is changed.
        HarvestSteps.awaitAnswered("昌吉糖业's days", () -> list.getAdapter().getItemCount() > 1);
        // 农务部 (奇台糖业, 焉耆糖业): QT-A1-001 worked today and 6 days ago, YQ-B1-001 2 days ago; those of this season
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Counts which of the days 0, 2 and 6 days ago fall in this year; on 3 January the day 6
        // days back is last year, so days is 2 and rows is 3.
        int days = 0;
        for (int ago : new int[]{0, 2, 6}) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -ago);
            days += c.get(Calendar.YEAR) == year ? 1 : 0;
        }
        // One more for the load-more row at the end of the list.
        final int rows = days + 1;
        AppRunner.click(totals.findViewById(R.id.tv_rt_department));
        pick("农务部");
        HarvestSteps.awaitAnswered("农务部's days", () -> list.getAdapter().getItemCount() == rows);
        // Switching department resets the factory label to 工厂, so the earlier factory no longer
        // filters the totals.
        assertEquals("工厂", text(totals.getWindow().getDecorView(), R.id.tv_rt_factory));
    }

    @Test
    public void factoryHeadSeesHisOwnFactory() {
        // 李明 (13800000001) is type 4, head of 昌吉糖业 (一厂): its 4 harvesters, CJ-B1-003 of them broken
        Activity main = harvestTab("13800000001");
        View v = dashboard(main);
        assertEquals("一厂", text(v, R.id.tv_factory));
        assertEquals("4", text(v, R.id.tv_machine_count));
        assertEquals("1", text(v, R.id.tv_broken_count));
        assertEquals(1, expand(v, R.id.ItemTypeList_1, "CJ-A1-001").getChildCount());
    }

    @Test
    public void fieldManagerOnlyLooks() {
        // 王建国 (13800000000) is type 5, 现场管理专员: department and factory fixed, no year, no adding, editing or deleting
        Activity main = harvestTab("13800000000");
        View v = dashboard(main);
        assertEquals("北糖部", text(v, R.id.tv_department));
        assertTrue(!v.findViewById(R.id.tv_department).isEnabled() && !v.findViewById(R.id.tv_factory).isEnabled());
        assertEquals(View.GONE, v.findViewById(R.id.lin_time).getVisibility());
        AppRunner.click(childRow(expand(v, R.id.ItemTypeList_1, "CJ-A1-001"), "CJ-A1-001"));
        RecoveryRecordActivity records = (RecoveryRecordActivity) AppRunner.next(main);
        List<?> rows = ((RefreshBaseActivity<?>) records).list;
        // The first page of CJ-A1-001 has 10 records; the first row is expected to hide both edit
        // and delete.
        await("records", () -> rows.size() == 10);
        View row = records.getRefreshView().getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.iv_edit).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.iv_delete).getVisibility());
    }
}
