/*
 * Shows the signed-in admin's profile summary and unread counters, and opens related screens from
 * its entries. Each resume and each pull-to-refresh fetch the profile over HTTP. The fetched or
 * cached login user fills the name and the quarterly and total nonghu, hetong and tiaotian counts.
 * The message label comes from the IM unread count and the notice label from a second request;
 * both refresh together with the profile. Two event-bus tags let other screens either redraw from
 * the stored user or force a refetch.
 */
package mobile.junong.admin.fragment;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.refresh.PullToRefreshView;
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.StringUtils;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.im.ImManager;
import mobile.junong.admin.module.User;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;

import org.simple.eventbus.Subscriber;

/**
 * 主界面个人信息
 */
public class MainUserFragment extends BaseFragment implements PullToRefreshView.OnRefreshListener {
    @Bind(R.id.refresh_view_layout)
    PullToRefreshView refreshViewLayout;
    @Bind(R.id.user_head)
    SimpleDraweeView userHead;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_nonghu_now)
    TextView userNonghuNow;
    @Bind(R.id.user_common)
    TextView user_common;
    @Bind(R.id.user_nonghu_all)
    TextView userNonghuAll;
    @Bind(R.id.user_hetong_now)
    TextView userHetongNow;
    @Bind(R.id.user_hetong_all)
    TextView userHetongAll;
    @Bind(R.id.user_tiaotian_now)
    TextView userTiaotianNow;
    @Bind(R.id.user_tiaotian_all)
    TextView userTiaotianAll;
    @Bind(R.id.tv_perpare_pay)
    TextView tv_perpare_pay;

    @Bind(R.id.user_msg)
    TextView user_msg;
    @Bind(R.id.user_notice)
    TextView user_notice;


    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_main_user;
    }

    @Override
    public void initView() {
        refreshViewLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers onRefresh to the refresh view's message queue, so the request starts
        // after the current resume has finished.
        refreshViewLayout.post(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });
        RefreshIMState();
    }

    /**
     * Sets the message label from the IM unread count, e.g. 3 unread gives "消息中心(3)". It then
     * requests the notice count, which updates its own label when the reply arrives.
     */
    void RefreshIMState() {
        int unread = ImManager.getAllUnreadCount(getActivity());
        String msg = "消息中心(" + unread + ")";
        user_msg.setText(msg);

        getNUm();
    }

    /**
     * Starts the profile request and refreshes the IM and notice labels right away, without
     * waiting for the reply.
     */
    @Override
    public void onRefresh() {
        Http.init().getAgrMessage(this, new HttpCallBack<User>() {
            @Override
            public void onSuccess(User user) {
                super.onSuccess(user);
                // The spinner stops on every success, even when the body is null.
                refreshViewLayout.setRefreshing(false);
                if (user != null) {
                    ImageShow.loadHead(userHead, user.headPortrait);
                    // With a stored login user, the fresh profile is saved in its place, keeping
                    // the stored mobileToken, and its type is saved as the permission type.
                    // showUserInfo is called here only when no login user is stored.
                    User lu = App.getInstance().getLoginUser();
                    if (lu != null) {
                        user.mobileToken = lu.mobileToken;
                        lu.headPortrait = user.headPortrait;
                        App.getInstance().saveUser(user);
                        App.getInstance().savePermissionsType(user.type);
                    } else {
                        showUserInfo(user);
                    }


                }
            }

            // The cache path ignores the cached body and redraws from the stored login user.
            @Override
            public void onCache(User json) {
                super.onCache(json);
                refreshViewLayout.setRefreshing(false);
                showUserInfo(App.getInstance().getLoginUser());
            }
        });
        RefreshIMState();
    }

    void getNUm() {
        Http.init().getreceviveNum(this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject user) {
                super.onSuccess(user);
                // The count is read as a string, so a receviveNum of 5 shows "通告管理(5)".
                String unread = user.getString("receviveNum");
                String msg = "通告管理(" + unread + ")";
                user_notice.setText(msg);

            }

        });
    }

    /**
     * Runs when an event with this tag is posted. The String payload is ignored, and the labels
     * are redrawn from the stored login user.
     */
    @Subscriber(tag = "mobile.junong.admin.user.save")
    public void userUpdate(String url) {
        showUserInfo(App.getInstance().getLoginUser());
    }

    /**
     * Same tag pattern, but this one refetches the profile through onRefresh.
     */
    @Subscriber(tag = "mobile.junong.admin.user.refresh")
    public void userRefresh(String url) {
        onRefresh();
    }

    /**
     * Does nothing for null. The name line shows username alone when it equals mobile, and
     * otherwise both, so "abc" and "123" give "abc 123". Quarterly counts show as bare numbers and
     * totals get a unit, so a farmerNumberAll of 12 shows "12户".
     */
    private void showUserInfo(User u) {
        if (u != null) {
            user = u;
            if (StringUtils.equals(u.username, u.mobile)) {
                userName.setText(u.username);
            } else {
                userName.setText(String.format("%s %s", u.username, u.mobile));
            }
            userNonghuNow.setText(String.valueOf(u.quarterFarmerNumber));
            userNonghuAll.setText(u.farmerNumberAll + "户");
            userHetongNow.setText(String.valueOf(u.quarterContractNumber));
            userHetongAll.setText(u.contractNumberAll + "份");
            userTiaotianNow.setText(String.valueOf(u.quarterStripNumber));
            userTiaotianAll.setText(u.stripNumberAll + "块");
        }
    }

    @OnClick({R.id.user_nonghu})
    void user_nonghu() {
        ActivityUtil.init().goContractListFarmer(getActivity());
    }

    @OnClick({R.id.user_hetong})
    void user_hetong() {
        ActivityUtil.init().goContractListUser(getActivity());
    }

    @OnClick({R.id.user_tiaotian})
    void user_tiaotian() {
        ActivityUtil.init().goPlantMineListActivity(getActivity());
    }

    @OnClick({R.id.user_msg})
    void user_msg() {
        ActivityUtil.init().goMsgList(getActivity());
    }

    @OnClick({R.id.user_notice})
    void user_notice() {
        ActivityUtil.init().goAnnunicateActivity(getActivity());
    }

    @OnClick({R.id.user_common})
    void user_common() {
        ActivityUtil.init().goCommon(getActivity());
    }

    @OnClick(R.id.gis_manager)
    void to_gis_manage() {
        ActivityUtil.init().goGISManageMentActivity(getActivity());
    }

    @OnClick({R.id.user_agriculture})
    void user_agriculture() {
        ActivityUtil.init().goManage(getActivity());
    }

    @OnClick({R.id.user_specialist})
    void user_specialist() {
        ActivityUtil.init().goCourse(getActivity());
    }



    @OnClick({R.id.user_techtrain})
    void user_techtrain() {

        ActivityUtil.init().goExpert(getActivity());
    }

    @OnClick(R.id.tv_perpare_pay)
    void toPerParePayActivity() {
        ActivityUtil.init().goPerParePayActivity(getActivity());
    }

    @OnClick(R.id.setting)
    public void setting() {
        ActivityUtil.init().goSetupActivity(getActivity());
    }

    /**
     * Refresh status changes are ignored.
     */
    @Override
    public void onRefreshStauts(int stauts) {
    }

}
