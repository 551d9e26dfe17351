/*
 * Binds the notice detail screen's eight views (title bar, title block, content text, web view,
 * attachment list, reject and approve buttons and the operation bar) by looking up each id in
 * source and casting it into the field of the same name. unbind sets every bound field back to
 * null.
 */
package mobile.junong.admin.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;
import mobile.junong.admin.view.ContentTextView;
import mobile.junong.admin.view.LinearLayoutAnnunicateDetailTitle;

public class AnnunicateDetailActivity$$ViewBinder<T extends AnnunicateDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id in activity_annunicate_detail stops binding with an
    // error naming the field, so layout ids and field types must agree.
    view = finder.findRequiredView(source, R.id.title_view, "field 'title_view'");
    target.title_view = finder.castView(view, R.id.title_view, "field 'title_view'");
    view = finder.findRequiredView(source, R.id.lly_annunciate_title, "field 'lly_annunciate_title'");
    target.lly_annunciate_title = finder.castView(view, R.id.lly_annunciate_title, "field 'lly_annunciate_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'web_view'");
    // castView also fails if the view under this id is not a WebView, the type the target field
    // declares.
    target.web_view = finder.castView(view, R.id.web_view, "field 'web_view'");
    view = finder.findRequiredView(source, R.id.lly_download_file, "field 'lly_download_file'");
    target.lly_download_file = finder.castView(view, R.id.lly_download_file, "field 'lly_download_file'");
    view = finder.findRequiredView(source, R.id.tv_bo_hui, "field 'tv_bo_hui'");
    target.tv_bo_hui = finder.castView(view, R.id.tv_bo_hui, "field 'tv_bo_hui'");
    view = finder.findRequiredView(source, R.id.tv_tong_guo, "field 'tv_tong_guo'");
    target.tv_tong_guo = finder.castView(view, R.id.tv_tong_guo, "field 'tv_tong_guo'");
    view = finder.findRequiredView(source, R.id.lly_operation, "field 'lly_operation'");
    target.lly_operation = finder.castView(view, R.id.lly_operation, "field 'lly_operation'");
  }

  /**
   * Clearing the fields lets the views be released with the activity instead of staying reachable
   * through it.
   */
  @Override public void unbind(T target) {
    target.title_view = null;
    target.lly_annunciate_title = null;
    target.tv_content = null;
    target.web_view = null;
    target.lly_download_file = null;
    target.tv_bo_hui = null;
    target.tv_tong_guo = null;
    target.lly_operation = null;
  }
}
