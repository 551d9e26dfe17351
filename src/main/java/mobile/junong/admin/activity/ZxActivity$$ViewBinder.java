/*
 * Binds ZxActivity's title bar, image and text views by id and clears them in unbind. The image
 * view also gets a long-click listener that returns the result of onclick. A true result tells
 * Android the long press was consumed, so no ordinary click follows.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

public class ZxActivity$$ViewBinder<T extends ZxActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onclick'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onclick();
      }
    });
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.image = null;
    target.text = null;
  }
}
