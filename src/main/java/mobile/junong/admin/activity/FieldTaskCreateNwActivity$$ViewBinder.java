/*
 * Binds the field-task creation screen's layout views to the activity's fields and routes their
 * clicks to its handlers. bind looks up each view by id in source, casts it to the field's
 * declared type, and gives four of them a debouncing click listener. unbind clears the same twelve
 * fields that bind sets.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;
import mobile.junong.admin.view.EditTxtView;
import mobile.junong.admin.view.ShowTxtView;

public class FieldTaskCreateNwActivity$$ViewBinder<T extends mobile.junong.admin.activity.FieldTaskCreateNwActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails when the id is absent from source, and the description string names
   * the field in that failure message. The local view is reused for every lookup, so each listener
   * must be attached before view is reassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = (TitleView) finder.castView(view, R.id.title_view, "field 'titleView'");
    view = (View) finder.findRequiredView(source, R.id.comm_submit, "field 'commSubmit' and method 'onViewClicked'");
    target.commSubmit = (FilletBtView) finder.castView(view, R.id.comm_submit, "field 'commSubmit'");
    // The debouncing listener drops rapid repeat clicks, which keeps a double tap on submit from
    // starting two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The submit button calls the no-argument overload, which runs the full form validation
        // and the save.
        target.onViewClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.create_time, "field 'createTime' and method 'onViewClicked'");
    target.createTime = (ShowTxtView) finder.castView(view, R.id.create_time, "field 'createTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The pickers and the send-object button pass the clicked view, so the activity's single
        // handler can switch on its id to pick the action.
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.create_type, "field 'createType' and method 'onViewClicked'");
    target.createType = (ShowTxtView) finder.castView(view, R.id.create_type, "field 'createType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.create_items, "field 'createItems'");
    target.createItems = (LinearLayout) finder.castView(view, R.id.create_items, "field 'createItems'");
    view = (View) finder.findRequiredView(source, R.id.btn_send_obj, "field 'btnSendObj' and method 'onViewClicked'");
    target.btnSendObj = (TextView) finder.castView(view, R.id.btn_send_obj, "field 'btnSendObj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_send_num, "field 'tvSendNum'");
    target.tvSendNum = (TextView) finder.castView(view, R.id.tv_send_num, "field 'tvSendNum'");
    // The id tv_zoon is bound to the field tvArea, so a rename of either one must match the @Bind
    // annotation in the activity.
    view = (View) finder.findRequiredView(source, R.id.tv_zoon, "field 'tvArea'");
    target.tvArea = (TextView) finder.castView(view, R.id.tv_zoon, "field 'tvArea'");
    view = (View) finder.findRequiredView(source, R.id.tv_space, "field 'tvSpace'");
    target.tvSpace = (TextView) finder.castView(view, R.id.tv_space, "field 'tvSpace'");
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = (View) finder.findRequiredView(source, R.id.system_status, "field 'systemStatus'");
    target.systemStatus = (LinearLayout) finder.castView(view, R.id.system_status, "field 'systemStatus'");
    view = (View) finder.findRequiredView(source, R.id.create_name, "field 'createName'");
    target.createName = (EditTxtView) finder.castView(view, R.id.create_name, "field 'createName'");
  }

  /**
   * unbind nulls every bound field so the activity stops holding views after teardown, and any
   * field read after this returns null.
   */
  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.commSubmit = null;
    target.createTime = null;
    target.createType = null;
    target.createItems = null;
    target.btnSendObj = null;
    target.tvSendNum = null;
    target.tvArea = null;
    target.tvSpace = null;
    target.tvType = null;
    target.systemStatus = null;
    target.createName = null;
  }
}
