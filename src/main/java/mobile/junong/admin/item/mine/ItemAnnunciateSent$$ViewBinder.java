/*
 * Binds the five views of a sent-notice row into an ItemAnnunciateSent through ButterKnife's
 * Finder. Each required view is found by id in the source, then cast to its field's type, and the
 * quoted field name is used in the error Finder reports when the view is missing.
 */
package mobile.junong.admin.item.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class ItemAnnunciateSent$$ViewBinder<T extends ItemAnnunciateSent> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_annunciate_icon, "field 'iv_annunciate_icon'");
    target.iv_annunciate_icon = finder.castView(view, R.id.iv_annunciate_icon, "field 'iv_annunciate_icon'");
    view = finder.findRequiredView(source, R.id.tv_announcement_title, "field 'tv_announcement_title'");
    target.tv_announcement_title = finder.castView(view, R.id.tv_announcement_title, "field 'tv_announcement_title'");
    view = finder.findRequiredView(source, R.id.tv_sender, "field 'tv_sender'");
    target.tv_sender = finder.castView(view, R.id.tv_sender, "field 'tv_sender'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.lly_annunciate, "field 'lly_annunciate'");
    target.lly_annunciate = finder.castView(view, R.id.lly_annunciate, "field 'lly_annunciate'");
  }

  /**
   * Clears every field assigned in bind, so the holder drops its references to the views.
   */
  @Override public void unbind(T target) {
    target.iv_annunciate_icon = null;
    target.tv_announcement_title = null;
    target.tv_sender = null;
    target.tv_date = null;
    target.lly_annunciate = null;
  }
}
