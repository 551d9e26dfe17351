/*
 * Binds the reset-password screen. Seven views are looked up by id and cast into the activity's
 * fields: the title bar plus, for each of the two password inputs, the EditText, its show/hide
 * icon and its underline. unbind nulls all seven. Three click routes are set: the two icons call
 * edit_pwd_show and edit_pwd_s_show, and the submit button calls submit.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

public class ForgotPwdActivity$$ViewBinder<T extends ForgotPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    // This view is both a field and a click target, so the listener is set on the same view that
    // was just cast.
    view = finder.findRequiredView(source, R.id.edit_pwd_show, "field 'editPwdShow' and method 'edit_pwd_show'");
    target.editPwdShow = finder.castView(view, R.id.edit_pwd_show, "field 'editPwdShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit_pwd_show();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_pwd_line, "field 'editPwdLine'");
    target.editPwdLine = finder.castView(view, R.id.edit_pwd_line, "field 'editPwdLine'");
    view = finder.findRequiredView(source, R.id.edit_pwd_s, "field 'editPwdS'");
    target.editPwdS = finder.castView(view, R.id.edit_pwd_s, "field 'editPwdS'");
    view = finder.findRequiredView(source, R.id.edit_pwd_s_show, "field 'editPwdSShow' and method 'edit_pwd_s_show'");
    target.editPwdSShow = finder.castView(view, R.id.edit_pwd_s_show, "field 'editPwdSShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit_pwd_s_show();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_pwd_s_line, "field 'editPwdSLine'");
    target.editPwdSLine = finder.castView(view, R.id.edit_pwd_s_line, "field 'editPwdSLine'");
    // The layout id is comm_submit but the handler is the activity's submit method; the button
    // itself is not kept in a field.
    view = finder.findRequiredView(source, R.id.comm_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.editPwd = null;
    target.editPwdShow = null;
    target.editPwdLine = null;
    target.editPwdS = null;
    target.editPwdSShow = null;
    target.editPwdSLine = null;
  }
}
