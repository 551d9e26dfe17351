/*
 * Fills the three view fields of an ItemExpert holder from the item layout and clears them on
 * unbind. Each id must exist, or findRequiredView fails, and image is cast to a plain ImageView
 * rather than a Fresco view.
 */
package mobile.junong.admin.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class ItemExpert$$ViewBinder<T extends ItemExpert> implements ButterKnife.ViewBinder<T> {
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
   * Releases the view references; the holder needs a new bind before initView is used again.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.content = null;
  }
}
