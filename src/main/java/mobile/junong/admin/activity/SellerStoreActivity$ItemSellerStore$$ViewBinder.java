/*
 * Binds the title and description TextViews of one store row in the store list by their item ids,
 * and nulls them in unbind. The source is the row's inflated item layout, so both ids must exist
 * in that layout.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import mobile.junong.admin.R;

public class SellerStoreActivity$ItemSellerStore$$ViewBinder<T extends SellerStoreActivity.ItemSellerStore> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'title'");
    target.title = finder.castView(view, R.id.item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.item_desc, "field 'desc'");
  }

  /**
   * Only the two field references are cleared; the row view and its click listener are not
   * touched.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.desc = null;
  }
}
