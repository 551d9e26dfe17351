/*
 * Generated ButterKnife binder that connects FieldTaskDetailActivity's views and click handlers.
 * bind finds each view by id in source, casts it to the field's type and stores it on the target.
 * The comm_submit and detail_images_add views also get debouncing click listeners that call the
 * activity's comm_submit() and detail_images_add(). unbind clears only the field references, so
 * the listeners stay attached to their views.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class FieldTaskDetailActivity$$ViewBinder<T extends mobile.junong.admin.activity.FieldTaskDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the inflated
    // layout, so every id looked up here must exist in the activity's layout.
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
    view = finder.findRequiredView(source, R.id.comm_submit, "field 'commSubmit' and method 'comm_submit'");
    target.commSubmit = finder.castView(view, R.id.comm_submit, "field 'commSubmit'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, which limits
    // duplicate submissions from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comm_submit();
      }
    });
    // Only a listener is attached here and no field is assigned, which is why unbind has nothing
    // to clear for this view.
    view = finder.findRequiredView(source, R.id.detail_images_add, "method 'detail_images_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.detail_images_add();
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
    target.commSubmit = null;
  }
}
