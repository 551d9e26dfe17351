/*
 * Connects each view field of a PlantingStripNewActivity to its widget in the given source, and
 * detaches the fields again. bind looks up every id with findRequiredView and casts it to the
 * field's type. For the submit button and the add-image icon it also installs a click listener
 * that forwards to onViewClicked. unbind clears the same thirteen fields, so the two methods must
 * list the same fields.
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
import mobile.junong.admin.view.spinner.NiceSpinner;

/**
 * The type parameter lets this binder fill fields on PlantingStripNewActivity or on any subclass
 * of it.
 */
public class PlantingStripNewActivity$$ViewBinder<T extends PlantingStripNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so it must be reassigned before each
    // setOnClickListener call; the listener goes on whatever view it holds at that moment.
    View view;
    // The description string is used only in the error ButterKnife raises when the id is missing
    // from the layout. A removed view therefore fails here, not later as a null field.
    view = (View) finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = (TitleView) finder.castView(view, R.id.title_view, "field 'titleView'");
    view = (View) finder.findRequiredView(source, R.id.comm_submit, "field 'commSubmit' and method 'onViewClicked'");
    target.commSubmit = (FilletBtView) finder.castView(view, R.id.comm_submit, "field 'commSubmit'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled,
    // so a fast double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sp_cycle, "field 'spCycle'");
    target.spCycle = (NiceSpinner) finder.castView(view, R.id.sp_cycle, "field 'spCycle'");
    view = (View) finder.findRequiredView(source, R.id.edit_plant_m_num, "field 'editPlantMNum'");
    target.editPlantMNum = (EditText) finder.castView(view, R.id.edit_plant_m_num, "field 'editPlantMNum'");
    view = (View) finder.findRequiredView(source, R.id.edit_plant_mu_num, "field 'editPlantMuNum'");
    target.editPlantMuNum = (EditText) finder.castView(view, R.id.edit_plant_mu_num, "field 'editPlantMuNum'");
    view = (View) finder.findRequiredView(source, R.id.edit_counterpoise, "field 'editCounterpoise'");
    target.editCounterpoise = (EditText) finder.castView(view, R.id.edit_counterpoise, "field 'editCounterpoise'");
    view = (View) finder.findRequiredView(source, R.id.edit_yield, "field 'editYield'");
    target.editYield = (EditText) finder.castView(view, R.id.edit_yield, "field 'editYield'");
    view = (View) finder.findRequiredView(source, R.id.edit_accuracy, "field 'editAccuracy'");
    target.editAccuracy = (EditText) finder.castView(view, R.id.edit_accuracy, "field 'editAccuracy'");
    view = (View) finder.findRequiredView(source, R.id.tv_brix, "field 'tvBrix'");
    target.tvBrix = (TextView) finder.castView(view, R.id.tv_brix, "field 'tvBrix'");
    view = (View) finder.findRequiredView(source, R.id.edit_estName, "field 'editEstName'");
    target.editEstName = (EditText) finder.castView(view, R.id.edit_estName, "field 'editEstName'");
    view = (View) finder.findRequiredView(source, R.id.edit_estYield, "field 'editEstYield'");
    target.editEstYield = (EditText) finder.castView(view, R.id.edit_estYield, "field 'editEstYield'");
    // Same pattern as the submit button: both views share one handler, and that handler tells them
    // apart by view id.
    view = (View) finder.findRequiredView(source, R.id.detail_images_add, "field 'detailImagesAdd' and method 'onViewClicked'");
    target.detailImagesAdd = (ImageView) finder.castView(view, R.id.detail_images_add, "field 'detailImagesAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.system_status, "field 'systemStatus'");
    target.systemStatus = (LinearLayout) finder.castView(view, R.id.system_status, "field 'systemStatus'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field after the views are gone stops the activity from holding on to its old
    // widgets. This method only clears fields and does not remove the click listeners.
    target.titleView = null;
    target.commSubmit = null;
    target.spCycle = null;
    target.editPlantMNum = null;
    target.editPlantMuNum = null;
    target.editCounterpoise = null;
    target.editYield = null;
    target.editAccuracy = null;
    target.tvBrix = null;
    target.editEstName = null;
    target.editEstYield = null;
    target.detailImagesAdd = null;
    target.systemStatus = null;
  }
}
