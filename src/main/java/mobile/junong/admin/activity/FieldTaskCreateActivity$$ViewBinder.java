/*
 * Finds each view the create-task screen needs by its id, casts it into the matching field of the
 * target activity and attaches click handlers that call the activity's picker and submit methods.
 * bind must run after the layout is set and before the activity touches any of these fields,
 * because findRequiredView fails on a missing id. unbind only clears the five stored fields and
 * leaves the listeners on the views.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;
import mobile.junong.admin.view.EditTxtView;
import mobile.junong.admin.view.ShowTxtView;

/**
 * Both methods work on the fields and methods of the target directly, so the target's fields and
 * handlers must not be private.
 */
public class FieldTaskCreateActivity$$ViewBinder<T extends FieldTaskCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = (TitleView) finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'createTime' and method 'create_time'");
    target.createTime = (ShowTxtView) finder.castView(view, R.id.create_time, "field 'createTime'");
    // The debouncing listener ignores further taps that arrive before the current one is handled,
    // so a double tap does not open two pickers at once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.create_time();
        }
      });
    view = finder.findRequiredView(source, R.id.create_type, "field 'createType' and method 'create_type'");
    target.createType = (ShowTxtView) finder.castView(view, R.id.create_type, "field 'createType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.create_type();
        }
      });
    view = finder.findRequiredView(source, R.id.create_name, "field 'createName'");
    target.createName = (EditTxtView) finder.castView(view, R.id.create_name, "field 'createName'");
    view = finder.findRequiredView(source, R.id.create_items, "field 'createItems'");
    target.createItems = (LinearLayout) finder.castView(view, R.id.create_items, "field 'createItems'");
    // The submit button is only wired to a click handler; it is not stored in any field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.comm_submit, "method 'comm_submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.comm_submit();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.createTime = null;
    target.createType = null;
    target.createName = null;
    target.createItems = null;
  }
}
