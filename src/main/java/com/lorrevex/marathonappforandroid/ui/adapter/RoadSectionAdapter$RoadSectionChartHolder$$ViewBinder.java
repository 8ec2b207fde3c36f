/*
 * Binds the chart header holder's eight view fields to the views with matching ids under the given
 * source, and sets them back to null in unbind. Each lookup goes through ButterKnife's Finder:
 * findRequiredView fails with an exception naming the field when the id is absent, and castView
 * converts the view to the field's declared type. ButterKnife.bind in the holder's constructor
 * runs this binder, so the fields are filled before bind or alignCharts use them.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.view.ViewStub;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class RoadSectionAdapter$RoadSectionChartHolder$$ViewBinder<T extends RoadSectionAdapter.RoadSectionChartHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTextFastest = finder.castView(finder.findRequiredView(source, R.id.text_run_road_fastest, "field 'mTextFastest'"), R.id.text_run_road_fastest, "field 'mTextFastest'");
        target.mTextSlowest = finder.castView(finder.findRequiredView(source, R.id.text_run_road_slowest, "field 'mTextSlowest'"), R.id.text_run_road_slowest, "field 'mTextSlowest'");
        target.mTextHighest = finder.castView(finder.findRequiredView(source, R.id.text_run_road_highest, "field 'mTextHighest'"), R.id.text_run_road_highest, "field 'mTextHighest'");
        target.mTextLowest = finder.castView(finder.findRequiredView(source, R.id.text_run_road_lowest, "field 'mTextLowest'"), R.id.text_run_road_lowest, "field 'mTextLowest'");
        target.mChart = finder.castView(finder.findRequiredView(source, R.id.chart_list_road_section, "field 'mChart'"), R.id.chart_list_road_section, "field 'mChart'");
        target.mChartSpeed = finder.castView(finder.findRequiredView(source, R.id.chart_list_road_section_speed, "field 'mChartSpeed'"), R.id.chart_list_road_section_speed, "field 'mChartSpeed'");
        // The stub is looked up while still uninflated, which holds because binding runs from the
        // holder's constructor, before bind can set it visible.
        target.mStubChartRoadSection = finder.castView(finder.findRequiredView(source, R.id.stub_chart_road_section, "field 'mStubChartRoadSection'"), R.id.stub_chart_road_section, "field 'mStubChartRoadSection'");
        target.mLabelsView = finder.castView(finder.findRequiredView(source, R.id.label_chart_road, "field 'mLabelsView'"), R.id.label_chart_road, "field 'mLabelsView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every field is null, so the holder must not be bound to data again until
        // bind runs once more.
        target.mTextFastest = null;
        target.mTextSlowest = null;
        target.mTextHighest = null;
        target.mTextLowest = null;
        target.mChart = null;
        target.mChartSpeed = null;
        target.mStubChartRoadSection = null;
        target.mLabelsView = null;
    }
}
