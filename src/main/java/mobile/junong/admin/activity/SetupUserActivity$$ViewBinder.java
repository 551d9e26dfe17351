/*
 * Binds a SetupUserActivity to its layout by storing eight views in the activity's fields:
 * titleView, btnSubmit, userHead, tvName, edPhone, edEmail, tvFactroy and tvPosition. The submit
 * button and the avatar also get click listeners. Both listeners call the same onViewClicked(View)
 * and pass the clicked view, so the handler can switch on its id. unbind nulls every field that
 * bind set.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;

public class SetupUserActivity$$ViewBinder<T extends mobile.junong.admin.activity.SetupUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    // This lookup is used twice: it is cast to FilletBtView for the field and used as the click
    // source, whose id reaches the handler as p0.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // userHead is both a field and clickable; tapping the avatar reaches the same handler as
    // submit, and the id tells them apart.
    view = finder.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onViewClicked'");
    target.userHead = finder.castView(view, R.id.user_head, "field 'userHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining five views are stored as fields only and get no listeners.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.ed_email, "field 'edEmail'");
    target.edEmail = finder.castView(view, R.id.ed_email, "field 'edEmail'");
    view = finder.findRequiredView(source, R.id.tv_factroy, "field 'tvFactroy'");
    target.tvFactroy = finder.castView(view, R.id.tv_factroy, "field 'tvFactroy'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all eight fields that bind assigned.
    target.titleView = null;
    target.btnSubmit = null;
    target.userHead = null;
    target.tvName = null;
    target.edPhone = null;
    target.edEmail = null;
    target.tvFactroy = null;
    target.tvPosition = null;
  }
}
