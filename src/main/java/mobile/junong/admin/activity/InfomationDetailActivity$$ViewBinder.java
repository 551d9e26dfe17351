/*
 * Binds the five views of the information detail screen to InfomationDetailActivity's fields and
 * clears them again in unbind. Each lookup fails at once, naming the field, if the layout lacks
 * that id or the view cannot be cast to the field's type. Layout ids and field types therefore
 * have to change together.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class InfomationDetailActivity$$ViewBinder<T extends InfomationDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.info_title, "field 'infoTitle'");
    target.infoTitle = finder.castView(view, R.id.info_title, "field 'infoTitle'");
    view = finder.findRequiredView(source, R.id.info_time, "field 'infoTime'");
    target.infoTime = finder.castView(view, R.id.info_time, "field 'infoTime'");
    view = finder.findRequiredView(source, R.id.info_src, "field 'infoSrc'");
    target.infoSrc = finder.castView(view, R.id.info_src, "field 'infoSrc'");
    // This field is named info_content with an underscore, unlike the fields above, and the error
    // message uses that same name.
    view = finder.findRequiredView(source, R.id.info_content, "field 'info_content'");
    target.info_content = finder.castView(view, R.id.info_content, "field 'info_content'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.infoTitle = null;
    target.infoTime = null;
    target.infoSrc = null;
    target.info_content = null;
  }
}
