/*
 * Connects PlantFindUpdActivity to its layout. bind looks up each view by resource id in source,
 * casts it to the type of the matching field and stores it on the target; unbind clears those
 * fields again. Four views get a debouncing click listener that forwards to the one onViewClicked
 * method, which then tells them apart by view id: the OK button, the date text, the image add
 * button and the video add button. bind has to run before the activity reads any of these fields,
 * or they are still null.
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

public class PlantFindUpdActivity$$ViewBinder<T extends mobile.junong.admin.activity.PlantFindUpdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is not in the inflated layout.
    // The quoted text names the field or method for that error message, so a renamed id shows up
    // at bind time instead of as a later null pointer.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    // The OK button is both kept in commOk and given a click listener, so the description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.comm_ok, "field 'commOk' and method 'onViewClicked'");
    target.commOk = finder.castView(view, R.id.comm_ok, "field 'commOk'");
    // The debouncing listener drops a tap that arrives while an earlier click is still being
    // dispatched, so a fast double tap on OK reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'llSubmit'");
    target.llSubmit = finder.castView(view, R.id.ll_submit, "field 'llSubmit'");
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
    // The video add button gets only a listener and is stored in no field, which is why unbind has
    // nothing to clear for it.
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
