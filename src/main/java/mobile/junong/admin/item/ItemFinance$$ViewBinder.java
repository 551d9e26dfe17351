/*
 * Fills the five view fields of an ItemFinance holder from its layout, and clears them on unbind.
 * These are image, title and the three value views one, two and three. Each id must be present or
 * findRequiredView fails. Each view is cast to its field's type, so image must be a
 * SimpleDraweeView in the layout.
 */
package mobile.junong.admin.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;

public class ItemFinance$$ViewBinder<T extends ItemFinance> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_image, "field 'image'");
    target.image = finder.castView(view, R.id.item_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'title'");
    target.title = finder.castView(view, R.id.item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_one, "field 'one'");
    target.one = finder.castView(view, R.id.item_one, "field 'one'");
    view = finder.findRequiredView(source, R.id.item_two, "field 'two'");
    target.two = finder.castView(view, R.id.item_two, "field 'two'");
    view = finder.findRequiredView(source, R.id.item_three, "field 'three'");
    target.three = finder.castView(view, R.id.item_three, "field 'three'");
  }

  /**
   * Drops all five references; bind has to run again before initView uses them.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.one = null;
    target.two = null;
    target.three = null;
  }
}
