/*
 * Binds SellerActivity's four header views and its seller-detail click after the parent binder has
 * bound its own views, and clears those fields again on unbind. Each lookup passes a field or
 * method description, and castView casts the found view to the field's type.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;

public class SellerActivity$$ViewBinder<T extends mobile.junong.admin.activity.SellerActivity>
  extends PagerTabActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.item_image, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.item_image, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_desc, "field 'itemDesc'");
    target.itemDesc = finder.castView(view, R.id.item_desc, "field 'itemDesc'");
    view = finder.findRequiredView(source, R.id.item_content, "field 'itemContent'");
    target.itemContent = finder.castView(view, R.id.item_content, "field 'itemContent'");
    // The debounced click calls target.seller_detail, the method marked with @OnClick.
    view = finder.findRequiredView(source, R.id.seller_detail, "method 'seller_detail'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seller_detail();
      }
    });
  }

  /**
   * Nulls only the four view fields after the parent unbind. The click listener set in bind is not
   * removed here.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.itemImage = null;
    target.itemTitle = null;
    target.itemDesc = null;
    target.itemContent = null;
  }
}
