/*
 * Binds the eight view fields of an ItemProperty holder to views in its inflated layout, and
 * clears them again. bind looks up each id in source through the finder and casts the view to the
 * field's declared type; unbind sets every field back to null.
 */
package mobile.junong.admin.item;

import android.view.View;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class ItemProperty$$ViewBinder<T extends ItemProperty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field, such as itemImageShow, when the id is
    // absent from the layout, so each of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.item_image_show, "field 'itemImageShow'");
    target.itemImageShow = finder.castView(view, R.id.item_image_show, "field 'itemImageShow'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_one, "field 'itemOne'");
    target.itemOne = finder.castView(view, R.id.item_one, "field 'itemOne'");
    view = finder.findRequiredView(source, R.id.item_two, "field 'itemTwo'");
    target.itemTwo = finder.castView(view, R.id.item_two, "field 'itemTwo'");
    view = finder.findRequiredView(source, R.id.item_three, "field 'itemThree'");
    target.itemThree = finder.castView(view, R.id.item_three, "field 'itemThree'");
    view = finder.findRequiredView(source, R.id.item_four, "field 'itemFour'");
    target.itemFour = finder.castView(view, R.id.item_four, "field 'itemFour'");
    view = finder.findRequiredView(source, R.id.item_five, "field 'itemFive'");
    target.itemFive = finder.castView(view, R.id.item_five, "field 'itemFive'");
    view = finder.findRequiredView(source, R.id.item_six, "field 'itemSix'");
    target.itemSix = finder.castView(view, R.id.item_six, "field 'itemSix'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be freed once the holder stops using them; these
    // fields read null until bind runs again.
    target.itemImageShow = null;
    target.itemTitle = null;
    target.itemOne = null;
    target.itemTwo = null;
    target.itemThree = null;
    target.itemFour = null;
    target.itemFive = null;
    target.itemSix = null;
  }
}
