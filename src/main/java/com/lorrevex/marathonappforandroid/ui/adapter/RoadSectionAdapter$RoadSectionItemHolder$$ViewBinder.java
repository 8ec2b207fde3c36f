/*
 * Fills the four TextView fields of a section row holder from their ids in the row layout and
 * clears them in unbind. Each lookup is required and cast to TextView. ButterKnife.bind in the
 * holder's constructor runs this binder, so the fields are set before bindNode reads them.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;


import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class RoadSectionAdapter$RoadSectionItemHolder$$ViewBinder<T extends RoadSectionAdapter.RoadSectionItemHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTextDistance = finder.castView(finder.findRequiredView(source, R.id.text_list_run_road_distance, "field 'mTextDistance'"), R.id.text_list_run_road_distance, "field 'mTextDistance'");
        target.mTextSpeed = finder.castView(finder.findRequiredView(source, R.id.text_list_run_road_speed, "field 'mTextSpeed'"), R.id.text_list_run_road_speed, "field 'mTextSpeed'");
        target.mTextSpeedAvg = finder.castView(finder.findRequiredView(source, R.id.text_list_run_road_speed_avg, "field 'mTextSpeedAvg'"), R.id.text_list_run_road_speed_avg, "field 'mTextSpeedAvg'");
        target.mTextAltitude = finder.castView(finder.findRequiredView(source, R.id.text_list_run_road_altitude, "field 'mTextAltitude'"), R.id.text_list_run_road_altitude, "field 'mTextAltitude'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references means any bindNode call after unbind would fail on a null view.
        target.mTextDistance = null;
        target.mTextSpeed = null;
        target.mTextSpeedAvg = null;
        target.mTextAltitude = null;
    }
}
