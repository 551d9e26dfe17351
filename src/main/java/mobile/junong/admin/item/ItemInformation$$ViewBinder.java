/*
 * Binds the title, content, image and time views in an ItemInformation layout, and clears the four
 * fields on unbind.
 */
package mobile.junong.admin.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;
import mobile.junong.admin.view.ContentTextView;

public class ItemInformation$$ViewBinder<T extends mobile.junong.admin.item.ItemInformation> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must be present in source, because findRequiredView fails otherwise; content is cast
   * to ContentTextView and image to SimpleDraweeView to match the field types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'title'");
    target.title = finder.castView(view, R.id.item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_content, "field 'content'");
    target.content = finder.castView(view, R.id.item_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.item_image, "field 'image'");
    target.image = finder.castView(view, R.id.item_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'time'");
    target.time = finder.castView(view, R.id.item_time, "field 'time'");
  }

  /**
   * Nulling the fields drops the holder's references to the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.content = null;
    target.image = null;
    target.time = null;
  }
}
