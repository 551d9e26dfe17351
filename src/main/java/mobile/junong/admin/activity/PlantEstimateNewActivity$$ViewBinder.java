/*
 * Binds PlantEstimateNewActivity's view fields and click handlers to the views of its inflated
 * layout, acting as ButterKnife's binder for that activity. bind looks up each required view by
 * id, casts it to the field's declared type and stores it on the target. For tv_date,
 * tv_total_score_num and comm_submit it also installs a click listener that forwards to the
 * activity's methods. unbind clears every field that bind set, so it only makes sense after bind,
 * and it leaves the installed listeners on the views.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;
import mobile.junong.admin.view.spinner.NiceSpinner;

/**
 * The type parameter lets this binder serve any subclass of the activity, since it touches only
 * fields and methods declared on PlantEstimateNewActivity.
 */
public class PlantEstimateNewActivity$$ViewBinder<T extends PlantEstimateNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: the cast result goes into the field, while the raw
    // View is kept so a listener can be attached to it.
    View view;
    // findRequiredView fails with the quoted description when the id is absent, and castView fails
    // when the view's class does not match the field type. Every id below must therefore exist in
    // the layout with a compatible class.
    view = finder.findRequiredView(source, R.id.system_status, "field 'systemStatus'");
    target.systemStatus = finder.castView(view, R.id.system_status, "field 'systemStatus'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // DebouncingOnClickListener ignores further clicks until a task posted after the first click
    // has run on the main thread, so a fast double tap opens one date picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.stv_land, "field 'stvLand'");
    target.stvLand = finder.castView(view, R.id.stv_land, "field 'stvLand'");
    view = finder.findRequiredView(source, R.id.tv_land_num, "field 'tvLandNum'");
    target.tvLandNum = finder.castView(view, R.id.tv_land_num, "field 'tvLandNum'");
    view = finder.findRequiredView(source, R.id.stv_varieties, "field 'stvVarieties'");
    target.stvVarieties = finder.castView(view, R.id.stv_varieties, "field 'stvVarieties'");
    view = finder.findRequiredView(source, R.id.tv_varieties_num, "field 'tvVarietiesNum'");
    target.tvVarietiesNum = finder.castView(view, R.id.tv_varieties_num, "field 'tvVarietiesNum'");
    view = finder.findRequiredView(source, R.id.stv_contract, "field 'stvContract'");
    target.stvContract = finder.castView(view, R.id.stv_contract, "field 'stvContract'");
    view = finder.findRequiredView(source, R.id.tv_contract_num, "field 'tvContractNum'");
    target.tvContractNum = finder.castView(view, R.id.tv_contract_num, "field 'tvContractNum'");
    view = finder.findRequiredView(source, R.id.stv_scale, "field 'stvScale'");
    target.stvScale = finder.castView(view, R.id.stv_scale, "field 'stvScale'");
    view = finder.findRequiredView(source, R.id.tv_scale_num, "field 'tvScaleNum'");
    target.tvScaleNum = finder.castView(view, R.id.tv_scale_num, "field 'tvScaleNum'");
    view = finder.findRequiredView(source, R.id.stv_level, "field 'stvLevel'");
    target.stvLevel = finder.castView(view, R.id.stv_level, "field 'stvLevel'");
    view = finder.findRequiredView(source, R.id.tv_level_num, "field 'tvLevelNum'");
    target.tvLevelNum = finder.castView(view, R.id.tv_level_num, "field 'tvLevelNum'");
    view = finder.findRequiredView(source, R.id.stv_irrigation, "field 'stvIrrigation'");
    target.stvIrrigation = finder.castView(view, R.id.stv_irrigation, "field 'stvIrrigation'");
    view = finder.findRequiredView(source, R.id.tv_irrigation_num, "field 'tvIrrigationNum'");
    target.tvIrrigationNum = finder.castView(view, R.id.tv_irrigation_num, "field 'tvIrrigationNum'");
    view = finder.findRequiredView(source, R.id.tv_total_score, "field 'tvTotalScore'");
    target.tvTotalScore = finder.castView(view, R.id.tv_total_score, "field 'tvTotalScore'");
    // Tapping the total-score value reaches the onViewClicked branch that recomputes the total and
    // the grade.
    view = finder.findRequiredView(source, R.id.tv_total_score_num, "field 'tvTotalScoreNum' and method 'onViewClicked'");
    target.tvTotalScoreNum = finder.castView(view, R.id.tv_total_score_num, "field 'tvTotalScoreNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stv_standard, "field 'stvStandard'");
    target.stvStandard = finder.castView(view, R.id.stv_standard, "field 'stvStandard'");
    view = finder.findRequiredView(source, R.id.recyclerView9, "field 'recyclerView9'");
    target.recyclerView9 = finder.castView(view, R.id.recyclerView9, "field 'recyclerView9'");
    view = finder.findRequiredView(source, R.id.et_result, "field 'etResult'");
    target.etResult = finder.castView(view, R.id.et_result, "field 'etResult'");
    // The submit button has no field, only listeners, so the view is looked up solely to attach
    // the click handler.
    view = finder.findRequiredView(source, R.id.comm_submit, "method 'comm_submit' and method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // comm_submit runs first and does the validation and sending. onViewClicked then receives
        // the submit view, for which its switch has no branch, so that second call changes
        // nothing.
        target.comm_submit();
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.systemStatus = null;
    target.titleView = null;
    target.tvDate = null;
    target.etName = null;
    target.stvLand = null;
    target.tvLandNum = null;
    target.stvVarieties = null;
    target.tvVarietiesNum = null;
    target.stvContract = null;
    target.tvContractNum = null;
    target.stvScale = null;
    target.tvScaleNum = null;
    target.stvLevel = null;
    target.tvLevelNum = null;
    target.stvIrrigation = null;
    target.tvIrrigationNum = null;
    target.tvTotalScore = null;
    target.tvTotalScoreNum = null;
    target.stvStandard = null;
    target.recyclerView9 = null;
    target.etResult = null;
  }
}
