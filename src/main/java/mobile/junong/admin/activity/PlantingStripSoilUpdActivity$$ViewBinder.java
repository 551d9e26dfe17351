/*
 * Connects the activity's annotated fields and its click handler to the views of the inflated
 * layout, and releases them again. bind looks up each view by resource id in source, casts it to
 * the field's declared type and stores it in the target. The date text, the submit button and the
 * two media add views also get a click listener that forwards to the target's single
 * onViewClicked, which tells them apart by view id. unbind clears the same fields so the target no
 * longer holds the views.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class PlantingStripSoilUpdActivity$$ViewBinder<T extends PlantingStripSoilUpdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the quoted description when the layout lacks the
   * id, so every id here must exist in the layout the target inflates; castView likewise reports
   * the description if the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.edit_samples_num, "field 'editSamplesNum'");
    target.editSamplesNum = finder.castView(view, R.id.edit_samples_num, "field 'editSamplesNum'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    // This view is both stored in a field and used as a click source, so its description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // DebouncingOnClickListener drops further taps that arrive before the first one has been
    // handled, so a quick double tap does not run onViewClicked twice; every listener below uses
    // the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field editSamplPeople is looked up under the id edit_linewidth; renaming either side
    // means keeping this pairing in step with the @Bind on the field.
    view = finder.findRequiredView(source, R.id.edit_linewidth, "field 'editSamplPeople'");
    target.editSamplPeople = finder.castView(view, R.id.edit_linewidth, "field 'editSamplPeople'");
    view = finder.findRequiredView(source, R.id.edit_soil_type, "field 'editSoilType'");
    target.editSoilType = finder.castView(view, R.id.edit_soil_type, "field 'editSoilType'");
    view = finder.findRequiredView(source, R.id.edit_before_crop, "field 'editBeforeCrop'");
    target.editBeforeCrop = finder.castView(view, R.id.edit_before_crop, "field 'editBeforeCrop'");
    view = finder.findRequiredView(source, R.id.order_type_1, "field 'orderType1'");
    target.orderType1 = finder.castView(view, R.id.order_type_1, "field 'orderType1'");
    view = finder.findRequiredView(source, R.id.order_type_2, "field 'orderType2'");
    target.orderType2 = finder.castView(view, R.id.order_type_2, "field 'orderType2'");
    // The RadioGroup is bound separately from its two buttons; the activity reads and sets the
    // checked state on the buttons, not on the group.
    view = finder.findRequiredView(source, R.id.order_type, "field 'orderType'");
    target.orderType = finder.castView(view, R.id.order_type, "field 'orderType'");
    view = finder.findRequiredView(source, R.id.edit_test_people, "field 'editTestPeople'");
    target.editTestPeople = finder.castView(view, R.id.edit_test_people, "field 'editTestPeople'");
    view = finder.findRequiredView(source, R.id.edit_organic_compound, "field 'editOrganicCompound'");
    target.editOrganicCompound = finder.castView(view, R.id.edit_organic_compound, "field 'editOrganicCompound'");
    view = finder.findRequiredView(source, R.id.edit_ph, "field 'editPh'");
    target.editPh = finder.castView(view, R.id.edit_ph, "field 'editPh'");
    view = finder.findRequiredView(source, R.id.edit_l_content, "field 'editLContent'");
    target.editLContent = finder.castView(view, R.id.edit_l_content, "field 'editLContent'");
    view = finder.findRequiredView(source, R.id.edit_l_type, "field 'editLType'");
    target.editLType = finder.castView(view, R.id.edit_l_type, "field 'editLType'");
    view = finder.findRequiredView(source, R.id.edit_l_amount, "field 'editLAmount'");
    target.editLAmount = finder.castView(view, R.id.edit_l_amount, "field 'editLAmount'");
    view = finder.findRequiredView(source, R.id.edit_j_content, "field 'editJContent'");
    target.editJContent = finder.castView(view, R.id.edit_j_content, "field 'editJContent'");
    view = finder.findRequiredView(source, R.id.edit_j_type, "field 'editJType'");
    target.editJType = finder.castView(view, R.id.edit_j_type, "field 'editJType'");
    view = finder.findRequiredView(source, R.id.edit_j_amount, "field 'editJAmount'");
    target.editJAmount = finder.castView(view, R.id.edit_j_amount, "field 'editJAmount'");
    view = finder.findRequiredView(source, R.id.edit_d_content, "field 'editDContent'");
    target.editDContent = finder.castView(view, R.id.edit_d_content, "field 'editDContent'");
    view = finder.findRequiredView(source, R.id.edit_d_type, "field 'editDType'");
    target.editDType = finder.castView(view, R.id.edit_d_type, "field 'editDType'");
    view = finder.findRequiredView(source, R.id.edit_d_amount, "field 'editDAmount'");
    target.editDAmount = finder.castView(view, R.id.edit_d_amount, "field 'editDAmount'");
    view = finder.findRequiredView(source, R.id.system_status, "field 'systemStatus'");
    target.systemStatus = finder.castView(view, R.id.system_status, "field 'systemStatus'");
    view = finder.findRequiredView(source, R.id.comm_submit, "field 'commSubmit' and method 'onViewClicked'");
    target.commSubmit = finder.castView(view, R.id.comm_submit, "field 'commSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image and video add views are looked up only to attach the listener; no field keeps
    // them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.detail_images_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_videos_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are set to null; the click listeners stay attached to their views
   * and still point at the target.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.editSamplesNum = null;
    target.textView = null;
    target.tvDate = null;
    target.editSamplPeople = null;
    target.editSoilType = null;
    target.editBeforeCrop = null;
    target.orderType1 = null;
    target.orderType2 = null;
    target.orderType = null;
    target.editTestPeople = null;
    target.editOrganicCompound = null;
    target.editPh = null;
    target.editLContent = null;
    target.editLType = null;
    target.editLAmount = null;
    target.editJContent = null;
    target.editJType = null;
    target.editJAmount = null;
    target.editDContent = null;
    target.editDType = null;
    target.editDAmount = null;
    target.systemStatus = null;
    target.commSubmit = null;
  }
}
