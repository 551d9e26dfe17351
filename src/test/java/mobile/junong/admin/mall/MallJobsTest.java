/*
 * Exercises the shop screens under Robolectric, each opened directly through an ActivityUtil
 * intent or by hosting MainThreeFragment on the main screen, against seed goods, sellers,
 * addresses and orders. Shared helpers pick drop-down filter entries, find the visible pager page,
 * and hand a picker's finishing result back to the screen that started it. The tests cover
 * filtering goods, goods and seller details, placing a pick-up order, refusals for unsupported
 * pick-up and missing addresses, the address lifecycle, and paying and cancelling orders.
 */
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
 * Goods, sellers, orders and delivery addresses. Nothing in the app's tabs opens these screens, so each job
 * starts where Android would start its screen: from ActivityUtil's intent (or, for the shop tabs, MainThreeFragment
 * hosted on the main screen), against the server stand-in's seed goods, sellers, addresses and orders.
 */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    /**
     * One ActivityUtil is shared by all tests; each go method starts its screen from the activity
     * passed in.
     */
    private static final ActivityUtil GO = ActivityUtil.init();

    /** Hosts the shop fragment (农资 / 农机 / 推荐商家 tabs) on the main screen and returns it once shown. */
    private static Fragment shopTabs(Activity main) {
        // commitNow makes the fragment's view exist before the method returns, laid over the main
        // screen's content.
        Fragment shop = new MainThreeFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        return shop;
    }

    /** The view of the list page the screen's pager shows. */
    private static View shownPage(Activity a) {
        // Returns the view of the first fragment whose user-visible hint is set, which a pager
        // sets on its current page; throws AssertionError when no fragment qualifies.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no page shown");
    }

    /** Picks an entry of a DropDownMenu column: taps the column's tab, then the entry in the list it drops. */
    private static void filter(Activity a, String column, int entry) {
        // The column tab may appear only after data loads, so the test waits for it before
        // clicking.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.find(a.findViewById(R.id.dropDownMenu), column) != null));
        AppRunner.click(AppRunner.find(a.findViewById(R.id.dropDownMenu), column));
        ListView list = null;
        // Takes the last ListView among the window's touchable views; if there is none, it
        // searches the menu's own tree.
        for (View v : a.getWindow().getDecorView().getTouchables()) {
            if (v instanceof ListView) list = (ListView) v;
        }
        if (list == null) list = firstList(a.findViewById(R.id.dropDownMenu));
        AppRunner.texts(a);
        // The entry is a 0-based index into the dropped list, clicked with that row's view and id.
        list.performItemClick(list.getChildAt(entry), entry, list.getItemIdAtPosition(entry));
        // Idling the main looper runs the work the click posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first visible ListView, or null; a hidden ListView is
     * not returned, though its children are still searched.
     */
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

    /** Hands the result a picker screen set on finishing back to the screen that started it for a result. */
    private static void answer(Activity from, Activity picker) {
        // The picker must already have called finish; its result code and data are read from its
        // shadow.
        assertTrue(picker.isFinishing());
        // The picker's own starting intent identifies which pending request the result answers.
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void browseGoodsFilterNarrowsTheGridAndPriceZeroAsksTheSeller() {
        Activity main = AppRunner.login("13800000000", "123456");
        GO.goGoodsList(main);
        Activity list = AppRunner.next(main);
        AppRunner.shows(list, "尿素", "¥120.0");
        // Index 2 selects the third entry, as the trailing comment lists them.
        filter(list, "类型", 2); // 全部, 农资, 农机
        // the unfiltered grid shows the machines too: only the grid without 尿素 is the filtered answer
        assertTrue(AppRunner.texts(list).toString(), AppRunner.idleUntil(() -> AppRunner.requestsAnswered() && !AppRunner.texts(list).contains("尿素")));
        AppRunner.shows(list, "农机", "甜菜精量播种机", "¥26800.0", "甜菜联合收获机", "详细价格请咨询商家");
        assertFalse(AppRunner.texts(list).contains("尿素"));

        // the shop's 农资 tab: type chips, the first chosen; a chip narrows the grid to its class
        Fragment shop = shopTabs(main);
        // (and every first answer in: a late one would put the first chip's goods back)
        assertTrue(AppRunner.texts(shop.getView()).toString(), AppRunner.idleUntil(() -> AppRunner.requestsAnswered() && AppRunner.texts(shop.getView()).containsAll(
                java.util.Arrays.asList("推荐商家", "农资", "农机", "种子", "化肥", "农药", "甜菜包衣种子KWS2314"))));
        // Tapping the 农药 chip replaces the grid with that class's goods.
        AppRunner.tap(shop.getView(), "农药");
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(shop.getView()).contains("褐斑病杀菌剂")));
        assertFalse(AppRunner.texts(shop.getView()).contains("甜菜包衣种子KWS2314"));
    }

    @Test
    public void goodsDetailShowsTheGoodsAndBuyOpensTheOrderForm() {
        Activity main = AppRunner.login("13800000000", "123456");
        // Opens the detail of the goods with id 13 from the seed.
        GO.goGoodsDetail(main, "13");
        Activity detail = AppRunner.next(main);
        assertTrue(detail instanceof GoodsDetailActivity);
        AppRunner.shows(detail, "甜菜精量播种机", "¥26800.0");
        assertTrue(AppRunner.texts(detail).toString(), AppRunner.texts(detail).toString().contains("品牌：天山牌"));
        // Buy opens the order form, which shows the seller, the goods and a spec value.
        AppRunner.click(detail.findViewById(R.id.detail_buy));
        Activity form = AppRunner.next(detail);
        assertTrue(form instanceof OrderSubmitActivity);
        AppRunner.shows(form, "天山农机销售中心", "甜菜精量播种机", "6行");
    }

    @Test
    public void sellerFromTheShopTabOpensItsGoodsByClassAndItsDetail() {
        Activity main = AppRunner.login("13800000000", "123456");
        Fragment shop = shopTabs(main);
        assertTrue(AppRunner.texts(shop.getView()).toString(), AppRunner.idleUntil(() -> AppRunner.texts(shop.getView()).contains("天山农机销售中心")));
        // Clicks the list row that contains the seller's name.
        AppRunner.click(AppRunner.row(shop.getView(), "天山农机销售中心"));
        Activity shopOf = AppRunner.next(main);
        assertTrue(shopOf instanceof SellerActivity);
        AppRunner.shows(shopOf, "天山农机销售中心", "全部", "播种机", "收获机", "甜菜联合收获机");
        // A class chip narrows the seller's goods to that class.
        AppRunner.tap(shopOf.getWindow().getDecorView(), "播种机");
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(shopOf).contains("气吸式播种机")));
        AppRunner.click(shopOf.findViewById(R.id.seller_detail));
        Activity detail = AppRunner.next(shopOf);
        assertTrue(detail instanceof SellerDetailActivity);
        AppRunner.shows(detail, "天山农机销售中心", "昌吉州");
    }

    @Test
    public void orderForPickUpAtAChosenStoreWithCountDateAndRemarkIsPlacedAndConfirmed() {
        Activity main = AppRunner.login("13800000000", "123456");
        // Opens the order form for the goods with id 2, priced 620.
        GO.goOrderSubmit(main, "2");
        Activity form = AppRunner.next(main);
        AppRunner.shows(form, "甜菜丸粒化种子HI0936", "¥620.0");
        // Two taps raise the count from 1 to 3, so the total is 3 × 620 = 1860.
        AppRunner.click(form.findViewById(R.id.count_add));
        AppRunner.click(form.findViewById(R.id.count_add));
        assertTrue(AppRunner.texts(form).contains("¥1860.0"));
        // Choosing self pick-up switches the address line to a store address.
        AppRunner.click(form.findViewById(R.id.send_type_self));
        assertTrue(AppRunner.texts(form).contains("门店地址"));
        AppRunner.click(form.findViewById(R.id.address_lay));
        Activity stores = AppRunner.next(form);
        assertTrue(stores instanceof SellerStoreActivity);
        AppRunner.shows(stores, "二六工镇门店    13999001002");
        // The store row shows the name and phone separated by four spaces, and the text must match
        // exactly.
        AppRunner.click(AppRunner.row(stores.getWindow().getDecorView(), "二六工镇门店    13999001002"));
        // Delivers the store picker's result so the form fills in the store's street address.
        answer(form, stores);
        assertTrue(AppRunner.texts(form).contains("昌吉市二六工镇中心街5号"));
        ((EditText) form.findViewById(R.id.order_desc)).setText("上午来取");
        AppRunner.click(form.findViewById(R.id.detail_buy));
        Activity confirm = AppRunner.next(form);
        assertTrue(confirm instanceof OrderConfirmActivity);
        List<String> shown = AppRunner.texts(confirm);
        assertTrue(shown.toString(), shown.contains("自提") && shown.toString().contains("二六工镇门店"));
        // The placed order's number contains DD, as the seed's order numbers do.
        assertTrue(shown.toString(), shown.toString().contains("DD"));
    }

    @Test
    public void orderRefusesPickUpOnGoodsWithoutStoresAndDeliveryWithoutAddress() {
        Activity main = AppRunner.login("13800000001", "123456"); // a user with no delivery address
        GO.goOrderSubmit(main, "6"); // 尿素: no pick-up
        Activity form = AppRunner.next(main);
        AppRunner.shows(form, "尿素", "请选择");
        // For goods without stores, the pick-up choice is refused with a toast and delivery stays
        // selected.
        AppRunner.click(form.findViewById(R.id.send_type_self));
        assertEquals("此商品不支持自提", AppRunner.toast());
        assertTrue(AppRunner.texts(form).contains("配送地址"));
        // With delivery chosen and no address set, submit is refused and the form stays open.
        AppRunner.click(form.findViewById(R.id.detail_buy));
        assertEquals("请选择配送地址", AppRunner.toast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void addressAddedWithPickedRegionThenMadeDefaultThenDeleted() {
        Activity main = AppRunner.login("13800000000", "123456");
        GO.goUserAddress(main, false);
        Activity list = AppRunner.next(main);
        AppRunner.shows(list, "北京南路100号3单元", "默认地址");
        // The title's right button opens an empty address form.
        AppRunner.click(list.findViewById(R.id.onecode_title_right));
        Activity form = AppRunner.next(list);
        assertTrue(form instanceof UserAddressSaveActivity);
        ((EditTxtView) form.findViewById(R.id.edit_linewidth)).setContent("赵新");
        ((EditTxtView) form.findViewById(R.id.edit_mobile)).setContent("1390000");
        // A seven-digit number is refused with the same toast as a missing one.
        AppRunner.click(form.findViewById(R.id.comm_submit));
        assertEquals("请填写手机号", AppRunner.toast()); // a bad mobile number is refused
        ((EditTxtView) form.findViewById(R.id.edit_mobile)).setContent("13900001111");
        AppRunner.click(form.findViewById(R.id.edit_city));
        Activity regions = AppRunner.next(form);
        assertTrue(regions instanceof RegionListActivity);
        // Each tap refills the same list with the next region level, so the list is looked up
        // again on every pass.
        for (String level : new String[]{"新疆维吾尔自治区", "昌吉回族自治州", "玛纳斯县"}) {
            ListView l = (ListView) regions.findViewById(R.id.region_list);
            AppRunner.texts(regions);
            int at = -1;
            // Finds the entry's position by equality; if nothing matches, at stays -1 and the
            // click cannot pick a region.
            for (int i = 0; i < l.getCount(); i++) if (level.equals(l.getItemAtPosition(i))) at = i;
            l.performItemClick(l.getChildAt(at), at, at);
        }
        // The picker finishes after the third level, and its result is handed back to the address
        // form.
        answer(form, regions);
        // The form shows the last two levels joined by a space.
        assertTrue(AppRunner.texts(form).contains("昌吉回族自治州 玛纳斯县"));
        ((EditText) form.findViewById(R.id.edit_desc)).setText("凤凰路12号院");
        AppRunner.click(form.findViewById(R.id.comm_submit));
        assertTrue(AppRunner.idleUntil(form::isFinishing));
        // The new row shows the name and mobile separated by four spaces, along with the street
        // detail.
        AppRunner.shows(list, "赵新    13900001111", "凤凰路12号院");

        // Clicking item_action makes this address the default, and its label then reads 默认地址.
        AppRunner.click(AppRunner.row(list.getWindow().getDecorView(), "凤凰路12号院").findViewById(R.id.item_action));
        assertTrue(AppRunner.idleUntil(() -> "默认地址".equals(((android.widget.TextView)
                AppRunner.row(list.getWindow().getDecorView(), "凤凰路12号院").findViewById(R.id.item_action)).getText().toString())));

        // item_null asks for deletion; nothing is removed until 确定 is tapped in the dialog.
        AppRunner.click(AppRunner.row(list.getWindow().getDecorView(), "凤凰路12号院").findViewById(R.id.item_null));
        AppRunner.tapInDialog("确定");
        assertTrue(AppRunner.idleUntil(() -> !AppRunner.texts(list).contains("凤凰路12号院")));
        // After the deletion, the seed address is still listed as the default.
        AppRunner.shows(list, "北京南路100号3单元", "默认地址");
    }

    @Test
    public void myOrdersPayOfflineMovesTheOrderOnAndCancelAsksFirst() {
        Activity main = AppRunner.login("13800000000", "123456");
        // Tab index 2 opens the 待支付 list, as the trailing comment notes.
        GO.goOrderList(main, 2); // 待支付
        Activity orders = AppRunner.next(main);
        AppRunner.shows(orders, "待支付", "¥1360.0");
        AppRunner.click(AppRunner.row(orders.getWindow().getDecorView(), "¥1360.0"));
        Activity detail = AppRunner.next(orders);
        assertTrue(detail instanceof OrderDetailActivity);
        AppRunner.shows(detail, "DD202604020002", "待支付", "支付");
        // Action 1 is pay, which asks for confirmation before marking the order paid offline.
        AppRunner.click(detail.findViewById(R.id.detail_bottom_action1));
        AppRunner.tapInDialog("确认支付");
        AppRunner.shows(detail, "待发货");
        // The order list screen underneath refreshes its shown page, so the paid order leaves 待支付.
        assertTrue(AppRunner.idleUntil(() -> !AppRunner.texts(shownPage(orders)).contains("¥1360.0"))); // 待支付 list refreshed

        // Opens the detail of the order with id 1 directly.
        GO.goOrderDetail(main, "1"); // 待确认
        Activity first = AppRunner.next(main);
        AppRunner.shows(first, "DD202604010001", "取消订单");
        // Action 2 is cancel; it shows a dialog first, so the status is unchanged until 确定 is
        // tapped.
        AppRunner.click(first.findViewById(R.id.detail_bottom_action2));
        assertTrue(AppRunner.texts(first).contains("待确认")); // nothing sent before the confirmation
        AppRunner.tapInDialog("确定");
        AppRunner.shows(first, "已取消");
    }
}
