/*
 * Binds the views of PlantTestNewActivity's layout to the activity's fields and routes clicks to
 * its single handler. bind looks up each required view by ID in the source, casts it to the
 * field's type and stores it on the target. Four of those views also get click listeners that all
 * forward to onViewClicked, which tells them apart by view ID. unbind clears every stored field
 * again, so bind must run before the fields are read and unbind after the views are no longer
 * used.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

/**
 * T is bounded by PlantTestNewActivity so the binder can assign that class's package-private
 * fields directly, which works only because both classes share a package.
 */
public class PlantTestNewActivity$$ViewBinder<T extends PlantTestNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the ID is absent from the inflated layout, and the quoted
    // description names the field in that failure message. castView likewise fails if the found
    // view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.comm_ok, "field 'commOk' and method 'onViewClicked'");
    target.commOk = finder.castView(view, R.id.comm_ok, "field 'commOk'");
    // All click listeners here are debouncing: a second click that arrives in quick succession is
    // dropped, so a double tap on the submit button does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'llSubmit'");
    target.llSubmit = finder.castView(view, R.id.ll_submit, "field 'llSubmit'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_linewidth, "field 'editLinewidth'");
    target.editLinewidth = finder.castView(view, R.id.edit_linewidth, "field 'editLinewidth'");
    view = finder.findRequiredView(source, R.id.edit_spacing, "field 'editSpacing'");
    target.editSpacing = finder.castView(view, R.id.edit_spacing, "field 'editSpacing'");
    view = finder.findRequiredView(source, R.id.edit_plantMNumber, "field 'editPlantMNumber'");
    target.editPlantMNumber = finder.castView(view, R.id.edit_plantMNumber, "field 'editPlantMNumber'");
    view = finder.findRequiredView(source, R.id.edit_plantMuNumber, "field 'editPlantMuNumber'");
    target.editPlantMuNumber = finder.castView(view, R.id.edit_plantMuNumber, "field 'editPlantMuNumber'");
    view = finder.findRequiredView(source, R.id.edit_singleYield, "field 'editSingleYield'");
    target.editSingleYield = finder.castView(view, R.id.edit_singleYield, "field 'editSingleYield'");
    view = finder.findRequiredView(source, R.id.edit_yield, "field 'editYield'");
    target.editYield = finder.castView(view, R.id.edit_yield, "field 'editYield'");
    view = finder.findRequiredView(source, R.id.edit_estYield, "field 'editEstYield'");
    target.editEstYield = finder.castView(view, R.id.edit_estYield, "field 'editEstYield'");
    view = finder.findRequiredView(source, R.id.edit_brix, "field 'editBrix'");
    target.editBrix = finder.castView(view, R.id.edit_brix, "field 'editBrix'");
    view = finder.findRequiredView(source, R.id.edit_accuracy, "field 'editAccuracy'");
    target.editAccuracy = finder.castView(view, R.id.edit_accuracy, "field 'editAccuracy'");
    view = finder.findRequiredView(source, R.id.edit_estName, "field 'editEstName'");
    target.editEstName = finder.castView(view, R.id.edit_estName, "field 'editEstName'");
    view = finder.findRequiredView(source, R.id.detail_images_add, "field 'detailImagesAdd' and method 'onViewClicked'");
    target.detailImagesAdd = finder.castView(view, R.id.detail_images_add, "field 'detailImagesAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.system_status, "field 'systemStatus'");
    target.systemStatus = finder.castView(view, R.id.system_status, "field 'systemStatus'");
    // The video-add button gets only a click listener and no field, so it is absent from unbind as
    // well.
    view = finder.findRequiredView(source, R.id.detail_videos_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the 17 fields that bind assigned and touches no listener; the listeners still hold the
   * target until their views are released.
   */
  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.commOk = null;
    target.llSubmit = null;
    target.textView = null;
    target.tvDate = null;
    target.editLinewidth = null;
    target.editSpacing = null;
    target.editPlantMNumber = null;
    target.editPlantMuNumber = null;
    target.editSingleYield = null;
    target.editYield = null;
    target.editEstYield = null;
    target.editBrix = null;
    target.editAccuracy = null;
    target.editEstName = null;
    target.detailImagesAdd = null;
    target.systemStatus = null;
  }
}
