/*
 * Connects the views of a RecoveryOperationFragment's inflated layout to the fragment's fields and
 * click handlers. bind looks up each view by resource id in source through the finder, casts it
 * into the matching target field, and for clickable views installs a debouncing listener that
 * forwards to the fragment's OnClick or tvOnclick. unbind nulls the same fields again, so bind and
 * unbind must be changed together whenever a bound view is added, renamed or removed.
 */
package mobile.junong.admin.fragment.agriculture;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

/**
 * The type bound lets this binder serve the fragment or any subclass of it, since it only touches
 * fields and methods that a subclass inherits.
 */
public class RecoveryOperationFragment$$ViewBinder<T extends mobile.junong.admin.fragment.agriculture.RecoveryOperationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, using the given description in its message, when the layout has no
   * view with that id, so binding stops at the first missing view and no field after it is
   * assigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused, so each castView must run before the next lookup
    // overwrites it, and each setOnClickListener applies to the view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.lly_type, "field 'lly_type'");
    target.lly_type = finder.castView(view, R.id.lly_type, "field 'lly_type'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tv_department' and method 'OnClick'");
    target.tv_department = finder.castView(view, R.id.tv_department, "field 'tv_department'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run the reset it posts after the first, so a fast double tap reaches OnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed on because OnClick switches on its id; tv_department,
          // tv_factory, iv_add_operation, rl_broken_machine and the two lin_ containers all share
          // that one handler.
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_factory, "field 'tv_factory' and method 'OnClick'");
    target.tv_factory = finder.castView(view, R.id.tv_factory, "field 'tv_factory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_machine_count, "field 'tv_machine_count'");
    target.tv_machine_count = finder.castView(view, R.id.tv_machine_count, "field 'tv_machine_count'");
    view = finder.findRequiredView(source, R.id.tv_total_recovery, "field 'tv_total_recovery'");
    target.tv_total_recovery = finder.castView(view, R.id.tv_total_recovery, "field 'tv_total_recovery'");
    view = finder.findRequiredView(source, R.id.tv_today_recovery, "field 'tv_today_recovery'");
    target.tv_today_recovery = finder.castView(view, R.id.tv_today_recovery, "field 'tv_today_recovery'");
    view = finder.findRequiredView(source, R.id.tv_broken_count, "field 'tv_broken_count'");
    target.tv_broken_count = finder.castView(view, R.id.tv_broken_count, "field 'tv_broken_count'");
    view = finder.findRequiredView(source, R.id.tv_plan_recovery, "field 'tv_plan_recovery'");
    target.tv_plan_recovery = finder.castView(view, R.id.tv_plan_recovery, "field 'tv_plan_recovery'");
    view = finder.findRequiredView(source, R.id.tv_percentage, "field 'tv_percentage'");
    target.tv_percentage = finder.castView(view, R.id.tv_percentage, "field 'tv_percentage'");
    // The layout id images is bound to the field named image, so renaming either side means
    // changing this lookup, the cast and the unbind line together.
    view = finder.findRequiredView(source, R.id.images, "field 'image'");
    target.image = finder.castView(view, R.id.images, "field 'image'");
    view = finder.findRequiredView(source, R.id.ItemTypeList_1, "field 'ItemTypeList_1'");
    target.ItemTypeList_1 = finder.castView(view, R.id.ItemTypeList_1, "field 'ItemTypeList_1'");
    view = finder.findRequiredView(source, R.id.ItemTypeList_2, "field 'ItemTypeList_2'");
    target.ItemTypeList_2 = finder.castView(view, R.id.ItemTypeList_2, "field 'ItemTypeList_2'");
    view = finder.findRequiredView(source, R.id.ItemTypeList_3, "field 'ItemTypeList_3'");
    target.ItemTypeList_3 = finder.castView(view, R.id.ItemTypeList_3, "field 'ItemTypeList_3'");
    view = finder.findRequiredView(source, R.id.ItemTypeList_4, "field 'ItemTypeList_4'");
    target.ItemTypeList_4 = finder.castView(view, R.id.ItemTypeList_4, "field 'ItemTypeList_4'");
    view = finder.findRequiredView(source, R.id.iv_add_operation, "field 'iv_add_operation' and method 'OnClick'");
    target.iv_add_operation = finder.castView(view, R.id.iv_add_operation, "field 'iv_add_operation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.refreshview_layout, "field 'refresh_view_layout'");
    target.refresh_view_layout = finder.castView(view, R.id.refreshview_layout, "field 'refresh_view_layout'");
    view = finder.findRequiredView(source, R.id.rl_broken_machine, "field 'rl_broken_machine' and method 'OnClick'");
    target.rl_broken_machine = finder.castView(view, R.id.rl_broken_machine, "field 'rl_broken_machine'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_time, "field 'lin_time'");
    target.lin_time = finder.castView(view, R.id.lin_time, "field 'lin_time'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'tvOnclick'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // tvOnclick takes no argument, so the clicked view is dropped here.
          target.tvOnclick();
        }
      });
    // lin_recoverytotal and lin_todayrecovery get only a listener and no field, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.lin_recoverytotal, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_todayrecovery, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the listeners set in bind stay attached to their views and keep a
    // reference to target until those views are released.
    target.lly_type = null;
    target.tv_department = null;
    target.tv_factory = null;
    target.tv_machine_count = null;
    target.tv_total_recovery = null;
    target.tv_today_recovery = null;
    target.tv_broken_count = null;
    target.tv_plan_recovery = null;
    target.tv_percentage = null;
    target.image = null;
    target.ItemTypeList_1 = null;
    target.ItemTypeList_2 = null;
    target.ItemTypeList_3 = null;
    target.ItemTypeList_4 = null;
    target.iv_add_operation = null;
    target.refresh_view_layout = null;
    target.rl_broken_machine = null;
    target.lin_time = null;
    target.tv_time = null;
  }
}
