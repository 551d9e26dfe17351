/*
 * Connects the fertilizer-edit screen's views to the activity's fields and sends clicks from four
 * of those views to one handler. bind uses the Finder to look up each view by resource id in
 * source. It then casts the view to the field's type and stores it on the target. The date text,
 * the submit button, and the image and video add buttons each get a listener that passes the
 * clicked view to target.onViewClicked, so the activity tells them apart by view id. unbind clears
 * the stored fields only and leaves the click listeners in place.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class PlantingStripFertilizerUpdateActivity$$ViewBinder<T extends mobile.junong.admin.activity.PlantingStripFertilizerUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that failure, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    // The description names both the field and the click method because this one view serves both
    // purposes.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap on the date opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.sp_season, "field 'spSeason'");
    target.spSeason = finder.castView(view, R.id.sp_season, "field 'spSeason'");
    // The id edit_linewidth is bound to editType1, the first variety field, so it must match the
    // activity's @Bind for that field and not the id's name.
    view = finder.findRequiredView(source, R.id.edit_linewidth, "field 'editType1'");
    target.editType1 = finder.castView(view, R.id.edit_linewidth, "field 'editType1'");
    view = finder.findRequiredView(source, R.id.edit_type1_num, "field 'editType1Num'");
    target.editType1Num = finder.castView(view, R.id.edit_type1_num, "field 'editType1Num'");
    view = finder.findRequiredView(source, R.id.edit_type2, "field 'editType2'");
    target.editType2 = finder.castView(view, R.id.edit_type2, "field 'editType2'");
    view = finder.findRequiredView(source, R.id.edit_type2_num, "field 'editType2Num'");
    target.editType2Num = finder.castView(view, R.id.edit_type2_num, "field 'editType2Num'");
    view = finder.findRequiredView(source, R.id.edit_type3, "field 'editType3'");
    target.editType3 = finder.castView(view, R.id.edit_type3, "field 'editType3'");
    view = finder.findRequiredView(source, R.id.edit_type3_num, "field 'editType3Num'");
    target.editType3Num = finder.castView(view, R.id.edit_type3_num, "field 'editType3Num'");
    view = finder.findRequiredView(source, R.id.edit_type4, "field 'editType4'");
    target.editType4 = finder.castView(view, R.id.edit_type4, "field 'editType4'");
    view = finder.findRequiredView(source, R.id.edit_type4_num, "field 'editType4Num'");
    target.editType4Num = finder.castView(view, R.id.edit_type4_num, "field 'editType4Num'");
    view = finder.findRequiredView(source, R.id.edit_dan, "field 'editDan'");
    target.editDan = finder.castView(view, R.id.edit_dan, "field 'editDan'");
    view = finder.findRequiredView(source, R.id.edit_lin, "field 'editLin'");
    target.editLin = finder.castView(view, R.id.edit_lin, "field 'editLin'");
    view = finder.findRequiredView(source, R.id.edit_jia, "field 'editJia'");
    target.editJia = finder.castView(view, R.id.edit_jia, "field 'editJia'");
    view = finder.findRequiredView(source, R.id.edit_other, "field 'editOther'");
    target.editOther = finder.castView(view, R.id.edit_other, "field 'editOther'");
    view = finder.findRequiredView(source, R.id.system_status, "field 'systemStatus'");
    target.systemStatus = finder.castView(view, R.id.system_status, "field 'systemStatus'");
    view = finder.findRequiredView(source, R.id.comm_submit, "field 'commSubmit' and method 'onViewClicked'");
    target.commSubmit = finder.castView(view, R.id.comm_submit, "field 'commSubmit'");
    // The same debouncing keeps a double tap on submit from starting two validations and uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The image and video add buttons have no field, so only a listener is attached and unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.detail_images_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_videos_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views. The listeners set in bind
    // still hold the target.
    target.titleView = null;
    target.textView = null;
    target.tvDate = null;
    target.textView1 = null;
    target.spSeason = null;
    target.editType1 = null;
    target.editType1Num = null;
    target.editType2 = null;
    target.editType2Num = null;
    target.editType3 = null;
    target.editType3Num = null;
    target.editType4 = null;
    target.editType4Num = null;
    target.editDan = null;
    target.editLin = null;
    target.editJia = null;
    target.editOther = null;
    target.systemStatus = null;
    target.commSubmit = null;
  }
}
