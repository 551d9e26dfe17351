/*
 * Binds an ExpertDetailsActivity to its views. After the PagerTabActivity binder runs, bind stores
 * the placeholder text, play count and video player in the activity and sends share clicks to
 * play_share. unbind calls the parent first, then clears these three fields.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class ExpertDetailsActivity$$ViewBinder<T extends ExpertDetailsActivity> extends PagerTabActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.video_null, "field 'videoNull'");
    target.videoNull = finder.castView(view, R.id.video_null, "field 'videoNull'");
    view = finder.findRequiredView(source, R.id.play_count, "field 'playCount'");
    target.playCount = finder.castView(view, R.id.play_count, "field 'playCount'");
    view = finder.findRequiredView(source, R.id.video_play, "field 'videoPlay'");
    target.videoPlay = finder.castView(view, R.id.video_play, "field 'videoPlay'");
    // The share button gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.play_share, "method 'play_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play_share();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.videoNull = null;
    target.playCount = null;
    target.videoPlay = null;
  }
}
