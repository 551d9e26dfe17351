/*
 * Connects the raw-material receiver screen's list container, header text, header row and header
 * checkbox to fields, and sends clicks on the confirm button to the activity's OnClick. unbind
 * nulls those four fields, while the confirm listener is never stored in a field.
 */
package mobile.junong.admin.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class SelectReceiverRawMaterialActivity$$ViewBinder<T extends SelectReceiverRawMaterialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lly_annunciate, "field 'lly_annunciate'");
    target.lly_annunciate = finder.castView(view, R.id.lly_annunciate, "field 'lly_annunciate'");
    view = finder.findRequiredView(source, R.id.tv_admin_department_1, "field 'tv_admin_department_1'");
    target.tv_admin_department_1 = finder.castView(view, R.id.tv_admin_department_1, "field 'tv_admin_department_1'");
    view = finder.findRequiredView(source, R.id.rl_cb, "field 'rl_cb'");
    target.rl_cb = finder.castView(view, R.id.rl_cb, "field 'rl_cb'");
    // The view with id cb_item is stored in the field cb_item1; rl_cb gets no listener here
    // because the activity sets its own in initView.
    view = finder.findRequiredView(source, R.id.cb_item, "field 'cb_item1'");
    target.cb_item1 = finder.castView(view, R.id.cb_item, "field 'cb_item1'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.lly_annunciate = null;
    target.tv_admin_department_1 = null;
    target.rl_cb = null;
    target.cb_item1 = null;
  }
}
