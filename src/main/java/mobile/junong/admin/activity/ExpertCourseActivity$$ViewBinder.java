/*
 * Binds an ExpertCourseActivity to its views: bind finds the title text and the pager by id and
 * stores them in the activity's fields, and it routes back-button clicks to title_back; unbind
 * clears both fields again.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class ExpertCourseActivity$$ViewBinder<T extends ExpertCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_course, "field 'titleCourse'");
    target.titleCourse = finder.castView(view, R.id.title_course, "field 'titleCourse'");
    view = finder.findRequiredView(source, R.id.pager_content, "field 'pagerContent'");
    target.pagerContent = finder.castView(view, R.id.pager_content, "field 'pagerContent'");
    // The back button is looked up only to attach its listener, so it has no field to clear in
    // unbind.
    view = finder.findRequiredView(source, R.id.title_back, "method 'title_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleCourse = null;
    target.pagerContent = null;
  }
}
