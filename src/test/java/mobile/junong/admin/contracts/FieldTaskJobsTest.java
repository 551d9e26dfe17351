/*
 * Tests the field-task screens of a contract under Robolectric, logged in as the seed admin before
 * each test. It covers the period tabs with their task rows, new tasks for one contract or for a
 * chosen set of growers, and doing a task with its values and a site photo. Screens are driven by
 * clicks and pickers, while saved results are read from the server with Http.fieldTaskDetail
 * through Screens.answer. A task's status decides what its row opens: FieldTaskSubmitActivity
 * while in hand, FieldTaskDetailActivity once done or pending review.
 */
package mobile.junong.admin.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import alnolin.lib.onecode.base.RefreshBaseActivity;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.FieldDetailActivity;
import mobile.junong.admin.activity.FieldSendActivity;
import mobile.junong.admin.activity.FieldTaskCreateActivity;
import mobile.junong.admin.activity.FieldTaskCreateNwActivity;
import mobile.junong.admin.activity.FieldTaskDetailActivity;
import mobile.junong.admin.activity.FieldTaskSubmitActivity;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.view.EditTxtView;
import mobile.junong.admin.view.FieldTaskLineView;
import mobile.junong.admin.view.ShowTxtView;

/**
 * Field tasks of a contract: the task periods with their pending / in hand / done tasks, a new task for one contract
 * or for many growers, and doing a task with its site photo. Seed: contract 1 has a done task 出苗情况巡查 (出苗期) and a
 * pending 苗期追肥 (苗期); task types 1 田间巡查 (苗情 select 好/中/差, 巡查日期 date, 情况说明 input) and 2 施肥作业
 * (肥料名称, 施肥量 inputs, 施肥日期 date).
 */
@RunWith(RobolectricTestRunner.class)
public class FieldTaskJobsTest {

    @Before
    public void logIn() {
        AppRunner.login("13800000000", "123456");
    }

    /** The field-task screen of a contract, as a contract row's 田间任务 button opens it, on the given period tab. */
    private static Activity tasksOf(String contractId, int period, String shown) {
        // An empty farmerId is passed along with the contract id.
        Activity a = Screens.open(FieldDetailActivity.class, "id", contractId, "farmerId", "");
        // Waits for the 糖分积累期 tab title before the pager is moved, so the period tabs have loaded
        // when setCurrentItem runs.
        AppRunner.shows(a, "糖分积累期");
        ((ViewPager) a.findViewById(R.id.pager_content)).setCurrentItem(period, false);
        AppRunner.shows(a, shown);
        return a;
    }

    /** Taps the task row showing the name on a field-task screen; returns the screen it started. */
    private static Intent tapTask(Activity a, String name) {
        View row = AppRunner.find(a.getWindow().getDecorView(), name);
        // The row is the direct child of FieldTaskLineView that holds the text, which is the view
        // the click goes to.
        while (!(row.getParent() instanceof FieldTaskLineView)) {
            row = (View) row.getParent();
        }
        AppRunner.click(row);
        return AppRunner.started();
    }

    /** The rows the chosen task type added (select/date rows are ShowTxtView, the others EditTxtView). */
    private static View row(Activity a, int id, int i) {
        // i counts from 0 in the order the task type's items appear.
        return ((LinearLayout) a.findViewById(id)).getChildAt(i);
    }

    private static void pickPeriodAndType(Activity a, int period, int type) {
        AppRunner.click(a.findViewById(R.id.create_time));
        Screens.pick(period);
        AppRunner.click(a.findViewById(R.id.create_type));
        Screens.pick(type);
        // Period and type are chosen by picker index; both seed task types have three items, so
        // waiting for three rows fits either one.
        assertTrue(AppRunner.idleUntil(() -> ((LinearLayout) a.findViewById(R.id.create_items)).getChildCount() == 3));
    }

    private static JSONObject task(String id) {
        // Asks the server for the task through the app's own Http call, so checks see the saved
        // record and not the screen.
        return Screens.answer(back -> Http.init().fieldTaskDetail(id, RuntimeEnvironment.getApplication(), back));
    }

