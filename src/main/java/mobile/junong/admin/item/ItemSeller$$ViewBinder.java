/*
 * Binds the seven view fields of an ItemSeller holder to its layout and clears them in unbind.
 * Each view is found by id in source, cast to the field's type and stored on the target.
 */
package mobile.junong.admin.item;

import android.view.View;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class ItemSeller$$ViewBinder<T extends ItemSeller> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'title'");
    target.title = finder.castView(view, R.id.item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.item_desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.item_image, "field 'image'");
    target.image = finder.castView(view, R.id.item_image, "field 'image'");
    // The id item_null goes into the field line and item_null_s into lineLay, so the field names
    // do not match the ids here.
    view = finder.findRequiredView(source, R.id.item_null, "field 'line'");
    target.line = finder.castView(view, R.id.item_null, "field 'line'");
    view = finder.findRequiredView(source, R.id.item_null_s, "field 'lineLay'");
    target.lineLay = finder.castView(view, R.id.item_null_s, "field 'lineLay'");
    view = finder.findRequiredView(source, R.id.item_action, "field 'action'");
    target.action = finder.castView(view, R.id.item_action, "field 'action'");
    view = finder.findRequiredView(source, R.id.item_content, "field 'content'");
    target.content = finder.castView(view, R.id.item_content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views; every field reads null until bind runs again.
    target.title = null;
    target.desc = null;
    target.image = null;
    target.line = null;
    target.lineLay = null;
    target.action = null;
    target.content = null;
  }
}
