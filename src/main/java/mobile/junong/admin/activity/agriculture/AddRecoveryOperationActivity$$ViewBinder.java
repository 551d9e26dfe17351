/*
 * Binds the activity's views to its fields when bind runs, and clears those fields in unbind. Each
 * required view is looked up by resource id and cast to the target field's type. Eight of the
 * fourteen views also get a click listener that forwards to the activity's single OnClick handler,
 * which tells them apart by view id. unbind nulls every field but leaves the listeners on the
 * views.
 */
package mobile.junong.admin.activity.agriculture;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

public class AddRecoveryOperationActivity$$ViewBinder<T extends AddRecoveryOperationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field title_view1 is filled from the id title_viewro, so the field name and the layout
    // id differ here.
    view = finder.findRequiredView(source, R.id.title_viewro, "field 'title_view1'");
    target.title_view1 = finder.castView(view, R.id.title_viewro, "field 'title_view1'");
    view = finder.findRequiredView(source, R.id.et_factory_name, "field 'et_factory_name' and method 'OnClick'");
    target.et_factory_name = finder.castView(view, R.id.et_factory_name, "field 'et_factory_name'");
    // A DebouncingOnClickListener ignores a second click that comes right after the first. Every
    // listener in this method calls the same target.OnClick with the clicked view, so all the
    // click logic lives in the activity's switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_type_name, "field 'et_type_name' and method 'OnClick'");
    target.et_type_name = finder.castView(view, R.id.et_type_name, "field 'et_type_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_machine_no, "field 'tv_machine_no' and method 'OnClick'");
    target.tv_machine_no = finder.castView(view, R.id.tv_machine_no, "field 'tv_machine_no'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The driver and phone views get no listener. They are only filled by code when a harvester is
    // chosen or a log is prefilled.
    view = finder.findRequiredView(source, R.id.tv_driver_name, "field 'tv_driver_name'");
    target.tv_driver_name = finder.castView(view, R.id.tv_driver_name, "field 'tv_driver_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'OnClick'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_operation_area, "field 'et_operation_area'");
    target.et_operation_area = finder.castView(view, R.id.et_operation_area, "field 'et_operation_area'");
    view = finder.findRequiredView(source, R.id.et_recovery_area, "field 'et_recovery_area'");
    target.et_recovery_area = finder.castView(view, R.id.et_recovery_area, "field 'et_recovery_area'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'OnClick'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_desc, "field 'et_desc'");
    target.et_desc = finder.castView(view, R.id.et_desc, "field 'et_desc'");
    view = finder.findRequiredView(source, R.id.view_submit, "field 'view_submit' and method 'OnClick'");
    target.view_submit = finder.castView(view, R.id.view_submit, "field 'view_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_images_add, "field 'detail_images_add' and method 'OnClick'");
    target.detail_images_add = finder.castView(view, R.id.detail_images_add, "field 'detail_images_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_videos_add, "field 'detail_videos_add' and method 'OnClick'");
    target.detail_videos_add = finder.castView(view, R.id.detail_videos_add, "field 'detail_videos_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The activity then no longer references its views, and any later
   * use of those fields would see null.
   */
  @Override
  public void unbind(T target) {
    target.title_view1 = null;
    target.et_factory_name = null;
    target.et_type_name = null;
    target.tv_machine_no = null;
    target.tv_driver_name = null;
    target.tv_phone = null;
    target.tv_date = null;
    target.et_operation_area = null;
    target.et_recovery_area = null;
    target.tv_status = null;
    target.et_desc = null;
    target.view_submit = null;
    target.detail_images_add = null;
    target.detail_videos_add = null;
  }
}
