/*
 * Hosts a three-tab notice screen. initView builds parallel title and fragment lists, hands both
 * to a pager adapter, links the tab strip to the pager and wires the title bar, whose right action
 * opens SendAnnunicateActivity and whose back action closes the screen. The isSender flag in
 * shared preferences decides whether the right action is offered, and login refreshes that flag
 * together with isReviewer and hasData. onDestroy deletes whatever is at the download cache path.
 */
package mobile.junong.admin.activity.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.AppConstants;
import mobile.junong.admin.R;
import mobile.junong.admin.adapter.home.AnnunicatePagerAdapter;
import mobile.junong.admin.fragment.mine.AnnunicatePendingFragment;
import mobile.junong.admin.fragment.mine.AnnunicateReadedFragment;
import mobile.junong.admin.fragment.mine.AnnunicateUnReadFragment;
import mobile.junong.admin.module.User;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.FileUtils;

public class AnnunciateActivity extends BaseActivity {
    private AnnunicatePagerAdapter adapter;

    @Bind(R.id.title_view)
    TitleView title_view;
    @Bind(R.id.tab_layout)
    TabLayout tab_layout;
    @Bind(R.id.view_pager)
    ViewPager view_pager;
    /**
     * Tab titles are index-aligned with fragmentList, so title i labels fragment i (unread, read,
     * notice management) and both lists must be filled in the same order.
     */
    private List<String> titleList = new ArrayList();
    private List<Fragment> fragmentList = new ArrayList<>();

    void initDataBeforeView() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_annunciate;
    }

    @Override
    public void initView() {
        titleList.add("未读");
        titleList.add("已读");
        titleList.add("通告管理");
        initFragment();
        adapter = new AnnunicatePagerAdapter(getSupportFragmentManager());
        adapter.setDataList(titleList, fragmentList);
        // The flag is read once here, so a later change to isSender does not update the title bar
        // of a screen already built, and a missing key counts as not a sender.
        boolean isSender = App.getInstance().getSP().getBoolean("isSender", false);
        if (!isSender) {
            // A second argument of -1 is the value the detail screen also uses for statuses that
            // get no right button.
            title_view.setShow(1, -1);
        }
        // A limit of 3 covers all three pages, so none of the fragments is torn down when swiping
        // between tabs.
        view_pager.setOffscreenPageLimit(3);
        view_pager.setAdapter(adapter);
        tab_layout.setupWithViewPager(view_pager);
        title_view.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int action) {
                // 1返回0无2右图标
                if (action == 2) {
                    Intent intent = new Intent(AnnunciateActivity.this, SendAnnunicateActivity.class);
                    startActivity(intent);
                } else if (action == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileUtils.getInstance().deleteFile(AppConstants.getCachePathDownload());
    }

    void login() {
        String phone = App.getInstance().getSP().getString("sb_2b", "");
        String password = App.getInstance().getSP().getString("2b_sb", "");
        Http.init().login(phone, password, 2, this, new HttpCallBack<User>() {
            @Override
            public void onSuccess(User user) {
                super.onSuccess(user);
                SharedPreferences.Editor editor = App.getInstance().getSP().edit();
                // These stored flags are what initView and AnnunicateDetailActivity read to choose
                // the title button and the reviewer controls, and apply writes them
                // asynchronously.
                editor.putBoolean("isReviewer", user.isReviewer);
                editor.putBoolean("isSender", user.isSender);
                editor.putString("hasData", user.hasData);
                editor.apply();

            }
        });
    }

    private void initFragment() {
        fragmentList.add(new AnnunicateUnReadFragment());
        fragmentList.add(new AnnunicateReadedFragment());
        fragmentList.add(new AnnunicatePendingFragment());
    }
}
