/*
 * Attaches each view field of PlantEstimateDetailActivity to the view with the matching resource
 * id inside source, and detaches them again. In bind, each field follows the same two steps: the
 * finder looks up a view that must be present and reports the quoted field description if it is
 * not, then casts it to the field's declared type. In unbind, the same nineteen fields are set
 * back to null, so the activity no longer holds references to its views.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

/**
 * The type parameter is bounded by the activity, so this binder also accepts any subclass of it,
 * since such a subclass inherits the same fields.
 */
public class PlantEstimateDetailActivity$$ViewBinder<T extends PlantEstimateDetailActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This single local is reused as scratch space for every lookup and holds only the most
        // recent view found.
        View view;
        // A required lookup fails at once here when the layout lacks this id, rather than leaving
        // a null field to break later code.
        view = finder.findRequiredView(source, R.id.system_status, "field 'systemStatus'");
        // The cast uses the target field's type, so a view of a different class under this id
        // fails here, with the field named in the message.
        target.systemStatus = finder.castView(view, R.id.system_status, "field 'systemStatus'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_land, "field 'tvLand'");
        target.tvLand = finder.castView(view, R.id.tv_land, "field 'tvLand'");
        view = finder.findRequiredView(source, R.id.tv_land_num, "field 'tvLandNum'");
        target.tvLandNum = finder.castView(view, R.id.tv_land_num, "field 'tvLandNum'");
        view = finder.findRequiredView(source, R.id.tv_varieties, "field 'tvVarieties'");
        target.tvVarieties = finder.castView(view, R.id.tv_varieties, "field 'tvVarieties'");
        view = finder.findRequiredView(source, R.id.tv_varieties_num, "field 'tvVarietiesNum'");
        target.tvVarietiesNum = finder.castView(view, R.id.tv_varieties_num, "field 'tvVarietiesNum'");
        view = finder.findRequiredView(source, R.id.tv_contract, "field 'tvContract'");
        target.tvContract = finder.castView(view, R.id.tv_contract, "field 'tvContract'");
        view = finder.findRequiredView(source, R.id.tv_contract_num, "field 'tvContractNum'");
        target.tvContractNum = finder.castView(view, R.id.tv_contract_num, "field 'tvContractNum'");
        view = finder.findRequiredView(source, R.id.tv_scale, "field 'tvScale'");
        target.tvScale = finder.castView(view, R.id.tv_scale, "field 'tvScale'");
        view = finder.findRequiredView(source, R.id.tv_scale_num, "field 'tvScaleNum'");
        target.tvScaleNum = finder.castView(view, R.id.tv_scale_num, "field 'tvScaleNum'");
        view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
        target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
        view = finder.findRequiredView(source, R.id.tv_level_num, "field 'tvLevelNum'");
        target.tvLevelNum = finder.castView(view, R.id.tv_level_num, "field 'tvLevelNum'");
        view = finder.findRequiredView(source, R.id.tv_irrigation, "field 'tvIrrigation'");
        target.tvIrrigation = finder.castView(view, R.id.tv_irrigation, "field 'tvIrrigation'");
        view = finder.findRequiredView(source, R.id.tv_irrigation_num, "field 'tvIrrigationNum'");
        target.tvIrrigationNum = finder.castView(view, R.id.tv_irrigation_num, "field 'tvIrrigationNum'");
        view = finder.findRequiredView(source, R.id.tv_total_score, "field 'tvTotalScore'");
        target.tvTotalScore = finder.castView(view, R.id.tv_total_score, "field 'tvTotalScore'");
        view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
        target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
        view = finder.findRequiredView(source, R.id.tv_standard, "field 'tvStandard'");
        target.tvStandard = finder.castView(view, R.id.tv_standard, "field 'tvStandard'");
        // The title view is looked up last, but no binding depends on another, so the order of
        // these pairs can change without effect.
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    }

    /**
     * Clearing each field drops every reference to the old views, and the activity must not touch
     * these fields again until bind runs anew.
     */
    @Override
    public void unbind(T target) {
        target.systemStatus = null;
        target.tvDate = null;
        target.tvName = null;
        target.tvLand = null;
        target.tvLandNum = null;
        target.tvVarieties = null;
        target.tvVarietiesNum = null;
        target.tvContract = null;
        target.tvContractNum = null;
        target.tvScale = null;
        target.tvScaleNum = null;
        target.tvLevel = null;
        target.tvLevelNum = null;
        target.tvIrrigation = null;
        target.tvIrrigationNum = null;
        target.tvTotalScore = null;
        target.tvResult = null;
        target.tvStandard = null;
        target.titleView = null;
    }
}
