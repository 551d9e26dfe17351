/*
 * Binds the department selection screen's single ExpandableListView by its id into
 * expandable_listview, and clears that field on unbind.
 */
package mobile.junong.admin.activity.mine;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class AnnunicateSelectDepartmentActivity$$ViewBinder<T extends AnnunicateSelectDepartmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so binding fails with an error naming the field if the layout has no
    // expandable_listview id.
    view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandable_listview'");
    target.expandable_listview = finder.castView(view, R.id.expandable_listview, "field 'expandable_listview'");
  }

  @Override public void unbind(T target) {
    target.expandable_listview = null;
  }
}
