/*
 * Binds one contact row: the name text, the image text and the lin container that holds expanded
 * child rows. Clicks on the persion_rel view go to the holder's rel method through a debouncing
 * listener. That listener ignores further clicks until the current one has been dispatched, so a
 * quick double tap toggles the row only once.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class PersionActivity$ItemPersion$$ViewBinder<T extends PersionActivity.ItemPersion> implements ButterKnife.ViewBinder<T> {


  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.lin, "field 'lin'");
    target.lin = finder.castView(view, R.id.lin, "field 'lin'");
    // The description says "method" because this view is not stored in a field; it only receives
    // the click listener.
    view = finder.findRequiredView(source, R.id.persion_rel, "method 'rel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rel(p0);
      }
    });
  }

  /**
   * Only the three fields are cleared here; the click listener stays on persion_rel.
   */
  public void unbind(T target) {
    target.name = null;
    target.image = null;
    target.lin = null;
  }
}
