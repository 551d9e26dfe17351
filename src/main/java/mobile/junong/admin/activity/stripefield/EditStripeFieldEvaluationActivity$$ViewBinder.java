/*
 * Copies the evaluation screen's views into the activity's fields, then clears those fields again.
 * bind looks up each id in the source and stops with an error through the finder when a view is
 * missing or has the wrong type. It then assigns the result to the matching field on the target.
 * unbind sets the same fields back to null. The activity's click handling, form filling and score
 * collection all read these fields, so bind must run before any of that code, and nothing should
 * read the fields after unbind.
 */
package mobile.junong.admin.activity.stripefield;

import android.view.View;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

/**
 * Typed on T, a subtype of the activity, so each field is written directly on the target; this
 * needs the activity's fields to be visible from this package, which is why they are not private.
 */
public class EditStripeFieldEvaluationActivity$$ViewBinder<T extends mobile.junong.admin.activity.stripefield.EditStripeFieldEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first looks up a required view and then casts it to the field's declared
   * type. The quoted text is used only in the error raised when the id is absent or the type does
   * not match. A missing view therefore stops the screen at bind time instead of showing up later
   * as a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; its value is only meaningful until the next assignment
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'title_view'");
    target.title_view = finder.castView(view, R.id.title_view, "field 'title_view'");
    view = finder.findRequiredView(source, R.id.tv_oc1, "field 'tv_oc1'");
    target.tv_oc1 = finder.castView(view, R.id.tv_oc1, "field 'tv_oc1'");
    // The view_ocN, view_scN and view_erN fields are declared as plain View, so the found view is
    // assigned without castView; giving them a narrower type would need a cast step here as well.
    view = finder.findRequiredView(source, R.id.view_oc1, "field 'view_oc1'");
    target.view_oc1 = view;
    view = finder.findRequiredView(source, R.id.tv_oc1_score, "field 'tv_oc1_score'");
    target.tv_oc1_score = finder.castView(view, R.id.tv_oc1_score, "field 'tv_oc1_score'");
    // et_oc2 is cast to EditText, not TextView, because the activity declares it as an editable
    // field for the tester name; each cast here must match the type the activity declares for that
    // field.
    view = finder.findRequiredView(source, R.id.et_oc2, "field 'et_oc2'");
    target.et_oc2 = finder.castView(view, R.id.et_oc2, "field 'et_oc2'");
    view = finder.findRequiredView(source, R.id.view_oc2, "field 'view_oc2'");
    target.view_oc2 = view;
    view = finder.findRequiredView(source, R.id.tv_oc2_score, "field 'tv_oc2_score'");
    target.tv_oc2_score = finder.castView(view, R.id.tv_oc2_score, "field 'tv_oc2_score'");
    // The ids tv_oc3 to tv_oc8 feed the six entries of the activity's scoreOCList, while tv_oc1
    // and et_oc2 carry the date and the tester and have no entry in either score list.
    view = finder.findRequiredView(source, R.id.tv_oc3, "field 'tv_oc3'");
    target.tv_oc3 = finder.castView(view, R.id.tv_oc3, "field 'tv_oc3'");
    view = finder.findRequiredView(source, R.id.view_oc3, "field 'view_oc3'");
    target.view_oc3 = view;
    view = finder.findRequiredView(source, R.id.tv_oc3_score, "field 'tv_oc3_score'");
    target.tv_oc3_score = finder.castView(view, R.id.tv_oc3_score, "field 'tv_oc3_score'");
    view = finder.findRequiredView(source, R.id.tv_oc4, "field 'tv_oc4'");
    target.tv_oc4 = finder.castView(view, R.id.tv_oc4, "field 'tv_oc4'");
    view = finder.findRequiredView(source, R.id.view_oc4, "field 'view_oc4'");
    target.view_oc4 = view;
    view = finder.findRequiredView(source, R.id.tv_oc4_score, "field 'tv_oc4_score'");
    target.tv_oc4_score = finder.castView(view, R.id.tv_oc4_score, "field 'tv_oc4_score'");
    view = finder.findRequiredView(source, R.id.tv_oc5, "field 'tv_oc5'");
    target.tv_oc5 = finder.castView(view, R.id.tv_oc5, "field 'tv_oc5'");
    view = finder.findRequiredView(source, R.id.view_oc5, "field 'view_oc5'");
    target.view_oc5 = view;
    view = finder.findRequiredView(source, R.id.tv_oc5_score, "field 'tv_oc5_score'");
    target.tv_oc5_score = finder.castView(view, R.id.tv_oc5_score, "field 'tv_oc5_score'");
    view = finder.findRequiredView(source, R.id.tv_oc6, "field 'tv_oc6'");
    target.tv_oc6 = finder.castView(view, R.id.tv_oc6, "field 'tv_oc6'");
    view = finder.findRequiredView(source, R.id.view_oc6, "field 'view_oc6'");
    target.view_oc6 = view;
    view = finder.findRequiredView(source, R.id.tv_oc6_score, "field 'tv_oc6_score'");
    target.tv_oc6_score = finder.castView(view, R.id.tv_oc6_score, "field 'tv_oc6_score'");
    view = finder.findRequiredView(source, R.id.tv_oc7, "field 'tv_oc7'");
    target.tv_oc7 = finder.castView(view, R.id.tv_oc7, "field 'tv_oc7'");
    view = finder.findRequiredView(source, R.id.view_oc7, "field 'view_oc7'");
    target.view_oc7 = view;
    view = finder.findRequiredView(source, R.id.tv_oc7_score, "field 'tv_oc7_score'");
    target.tv_oc7_score = finder.castView(view, R.id.tv_oc7_score, "field 'tv_oc7_score'");
    view = finder.findRequiredView(source, R.id.tv_oc8, "field 'tv_oc8'");
    target.tv_oc8 = finder.castView(view, R.id.tv_oc8, "field 'tv_oc8'");
    view = finder.findRequiredView(source, R.id.view_oc8, "field 'view_oc8'");
    target.view_oc8 = view;
    view = finder.findRequiredView(source, R.id.tv_oc8_score, "field 'tv_oc8_score'");
    target.tv_oc8_score = finder.castView(view, R.id.tv_oc8_score, "field 'tv_oc8_score'");
    // The ids tv_sc1 to tv_sc7 with their _score views feed the seven entries of the activity's
    // scoreSCList in the same order.
    view = finder.findRequiredView(source, R.id.tv_sc1, "field 'tv_sc1'");
    target.tv_sc1 = finder.castView(view, R.id.tv_sc1, "field 'tv_sc1'");
    view = finder.findRequiredView(source, R.id.view_sc1, "field 'view_sc1'");
    target.view_sc1 = view;
    view = finder.findRequiredView(source, R.id.tv_sc1_score, "field 'tv_sc1_score'");
    target.tv_sc1_score = finder.castView(view, R.id.tv_sc1_score, "field 'tv_sc1_score'");
    view = finder.findRequiredView(source, R.id.tv_sc2, "field 'tv_sc2'");
    target.tv_sc2 = finder.castView(view, R.id.tv_sc2, "field 'tv_sc2'");
    view = finder.findRequiredView(source, R.id.view_sc2, "field 'view_sc2'");
    target.view_sc2 = view;
    view = finder.findRequiredView(source, R.id.tv_sc2_score, "field 'tv_sc2_score'");
    target.tv_sc2_score = finder.castView(view, R.id.tv_sc2_score, "field 'tv_sc2_score'");
    view = finder.findRequiredView(source, R.id.tv_sc3, "field 'tv_sc3'");
    target.tv_sc3 = finder.castView(view, R.id.tv_sc3, "field 'tv_sc3'");
    view = finder.findRequiredView(source, R.id.view_sc3, "field 'view_sc3'");
    target.view_sc3 = view;
    view = finder.findRequiredView(source, R.id.tv_sc3_score, "field 'tv_sc3_score'");
    target.tv_sc3_score = finder.castView(view, R.id.tv_sc3_score, "field 'tv_sc3_score'");
    view = finder.findRequiredView(source, R.id.tv_sc4, "field 'tv_sc4'");
    target.tv_sc4 = finder.castView(view, R.id.tv_sc4, "field 'tv_sc4'");
    view = finder.findRequiredView(source, R.id.view_sc4, "field 'view_sc4'");
    target.view_sc4 = view;
    view = finder.findRequiredView(source, R.id.tv_sc4_score, "field 'tv_sc4_score'");
    target.tv_sc4_score = finder.castView(view, R.id.tv_sc4_score, "field 'tv_sc4_score'");
    view = finder.findRequiredView(source, R.id.tv_sc5, "field 'tv_sc5'");
    target.tv_sc5 = finder.castView(view, R.id.tv_sc5, "field 'tv_sc5'");
    view = finder.findRequiredView(source, R.id.view_sc5, "field 'view_sc5'");
    target.view_sc5 = view;
    view = finder.findRequiredView(source, R.id.tv_sc5_score, "field 'tv_sc5_score'");
    target.tv_sc5_score = finder.castView(view, R.id.tv_sc5_score, "field 'tv_sc5_score'");
    view = finder.findRequiredView(source, R.id.tv_sc6, "field 'tv_sc6'");
    target.tv_sc6 = finder.castView(view, R.id.tv_sc6, "field 'tv_sc6'");
    view = finder.findRequiredView(source, R.id.view_sc6, "field 'view_sc6'");
    target.view_sc6 = view;
    view = finder.findRequiredView(source, R.id.tv_sc6_score, "field 'tv_sc6_score'");
    target.tv_sc6_score = finder.castView(view, R.id.tv_sc6_score, "field 'tv_sc6_score'");
    view = finder.findRequiredView(source, R.id.tv_sc7, "field 'tv_sc7'");
    target.tv_sc7 = finder.castView(view, R.id.tv_sc7, "field 'tv_sc7'");
    view = finder.findRequiredView(source, R.id.view_sc7, "field 'view_sc7'");
    target.view_sc7 = view;
    view = finder.findRequiredView(source, R.id.tv_sc7_score, "field 'tv_sc7_score'");
    target.tv_sc7_score = finder.castView(view, R.id.tv_sc7_score, "field 'tv_sc7_score'");
    // tv_er1 holds the total score text and tv_er2 the grade text; the activity empties both
    // whenever a choice changes and refills them when btn_summarizing, bound next, is pressed.
    view = finder.findRequiredView(source, R.id.tv_er1, "field 'tv_er1'");
    target.tv_er1 = finder.castView(view, R.id.tv_er1, "field 'tv_er1'");
    view = finder.findRequiredView(source, R.id.view_er1, "field 'view_er1'");
    target.view_er1 = view;
    view = finder.findRequiredView(source, R.id.btn_summarizing, "field 'btn_summarizing'");
    target.btn_summarizing = finder.castView(view, R.id.btn_summarizing, "field 'btn_summarizing'");
    view = finder.findRequiredView(source, R.id.tv_er2, "field 'tv_er2'");
    target.tv_er2 = finder.castView(view, R.id.tv_er2, "field 'tv_er2'");
    view = finder.findRequiredView(source, R.id.view_er2, "field 'view_er2'");
    target.view_er2 = view;
    // et_er3 is the editable evaluation result text; btn_submit starts the activity's empty check
    // and then its update request.
    view = finder.findRequiredView(source, R.id.et_er3, "field 'et_er3'");
    target.et_er3 = finder.castView(view, R.id.et_er3, "field 'et_er3'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
  }

  /**
   * Releases every reference that bind stored, in the same field order, so the activity no longer
   * holds the view tree; any handler that reads these fields after this call sees null.
   */
  @Override
  public void unbind(T target) {
    target.title_view = null;
    target.tv_oc1 = null;
    target.view_oc1 = null;
    target.tv_oc1_score = null;
    target.et_oc2 = null;
    target.view_oc2 = null;
    target.tv_oc2_score = null;
    target.tv_oc3 = null;
    target.view_oc3 = null;
    target.tv_oc3_score = null;
    target.tv_oc4 = null;
    target.view_oc4 = null;
    target.tv_oc4_score = null;
    target.tv_oc5 = null;
    target.view_oc5 = null;
    target.tv_oc5_score = null;
    target.tv_oc6 = null;
    target.view_oc6 = null;
    target.tv_oc6_score = null;
    target.tv_oc7 = null;
    target.view_oc7 = null;
    target.tv_oc7_score = null;
    target.tv_oc8 = null;
    target.view_oc8 = null;
    target.tv_oc8_score = null;
    target.tv_sc1 = null;
    target.view_sc1 = null;
    target.tv_sc1_score = null;
    target.tv_sc2 = null;
    target.view_sc2 = null;
    target.tv_sc2_score = null;
    target.tv_sc3 = null;
    target.view_sc3 = null;
    target.tv_sc3_score = null;
    target.tv_sc4 = null;
    target.view_sc4 = null;
    target.tv_sc4_score = null;
    target.tv_sc5 = null;
    target.view_sc5 = null;
    target.tv_sc5_score = null;
    target.tv_sc6 = null;
    target.view_sc6 = null;
    target.tv_sc6_score = null;
    target.tv_sc7 = null;
    target.view_sc7 = null;
    target.tv_sc7_score = null;
    // The result-area fields come last here, as they do in bind; a field added to bind needs a
    // matching null assignment here, or the activity keeps a reference to its view.
    target.tv_er1 = null;
    target.view_er1 = null;
    target.btn_summarizing = null;
    target.tv_er2 = null;
    target.view_er2 = null;
    target.et_er3 = null;
    target.btn_submit = null;
  }
}
