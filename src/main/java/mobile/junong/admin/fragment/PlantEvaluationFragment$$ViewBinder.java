/*
 * Fills the view fields of a PlantEvaluationFragment from its layout and clears them again. bind
 * first lets the parent binder fill the base-class fields, then finds each of the nine ids in
 * source and casts each view to the field's declared type. unbind clears the base fields and then
 * sets the same nine fields to null. The fragment calls bind from onCreateView and unbind from
 * onDestroyView.
 */
package mobile.junong.admin.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import alnolin.lib.onecode.base.RefreshBaseFragment$$ViewBinder;

import mobile.junong.admin.R;
import mobile.junong.admin.view.LinearLayoutSearch;

public class PlantEvaluationFragment$$ViewBinder<T extends PlantEvaluationFragment> extends RefreshBaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so fields declared in RefreshBaseFragment are bound before
        // this class binds its own.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with an error naming the quoted field if the id is absent from
        // the layout, so each of these views must exist; castView then checks the view against the
        // field type, here LinearLayout.
        view = (View) finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = (LinearLayout) finder.castView(view, R.id.title_view, "field 'titleView'");
        view = (View) finder.findRequiredView(source, R.id.title_output, "field 'titleOutput'");
        target.titleOutput = (LinearLayout) finder.castView(view, R.id.title_output, "field 'titleOutput'");
        view = (View) finder.findRequiredView(source, R.id.tv_department_select, "field 'tv_department_select'");
        target.tv_department_select = (TextView) finder.castView(view, R.id.tv_department_select, "field 'tv_department_select'");
        view = (View) finder.findRequiredView(source, R.id.tv_factory_select, "field 'tv_factory_select'");
        target.tv_factory_select = (TextView) finder.castView(view, R.id.tv_factory_select, "field 'tv_factory_select'");
        view = (View) finder.findRequiredView(source, R.id.tv_area_select, "field 'tv_area_select'");
        target.tv_area_select = (TextView) finder.castView(view, R.id.tv_area_select, "field 'tv_area_select'");
        view = (View) finder.findRequiredView(source, R.id.tv_farmer_select, "field 'tv_farmer_select'");
        target.tv_farmer_select = (TextView) finder.castView(view, R.id.tv_farmer_select, "field 'tv_farmer_select'");
        view = (View) finder.findRequiredView(source, R.id.title_num, "field 'titleNum'");
        target.titleNum = (TextView) finder.castView(view, R.id.title_num, "field 'titleNum'");
        view = (View) finder.findRequiredView(source, R.id.title_persent, "field 'titlePersent'");
        target.titlePersent = (TextView) finder.castView(view, R.id.title_persent, "field 'titlePersent'");
        view = (View) finder.findRequiredView(source, R.id.lly_search, "field 'lly_search'");
        target.lly_search = (LinearLayoutSearch) finder.castView(view, R.id.lly_search, "field 'lly_search'");

    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields drops the fragment's references to the destroyed view hierarchy, so
        // the old views are not kept alive until the next bind.
        target.titleView = null;
        target.titleOutput = null;
        target.tv_department_select = null;
        target.tv_factory_select = null;
        target.tv_area_select = null;
        target.tv_farmer_select = null;
        target.titleNum = null;
        target.titlePersent = null;
        target.lly_search = null;
    }
}
