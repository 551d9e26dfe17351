/*
 * Wires StripNewActivity's layout to its fields and click handlers. bind looks up each view by id
 * in the source, casts it to the field's type and stores it on the target. It also attaches
 * debounced listeners that forward taps to the activity: the add-image button calls
 * detail_images_add, while comm_submit and comm_ok both go to onViewClicked with the tapped view,
 * which the activity tells apart by id. unbind must follow bind; it clears the eight view fields
 * so the activity no longer holds them.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

public class StripNewActivity$$ViewBinder<T extends StripNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field or method in the error raised if the layout lacks
    // this id, so every id looked up here is required.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = (TitleView) finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.title_one, "field 'titleOne'");
    target.titleOne = (TextView) finder.castView(view, R.id.title_one, "field 'titleOne'");
    view = finder.findRequiredView(source, R.id.title_two, "field 'titleTwo'");
    target.titleTwo = (TextView) finder.castView(view, R.id.title_two, "field 'titleTwo'");
    view = finder.findRequiredView(source, R.id.title_three, "field 'titleThree'");
    target.titleThree = (TextView) finder.castView(view, R.id.title_three, "field 'titleThree'");
    view = finder.findRequiredView(source, R.id.detail_name, "field 'detailName'");
    target.detailName = (TextView) finder.castView(view, R.id.detail_name, "field 'detailName'");
    view = finder.findRequiredView(source, R.id.detail_time, "field 'detailTime'");
    target.detailTime = (TextView) finder.castView(view, R.id.detail_time, "field 'detailTime'");
    view = finder.findRequiredView(source, R.id.detail_type, "field 'detailType'");
    target.detailType = (TextView) finder.castView(view, R.id.detail_type, "field 'detailType'");
    view = finder.findRequiredView(source, R.id.detail_items, "field 'detailItems'");
    target.detailItems = (LinearLayout) finder.castView(view, R.id.detail_items, "field 'detailItems'");
    view = finder.findRequiredView(source, R.id.detail_images_add, "method 'detail_images_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.detail_images_add();
      }
    });
    // Passing p0 on lets onViewClicked choose between save and final confirm by the view's id.
    view = finder.findRequiredView(source, R.id.comm_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comm_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on their views.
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
