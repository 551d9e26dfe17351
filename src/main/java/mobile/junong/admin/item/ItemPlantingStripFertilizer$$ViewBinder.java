/*
 * Binds the fertilizer row's views for a ButterKnife ViewBinder, so ItemPlantingStripFertilizer
 * can use its annotated fields without looking them up itself. bind looks up each required view by
 * id in the source, casts it, and stores it in the matching field on the target. It also gives the
 * time header a click listener that calls the holder's toggle method. unbind later clears the same
 * nine fields, so bind must run before the holder touches any of them.
 */
package mobile.junong.admin.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class ItemPlantingStripFertilizer$$ViewBinder<T extends ItemPlantingStripFertilizer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method so that a failed lookup or
    // a failed cast says which binding broke. findRequiredView fails instead of returning null
    // when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.item_fertilizer_time, "field 'itemFertilizerTime' and method 'item_fertilizer_time'");
    target.itemFertilizerTime = finder.castView(view, R.id.item_fertilizer_time, "field 'itemFertilizerTime'");
    // The listener has to be attached here, while view still refers to the time header, because
    // the next statement reuses view for a different widget. DebouncingOnClickListener drops quick
    // repeat taps, so one tap toggles the section only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.item_fertilizer_time();
      }
    });
    view = finder.findRequiredView(source, R.id.item_fertilizer_type, "field 'itemFertilizerType'");
    target.itemFertilizerType = finder.castView(view, R.id.item_fertilizer_type, "field 'itemFertilizerType'");
    view = finder.findRequiredView(source, R.id.item_fertilizer_one_hint, "field 'itemFertilizerOneHint'");
    target.itemFertilizerOneHint = finder.castView(view, R.id.item_fertilizer_one_hint, "field 'itemFertilizerOneHint'");
    view = finder.findRequiredView(source, R.id.item_fertilizer_one, "field 'itemFertilizerOne'");
    target.itemFertilizerOne = finder.castView(view, R.id.item_fertilizer_one, "field 'itemFertilizerOne'");
    view = finder.findRequiredView(source, R.id.item_fertilizer_two_hint, "field 'itemFertilizerTwoHint'");
    target.itemFertilizerTwoHint = finder.castView(view, R.id.item_fertilizer_two_hint, "field 'itemFertilizerTwoHint'");
    view = finder.findRequiredView(source, R.id.item_fertilizer_two, "field 'itemFertilizerTwo'");
    target.itemFertilizerTwo = finder.castView(view, R.id.item_fertilizer_two, "field 'itemFertilizerTwo'");
    view = finder.findRequiredView(source, R.id.item_fertilizer_three_hint, "field 'itemFertilizerThreeHint'");
    target.itemFertilizerThreeHint = finder.castView(view, R.id.item_fertilizer_three_hint, "field 'itemFertilizerThreeHint'");
    view = finder.findRequiredView(source, R.id.item_fertilizer_three, "field 'itemFertilizerThree'");
    target.itemFertilizerThree = finder.castView(view, R.id.item_fertilizer_three, "field 'itemFertilizerThree'");
    view = finder.findRequiredView(source, R.id.item_fertilizer_show, "field 'itemFertilizerShow'");
    target.itemFertilizerShow = finder.castView(view, R.id.item_fertilizer_show, "field 'itemFertilizerShow'");
  }

  /**
   * Sets every field that bind filled back to null, so the holder stops holding references to the
   * inflated views after unbinding.
   */
  @Override public void unbind(T target) {
    target.itemFertilizerTime = null;
    target.itemFertilizerType = null;
    target.itemFertilizerOneHint = null;
    target.itemFertilizerOne = null;
    target.itemFertilizerTwoHint = null;
    target.itemFertilizerTwo = null;
    target.itemFertilizerThreeHint = null;
    target.itemFertilizerThree = null;
    target.itemFertilizerShow = null;
  }
}
