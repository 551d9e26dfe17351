/*
 * Generated ButterKnife binder for FieldTaskSubmitActivity. bind finds each required view by id in
 * source, casts it and assigns it to the target's field. It then attaches debouncing click
 * listeners to detail_images_add and comm_submit. unbind nulls only the fields; the two clickable
 * views have no fields and keep their listeners.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class FieldTaskSubmitActivity$$ViewBinder<T extends mobile.junong.admin.activity.FieldTaskSubmitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description if the id is missing from the
    // inflated layout, so the layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.title_one, "field 'titleOne'");
    target.titleOne = finder.castView(view, R.id.title_one, "field 'titleOne'");
    view = finder.findRequiredView(source, R.id.title_two, "field 'titleTwo'");
    target.titleTwo = finder.castView(view, R.id.title_two, "field 'titleTwo'");
    view = finder.findRequiredView(source, R.id.title_three, "field 'titleThree'");
    target.titleThree = finder.castView(view, R.id.title_three, "field 'titleThree'");
    view = finder.findRequiredView(source, R.id.detail_name, "field 'detailName'");
    target.detailName = finder.castView(view, R.id.detail_name, "field 'detailName'");
    view = finder.findRequiredView(source, R.id.detail_time, "field 'detailTime'");
    target.detailTime = finder.castView(view, R.id.detail_time, "field 'detailTime'");
    view = finder.findRequiredView(source, R.id.detail_type, "field 'detailType'");
    target.detailType = finder.castView(view, R.id.detail_type, "field 'detailType'");
    view = finder.findRequiredView(source, R.id.detail_items, "field 'detailItems'");
    target.detailItems = finder.castView(view, R.id.detail_items, "field 'detailItems'");
    view = finder.findRequiredView(source, R.id.detail_images_add, "method 'detail_images_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.detail_images_add();
      }
    });
    // The clicked view is passed through as p0, and onViewClicked reads its id to choose between
    // the save and ok actions.
    view = finder.findRequiredView(source, R.id.comm_submit, "method 'onViewClicked'");
    // Debouncing ignores clicks that come in quick succession, which limits repeated uploads from
    // fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.titleOne = null;
    target.titleTwo = null;
    target.titleThree = null;
    target.detailName = null;
    target.detailTime = null;
    target.detailType = null;
    target.detailItems = null;
  }
}
