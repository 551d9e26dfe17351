/*
 * Wires each view-holding field of CheckStripeFieldEvaluationActivity to its layout view, and
 * clears those fields again. bind walks a fixed list of resource IDs and asks the ButterKnife
 * Finder to look each one up in the source. Where the field is a TextView or TitleView it casts
 * the view to that type, then stores it on the target; unbind sets the same fields back to null.
 * The activity's field names and types, the R.id constants and the layout must stay in step, so
 * renaming or retyping a field there, or removing a view from the layout, needs a matching change
 * here.
 */
package mobile.junong.admin.activity.stripefield;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

/**
 * The type parameter lets one binder serve the activity or any subclass of it, since it only
 * touches fields declared on CheckStripeFieldEvaluationActivity; those fields are package-private,
 * which is what lets this class in the same package assign them directly.
 */
public class CheckStripeFieldEvaluationActivity$$ViewBinder<T extends CheckStripeFieldEvaluationActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Runs top to bottom with no branching: a missing ID stops the whole bind with an exception from
   * findRequiredView, so fields before it are set and those after it stay null. The quoted string
   * on each call names the field in that exception's message, so it should match the field it
   * feeds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup; each castView must come straight after the
    // findRequiredView for the same ID, or a field would receive the previous view.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_oc1, "field 'tv_oc1'");
    target.tv_oc1 = finder.castView(view, R.id.tv_oc1, "field 'tv_oc1'");
    // Fields declared as plain View take the result without castView, because findRequiredView
    // already returns a View; castView is only needed where the field is narrower, such as
    // TextView or TitleView.
    view = finder.findRequiredView(source, R.id.view_oc1, "field 'view_oc1'");
    target.view_oc1 = view;
    view = finder.findRequiredView(source, R.id.tv_oc2, "field 'tv_oc2'");
    target.tv_oc2 = finder.castView(view, R.id.tv_oc2, "field 'tv_oc2'");
    view = finder.findRequiredView(source, R.id.view_oc2, "field 'view_oc2'");
    target.view_oc2 = view;
    view = finder.findRequiredView(source, R.id.tv_oc3, "field 'tv_oc3'");
    target.tv_oc3 = finder.castView(view, R.id.tv_oc3, "field 'tv_oc3'");
    view = finder.findRequiredView(source, R.id.view_oc3, "field 'view_oc3'");
    target.view_oc3 = view;
    // From oc3 on, each row binds three views (label, view_ companion and _score), while oc1 and
    // oc2 have no score view; the activity fills oc1 and oc2 with a date and a name rather than a
    // coded value and score.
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
    // The seven sc rows follow the same three-view pattern as oc3 to oc8.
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
    // The er rows have no score views, and tv_er3 has no view_ companion.
    view = finder.findRequiredView(source, R.id.tv_er1, "field 'tv_er1'");
    target.tv_er1 = finder.castView(view, R.id.tv_er1, "field 'tv_er1'");
    view = finder.findRequiredView(source, R.id.view_er1, "field 'view_er1'");
    target.view_er1 = view;
    view = finder.findRequiredView(source, R.id.tv_er2, "field 'tv_er2'");
    target.tv_er2 = finder.castView(view, R.id.tv_er2, "field 'tv_er2'");
    view = finder.findRequiredView(source, R.id.view_er2, "field 'view_er2'");
    target.view_er2 = view;
    view = finder.findRequiredView(source, R.id.tv_er3, "field 'tv_er3'");
    target.tv_er3 = finder.castView(view, R.id.tv_er3, "field 'tv_er3'");
    // tv_edit is the one view the activity attaches a click listener to; without this binding,
    // initView would call setOnClickListener on null.
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
  }

  /**
   * Clears every field that bind sets, so the target no longer holds the views; it does not use
   * any source, and calling it before bind just writes null over fields that are still at their
   * default null.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.tv_oc1 = null;
    target.view_oc1 = null;
    target.tv_oc2 = null;
    target.view_oc2 = null;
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
    target.tv_er1 = null;
    target.view_er1 = null;
    target.tv_er2 = null;
    target.view_er2 = null;
    target.tv_er3 = null;
    target.tv_edit = null;
  }
}
