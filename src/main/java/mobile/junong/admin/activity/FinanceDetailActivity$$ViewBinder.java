/*
 * Binds the finance detail screen's header and three value views onto FinanceDetailActivity and
 * wires its two action buttons to action_1 and action_2. It extends the PagerTabActivity binder,
 * so bind and unbind first do the parent's work for its own fields and then handle this screen's
 * ids.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;

public class FinanceDetailActivity$$ViewBinder<T extends mobile.junong.admin.activity.FinanceDetailActivity> extends PagerTabActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first binds the inherited fields before the subclass fields. Without it those
    // parent fields would stay null.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.item_image, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.item_image, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_desc, "field 'itemDesc'");
    target.itemDesc = finder.castView(view, R.id.item_desc, "field 'itemDesc'");
    view = finder.findRequiredView(source, R.id.head_icon, "field 'headIcon'");
    target.headIcon = finder.castView(view, R.id.head_icon, "field 'headIcon'");
    view = finder.findRequiredView(source, R.id.head_icon_txt, "field 'headIconTxt'");
    target.headIconTxt = finder.castView(view, R.id.head_icon_txt, "field 'headIconTxt'");
    // itemOne to itemThree receive the product feature values that FinanceDetailActivity.showInfo
    // writes.
    view = finder.findRequiredView(source, R.id.item_one, "field 'itemOne'");
    target.itemOne = finder.castView(view, R.id.item_one, "field 'itemOne'");
    view = finder.findRequiredView(source, R.id.item_two, "field 'itemTwo'");
    target.itemTwo = finder.castView(view, R.id.item_two, "field 'itemTwo'");
    view = finder.findRequiredView(source, R.id.item_three, "field 'itemThree'");
    target.itemThree = finder.castView(view, R.id.item_three, "field 'itemThree'");
    view = finder.findRequiredView(source, R.id.action_1, "method 'action_1'");
    // Each button gets its own debouncing listener, which calls the matching handler on the same
    // target captured by bind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.action_1();
      }
    });
    view = finder.findRequiredView(source, R.id.action_2, "method 'action_2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.action_2();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The parent's fields are released first, then this class's eight view references are nulled.
    // Listeners set in bind remain on the views.
    super.unbind(target);
    target.itemImage = null;
    target.itemTitle = null;
    target.itemDesc = null;
    target.headIcon = null;
    target.headIconTxt = null;
    target.itemOne = null;
    target.itemTwo = null;
    target.itemThree = null;
  }
}
