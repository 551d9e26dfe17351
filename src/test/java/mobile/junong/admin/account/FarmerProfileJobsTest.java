package mobile.junong.admin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import alnolin.lib.onecode.base.RefreshBaseFragment;
import mobile.junong.admin.App;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.CommUploadImageActivity;
import mobile.junong.admin.activity.MainActivity;
import mobile.junong.admin.activity.UserDetailInfoActivity;
import mobile.junong.admin.fragment.UserJointguaranteeFragment;
import mobile.junong.admin.fragment.UserLandFragment;
import mobile.junong.admin.fragment.UserPropertyFragment;
import mobile.junong.admin.utils.ActivityUtil;

/** A farmer's profile (seed farmer 1001) and the images uploaded to it. */
@RunWith(RobolectricTestRunner.class)
public class FarmerProfileJobsTest {

    /**
     * Switches the detail screen's pager to a tab index without animation and returns that tab's
     * fragment of the given type, failing the test when none is found; the idleUntil call with a
     * condition that already holds sits between the switch and the lookup.
     */
    private static <F extends Fragment> F page(Activity detail, int index, Class<F> type) {
        ViewPager pager = detail.findViewById(R.id.pager_content);
        pager.setCurrentItem(index, false);
        AppRunner.idleUntil(() -> true);
        F page = AppRunner.fragment(detail, type);
        if (page == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return page;
    }

    /**
     * Counts the items a list tab has loaded, read from the fragment's list field rather than from
     * its views.
     */
    private static int rows(RefreshBaseFragment<?> f) {
        return f.list.size();
    }

    @Test
    public void fiveTabsShowTheFarmerAndAnUploadShowsOnItsTab() {
        String mobile = Accounts.newUser("secret1");
        MainActivity main = AppRunner.login(mobile, "secret1");
        // Opens seed farmer 1001's profile directly through ActivityUtil instead of tapping a list
        // row.
        ActivityUtil.init().goUserDetailInfo(main, 0, "1001");
        Activity detail = AppRunner.next(UserDetailInfoActivity.class);

        // The ID number appears only once the profile answer is shown, so waiting for it also
        // waits for the first load.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(detail).contains("652301197001011234")));
        assertTrue(AppRunner.texts(detail).contains("赵大山"));
        // the farmer is shown, the logged-in user stays who logged in
        assertEquals(mobile, App.getInstance().getLoginUser().mobile);
        assertEquals(mobile, App.getInstance().getLoginUser().username);

        // the other tabs list what the server holds for the farmer (seed: 2 lands, 4 properties, 2 guarantors)
        String token = Accounts.token(mobile, "secret1");
        // Counts are read from the server at run time because uploads to the shared seed farmer
        // add records during the JVM's life; the >= check only guards the seed minimum of 2, 4 and
        // 2.
        int landCount = Accounts.call("getUserLand", "mobileToken", token, "farmerId", "1001").getJSONArray("data").size();
        int propertyCount = properties(token);
        int guarantorCount = Accounts.call("getUserJoinGuarantee", "mobileToken", token, "farmerId", "1001")
                .getJSONArray("data").size();
        assertTrue(landCount >= 2 && propertyCount >= 4 && guarantorCount >= 2);
        // Tabs 2, 3 and 4 hold lands, properties and guarantors; these fragment references are
        // checked again after the uploads, so the same instances must reload.
        UserLandFragment lands = page(detail, 2, UserLandFragment.class);
        assertTrue(AppRunner.idleUntil(() -> rows(lands) == landCount));
        UserPropertyFragment properties = page(detail, 3, UserPropertyFragment.class);
        assertTrue(AppRunner.idleUntil(() -> rows(properties) == propertyCount));
        UserJointguaranteeFragment guarantors = page(detail, 4, UserJointguaranteeFragment.class);
        assertTrue(AppRunner.idleUntil(() -> rows(guarantors) == guarantorCount));

        // title action → the upload screen, creating; nothing picked is refused
        AppRunner.click(detail.findViewById(R.id.onecode_title_right));
        Activity upload = AppRunner.next(CommUploadImageActivity.class);
        // Accounts.tap clears earlier toasts first, so the toast read next is the one this empty
        // submit showed.
        Accounts.tap(upload.findViewById(R.id.comm_submit));
        assertEquals("请添加图片", AppRunner.toast());

        // upload one picture as a new 房产 record: the property tab reloads and shows it
        AppRunner.click(upload.findViewById(R.id.comm_images_type));
        // Setting the type dialog's first NumberPicker to 2 selects 房产, as the label check below
        // confirms.
        AppRunner.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).get(0).setValue(2);
        AppRunner.tapInDialog("确定");
        assertEquals("上传到：房产", ((TextView) upload.findViewById(R.id.comm_images_type)).getText().toString());
        // The upload screen's title action starts the picture picker, which pickImage answers with
        // a fresh 16 by 16 PNG.
        AppRunner.click(upload.findViewById(R.id.onecode_title_right));
        Accounts.pickImage(upload);
        Accounts.tap(upload.findViewById(R.id.comm_submit));
        assertTrue(AppRunner.idleUntil(() -> "上传成功".equals(AppRunner.toast())));
        assertTrue(upload.isFinishing());
        // Checking the server before the tab separates a lost upload from a tab that did not
        // reload: with 4 properties before, both must reach 5.
        assertEquals(propertyCount + 1, properties(token));
        assertTrue(AppRunner.idleUntil(() -> rows(properties) == propertyCount + 1));

        // the default type, 自有土地: a new land, shown on the land tab
        AppRunner.click(detail.findViewById(R.id.onecode_title_right));
        Activity landUpload = AppRunner.next(CommUploadImageActivity.class);
        assertEquals("上传到：自有土地", ((TextView) landUpload.findViewById(R.id.comm_images_type)).getText().toString());
        AppRunner.click(landUpload.findViewById(R.id.onecode_title_right));
        Accounts.pickImage(landUpload);
        Accounts.tap(landUpload.findViewById(R.id.comm_submit));
        assertTrue(AppRunner.idleUntil(() -> "上传成功".equals(AppRunner.toast())));
        assertTrue(AppRunner.idleUntil(() -> rows(lands) == landCount + 1));
    }

