/*
 * Binds CommUploadImageActivity's title view and upload-target text, and wires two clicks: the
 * target text calls comm_images_type and the submit view calls comm_submit. Both listeners are
 * DebouncingOnClickListener instances, which guard against quick repeat taps. unbind nulls only
 * the two fields and leaves the click listeners on the views.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

public class CommUploadImageActivity$$ViewBinder<T extends CommUploadImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    // This view is both a field and a click target, so it is cast into the field and also given a
    // listener.
    view = finder.findRequiredView(source, R.id.comm_images_type, "field 'commImagesType' and method 'comm_images_type'");
    target.commImagesType = finder.castView(view, R.id.comm_images_type, "field 'commImagesType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comm_images_type();
      }
    });
    // The submit view only gets a listener; it is not kept in a field.
    view = finder.findRequiredView(source, R.id.comm_submit, "method 'comm_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comm_submit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.commImagesType = null;
  }
}
