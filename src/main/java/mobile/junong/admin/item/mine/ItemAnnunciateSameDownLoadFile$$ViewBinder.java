/*
 * Binds the four views of a file row into an ItemAnnunciateSameDownLoadFile with ButterKnife's
 * Finder, and clears them on unbind. bind looks up each required view by id in the source view,
 * then casts it to the type of the target field. The quoted text names the field in the error
 * Finder reports when an id is missing from the layout.
 */
package mobile.junong.admin.item.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class ItemAnnunciateSameDownLoadFile$$ViewBinder<T extends ItemAnnunciateSameDownLoadFile> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_file, "field 'iv_file'");
    target.iv_file = finder.castView(view, R.id.iv_file, "field 'iv_file'");
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'tv_file_name'");
    target.tv_file_name = finder.castView(view, R.id.tv_file_name, "field 'tv_file_name'");
    view = finder.findRequiredView(source, R.id.tv_file_size, "field 'tv_file_size'");
    target.tv_file_size = finder.castView(view, R.id.tv_file_size, "field 'tv_file_size'");
    view = finder.findRequiredView(source, R.id.lly_item_file, "field 'lly_item_file'");
    target.lly_item_file = finder.castView(view, R.id.lly_item_file, "field 'lly_item_file'");
  }

  /**
   * Nulls every field that bind set, so the target keeps no references to the views it was bound
   * to.
   */
  @Override public void unbind(T target) {
    target.iv_file = null;
    target.tv_file_name = null;
    target.tv_file_size = null;
    target.lly_item_file = null;
  }
}
