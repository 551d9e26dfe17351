package mobile.junong.admin.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class MainNewUserFragment$$ViewBinder<T extends MainNewUserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onUserHeadClicked'");
    target.userHead = finder.castView(view, R.id.user_head, "field 'userHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserHeadClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.setting, "field 'setting' and method 'onSettingClicked'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_info, "field 'userInfo'");
    target.userInfo = finder.castView(view, R.id.user_info, "field 'userInfo'");
    view = finder.findRequiredView(source, R.id.user_question, "field 'userQuestion' and method 'onUserQuestionClicked'");
    target.userQuestion = finder.castView(view, R.id.user_question, "field 'userQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserQuestionClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.user_gis, "field 'userGis' and method 'onUserGisClicked'");
    target.userGis = finder.castView(view, R.id.user_gis, "field 'userGis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserGisClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onTvMessageClicked'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMessageClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.user_manage_system, "field 'userManageSystem' and method 'onUserManageSystemClicked'");
    target.userManageSystem = finder.castView(view, R.id.user_manage_system, "field 'userManageSystem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserManageSystemClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_technical_training, "field 'tvTechnicalTraining' and method 'onTvTechnicalTrainingClicked'");
    target.tvTechnicalTraining = finder.castView(view, R.id.tv_technical_training, "field 'tvTechnicalTraining'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTechnicalTrainingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.user_video_course, "field 'userVideoCourse' and method 'onUserVideoCourseClicked'");
    target.userVideoCourse = finder.castView(view, R.id.user_video_course, "field 'userVideoCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserVideoCourseClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.user_advance_charge, "field 'userAdvanceCharge' and method 'onUserAdvanceChargeClicked'");
    target.userAdvanceCharge = finder.castView(view, R.id.user_advance_charge, "field 'userAdvanceCharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAdvanceChargeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.user_credit, "field 'userCredit' and method 'onUserCreditClicked'");
    target.userCredit = finder.castView(view, R.id.user_credit, "field 'userCredit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserCreditClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.user_insurance, "field 'userInsurance' and method 'onUserInsuranceClicked'");
    target.userInsurance = finder.castView(view, R.id.user_insurance, "field 'userInsurance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserInsuranceClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.user_seed, "field 'userSeed' and method 'onUserSeedClicked'");
    target.userSeed = finder.castView(view, R.id.user_seed, "field 'userSeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserSeedClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.user_agricultural, "field 'userAgricultural' and method 'onUserAgriculturalClicked'");
    target.userAgricultural = finder.castView(view, R.id.user_agricultural, "field 'userAgricultural'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAgriculturalClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.user_agricultural_technology, "field 'userAgriculturalTechnology' and method 'onUserAgriculturalTechnologyClicked'");
    target.userAgriculturalTechnology = finder.castView(view, R.id.user_agricultural_technology, "field 'userAgriculturalTechnology'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAgriculturalTechnologyClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    target.refreshViewLayout = finder.castView(view, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    view = finder.findRequiredView(source, R.id.user_message, "field 'userMessage' and method 'onUserMessageClicked'");
    target.userMessage = finder.castView(view, R.id.user_message, "field 'userMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserMessageClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.user_tg, "field 'userTg' and method 'onUserTgClicked'");
    target.userTg = finder.castView(view, R.id.user_tg, "field 'userTg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserTgClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.userHead = null;
    target.setting = null;
    target.userName = null;
    target.userInfo = null;
    target.userQuestion = null;
    target.userGis = null;
    target.tvMessage = null;
    target.userManageSystem = null;
    target.tvTechnicalTraining = null;
    target.userVideoCourse = null;
    target.userAdvanceCharge = null;
    target.userCredit = null;
    target.userInsurance = null;
    target.userSeed = null;
    target.userAgricultural = null;
    target.userAgriculturalTechnology = null;
    target.refreshView = null;
    target.refreshViewLayout = null;
    target.userMessage = null;
    target.userTg = null;
  }
}
