/*
 * Binds the item_cb check box in an ItemFrame's layout to its itemCb field, and clears that field
 * again on unbind.
 */
package mobile.junong.admin.item;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class ItemFrame$$ViewBinder<T extends mobile.junong.admin.item.ItemFrame> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field itemCb, when item_cb is absent from source.
    view = finder.findRequiredView(source, R.id.item_cb, "field 'itemCb'");
    target.itemCb = finder.castView(view, R.id.item_cb, "field 'itemCb'");
  }

  @Override public void unbind(T target) {
    target.itemCb = null;
  }
}
