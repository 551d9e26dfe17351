/*
 * Binds one department row of the receiver tree. Item's constructor passes its inflated row as the
 * source, so each id resolves inside that row and not across the activity. Clicks on rl_cb go to
 * onclick, which toggles the row's selection. Clicks on lly_item_parent_view go to toggleChildren,
 * which shows or hides the nested llyGrandson container holding the child rows. unbind clears all
 * six fields.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class SelectReceiverNewActivity$Item$$ViewBinder<T extends mobile.junong.admin.activity.SelectReceiverNewActivity.Item> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_item, "field 'cbItem'");
    target.cbItem = finder.castView(view, R.id.cb_item, "field 'cbItem'");
    // The checkbox area is both stored and clickable; the listener is attached to this view before
    // view is reassigned.
    view = finder.findRequiredView(source, R.id.rl_cb, "field 'rlCb' and method 'onclick'");
    target.rlCb = finder.castView(view, R.id.rl_cb, "field 'rlCb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.lly_item_parent_view, "field 'llyItemParentView' and method 'toggleChildren'");
    target.llyItemParentView = finder.castView(view, R.id.lly_item_parent_view, "field 'llyItemParentView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleChildren();
      }
    });
    // The divider field is declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.lly_grandson, "field 'llyGrandson'");
    target.llyGrandson = finder.castView(view, R.id.lly_grandson, "field 'llyGrandson'");
  }

  @Override
  public void unbind(T target) {
    target.cbItem = null;
    target.rlCb = null;
    target.tvName = null;
    target.llyItemParentView = null;
    target.viewLine = null;
    target.llyGrandson = null;
  }
}
