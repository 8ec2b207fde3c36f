/*
 * Wires eleven views of the steps screen into the fields of a StepsFragment and clears them again.
 * bind runs the parent binder first, then looks up each required view by its id and casts it to
 * the type of its field. unbind reverses this by calling the parent and then nulling the same
 * eleven fields, so bind must come before any use of those fields.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.fragment.base.MarathonBaseFragment$$ViewBinder;

public class StepsFragment$$ViewBinder<T extends StepsFragment> extends MarathonBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder goes first, so the base fragment's own views are set before this class
    // adds its fields.
    super.bind(finder, target, source);

    View view;
    // The quoted text names the field in the error raised when a required id is missing from the
    // inflated layout, so a renamed or removed id fails here at bind time rather than later as a
    // null.
    view = finder.findRequiredView(source, R.id.chart_list_step_cadence, "field 'mChartCadence'");
    target.mChartCadence = finder.castView(view, R.id.chart_list_step_cadence, "field 'mChartCadence'");
    view = finder.findRequiredView(source, R.id.text_run_step_cadence_max, "field 'mTextCadenceMax'");
    target.mTextCadenceMax = finder.castView(view, R.id.text_run_step_cadence_max, "field 'mTextCadenceMax'");
    view = finder.findRequiredView(source, R.id.text_run_step_cadence_min, "field 'mTextCadenceMin'");
    target.mTextCadenceMin = finder.castView(view, R.id.text_run_step_cadence_min, "field 'mTextCadenceMin'");
    view = finder.findRequiredView(source, R.id.text_run_step_count, "field 'mTextStepCount'");
    target.mTextStepCount = finder.castView(view, R.id.text_run_step_count, "field 'mTextStepCount'");
    view = finder.findRequiredView(source, R.id.chart_list_step_length, "field 'mChartLength'");
    target.mChartLength = finder.castView(view, R.id.chart_list_step_length, "field 'mChartLength'");
    view = finder.findRequiredView(source, R.id.text_run_step_length_max, "field 'mTextLengthMax'");
    target.mTextLengthMax = finder.castView(view, R.id.text_run_step_length_max, "field 'mTextLengthMax'");
    view = finder.findRequiredView(source, R.id.text_run_step_length_min, "field 'mTextLengthMin'");
    target.mTextLengthMin = finder.castView(view, R.id.text_run_step_length_min, "field 'mTextLengthMin'");
    // The two ViewStub fields are bound in their uninflated form; the fragment inflates them only
    // when a chart has an error or has no data.
    view = finder.findRequiredView(source, R.id.stub_chart_cadence, "field 'mStubChartCadence'");
    target.mStubChartCadence = finder.castView(view, R.id.stub_chart_cadence, "field 'mStubChartCadence'");
    view = finder.findRequiredView(source, R.id.stub_chart_step_length, "field 'mStubChartStepLength'");
    target.mStubChartStepLength = finder.castView(view, R.id.stub_chart_step_length, "field 'mStubChartStepLength'");
    view = finder.findRequiredView(source, R.id.label_chart_step_length, "field 'mLabelsLengthView'");
    target.mLabelsLengthView = finder.castView(view, R.id.label_chart_step_length, "field 'mLabelsLengthView'");
    view = finder.findRequiredView(source, R.id.label_chart_step_cadence, "field 'mLabelsCadenceView'");
    target.mLabelsCadenceView = finder.castView(view, R.id.label_chart_step_cadence, "field 'mLabelsCadenceView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each field drops the references to a view hierarchy that has been destroyed;
    // StepsFragment reaches this through ButterKnife.unbind in onDestroyView.
    target.mChartCadence = null;
    target.mTextCadenceMax = null;
    target.mTextCadenceMin = null;
    target.mTextStepCount = null;
    target.mChartLength = null;
    target.mTextLengthMax = null;
    target.mTextLengthMin = null;
    target.mStubChartCadence = null;
    target.mStubChartStepLength = null;
    target.mLabelsLengthView = null;
    target.mLabelsCadenceView = null;
  }
}
