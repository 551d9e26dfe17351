/*
 * Binds PlantFindNewActivity's views for ButterKnife: bind looks up each view by resource id in
 * source and casts it into the matching target field. The date text, the submit button and the
 * image and video add buttons also get a DebouncingOnClickListener that passes the clicked view to
 * target.onViewClicked, which picks the action by the view's id. unbind clears the same fields so
 * the activity stops holding its views.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

public class PlantFindNewActivity$$ViewBinder<T extends PlantFindNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // source view tree, so every id looked up here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.comm_ok, "field 'commOk' and method 'onViewClicked'");
    target.commOk = finder.castView(view, R.id.comm_ok, "field 'commOk'");
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a quick double tap on a button runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'llSubmit'");
    target.llSubmit = finder.castView(view, R.id.ll_submit, "field 'llSubmit'");
    // The date text is both stored and clickable, so one lookup serves the field and the listener,
    // and its description string names both.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_linewidth, "field 'editLinewidth'");
    target.editLinewidth = finder.castView(view, R.id.edit_linewidth, "field 'editLinewidth'");
    view = finder.findRequiredView(source, R.id.edit_spacing, "field 'editSpacing'");
    target.editSpacing = finder.castView(view, R.id.edit_spacing, "field 'editSpacing'");
    view = finder.findRequiredView(source, R.id.edit_plantMNumber, "field 'editPlantMNumber'");
    target.editPlantMNumber = finder.castView(view, R.id.edit_plantMNumber, "field 'editPlantMNumber'");
    view = finder.findRequiredView(source, R.id.edit_plantMuNumber, "field 'editPlantMuNumber'");
    target.editPlantMuNumber = finder.castView(view, R.id.edit_plantMuNumber, "field 'editPlantMuNumber'");
    view = finder.findRequiredView(source, R.id.edit_plantAcreage, "field 'editPlantAcreage'");
    target.editPlantAcreage = finder.castView(view, R.id.edit_plantAcreage, "field 'editPlantAcreage'");
    view = finder.findRequiredView(source, R.id.edit_estYield, "field 'editEstYield'");
    target.editEstYield = finder.castView(view, R.id.edit_estYield, "field 'editEstYield'");
    view = finder.findRequiredView(source, R.id.edit_estName, "field 'editEstName'");
    target.editEstName = finder.castView(view, R.id.edit_estName, "field 'editEstName'");
    view = finder.findRequiredView(source, R.id.detail_images_add, "field 'detailImagesAdd' and method 'onViewClicked'");
    target.detailImagesAdd = finder.castView(view, R.id.detail_images_add, "field 'detailImagesAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.system_status, "field 'systemStatus'");
    target.systemStatus = finder.castView(view, R.id.system_status, "field 'systemStatus'");
    // The video add button has a listener but no field, so it is not cast here and not cleared in
    // unbind.
    view = finder.findRequiredView(source, R.id.detail_videos_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the listeners set in bind still reference target through their
    // anonymous classes until the views themselves are released.
    target.titleView = null;
    target.commOk = null;
    target.llSubmit = null;
    target.tvDate = null;
    target.editLinewidth = null;
    target.editSpacing = null;
    target.editPlantMNumber = null;
    target.editPlantMuNumber = null;
    target.editPlantAcreage = null;
    target.editEstYield = null;
    target.editEstName = null;
    target.detailImagesAdd = null;
    target.systemStatus = null;
  }
}
