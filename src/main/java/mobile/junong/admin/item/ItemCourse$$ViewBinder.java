/*
 * Fills the three view fields of an ItemCourse holder from the item layout and clears them on
 * unbind. bind finds each id with findRequiredView, which fails when the id is absent, then casts
 * the view to the field's declared type.
 */
package mobile.junong.admin.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;

public class ItemCourse$$ViewBinder<T extends ItemCourse> implements ButterKnife.ViewBinder<T> {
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
   * Drops every view reference the holder held, so bind must run again before initView can touch
   * the fields.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.content = null;
  }
}
