/*
 * Wires RunningActivity's layout into its fields after the base map binder has run. Each required
 * view is looked up by id, cast to the field's declared type and assigned, and two of those views
 * also get click listeners that call the activity's finish and continue handlers. Two colors are
 * read from resources. unbind reverses the view assignments so the activity stops holding the
 * views, and bind must run before any activity code reads these fields.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MapBaseActivity$$ViewBinder;

public class RunningActivity$$ViewBinder<T extends RunningActivity> extends MapBaseActivity$$ViewBinder<T> {
    /**
     * super.bind runs first so the map fields declared by the base class are set before this
     * class's views; the final parameters let the anonymous listeners below capture target.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // One scratch variable is reused for every lookup; findRequiredView throws with the given
        // description when the id is absent from source, so a layout missing any of these ids
        // fails here instead of leaving a null field.
        View view;
        view = finder.findRequiredView(source, R.id.text_running_pause, "field 'mTextRunningPause'");
        target.mTextRunningPause = finder.castView(view, R.id.text_running_pause, "field 'mTextRunningPause'");
        // The divider field is a plain View, so it needs no castView step.
        target.mDividerRunningPause = finder.findRequiredView(source, R.id.divider_running_pause, "field 'mDividerRunningPause'");
        view = finder.findRequiredView(source, R.id.text_running_mileage, "field 'mTextRunningMileage'");
        target.mTextRunningMileage = finder.castView(view, R.id.text_running_mileage, "field 'mTextRunningMileage'");
        view = finder.findRequiredView(source, R.id.text_running_time, "field 'mTextRunningTime'");
        target.mTextRunningTime = finder.castView(view, R.id.text_running_time, "field 'mTextRunningTime'");
        view = finder.findRequiredView(source, R.id.text_running_pace, "field 'mTextRunningPace'");
        target.mTextRunningPace = finder.castView(view, R.id.text_running_pace, "field 'mTextRunningPace'");
        view = finder.findRequiredView(source, R.id.text_running_lap_pace, "field 'mTextRunningLapPace'");
        target.mTextRunningLapPace = finder.castView(view, R.id.text_running_lap_pace, "field 'mTextRunningLapPace'");
        // The description names both the field and the handler because this one view serves both
        // bindings.
        view = finder.findRequiredView(source, R.id.text_running_finish, "field 'mTextRunningFinish' and method 'onRunFinishClick'");
        target.mTextRunningFinish = finder.castView(view, R.id.text_running_finish, "field 'mTextRunningFinish'");
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on Finish leads
        // to a single onRunFinishClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onRunFinishClick();
            }
        });
        view = finder.findRequiredView(source, R.id.text_running_continue, "field 'mTextRunningContinue' and method 'onRunContinueClick'");
        target.mTextRunningContinue = finder.castView(view, R.id.text_running_continue, "field 'mTextRunningContinue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onRunContinueClick();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_running_buttons, "field 'mLayoutRunningButtons'");
        target.mLayoutRunningButtons = finder.castView(view, R.id.layout_running_buttons, "field 'mLayoutRunningButtons'");
        view = finder.findRequiredView(source, R.id.layout_running_mask, "field 'mLayoutRunningMask'");
        target.mLayoutRunningMask = finder.castView(view, R.id.layout_running_mask, "field 'mLayoutRunningMask'");
        view = finder.findRequiredView(source, R.id.text_running_ticker, "field 'mTextRunningTicker'");
        target.mTextRunningTicker = finder.castView(view, R.id.text_running_ticker, "field 'mTextRunningTicker'");
        view = finder.findRequiredView(source, R.id.text_running_unlock, "field 'mTextRunningUnlock'");
        target.mTextRunningUnlock = finder.castView(view, R.id.text_running_unlock, "field 'mTextRunningUnlock'");
        view = finder.findRequiredView(source, R.id.rl_trail_stats, "field 'mLayoutTrailStats'");
        target.mLayoutTrailStats = finder.castView(view, R.id.rl_trail_stats, "field 'mLayoutTrailStats'");
        view = finder.findRequiredView(source, R.id.text_running_total_asc, "field 'mTextRunningTotalAsc'");
        target.mTextRunningTotalAsc = finder.castView(view, R.id.text_running_total_asc, "field 'mTextRunningTotalAsc'");
        view = finder.findRequiredView(source, R.id.text_running_total_dsc, "field 'mTextRunningTotalDsc'");
        target.mTextRunningTotalDsc = finder.castView(view, R.id.text_running_total_dsc, "field 'mTextRunningTotalDsc'");
        view = finder.findRequiredView(source, R.id.text_running_altitude, "field 'mTextRunningAltitude'");
        target.mTextRunningAltitude = finder.castView(view, R.id.text_running_altitude, "field 'mTextRunningAltitude'");
        // The checkbox and map container are bound like the rest; the activity attaches its own
        // checked and touch listeners to them in initMapAndViews, not here.
        view = finder.findRequiredView(source, R.id.checkbox_running_detail_map_type, "field 'mCheckBoxMapType'");
        target.mCheckBoxMapType = finder.castView(view, R.id.checkbox_running_detail_map_type, "field 'mCheckBoxMapType'");
        view = finder.findRequiredView(source, R.id.map_view_Rl, "field 'mapViewRl'");
        target.mapViewRl = finder.castView(view, R.id.map_view_Rl, "field 'mapViewRl'");

        // Colors are resolved once from the source's context and stored as ints; unbind leaves
        // them set because they hold no view reference.
        Resources res = finder.getContext(source).getResources();
        target.mBgRunningMask = res.getColor(R.color.bg_running_mask);
        target.mColorTransparent = res.getColor(android.R.color.transparent);
    }

    @Override public void unbind(T target) {
        // Base fields are cleared first, then every view field this binder assigned; the click
        // listeners stay attached to the views themselves.
        super.unbind(target);

        target.mTextRunningPause = null;
        target.mDividerRunningPause = null;
        target.mTextRunningMileage = null;
        target.mTextRunningTime = null;
        target.mTextRunningPace = null;
        target.mTextRunningLapPace = null;
        target.mTextRunningFinish = null;
        target.mTextRunningContinue = null;
        target.mLayoutRunningButtons = null;
        target.mLayoutRunningMask = null;
        target.mTextRunningTicker = null;
        target.mTextRunningUnlock = null;
        target.mLayoutTrailStats = null;
        target.mTextRunningTotalAsc = null;
        target.mTextRunningTotalDsc = null;
        target.mTextRunningAltitude = null;
        target.mCheckBoxMapType = null;
        target.mapViewRl = null;
    }
}
