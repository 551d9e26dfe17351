/*
 * Connects the views in PlantSoilFragment's layout to the fragment's fields and click handlers,
 * and clears those fields again. bind looks up each view by id in the given source, casts it to
 * the field's declared type and stores it on the target. Four of the views also get a debouncing
 * click listener that forwards to either onViewClicked or more on the same target. unbind nulls
 * every field that bind assigned, so bind must run before the fragment uses any view field, and
 * unbind after the view hierarchy is gone.
 */
package mobile.junong.admin.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class PlantSoilFragment$$ViewBinder<T extends PlantSoilFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView. If the layout lacks one of these ids, it fails here with
   * an error naming the field in the description string, rather than leaving the field null.
   * castView reports a view of the wrong type with the same description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_basic_title, "field 'itemBasicTitle'");
    target.itemBasicTitle = finder.castView(view, R.id.item_basic_title, "field 'itemBasicTitle'");
    // The add-soil button and the add-fertile button bound below both go to onViewClicked, which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_add_soil, "field 'btnAddSoil' and method 'onViewClicked'");
    target.btnAddSoil = finder.castView(view, R.id.btn_add_soil, "field 'btnAddSoil'");
    // The listener must be attached right after the lookup, because the next findRequiredView
    // overwrites the shared local view. DebouncingOnClickListener drops a repeat click that
    // arrives before the previous one has been handled, so a double tap does not open the add
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both collapsible headers, relativeLayout1 here and rl2 below, call more, which expands or
    // collapses workList1 or workList2 depending on the clicked id.
    view = finder.findRequiredView(source, R.id.relativeLayout1, "field 'relativeLayout1' and method 'more'");
    target.relativeLayout1 = finder.castView(view, R.id.relativeLayout1, "field 'relativeLayout1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.more(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.work_list1, "field 'workList1'");
    target.workList1 = finder.castView(view, R.id.work_list1, "field 'workList1'");
    view = finder.findRequiredView(source, R.id.item_fertile_title, "field 'itemFertileTitle'");
    target.itemFertileTitle = finder.castView(view, R.id.item_fertile_title, "field 'itemFertileTitle'");
    view = finder.findRequiredView(source, R.id.btn_add_fertile, "field 'btnAddFertile' and method 'onViewClicked'");
    target.btnAddFertile = finder.castView(view, R.id.btn_add_fertile, "field 'btnAddFertile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'more'");
    target.rl2 = finder.castView(view, R.id.rl2, "field 'rl2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.more(p0);
      }
    });
    // The views from here to the end are only stored on the target, and none of them gets a
    // listener.
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.title_fertilize_year, "field 'titleFertilizeYear'");
    target.titleFertilizeYear = finder.castView(view, R.id.title_fertilize_year, "field 'titleFertilizeYear'");
    view = finder.findRequiredView(source, R.id.title_info_qing, "field 'titleInfoQing'");
    target.titleInfoQing = finder.castView(view, R.id.title_info_qing, "field 'titleInfoQing'");
    view = finder.findRequiredView(source, R.id.title_info_lin, "field 'titleInfoLin'");
    target.titleInfoLin = finder.castView(view, R.id.title_info_lin, "field 'titleInfoLin'");
    view = finder.findRequiredView(source, R.id.title_info_jia, "field 'titleInfoJia'");
    target.titleInfoJia = finder.castView(view, R.id.title_info_jia, "field 'titleInfoJia'");
    view = finder.findRequiredView(source, R.id.title_info_other, "field 'titleInfoOther'");
    target.titleInfoOther = finder.castView(view, R.id.title_info_other, "field 'titleInfoOther'");
    view = finder.findRequiredView(source, R.id.rl3, "field 'rl3'");
    target.rl3 = finder.castView(view, R.id.rl3, "field 'rl3'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.work_list2, "field 'workList2'");
    target.workList2 = finder.castView(view, R.id.work_list2, "field 'workList2'");
    // refreshView is the scroll container that show scrolls back to the top. refreshViewLayout is
    // the pull-to-refresh wrapper whose listener the fragment sets in initView.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    target.refreshViewLayout = finder.castView(view, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    view = finder.findRequiredView(source, R.id.system_status, "field 'systemStatus'");
    target.systemStatus = finder.castView(view, R.id.system_status, "field 'systemStatus'");
    view = finder.findRequiredView(source, R.id.tv_num_c1, "field 'tv_num_c1'");
    target.tv_num_c1 = finder.castView(view, R.id.tv_num_c1, "field 'tv_num_c1'");
    view = finder.findRequiredView(source, R.id.tv_num_c2, "field 'tv_num_c2'");
    target.tv_num_c2 = finder.castView(view, R.id.tv_num_c2, "field 'tv_num_c2'");
    view = finder.findRequiredView(source, R.id.img_more_c1, "field 'img_more_c1'");
    target.img_more_c1 = finder.castView(view, R.id.img_more_c1, "field 'img_more_c1'");
    view = finder.findRequiredView(source, R.id.img_more_c2, "field 'img_more_c2'");
    target.img_more_c2 = finder.castView(view, R.id.img_more_c2, "field 'img_more_c2'");
  }

  /**
   * Nulling each field releases the fragment's references to the destroyed views. The click
   * listeners are not removed here, and they stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.itemBasicTitle = null;
    target.btnAddSoil = null;
    target.relativeLayout1 = null;
    target.workList1 = null;
    target.itemFertileTitle = null;
    target.btnAddFertile = null;
    target.rl2 = null;
    target.tv2 = null;
    target.titleFertilizeYear = null;
    target.titleInfoQing = null;
    target.titleInfoLin = null;
    target.titleInfoJia = null;
    target.titleInfoOther = null;
    target.rl3 = null;
    target.tv1 = null;
    target.workList2 = null;
    target.refreshView = null;
    target.refreshViewLayout = null;
    target.systemStatus = null;
    target.tv_num_c1 = null;
    target.tv_num_c2 = null;
    target.img_more_c1 = null;
    target.img_more_c2 = null;
  }
}
