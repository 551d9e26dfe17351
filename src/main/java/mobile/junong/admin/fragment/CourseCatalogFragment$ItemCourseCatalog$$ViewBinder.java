/*
 * ButterKnife binder for ItemCourseCatalog rows. bind finds the item_title, item_one and item_two
 * views in the row and assigns them to title, one and two, throwing if any is missing or of the
 * wrong type. unbind sets all three back to null.
 */
package mobile.junong.admin.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class CourseCatalogFragment$ItemCourseCatalog$$ViewBinder<T extends CourseCatalogFragment.ItemCourseCatalog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'title'");
    target.title = finder.castView(view, R.id.item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_one, "field 'one'");
    target.one = finder.castView(view, R.id.item_one, "field 'one'");
    view = finder.findRequiredView(source, R.id.item_two, "field 'two'");
    target.two = finder.castView(view, R.id.item_two, "field 'two'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.one = null;
    target.two = null;
  }
}
