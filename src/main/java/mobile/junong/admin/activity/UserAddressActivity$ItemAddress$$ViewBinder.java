/*
 * Binds one address row. bind stores the title, description and action views on the holder and
 * attaches debounced listeners, so item_action calls action, item_null calls del and item_null_s
 * calls update. unbind clears only the three text fields.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class UserAddressActivity$ItemAddress$$ViewBinder<T extends UserAddressActivity.ItemAddress> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_desc, "field 'desc'");
    target.desc = (TextView) finder.castView(view, R.id.item_desc, "field 'desc'");
    // item_action is both a field and a click target, so the same view is stored and then given a
    // listener.
    view = finder.findRequiredView(source, R.id.item_action, "field 'action' and method 'action'");
    target.action = (TextView) finder.castView(view, R.id.item_action, "field 'action'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.action();
      }
    });
    view = finder.findRequiredView(source, R.id.item_null, "method 'del'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.del();
      }
    });
    // item_null_s leads to update, which opens the edit screen for this row's address.
    view = finder.findRequiredView(source, R.id.item_null_s, "method 'update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.update();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.desc = null;
    target.action = null;
  }
}
