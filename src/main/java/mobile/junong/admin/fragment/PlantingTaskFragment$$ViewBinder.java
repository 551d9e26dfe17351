/*
 * Binds PlantingTaskFragment's seven views and stores each in its field: the title bar, the three
 * task line views, the scroll view, the pull-to-refresh wrapper and the status layout. unbind sets
 * all seven back to null. No parent binder is involved and no click listeners are registered, so
 * the refresh listener has to be set by the fragment itself.
 */
package mobile.junong.admin.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import alnolin.lib.onecode.refresh.PullToRefreshView;

import mobile.junong.admin.R;
import mobile.junong.admin.view.FieldTaskLineView;

///田间任务页面
public class PlantingTaskFragment$$ViewBinder<T extends PlantingTaskFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Every id is required, and a missing one stops binding with the quoted field description;
     * castView converts each found view to its field's type, e.g. FieldTaskLineView for the three
     * task rows.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.task_one_items, "field 'taskOneItems'");
        target.taskOneItems = finder.castView(view, R.id.task_one_items, "field 'taskOneItems'");
        view = finder.findRequiredView(source, R.id.task_two_items, "field 'taskTwoItems'");
        target.taskTwoItems = finder.castView(view, R.id.task_two_items, "field 'taskTwoItems'");
        view = finder.findRequiredView(source, R.id.task_three_items, "field 'taskThreeItems'");
        target.taskThreeItems = finder.castView(view, R.id.task_three_items, "field 'taskThreeItems'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.refresh_view_layout, "field 'refreshViewLayout'");
        target.refreshViewLayout = finder.castView(view, R.id.refresh_view_layout,
                "field 'refreshViewLayout'");
        view = finder.findRequiredView(source, R.id.system_status, "field 'systemStatus'");
        target.systemStatus = finder.castView(view, R.id.system_status, "field 'systemStatus'");
    }

    /**
     * Clears the same seven fields in the order they were bound.
     */
    @Override public void unbind(T target) {
        target.titleView = null;
        target.taskOneItems = null;
        target.taskTwoItems = null;
        target.taskThreeItems = null;
        target.refreshView = null;
        target.refreshViewLayout = null;
        target.systemStatus = null;
    }
}
