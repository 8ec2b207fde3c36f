/*
 * Turns one page of run statistics into a gradient bar chart with a full-height background bar
 * chart behind it; a pace line chart is also configured but hidden. The constructor reads a
 * RunStatsItem and a run type from the fragment's arguments and binds the three charts. It then
 * calls initChartStyles before loadChartData, because axis setup reads runStats and sets each left
 * axis minimum, and loading then sets the shared maximum. A run type of "-1" treats each value as
 * a duration in seconds; any other type treats values as kilometres.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.run.RunStatsItem;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.BarRoundCapChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.lorrevex.marathonappforandroid.databinding.ItemRunStatsPagerBinding;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.view.fragment.RunStatisticsPagerFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RunStatisticsPagerItemViewModel extends BaseViewModel {
    /**
     * Both are loaded with the same bold typeface; the title one goes to x-axis labels, the value
     * one to bar values and y-axis labels.
     */
    public Typeface typefaceBoldTitle, typefaceBoldValue;
    public BarChart shadowChart;
    public BarRoundCapChart distanceChart;
    public LineChart paceChart;
    public RunStatisticsPagerFragment fragment;
    public RunStatsItem runStats;
    /**
     * Stays "-1", meaning duration mode, only when the fragment has no arguments bundle; otherwise
     * it takes the "type" argument.
     */
    public String runType = "-1";


    public RunStatisticsPagerItemViewModel(RunStatisticsPagerFragment fragment, ItemRunStatsPagerBinding viewDataBinding) {
        super();
        this.fragment = fragment;
        if (fragment.getArguments() != null) {
            // Reading the arguments must come before initChartStyles and loadChartData, since both
            // use runStats.
            this.runStats = (RunStatsItem) fragment.getArguments().getSerializable("data");
            this.runType = fragment.getArguments().getString("type");
        }
        this.distanceChart = viewDataBinding.chartDistance;
        this.shadowChart = viewDataBinding.chartShadow;
        this.paceChart = viewDataBinding.chartPace;
        // Loaded before the style and data calls below, which pass these typefaces to every axis
        // and data set.
        this.typefaceBoldTitle = TypefaceUtils.getInstance().getTypefaceBold(fragment.getBaseActivity());
        this.typefaceBoldValue = TypefaceUtils.getInstance().getTypefaceBold(fragment.getBaseActivity());

        initChartStyles();
        loadChartData();
    }


    /**
     * Adds up a bar's segments; zero padding added by loadChartData leaves the total unchanged.
     */
    public final float sumValues(float[] values) {
        float sum = 0;
        for (float value : values) {
            sum += value;
        }
        return sum;
    }

    /**
     * Collapses each key's float array into one BarEntry at x = key with y = the array's sum.
     * Entries are then sorted by x, because SparseArray order alone is not relied on for drawing.
     * Bars get colours, hidden zero labels and a width sized to the screen.
     */
    public final BarData createBarData(int colorRes[],  int valueTextColor,  SparseArray<float[]> values) {
        List<BarEntry> yVals = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            float val = 0f;
            for (int j = 0; j < values.valueAt(i).length; j++) {
                val = val + values.valueAt(i)[j];
            }
            yVals.add(new BarEntry(values.keyAt(i), val));
        }

        EntryXComparator xComparator = new EntryXComparator();
        Collections.sort(yVals, xComparator);

        BarDataSet set = new BarDataSet(yVals, null);
        set.setValueTextSize(10f);
        set.setHighlightEnabled(false);
        set.setDrawValues(true);
        set.setValueTextColor(ContextCompat.getColor(fragment.getBaseActivity(), valueTextColor));
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setValueTypeface(typefaceBoldValue);

        // Two or more colour resources make a vertical gradient from the first to the second; a
        // single one is used as a plain colour list.
        if (colorRes.length > 1) {
            set.setGradientColor(ContextCompat.getColor(fragment.getActivity(), colorRes[0]), ContextCompat.getColor(fragment.getActivity(), colorRes[1]));
        } else {
            set.setColors(colorRes, fragment.getActivity());
        }

        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Empty bars get no label, so days without data show nothing above the axis.
                if (Float.compare(0, value) == 0) {
                    return "";
                }
                if (getRunType().equals("-1")) {

                    return MarathonDataUtils.formatDurationSecond(value, 1);

                } else {
                    return String.format(Locale.getDefault(), "%.2f", value);
                }
            }
        });
        ArrayList iSets = new ArrayList<>();
        iSets.add(set);
        BarData data = new BarData(iSets);
        // Width is a fraction of one x slot, aiming at 10 dp per bar. Example: 1080 px screen at
        // density 3 gives (1080 − 150) / 12 = 77.5 px per slot. Then 30 / 77.5 ≈ 0.39, and with
        // few bars the fraction is capped at 0.6. With no values the float division gives
        // Infinity, so the width becomes 0.
        float parent = (float) (ScreenUtil.getScreenWidth() - DensityUtils.dip2px(50f)) / values.size();
        float z = (float) DensityUtils.dip2px(10f);
        float factor = z / parent;
        float maxScale = 0.6f;
        if (factor > maxScale) {
            factor = maxScale;
        }
        data.setBarWidth(factor);
        return data;
    }

    private String getRunType() {
        return this.runType;
    }


    /**
     * The input is a speed in km per hour; 3600 / speed gives seconds per km. For example, 12 km/h
     * becomes 300 s, formatted as minutes and seconds. A speed of zero or less yields an empty
     * label rather than dividing by zero.
     */
    public final String formatPaceMinutes(float pace) {
        if (Float.compare(pace, 0) > 0) {
            // 每公里用时
            int secondsPerKm = Math.round(3600 / pace);
            return MarathonDataUtils.formatMMSSPace(secondsPerKm);
        } else {
            return "";
        }
    }

    /**
     * Twelve or fewer keys are read as months of a year, more as days of a month; the x-axis label
     * formatter switches on this.
     */
    public final boolean hasFewValues() {
        return runStats != null && runStats.getValues().size() <= 12 ? true : false;
    }

    /**
     * Fills both bar charts from runStats and fixes a common y maximum so the coloured bars and
     * the background bars share one scale. Pace values are derived from the per-key seconds, and
     * the pace axis range and labels are set.
     */
    public final void loadChartData() {
        // step1:  处理距离
        SparseArray<float[]> distanceChartValues = new SparseArray<>();
        SparseArray<float[]> shadowChartValues = new SparseArray<>();
        float maxValue = 0;
        float shadowChartMaxValue = 0f;
        for (Map.Entry<Integer, List<Float>> entry : runStats.getValues().entrySet()) {
            // Odd-length lists get one extra slot, left at 0, so every array has an even length.
            int l = entry.getValue().size() % 2 != 0 ? entry.getValue().size() + 1 : entry.getValue().size();
            float[] values = new float[l];
            for (int i = 0; i < entry.getValue().size(); i++) {
                values[i] = entry.getValue().get(i);
            }
            distanceChartValues.put(entry.getKey(), values);
            float sum = sumValues(values);
            maxValue = Math.max(maxValue, sum);
        }
        // The maximum is truncated to an int before headroom is added. Distance example: a 7.8 km
        // peak gives 7 + 1 = 8. Duration example: a 125 s peak gives 125 / 60 * 60 + 60 = 180, one
        // whole minute above the peak rounded down. An all-zero or empty page falls back to 1 so
        // the axis range is never empty.
        int max = (int) maxValue;
        if (max > 0) {
            shadowChartMaxValue = (float) max + 1;
            if (getRunType().equals("-1")) {
                // round down to whole minutes, then add one minute
                shadowChartMaxValue = (float) (max / 60 * 60 + 60);
            }
        } else {
            shadowChartMaxValue = 1;
        }
        // Every key gets one bar at the full axis height, drawn on the shadow chart as a
        // background track behind the real bar.
        for (Map.Entry<Integer, List<Float>> entry : runStats.getValues().entrySet()) {
            shadowChartValues.put(entry.getKey(), new float[]{shadowChartMaxValue});
        }

        // Both charts get the same maximum, and setupLeftAxis already set the minimum to 0, so a
        // bar's height on one chart matches the track height on the other.
        distanceChart.getAxisLeft().setAxisMaximum(shadowChartMaxValue);
        shadowChart.getAxisLeft().setAxisMaximum(shadowChartMaxValue);

        // step2: 处理配速
        SparseArray<Float> paceChartValues = new SparseArray<>();
        for (Map.Entry<Integer, Integer> entry : runStats.getPaces().entrySet()) {
            int sec = entry.getValue();
            float pace;
            // A zero time per km stays a zero speed instead of dividing by zero; otherwise seconds
            // per km become km per hour. For example, 300 s gives 12.
            if (sec == 0) {
                pace = 0;
            } else {
                pace = 3600f / sec;
            }
            paceChartValues.put(entry.getKey(), pace);
        }

        paceChart.getXAxis().setAxisMinimum(0f);
        // The x range runs from 0 to the number of keys.
        paceChart.getXAxis().setAxisMaximum(shadowChartValues.size());

        // In distance mode the pace axis label ignores the tick value and shows a fixed distance
        // picked from the peak. The distance is 9000 m under 10, 90000 m under 100, and 100000 m
        // otherwise.
        int dis = 100000;
        if (max < 10) {
            dis = 9000;
        } else if (max < 100) {
            dis = 90000;
        }
        // The anonymous formatter can only capture an effectively final local, hence the copy.
        int finalDis = dis;
        paceChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                if (getRunType().equals("-1")) {
                    String val;
                    val = MarathonDataUtils.formatDurationSecond(value, 1);
                    if (Float.compare(0, value) == 0) {
                        val = "0";
                    }
                    return fragment.getString(R.string.minute_format, val);
                } else {
                    return fragment.getString(R.string.km_format, MarathonDataUtils.formatDistanceMeter(finalDis));
                }
            }
        });

        // Value text is transparent, so the shadow bars show no numbers even though values are
        // drawn.
        BarData shadowChartData = createBarData(new int[]{R.color.two_percent_white_text_color}, android.R.color.transparent, shadowChartValues);
        shadowChart.setData(shadowChartData);
        shadowChart.invalidate();
        BarData distanceCharData = createBarData(new int[]{R.color.new_sport_countdown_start, R.color.new_sport_countdown_end}, R.color.color_ffffff, distanceChartValues);
        distanceChart.setData(distanceCharData);
        // Only the foreground chart animates; the background track appears at once.
        distanceChart.animateY(2000);
        distanceChart.invalidate();

    }

    /**
     * Applies the fixed look of all charts; it relies on runStats already being set, because
     * setupXAxis counts its entries. Both bar charts get identical axis settings, but the shadow
     * chart's label colours are transparent. It therefore keeps the same label space and plot area
     * as the distance chart while showing no text.
     */
    public final void initChartStyles() {
        ValueFormatter tipsFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The x value is the entry key, truncated to an int, so keys are expected to be
                // month or day numbers.
                String label = String.valueOf((int) value);
                if (hasFewValues()) {
                    // 月
                    return label + fragment.getString(R.string.stats_month);
                } else {
                    // 日
                    if (value == 1 || value % 5 == 0) {
                        return label + fragment.getString(R.string.stats_day);
                    } else {
                        return "";
                    }
                }
            }
        };


        // distancechart
        disableChartInteraction(distanceChart);
        distanceChart.setDrawValueAboveBar(true);
        setupXAxis(distanceChart, R.color.color_38d8d8d8, R.color.seventy_percent_white_text_color, tipsFormatter);
        setupLeftAxis(distanceChart, true, R.color.seventy_percent_white_text_color, new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (getRunType().equals("-1")) {
                    String val;
                    // Zero gets a plain "0" instead of the duration format so the axis base reads
                    // as zero minutes.
                    val = MarathonDataUtils.formatDurationSecond(value, 1);
                    if (Float.compare(0, value) == 0) {
                        val = "0";
                    }
                    return fragment.getString(R.string.minute_format, val);
                } else {
                    // Kilometre values are multiplied by 1000 because the distance formatter takes
                    // metres.
                    return fragment.getString(R.string.km_format, MarathonDataUtils.formatDistanceMeter(value * 1000));
                }
            }
        });

        // The right axis is disabled here, so this pace formatter is attached but its labels are
        // not drawn.
        setupRightAxis(distanceChart, false, android.R.color.transparent, new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return formatPaceMinutes(value);
            }
        });


        // shadowchart
        disableChartInteraction(shadowChart);
        shadowChart.setDrawValueAboveBar(true);
        setupXAxis(shadowChart, R.color.color_38d8d8d8, android.R.color.transparent, tipsFormatter);
        setupLeftAxis(shadowChart, true, android.R.color.transparent, new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (getRunType().equals("-1")) {
                    String val;
                    val = MarathonDataUtils.formatDurationSecond(value, 1);
                    if (Float.compare(0, value) == 0) {
                        val = "0";
                    }
                    return fragment.getString(R.string.minute_format, val);
                } else {
                    return fragment.getString(R.string.km_format, MarathonDataUtils.formatDistanceMeter(value * 1000));
                }
            }
        });
        setupRightAxis(shadowChart, false, android.R.color.transparent, new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return formatPaceMinutes(value);
            }
        });


        // The pace chart is hidden from the start, although loadChartData still sets its axis
        // range and label formatter.
        paceChart.setVisibility(View.GONE);
    }


    /**
     * Nothing is styled when the axis is disabled. When enabled, it gets exactly three evenly
     * spaced labels from a fixed minimum of 0; the maximum comes later from loadChartData.
     */
    public final void setupLeftAxis(BarLineChartBase chart, boolean enabled, int narrowElementColor, ValueFormatter limitFormatter) {
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(enabled);
        if (enabled) {
            leftAxis.setDrawLabels(true);
            leftAxis.setTextColor(ContextCompat.getColor(fragment.getActivity(), narrowElementColor));
            leftAxis.setLabelCount(3, true);
            leftAxis.setDrawZeroLine(false);
            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawAxisLine(false);
            leftAxis.setYOffset(0);
            leftAxis.setAxisMinimum(0);
            // A null formatter keeps the library default instead of replacing it.
            if (limitFormatter != null) {
                leftAxis.setValueFormatter(limitFormatter);
            }
            leftAxis.setTypeface(typefaceBoldValue);
            leftAxis.setTextSize(12);
        }
    }

    /**
     * Uses four forced labels; unlike the left axis it sets no minimum and always installs the
     * given formatter.
     */
    public final void setupRightAxis(BarLineChartBase chart, boolean enabled, int narrowElementColor, ValueFormatter limitFormatter) {
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(enabled);
        if (enabled) {
            rightAxis.setDrawLabels(true);
            rightAxis.setTextColor(ContextCompat.getColor(fragment.getActivity(), narrowElementColor));
            rightAxis.setLabelCount(4, true);
            rightAxis.setDrawZeroLine(false);
            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawAxisLine(false);
            rightAxis.setYOffset(0);
            rightAxis.setValueFormatter(limitFormatter);
            rightAxis.setTypeface(typefaceBoldValue);
            rightAxis.setTextSize(12);
        }
    }


    public final void setupXAxis(BarLineChartBase chart, int xAxisColor, int textColor, ValueFormatter valueFormatter) {

        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(ContextCompat.getColor(fragment.getActivity(), textColor));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisLineColor(ContextCompat.getColor(fragment.getActivity(), xAxisColor));
        // Asks for one label per entry so each bar can carry its own month or day label, which the
        // formatter may still blank out.
        xAxis.setLabelCount(runStats.getValues().size());
        xAxis.setValueFormatter(valueFormatter);
        xAxis.setTypeface(typefaceBoldTitle);
        xAxis.setTextSize(14f);
    }


    /**
     * Makes the chart a static picture: no touch, drag or zoom. It also has no legend or
     * description, and shows the localised empty-chart text when no data is set.
     */
    public final void disableChartInteraction(BarLineChartBase chart) {
        chart.setDragEnabled(false);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(false);
        chart.setDescription(null);
        chart.getLegend().setEnabled(false);
        chart.setNoDataText(fragment.getBaseActivity().getString(R.string.run_detail_chart_empty));
        chart.setScaleXEnabled(false);
    }
}
