/*
 * Binds the activity's list view, swipe layout and two tab text views to the layout views with
 * matching ids, and gives both tab views a debounced click listener that calls the activity's
 * onselect with the tapped view. unbind clears the four references so the activity stops holding
 * those views.
 */
package mobile.junong.admin.activity.agriculture;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class TodayRecoveryActivity$$ViewBinder<T extends TodayRecoveryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup reports the quoted description if the id is absent, and castView then
        // converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.pr_listiview, "field 'pr_listiview'");
        target.pr_listiview = finder.castView(view, R.id.pr_listiview, "field 'pr_listiview'");
        view = finder.findRequiredView(source, R.id.pr_swipe, "field 'pr_swipe'");
        target.pr_swipe = finder.castView(view, R.id.pr_swipe, "field 'pr_swipe'");
        view = finder.findRequiredView(source, R.id.tv_pr_department, "field 'tv_pr_department' and method 'onselect'");
        target.tv_pr_department = finder.castView(view, R.id.tv_pr_department, "field 'tv_pr_department'");
        // Each tab view gets its own listener, but both call the same onselect, which tells them
        // apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onselect(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pr_factory, "field 'tv_pr_factory' and method 'onselect'");
        target.tv_pr_factory = finder.castView(view, R.id.tv_pr_factory, "field 'tv_pr_factory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onselect(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners set in bind stay on the
        // views.
        target.pr_listiview = null;
        target.pr_swipe = null;
        target.tv_pr_department = null;
        target.tv_pr_factory = null;
    }
}
