package mobile.junong.admin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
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

public class MainNewUserFragment extends BaseFragment implements PullToRefreshView.OnRefreshListener {

    @Bind(R.id.user_head)
    SimpleDraweeView userHead;
    @Bind(R.id.setting)
    ImageView setting;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_info)
    RelativeLayout userInfo;
    @Bind(R.id.user_question)
    TextView userQuestion;
    @Bind(R.id.user_gis)
    TextView userGis;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.user_manage_system)
    TextView userManageSystem;
    @Bind(R.id.tv_technical_training)
    TextView tvTechnicalTraining;
    @Bind(R.id.user_video_course)
    TextView userVideoCourse;
    @Bind(R.id.user_advance_charge)
    TextView userAdvanceCharge;
    @Bind(R.id.user_credit)
    TextView userCredit;
    @Bind(R.id.user_insurance)
    TextView userInsurance;
    @Bind(R.id.user_seed)
    TextView userSeed;
    @Bind(R.id.user_agricultural)
    TextView userAgricultural;
    @Bind(R.id.user_agricultural_technology)
    TextView userAgriculturalTechnology;

    @Bind(R.id.refresh_view)
    ScrollView refreshView;
    @Bind(R.id.refresh_view_layout)
    PullToRefreshView refreshViewLayout;

    @Bind(R.id.user_message)
    TextView userMessage;
    @Bind(R.id.user_tg)
    TextView userTg;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_main_user_new;
    }

    @Override
    public void initView() {
        this.refreshViewLayout.setOnRefreshListener(this);
        onRefresh();
    }

    @Subscriber(tag = "mobile.junong.admin.user.save")
    public void userUpdate(String s) {
        showUserInfo(App.getInstance().getLoginUser());
    }

    @Subscriber(tag = "mobile.junong.admin.user.refresh")
    public void userRefresh(String s) {
        onRefresh();
    }

    User user;

    private void showUserInfo(User u) {
        if (u != null) {
            user = u;
            if (StringUtils.equals(u.username, u.mobile)) {
                userName.setText(u.username);
            } else {
                userName.setText(String.format("%s %s", u.username, u.mobile));
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshViewLayout.post(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        Http.init().getAgrMessage(this, new HttpCallBack<User>() {
            @Override
            public void onSuccess(User json) {
                super.onSuccess(json);
                refreshViewLayout.setRefreshing(false);
                if (json != null) {
                    ImageShow.loadHead(userHead, json.headPortrait);
                    User lu = App.getInstance().getLoginUser();
                    if (lu != null) {
                        json.mobileToken = lu.mobileToken;
                        lu.headPortrait = json.headPortrait;
                        App.getInstance().saveUser(json);
                        App.getInstance().savePermissionsType(json.type);
                    } else {
                        showUserInfo(json);
                    }
                }
            }

            @Override
            public void onCache(User json) {
                super.onCache(json);
                refreshViewLayout.setRefreshing(false);
                showUserInfo(App.getInstance().getLoginUser());
            }
        });
        RefreshIMState();
    }

    void RefreshIMState() {
        int allUnreadCount = ImManager.getAllUnreadCount(getActivity());
        String string = "消息中心"+"("+allUnreadCount+")";
        userMessage.setText(string);
        getNUm();
    }

    void  getNUm() {
        Http.init().getreceviveNum(this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                if (jsonObject == null) {
                    return;
                }
                String receviveNum = jsonObject.getString("receviveNum");
                String string = "通告管理"+"("+receviveNum+")";
                userTg.setText(string);

            }
        });
    }



    @Override
    public void onRefreshStauts(int stauts) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.user_head)
    public void onUserHeadClicked() {
    }

    @OnClick(R.id.setting)
    public void onSettingClicked() {
        ActivityUtil.init().goSetupActivity(getActivity());
    }


    @OnClick(R.id.user_question)
    public void onUserQuestionClicked() {
        ActivityUtil.init().goCommon(getActivity());
    }

    @OnClick(R.id.user_gis)
    public void onUserGisClicked() {
        ActivityUtil.init().goGISManageMentActivity(getActivity());
    }

    @OnClick(R.id.tv_message)
    public void onTvMessageClicked() {
    }

    @OnClick(R.id.user_manage_system)
    public void onUserManageSystemClicked() {
        ActivityUtil.init().goManage(getActivity());
    }

    @OnClick(R.id.tv_technical_training)
    public void onTvTechnicalTrainingClicked() {
        ActivityUtil.init().goExpert(getActivity());
    }

    @OnClick(R.id.user_video_course)
    public void onUserVideoCourseClicked() {
        ActivityUtil.init().goCourse(getActivity());
    }

    @OnClick(R.id.user_advance_charge)
    public void onUserAdvanceChargeClicked() {
        ActivityUtil.init().goPerParePayActivity(getActivity());
    }

    @OnClick(R.id.user_credit)
    public void onUserCreditClicked() {
    }

    @OnClick(R.id.user_insurance)
    public void onUserInsuranceClicked() {
    }

    @OnClick(R.id.user_seed)
    public void onUserSeedClicked() {
    }

    @OnClick(R.id.user_agricultural)
    public void onUserAgriculturalClicked() {
    }

    @OnClick(R.id.user_agricultural_technology)
    public void onUserAgriculturalTechnologyClicked() {
    }

    @OnClick(R.id.user_message)
    public void onUserMessageClicked() {
        ActivityUtil.init().goMsgList(getActivity());
    }

    @OnClick(R.id.user_tg)
    public void onUserTgClicked() {
        ActivityUtil.init().goAnnunicateActivity(getActivity());
    }
}
