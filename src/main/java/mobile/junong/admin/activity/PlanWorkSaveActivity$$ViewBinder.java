/*
 * Binds the fields and click handlers of PlanWorkSaveActivity to views found in the source, using
 * the ButterKnife Finder. Each view is looked up as required and cast to its field type, and
 * clickable views get debounced listeners that call back into the activity. unbind clears the view
 * fields afterwards.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;
import mobile.junong.admin.view.EditTxtView;
import mobile.junong.admin.view.ShowTxtView;

/**
 * The type bound T lets the listeners call package-private handlers such as select_time directly
 * on the target.
 */
public class PlanWorkSaveActivity$$ViewBinder<T extends PlanWorkSaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout; the quoted text names the
    // field in that error, so a layout missing title_view fails at bind time rather than later
    // with a null field.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = (TitleView) finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.select_time, "field 'selectTime' and method 'select_time'");
    target.selectTime = (ShowTxtView) finder.castView(view, R.id.select_time, "field 'selectTime'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the time picker
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_time();
      }
    });
    view = finder.findRequiredView(source, R.id.select_mode, "field 'selectMode' and method 'select_mode'");
    target.selectMode = (ShowTxtView) finder.castView(view, R.id.select_mode, "field 'selectMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_mode();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_1, "field 'edit1'");
    target.edit1 = (EditTxtView) finder.castView(view, R.id.edit_1, "field 'edit1'");
    view = finder.findRequiredView(source, R.id.edit_2, "field 'edit2'");
    target.edit2 = (EditTxtView) finder.castView(view, R.id.edit_2, "field 'edit2'");
    view = finder.findRequiredView(source, R.id.edit_3, "field 'edit3'");
    target.edit3 = (EditTxtView) finder.castView(view, R.id.edit_3, "field 'edit3'");
    view = finder.findRequiredView(source, R.id.edit_4, "field 'edit4'");
    target.edit4 = (EditTxtView) finder.castView(view, R.id.edit_4, "field 'edit4'");
    // The submit, video-add and image-add views only get listeners, with no field, so they are not
    // assigned or cleared below.
    view = finder.findRequiredView(source, R.id.comm_submit, "method 'comm_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comm_submit();
      }
    });
    view = finder.findRequiredView(source, R.id.detail_videos_add, "method 'detail_videos_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail_videos_add();
      }
    });
    // The clicked view is passed on so OnClick can switch on its id.
    view = finder.findRequiredView(source, R.id.detail_images_add, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the seven view fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.selectTime = null;
    target.selectMode = null;
    target.edit1 = null;
    target.edit2 = null;
    target.edit3 = null;
    target.edit4 = null;
  }
}
