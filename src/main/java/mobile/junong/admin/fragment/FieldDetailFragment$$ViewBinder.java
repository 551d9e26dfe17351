/*
 * Binds the five views that FieldDetailFragment fills in initView. bind looks up each view by id
 * as a required view and casts it to the type of its field. unbind sets the same five fields back
 * to null, so the fragment stops holding views from the layout.
 */
package mobile.junong.admin.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;
import mobile.junong.admin.view.FieldTaskLineView;

public class FieldDetailFragment$$ViewBinder<T extends mobile.junong.admin.fragment.FieldDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife raises an error when a required id is absent, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.taskCount, "field 'taskCount'");
    target.taskCount = finder.castView(view, R.id.taskCount, "field 'taskCount'");
    view = finder.findRequiredView(source, R.id.task_wait_items, "field 'taskWaitItems'");
    target.taskWaitItems = finder.castView(view, R.id.task_wait_items, "field 'taskWaitItems'");
    view = finder.findRequiredView(source, R.id.task_wait_confirm_items, "field 'taskWaitConfirmItems'");
    target.taskWaitConfirmItems = finder.castView(view, R.id.task_wait_confirm_items, "field 'taskWaitConfirmItems'");
    view = finder.findRequiredView(source, R.id.task_end_items, "field 'taskEndItems'");
    target.taskEndItems = finder.castView(view, R.id.task_end_items, "field 'taskEndItems'");
  }

  @Override public void unbind(T target) {
    target.time = null;
    target.taskCount = null;
    target.taskWaitItems = null;
    target.taskWaitConfirmItems = null;
    target.taskEndItems = null;
  }
}
