/*
 * Drives the 采收机档案 archive page of the 农机 tab, a harvester's detail, the add-harvester form and
 * the today-recovery screen. Each test first clears the dashboard's static picks. The archive
 * helper selects the page's tab and waits until the first category shows a count and every request
 * has been answered. The add test then starts the app again and checks that the new harvester
 * appears in the archive loaded afresh. Pickers that fill from the server are opened again and
 * again until the wanted entry is offered.
 */
package mobile.junong.admin.harvest;

import static mobile.junong.admin.AppRunner.pick;
import static mobile.junong.admin.AppRunner.texts;
import static mobile.junong.admin.harvest.HarvestSteps.await;
import static mobile.junong.admin.harvest.HarvestSteps.expand;
import static mobile.junong.admin.harvest.HarvestSteps.harvestTab;
import static mobile.junong.admin.harvest.HarvestSteps.pickOption;
import static mobile.junong.admin.harvest.HarvestSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.agriculture.AddMachineRecordActivity;
import mobile.junong.admin.activity.agriculture.MachineRecordDetailActivity;
import mobile.junong.admin.activity.agriculture.TodayRecoveryActivity;
import mobile.junong.admin.fragment.agriculture.AgricultureFragment;
import mobile.junong.admin.fragment.agriculture.MachineRecordFragment;
import mobile.junong.admin.module.MyPopupBean;
import mobile.junong.admin.utils.ActivityUtil;

/** The 采收机档案 page of the 农机 tab, its detail, and the harvester and today screens nothing opens, as 张丽 (type 0). */
@RunWith(RobolectricTestRunner.class)
public class MachineRecordJobsTest {

    /** A new app process starts without the dashboard's picks. */
    @Before
    public void freshProcess() {
        // RecoveryOperationFragment keeps its department and factory ids in static fields; without
        // clearing them, picks from an earlier test in the same JVM would change what this page
        // loads.
        HarvestSteps.freshProcess();
    }

    /**
     * A seed user whose archive starts with no department fixed, unlike the type 3 user below.
     */
    private static final String USER = "13800000002";

    /**
     * The archive page after its first list arrived, and the answers to all of its first requests (it asks for its list
     * on creation and again on resuming: an answer arriving late would fold up a row opened meanwhile).
     */
    private static View archive(Activity main) {
        // Tab index 1 is the archive; its fragment can only be looked up after the tab is selected
        // and posted work has run.
        TabLayout tabs = (TabLayout) AppRunner.fragment(main, AgricultureFragment.class).getView().findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        HarvestSteps.settle();
        View v = AppRunner.fragment(main, MachineRecordFragment.class).getView();
        // A count ending in 台/套, such as "5台/套", marks that the first list has arrived.
        HarvestSteps.awaitAnswered("archive", () -> text(v.findViewById(R.id.ItemTypeList_1), R.id.tv_machine_count).endsWith("台/套"));
        return v;
    }

    @Test
    public void archiveListsHarvestersByCategoryAndOpensTheirDetail() {
        Activity main = harvestTab(USER);
        View v = archive(main);
        // no department chosen yet: no factories to pick from
        AppRunner.click(v.findViewById(R.id.tv_factory));
        assertEquals("请先选择部门", AppRunner.toast());
        // 公司自走: CJ-A1-001, YL-A1-001, XN-A1-001, XY-A1-001, QT-A1-001; plans 3000+3000+... 亩 in 万亩
        View own = v.findViewById(R.id.ItemTypeList_1);
        assertEquals("5台/套", text(own, R.id.tv_machine_count));
        assertTrue(text(own, R.id.tv_plan_recovery_area).endsWith("万亩"));
        // Expanding the first category waits for CJ-A1-001 and then expects all five rows.
        ViewGroup rows = expand(v, R.id.ItemTypeList_1, "CJ-A1-001");
        assertEquals(5, rows.getChildCount());
        assertTrue(texts(rows.getChildAt(0)).contains("张建军"));
        // The first row opens the detail, which loads its own record; the test waits for the
        // driver's name before checking the other fields.
        AppRunner.click(rows.getChildAt(0));
        Activity detail = AppRunner.next(main);
        assertTrue(detail instanceof MachineRecordDetailActivity);
        View d = detail.getWindow().getDecorView();
        await("detail", () -> "张建军".equals(text(d, R.id.tv_driver_name)));
        assertEquals("CJ-A1-001", text(d, R.id.tv_machine_no));
        assertEquals("昌吉糖业", text(d, R.id.tv_factory_name));
        assertEquals("公司自走", text(d, R.id.tv_type_name));
        assertEquals("13912340001", text(d, R.id.tv_phone));
    }

