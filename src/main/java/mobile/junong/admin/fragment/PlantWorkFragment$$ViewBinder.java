/*
 * Connects a PlantWorkFragment to its inflated layout through ButterKnife. bind looks up each view
 * by resource id, casts it into the matching field on the target, and attaches debounced click
 * listeners that forward to the fragment's addWork and more methods. unbind clears the same
 * fields. bind must run after the layout exists and before the fragment reads any of these fields.
 * The three add buttons share one handler, as do the three header rows, so the fragment tells them
 * apart by the clicked view's id.
 */
package mobile.junong.admin.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class PlantWorkFragment$$ViewBinder<T extends PlantWorkFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every id listed
    // here must exist in the layout the fragment inflates, including rel1 to rel3, which have no
    // field.
    view = finder.findRequiredView(source, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    target.refreshViewLayout = finder.castView(view, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.work_list1, "field 'workList1'");
    target.workList1 = finder.castView(view, R.id.work_list1, "field 'workList1'");
    view = finder.findRequiredView(source, R.id.work_list2, "field 'workList2'");
    target.workList2 = finder.castView(view, R.id.work_list2, "field 'workList2'");
    view = finder.findRequiredView(source, R.id.work_list3, "field 'workList3'");
    target.workList3 = finder.castView(view, R.id.work_list3, "field 'workList3'");
    view = finder.findRequiredView(source, R.id.tv_num_1, "field 'tv_num_1'");
    target.tv_num_1 = finder.castView(view, R.id.tv_num_1, "field 'tv_num_1'");
    view = finder.findRequiredView(source, R.id.tv_num_2, "field 'tv_num_2'");
    target.tv_num_2 = finder.castView(view, R.id.tv_num_2, "field 'tv_num_2'");
    view = finder.findRequiredView(source, R.id.tv_num_3, "field 'tv_num_3'");
    target.tv_num_3 = finder.castView(view, R.id.tv_num_3, "field 'tv_num_3'");
    view = finder.findRequiredView(source, R.id.img_more_1, "field 'img_more_1'");
    target.img_more_1 = finder.castView(view, R.id.img_more_1, "field 'img_more_1'");
    view = finder.findRequiredView(source, R.id.img_more_2, "field 'img_more_2'");
    target.img_more_2 = finder.castView(view, R.id.img_more_2, "field 'img_more_2'");
    view = finder.findRequiredView(source, R.id.img_more_3, "field 'img_more_3'");
    target.img_more_3 = finder.castView(view, R.id.img_more_3, "field 'img_more_3'");
    // The view that was just found serves twice: cast into the add_work1 field, and given the
    // click listener below.
    view = finder.findRequiredView(source, R.id.add_work1, "field 'add_work1' and method 'addWork'");
    target.add_work1 = finder.castView(view, R.id.add_work1, "field 'add_work1'");
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on, so a
    // fast double tap calls addWork once instead of opening two add screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.addWork(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_work2, "field 'add_work2' and method 'addWork'");
    target.add_work2 = finder.castView(view, R.id.add_work2, "field 'add_work2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.addWork(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_work3, "field 'add_work3' and method 'addWork'");
    target.add_work3 = finder.castView(view, R.id.add_work3, "field 'add_work3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.addWork(p0);
        }
      });
    // The header rows only get listeners and are never stored, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.rel1, "method 'more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.more(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel2, "method 'more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.more(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel3, "method 'more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.more(p0);
        }
      });
  }

  /**
   * unbind nulls the fourteen fields that bind assigned, so the fragment drops its references to
   * the old views. The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.refreshViewLayout = null;
    target.refreshView = null;
    target.workList1 = null;
    target.workList2 = null;
    target.workList3 = null;
    target.tv_num_1 = null;
    target.tv_num_2 = null;
    target.tv_num_3 = null;
    target.img_more_1 = null;
    target.img_more_2 = null;
    target.img_more_3 = null;
    target.add_work1 = null;
    target.add_work2 = null;
    target.add_work3 = null;
  }
}
