/*
 * Connects UserAddressSaveActivity's annotated fields and click handlers to the views of an
 * inflated layout. bind looks up each required view by id, casts it to the field's declared type
 * and stores it on the target. It then attaches debounced click listeners that call edit_city and
 * comm_submit. unbind clears the stored view references so the activity holds no views after
 * teardown.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;
import mobile.junong.admin.view.EditTxtView;
import mobile.junong.admin.view.ShowTxtView;

public class UserAddressSaveActivity$$ViewBinder<T extends UserAddressSaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is absent, so every id listed
    // here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.edit_linewidth, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_linewidth, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'editMobile'");
    target.editMobile = finder.castView(view, R.id.edit_mobile, "field 'editMobile'");
    // The city view is both the editCity field and the trigger for edit_city, so the listener
    // below goes on the view that was just cast.
    view = finder.findRequiredView(source, R.id.edit_city, "field 'editCity' and method 'edit_city'");
    target.editCity = finder.castView(view, R.id.edit_city, "field 'editCity'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open the region list or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit_city();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_desc, "field 'editDesc'");
    target.editDesc = finder.castView(view, R.id.edit_desc, "field 'editDesc'");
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
    target.titleView = null;
    target.editName = null;
    target.editMobile = null;
    target.editCity = null;
    target.editDesc = null;
  }
}