    @Test
    public void fieldTasksOfAContractShowEachPeriodsTasksAndOpenTheirDetail() {
        // Tab 0 is 出苗期, holding its done task; the other period titles and a date range must be
        // shown as well.
        Activity a = tasksOf("1", 0, "出苗情况巡查");
        String shown = AppRunner.texts(a).toString();
        for (String s : new String[]{"出苗期", "苗期", "叶丛繁茂期", "根块膨大期", "04.01-04.30"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        Intent done = tapTask(a, "出苗情况巡查");
        assertEquals(FieldTaskDetailActivity.class.getName(), done.getComponent().getClassName());
        Activity detail = AppRunner.launch(done);
        AppRunner.shows(detail, "任务类型:田间巡查");
        // A done task opens FieldTaskDetailActivity, which shows its type and saved text.
        AppRunner.shows(detail, "出苗整齐");

        ((ViewPager) a.findViewById(R.id.pager_content)).setCurrentItem(1, false);
        AppRunner.shows(a, "苗期追肥");
        // The pending task under 苗期 opens the same read-only detail.
        assertEquals(FieldTaskDetailActivity.class.getName(), tapTask(a, "苗期追肥").getComponent().getClassName());
    }

    @Test
    public void newTaskNeedsItsPeriodAndItemsThenIsSavedAndListedInHand() {
        Activity tasks = tasksOf("7", 1, "苗期");
        AppRunner.click(tasks.findViewById(R.id.comm_submit));
        Intent createIntent = AppRunner.started();
        assertEquals(FieldTaskCreateActivity.class.getName(), createIntent.getComponent().getClassName());
        assertEquals("7", createIntent.getStringExtra("contractId"));
        Activity create = AppRunner.launch(createIntent);
        // The form is used only after system_status stops being visible.
        assertTrue(AppRunner.idleUntil(() -> create.findViewById(R.id.system_status).getVisibility() != View.VISIBLE));

        AppRunner.click(create.findViewById(R.id.comm_submit));
        // With nothing chosen, the submit is refused on the period first.
        assertEquals("请选择任务时期", AppRunner.toast());

        pickPeriodAndType(create, 1, 0);   // 苗期, 田间巡查
        ((EditTxtView) create.findViewById(R.id.create_name)).setContent("苗情巡查七号");
        AppRunner.click(create.findViewById(R.id.comm_submit));
        // With the name set but the three items empty, the submit is still refused.
        assertEquals("请完善要填写或要选择的内容", AppRunner.toast());

        // Item 0 is the 苗情 select, where index 1 gives 中; item 1 is the date; item 2 is the text
        // input.
        AppRunner.click(row(create, R.id.create_items, 0));
        Screens.pick(1);                   // 中
        AppRunner.click(row(create, R.id.create_items, 1));
        Screens.pick();                    // today
        ((EditTxtView) row(create, R.id.create_items, 2)).setContent("长势均匀");
        AppRunner.click(create.findViewById(R.id.comm_submit));
        // The save finishes the screen asynchronously, so the finish is waited for before the
        // toast is read.
        assertTrue(AppRunner.idleUntil(create::isFinishing));
        assertEquals("创建任务成功", AppRunner.toast());

        // the field-task screen heard of it and came back with the new task in hand under 苗期
        assertTrue(tasks.isFinishing());
        // The earlier field-task screen finished and started a fresh FieldDetailActivity, which is
        // launched here to find the new task.
        Intent again = AppRunner.started();
        assertEquals(FieldDetailActivity.class.getName(), again.getComponent().getClassName());
        Activity reopened = AppRunner.launch(again);
        AppRunner.shows(reopened, "糖分积累期");
        ((ViewPager) reopened.findViewById(R.id.pager_content)).setCurrentItem(1, false);
        AppRunner.shows(reopened, "苗情巡查七号");
        Intent open = tapTask(reopened, "苗情巡查七号");
        assertEquals(FieldTaskSubmitActivity.class.getName(), open.getComponent().getClassName());
        JSONObject saved = task(open.getStringExtra("id"));
        assertEquals("inHand", saved.getString("status"));
        assertEquals("中", saved.getJSONArray("taskTypeItemValues").getJSONObject(0).getString("itemValue"));
        // The new task is in hand on the server, with 中 and 长势均匀 at item positions 0 and 2.
        assertEquals("长势均匀", saved.getJSONArray("taskTypeItemValues").getJSONObject(2).getString("itemValue"));
    }

    @Test
    public void taskForManyFarmersGoesToEveryoneChosenWith全选() {
        Activity nw = Screens.open(FieldTaskCreateNwActivity.class);
        assertTrue(AppRunner.idleUntil(() -> nw.findViewById(R.id.system_status).getVisibility() != View.VISIBLE));
        pickPeriodAndType(nw, 3, 1);       // 根块膨大期, 施肥作业
        ((EditTxtView) nw.findViewById(R.id.create_name)).setContent("膨大期统一追肥");
        ((EditTxtView) row(nw, R.id.create_items, 0)).setContent("尿素");
        ((EditTxtView) row(nw, R.id.create_items, 1)).setContent("10");
        AppRunner.click(row(nw, R.id.create_items, 2));
        Screens.pick();
        AppRunner.click(nw.findViewById(R.id.comm_submit));
        // With all items set, the submit still needs a send target.
        assertEquals("请选择发送对象", AppRunner.toast());

        AppRunner.click(nw.findViewById(R.id.btn_send_obj));
        // The grower picker is started for a result, so its intent comes from the activity's
        // shadow; the application's record is cleared so later started() calls see only newer
        // starts.
        Intent pickIntent = shadowOf(nw).getNextStartedActivityForResult().intent;
        assertEquals(FieldSendActivity.class.getName(), pickIntent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity send = AppRunner.launch(pickIntent);
        RefreshBaseActivity<?> growers = (RefreshBaseActivity<?>) send;
        // The first page holds 10 growers; the second page raises the list to 12.
        assertTrue(AppRunner.idleUntil(() -> growers.list.size() == 10));
        AppRunner.layout(send.getWindow().getDecorView());
        // the second page: 全选 covers all 12 loaded growers
        growers.loadData(true, true);
        assertTrue(AppRunner.idleUntil(() -> growers.list.size() == 12 && AppRunner.requestsAnswered()));
        AppRunner.layout(send.getWindow().getDecorView());
        // The click goes to the parent of the 全选 text.
        AppRunner.click((View) AppRunner.find(send.getWindow().getDecorView(), "全选").getParent());
        AppRunner.layout(send.getWindow().getDecorView());
        AppRunner.click(send.findViewById(R.id.comm_submit));
        assertTrue(send.isFinishing());
        // Robolectric does not pass results between activities on its own, so the picker's result
        // is handed to the create screen here.
        shadowOf(nw).receiveResult(pickIntent, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        // "共选择12人" shows that 全选 covered the growers of both pages.
        assertEquals("共选择12人", ((android.widget.TextView) nw.findViewById(R.id.tv_send_num)).getText().toString());

        AppRunner.click(nw.findViewById(R.id.comm_submit));
        assertTrue(AppRunner.idleUntil(nw::isFinishing));
        assertEquals("创建任务成功", AppRunner.toast());
        // the first and the twelfth grower of the list both got it, in hand under 根块膨大期
        tasksOf("1", 3, "膨大期统一追肥");
        // Contract 12, the last grower, got the task as well as contract 1.
        tasksOf("12", 3, "膨大期统一追肥");
    }

    @Test
    public void aNewAcreageFilterDropsTheGrowersChosenBefore() {
        // The cast gives onFilterDone, which is called directly instead of through the filter
        // screen.
        FieldSendActivity send = (FieldSendActivity) Screens.open(FieldSendActivity.class);
        RefreshBaseActivity<?> growers = send;
        assertTrue(AppRunner.idleUntil(() -> growers.list.size() == 10 && AppRunner.requestsAnswered()));
        AppRunner.layout(send.getWindow().getDecorView());
        // Checks the first grower's box, which the new filter must clear.
        AppRunner.click(AppRunner.views(send.getWindow().getDecorView(), android.widget.CheckBox.class).get(0));

        send.onFilterDone(0, "300亩以上", "4");
        // The filter call with these arguments reloads the list down to 6 growers.
        assertTrue(AppRunner.idleUntil(() -> growers.list.size() == 6 && AppRunner.requestsAnswered()));
        AppRunner.layout(send.getWindow().getDecorView());
        for (android.widget.CheckBox box : AppRunner.views(send.getWindow().getDecorView(), android.widget.CheckBox.class)) {
            // Each box in the reloaded rows is unchecked.
            assertTrue(box.getText() + " is not checked", !box.isChecked());
        }
        AppRunner.click(send.findViewById(R.id.comm_submit));
        // The num extra counts the chosen growers and reads "0" after the reset.
        assertEquals("0", shadowOf(send).getResultIntent().getStringExtra("num"));
    }

    @Test
    public void taskInHandIsDoneWithItsValuesAndASitePhotoAndThenShowsPending() throws IOException {
        // Saves the task 苗期施肥十二号 for contract 12 through Http.saveTaskLog, so it is in hand before
        // the screen opens; the answer itself is not checked.
        Screens.<Boolean>answer(back -> Http.init().saveTaskLog("12", "2", "2", "苗期施肥十二号", "", RuntimeEnvironment.getApplication(), back));
        Activity tasks = tasksOf("12", 1, "苗期施肥十二号");
        Intent open = tapTask(tasks, "苗期施肥十二号");
        assertEquals(FieldTaskSubmitActivity.class.getName(), open.getComponent().getClassName());
        Activity submit = AppRunner.launch(open);
        AppRunner.shows(submit, "任务类型:施肥作业");

        AppRunner.click(submit.findViewById(R.id.comm_submit));
        // The empty values are refused before any photo is asked for.
        assertEquals("请完善要填写或要选择的内容", AppRunner.toast());
        ((EditTxtView) row(submit, R.id.detail_items, 0)).setContent("复合肥");
        ((EditTxtView) row(submit, R.id.detail_items, 1)).setContent("25");
        AppRunner.click(row(submit, R.id.detail_items, 2));
        Screens.pick();
        // ShowTxtView reports the date as filled once it is picked.
        assertTrue(((ShowTxtView) row(submit, R.id.detail_items, 2)).isNotEmpty());
        AppRunner.click(submit.findViewById(R.id.comm_submit));
        // With all values set, the missing site photo is what is refused.
        assertEquals("请上传现场照片", AppRunner.toast());

        // a photo from the gallery
        AppRunner.click(submit.findViewById(R.id.detail_images_add));
        // The add button starts a gallery pick for a result, and its intent is taken so it can be
        // answered below.
        Intent gallery = shadowOf(submit).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("site", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        }
        // A small temporary .jpg file is written and returned as the gallery's pick through its
        // file Uri.
        shadowOf(submit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The screen is a SamePictureActivity and now holds one image.
        assertEquals(1, ((mobile.junong.admin.same.video.SamePictureActivity) submit).getImageSize());

        AppRunner.click(submit.findViewById(R.id.comm_submit));
        // The save finishes the screen asynchronously, so the finish is waited for.
        assertTrue(AppRunner.idleUntil(submit::isFinishing));
        assertEquals("保存成功", AppRunner.toast());
        JSONObject saved = task(open.getStringExtra("id"));
        // The server reports status "peeding" after the submit, keeping the one image and the item
        // values.
        assertEquals("peeding", saved.getString("status"));
        assertEquals(1, saved.getJSONArray("images").size());
        assertEquals("复合肥", saved.getJSONArray("taskTypeItemValues").getJSONObject(0).getString("itemValue"));
        // now pending review: its row opens the read-only detail
        assertEquals(FieldTaskDetailActivity.class.getName(),
                tapTask(tasksOf("12", 1, "苗期施肥十二号"), "苗期施肥十二号").getComponent().getClassName());
    }
}
