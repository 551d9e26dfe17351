/*
 * Binds the name text, the date text and the clickable container of a common-question row to its
 * layout, and nulls them in unbind. Each id is looked up with findRequiredView, which fails with
 * the given field text if the view is absent, and is then cast to the field's type.
 */
package mobile.junong.admin.item;

import android.view.View;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class item_common_problem$$ViewBinder<T extends item_common_problem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_common_name, "field 'tv_common_name'");
    target.tv_common_name = finder.castView(view, R.id.tv_common_name, "field 'tv_common_name'");
    view = finder.findRequiredView(source, R.id.tv_common_time, "field 'tv_common_time'");
    target.tv_common_time = finder.castView(view, R.id.tv_common_time, "field 'tv_common_time'");
    view = finder.findRequiredView(source, R.id.lin_common, "field 'lin_common'");
    target.lin_common = finder.castView(view, R.id.lin_common, "field 'lin_common'");
  }

  @Override
  public void unbind(T target) {
    target.tv_common_name = null;
    target.tv_common_time = null;
    target.lin_common = null;
  }
}
