/*
 * Binds eleven views from MyGradeActivity's layout into the activity's fields, and clears those
 * same fields on unbind. Both bind and unbind first call the base activity binder, so the base
 * class's fields are handled before these. Each field is filled by looking up its view id in the
 * source, then casting the view to the field's declared type.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

// Generated code from Butter Knife. Do not modify!
public class MyGradeActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.activity.MyGradeActivity> extends com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field description if
   * the id is absent from the layout. castView then converts the found view to the field's type
   * and also names the field on failure. The fields must therefore match the layout's ids and
   * widget types, or binding stops with that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binding runs first, so the base activity's views are already set when this
    // activity's fields are assigned.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.activity_my_grade_experience_value, "field 'experienceTV'");
    target.experienceTV = finder.castView(view, R.id.activity_my_grade_experience_value, "field 'experienceTV'");
    view = finder.findRequiredView(source, R.id.activity_my_grade_hsv, "field 'horizontalScrollView'");
    target.horizontalScrollView = finder.castView(view, R.id.activity_my_grade_hsv, "field 'horizontalScrollView'");
    view = finder.findRequiredView(source, R.id.activity_my_grade_explain, "field 'gradeExplainTV'");
    target.gradeExplainTV = finder.castView(view, R.id.activity_my_grade_explain, "field 'gradeExplainTV'");
    view = finder.findRequiredView(source, R.id.activity_my_grade_top, "field 'activityMyGradeTop'");
    target.activityMyGradeTop = finder.castView(view, R.id.activity_my_grade_top, "field 'activityMyGradeTop'");
    view = finder.findRequiredView(source, R.id.training_index_proress, "field 'myScoreProgressBar'");
    target.myScoreProgressBar = finder.castView(view, R.id.training_index_proress, "field 'myScoreProgressBar'");
    view = finder.findRequiredView(source, R.id.my_grade_score_value, "field 'scoreValueTV'");
    target.scoreValueTV = finder.castView(view, R.id.my_grade_score_value, "field 'scoreValueTV'");
    view = finder.findRequiredView(source, R.id.grade_proress, "field 'myGradeProgressBar'");
    target.myGradeProgressBar = finder.castView(view, R.id.grade_proress, "field 'myGradeProgressBar'");
    view = finder.findRequiredView(source, R.id.my_grade_match_value, "field 'matchValueTV'");
    target.matchValueTV = finder.castView(view, R.id.my_grade_match_value, "field 'matchValueTV'");
    view = finder.findRequiredView(source, R.id.grade_award1, "field 'gradeAward1'");
    target.gradeAward1 = finder.castView(view, R.id.grade_award1, "field 'gradeAward1'");
    view = finder.findRequiredView(source, R.id.grade_award2, "field 'gradeAward2'");
    target.gradeAward2 = finder.castView(view, R.id.grade_award2, "field 'gradeAward2'");
    view = finder.findRequiredView(source, R.id.grade_award3, "field 'gradeAward3'");
    target.gradeAward3 = finder.castView(view, R.id.grade_award3, "field 'gradeAward3'");
  }

  /**
   * Each field is set back to null after the base unbind, so the activity keeps no references to
   * the inflated views once it is unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.experienceTV = null;
    target.horizontalScrollView = null;
    target.gradeExplainTV = null;
    target.activityMyGradeTop = null;
    target.myScoreProgressBar = null;
    target.scoreValueTV = null;
    target.myGradeProgressBar = null;
    target.matchValueTV = null;
    target.gradeAward1 = null;
    target.gradeAward2 = null;
    target.gradeAward3 = null;
  }
}