    @Test
    public void anIdCardPictureUploadedToTheProfileIsAddedToTheFarmer() {
        String mobile = Accounts.newUser("secret1");
        MainActivity main = AppRunner.login(mobile, "secret1");
        ActivityUtil.init().goUserDetailInfo(main, 0, "1002");
        Activity detail = AppRunner.next(UserDetailInfoActivity.class);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(detail).contains("钱小红")));
        String token = Accounts.token(mobile, "secret1");
        // The starting count is read from the server because earlier uploads in the same JVM may
        // already have added pictures to farmer 1002.
        int before = idCards(token);

        // as UserDetailInfoActivity's picked-photos result opens it: the event names the self tab's ID pictures
        ActivityUtil.init().goCommUploadImage(detail, CommUploadImageActivity.EVENT_USER_SELF, null, null);
        Activity upload = AppRunner.next(CommUploadImageActivity.class);
        // With the target fixed by the event, the type selector must not be visible.
        assertTrue(upload.findViewById(R.id.comm_images_type).getVisibility() != android.view.View.VISIBLE);
        AppRunner.click(upload.findViewById(R.id.onecode_title_right));
        String file = Accounts.pickImage(upload);
        Accounts.tap(upload.findViewById(R.id.comm_submit));
        assertTrue(AppRunner.idleUntil(() -> "上传成功".equals(AppRunner.toast())));
        assertEquals(before + 1, idCards(token));
        // The stored picture name must contain an underscore followed by the picked file's name,
        // e.g. a pick named pick42.png appears as something ending in _pick42.png in idCardImages.
        assertTrue(Accounts.call("getMember", "mobileToken", token, "farmerId", "1002").getJSONObject("data")
                .getJSONArray("idCardImages").toJSONString().contains("_" + file));
    }

    /**
     * Number of ID pictures that getMember lists for farmer 1002.
     */
    private static int idCards(String token) {
        return Accounts.call("getMember", "mobileToken", token, "farmerId", "1002").getJSONObject("data")
                .getJSONArray("idCardImages").size();
    }

    /** How many properties of farmer 1001 the server holds. */
    private static int properties(String token) {
        // Sums the sizes of the four lists in the answer's data object; lists of 2, 1, 1 and 0
        // give 4.
        com.alibaba.fastjson.JSONObject data = Accounts.call("getuserProperty", "mobileToken", token, "farmerId", "1001")
                .getJSONObject("data");
        int n = 0;
        for (String key : new String[]{"houseList", "jdEquipMentList", "njEquipMentList", "livestockList"}) {
            n += data.getJSONArray(key).size();
        }
        return n;
    }
}
