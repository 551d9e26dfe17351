/*
 * Connects a SetupActivity to its views: bind finds the version text view and stores it in the
 * activity's tv_edition field. It then attaches click listeners to five views, and every listener
 * forwards to the same onViewClicked(View), which picks the action from the clicked view's id.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class SetupActivity$$ViewBinder<T extends mobile.junong.admin.activity.SetupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails through the Finder if the id is absent from source, so every id
    // listed here must exist in the layout that was bound.
    view = finder.findRequiredView(source, R.id.tv_edition, "field 'tv_edition'");
    target.tv_edition = finder.castView(view, R.id.tv_edition, "field 'tv_edition'");
    view = finder.findRequiredView(source, R.id.btn_user_info, "method 'onViewClicked'");
    // A DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not open
    // the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_about, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_out, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_zx, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only tv_edition was stored in a field; the clickable views were only given listeners, so
    // there is nothing else to null here.
    target.tv_edition = null;
  }
}
