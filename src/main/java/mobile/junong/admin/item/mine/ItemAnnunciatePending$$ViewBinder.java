/*
 * Attaches the six views of an ItemAnnunciatePending, including the delete icon and the clickable
 * row container. bind looks up each id in source, casts the view and assigns the field, and unbind
 * sets the fields back to null.
 */
package mobile.junong.admin.item.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class ItemAnnunciatePending$$ViewBinder<T extends ItemAnnunciatePending> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description when the id is missing, so the layout
    // must hold all six views.
    view = finder.findRequiredView(source, R.id.iv_annunciate_icon, "field 'iv_annunciate_icon'");
    target.iv_annunciate_icon = finder.castView(view, R.id.iv_annunciate_icon, "field 'iv_annunciate_icon'");
    view = finder.findRequiredView(source, R.id.tv_announcement_title, "field 'tv_announcement_title'");
    target.tv_announcement_title = finder.castView(view, R.id.tv_announcement_title, "field 'tv_announcement_title'");
    view = finder.findRequiredView(source, R.id.tv_sender, "field 'tv_sender'");
    target.tv_sender = finder.castView(view, R.id.tv_sender, "field 'tv_sender'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    view = finder.findRequiredView(source, R.id.lly_annunciate, "field 'lly_annunciate'");
    target.lly_annunciate = finder.castView(view, R.id.lly_annunciate, "field 'lly_annunciate'");
  }

  /**
   * Releases the holder's view references; the fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.iv_annunciate_icon = null;
    target.tv_announcement_title = null;
    target.tv_sender = null;
    target.tv_date = null;
    target.iv_delete = null;
    target.lly_annunciate = null;
  }
}
