/*
 * Fills the three view fields of an ItemExpertCourse holder from its layout and clears them on
 * unbind. Each id is required, so a layout without item_image, item_title or item_content makes
 * bind fail. Each view is cast to the field's type, which makes image a Fresco SimpleDraweeView.
 */
package mobile.junong.admin.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;

public class ItemExpertCourse$$ViewBinder<T extends ItemExpertCourse> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_image, "field 'image'");
    target.image = finder.castView(view, R.id.item_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'title'");
    target.title = finder.castView(view, R.id.item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_content, "field 'content'");
    target.content = finder.castView(view, R.id.item_content, "field 'content'");
  }

  /**
   * Clears the references so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.content = null;
  }
}
