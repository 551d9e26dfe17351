/*
 * Connects RecoveryTotalActivity's layout to its fields. bind looks up five required views in the
 * given source through the Finder and casts each into the matching field. It also gives the
 * department, factory and time labels a debouncing click listener that passes the clicked view to
 * onselect. unbind sets those same five fields back to null. bind must run before the activity
 * reads the fields.
 */
package mobile.junong.admin.activity.agriculture;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class RecoveryTotalActivity$$ViewBinder<T extends mobile.junong.admin.activity.agriculture.RecoveryTotalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView takes a description naming the field, and the bound method where there is
    // one; ButterKnife uses that text to report a view that cannot be found.
    view = finder.findRequiredView(source, R.id.recycler_rt, "field 'recycler_rt'");
    target.recycler_rt = finder.castView(view, R.id.recycler_rt, "field 'recycler_rt'");
    view = finder.findRequiredView(source, R.id.tv_rt_department, "field 'tv_rt_department' and method 'onselect'");
    target.tv_rt_department = finder.castView(view, R.id.tv_rt_department, "field 'tv_rt_department'");
    // All three listeners call the same onselect, which tells the labels apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onselect(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rt_factory, "field 'tv_rt_factory' and method 'onselect'");
    target.tv_rt_factory = finder.castView(view, R.id.tv_rt_factory, "field 'tv_rt_factory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onselect(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rt_swipe, "field 'rt_swipe'");
    target.rt_swipe = finder.castView(view, R.id.rt_swipe, "field 'rt_swipe'");
    view = finder.findRequiredView(source, R.id.tv_rt_time, "field 'tv_rt_time' and method 'onselect'");
    target.tv_rt_time = finder.castView(view, R.id.tv_rt_time, "field 'tv_rt_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onselect(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to the
    // views.
    target.recycler_rt = null;
    target.tv_rt_department = null;
    target.tv_rt_factory = null;
    target.rt_swipe = null;
    target.tv_rt_time = null;
  }
}
