/*
 * Shows a run's sections in a RecyclerView: an optional chart header, then a title row, then one
 * row per RunNode. setItems pads the node list with one or two leading nulls so positions match
 * getItemViewType, which picks the header, title or row layout by position; onCreateViewHolder
 * turns that layout id into a holder. updateRunDetail stores the run summary and sets
 * showChartHeader, which both setItems and getItemViewType read, so the padding only matches the
 * view types if updateRunDetail runs before setItems. The chart holder copies the model's series
 * into two overlaid LineCharts in a FrameLayout and, after posting, adjusts margins so their plot
 * areas line up.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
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
import com.ralmebex.ui.adapter.BaseRecyclerAdapter;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.RunDetailShowModel;
import com.lorrevex.marathonappforandroid.model.RunNode;
import com.lorrevex.marathonappforandroid.ui.widget.BottomChartXLabelsView;
import com.lorrevex.marathonappforandroid.util.DatePickerUtil;
import com.lorrevex.marathonappforandroid.util.RunCalculator;
import com.lorrevex.marathonappforandroid.util.StringFormatUtil;
import com.lorrevex.marathonappforandroid.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RoadSectionAdapter extends BaseRecyclerAdapter<RunNode> {

    /**
     * Null until updateRunDetail gets a model whose runDetail is non-null; once set it is only
     * ever replaced, never cleared.
     */
    private RunDetailShowModel runDetailModel;
    /**
     * True only when the run distance is above zero and at least one chart series is non-null;
     * decides whether position 0 is the chart header.
     */
    private boolean showChartHeader;

    public RoadSectionAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<RunNode> items) {
        // Works on a copy so the caller's list is untouched; a null list makes addAll throw.
        // Example: three nodes with the header shown become [null, null, n1, n2, n3], without it
        // [null, n1, n2, n3].
        List<RunNode> tmp = new ArrayList<>();
        tmp.addAll(items);
        if (showChartHeader) {
            tmp.add(0, null);
        }
        tmp.add(0, null);
        super.setItems(tmp);
    }

    @Override
    public void bindItem(RunNode item, int position, RecyclerView.ViewHolder viewHolder) {
        // The header only exists when showChartHeader is true, which is set only after
        // runDetailModel is stored, so bind never receives null here; the item argument is ignored
        // for it.
        if (viewHolder instanceof RoadSectionChartHolder) {
            RoadSectionChartHolder roadSectionChartHolder = (RoadSectionChartHolder) viewHolder;
            roadSectionChartHolder.bind(runDetailModel);
        } else if (viewHolder instanceof RoadSectionItemHolder) {
            RoadSectionItemHolder holder = (RoadSectionItemHolder) viewHolder;
            holder.bindNode(item);
            // Odd positions get the activated state, alternating rows; with the header shown the
            // first node sits at position 2 and is not activated.
            holder.setActivated(position % 2 == 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Layout resource ids double as view types, so onCreateViewHolder can inflate the id it
        // gets. With the header: 0 header, 1 title, 2 onward rows; without: 0 title, 1 onward
        // rows.
        if (showChartHeader && position == 0) {
            return R.layout.list_road_section_chart_header;
        } else if (!showChartHeader && position == 0) {
            return R.layout.list_road_section_title;
        } else if (showChartHeader && position == 1) {
            return R.layout.list_road_section_title;
        } else {
            return R.layout.list_road_section;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getLayoutInflater();

        View view;
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than the header and title layouts falls through to the row layout.
        switch (viewType) {
            case R.layout.list_road_section_chart_header:
                view = inflater.inflate(R.layout.list_road_section_chart_header, parent, false);
                viewHolder = new RoadSectionChartHolder(view);
                break;
            case R.layout.list_road_section_title:
                view = inflater.inflate(R.layout.list_road_section_title, parent, false);
                viewHolder = new TitleHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.list_road_section, parent, false);
                viewHolder = new RoadSectionItemHolder(view);
                break;
        }
        return viewHolder;
    }

    public void updateRunDetail(RunDetailShowModel runDetail) {
        if (runDetail != null && runDetail.runDetail != null) {
            this.runDetailModel = runDetail;
            // A distance of zero or less hides the header even when both chart series exist.
            showChartHeader = Float.valueOf(runDetailModel.runDetail.distance) > 0;
            showChartHeader = showChartHeader && (runDetailModel.chartAltitudes != null || runDetailModel.chartSpeeds != null);
            // Only position 0 is refreshed here; the null padding in the item list is only rebuilt
            // by setItems.
            notifyItemChanged(0);
        }
    }

    /**
     * mChart draws altitude against its right axis and mChartSpeed draws speed values, read as
     * seconds by formatTime, against an inverted left axis. speeds and altitudes are the holder's
     * own lists, so buildChartData can prepend a point without changing the model's lists.
     */
    static class RoadSectionChartHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_run_road_fastest)
        TextView mTextFastest;
        @Bind(R.id.text_run_road_slowest)
        TextView mTextSlowest;
        @Bind(R.id.text_run_road_highest)
        TextView mTextHighest;
        @Bind(R.id.text_run_road_lowest)
        TextView mTextLowest;

        @Bind(R.id.chart_list_road_section)
        LineChart mChart;
        @Bind(R.id.chart_list_road_section_speed)
        LineChart mChartSpeed;

        @Bind(R.id.stub_chart_road_section)
        ViewStub mStubChartRoadSection;

        @Bind(R.id.label_chart_road)
        BottomChartXLabelsView mLabelsView;

        private RunDetailShowModel runDetail;

        private List<Float> speeds = new ArrayList<>();
        private List<Float> altitudes = new ArrayList<>();
        private final int blueColor;
        private final int greenColor;

        public RoadSectionChartHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            blueColor = ContextCompat.getColor(itemView.getContext(), R.color.finish_run_road_blue_color);
            greenColor = ContextCompat.getColor(itemView.getContext(), R.color.finish_run_road_green_color);
        }

        public void bind(RunDetailShowModel runDetail) {
            this.runDetail = runDetail;
            // Order matters: copyChartData refills the lists before the emptiness check and
            // buildChartData, and configureCharts reads the axis bounds from the runDetail stored
            // just above.
            this.copyChartData();
            this.configureCharts();

            if (runDetail.speedSpaceAltitudeError) {
                // Setting a ViewStub visible inflates its layout in place.
                mStubChartRoadSection.setVisibility(View.VISIBLE);
            }

            // Both series must hold data; if either is empty, all four figures show "--" and
            // neither chart gets data or alignment.
            if (altitudes == null || altitudes.isEmpty() || speeds == null || speeds.isEmpty()) {
                mTextFastest.setText(StringFormatUtil.format(itemView.getContext(), R.string.running_road_fastest, "--"));
                mTextSlowest.setText(StringFormatUtil.format(itemView.getContext(), R.string.running_road_slowest, "--"));
                mTextHighest.setText(StringFormatUtil.format(itemView.getContext(), R.string.running_road_highest, "--"));
                mTextLowest.setText(StringFormatUtil.format(itemView.getContext(), R.string.running_road_lowest, "--"));
            } else {
                mTextFastest.setText(StringFormatUtil.format(itemView.getContext(), R.string.running_road_fastest, StringUtils.toDisplayText(runDetail.speedPaceMaxShow)));
                mTextSlowest.setText(StringFormatUtil.format(itemView.getContext(), R.string.running_road_slowest, StringUtils.toDisplayText(runDetail.speedPaceMinShow)));
                mTextHighest.setText(StringFormatUtil.format(itemView.getContext(), R.string.running_road_highest, StringUtils.toDisplayText(runDetail.altitudeMax)));
                mTextLowest.setText(StringFormatUtil.format(itemView.getContext(), R.string.running_road_lowest, StringUtils.toDisplayText(runDetail.altitudeMin)));

                postSpeedChart();
            }
        }

        /**
         * Both charts have dragging, pinch and scale off and no legend or description. Altitude
         * uses only the right axis, fixed to minChartAltitude..maxChartAltitude with four labels
         * forced to even spacing; speed uses only the left axis, with the same kind of fixed
         * bounds from the speed fields.
         */
        private void configureCharts() {
            mChart.setDragEnabled(false);
            mChart.setPinchZoom(false);
            mChart.setScaleEnabled(false);
            mChart.setDescription(null);
            mChart.getLegend().setEnabled(false);
            mChart.getPaint(Chart.PAINT_INFO).setColor(Color.WHITE);
            mChart.setNoDataText("");

            XAxis xAxis = mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(Color.WHITE);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);
            // The x axis line is drawn but its labels are off; mLabelsView gets its margins and
            // distance in alignCharts.
            xAxis.setDrawLabels(false);

            YAxis yl = mChart.getAxisLeft();
            yl.setEnabled(false);

            YAxis yr = mChart.getAxisRight();
            yr.setTextColor(Color.WHITE);
            yr.setAxisMaximum(runDetail.maxChartAltitude);
            yr.setAxisMinimum(runDetail.minChartAltitude);
            yr.setLabelCount(4, true);
            yr.setDrawZeroLine(false);

            mChartSpeed.setDragEnabled(false);
            mChartSpeed.setPinchZoom(false);
            mChartSpeed.setScaleEnabled(false);
            mChartSpeed.setDescription(null);
            mChartSpeed.getLegend().setEnabled(false);
            mChartSpeed.setNoDataText("");

            XAxis xAxisSpeed = mChartSpeed.getXAxis();
            xAxisSpeed.setEnabled(false);
            xAxisSpeed.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxisSpeed.setTextColor(Color.WHITE);
            xAxisSpeed.setDrawGridLines(false);
            xAxisSpeed.setDrawAxisLine(false);

            YAxis yls = mChartSpeed.getAxisLeft();
            yls.setValueFormatter((value, yAxis) -> formatAxisLabel(value, yAxis));
            yls.setTextColor(Color.WHITE);
            yls.setAxisMaximum(runDetail.maxChartSpeed);
            yls.setAxisMinimum(runDetail.minChartSpeed);
            // Inverted, so smaller values are drawn higher on the speed chart.
            yls.setInverted(true);
            yls.setLabelCount(4, true);
            yls.setDrawGridLines(false);

            YAxis yrs = mChartSpeed.getAxisRight();
            yrs.setEnabled(false);
        }

        final String formatAxisLabel(float value, YAxis yAxis) {
            return formatTime(value);
        }

        // 秒数格式化为 mm:ss
        @NonNull
        private String formatTime(float value) {
            // Each part rounds the value itself: 125.6 rounds to 126, giving 2 minutes and 6
            // seconds, so "02:06". Minutes are not capped, so 3600 gives "60:00".
            int minutes = Math.round(value) / 60;
            int seconds = Math.round(value) % 60;
            return String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
        }

        private void postSpeedChart() {
            buildChartData();
            // Posting defers alignCharts to a later pass on the UI thread instead of running it
            // inside bind.
            mChartSpeed.post(new Runnable() {
                @Override
                public void run() {
                    alignCharts();
                }
            });
        }

        final void alignCharts() {
            TextView tv = new TextView(itemView.getContext());
            tv.setTextSize(mChart.getXAxis().getTextSize());
            // A throwaway TextView supplies a Paint at the x axis text size to measure the widest
            // speed label, formatTime(maxChartSpeed).
            float maxTextWidth = tv.getPaint().measureText(formatTime(runDetail.maxChartSpeed));

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mChart.getLayoutParams();
            // A zero left margin marks a chart not yet aligned, so the margins are only adjusted
            // once per view; a recycled holder keeps the margins from its first run.
            if (lp.leftMargin == 0) {
                // Example: if the measured width converts to 30 and the left axis x offset is 5,
                // the left margin becomes 25.
                lp.leftMargin = (int) (lp.leftMargin + (DatePickerUtil.pxToDp(itemView.getContext(), maxTextWidth) - mChart.getAxisLeft().getXOffset()));
                mChart.setLayoutParams(lp);

                //进行海拔最大值的文字宽度测量
                float topRightWidth = tv.getPaint().measureText(String.valueOf(Math.round(runDetail.maxChartAltitude)));
                //对这个超出范围的部分多空出来，对图表进行一次margin补充
                FrameLayout.LayoutParams slp = (FrameLayout.LayoutParams) mChartSpeed.getLayoutParams();
                float originalRightMargin = slp.rightMargin; //保存原始数据
                // The new right margin is the converted width of the rounded max altitude, minus
                // the right axis x offset, plus the margin the layout already had.
                slp.rightMargin = (int) (DatePickerUtil.pxToDp(itemView.getContext(), topRightWidth) - mChart.getAxisRight().getXOffset() + originalRightMargin);
                mChartSpeed.setLayoutParams(slp);

                // 设置x labels
                mLabelsView.setMarginLeft((int) (DatePickerUtil.pxToDp(itemView.getContext(), maxTextWidth) + 2 * mChart.getAxisLeft().getXOffset()));
                // Each label margin adds twice mChart's left axis x offset: the left one to the
                // converted speed-label width, the right one to the speed chart's new right
                // margin.
                mLabelsView.setMarginRight((int) (slp.rightMargin + 2 * mChart.getAxisLeft().getXOffset()));
                mLabelsView.setDistance(runDetail.runDetail.distance);
            }
        }

        private void copyChartData() {
            // Clearing first keeps a recycled holder from appending to the previous run's points;
            // a null series leaves its list empty.
            speeds.clear();
            altitudes.clear();

            if (runDetail.chartSpeeds != null) {
                speeds.addAll(runDetail.chartSpeeds);
            }
            if (runDetail.chartAltitudes != null) {
                altitudes.addAll(runDetail.chartAltitudes);
            }
        }

        /**
         * Each series gets its first value repeated at index 0, so n samples become n+1 entries at
         * x 0..n. This changes the lists, which is why bind calls copyChartData before each build.
         */
        private void buildChartData() {
            if (altitudes != null && altitudes.size() > 0) {
                //进行数据开始前的重复处理，即位0，和位1的一样高
                altitudes.add(0, altitudes.get(0));
                List<String> xVals = new ArrayList();
                //x轴的坐标长度为海拔数据的长度
                int size = altitudes.size();
                //显示的km数
                int distance = runDetail.distanceKm;
                //x轴lable的绘制，判断是否需要控制绘制的长度间隔
                XAxis xAxis = mChart.getXAxis();
                // Labels skipped between shown ones. With size 43 (after the repeat) and distance
                // 10: 10/4 = 2, 43/10 = 4, so 2*4-1 = 7. With distance 5: 43/5-1 = 7. Distance 0
                // skips size labels. Negative results become 0.
                int interval = 0;
                if (distance == 0) {
                    interval = size;
                } else if (distance <= 7) {
                    interval = size / distance - 1;
                } else if (distance > 7) {
                    interval = (distance / 4 * (size / distance)) - 1;
                }
                xAxis.setLabelsToSkip(interval < 0 ? 0 : interval);
                for (int i = 1; i <= size; i++) {
                    xVals.add("" + i);
                }
                // Each x index is turned into whole kilometres by scaleValue, using the size that
                // already includes the repeated point.
                xAxis.setValueFormatter((original, index, viewPortHandler) -> scaleValue(distance, size, original, index, viewPortHandler));

                ArrayList<Entry> yVals = new ArrayList<>();

                for (int i = 0; i < size; i++) {
                    Float altitude = altitudes.get(i);
                    // Points within maxChartAltitude/9 of the top are lowered by
                    // maxChartAltitude/12; with a max of 90, 85 is within 10 and becomes 77.5.
                    // This only applies when maxChartAltitude is positive.
                    if (Math.abs(altitude - runDetail.maxChartAltitude) < runDetail.maxChartAltitude / 9) {
                        altitude = altitude - runDetail.maxChartAltitude / 12;
                    }
                    Entry val = new Entry(i, altitude);
                    yVals.add(val);
                }

                LineDataSet set1 = new LineDataSet(yVals, null);
                set1.setColor(greenColor);
                set1.setLineWidth(1f);            // 线宽
                set1.setDrawCircles(false);              // 圆点不显示
                set1.setValueTextSize(9f);
                set1.setDrawValues(false);
                set1.setHighlightEnabled(false);
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set1.setFillDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.gradient_chart_road_section));
                set1.setDrawFilled(true);
                // The right axis is the only one enabled on mChart, so the altitude bounds from
                // configureCharts apply to this set.
                set1.setAxisDependency(YAxis.AxisDependency.RIGHT);

                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);

                LineData data = new LineData(dataSets);
                mChart.setData(data);
            }

            //--------------速度线绘制----------------
            if (speeds != null && speeds.size() > 0) {
                //进行数据开始前的重复处理，即位0，和位1的一样高
                speeds.add(0, speeds.get(0));
                List<String> xVals = new ArrayList();
                for (int i = 1; i <= speeds.size(); i++) {
                    xVals.add("" + i);
                }
                ArrayList<Entry> yVals = new ArrayList<>();

                for (int i = 0; i < speeds.size(); i++) {
                    Entry val = new Entry(i, speeds.get(i));
                    yVals.add(val);
                }

                LineDataSet set1 = new LineDataSet(yVals, null);
                set1.setColor(blueColor);
                set1.setLineWidth(1f);            // 线宽
                set1.setDrawCircles(false);              // 圆点不显示
                set1.setValueTextSize(9f);
                set1.setDrawValues(false);
                set1.setHighlightEnabled(false);
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                // The left axis is the only one enabled on mChartSpeed, so this set uses its
                // inverted speed bounds.
                set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);

                LineData data = new LineData(dataSets);

                mChartSpeed.setData(data);
            }
        }

        // 将x轴序号换算为公里数
        static String scaleValue(int distance, int size, String original, int index, ViewPortHandler viewPortHandler) {
            // Index 20 of 43 points over 10 km gives round(200/43) = round(4.65) = 5.
            return String.valueOf(Math.round(1.0F * index * distance / size));
        }

    }

    static class RoadSectionItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_list_run_road_distance)
        TextView mTextDistance;
        @Bind(R.id.text_list_run_road_speed)
        TextView mTextSpeed;
        @Bind(R.id.text_list_run_road_speed_avg)
        TextView mTextSpeedAvg;
        @Bind(R.id.text_list_run_road_altitude)
        TextView mTextAltitude;

        public RoadSectionItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * speedDiff and altitudeDiff are converted with Integer.valueOf; their sign picks the
         * slower or faster text, or the up or down text, each filled with the absolute value and
         * rendered as HTML. Zero shows just the formatted pace or the altitude.
         */
        public void bindNode(RunNode node) {
            mTextDistance.setText(node.distance + "km");
            mTextSpeed.setText(node.speed);

            int pace = Integer.valueOf(node.speedDiff);
            String paceStr = RunCalculator.formatPace(Integer.valueOf(Math.abs(pace)));
            if (pace > 0) {
                mTextSpeedAvg.setText(Html.fromHtml(itemView.getResources().getString(R.string.running_road_pace_change_slower, paceStr)));
            } else if (pace < 0) {
                mTextSpeedAvg.setText(Html.fromHtml(itemView.getResources().getString(R.string.running_road_pace_change_faster, paceStr)));
            } else {
                mTextSpeedAvg.setText(paceStr);
            }

            int altitude = Integer.valueOf(node.altitudeDiff);
            if (altitude > 0) {
                mTextAltitude.setText(Html.fromHtml(itemView.getResources().getString(R.string.running_road_altitude_up, node.altitude, Math.abs(altitude))));
            } else if (altitude < 0) {
                mTextAltitude.setText(Html.fromHtml(itemView.getResources().getString(R.string.running_road_altitude_down, node.altitude, Math.abs(altitude))));
            } else {
                mTextAltitude.setText(node.altitude);
            }
        }

        public void setActivated(boolean isActivated) {
            // The activated state lets the row background show alternate styling, driven by
            // bindItem's odd-position rule.
            itemView.setActivated(isActivated);
        }
    }

    /**
     * Nothing is bound to the title row; its layout is shown as inflated.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {
        public TitleHolder(View itemView) {
            super(itemView);
        }
    }
}
