/*
 * Connects MainNongWuFragment's view fields to the views of its inflated layout, and disconnects
 * them again. bind looks up each view by resource id through the Finder, casts it to the field's
 * declared type and stores it on the target. For the three clickable rows, bind also installs a
 * click listener that forwards to target.onViewClicked. unbind nulls the same sixteen fields, so
 * it belongs after bind, once the fragment has dropped its view.
 */
package mobile.junong.admin.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.refresh.PullToRefreshView;

import mobile.junong.admin.R;
import mobile.junong.admin.view.NongWuListView;
import mobile.junong.admin.view.spinner.NiceSpinner;

/**
 * The type parameter lets one binder serve MainNongWuFragment and any subclass, because bind and
 * unbind touch only fields declared on MainNongWuFragment.
 */
public class MainNongWuFragment$$ViewBinder<T extends MainNongWuFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed over from onCreateView. findRequiredView fails with the quoted
   * description when an id is not found under it, so every id looked up here must exist in the
   * fragment's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_count_one, "field 'countOne'");
    // castView reports the same description if the found view is not of the field's type, for
    // example if title_count_one were not a TextView.
    target.countOne = (TextView) finder.castView(view, R.id.title_count_one, "field 'countOne'");
    view = finder.findRequiredView(source, R.id.title_count_two, "field 'countTwo'");
    target.countTwo = (TextView) finder.castView(view, R.id.title_count_two, "field 'countTwo'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (NongWuListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    target.refreshViewLayout = (PullToRefreshView) finder.castView(view, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    // The description names both the field and the click handler, so a missing ll_contract is
    // reported against both uses of the view.
    view = finder.findRequiredView(source, R.id.ll_contract, "field 'llContract' and method 'onViewClicked'");
    target.llContract = (LinearLayout) finder.castView(view, R.id.ll_contract, "field 'llContract'");
    // DebouncingOnClickListener ignores further clicks made before the first click has been
    // handled. A quick double tap therefore does not switch lists twice or open the task screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All three rows share this handler, and onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_peasant, "field 'llPeasant' and method 'onViewClicked'");
    target.llPeasant = (LinearLayout) finder.castView(view, R.id.ll_peasant, "field 'llPeasant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.ll_task, "field 'llTask' and method 'onViewClicked'");
    target.llTask = (LinearLayout) finder.castView(view, R.id.ll_task, "field 'llTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = (LinearLayout) finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (ScrollView) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.mFilterContentView, "field 'mFilterContentView'");
    target.mFilterContentView = (RelativeLayout) finder.castView(view, R.id.mFilterContentView, "field 'mFilterContentView'");
    view = finder.findRequiredView(source, R.id.sp_depart, "field 'spDepart'");
    target.spDepart = (NiceSpinner) finder.castView(view, R.id.sp_depart, "field 'spDepart'");
    view = finder.findRequiredView(source, R.id.sp_factory, "field 'spFactory'");
    target.spFactory = (NiceSpinner) finder.castView(view, R.id.sp_factory, "field 'spFactory'");
    view = finder.findRequiredView(source, R.id.sp_area, "field 'spArea'");
    target.spArea = (NiceSpinner) finder.castView(view, R.id.sp_area, "field 'spArea'");
    view = finder.findRequiredView(source, R.id.sp_admins, "field 'spAdmins'");
    target.spAdmins = (NiceSpinner) finder.castView(view, R.id.sp_admins, "field 'spAdmins'");
    view = finder.findRequiredView(source, R.id.system_status, "field 'systemStatus'");
    target.systemStatus = (LinearLayout) finder.castView(view, R.id.system_status, "field 'systemStatus'");
  }

  /**
   * Clears every field that bind set, so the fragment holds no views after its view is destroyed.
   * Until the next bind, these fields read as null.
   */
  @Override public void unbind(T target) {
    target.countOne = null;
    target.countTwo = null;
    target.listView = null;
    target.refreshViewLayout = null;
    target.llContract = null;
    target.llPeasant = null;
    target.textView = null;
    target.llTask = null;
    target.titleView = null;
    target.refreshView = null;
    target.mFilterContentView = null;
    target.spDepart = null;
    target.spFactory = null;
    target.spArea = null;
    target.spAdmins = null;
    target.systemStatus = null;
  }
}
