/*
 * Binds a SetupPwdActivity to its views. It stores the title, the submit button and the three
 * password fields in the activity's fields, and sends submit clicks to the no-argument
 * onViewClicked, which reads those fields. unbind nulls all five fields.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

public class SetupPwdActivity$$ViewBinder<T extends mobile.junong.admin.activity.SetupPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    // One lookup of btn_submit serves two purposes: it is stored as a field and given a listener.
    // The listener calls the parameterless handler, so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ed_old_pwd, "field 'edOldPwd'");
    target.edOldPwd = finder.castView(view, R.id.ed_old_pwd, "field 'edOldPwd'");
    view = finder.findRequiredView(source, R.id.ed_new_pwd, "field 'edNewPwd'");
    target.edNewPwd = finder.castView(view, R.id.ed_new_pwd, "field 'edNewPwd'");
    view = finder.findRequiredView(source, R.id.ed_sub_pwd, "field 'edSubPwd'");
    target.edSubPwd = finder.castView(view, R.id.ed_sub_pwd, "field 'edSubPwd'");
  }

  @Override
  public void unbind(T target) {
    // After these fields are cleared the submit handler must not run, because it dereferences the
    // password fields directly.
    target.titleView = null;
    target.btnSubmit = null;
    target.edOldPwd = null;
    target.edNewPwd = null;
    target.edSubPwd = null;
  }
}
