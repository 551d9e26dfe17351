package mobile.junong.admin.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.GoodsDetailActivity;
import mobile.junong.admin.activity.OrderConfirmActivity;
import mobile.junong.admin.activity.OrderDetailActivity;
import mobile.junong.admin.activity.OrderSubmitActivity;
import mobile.junong.admin.activity.RegionListActivity;
import mobile.junong.admin.activity.SellerActivity;
import mobile.junong.admin.activity.SellerDetailActivity;
import mobile.junong.admin.activity.SellerStoreActivity;
import mobile.junong.admin.activity.UserAddressSaveActivity;
import mobile.junong.admin.fragment.MainThreeFragment;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.view.EditTxtView;

/**
 * Issue 19: goods, sellers, orders and delivery addresses. Nothing in the app's tabs opens these screens, so each job
 * starts where Android would start its screen: from ActivityUtil's intent (or, for the shop tabs, MainThreeFragment
 * hosted on the main screen), against the server stand-in's seed goods, sellers, addresses and orders.
 */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    private static final ActivityUtil GO = ActivityUtil.init();

    /** Hosts the shop fragment (农资 / 农机 / 推荐商家 tabs) on the main screen and returns it once shown. */
    private static Fragment shopTabs(Activity main) {
        Fragment shop = new MainThreeFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        return shop;
    }

    /** The view of the list page the screen's pager shows. */
    private static View shownPage(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no page shown");
    }

    /** Picks an entry of a DropDownMenu column: taps the column's tab, then the entry in the list it drops. */
    private static void filter(Activity a, String column, int entry) {
        assertTrue(AppRunner.idleUntil(() -> Session.find(a.findViewById(R.id.dropDownMenu), column) != null));
        AppRunner.click(Session.find(a.findViewById(R.id.dropDownMenu), column));
        ListView list = null;
        for (View v : a.getWindow().getDecorView().getTouchables()) {
            if (v instanceof ListView) list = (ListView) v;
        }
        if (list == null) list = firstList(a.findViewById(R.id.dropDownMenu));
        Session.texts(a);
        list.performItemClick(list.getChildAt(entry), entry, list.getItemIdAtPosition(entry));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static ListView firstList(View v) {
        if (v instanceof ListView && v.getVisibility() == View.VISIBLE) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = firstList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void browseGoodsFilterNarrowsTheGridAndPriceZeroAsksTheSeller() {
        Activity main = Session.admin();
        GO.goGoodsList(main);
        Activity list = Session.next(main);
        assertTrue(Session.shows(list, "尿素", "¥120.0"));
        filter(list, "类型", 2); // 全部, 农资, 农机
        // the unfiltered grid shows the machines too: only the grid without 尿素 is the filtered answer
        assertTrue(Session.texts(list).toString(), AppRunner.idleUntil(() -> AppRunner.requestsAnswered() && !Session.texts(list).contains("尿素")));
        assertTrue(Session.shows(list, "农机", "甜菜精量播种机", "¥26800.0", "甜菜联合收获机", "详细价格请咨询商家"));
        assertFalse(Session.texts(list).contains("尿素"));

        // the shop's 农资 tab: type chips, the first chosen; a chip narrows the grid to its class
        Fragment shop = shopTabs(main);
        // (and every first answer in: a late one would put the first chip's goods back)
        assertTrue(Session.texts(shop.getView()).toString(), AppRunner.idleUntil(() -> AppRunner.requestsAnswered() && Session.texts(shop.getView()).containsAll(
                java.util.Arrays.asList("推荐商家", "农资", "农机", "种子", "化肥", "农药", "甜菜包衣种子KWS2314"))));
        Session.tap(shop.getView(), "农药");
        assertTrue(AppRunner.idleUntil(() -> Session.texts(shop.getView()).contains("褐斑病杀菌剂")));
        assertFalse(Session.texts(shop.getView()).contains("甜菜包衣种子KWS2314"));
    }

    @Test
    public void goodsDetailShowsTheGoodsAndBuyOpensTheOrderForm() {
        Activity main = Session.admin();
        GO.goGoodsDetail(main, "13");
        Activity detail = Session.next(main);
        assertTrue(detail instanceof GoodsDetailActivity);
        assertTrue(Session.shows(detail, "甜菜精量播种机", "¥26800.0"));
        assertTrue(Session.texts(detail).toString(), Session.texts(detail).toString().contains("品牌：天山牌"));
        AppRunner.click(detail.findViewById(R.id.detail_buy));
        Activity form = Session.next(detail);
        assertTrue(form instanceof OrderSubmitActivity);
        assertTrue(Session.shows(form, "天山农机销售中心", "甜菜精量播种机", "6行"));
    }

    @Test
    public void sellerFromTheShopTabOpensItsGoodsByClassAndItsDetail() {
        Activity main = Session.admin();
        Fragment shop = shopTabs(main);
        assertTrue(Session.texts(shop.getView()).toString(), AppRunner.idleUntil(() -> Session.texts(shop.getView()).contains("天山农机销售中心")));
        View seller = Session.find(shop.getView(), "天山农机销售中心");
        while (!(seller.getParent() instanceof android.support.v7.widget.RecyclerView)) seller = (View) seller.getParent();
        AppRunner.click(seller);
        Activity shopOf = Session.next(main);
        assertTrue(shopOf instanceof SellerActivity);
        assertTrue(Session.shows(shopOf, "天山农机销售中心", "全部", "播种机", "收获机", "甜菜联合收获机"));
        Session.tap(shopOf.getWindow().getDecorView(), "播种机");
        assertTrue(AppRunner.idleUntil(() -> Session.texts(shopOf).contains("气吸式播种机")));
        AppRunner.click(shopOf.findViewById(R.id.seller_detail));
        Activity detail = Session.next(shopOf);
        assertTrue(detail instanceof SellerDetailActivity);
        assertTrue(Session.shows(detail, "天山农机销售中心", "昌吉州"));
    }

    @Test
    public void orderForPickUpAtAChosenStoreWithCountDateAndRemarkIsPlacedAndConfirmed() {
        Activity main = Session.admin();
        GO.goOrderSubmit(main, "2");
        Activity form = Session.next(main);
        assertTrue(Session.shows(form, "甜菜丸粒化种子HI0936", "¥620.0"));
        AppRunner.click(form.findViewById(R.id.count_add));
        AppRunner.click(form.findViewById(R.id.count_add));
        assertTrue(Session.texts(form).contains("¥1860.0"));
        AppRunner.click(form.findViewById(R.id.send_type_self));
        assertTrue(Session.texts(form).contains("门店地址"));
        AppRunner.click(form.findViewById(R.id.address_lay));
        Activity stores = Session.next(form);
        assertTrue(stores instanceof SellerStoreActivity);
        assertTrue(Session.shows(stores, "二六工镇门店    13999001002"));
        AppRunner.click(Session.row(stores, "二六工镇门店    13999001002"));
        Session.answer(form, stores);
        assertTrue(Session.texts(form).contains("昌吉市二六工镇中心街5号"));
        ((EditText) form.findViewById(R.id.order_desc)).setText("上午来取");
        AppRunner.click(form.findViewById(R.id.detail_buy));
        final Activity[] confirm = new Activity[1];
        assertTrue(AppRunner.idleUntil(() -> (confirm[0] = AppRunner.next(form)) != null));
        assertTrue(confirm[0] instanceof OrderConfirmActivity);
        List<String> shown = Session.texts(confirm[0]);
        assertTrue(shown.toString(), shown.contains("自提") && shown.toString().contains("二六工镇门店"));
        assertTrue(shown.toString(), shown.toString().contains("DD"));
    }

    @Test
    public void orderRefusesPickUpOnGoodsWithoutStoresAndDeliveryWithoutAddress() {
        Activity main = Session.main("13800000001", "123456"); // a user with no delivery address
        GO.goOrderSubmit(main, "6"); // 尿素: no pick-up
        Activity form = Session.next(main);
        assertTrue(Session.shows(form, "尿素", "请选择"));
        AppRunner.click(form.findViewById(R.id.send_type_self));
        assertEquals("此商品不支持自提", AppRunner.toast());
        assertTrue(Session.texts(form).contains("配送地址"));
        AppRunner.click(form.findViewById(R.id.detail_buy));
        assertEquals("请选择配送地址", AppRunner.toast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void addressAddedWithPickedRegionThenMadeDefaultThenDeleted() {
        Activity main = Session.admin();
        GO.goUserAddress(main, false);
        Activity list = Session.next(main);
        assertTrue(Session.shows(list, "北京南路100号3单元", "默认地址"));
        AppRunner.click(list.findViewById(R.id.onecode_title_right));
        Activity form = Session.next(list);
        assertTrue(form instanceof UserAddressSaveActivity);
        ((EditTxtView) form.findViewById(R.id.edit_linewidth)).setContent("赵新");
        ((EditTxtView) form.findViewById(R.id.edit_mobile)).setContent("1390000");
        AppRunner.click(form.findViewById(R.id.comm_submit));
        assertEquals("请填写手机号", AppRunner.toast()); // a bad mobile number is refused
        ((EditTxtView) form.findViewById(R.id.edit_mobile)).setContent("13900001111");
        AppRunner.click(form.findViewById(R.id.edit_city));
        Activity regions = Session.next(form);
        assertTrue(regions instanceof RegionListActivity);
        for (String level : new String[]{"新疆维吾尔自治区", "昌吉回族自治州", "玛纳斯县"}) {
            ListView l = (ListView) regions.findViewById(R.id.region_list);
            Session.texts(regions);
            int at = -1;
            for (int i = 0; i < l.getCount(); i++) if (level.equals(l.getItemAtPosition(i))) at = i;
            l.performItemClick(l.getChildAt(at), at, at);
        }
        Session.answer(form, regions);
        assertTrue(Session.texts(form).contains("昌吉回族自治州 玛纳斯县"));
        ((EditText) form.findViewById(R.id.edit_desc)).setText("凤凰路12号院");
        AppRunner.click(form.findViewById(R.id.comm_submit));
        assertTrue(AppRunner.idleUntil(form::isFinishing));
        assertTrue(Session.shows(list, "赵新    13900001111", "凤凰路12号院"));

        AppRunner.click(Session.row(list, "凤凰路12号院").findViewById(R.id.item_action));
        assertTrue(AppRunner.idleUntil(() -> "默认地址".equals(((android.widget.TextView)
                Session.row(list, "凤凰路12号院").findViewById(R.id.item_action)).getText().toString())));

        AppRunner.click(Session.row(list, "凤凰路12号院").findViewById(R.id.item_null));
        Session.confirm();
        assertTrue(AppRunner.idleUntil(() -> !Session.texts(list).contains("凤凰路12号院")));
        assertTrue(Session.shows(list, "北京南路100号3单元", "默认地址"));
    }

    @Test
    public void myOrdersPayOfflineMovesTheOrderOnAndCancelAsksFirst() {
        Activity main = Session.admin();
        GO.goOrderList(main, 2); // 待支付
        Activity orders = Session.next(main);
        assertTrue(Session.shows(orders, "待支付", "¥1360.0"));
        AppRunner.click(Session.row(orders, "¥1360.0"));
        Activity detail = Session.next(orders);
        assertTrue(detail instanceof OrderDetailActivity);
        assertTrue(Session.shows(detail, "DD202604020002", "待支付", "支付"));
        AppRunner.click(detail.findViewById(R.id.detail_bottom_action1));
        AppRunner.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.alert_submit));
        assertTrue(Session.shows(detail, "待发货"));
        assertTrue(AppRunner.idleUntil(() -> !Session.texts(shownPage(orders)).contains("¥1360.0"))); // 待支付 list refreshed

        GO.goOrderDetail(main, "1"); // 待确认
        Activity first = Session.next(main);
        assertTrue(Session.shows(first, "DD202604010001", "取消订单"));
        AppRunner.click(first.findViewById(R.id.detail_bottom_action2));
        assertTrue(Session.texts(first).contains("待确认")); // nothing sent before the confirmation
        Session.confirm();
        assertTrue(Session.shows(first, "已取消"));
    }
}
