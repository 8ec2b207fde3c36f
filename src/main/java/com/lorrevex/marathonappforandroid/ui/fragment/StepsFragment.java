/*
 * Shows a run's step cadence and step length as two line charts, with text lines for the maximum,
 * minimum and step count. The run model arrives through newInstance and, later, through
 * RunDetailEvent objects on the event bus; both paths end in reloadData. reloadData runs only
 * while the fragment is visible, copies the model's lists, and updateCharts then writes the texts,
 * pads the data and hides the lines when there is too little data, fills both charts and posts the
 * layout of the bottom label views. The order needed is that onCreateView binds the views before
 * onViewCreated styles the charts once and reloads.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.event.RunDetailEvent;
import com.lorrevex.marathonappforandroid.model.RunDetailShowModel;
import com.lorrevex.marathonappforandroid.ui.fragment.base.MarathonBaseFragment;
import com.lorrevex.marathonappforandroid.ui.widget.BottomChartXLabelsView;
import com.lorrevex.marathonappforandroid.util.DatePickerUtil;
import com.lorrevex.marathonappforandroid.util.EventBus;
import com.lorrevex.marathonappforandroid.util.StringFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class StepsFragment extends MarathonBaseFragment {

  /**
   * These bound views are valid only between ButterKnife.bind in onCreateView and
   * ButterKnife.unbind in onDestroyView.
   */
  @Bind(R.id.chart_list_step_cadence) LineChart mChartCadence;
  @Bind(R.id.text_run_step_cadence_max) TextView mTextCadenceMax;
  @Bind(R.id.text_run_step_cadence_min) TextView mTextCadenceMin;
  @Bind(R.id.text_run_step_count) TextView mTextStepCount;
  @Bind(R.id.chart_list_step_length) LineChart mChartLength;
  @Bind(R.id.text_run_step_length_max) TextView mTextLengthMax;
  @Bind(R.id.text_run_step_length_min) TextView mTextLengthMin;
  @Bind(R.id.stub_chart_cadence) ViewStub mStubChartCadence;
  @Bind(R.id.stub_chart_step_length) ViewStub mStubChartStepLength;
  @Bind(R.id.label_chart_step_length) BottomChartXLabelsView mLabelsLengthView;
  @Bind(R.id.label_chart_step_cadence) BottomChartXLabelsView mLabelsCadenceView;

  private List<List<Integer>> steps;
  /**
   * These fields point at the model's own lists rather than copies, so the zeros padded in
   * updateCharts are also visible through detailModel.
   */
  private List<Integer> minuteSteps;
  private List<Float> minuteStepLengths;
  /**
   * Only onCreate sets the real colours; once updateCharts switches them to transparent, they stay
   * transparent for this fragment instance.
   */
  private int lengthColor;
  private int cadenceColor;
  /**
   * Not saved to a Bundle; it must be non-null by the time reloadData gets past its visibility
   * check.
   */
  private RunDetailShowModel detailModel;

  /**
   * The model is stored straight into the field, not in fragment arguments.
   */
  public static StepsFragment newInstance(RunDetailShowModel detail) {
    StepsFragment fragment = new StepsFragment();
    fragment.detailModel = detail;
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    cadenceColor = ContextCompat.getColor(getContext(), R.color.finish_run_step_cadence_color);
    lengthColor = ContextCompat.getColor(getContext(), R.color.finish_run_step_length_color);
    // Bus events are delivered on the main thread, kept only if they are RunDetailEvent, unwrapped
    // to their showModel, and handed to setDetail.
    addSubscription(EventBus.getInstance().toObservable()
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .filter(StepsFragment::isDetailEvent)
        .map(StepsFragment::unwrapDetail)
        .subscribe(this::setDetail)
    );
  }

  /**
   * The Boolean return type lets this static method serve as the filter predicate in the
   * subscription.
   */
  static Boolean isDetailEvent(Object event) {
    return event instanceof RunDetailEvent;
  }

  static RunDetailShowModel unwrapDetail(Object event) {
    return ((RunDetailEvent) event).showModel;
  }

  /**
   * The model is stored even when reloadData returns early, so a later reload shows the latest
   * event.
   */
  final void setDetail(RunDetailShowModel detail) {
    this.detailModel = detail;
    reloadData();
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_steps, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupCharts();
    reloadData();
  }


  private void reloadData() {
    // An invisible fragment skips the reload and leaves its views untouched.
    if (!isVisible()) return;
    steps = detailModel.steps;
    minuteSteps = detailModel.chartMinuteSteps;
    minuteStepLengths = detailModel.chartMinuteStepLengths;
    updateCharts();
  }

  private void setupCharts() {
    styleCadenceChart();
    styleLengthChart();
  }

  private void updateCharts() {
    // The texts are written before any padding, so the empty-list checks in updateStepTexts see
    // the unpadded chart lists.
    updateStepTexts();
    // Too little data: pad with zeros and hide the lines and axis.
    if (steps == null || steps.isEmpty() || Float.valueOf(detailModel.runDetail.distance) < 10) {
      // Each add at index 0 inserts at the head; for example, [120, 130] becomes [0, 0, 120, 130],
      // and an empty list becomes [0, 0].
      minuteSteps.add(0, 0);
      minuteSteps.add(0, 0);
      minuteStepLengths.add(0, 0f);
      minuteStepLengths.add(0, 0f);
      lengthColor = ContextCompat.getColor(getContext(), android.R.color.transparent);
      cadenceColor = ContextCompat.getColor(getContext(), android.R.color.transparent);
      mChartCadence.getXAxis().setEnabled(false);
      mChartLength.getXAxis().setEnabled(false);
    }
    populateCadenceChart();
    populateLengthChart();
    postLabelLayouts();
  }

  private void updateStepTexts() {
    // A maximum cadence above 260 shows as "--", so "275" gives "--" and "180" stays "180"; the
    // minimum has no such bound.
    String stepCadenceMax = detailModel.stepCadenceMax == null || Float.valueOf(detailModel.stepCadenceMax) > 260 ? "--" : detailModel.stepCadenceMax;
    String stepCadenceMin = detailModel.stepCadenceMin == null ? "--" : detailModel.stepCadenceMin;
    // Lengths are parsed and shown with one decimal, so "0.734" becomes "0.7"; String.format uses
    // the default locale, so the separator can be a comma.
    String stepLengthMax =
        detailModel.stepLengthMax == null ? "--" : String.format("%.1f", Float.valueOf(detailModel.stepLengthMax));
    String stepLengthMin =
        detailModel.stepLengthMin == null ? "--" : String.format("%.1f", Float.valueOf(detailModel.stepLengthMin));
    String stepCount = detailModel.stepCount == null ? "--" : detailModel.stepCount;
    mTextCadenceMax.setText(
        StringFormatUtil.format(getContext(), R.string.running_step_max, stepCadenceMax));
    mTextCadenceMin.setText(
        StringFormatUtil.format(getContext(), R.string.running_step_min, stepCadenceMin));
    mTextStepCount.setText(
        StringFormatUtil.format(getContext(), R.string.running_step_count, stepCount));
    mTextLengthMax.setText(
        StringFormatUtil.format(getContext(), R.string.running_step_length_max, stepLengthMax));
    mTextLengthMin.setText(
        StringFormatUtil.format(getContext(), R.string.running_step_length_min, stepLengthMin));
    // A ViewStub inflates once, so this local keeps the inflated view, and a later reload gets it
    // back from inflateOnce. When both the error flag and the empty list apply, the no-data text
    // goes into that one layout. When only the flag is set, the layout keeps its own text.
    View stub = null;
    if (detailModel.stepCadenceError) {
      stub = inflateOnce(mStubChartCadence);
    }
    if (detailModel.chartMinuteSteps == null || detailModel.chartMinuteSteps.isEmpty()) {
      if (stub == null) {
        stub = inflateOnce(mStubChartCadence);
      }
      ((TextView) stub.findViewById(R.id.text_chart_no_data)).setText(
          R.string.run_detail_chart_no_data);
    }
    // The reset keeps the step-length stub decision apart from the cadence one.
    stub = null;
    if (detailModel.stepLengthError) {
      stub = inflateOnce(mStubChartStepLength);
    }
    if (detailModel.chartMinuteStepLengths == null || detailModel.chartMinuteStepLengths.isEmpty()) {
      if (stub == null) {
        stub = inflateOnce(mStubChartStepLength);
      }
      ((TextView) stub.findViewById(R.id.text_chart_no_data)).setText(
          R.string.run_detail_chart_no_data);
    }
  }

  // The view a stub inflated is kept in the stub's tag, since a stub cannot inflate twice.
  private static View inflateOnce(ViewStub stub) {
    // The stub's tag doubles as the cache of its inflated view, so the tag must not be used for
    // anything else.
    if (stub.getTag() == null) {
      stub.setTag(stub.inflate());
    }
    return (View) stub.getTag();
  }

  /**
   * Interaction is off and the Y axis is fixed to 0–2 with 4 labels. The chart draws no X labels
   * of its own; mLabelsLengthView shows them below the chart instead.
   */
  private void styleLengthChart() {
    mChartLength.setDragEnabled(false);
    mChartLength.setPinchZoom(false);
    mChartLength.setScaleEnabled(false);
    mChartLength.setDescription(null);
    mChartLength.getLegend().setEnabled(false);
    mChartLength.getPaint(Chart.PAINT_INFO).setColor(Color.WHITE);
    mChartLength.setNoDataText("");
    XAxis xl = mChartLength.getXAxis();
    xl.setPosition(XAxis.XAxisPosition.BOTTOM);
    xl.setTextColor(Color.WHITE);
    xl.setDrawGridLines(false);
    xl.resetLabelsToSkip();
    xl.setDrawAxisLine(true);
    xl.setDrawLabels(false);
    YAxis leftAxis = mChartLength.getAxisLeft();
    leftAxis.setTextColor(Color.WHITE);
    leftAxis.setAxisMaximum(2f);
    leftAxis.setAxisMinimum(0f);
    leftAxis.setLabelCount(4, false);
    leftAxis.setDrawGridLines(true);
    YAxis rightAxis = mChartLength.getAxisRight();
    rightAxis.setEnabled(false);
  }

  /**
   * The Y axis is fixed to 0–250 with 5 labels. The 250 ceiling matches the clamp in
   * populateCadenceChart and the "250" text measured in layoutCadenceLabels.
   */
  private void styleCadenceChart() {
    mChartCadence.setDragEnabled(false);
    mChartCadence.setPinchZoom(false);
    mChartCadence.setScaleEnabled(false);
    mChartCadence.setDescription(null);
    mChartCadence.getLegend().setEnabled(false);
    mChartCadence.getPaint(Chart.PAINT_INFO).setColor(Color.WHITE);
    mChartCadence.setNoDataText("");
    XAxis xl = mChartCadence.getXAxis();
    xl.setPosition(XAxis.XAxisPosition.BOTTOM);
    xl.setTextColor(Color.WHITE);
    xl.setDrawGridLines(false);
    xl.setDrawAxisLine(true);
    xl.setDrawLabels(false);
    YAxis leftAxis = mChartCadence.getAxisLeft();
    leftAxis.setTextColor(Color.WHITE);
    leftAxis.setAxisMaximum(250f);
    leftAxis.setLabelCount(5, false);
    leftAxis.setAxisMinimum(0f);
    leftAxis.setDrawGridLines(true);
    YAxis rightAxis = mChartCadence.getAxisRight();
    rightAxis.setEnabled(false);
  }

  private void populateCadenceChart() {
    List<String> xVals = new ArrayList<>();
    int count = minuteSteps.size();
    int distance = detailModel.distanceKm;
    XAxis xAxis = mChartCadence.getXAxis();
    int skipLine;
    // Integer arithmetic gives the number of points to skip between labels. With 60 points and 5
    // km, the result is 60/5−1 = 11, so there is one label per kilometre. With 20 km, it is
    // (20/4)·(60/20)−1 = 14. A distance of 0 gives 0, which avoids a division by zero.
    if (distance <= 7 && distance > 0) {
      skipLine = (count / distance) - 1;
    } else if (distance > 0) {
      skipLine = ((distance / 4) * (count / distance)) - 1;
    } else {
      skipLine = 0;
    }
    // When count is smaller than distance, count/distance is 0 and the skip would be −1; that
    // value is raised to 0.
    xAxis.setLabelsToSkip(skipLine < 0 ? 0 : skipLine);
    for (int i = 1; i <= count; i++) {
      xVals.add(i + "");
    }
    xAxis.setValueFormatter((original, index, viewPortHandler) ->
        formatCadenceLabel(distance, count, original, index, viewPortHandler));

    ArrayList<Entry> yVals = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      int cadence = minuteSteps.get(i);
      float value = cadence;
      // Keep the points off the chart's bottom and top edges.
      if (value < 10) {
        value += 10;
      }
      // With the ceiling at 250, a cadence of 5 is drawn at 15, a cadence of 245 at 235, and a
      // padded zero at 10.
      if (250 - value < 10) {
        value -= 10;
      }
      yVals.add(new Entry(i, value));
    }

    LineDataSet set1 = new LineDataSet(yVals, null);
    set1.setColor(cadenceColor);
    set1.setLineWidth(1.0f);
    set1.setDrawCircles(false);
    set1.setValueTextSize(9f);
    set1.setDrawValues(false);
    set1.setHighlightEnabled(false);
    // The line is smoothed with cubic Bézier curves and the area under it is filled with the
    // gradient drawable.
    set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    set1.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gradient_chart_step_cadence));
    set1.setDrawFilled(true);

    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
    dataSets.add(set1); // add the data sets

    // create a data object with the datasets
    LineData data = new LineData(dataSets);
    mChartCadence.setData(data);
  }

  // Maps a label index onto the kilometres of the run.
  static String formatCadenceLabel(int distanceKm, int count, String original, int index,
      ViewPortHandler viewPortHandler) {
    // The float factor keeps the product from being cut by integer division. With 5 km and 60
    // points, index 24 gives 24·5/60 = 2.0, shown as "2", and index 30 gives 2.5, which rounds to
    // "3".
    float mod = 1.0f * index * distanceKm / count;
    return String.valueOf(Math.round(mod));
  }

  private void populateLengthChart() {
    List<String> xVals = new ArrayList<>();
    int count = minuteStepLengths.size();
    int distance = detailModel.distanceKm;
    XAxis xAxis = mChartLength.getXAxis();
    int skipLine;
    // The label skip follows the same rule as the cadence chart; for example, 40 points over 4 km
    // gives 40/4−1 = 9.
    if (distance <= 7 && distance > 0) {
      skipLine = (count / distance) - 1;
    } else if (distance > 0) {
      skipLine = ((distance / 4) * (count / distance)) - 1;
    } else {
      skipLine = 0;
    }
    xAxis.setLabelsToSkip(skipLine < 0 ? 0 : skipLine);
    for (int i = 0; i < count; i++) {
      xVals.add(i + "");
    }
    xAxis.setValueFormatter((original, index, viewPortHandler) ->
        formatLengthLabel(distance, count, original, index, viewPortHandler));

    ArrayList<Entry> yVals = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      float stepLength = minuteStepLengths.get(i);
      float value = stepLength;
      // Keep the points off the chart's bottom and top edges.
      if (value < 0.25f) {
        value += 0.25f;
      }
      // With the ceiling at 2, a length of 0.1 is drawn at 0.35, a length of 1.95 at 1.85, and a
      // padded zero at 0.25.
      if (2 - value < 0.1f) {
        value -= 0.1f;
      }
      yVals.add(new Entry(i, value));
    }

    LineDataSet set1 = new LineDataSet(yVals, null);
    set1.setColor(lengthColor);
    set1.setLineWidth(1.0f);
    set1.setDrawCircles(false);
    set1.setValueTextSize(9f);
    set1.setDrawValues(false);
    set1.setHighlightEnabled(false);
    set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    set1.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gradient_chart_step_length));
    set1.setDrawFilled(true);

    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
    dataSets.add(set1); // add the data sets

    // create a data object with the datasets
    LineData data = new LineData(dataSets);
    mChartLength.setData(data);
  }

  // Maps a label index onto the kilometres of the run.
  static String formatLengthLabel(int distanceKm, int count, String original, int index,
      ViewPortHandler viewPortHandler) {
    // Uses the same index-to-kilometre formula as formatCadenceLabel; with 3 km and 30 points,
    // index 15 gives 1.5, which rounds to "2".
    float mod = 1.0f * index * distanceKm / count;
    return String.valueOf(Math.round(mod));
  }

  private void postLabelLayouts() {
    // post defers the label layout to a later pass on the UI thread, after the chart data has been
    // set, instead of doing it inside the reload.
    mChartCadence.post(this::layoutCadenceLabels);
    mChartLength.post(this::layoutLengthLabels);
  }

  final void layoutCadenceLabels() {
    // The left margin puts the label view past the Y labels. The widest label, "250", is measured
    // at the X axis text size and converted to dp, and twice the axis X offset is added. The right
    // margin is only twice that offset.
    TextView textView = new TextView(getContext());
    textView.setTextSize(mChartCadence.getXAxis().getTextSize());
    float textWidth = textView.getPaint().measureText("250");
    float v = DatePickerUtil.pxToDp(getContext(), textWidth);
    int margin = (int) (v + mChartCadence.getAxisLeft().getXOffset() * 2);
    mLabelsCadenceView.setMarginLeft(margin);
    mLabelsCadenceView.setMarginRight((int) (mChartCadence.getAxisLeft().getXOffset() * 2));
    mLabelsCadenceView.setDistance(detailModel.runDetail.distance);
  }

  final void layoutLengthLabels() {
    TextView textView = new TextView(getContext());
    textView.setTextSize(mChartLength.getXAxis().getTextSize());
    // "2.0" is the widest label on the length axis, whose maximum is 2.
    float textWidth = textView.getPaint().measureText("2.0");
    float v = DatePickerUtil.pxToDp(getContext(), textWidth);
    int margin = (int) (v + mChartLength.getAxisLeft().getXOffset() * 2);
    mLabelsLengthView.setMarginLeft(margin);
    mLabelsLengthView.setMarginRight((int) (mChartLength.getAxisLeft().getXOffset() * 2));
    mLabelsLengthView.setDistance(detailModel.runDetail.distance);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound views through the binder once the fragment's view is gone.
    ButterKnife.unbind(this);
  }
}
