/*
 * ButterKnife binder that looks up eight views of the harvester record page by id and assigns them
 * to the fragment's fields. The department and factory text views also get click listeners that
 * forward to the fragment's OnClick, so both selectors share one handler that switches on the view
 * id. unbind nulls every field bound here, so a field added to the fragment needs a matching line
 * in both methods.
 */
package mobile.junong.admin.fragment.agriculture;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class MachineRecordFragment$$ViewBinder<T extends MachineRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tv_department' and method 'OnClick'");
    target.tv_department = finder.castView(view, R.id.tv_department, "field 'tv_department'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_factory, "field 'tv_factory' and method 'OnClick'");
    target.tv_factory = finder.castView(view, R.id.tv_factory, "field 'tv_factory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The four category rows are plain bindings with no click handling.
    view = finder.findRequiredView(source, R.id.ItemTypeList_1, "field 'ItemTypeList_1'");
    target.ItemTypeList_1 = finder.castView(view, R.id.ItemTypeList_1, "field 'ItemTypeList_1'");
    view = finder.findRequiredView(source, R.id.ItemTypeList_2, "field 'ItemTypeList_2'");
    target.ItemTypeList_2 = finder.castView(view, R.id.ItemTypeList_2, "field 'ItemTypeList_2'");
    view = finder.findRequiredView(source, R.id.ItemTypeList_3, "field 'ItemTypeList_3'");
    target.ItemTypeList_3 = finder.castView(view, R.id.ItemTypeList_3, "field 'ItemTypeList_3'");
    view = finder.findRequiredView(source, R.id.ItemTypeList_4, "field 'ItemTypeList_4'");
    target.ItemTypeList_4 = finder.castView(view, R.id.ItemTypeList_4, "field 'ItemTypeList_4'");
    // The layout id is refresh_viewlayout while the field is refresh_view_layout; the error text
    // names the field.
    view = finder.findRequiredView(source, R.id.refresh_viewlayout, "field 'refresh_view_layout'");
    target.refresh_view_layout = finder.castView(view, R.id.refresh_viewlayout, "field 'refresh_view_layout'");
    view = finder.findRequiredView(source, R.id.iv_add_operation, "field 'iv_add_operation'");
    target.iv_add_operation = finder.castView(view, R.id.iv_add_operation, "field 'iv_add_operation'");
  }

  /**
   * Clearing the fields keeps the fragment from holding views that have been torn down.
   */
  @Override public void unbind(T target) {
    target.tv_department = null;
    target.tv_factory = null;
    target.ItemTypeList_1 = null;
    target.ItemTypeList_2 = null;
    target.ItemTypeList_3 = null;
    target.ItemTypeList_4 = null;
    target.refresh_view_layout = null;
    target.iv_add_operation = null;
  }
}
