/*
 * Hosts the app's main screen, where five bottom menu tabs drive a pager of five fragments
 * labelled 首页, 档案, 报告, 农机 and 我的. initView builds the pager, requests a set of runtime permissions
 * whose callbacks only log, and starts a Bugly upgrade check. Menu taps go through
 * showMenuContent, which restyles all tabs and selects the page. onBackPressed needs two presses
 * within two seconds to exit.
 */
package mobile.junong.admin.activity;

import android.Manifest;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.base.MyFragmentPagerAdapter;
import alnolin.lib.onecode.utils.Clog;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.CircleTextView;
import alnolin.lib.onecode.view.SimlpViewPager;

import com.tencent.bugly.beta.Beta;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

import mobile.junong.admin.R;
import mobile.junong.admin.fragment.MainHomeFragment;
import mobile.junong.admin.fragment.MainNewUserFragment;
import mobile.junong.admin.fragment.MainPlantFragment;
import mobile.junong.admin.fragment.MainReportFragment;
import mobile.junong.admin.fragment.agriculture.AgricultureFragment;
import mobile.junong.admin.utils.ActivityUtil;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    @Bind(R.id.main_menu_one)
    TextView mainMenuOne;
    @Bind(R.id.main_menu_one_unread)
    CircleTextView mainMenuOneUnread;
    @Bind(R.id.main_menu_two)
    TextView mainMenuTwo;
    @Bind(R.id.main_menu_two_unread)
    CircleTextView mainMenuTwoUnread;
    @Bind(R.id.main_menu_three)
    TextView mainMenuThree;
    @Bind(R.id.main_menu_three_unread)
    CircleTextView mainMenuThreeUnread;
    @Bind(R.id.main_menu_four)
    TextView mainMenuFour;
    @Bind(R.id.main_menu_four_unread)
    CircleTextView mainMenuFourUnread;
    @Bind(R.id.main_menu_five)
    TextView mainMenuFive;
    @Bind(R.id.main_menu_five_unread)
    CircleTextView mainMenuFiveUnread;
    @Bind(R.id.main_content)
    SimlpViewPager mainContent;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    private long onbackTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_main;
    }

    @Override
    public void initView() {

        mainContent.setNoScroll(true);

        // Fragments are added in menu order, so positions 0 to 4 line up with the switch in
        // showMenuContent.
        MyFragmentPagerAdapter page_adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        page_adapter.add("首页", new MainHomeFragment());
        page_adapter.add("档案", new MainPlantFragment());
        page_adapter.add("报告", new MainReportFragment());
        page_adapter.add("农机", new AgricultureFragment());
        page_adapter.add("我的", new MainNewUserFragment());
        // A limit of 5 covers the farthest page, which is 4 steps away, so all five fragments stay
        // loaded instead of being torn down on tab switches.
        mainContent.setOffscreenPageLimit(5);
        mainContent.setAdapter(page_adapter);

        // Nothing waits on the result: each callback just logs, so the screen behaves the same
        // whether permissions are granted or denied.
        PermissionUtil.getInstance().request(this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.VIBRATE,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.INTERNET,
                Manifest.permission.RECORD_AUDIO}, new PermissionResultCallBack() {
            @Override
            public void onPermissionGranted() {
                Clog.i("onPermissionGranted_All");
            }

            @Override
            public void onPermissionGranted(String... got) {
                Clog.i("onPermissionGranted_New");
            }

            @Override
            public void onPermissionDenied(String... denied) {
                Clog.i("onPermissionDenied");
            }

            @Override
            public void onRationalShow(String... shows) {
                Clog.i("onRationalShow");
            }
        });
        checkUpdate();
    }

    /**
     * All five menu tabs share this handler.
     */
    @OnClick({R.id.main_menu_one, R.id.main_menu_two, R.id.main_menu_three, R.id.main_menu_four, R.id.main_menu_five})
    void menuClick(View view) {
        showMenuContent(view.getId());
    }

    /**
     * Every tab is restyled on each call: the one whose id matches gets main_show_color and its
     * selected icon, and the rest get #666666 and the default icon. An id outside the five menu
     * ids leaves all tabs unselected and the page unchanged.
     */
    public void showMenuContent(int id) {
        int dColor = Color.parseColor("#666666");
        int sColor = ContextCompat.getColor(this, R.color.main_show_color);

        mainMenuOne.setTextColor(id == R.id.main_menu_one ? sColor : dColor);
        // Only the top drawable is set; 0 on the other sides means no drawable there.
        mainMenuOne.setCompoundDrawablesWithIntrinsicBounds(0, id == R.id.main_menu_one ? R.drawable.app_main_one_s : R.drawable.app_main_one_d, 0, 0);

        mainMenuTwo.setTextColor(id == R.id.main_menu_two ? sColor : dColor);
        mainMenuTwo.setCompoundDrawablesWithIntrinsicBounds(0, id == R.id.main_menu_two ? R.drawable.app_main_two_s : R.drawable.app_main_two_d, 0, 0);

        mainMenuThree.setTextColor(id == R.id.main_menu_three ? sColor : dColor);
        mainMenuThree.setCompoundDrawablesWithIntrinsicBounds(0, id == R.id.main_menu_three ? R.drawable.app_main_baogao_s : R.drawable.app_main_baogao_d, 0, 0);

        mainMenuFour.setTextColor(id == R.id.main_menu_four ? sColor : dColor);
        mainMenuFour.setCompoundDrawablesWithIntrinsicBounds(0, id == R.id.main_menu_four ? R.drawable.nong_ji_dianji : R.drawable.nong_ji, 0, 0);

        mainMenuFive.setTextColor(id == R.id.main_menu_five ? sColor : dColor);
        mainMenuFive.setCompoundDrawablesWithIntrinsicBounds(0, id == R.id.main_menu_five ? R.drawable.app_main_five_s : R.drawable.app_main_five_d, 0, 0);

        // The false argument switches page without a scroll animation.
        switch (id) {
            case R.id.main_menu_one:
                mainContent.setCurrentItem(0, false);
                break;
            case R.id.main_menu_two:
                mainContent.setCurrentItem(1, false);
                break;
            case R.id.main_menu_three:
                mainContent.setCurrentItem(2, false);
                break;
            case R.id.main_menu_four:
                mainContent.setCurrentItem(3, false);
                break;
            case R.id.main_menu_five:
                mainContent.setCurrentItem(4, false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10,000 ms records the time and shows the toast; a press at 11,500 ms
        // is 1,500 ms later, which is not over 2,000, so the app exits. A press at 12,500 ms would
        // instead show the toast again and reset the time.
        if (System.currentTimeMillis() - onbackTime > 2000) {
            onbackTime = System.currentTimeMillis();
            UiUtil.init().toast(this, "再按一次退出" + getString(R.string.app_name));
        } else {
            ActivityUtil.init().exitApp();
        }
    }

    private void checkUpdate() {
        // Runs once from initView each time the activity is set up.
        Beta.checkUpgrade(false, false);
    }

}
