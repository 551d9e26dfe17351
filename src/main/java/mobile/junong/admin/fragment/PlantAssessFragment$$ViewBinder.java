/*
 * Extends the RefreshBaseFragment binder, running its bind and unbind first, then binds the add
 * button, the arrow image and the count text of a PlantAssessFragment. Clicks on btn_add go to
 * onViewClicked and clicks on rel1 go to more, both through debouncing listeners. rel1 is not
 * stored in a field, so unbind clears only the three stored views.
 */
package mobile.junong.admin.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.base.RefreshBaseFragment$$ViewBinder;

import mobile.junong.admin.R;

public class PlantAssessFragment$$ViewBinder<T extends mobile.junong.admin.fragment.PlantAssessFragment> extends RefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.img_more_b1, "field 'img_more_b1'");
    target.img_more_b1 = finder.castView(view, R.id.img_more_b1, "field 'img_more_b1'");
    view = finder.findRequiredView(source, R.id.tv_num_b1, "field 'tv_num_b1'");
    target.tv_num_b1 = finder.castView(view, R.id.tv_num_b1, "field 'tv_num_b1'");
    // rel1 is looked up only to attach its listener, which passes the clicked view to more.
    view = finder.findRequiredView(source, R.id.rel1, "method 'more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.more(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.btnAdd = null;
    target.img_more_b1 = null;
    target.tv_num_b1 = null;
  }
}
