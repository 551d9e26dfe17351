/*
 * Links the eight view fields of an ItemRecoveryOperation holder to views found by id in its
 * layout, and unbind sets all eight back to null. The fields are three text views, the delete and
 * edit icons, a MediaShowView for images, a RecyclerView for videos and a RelativeLayout holding
 * the actions. Every lookup is required, so the layout must contain every id.
 */
package mobile.junong.admin.item.agricultural;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;
import mobile.junong.admin.view.MediaShowView;

public class ItemRecoveryOperation$$ViewBinder<T extends ItemRecoveryOperation> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found first and then cast to its declared type. A missing id or a view of
    // another type fails with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_recovery_area, "field 'tv_recovery_area'");
    target.tv_recovery_area = finder.castView(view, R.id.tv_recovery_area, "field 'tv_recovery_area'");
    view = finder.findRequiredView(source, R.id.tv_operation_area, "field 'tv_operation_area'");
    target.tv_operation_area = finder.castView(view, R.id.tv_operation_area, "field 'tv_operation_area'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    view = finder.findRequiredView(source, R.id.media_show_image, "field 'media_show_image'");
    target.media_show_image = finder.castView(view, R.id.media_show_image, "field 'media_show_image'");
    view = finder.findRequiredView(source, R.id.media_show_video, "field 'media_show_video'");
    target.media_show_video = finder.castView(view, R.id.media_show_video, "field 'media_show_video'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'iv_edit'");
    target.iv_edit = finder.castView(view, R.id.iv_edit, "field 'iv_edit'");
    view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
  }

  /**
   * Clearing the fields drops the holder's view references. Until bind runs again, any use of
   * these fields meets null.
   */
  @Override public void unbind(T target) {
    target.tv_date = null;
    target.tv_recovery_area = null;
    target.tv_operation_area = null;
    target.iv_delete = null;
    target.media_show_image = null;
    target.media_show_video = null;
    target.iv_edit = null;
    target.rel = null;
  }
}
