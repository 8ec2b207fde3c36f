/*
 * Wires the views of the running detail layout into RunningDetailFragment's fields and clears them
 * again. bind lets the base binder fill the base fragment's fields first. It then looks up each id
 * in the given source, checks the view's type, assigns it to the matching field, and gives the
 * speed-and-pace item a click listener. unbind runs the base unbind and then sets every field that
 * bind assigned back to null, so the fragment must not touch these views between unbind and the
 * next bind.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.fragment.base.MarathonBaseFragment$$ViewBinder;
import com.lorrevex.marathonappforandroid.ui.widget.LineItem;
import com.lorrevex.marathonappforandroid.ui.widget.LockableScrollView;

/**
 * The type bound on T lets one binder serve RunningDetailFragment and any subclass of it.
 * Extending the base binder keeps the parent's fields handled through the same calls.
 */
public class RunningDetailFragment$$ViewBinder<T extends RunningDetailFragment> extends MarathonBaseFragment$$ViewBinder<T> {

    /**
     * If an id is missing or a view has the wrong class, binding stops with an exception whose
     * message carries the quoted field description, and the fields after the failing one stay
     * unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so fields declared by the base fragment are filled before this class's own.
        super.bind(finder, target, source);
        // findRequiredView fetches the view for the id and fails if it is absent. castView then
        // checks the view against the field's declared type, here the map view, and reports the
        // same description on a mismatch.
        target.mMapView = finder.castView(finder.findRequiredView(source, R.id.map_running_detail, "field 'mMapView'"), R.id.map_running_detail, "field 'mMapView'");
        target.mItemRunningSpeedAvg = finder.castView(finder.findRequiredView(source, R.id.item_running_speed_avg, "field 'mItemRunningSpeedAvg'"), R.id.item_running_speed_avg, "field 'mItemRunningSpeedAvg'");
        // Kept in a local because this one view is used twice: once for the field and once to
        // attach the click listener.
        View view;
        // The description names both the field and the click method, so a missing view is reported
        // against both uses.
        view = finder.findRequiredView(source, R.id.item_running_speed_and_pace_max, "field 'mItemRunningSpeedAndPaceMax' and method 'onMaxSpeedAndPaceShowClicked'");
        target.mItemRunningSpeedAndPaceMax = finder.castView(view, R.id.item_running_speed_and_pace_max, "field 'mItemRunningSpeedAndPaceMax'");
        // The listener holds this binder and the target fragment. Each bind call creates a new
        // listener, which replaces any listener set earlier on the same view.
        view.setOnClickListener(new SpeedAndPaceMaxClickListener(this, target));
        target.mItemRunningAltitudeUp = finder.castView(finder.findRequiredView(source, R.id.item_running_altitude_up, "field 'mItemRunningAltitudeUp'"), R.id.item_running_altitude_up, "field 'mItemRunningAltitudeUp'");
        target.mItemRunningAltitudeDown = finder.castView(finder.findRequiredView(source, R.id.item_running_altitude_down, "field 'mItemRunningAltitudeDown'"), R.id.item_running_altitude_down, "field 'mItemRunningAltitudeDown'");
        target.mItemRunningCadenceAvg = finder.castView(finder.findRequiredView(source, R.id.item_running_cadence_avg, "field 'mItemRunningCadenceAvg'"), R.id.item_running_cadence_avg, "field 'mItemRunningCadenceAvg'");
        target.mItemRunningCadenceMax = finder.castView(finder.findRequiredView(source, R.id.item_running_cadence_max, "field 'mItemRunningCadenceMax'"), R.id.item_running_cadence_max, "field 'mItemRunningCadenceMax'");
        target.mItemRunningStepAvg = finder.castView(finder.findRequiredView(source, R.id.item_running_step_avg, "field 'mItemRunningStepAvg'"), R.id.item_running_step_avg, "field 'mItemRunningStepAvg'");
        target.mItemRunningTimePause = finder.castView(finder.findRequiredView(source, R.id.item_running_time_pause, "field 'mItemRunningTimePause'"), R.id.item_running_time_pause, "field 'mItemRunningTimePause'");
        target.mTextLabelDistance = finder.castView(finder.findRequiredView(source, R.id.text_running_detail_label_distance, "field 'mTextLabelDistance'"), R.id.text_running_detail_label_distance, "field 'mTextLabelDistance'");
        target.mTextLabelTime = finder.castView(finder.findRequiredView(source, R.id.text_running_detail_label_time, "field 'mTextLabelTime'"), R.id.text_running_detail_label_time, "field 'mTextLabelTime'");
        target.mTextLabelSpeedAvg = finder.castView(finder.findRequiredView(source, R.id.text_running_detail_label_speed_avg, "field 'mTextLabelSpeedAvg'"), R.id.text_running_detail_label_speed_avg, "field 'mTextLabelSpeedAvg'");
        // The four checkboxes are only bound here; the fragment attaches their change listeners
        // later, in its own setup after binding.
        target.mCheckboxMapShow = finder.castView(finder.findRequiredView(source, R.id.checkbox_running_detail_map_show, "field 'mCheckboxMapShow'"), R.id.checkbox_running_detail_map_show, "field 'mCheckboxMapShow'");
        target.mCheckboxDistanceShow = finder.castView(finder.findRequiredView(source, R.id.checkbox_running_detail_distance_show, "field 'mCheckboxDistanceShow'"), R.id.checkbox_running_detail_distance_show, "field 'mCheckboxDistanceShow'");
        target.mCheckboxMapExpand = finder.castView(finder.findRequiredView(source, R.id.checkbox_running_detail_map_expand, "field 'mCheckboxMapExpand'"), R.id.checkbox_running_detail_map_expand, "field 'mCheckboxMapExpand'");
        target.mCheckboxMapType = finder.castView(finder.findRequiredView(source, R.id.checkbox_running_detail_map_type, "field 'mCheckboxMapType'"), R.id.checkbox_running_detail_map_type, "field 'mCheckboxMapType'");
        // Bound as LockableScrollView, the class whose scrolling the fragment switches off while
        // the map is expanded.
        target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.view_running_detail, "field 'mScrollView'"), R.id.view_running_detail, "field 'mScrollView'");
        target.mViewMapHeader = finder.castView(finder.findRequiredView(source, R.id.view_map_header, "field 'mViewMapHeader'"), R.id.view_map_header, "field 'mViewMapHeader'");
        target.mViewRunDetailSpeedItem = finder.castView(finder.findRequiredView(source, R.id.view_run_detail_speed_item, "field 'mViewRunDetailSpeedItem'"), R.id.view_run_detail_speed_item, "field 'mViewRunDetailSpeedItem'");
        target.mTextRunDetailLabelBottomDistance = finder.castView(finder.findRequiredView(source, R.id.text_run_detail_label_bottom_distance, "field 'mTextRunDetailLabelBottomDistance'"), R.id.text_run_detail_label_bottom_distance, "field 'mTextRunDetailLabelBottomDistance'");
        target.mTextRunningDetailLabelBottomTime = finder.castView(finder.findRequiredView(source, R.id.text_running_detail_label_bottom_time, "field 'mTextRunningDetailLabelBottomTime'"), R.id.text_running_detail_label_bottom_time, "field 'mTextRunningDetailLabelBottomTime'");
        target.mTextRunningDetailLabelBottomSpeedAvg = finder.castView(finder.findRequiredView(source, R.id.text_running_detail_label_bottom_speed_avg, "field 'mTextRunningDetailLabelBottomSpeedAvg'"), R.id.text_running_detail_label_bottom_speed_avg, "field 'mTextRunningDetailLabelBottomSpeedAvg'");
        target.mTextRunningDetailLabelBottomHeight = finder.castView(finder.findRequiredView(source, R.id.text_running_detail_label_bottom_height, "field 'mTextRunningDetailLabelBottomHeight'"), R.id.text_running_detail_label_bottom_height, "field 'mTextRunningDetailLabelBottomHeight'");
        target.mViewRunDetailLabelBottom = finder.castView(finder.findRequiredView(source, R.id.view_run_detail_label_bottom, "field 'mViewRunDetailLabelBottom'"), R.id.view_run_detail_label_bottom, "field 'mViewRunDetailLabelBottom'");
        target.mTextRunDetailSpeedMax = finder.castView(finder.findRequiredView(source, R.id.text_run_detail_speed_max, "field 'mTextRunDetailSpeedMax'"), R.id.text_run_detail_speed_max, "field 'mTextRunDetailSpeedMax'");
        target.mTextRunDetailSpeedMin = finder.castView(finder.findRequiredView(source, R.id.text_run_detail_speed_min, "field 'mTextRunDetailSpeedMin'"), R.id.text_run_detail_speed_min, "field 'mTextRunDetailSpeedMin'");
        // The last field bound; this is the container the fragment hides when the map fills the
        // page.
        target.mViewBottomContainer = finder.castView(finder.findRequiredView(source, R.id.view_running_detail_bottom_container, "field 'mViewBottomContainer'"), R.id.view_running_detail_bottom_container, "field 'mViewBottomContainer'");
    }

    /**
     * Called when the fragment's views go away. Clearing the fields drops the references, so the
     * old view tree can be collected while the fragment object lives on.
     */
    @Override
    public void unbind(T target) {
        // Base fields are cleared first, mirroring the order used in bind.
        super.unbind(target);
        // Every field set in bind is nulled here. A field added to bind must also be added to this
        // list, or it keeps holding the destroyed view.
        target.mMapView = null;
        target.mItemRunningSpeedAvg = null;
        target.mItemRunningSpeedAndPaceMax = null;
        target.mItemRunningAltitudeUp = null;
        target.mItemRunningAltitudeDown = null;
        target.mItemRunningCadenceAvg = null;
        target.mItemRunningCadenceMax = null;
        target.mItemRunningStepAvg = null;
        target.mItemRunningTimePause = null;
        target.mTextLabelDistance = null;
        target.mTextLabelTime = null;
        target.mTextLabelSpeedAvg = null;
        target.mCheckboxMapShow = null;
        target.mCheckboxDistanceShow = null;
        target.mCheckboxMapExpand = null;
        target.mCheckboxMapType = null;
        target.mScrollView = null;
        target.mViewMapHeader = null;
        target.mViewRunDetailSpeedItem = null;
        target.mTextRunDetailLabelBottomDistance = null;
        target.mTextRunningDetailLabelBottomTime = null;
        target.mTextRunningDetailLabelBottomSpeedAvg = null;
        target.mTextRunningDetailLabelBottomHeight = null;
        target.mViewRunDetailLabelBottom = null;
        target.mTextRunDetailSpeedMax = null;
        target.mTextRunDetailSpeedMin = null;
        target.mViewBottomContainer = null;
    }
}
