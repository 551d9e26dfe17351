/*
 * Binds the course detail screen's placeholder, play count text and video player to their fields
 * after the pager base binder runs. It also hooks the share button to play_share. Unbind clears
 * the three fields.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class CourseDetailActivity$$ViewBinder<T extends mobile.junong.admin.activity.CourseDetailActivity> extends mobile.junong.admin.activity.PagerTabActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The pager base binder binds its own views first.
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails if the layout has no such id, and the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.video_null, "field 'videoNull'");
    target.videoNull = finder.castView(view, R.id.video_null, "field 'videoNull'");
    view = finder.findRequiredView(source, R.id.play_count, "field 'playCount'");
    target.playCount = finder.castView(view, R.id.play_count, "field 'playCount'");
    view = finder.findRequiredView(source, R.id.video_play, "field 'videoPlay'");
    target.videoPlay = finder.castView(view, R.id.video_play, "field 'videoPlay'");
    // The share button is not kept in a field; it only gets a click listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.play_share, "method 'play_share'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.play_share();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.videoNull = null;
    target.playCount = null;
    target.videoPlay = null;
  }
}
