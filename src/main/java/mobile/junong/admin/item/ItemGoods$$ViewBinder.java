/*
 * Binds the title, desc and image views in an ItemGoods layout by id, and nulls them on unbind.
 */
package mobile.junong.admin.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;

public class ItemGoods$$ViewBinder<T extends mobile.junong.admin.item.ItemGoods> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field name when the id is
   * missing; castView then casts the view to the field's type, SimpleDraweeView for image.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'title'");
    target.title = finder.castView(view, R.id.item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.item_desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.item_image, "field 'image'");
    target.image = finder.castView(view, R.id.item_image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.desc = null;
    target.image = null;
  }
}
