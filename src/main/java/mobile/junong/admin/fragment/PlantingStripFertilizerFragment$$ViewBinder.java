/*
 * Wires PlantingStripFertilizerFragment to its views. bind first lets the parent binder handle the
 * inherited refresh-list views. It then looks up the season title, the three nutrient labels with
 * their hint labels and the add button, and stores each view in the fragment's field. The season
 * title and the add button are routed to the fragment's click handlers. unbind reverses the field
 * assignments so the fragment keeps no view references.
 */
package mobile.junong.admin.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.base.RefreshBaseFragment$$ViewBinder;

import mobile.junong.admin.R;

/**
 * 施肥情况
 */
public class PlantingStripFertilizerFragment$$ViewBinder<T extends PlantingStripFertilizerFragment>
        extends RefreshBaseFragment$$ViewBinder<T> {
    /**
     * Calls super first so the inherited refresh views are bound before this fragment's own;
     * findRequiredView stops binding with the quoted description if an id is absent from the
     * inflated view.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.title_fertilize_year, "field 'titleInfoYear' and method 'title_info_year'");
        target.titleInfoYear = finder.castView(view, R.id.title_fertilize_year, "field 'titleInfoYear'");
        // The season title is both a stored field and a click target; the debouncing listener
        // filters rapid repeated taps so one tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.title_info_year();
            }
        });

        view = finder.findRequiredView(source, R.id.title_info_qing_hint, "field 'titleInfoQingHint'");
        target.titleInfoQingHint = finder.castView(view, R.id.title_info_qing_hint, "field 'titleInfoQingHint'");
        view = finder.findRequiredView(source, R.id.title_info_qing, "field 'titleInfoQing'");
        target.titleInfoQing = finder.castView(view, R.id.title_info_qing, "field 'titleInfoQing'");
        view = finder.findRequiredView(source, R.id.title_info_lin_hint, "field 'titleInfoLinHint'");
        target.titleInfoLinHint = finder.castView(view, R.id.title_info_lin_hint, "field 'titleInfoLinHint'");
        view = finder.findRequiredView(source, R.id.title_info_lin, "field 'titleInfoLin'");
        target.titleInfoLin = finder.castView(view, R.id.title_info_lin, "field 'titleInfoLin'");
        view = finder.findRequiredView(source, R.id.title_info_jia_hint, "field 'titleInfoJiaHint'");
        target.titleInfoJiaHint = finder.castView(view, R.id.title_info_jia_hint, "field 'titleInfoJiaHint'");
        view = finder.findRequiredView(source, R.id.title_info_jia, "field 'titleInfoJia'");
        target.titleInfoJia = finder.castView(view, R.id.title_info_jia, "field 'titleInfoJia'");
        // The add button is only a click target, so it gets no field and unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override public void unbind(T target) {
        // super.unbind clears the inherited fields; only the seven fields assigned here are nulled
        // below.
        super.unbind(target);
        target.titleInfoYear = null;
        target.titleInfoQingHint = null;
        target.titleInfoQing = null;
        target.titleInfoLinHint = null;
        target.titleInfoLin = null;
        target.titleInfoJiaHint = null;
        target.titleInfoJia = null;
    }
}
