/*
 * Binds an ExpertDetailActivity to its views. After the PagerTabActivity binder binds the shared
 * tab views, bind stores the avatar, title, content, description and action button in the activity
 * and sends action clicks to item_action. unbind undoes both steps in the same order.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class ExpertDetailActivity$$ViewBinder<T extends ExpertDetailActivity> extends PagerTabActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding must run first so the inherited tab fields are set before this class adds
    // its own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.item_image, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.item_image, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_content, "field 'itemContent'");
    target.itemContent = finder.castView(view, R.id.item_content, "field 'itemContent'");
    view = finder.findRequiredView(source, R.id.item_desc, "field 'itemDesc'");
    target.itemDesc = finder.castView(view, R.id.item_desc, "field 'itemDesc'");
    // itemAction is both a field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.item_action, "field 'itemAction' and method 'item_action'");
    target.itemAction = finder.castView(view, R.id.item_action, "field 'itemAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item_action();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.itemImage = null;
    target.itemTitle = null;
    target.itemContent = null;
    target.itemDesc = null;
    target.itemAction = null;
  }
}
