/*
 * Binds each view field of BrokenMachineDetailActivity to its view in the layout by resource id,
 * and clears those fields again on unbind. bind looks up each required view in the source, casts
 * it to the field's type and assigns it to the target. The string passed along names the field, so
 * a missing or wrongly typed view can be reported against it. unbind sets the same nine fields to
 * null so the activity stops holding its views.
 */
package mobile.junong.admin.activity.agriculture;

import android.view.View;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class BrokenMachineDetailActivity$$ViewBinder<T extends mobile.junong.admin.activity.agriculture.BrokenMachineDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one view and casts it. The seven text views come first, then the
   * image and video media views from media_shows_image and media_shows_video.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_factory_name, "field 'tv_factory_name'");
    target.tv_factory_name = finder.castView(view, R.id.tv_factory_name, "field 'tv_factory_name'");
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'");
    target.tv_type_name = finder.castView(view, R.id.tv_type_name, "field 'tv_type_name'");
    view = finder.findRequiredView(source, R.id.tv_machine_no, "field 'tv_machine_no'");
    target.tv_machine_no = finder.castView(view, R.id.tv_machine_no, "field 'tv_machine_no'");
    view = finder.findRequiredView(source, R.id.tv_driver_name, "field 'tv_driver_name'");
    target.tv_driver_name = finder.castView(view, R.id.tv_driver_name, "field 'tv_driver_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.media_shows_image, "field 'mediaShowView'");
    target.mediaShowView = finder.castView(view, R.id.media_shows_image, "field 'mediaShowView'");
    view = finder.findRequiredView(source, R.id.media_shows_video, "field 'mediaShowVideoView'");
    target.mediaShowVideoView = finder.castView(view, R.id.media_shows_video, "field 'mediaShowVideoView'");
  }

  /**
   * Nulls exactly the fields set in bind, so the two lists must stay in step when a view field is
   * added to or removed from the activity.
   */
  @Override public void unbind(T target) {
    target.tv_factory_name = null;
    target.tv_type_name = null;
    target.tv_machine_no = null;
    target.tv_driver_name = null;
    target.tv_phone = null;
    target.tv_status = null;
    target.tv_desc = null;
    target.mediaShowView = null;
    target.mediaShowVideoView = null;
  }
}
