/*
 * Fills the five text views of an ItemFieldTask holder (one, three, four, five and six) from the
 * row layout, and clears them on unbind. No item_two view is looked up. Each id is required, so a
 * layout missing any of them makes bind fail before initView can run.
 */
package mobile.junong.admin.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class ItemFieldTask$$ViewBinder<T extends ItemFieldTask> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_one, "field 'one'");
    target.one = finder.castView(view, R.id.item_one, "field 'one'");
    view = finder.findRequiredView(source, R.id.item_three, "field 'three'");
    target.three = finder.castView(view, R.id.item_three, "field 'three'");
    view = finder.findRequiredView(source, R.id.item_four, "field 'four'");
    target.four = finder.castView(view, R.id.item_four, "field 'four'");
    view = finder.findRequiredView(source, R.id.item_five, "field 'five'");
    target.five = finder.castView(view, R.id.item_five, "field 'five'");
    view = finder.findRequiredView(source, R.id.item_six, "field 'six'");
    target.six = finder.castView(view, R.id.item_six, "field 'six'");
  }

  /**
   * Nulls all five references; initView must not run again until the holder is bound anew.
   */
  @Override public void unbind(T target) {
    target.one = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.six = null;
  }
}