    @Test
    public void officeStaffPickAFactoryOfTheirDepartment() {
        // 赵敏 (13800000003) is type 3: department fixed at 北糖部, whose factories she picks from
        View v = archive(harvestTab("13800000003"));
        assertEquals("北糖部", text(v, R.id.tv_department));
        // Waits for the department's factory request to be answered, so the factory popup is not
        // empty when clicked.
        HarvestSteps.awaitAnswered("北糖部's factories", () -> true);
        AppRunner.click(v.findViewById(R.id.tv_factory));
        pick("昌吉糖业");
        // After 昌吉糖业 is picked, the first category is expected to show only that factory's one
        // harvester.
        HarvestSteps.awaitAnswered("昌吉糖业's harvesters",
                () -> "1台/套".equals(text(v.findViewById(R.id.ItemTypeList_1), R.id.tv_machine_count)));
    }

    @Test
    public void addingAHarvesterNeedsADriverAndAReasonToStoreItThenIsArchived() {
        Activity main = AppRunner.login(USER, "123456");
        // The form is opened with an empty list, so its factory picker has entries only once the
        // server answers.
        ActivityUtil.init().goAddMachineRecordActivity(main, new ArrayList<MyPopupBean>());
        Activity form = AppRunner.next(main);
        assertTrue(form instanceof AddMachineRecordActivity);
        // Each try clicks the factory field and checks that the latest dialog's wheel offers more
        // than one value; it repeats until the factories have loaded.
        await("factories", () -> {
            AppRunner.click(form.findViewById(R.id.select_factory));
            return ((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).isShowing()
                    && AppRunner.views(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    android.widget.NumberPicker.class).get(0).getDisplayedValues().length > 1;
        });
        pickOption("焉耆糖业");
        AppRunner.click(form.findViewById(R.id.select_type_name));
        pickOption("社会分段");
        // The machine number prefix follows the factory and category picked: 焉耆糖业 with 社会分段 gives
        // YQ-B2-.
        assertEquals("YQ-B2-", text(form.getWindow().getDecorView(), R.id.tv_machine_no));
        // The driver's name is the first thing required.
        AppRunner.click(form.findViewById(R.id.view_submit));
        assertEquals("请填写驾驶员姓名", AppRunner.toast());
        ((EditText) form.findViewById(R.id.et_driver_name)).setText("韩东");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13912349009");
        ((EditText) form.findViewById(R.id.et_machine_no)).setText("009");
        // 停机入库 needs a reason
        AppRunner.click(form.findViewById(R.id.tv_statuss));
        // The status 停机入库 makes the 说明 text required, so the submit is refused until it is filled.
        pick("停机入库");
        AppRunner.click(form.findViewById(R.id.view_submit));
        assertEquals("请填写说明", AppRunner.toast());
        ((EditText) form.findViewById(R.id.et_descs)).setText("冬季入库检修");
        AppRunner.click(form.findViewById(R.id.view_submit));
        // The form finishes only after the server stores the harvester; the toast is checked
        // afterwards.
        await("added", form::isFinishing);
        assertEquals("添加成功", AppRunner.toast());

        // the archive, loaded anew when the app starts again, lists it with the others of 社会分段
        Activity again = AppRunner.start();
        AppRunner.click(again.findViewById(R.id.main_menu_four));
        View v = archive(again);
        // ItemTypeList_4 is the 社会分段 row; the new harvester's number is the prefix plus the 009
        // that was typed.
        expand(v, R.id.ItemTypeList_4, "YQ-B2-009");
        assertTrue(texts(v.findViewById(R.id.ItemTypeList_4)).contains("韩东"));
    }

    @Test
    public void todayRecoveryStartsWithItsDepartmentAndFactoryPickers() {
        Activity main = AppRunner.login(USER, "123456");
        // The screen is launched directly, with empty ids and placeholder labels, so both pickers
        // start unset.
        Activity today = AppRunner.launch(new Intent(main, TodayRecoveryActivity.class).putExtra("factoryId", "")
                .putExtra("departMentId", "").putExtra("departMent", "事业部").putExtra("factory", "工厂"));
        // The department popup is opened again until the server's departments fill it.
        await("departments", () -> {
            AppRunner.click(today.findViewById(R.id.tv_pr_department));
            return HarvestSteps.popupNames().contains("北糖部");
        });
        pick("北糖部");
        // Factories are offered only after a department is picked, and are again awaited by
        // reopening the popup.
        await("factories", () -> {
            AppRunner.click(today.findViewById(R.id.tv_pr_factory));
            return HarvestSteps.popupNames().contains("昌吉糖业");
        });
        pick("昌吉糖业");
        assertEquals("昌吉糖业", text(today.getWindow().getDecorView(), R.id.tv_pr_factory));
    }
}
