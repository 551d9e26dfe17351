/*
 * Links the four view fields of an ItemBrokenMachine holder to views in its layout, and clears
 * them again. bind finds each id as a required view and casts it to the field's type, and unbind
 * sets every field back to null so the holder lets go of those views.
 */
package mobile.junong.admin.item.agricultural;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class ItemBrokenMachine$$ViewBinder<T extends ItemBrokenMachine> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so the row layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.tv_machine_no, "field 'tv_machine_no'");
    target.tv_machine_no = finder.castView(view, R.id.tv_machine_no, "field 'tv_machine_no'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
    target.iv_status = finder.castView(view, R.id.iv_status, "field 'iv_status'");
    view = finder.findRequiredView(source, R.id.tv_driver_name, "field 'tv_driver_name'");
    target.tv_driver_name = finder.castView(view, R.id.tv_driver_name, "field 'tv_driver_name'");
    view = finder.findRequiredView(source, R.id.lly_item, "field 'lly_item'");
    target.lly_item = finder.castView(view, R.id.lly_item, "field 'lly_item'");
  }

  @Override public void unbind(T target) {
    target.tv_machine_no = null;
    target.iv_status = null;
    target.tv_driver_name = null;
    target.lly_item = null;
  }
}
