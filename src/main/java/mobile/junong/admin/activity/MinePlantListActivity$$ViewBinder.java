/*
 * Binds MinePlantListActivity's own views on top of what the RefreshBaseActivity binder handles.
 * In bind, the parent binds first, then the status area, filter content area, title bar and search
 * bar are found by id and stored on the activity. unbind mirrors this: the parent clears its
 * fields first, then these four are nulled.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import alnolin.lib.onecode.base.RefreshBaseActivity$$ViewBinder;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;
import mobile.junong.admin.view.LinearLayoutSearch;

public class MinePlantListActivity$$ViewBinder<T extends MinePlantListActivity> extends RefreshBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base refresh views are bound before this class's views, so both sets are ready
        // together when bind returns.
        super.bind(finder, target, source);
      View view;
      view = finder.findRequiredView(source, R.id.system_status, "field 'systemStatus'");
      target.systemStatus = finder.castView(view, R.id.system_status, "field 'systemStatus'");
      view = finder.findRequiredView(source, R.id.mFilterContentView, "field 'mFilterContentView'");
      target.mFilterContentView = finder.castView(view, R.id.mFilterContentView, "field 'mFilterContentView'");
      view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
      target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
      view = finder.findRequiredView(source, R.id.lly_search, "field 'lly_search'");
      target.lly_search = finder.castView(view, R.id.lly_search, "field 'lly_search'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.systemStatus = null;
        target.mFilterContentView = null;
        target.titleView = null;
        target.lly_search = null;
    }
}
