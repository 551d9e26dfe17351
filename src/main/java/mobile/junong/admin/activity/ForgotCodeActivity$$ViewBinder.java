/*
 * Wires the code-entry screen's views to an activity. bind looks up each required view by id and
 * casts it into the matching field of the target. It also hooks click listeners on the send and
 * submit buttons that call the activity's code_send and comm_submit. unbind clears the same four
 * fields, so the activity no longer holds view references after teardown.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.view.FilletBtView;

import mobile.junong.admin.R;

public class ForgotCodeActivity$$ViewBinder<T extends ForgotCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.code_status, "field 'codeStatus'");
    target.codeStatus = finder.castView(view, R.id.code_status, "field 'codeStatus'");
    view = finder.findRequiredView(source, R.id.code_send, "field 'codeSend' and method 'code_send'");
    target.codeSend = finder.castView(view, R.id.code_send, "field 'codeSend'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on the send
    // button reaches code_send once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code_send();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.edit_code_line, "field 'editCodeLine'");
    target.editCodeLine = finder.castView(view, R.id.edit_code_line, "field 'editCodeLine'");
    // The submit button is looked up only for its click handler and no field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.comm_submit, "method 'comm_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comm_submit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.codeStatus = null;
    target.codeSend = null;
    target.editCode = null;
    target.editCodeLine = null;
  }
}
