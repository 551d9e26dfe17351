/*
 * Connects each view field of PlantEvaluateListActivity to its view in the layout by id, and
 * clears those fields again. bind runs the base-class binding first, then looks up each required
 * view in source and casts it to the field's type. The comm_ok view also gets a click listener
 * that forwards to target.OnClick. unbind runs the base-class unbinding and then sets every field
 * it bound back to null, so bind must run before the activity reads these fields.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.base.RefreshBaseActivity$$ViewBinder;

import mobile.junong.admin.R;

public class PlantEvaluateListActivity$$ViewBinder<T extends PlantEvaluateListActivity> extends RefreshBaseActivity$$ViewBinder<T> {
  /**
   * source is the root that finder searches; findRequiredView throws when an id is absent, so
   * every id listed here must exist in the activity's layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its own fields first, so both sets are ready before this method
    // returns.
    super.bind(finder, target, source);

    // One local is reused for every lookup, holding each view only until it is cast into its
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.title_name_one, "field 'titleNameOne'");
    // castView converts the view to the field's declared type; if the layout view has a different
    // type, binding fails here, and the quoted text names the field in the error.
    target.titleNameOne = finder.castView(view, R.id.title_name_one, "field 'titleNameOne'");
    view = finder.findRequiredView(source, R.id.title_count_one, "field 'titleCountOne'");
    target.titleCountOne = finder.castView(view, R.id.title_count_one, "field 'titleCountOne'");
    view = finder.findRequiredView(source, R.id.ll_contract, "field 'llContract'");
    target.llContract = finder.castView(view, R.id.ll_contract, "field 'llContract'");
    view = finder.findRequiredView(source, R.id.title_name_two, "field 'titleNameTwo'");
    target.titleNameTwo = finder.castView(view, R.id.title_name_two, "field 'titleNameTwo'");
    view = finder.findRequiredView(source, R.id.title_count_two, "field 'titleCountTwo'");
    target.titleCountTwo = finder.castView(view, R.id.title_count_two, "field 'titleCountTwo'");
    view = finder.findRequiredView(source, R.id.ll_peasant, "field 'llPeasant'");
    target.llPeasant = finder.castView(view, R.id.ll_peasant, "field 'llPeasant'");
    view = finder.findRequiredView(source, R.id.title_name_three, "field 'titleNameThree'");
    target.titleNameThree = finder.castView(view, R.id.title_name_three, "field 'titleNameThree'");
    view = finder.findRequiredView(source, R.id.title_count_three, "field 'titleCountThree'");
    target.titleCountThree = finder.castView(view, R.id.title_count_three, "field 'titleCountThree'");
    view = finder.findRequiredView(source, R.id.ll_task, "field 'llTask'");
    target.llTask = finder.castView(view, R.id.ll_task, "field 'llTask'");
    view = finder.findRequiredView(source, R.id.tv_zoon, "field 'tvZoon'");
    target.tvZoon = finder.castView(view, R.id.tv_zoon, "field 'tvZoon'");
    view = finder.findRequiredView(source, R.id.tv_contract_num, "field 'tvContractNum'");
    target.tvContractNum = finder.castView(view, R.id.tv_contract_num, "field 'tvContractNum'");
    view = finder.findRequiredView(source, R.id.tv_plant_style, "field 'tvPlantStyle'");
    target.tvPlantStyle = finder.castView(view, R.id.tv_plant_style, "field 'tvPlantStyle'");
    view = finder.findRequiredView(source, R.id.tv_plant_farmer, "field 'tvPlantFarmer'");
    target.tvPlantFarmer = finder.castView(view, R.id.tv_plant_farmer, "field 'tvPlantFarmer'");
    view = finder.findRequiredView(source, R.id.ll_field_info, "field 'llFieldInfo'");
    target.llFieldInfo = finder.castView(view, R.id.ll_field_info, "field 'llFieldInfo'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = finder.castView(view, R.id.divider, "field 'divider'");
    view = finder.findRequiredView(source, R.id.mFilterContentView, "field 'mFilterContentView'");
    target.mFilterContentView = finder.castView(view, R.id.mFilterContentView, "field 'mFilterContentView'");
    view = finder.findRequiredView(source, R.id.lly_content, "field 'lly_content'");
    target.lly_content = finder.castView(view, R.id.lly_content, "field 'lly_content'");
    // The description names both the field and the handler method because this one view fills
    // commOk and also drives OnClick.
    view = finder.findRequiredView(source, R.id.comm_ok, "field 'commOk' and method 'OnClick'");
    target.commOk = finder.castView(view, R.id.comm_ok, "field 'commOk'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view is passed through so OnClick can switch on its id.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.system_status, "field 'systemStatus'");
    target.systemStatus = finder.castView(view, R.id.system_status, "field 'systemStatus'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
  }

  /**
   * Clears the bound references; super.unbind clears the fields declared in the base class.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // After this point these fields are null, so no code may touch them once unbind has run.
    target.titleNameOne = null;
    target.titleCountOne = null;
    target.llContract = null;
    target.titleNameTwo = null;
    target.titleCountTwo = null;
    target.llPeasant = null;
    target.titleNameThree = null;
    target.titleCountThree = null;
    target.llTask = null;
    target.tvZoon = null;
    target.tvContractNum = null;
    target.tvPlantStyle = null;
    target.tvPlantFarmer = null;
    target.llFieldInfo = null;
    target.divider = null;
    target.mFilterContentView = null;
    target.lly_content = null;
    target.commOk = null;
    target.systemStatus = null;
    target.titleView = null;
  }
}
