/*
 * Binds the views of the plant-output screen onto the fields of a PlantOutputFragment and releases
 * them again. bind first lets the parent binder handle the base class's views, then looks up each
 * view by its id in the inflated layout and assigns it to the matching field. unbind reverses this
 * in the same order: the parent first, then every field this binder set is cleared.
 */
package mobile.junong.admin.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import alnolin.lib.onecode.base.RefreshBaseFragment$$ViewBinder;

import mobile.junong.admin.R;
import mobile.junong.admin.view.LinearLayoutSearch;

/**
 * The type parameter lets the same binder serve PlantOutputFragment and any subclass, while the
 * parent binder handles the fields declared in RefreshBaseFragment.
 */
public class PlantOutputFragment$$ViewBinder<T extends PlantOutputFragment> extends RefreshBaseFragment$$ViewBinder<T> {
  /**
   * Called with the fragment's root view as source, from PlantOutputFragment.onCreateView.
   * findRequiredView throws if an id is not in the layout, so a missing view fails here instead of
   * later as a null field. castView converts the found View to the field's declared type. The
   * quoted text only names the field in those error messages, so it must match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first so the base class's views are bound before this fragment's own fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.title_count_one, "field 'titleCountOne'");
    target.titleCountOne = finder.castView(view, R.id.title_count_one, "field 'titleCountOne'");
    view = finder.findRequiredView(source, R.id.ll_contract, "field 'llContract'");
    target.llContract = finder.castView(view, R.id.ll_contract, "field 'llContract'");
    view = finder.findRequiredView(source, R.id.title_count_two, "field 'titleCountTwo'");
    target.titleCountTwo = finder.castView(view, R.id.title_count_two, "field 'titleCountTwo'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.ll_peasant, "field 'llPeasant'");
    target.llPeasant = finder.castView(view, R.id.ll_peasant, "field 'llPeasant'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.title_count_three, "field 'titleCountThree'");
    target.titleCountThree = finder.castView(view, R.id.title_count_three, "field 'titleCountThree'");
    view = finder.findRequiredView(source, R.id.ll_task, "field 'llTask'");
    target.llTask = finder.castView(view, R.id.ll_task, "field 'llTask'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.system_status, "field 'systemStatus'");
    target.systemStatus = finder.castView(view, R.id.system_status, "field 'systemStatus'");
    view = finder.findRequiredView(source, R.id.tv_department_select, "field 'tv_department_select'");
    target.tv_department_select = finder.castView(view, R.id.tv_department_select, "field 'tv_department_select'");
    view = finder.findRequiredView(source, R.id.tv_factory_select, "field 'tv_factory_select'");
    target.tv_factory_select = finder.castView(view, R.id.tv_factory_select, "field 'tv_factory_select'");
    view = finder.findRequiredView(source, R.id.tv_area_select, "field 'tv_area_select'");
    target.tv_area_select = finder.castView(view, R.id.tv_area_select, "field 'tv_area_select'");
    view = finder.findRequiredView(source, R.id.tv_farmer_select, "field 'tv_farmer_select'");
    target.tv_farmer_select = finder.castView(view, R.id.tv_farmer_select, "field 'tv_farmer_select'");
    view = finder.findRequiredView(source, R.id.title_num, "field 'titleNum'");
    target.titleNum = finder.castView(view, R.id.title_num, "field 'titleNum'");
    view = finder.findRequiredView(source, R.id.ll_num, "field 'llNum'");
    target.llNum = finder.castView(view, R.id.ll_num, "field 'llNum'");
    view = finder.findRequiredView(source, R.id.ll_persent, "field 'llPersent'");
    target.llPersent = finder.castView(view, R.id.ll_persent, "field 'llPersent'");
    view = finder.findRequiredView(source, R.id.title_output, "field 'titleOutput'");
    target.titleOutput = finder.castView(view, R.id.title_output, "field 'titleOutput'");
    view = finder.findRequiredView(source, R.id.mFilterContentView, "field 'mFilterContentView'");
    target.mFilterContentView = finder.castView(view, R.id.mFilterContentView, "field 'mFilterContentView'");
    view = finder.findRequiredView(source, R.id.lly_search, "field 'lly_search'");
    target.lly_search = finder.castView(view, R.id.lly_search, "field 'lly_search'");
  }

  /**
   * Clearing each field drops the fragment's hold on the destroyed view tree. Any field bound in
   * bind but not nulled here would keep that view alive after the view is destroyed.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.etSearch = null;
    target.llSearch = null;
    target.titleCountOne = null;
    target.llContract = null;
    target.titleCountTwo = null;
    target.tv_area = null;
    target.llPeasant = null;
    target.textView = null;
    target.titleCountThree = null;
    target.llTask = null;
    target.titleView = null;
    target.systemStatus = null;
    target.tv_department_select = null;
    target.tv_factory_select = null;
    target.tv_area_select = null;
    target.tv_farmer_select = null;
    target.titleNum = null;
    target.llNum = null;
    target.llPersent = null;
    target.titleOutput = null;
    target.mFilterContentView = null;
    target.lly_search = null;
  }
}
