/*
 * Binds FieldDetailActivity on top of the PagerTabActivity binding: the parent's fields come
 * first, then a click on comm_submit calls the activity's comm_submit. Unbind only delegates, as
 * no field is added here.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class FieldDetailActivity$$ViewBinder<T extends mobile.junong.admin.activity.FieldDetailActivity> extends PagerTabActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.comm_submit, "method 'comm_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comm_submit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

  }
}
