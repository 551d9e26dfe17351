/*
 * Binds the eight text-view fields of MachineRecordDetailActivity to their layout views by id, and
 * clears them on unbind. bind finds each required view in the source, casts it to the field type
 * and assigns it. The field description passed with each lookup is used when reporting a missing
 * or wrongly typed view. unbind sets the same eight fields back to null.
 */
package mobile.junong.admin.activity.agriculture;

import android.view.View;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class MachineRecordDetailActivity$$ViewBinder<T extends mobile.junong.admin.activity.agriculture.MachineRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The binding order follows the field order in the activity, starting with the phone view and
   * ending with the recovery area view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_driver_name, "field 'tv_driver_name'");
    target.tv_driver_name = finder.castView(view, R.id.tv_driver_name, "field 'tv_driver_name'");
    view = finder.findRequiredView(source, R.id.tv_machine_no, "field 'tv_machine_no'");
    target.tv_machine_no = finder.castView(view, R.id.tv_machine_no, "field 'tv_machine_no'");
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'");
    target.tv_type_name = finder.castView(view, R.id.tv_type_name, "field 'tv_type_name'");
    view = finder.findRequiredView(source, R.id.tv_factory_name, "field 'tv_factory_name'");
    target.tv_factory_name = finder.castView(view, R.id.tv_factory_name, "field 'tv_factory_name'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_recovery_area, "field 'tv_recovery_area'");
    target.tv_recovery_area = finder.castView(view, R.id.tv_recovery_area, "field 'tv_recovery_area'");
  }

  /**
   * Must null every field that bind sets, so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_phone = null;
    target.tv_driver_name = null;
    target.tv_machine_no = null;
    target.tv_type_name = null;
    target.tv_factory_name = null;
    target.tv_status = null;
    target.tv_desc = null;
    target.tv_recovery_area = null;
  }
}
