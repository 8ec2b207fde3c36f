/*
 * Looks up the pace screen's five views by id in the given source and stores them in the
 * activity's fields. It then attaches click listeners to the time row and the start button. bind
 * lets the base-activity binder run first, and unbind clears the five fields after the base class
 * has cleared its own.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class SetupPaceActivity$$ViewBinder<T extends SetupPaceActivity>
        extends MarathonBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first, so the views owned by the base activity are in place before
        // this screen's fields are set.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id. castView
        // fails the same way if the view is not the field's type, so the layout and the field
        // types must agree.
        view = finder.findRequiredView(source, R.id.group_setup_pace, "field 'mGroupSetupPace'");
        target.mGroupSetupPace = finder.castView(view, R.id.group_setup_pace, "field 'mGroupSetupPace'");
        view = finder.findRequiredView(source, R.id.text_setup_pace_time_1, "field 'mTextSetupPaceTime1'");
        target.mTextSetupPaceTime1 = finder.castView(view, R.id.text_setup_pace_time_1, "field 'mTextSetupPaceTime1'");
        view = finder.findRequiredView(source, R.id.text_setup_pace_time_2, "field 'mTextSetupPaceTime2'");
        target.mTextSetupPaceTime2 = finder.castView(view, R.id.text_setup_pace_time_2, "field 'mTextSetupPaceTime2'");
        view = finder.findRequiredView(source, R.id.text_setup_pace_time_3, "field 'mTextSetupPaceTime3'");
        target.mTextSetupPaceTime3 = finder.castView(view, R.id.text_setup_pace_time_3, "field 'mTextSetupPaceTime3'");
        view = finder.findRequiredView(source, R.id.text_setup_pace_time_4, "field 'mTextSetupPaceTime4'");
        target.mTextSetupPaceTime4 = finder.castView(view, R.id.text_setup_pace_time_4, "field 'mTextSetupPaceTime4'");

        view = finder.findRequiredView(source, R.id.layout_setup_pace_time, "method 'onTimeClick'");
        // The listener is given both this binder and the activity, and the tap target is the whole
        // time row rather than any single digit.
        view.setOnClickListener(new TargetTimeClickListener(this, target));

        view = finder.findRequiredView(source, R.id.btn_setup_pace_start_run, "method 'onStartRunClick'");
        view.setOnClickListener(new StartRunClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the fields are cleared; the listeners set in bind stay on their views.
        target.mGroupSetupPace = null;
        target.mTextSetupPaceTime1 = null;
        target.mTextSetupPaceTime2 = null;
        target.mTextSetupPaceTime3 = null;
        target.mTextSetupPaceTime4 = null;
    }
}
