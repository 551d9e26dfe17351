/*
 * Binds the five TagTxtView fields one to five of an ItemJointGuarantee to the views item_one to
 * item_five, and clears them on unbind.
 */
package mobile.junong.admin.item;

import android.view.View;

import butterknife.ButterKnife;

import mobile.junong.admin.R;
import mobile.junong.admin.view.TagTxtView;

public class ItemJointGuarantee$$ViewBinder<T extends mobile.junong.admin.item.ItemJointGuarantee> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups run in field order, and each one fails through findRequiredView, naming the
    // field, when its id is not found in source.
    view = finder.findRequiredView(source, R.id.item_one, "field 'one'");
    target.one = finder.castView(view, R.id.item_one, "field 'one'");
    view = finder.findRequiredView(source, R.id.item_two, "field 'two'");
    target.two = finder.castView(view, R.id.item_two, "field 'two'");
    view = finder.findRequiredView(source, R.id.item_three, "field 'three'");
    target.three = finder.castView(view, R.id.item_three, "field 'three'");
    view = finder.findRequiredView(source, R.id.item_four, "field 'four'");
    target.four = finder.castView(view, R.id.item_four, "field 'four'");
    view = finder.findRequiredView(source, R.id.item_five, "field 'five'");
    target.five = finder.castView(view, R.id.item_five, "field 'five'");
  }

  @Override public void unbind(T target) {
    // After unbind the holder holds no view references, so these fields must not be used until
    // bind runs again.
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
  }
}
