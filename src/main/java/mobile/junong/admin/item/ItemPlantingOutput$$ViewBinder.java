/*
 * Hooks an ItemPlantingOutput row to its layout by finding and casting seven fields. Clicks on
 * iv_gis, rl_info and btn_output all go to the holder's onViewClicked, which switches on the view
 * id. rl_info and btn_output are looked up only for their listeners and get no field, so unbind
 * nulls just the seven fields.
 */
package mobile.junong.admin.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class ItemPlantingOutput$$ViewBinder<T extends ItemPlantingOutput> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_contract_num, "field 'tvContractNum'");
        target.tvContractNum = finder.castView(view, R.id.tv_contract_num, "field 'tvContractNum'");
        view = finder.findRequiredView(source, R.id.tv_massif_num, "field 'tvMassifNum'");
        target.tvMassifNum = finder.castView(view, R.id.tv_massif_num, "field 'tvMassifNum'");
        view = finder.findRequiredView(source, R.id.tv_farmer_name, "field 'tvFarmerName'");
        target.tvFarmerName = finder.castView(view, R.id.tv_farmer_name, "field 'tvFarmerName'");
        view = finder.findRequiredView(source, R.id.tv_zoon, "field 'tvZoon'");
        target.tvZoon = finder.castView(view, R.id.tv_zoon, "field 'tvZoon'");
        view = finder.findRequiredView(source, R.id.tv_estYield, "field 'tvEstYield'");
        target.tvEstYield = finder.castView(view, R.id.tv_estYield, "field 'tvEstYield'");
        // iv_gis is both a field, whose icon initView swaps, and a click target that opens the GIS
        // page.
        view = finder.findRequiredView(source, R.id.iv_gis, "field 'iv_gis' and method 'onViewClicked'");
        target.iv_gis = finder.castView(view, R.id.iv_gis, "field 'iv_gis'");
        // The debouncing listener lets through only the first of clicks that arrive before the
        // main thread runs again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_brix, "field 'tvBrix'");
        target.tvBrix = finder.castView(view, R.id.tv_brix, "field 'tvBrix'");
        // rl_info has no field on the holder; the view is fetched only to attach the listener.
        view = finder.findRequiredView(source, R.id.rl_info, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_output also gets only a listener. It reaches the same handler as rl_info, which
        // opens the same screen with 3 instead of 0 as the third argument.
        view = finder.findRequiredView(source, R.id.btn_output, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvContractNum = null;
        target.tvMassifNum = null;
        target.tvFarmerName = null;
        target.tvZoon = null;
        target.tvEstYield = null;
        target.iv_gis = null;
        target.tvBrix = null;
    }
}
