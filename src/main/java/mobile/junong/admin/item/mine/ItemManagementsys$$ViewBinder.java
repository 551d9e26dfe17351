/*
 * Binds a management-system row's name text and container into an ItemManagementsys. The layout
 * ids item_management_name and item_lin_management map to the fields tv_name and item_lin. Each
 * view is found and cast through ButterKnife's Finder, and unbind nulls both fields.
 */
package mobile.junong.admin.item.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class ItemManagementsys$$ViewBinder<T extends ItemManagementsys> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_management_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.item_management_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.item_lin_management, "field 'item_lin'");
    target.item_lin = finder.castView(view, R.id.item_lin_management, "field 'item_lin'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.item_lin = null;
  }
}
