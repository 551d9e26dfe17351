/*
 * Checks the contract list screens and the strips list under Robolectric, logged in as the seed
 * admin before each test. Each screen is opened with Screens.open and checked for a known row
 * text. The loaded items are then read from RefreshBaseActivity.list, and rows from the
 * RecyclerView after a layout pass. Clicks that start another screen are checked through the
 * Intent from AppRunner.started, by its component class and id extras; of these, only the contract
 * detail is launched.
 */
package mobile.junong.admin.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import alnolin.lib.onecode.base.RefreshBaseActivity;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.ContractDetailActivity;
import mobile.junong.admin.activity.ContractListActivity;
import mobile.junong.admin.activity.ContractListFarmerActivity;
import mobile.junong.admin.activity.ContractListUserActivity;
import mobile.junong.admin.activity.FieldDetailActivity;
import mobile.junong.admin.activity.MinePlantListActivity;
import mobile.junong.admin.activity.PlantingStripDetailActivity;
import mobile.junong.admin.activity.UserDetailInfoActivity;

/**
 * Contract lists, contract detail and my strips, against the server stand-in's seed contracts (the seed admin sees
 * all 16 of them: CJ-HT-0001 of 赵大山 first, with strips TCJ0101 and TCJ0102).
 */
@RunWith(RobolectricTestRunner.class)
public class ContractJobsTest {

    @Before
    public void logIn() {
        AppRunner.login("13800000000", "123456");
    }

    private static RecyclerView list(Activity a) {
        // Each screen used here is a RefreshBaseActivity, so the cast gives its RecyclerView.
        return ((RefreshBaseActivity<?>) a).getRefreshView();
    }

    private static Activity loaded(Class<? extends Activity> screen, String text) {
        Activity a = Screens.open(screen);
        // The text must be on screen before the activity is returned, so callers start from a
        // loaded first page.
        AppRunner.shows(a, text);
        return a;
    }

    /** The row views a list shows now (laid out first). */
    private static List<View> rows(Activity a) {
        // The RecyclerView adds its child views during layout, so the pass comes before they are
        // read.
        AppRunner.layout(a.getWindow().getDecorView());
        RecyclerView list = list(a);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children held by a BaseViewHolder count, which leaves out children with any
            // other kind of holder.
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof alnolin.lib.onecode.base.BaseViewHolder) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    @Test
    public void contractListPagesAndItsRowOpensTheContractDetailWithItsStrips() {
        Activity listScreen = loaded(ContractListActivity.class, "合同编号：CJ-HT-0001");
        RefreshBaseActivity<?> contracts = (RefreshBaseActivity<?>) listScreen;
        // The first page holds 10 of the 16 seed contracts; loadData(true, true) fetches the rest,
        // making 16.
        assertEquals(10, contracts.list.size());
        contracts.loadData(true, true);   // what scrolling to the end asks for
        assertTrue(AppRunner.idleUntil(() -> contracts.list.size() == 16));

        View first = rows(listScreen).get(0);
        AppRunner.click(first.findViewById(R.id.item_three));
        // started() gives the intent of the screen the click started, and the detail is launched
        // from it.
        Intent detailIntent = AppRunner.started();
        assertEquals(ContractDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = AppRunner.launch(detailIntent);
        AppRunner.shows(detail, "合同编号:CJ-HT-0001");
        String shown = AppRunner.texts(detail).toString();
        // Acreage and tonnage are shown with their units, and the strip codes are joined by a
        // comma.
        for (String s : new String[]{"合同详情", "种植条田", "资金计划", "赵大山", "230亩", "1150吨", "TCJ0101,TCJ0102"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }

        // 种植条田: the contract's strips, a row opening the strip detail of that strip under the contract
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.pager_content)).setCurrentItem(1, false);
        // Page 1 of the pager is the strips tab; its second strip must show before the first one
        // is looked up.
        AppRunner.shows(detail, "地块编号：DCJ0102");
        assertTrue(AppRunner.texts(detail).toString().contains("地块编号：DCJ0101"));
        View strip = AppRunner.find(detail.getWindow().getDecorView(), "地块编号：DCJ0101");
        // Climbs from the text view to the row that sits directly in the RecyclerView, which is
        // the view the click is sent to.
        while (!(strip.getParent() instanceof RecyclerView)) {
            strip = (View) strip.getParent();
        }
        AppRunner.click(strip);
        Intent stripIntent = AppRunner.started();
        assertEquals(PlantingStripDetailActivity.class.getName(), stripIntent.getComponent().getClassName());
        assertEquals("1", stripIntent.getStringExtra("id"));
        // The strip and its contract both have id 1 here, and both go as string extras.
        assertEquals("1", stripIntent.getStringExtra("contractId"));

        // a contract row's last button opens the contract's field tasks
        AppRunner.click(first.findViewById(R.id.item_six));
        Intent tasks = AppRunner.started();
        assertEquals(FieldDetailActivity.class.getName(), tasks.getComponent().getClassName());
        // The field tasks are opened by the contract's id alone.
        assertEquals("1", tasks.getStringExtra("id"));
    }

