/*
 * Wires the three text fields of an ItemPlantStripEstimate row to views in its layout and clears
 * them again. bind must run before the holder's initView writes to those fields. unbind drops the
 * references so the row's views can be released.
 */
package mobile.junong.admin.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class ItemPlantStripEstimate$$ViewBinder<T extends ItemPlantStripEstimate> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field tvTime is filled from the view with id tv_result. findRequiredView fails with
        // the quoted description if the layout lacks that id.
        view = finder.findRequiredView(source, R.id.tv_result, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_result, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_cycle, "field 'tvCycle'");
        target.tvCycle = finder.castView(view, R.id.tv_cycle, "field 'tvCycle'");
        view = finder.findRequiredView(source, R.id.tv_estYield, "field 'tvEstYield'");
        target.tvEstYield = finder.castView(view, R.id.tv_estYield, "field 'tvEstYield'");
    }

    @Override
    public void unbind(T target) {
        target.tvTime = null;
        target.tvCycle = null;
        target.tvEstYield = null;
    }
}
