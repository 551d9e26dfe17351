/*
 * Connects the activity's eight view fields to the views with matching ids in the given source,
 * and sends clicks on the upload toggle, the send button and the receiver selector to the
 * activity's single OnClick method. bind must run before the activity uses any of these fields.
 * unbind clears the same fields afterwards.
 */
package mobile.junong.admin.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class SendAnnunicateActivity$$ViewBinder<T extends mobile.junong.admin.activity.mine.SendAnnunicateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument names the field and method in the error reported when the id is missing
    // from the layout, so a renamed or deleted view fails at bind time instead of later.
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'tv_receiver'");
    target.tv_receiver = finder.castView(view, R.id.tv_receiver, "field 'tv_receiver'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    target.et_title = finder.castView(view, R.id.et_title, "field 'et_title'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_upload_file, "field 'tv_upload_file' and method 'OnClick'");
    target.tv_upload_file = finder.castView(view, R.id.tv_upload_file, "field 'tv_upload_file'");
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled, so a double tap on send does not post the notice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_file_count, "field 'tv_file_count'");
    target.tv_file_count = finder.castView(view, R.id.tv_file_count, "field 'tv_file_count'");
    view = finder.findRequiredView(source, R.id.lly_annunicate_upload, "field 'lly_annunicate_upload'");
    target.lly_annunicate_upload = finder.castView(view, R.id.lly_annunicate_upload, "field 'lly_annunicate_upload'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'OnClick'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select_receiver, "field 'iv_select_receiver' and method 'OnClick'");
    target.iv_select_receiver = finder.castView(view, R.id.iv_select_receiver, "field 'iv_select_receiver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null so the activity keeps no view references; any
   * use of these fields after unbind throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.tv_receiver = null;
    target.et_title = null;
    target.et_content = null;
    target.tv_upload_file = null;
    target.tv_file_count = null;
    target.lly_annunicate_upload = null;
    target.tv_send = null;
    target.iv_select_receiver = null;
  }
}
