/*
 * Builds the lap list of a run detail screen: a pace chart row at position 0, a column header row
 * at position 1, and one row per lap after that. setData first writes derived values into each lap
 * bean (running time, difference from the run's average pace, sign text, fastest/slowest and
 * incomplete flags), then adds two null placeholders so list positions match getItemViewType.
 * bindViewHolder sends the shared run record to the chart row and each lap bean to its own row.
 * The chart row turns lap paces into speeds (3600 / pace), plots them as one filled line, and has
 * ChartLabelGrid draw its axis labels.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.run.LapDetailBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.util.FontHelper;
import com.lorrevex.marathonappforandroid.util.RunFormatter;
import com.lorrevex.marathonappforandroid.widget.chart.ChartLabelGrid;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RunDetailLapAdapter extends BaseRecyclerViewAdapter<LapDetailBean> {

    /**
     * Shared by computeLapStats and the chart row; computeLapStats reads its max, min, average
     * pace and duration, so it must be non-null whenever non-empty laps are passed in.
     */
    private RunRecordBean runRecord;

    public RunDetailLapAdapter(Context context, RunRecordBean runRecord) {
        super(context);
        this.runRecord = runRecord;
    }

    @Override
    public void setData(List<LapDetailBean> data) {
        // Changes the caller's beans in place, before the copy below; null or empty input returns
        // right away.
        computeLapStats(data);

        // A copy, so the placeholder nulls never go into the caller's list.
        final List<LapDetailBean> newData = new ArrayList<>();
        if (data != null) {
            newData.addAll(data);
        }
        // Both inserts go to index 0, so the later one wins: the chart placeholder ends at 0 and
        // the header at 1, and lap i ends up at position i + 2.
        newData.add(0, null);//header
        newData.add(0, null);//chart

        super.setData(newData);
    }

    @Override
    public void bindViewHolder(LapDetailBean item, int position, RecyclerView.ViewHolder holder) {
        // The chart row's item is the null placeholder, so it binds the adapter's run record.
        if (holder instanceof RunDetailChartHolder) {
            RunDetailChartHolder holder1 = (RunDetailChartHolder) holder;
            holder1.bindRunRecord(runRecord);
        } else if (holder instanceof RunDetailLapHolder) {
            RunDetailLapHolder holder1 = (RunDetailLapHolder) holder;
            holder1.bindLap(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the layout resource id itself, so onCreateViewHolder can switch on it
        // and inflate that same layout.
        switch (position) {
            case 0:
                return R.layout.item_run_detail_lap_chart;
            case 1:
                return R.layout.item_run_detail_lap_header;
            default:
                return R.layout.item_run_detail_lap;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getLayoutInflater();
        View view;
        switch (viewType) {
            case R.layout.item_run_detail_lap_chart:
                view = inflater.inflate(R.layout.item_run_detail_lap_chart, parent, false);
                return new RunDetailChartHolder(view);
            case R.layout.item_run_detail_lap_header:
                view = inflater.inflate(R.layout.item_run_detail_lap_header, parent, false);
                return new RunDetailHeaderHolder(view);
            default:
                view = inflater.inflate(R.layout.item_run_detail_lap, parent, false);
                return new RunDetailLapHolder(view);
        }
    }

    private void computeLapStats(List<LapDetailBean> laps) {
        if (laps == null || laps.isEmpty()) {
            return;
        }
        // Record values are truncated to int so they can be compared exactly with each lap's
        // truncated pace below.
        int maxPace = (int) runRecord.getMaxPace();
        int minPace = (int) runRecord.getMinPace();
        int totalPace = 0;
        for (int i = 0; i < laps.size(); i++) {
            LapDetailBean lap = laps.get(i);
            String paceDiffString;

            //是否是最后一圈
            lap.setIncomplete(i == (laps.size() - 1) && !RunFormatter.isCompleteDistance(lap.getDistance()));

            //累积配速，比每一圈的配速大
            int intPace = (int) lap.getPace();
            // The running total is the sum of the int lap paces; with paces 300 and 310 the first
            // two laps get 300 and 610.
            totalPace += (int) lap.getPace();
            lap.setAccumulatedTime(totalPace);

            // The same for every lap; it is read again on each pass.
            int avgPace = (int) runRecord.getAvrPace();
            // For example, a lap pace of 290 against an average of 300 gives -10: the faster flag
            // is set and the text is "-" followed by formatPace(10).
            int paceDiff = intPace - avgPace;//与平均配速的差
            lap.setPaceDiff(paceDiff);

            String paceStr = RunFormatter.formatPace(Math.abs(paceDiff));
            // These flags are only ever set to true here, never cleared.
            if (paceDiff < 0) {
                lap.setFasterThanAvgPace(true);
                paceDiffString = "-" + paceStr;
            } else if (paceDiff > 0) {
                lap.setSlowerThanAvgPace(true);
                paceDiffString = "+" + paceStr;
            } else {
                // A zero difference sets neither flag and gets a space where the sign would go.
                paceDiffString = " " + paceStr;
            }
            lap.setPaceDiffString(paceDiffString);

            // The last lap is left out. A lap equal to the record's min value is flagged slowest
            // and one equal to its max value is flagged fastest; because of the else-if, a lap
            // that matches both gets only the slowest flag.
            if (i < (laps.size() - 1)) {
                if (intPace == minPace) {
                    lap.setSlowest(true);
                } else if (intPace == maxPace) {
                    lap.setFastest(true);
                }
            }
        }
        // Swaps the last lap's pace sum for the run's total duration.
        laps.get(laps.size() - 1).setAccumulatedTime((int) runRecord.getDuration());
    }

    /**
     * One lap row; its three colors are resolved once, when the holder is created, and reused on
     * every bind.
     */
    static class RunDetailLapHolder extends RecyclerView.ViewHolder {

        TextView distanceView;
        TextView timeView;
        TextView paceView;
        TextView paceDiffView;
        TextView lessThanView;
        View indicatorView;

        private int fastestColor;
        private int slowestColor;
        private int normalColor;

        public RunDetailLapHolder(View itemView) {
            super(itemView);

            Context ctx = itemView.getContext();
            fastestColor = ContextCompat.getColor(ctx, R.color.pace_fastest);
            slowestColor = ContextCompat.getColor(ctx, R.color.pace_slowest);
            normalColor = ContextCompat.getColor(ctx, R.color.normal_fg);

            distanceView = (TextView) itemView.findViewById(R.id.tv_distance);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            paceView = (TextView) itemView.findViewById(R.id.tv_pace);
            paceDiffView = (TextView) itemView.findViewById(R.id.tv_pace_diff);
            lessThanView = (TextView) itemView.findViewById(R.id.tv_less_than);
            indicatorView = itemView.findViewById(R.id.v_indicator);
            FontHelper.getInstance().applyTypeface(distanceView, timeView, paceView, paceDiffView, lessThanView);
        }

        public void bindLap(LapDetailBean lap) {
            // Holders are recycled, so the color is reset first; otherwise a neutral lap would
            // keep the previous lap's red or green.
            paceDiffView.setTextColor(normalColor);
            lessThanView.setVisibility(lap.isIncomplete() ? View.VISIBLE : View.GONE);
            // The distance column shows the lap number as a whole number.
            distanceView.setText(String.valueOf((int) lap.getLapNo()));
            timeView.setText(RunFormatter.formatDuration(lap.getAccumulatedTime()));

            String paceText = RunFormatter.formatPace((int) lap.getPace());
            paceView.setText(paceText);
            String paceDiffText;
            // When the pace formats to the "--" placeholder, the difference shows "--" as well and
            // keeps the normal color.
            if ("--".equals(paceText)) {
                paceDiffText = "--";
            } else {
                if (lap.isFasterThanAvgPace()) {
                    paceDiffView.setTextColor(fastestColor);
                } else if (lap.isSlowerThanAvgPace()) {
                    paceDiffView.setTextColor(slowestColor);
                }
                paceDiffText = lap.getPaceDiffString();
            }
            paceDiffView.setText(paceDiffText);

            //显示最快或者最慢
            if (lap.isFastest()) {
                // Each branch sets a background, including transparent, so a recycled row never
                // keeps an old indicator.
                indicatorView.setBackgroundResource(R.drawable.bg_chart_indicator_pace_max);
            } else if (lap.isSlowest()) {
                indicatorView.setBackgroundResource(R.drawable.bg_chart_indicator_pace_min);
            } else {
                indicatorView.setBackgroundResource(android.R.color.transparent);
            }
        }
    }

    static class RunDetailHeaderHolder extends RecyclerView.ViewHolder {

        public RunDetailHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The chart row. It is drawn once per holder from the first non-null record it is given.
     */
    static class RunDetailChartHolder extends RecyclerView.ViewHolder {

        private BarLineChartBase chart;
        private TextView paceMaxView;
        private TextView paceMinView;
        private TextView paceAvgView;
        private ChartLabelGrid labelGrid;

        private int lineColor;
        private int labelColor;

        /**
         * Once this is set, later binds return without redrawing.
         */
        private RunRecordBean runRecord;

        //配速范围
        private float minSpeed = Float.MAX_VALUE;
        /**
         * Start at the extremes so the first speed in setChartData replaces both; they are never
         * reset.
         */
        private float maxSpeed = 0;

        public RunDetailChartHolder(View itemView) {
            super(itemView);
            chart = (BarLineChartBase) itemView.findViewById(R.id.chart_pace);
            paceMaxView = (TextView) itemView.findViewById(R.id.tv_pace_max);
            paceMinView = (TextView) itemView.findViewById(R.id.tv_pace_min);
            paceAvgView = (TextView) itemView.findViewById(R.id.tv_pace_avg);
            labelGrid = (ChartLabelGrid) itemView.findViewById(R.id.label_grid);

            Context ctx = itemView.getContext();
            lineColor = ContextCompat.getColor(ctx, R.color.run_detail_chart_line);
            labelColor = ContextCompat.getColor(ctx, R.color.run_detail_chart_label);

            setupChart();
        }

        public void bindRunRecord(RunRecordBean record) {
            if (runRecord == null) {
                runRecord = record;
                // A null record leaves the field null, so a later bind can try again. A missing or
                // empty lap list keeps the record but leaves the chart with its default no-data
                // text.
                if (runRecord == null
                        || runRecord.getLapinfo() == null
                        || runRecord.getLapinfo().getLapDetail() == null
                        || runRecord.getLapinfo().getLapDetail().isEmpty()) {
                    return;
                }

                // Below 1000 (1 km, since the x axis divides by 1000) no data is set, so the chart
                // shows this no-data text and all three pace labels show the placeholder.
                if (Double.compare(runRecord.getDistance(), 1000) < 0) {
                    //距离<1k 显示暂无数据，不绘制图表
                    String placeholder = itemView.getContext().getString(R.string.placeholder_data);
                    chart.setNoDataText(itemView.getContext().getString(R.string.run_detail_chart_less_than_1k));
                    paceMaxView.setText(placeholder);
                    paceMinView.setText(placeholder);
                    paceAvgView.setText(placeholder);
                } else {
                    int paceMax = (int) runRecord.getMaxPace();
                    int paceMin = (int) runRecord.getMinPace();
                    int paceAvg = (int) runRecord.getAvrPace();
                    paceMaxView.setText(RunFormatter.formatPace(paceMax));
                    paceMinView.setText(RunFormatter.formatPace(paceMin));
                    paceAvgView.setText(RunFormatter.formatPace(paceAvg));
                    FontHelper.getInstance().applyTypeface(paceMaxView, paceMinView, paceAvgView);

                    // 80 ms per lap, capped at 2000 ms: 10 laps animate for 800 ms, 30 laps for
                    // 2000 ms.
                    int duration1 = Math.min(runRecord.getLapinfo().getLapDetail().size() * 80, 2000);
                    chart.animateX(duration1);

                    setChartData();

                    //x轴上显示的数量
                    float totalKm = (float) runRecord.getDistance() / 1000;
                    // Truncated kilometres give the label count: 8 km gives 8, 15 gives 7, 42
                    // gives 8, 100 gives 10.
                    int xLabelCount = (int) totalKm;
                    if (xLabelCount > 10 && xLabelCount <= 20) {
                        xLabelCount = xLabelCount / 2;
                    } else if (xLabelCount > 20 && xLabelCount <= 50) {
                        xLabelCount = xLabelCount / 5;
                    } else if (xLabelCount > 10) {
                        xLabelCount = xLabelCount / 10;
                    }
                    labelGrid.setChart(chart);
                    labelGrid.setTypeFace(FontHelper.getInstance().getTypeface(itemView.getContext()));
                    // 末尾标签显示两位小数的总公里数，其余显示整数公里
                    labelGrid.setAxisXLabels(0, totalKm, xLabelCount,
                            value -> Float.compare(value, totalKm) >= 0
                                    ? String.format(Locale.getDefault(), "%.2f", totalKm)
                                    : Float.compare(value, 0) <= 0 ? String.valueOf(0) : String.valueOf((int) value),
                            R.drawable.divider_run_detail_chart,
                            R.color.run_detail_chart_label);

                    // Runs only after setChartData has filled minSpeed and maxSpeed; four speed
                    // labels are drawn as pace text.
                    labelGrid.setAxisYLabels(minSpeed, maxSpeed,
                            4, this::speedToPaceText,
                            0, R.color.run_detail_chart_label);
                }
            }
        }

        /**
         * Reverses the speed conversion: a speed of 12 gives a pace of 300. A speed of 0 gives
         * Infinity, which the int cast turns into Integer.MAX_VALUE.
         */
        final String speedToPaceText(float speed) {
            int pace = (int) (3600 / speed);
            return RunFormatter.formatPace(pace);
        }

        /**
         * Turns off dragging and zooming, the description, the legend and all three built-in axes;
         * only the line and its fill are drawn by the chart itself.
         */
        private void setupChart() {
            chart.setDragEnabled(false);// scaling and dragging
            chart.setPinchZoom(false);
            chart.setScaleEnabled(false);//scaling y and x axis
            //设置横向的描述
            chart.setDescription(null);
            chart.getLegend().setEnabled(false);
            // The info paint is the one used for the no-data text, which is drawn in white here.
            chart.getPaint(Chart.PAINT_INFO).setColor(Color.WHITE);
            chart.setNoDataText(itemView.getContext().getString(R.string.run_detail_chart_empty));
            chart.setPadding(0, 0, 0, 0);
            //x轴设置
            XAxis xAxis = chart.getXAxis();
            xAxis.setEnabled(false);//x轴 y轴都不显示
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(labelColor);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            xAxis.setDrawLabels(false);
            xAxis.setLabelCount(4);

            // y轴设置
            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setEnabled(false);//x轴 y轴都不显示
            leftAxis.setDrawLabels(false);
            leftAxis.setTextColor(labelColor);
            leftAxis.setLabelCount(4, true);
            leftAxis.setDrawZeroLine(false);
            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawAxisLine(false);
            // Shows left-axis values as pace through the same speed-to-pace conversion.
            leftAxis.setValueFormatter(this::formatAxisLabel);

            //右边y轴设置
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(false);//x轴 y轴都不显示

            // Applies the app typeface to the info paint and stores it back on the chart.
            Paint p = chart.getPaint(Chart.PAINT_INFO);
            p.setTypeface(FontHelper.getInstance().getTypeface(itemView.getContext()));
            chart.setPaint(p, 7);
        }


        String formatAxisLabel(float value, AxisBase axis) {
            return speedToPaceText(value);
        }

        /**
         * Each lap i is plotted at x = i + 1 as a speed; a lap pace of 0 is plotted as speed 0 and
         * pulls minSpeed down to 0.
         */
        private void setChartData() {
            List<LapDetailBean> laps = runRecord.getLapinfo().getLapDetail();
            ArrayList<Entry> values = new ArrayList<>();
            float pace;
            for (int i = 0; i < laps.size(); i++) {
                if (Double.compare(laps.get(i).getPace(), 0) == 0) {
                    pace = 0;
                } else {
                    //配速换算成速度（公里每小时）
                    pace = (float) (3600) / (float) laps.get(i).getPace();
                }
                //x是从1开始的
                values.add(new Entry(i + 1, pace));
                // Only lap entries feed the range; the x = 0 entry added below is not counted.
                minSpeed = Math.min(pace, minSpeed);
                maxSpeed = Math.max(pace, maxSpeed);
            }

            float total;
            if (Double.compare(runRecord.getAvrPace(), 0) == 0) {
                total = 0;
            } else {
                total = (float) (3600) / (float) runRecord.getAvrPace();
            }
            // Puts the run's average speed at x = 0 so the line starts from the average before lap
            // 1.
            values.add(0, new Entry(0, total));

            LineDataSet set1;
            set1 = new LineDataSet(values, null);
            set1.setColor(lineColor);
            set1.setDrawCircles(false);
            set1.setLineWidth(4.0f);
            set1.setValueTextSize(9.0f);
            set1.setHighlightEnabled(false);
            set1.setDrawValues(false);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setCubicIntensity(0.5f);
            // Draws a smooth curve between points, with the drawable filling the area under the
            // line.
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setFillDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_chart_fill));
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setCircleColor(lineColor);
            set1.setCircleRadius(2f);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            chart.setData(data);
            chart.invalidate();
        }
    }
}
