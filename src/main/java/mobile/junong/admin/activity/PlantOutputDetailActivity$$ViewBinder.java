/*
 * Connects the layout's views to the fields of a PlantOutputDetailActivity through ButterKnife's
 * ViewBinder contract. bind resolves each view id against a source and stores the cast view in the
 * matching field of the target, and unbind clears those same fields. The two must run as a pair:
 * bind after the layout exists and unbind when the views should no longer be referenced. The
 * activity reads these fields only between the two calls. The field names quoted in the error
 * strings repeat the activity's field names, so a rename there has to be made here as well.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;
import mobile.junong.admin.view.MediaShowView;

/**
 * The bound on T lets one binder serve the activity or any subclass of it. Every assignment goes
 * through fields declared on PlantOutputDetailActivity, which are package-private and so reachable
 * from this class in the same package.
 */
public class PlantOutputDetailActivity$$ViewBinder<T extends mobile.junong.admin.activity.PlantOutputDetailActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * source is whatever the finder searches, and the finder decides how an id is resolved against
   * it. A failure on any view stops the method at that point, leaving earlier fields assigned and
   * later ones null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; it holds the raw View only until castView
    // narrows it to the field's declared type.
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // field in that error. So a layout missing title_count_one fails at bind time instead of
    // leaving titleCountOne null.
    view = finder.findRequiredView(source, R.id.title_count_one, "field 'titleCountOne'");
    // castView converts to the field's type, TextView here, through its inferred generic return.
    // If the layout gives this id a different widget class, the cast fails with an error naming
    // the same field.
    target.titleCountOne = finder.castView(view, R.id.title_count_one, "field 'titleCountOne'");
    view = finder.findRequiredView(source, R.id.ll_contract, "field 'llContract'");
    target.llContract = finder.castView(view, R.id.ll_contract, "field 'llContract'");
    view = finder.findRequiredView(source, R.id.title_count_two, "field 'titleCountTwo'");
    target.titleCountTwo = finder.castView(view, R.id.title_count_two, "field 'titleCountTwo'");
    view = finder.findRequiredView(source, R.id.ll_peasant, "field 'llPeasant'");
    target.llPeasant = finder.castView(view, R.id.ll_peasant, "field 'llPeasant'");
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
    // ll_field_info is stored into a RelativeLayout field, so the layout must declare that id as a
    // RelativeLayout or a subclass of it.
    view = finder.findRequiredView(source, R.id.ll_field_info, "field 'llFieldInfo'");
    target.llFieldInfo = finder.castView(view, R.id.ll_field_info, "field 'llFieldInfo'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = finder.castView(view, R.id.divider, "field 'divider'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_report_cycle, "field 'tvReportCycle'");
    target.tvReportCycle = finder.castView(view, R.id.tv_report_cycle, "field 'tvReportCycle'");
    view = finder.findRequiredView(source, R.id.tv_report_m, "field 'tvReportM'");
    target.tvReportM = finder.castView(view, R.id.tv_report_m, "field 'tvReportM'");
    view = finder.findRequiredView(source, R.id.tv_report_mu, "field 'tvReportMu'");
    target.tvReportMu = finder.castView(view, R.id.tv_report_mu, "field 'tvReportMu'");
    view = finder.findRequiredView(source, R.id.LinearLayout1, "field 'LinearLayout1'");
    target.LinearLayout1 = finder.castView(view, R.id.LinearLayout1, "field 'LinearLayout1'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.tv_report_counterpoise, "field 'tvReportCounterpoise'");
    target.tvReportCounterpoise = finder.castView(view, R.id.tv_report_counterpoise, "field 'tvReportCounterpoise'");
    view = finder.findRequiredView(source, R.id.tv_report_yield, "field 'tvReportYield'");
    target.tvReportYield = finder.castView(view, R.id.tv_report_yield, "field 'tvReportYield'");
    view = finder.findRequiredView(source, R.id.tv_report_accuracy, "field 'tvReportAccuracy'");
    target.tvReportAccuracy = finder.castView(view, R.id.tv_report_accuracy, "field 'tvReportAccuracy'");
    view = finder.findRequiredView(source, R.id.LinearLayout2, "field 'LinearLayout2'");
    target.LinearLayout2 = finder.castView(view, R.id.LinearLayout2, "field 'LinearLayout2'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.tv_report_brix, "field 'tvReportBrix'");
    target.tvReportBrix = finder.castView(view, R.id.tv_report_brix, "field 'tvReportBrix'");
    view = finder.findRequiredView(source, R.id.tv_report_est, "field 'tvReportEst'");
    target.tvReportEst = finder.castView(view, R.id.tv_report_est, "field 'tvReportEst'");
    view = finder.findRequiredView(source, R.id.LinearLayout3, "field 'LinearLayout3'");
    target.LinearLayout3 = finder.castView(view, R.id.LinearLayout3, "field 'LinearLayout3'");
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
    target.textView5 = finder.castView(view, R.id.textView5, "field 'textView5'");
    // detail_images must be a MediaShowView, the view the activity later fills with report images
    // through showImages.
    view = finder.findRequiredView(source, R.id.detail_images, "field 'detailImages'");
    target.detailImages = finder.castView(view, R.id.detail_images, "field 'detailImages'");
    view = finder.findRequiredView(source, R.id.system_status, "field 'systemStatus'");
    target.systemStatus = finder.castView(view, R.id.system_status, "field 'systemStatus'");
    // title_view is bound last, but it is required like every other entry, so a missing title bar
    // still aborts the bind.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
  }

  /**
   * Nulling each field drops the activity's references to the inflated views, so the view tree can
   * be released even if the activity object lives on. Any use of these fields after unbind throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    // The fields cleared here match the fields assigned in bind one for one; a field assigned in
    // bind but skipped here would keep its view referenced after unbind.
    target.titleCountOne = null;
    target.llContract = null;
    target.titleCountTwo = null;
    target.llPeasant = null;
    target.titleCountThree = null;
    target.llTask = null;
    target.tvZoon = null;
    target.tvContractNum = null;
    target.tvPlantStyle = null;
    target.tvPlantFarmer = null;
    target.llFieldInfo = null;
    target.divider = null;
    target.textView = null;
    target.tvReportCycle = null;
    target.tvReportM = null;
    target.tvReportMu = null;
    target.LinearLayout1 = null;
    target.textView2 = null;
    target.tvReportCounterpoise = null;
    target.tvReportYield = null;
    target.tvReportAccuracy = null;
    target.LinearLayout2 = null;
    target.textView3 = null;
    target.tvReportBrix = null;
    target.tvReportEst = null;
    target.LinearLayout3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.detailImages = null;
    target.systemStatus = null;
    target.titleView = null;
  }
}
