/*
 * Binds the title bar and the text field of the edit text screen to their fields, and clears them
 * on unbind.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

/**
 * It implements ViewBinder directly, so no parent binder runs before or after it.
 */
public class EditTxtActivity$$ViewBinder<T extends mobile.junong.admin.activity.EditTxtActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without this id makes findRequiredView fail, naming the quoted field.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.edit_txt, "field 'editTxt'");
    target.editTxt = finder.castView(view, R.id.edit_txt, "field 'editTxt'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields releases the views after unbind.
    target.titleView = null;
    target.editTxt = null;
  }
}
