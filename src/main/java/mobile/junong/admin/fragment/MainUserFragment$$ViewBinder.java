/*
 * Binds the user-profile fragment's layout views into its fields and routes taps to its handler
 * methods, then clears those fields on unbind. bind looks up each id in the source view tree.
 * Where the fragment has a field, the view is cast and stored there; where it has a handler, a
 * click listener is attached. Some ids get both, some only a listener. unbind must follow bind and
 * releases the stored views, so the fragment no longer holds them once its view is gone.
 */
package mobile.junong.admin.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class MainUserFragment$$ViewBinder<T extends mobile.junong.admin.fragment.MainUserFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is missing from source, naming the quoted field or
   * method in the message, so a layout lacking any of these ids fails at bind time instead of
   * leaving a null field. The single local view is reused: it is found, cast into its field and
   * given its listener before the next lookup overwrites it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    // castView checks the found view against the field's declared type and reports the same
    // description if it does not match.
    target.refreshViewLayout = finder.castView(view, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    view = finder.findRequiredView(source, R.id.user_head, "field 'userHead'");
    target.userHead = finder.castView(view, R.id.user_head, "field 'userHead'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_nonghu_now, "field 'userNonghuNow'");
    target.userNonghuNow = finder.castView(view, R.id.user_nonghu_now, "field 'userNonghuNow'");
    // This id is both stored and clickable, which is why its description names a field and a
    // method.
    view = finder.findRequiredView(source, R.id.user_common, "field 'user_common' and method 'user_common'");
    target.user_common = finder.castView(view, R.id.user_common, "field 'user_common'");
    // DebouncingOnClickListener swallows rapid repeat taps, so a quick double tap calls the
    // handler once. The listener captures target, not view, so reassigning view afterwards does
    // not change what it calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user_common();
      }
    });
    view = finder.findRequiredView(source, R.id.user_nonghu_all, "field 'userNonghuAll'");
    target.userNonghuAll = finder.castView(view, R.id.user_nonghu_all, "field 'userNonghuAll'");
    view = finder.findRequiredView(source, R.id.user_hetong_now, "field 'userHetongNow'");
    target.userHetongNow = finder.castView(view, R.id.user_hetong_now, "field 'userHetongNow'");
    view = finder.findRequiredView(source, R.id.user_hetong_all, "field 'userHetongAll'");
    target.userHetongAll = finder.castView(view, R.id.user_hetong_all, "field 'userHetongAll'");
    view = finder.findRequiredView(source, R.id.user_tiaotian_now, "field 'userTiaotianNow'");
    target.userTiaotianNow = finder.castView(view, R.id.user_tiaotian_now, "field 'userTiaotianNow'");
    view = finder.findRequiredView(source, R.id.user_tiaotian_all, "field 'userTiaotianAll'");
    target.userTiaotianAll = finder.castView(view, R.id.user_tiaotian_all, "field 'userTiaotianAll'");
    view = finder.findRequiredView(source, R.id.tv_perpare_pay, "field 'tv_perpare_pay' and method 'toPerParePayActivity'");
    target.tv_perpare_pay = finder.castView(view, R.id.tv_perpare_pay, "field 'tv_perpare_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPerParePayActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.user_msg, "field 'user_msg' and method 'user_msg'");
    target.user_msg = finder.castView(view, R.id.user_msg, "field 'user_msg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user_msg();
      }
    });
    view = finder.findRequiredView(source, R.id.user_notice, "field 'user_notice' and method 'user_notice'");
    target.user_notice = finder.castView(view, R.id.user_notice, "field 'user_notice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user_notice();
      }
    });
    // From here on the ids are click sources only: no field is assigned, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.user_nonghu, "method 'user_nonghu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user_nonghu();
      }
    });
    view = finder.findRequiredView(source, R.id.user_hetong, "method 'user_hetong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user_hetong();
      }
    });
    view = finder.findRequiredView(source, R.id.user_tiaotian, "method 'user_tiaotian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user_tiaotian();
      }
    });
    view = finder.findRequiredView(source, R.id.gis_manager, "method 'to_gis_manage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_gis_manage();
      }
    });
    view = finder.findRequiredView(source, R.id.user_agriculture, "method 'user_agriculture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user_agriculture();
      }
    });
    view = finder.findRequiredView(source, R.id.user_specialist, "method 'user_specialist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user_specialist();
      }
    });
    view = finder.findRequiredView(source, R.id.user_techtrain, "method 'user_techtrain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user_techtrain();
      }
    });
    view = finder.findRequiredView(source, R.id.setting, "method 'setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
  }

  /**
   * Nulls exactly the thirteen fields bind assigned; the click listeners set in bind are not
   * removed here.
   */
  @Override
  public void unbind(T target) {
    target.refreshViewLayout = null;
    target.userHead = null;
    target.userName = null;
    target.userNonghuNow = null;
    target.user_common = null;
    target.userNonghuAll = null;
    target.userHetongNow = null;
    target.userHetongAll = null;
    target.userTiaotianNow = null;
    target.userTiaotianAll = null;
    target.tv_perpare_pay = null;
    target.user_msg = null;
    target.user_notice = null;
  }
}
