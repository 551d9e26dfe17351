/*
 * Binds the five views of an unread-notice row into an ItemAnnunciateUnreaded with ButterKnife's
 * Finder. Each required view is found by id in the source and cast to its field's type; the quoted
 * field name appears in the error raised when the view is absent.
 */
package mobile.junong.admin.item.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class ItemAnnunciateUnreaded$$ViewBinder<T extends ItemAnnunciateUnreaded> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_announcement_title, "field 'tv_announcement_title'");
    target.tv_announcement_title = finder.castView(view, R.id.tv_announcement_title, "field 'tv_announcement_title'");
    view = finder.findRequiredView(source, R.id.tv_sender, "field 'tv_sender'");
    target.tv_sender = finder.castView(view, R.id.tv_sender, "field 'tv_sender'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.lly_annunciate, "field 'lly_annunciate'");
    target.lly_annunciate = finder.castView(view, R.id.lly_annunciate, "field 'lly_annunciate'");
    view = finder.findRequiredView(source, R.id.iv_annunciate_icon, "field 'iv_annunciate_icon'");
    target.iv_annunciate_icon = finder.castView(view, R.id.iv_annunciate_icon, "field 'iv_annunciate_icon'");
  }

  /**
   * Nulls every field set in bind, so the holder no longer refers to its views.
   */
  @Override public void unbind(T target) {
    target.tv_announcement_title = null;
    target.tv_sender = null;
    target.tv_date = null;
    target.lly_annunciate = null;
    target.iv_annunciate_icon = null;
  }
}
