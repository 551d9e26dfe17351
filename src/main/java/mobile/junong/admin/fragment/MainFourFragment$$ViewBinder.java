/*
 * Binds MainFourFragment's title bar and three count labels, after the parent binder has bound its
 * own views. It also wires two layouts to the fragment's click methods. Clicks go through
 * DebouncingOnClickListener, which suppresses rapid repeated taps. unbind clears only the four
 * stored fields.
 */
package mobile.junong.admin.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.base.RefreshBaseFragment$$ViewBinder;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

public class MainFourFragment$$ViewBinder<T extends mobile.junong.admin.fragment.MainFourFragment> extends RefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.heTongCount, "field 'heTongCount'");
    target.heTongCount = finder.castView(view, R.id.heTongCount, "field 'heTongCount'");
    view = finder.findRequiredView(source, R.id.taskCount, "field 'taskCount'");
    target.taskCount = finder.castView(view, R.id.taskCount, "field 'taskCount'");
    view = finder.findRequiredView(source, R.id.title_data_count, "field 'dataCount'");
    target.dataCount = finder.castView(view, R.id.title_data_count, "field 'dataCount'");
    // The two layouts are looked up only to attach listeners and are not stored. Their listeners
    // stay on the views after unbind, which has no field of theirs to clear.
    view = finder.findRequiredView(source, R.id.heTongCountLay, "method 'heTongCountLay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Calls the package-private method directly, which is possible because this binder
          // shares the fragment's package.
          target.heTongCountLay();
        }
      });
    view = finder.findRequiredView(source, R.id.taskCountLay, "method 'taskCountLay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.taskCountLay();
        }
      });
  }

  /**
   * The parent's fields are cleared first, then this fragment's four fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleView = null;
    target.heTongCount = null;
    target.taskCount = null;
    target.dataCount = null;
  }
}
