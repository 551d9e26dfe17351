/*
 * ButterKnife binder that finds the content_txet view in the source, casts it and stores it in
 * contentTextView; unbind nulls that field so the fragment stops holding the view.
 */
package mobile.junong.admin.fragment;

import android.view.View;

import butterknife.ButterKnife;

import mobile.junong.admin.R;
import mobile.junong.admin.view.ContentTextView;

public class ContentTextFragment$$ViewBinder<T extends ContentTextFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_txet, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.content_txet, "field 'contentTextView'");
  }

  @Override
  public void unbind(T target) {
    target.contentTextView = null;
  }
}
