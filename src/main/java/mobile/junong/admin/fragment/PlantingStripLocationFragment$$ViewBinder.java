/*
 * Looks up the nine TagTxtView fields of PlantingStripLocationFragment in the inflated view and
 * assigns them, then clears the same nine in unbind. It implements ButterKnife.ViewBinder directly
 * with no parent binder, so nothing else is bound or cleared, and no view gets a click listener.
 */
package mobile.junong.admin.fragment;

import android.view.View;

import butterknife.ButterKnife;

import mobile.junong.admin.R;
import mobile.junong.admin.view.TagTxtView;

/**
 * 种植地块详细
 */
public class PlantingStripLocationFragment$$ViewBinder<T extends PlantingStripLocationFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView stops binding with its description string when the id is absent, so
     * all nine ids must be in the layout; castView then converts each found view to the field's
     * TagTxtView type.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_pq, "field 'txtPq'");
        target.txtPq = finder.castView(view, R.id.txt_pq, "field 'txtPq'");
        view = finder.findRequiredView(source, R.id.txt_pqbh, "field 'txtPqbh'");
        target.txtPqbh = finder.castView(view, R.id.txt_pqbh, "field 'txtPqbh'");
        view = finder.findRequiredView(source, R.id.txt_dkwz, "field 'txtDkwz'");
        target.txtDkwz = finder.castView(view, R.id.txt_dkwz, "field 'txtDkwz'");
        view = finder.findRequiredView(source, R.id.txt_tdxz, "field 'txtTdxz'");
        target.txtTdxz = finder.castView(view, R.id.txt_tdxz, "field 'txtTdxz'");
        view = finder.findRequiredView(source, R.id.txt_tdmj, "field 'txtTdmj'");
        target.txtTdmj = finder.castView(view, R.id.txt_tdmj, "field 'txtTdmj'");
        view = finder.findRequiredView(source, R.id.txt_ttbh, "field 'txtTtbh'");
        target.txtTtbh = finder.castView(view, R.id.txt_ttbh, "field 'txtTtbh'");
        view = finder.findRequiredView(source, R.id.txt_dabh, "field 'txtDabh'");
        target.txtDabh = finder.castView(view, R.id.txt_dabh, "field 'txtDabh'");
        view = finder.findRequiredView(source, R.id.txt_dkbh, "field 'txtDkbh'");
        target.txtDkbh = finder.castView(view, R.id.txt_dkbh, "field 'txtDkbh'");
        view = finder.findRequiredView(source, R.id.txt_dkzt, "field 'txtDkzt'");
        target.txtDkzt = finder.castView(view, R.id.txt_dkzt, "field 'txtDkzt'");
    }

    /**
     * Nulls exactly the nine fields set in bind, so the fragment keeps no view references after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.txtPq = null;
        target.txtPqbh = null;
        target.txtDkwz = null;
        target.txtTdxz = null;
        target.txtTdmj = null;
        target.txtTtbh = null;
        target.txtDabh = null;
        target.txtDkbh = null;
        target.txtDkzt = null;
    }
}