    @Test
    public void farmerListSearchesByFarmerAndAFarmerRowOpensTheFarmerProfile() {
        Activity farmers = loaded(ContractListFarmerActivity.class, "赵大山");
        // The farmer list starts with a page of 10 contracts.
        assertEquals(10, ((RefreshBaseActivity<?>) farmers).list.size());

        AppRunner.click(farmers.findViewById(R.id.tv_type));
        AppRunner.pick("农户");
        ((EditText) farmers.findViewById(R.id.et_search)).setText("周玉兰");
        AppRunner.click(farmers.findViewById(R.id.tv_search));
        // With 农户 chosen as the type, the name search leaves one contract.
        assertTrue(AppRunner.idleUntil(() -> ((RefreshBaseActivity<?>) farmers).list.size() == 1));
        String shown = AppRunner.texts(farmers).toString();
        assertTrue(shown, shown.contains("合同编号：YL-HT-0005") && !shown.contains("赵大山"));

        AppRunner.click(rows(farmers).get(0));
        Intent profile = AppRunner.started();
        assertEquals(UserDetailInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The row opens the farmer profile by the farmer's id, 1005, not by the contract's id.
        assertEquals("1005", profile.getStringExtra("farmerId"));
    }

    @Test
    public void userContractListFiltersByAcreageAndRefusesASearchWithoutItsChoice() {
        Activity mine = loaded(ContractListUserActivity.class, "合同编号：CJ-HT-0001");

        AppRunner.click(mine.findViewById(R.id.tv_search));
        // Searching with no type chosen is refused; choosing 面积 with no acreage range is refused
        // with a second message.
        assertEquals("请选择搜索类型", AppRunner.toast());
        AppRunner.click(mine.findViewById(R.id.tv_type));
        AppRunner.pick("面积");
        AppRunner.click(mine.findViewById(R.id.tv_search));
        assertEquals("请选择条田面积", AppRunner.toast());

        AppRunner.click(mine.findViewById(R.id.iv_select_area));
        AppRunner.pick("1000亩以上");
        AppRunner.click(mine.findViewById(R.id.tv_search));
        RefreshBaseActivity<?> contracts = (RefreshBaseActivity<?>) mine;
        // The 1000亩以上 range leaves a single contract, and the first seed contract drops out.
        assertTrue(AppRunner.idleUntil(() -> contracts.list.size() == 1));
        AppRunner.shows(mine, "合同编号：YL-HT-0006");
        assertFalse(AppRunner.texts(mine).toString().contains("CJ-HT-0001"));
    }

    @Test
    public void changingTheSearchTypeDropsTheEarlierAcreageChoice() {
        Activity mine = loaded(ContractListUserActivity.class, "合同编号：CJ-HT-0001");

        AppRunner.click(mine.findViewById(R.id.tv_type));
        AppRunner.pick("面积");
        AppRunner.click(mine.findViewById(R.id.iv_select_area));
        AppRunner.pick("1000亩以上");
        AppRunner.click(mine.findViewById(R.id.tv_type));
        AppRunner.pick("全部");
        AppRunner.click(mine.findViewById(R.id.tv_type));
        AppRunner.pick("面积");
        AppRunner.click(mine.findViewById(R.id.tv_search));
        // Switching the type to 全部 and back to 面积 clears the range chosen before, so the search
        // asks for an acreage again.
        assertEquals("请选择条田面积", AppRunner.toast());
    }

    @Test
    public void myStripsListTheSeasonsStripsAndARowOpensItsStripDetail() {
        Activity strips = loaded(MinePlantListActivity.class, "地块编号: DCJ0101");
        List<View> rows = rows(strips);
        // The strips list shows a first page of 10 rows; the second row is strip id 2, also under
        // contract 1.
        assertEquals(10, rows.size());
        AppRunner.click(rows.get(1));
        Intent detail = AppRunner.started();
        assertEquals(PlantingStripDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("contractId"));
    }
}
