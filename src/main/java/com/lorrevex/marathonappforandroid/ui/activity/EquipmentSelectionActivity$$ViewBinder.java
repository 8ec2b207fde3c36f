/*
 * Wires EquipmentSelectionActivity to its layout. bind first lets the parent binder handle the
 * base-class views. It then looks up each required view by id, casts it into the matching activity
 * field, and attaches listeners that forward three button clicks to the activity's handlers.
 * unbind undoes the field part after the parent's unbind. bind has to run after the layout is set,
 * because every lookup here is required.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

/**
 * Typed on T so one binder serves EquipmentSelectionActivity and any subclass. Extending the
 * parent's binder lets the base-class fields be bound through the super calls.
 */
public class EquipmentSelectionActivity$$ViewBinder<T extends EquipmentSelectionActivity> extends MarathonBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binding runs first, so base-class views are in place before this class's
        // fields are set.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the view
        // tree. A layout missing any of these views stops binding here instead of leaving a null
        // field. The string serves only that error message.
        view = finder.findRequiredView(source, R.id.layout_equipment_selection_online_event_container, "field 'mLayoutEquipmentSelectionOnlineEventContainer'");
        // castView converts to the field's declared type. A view of another class under this id
        // fails here with the same description.
        target.mLayoutEquipmentSelectionOnlineEventContainer = finder.castView(view, R.id.layout_equipment_selection_online_event_container, "field 'mLayoutEquipmentSelectionOnlineEventContainer'");
        view = finder.findRequiredView(source, R.id.text_equipment_selection_online_event_label, "field 'mTextEquipmentSelectionOnlineEventLabel'");
        target.mTextEquipmentSelectionOnlineEventLabel = finder.castView(view, R.id.text_equipment_selection_online_event_label, "field 'mTextEquipmentSelectionOnlineEventLabel'");
        view = finder.findRequiredView(source, R.id.text_equipment_selection_week_mileage, "field 'mTextEquipmentSelectionWeekMileage'");
        target.mTextEquipmentSelectionWeekMileage = finder.castView(view, R.id.text_equipment_selection_week_mileage, "field 'mTextEquipmentSelectionWeekMileage'");
        view = finder.findRequiredView(source, R.id.text_equipment_selection_today_mileage, "field 'mTextEquipmentSelectionTodayMileage'");
        target.mTextEquipmentSelectionTodayMileage = finder.castView(view, R.id.text_equipment_selection_today_mileage, "field 'mTextEquipmentSelectionTodayMileage'");
        view = finder.findRequiredView(source, R.id.text_equipment_selection_add_shoe, "field 'mTextEquipmentSelectionAddShoe'");
        target.mTextEquipmentSelectionAddShoe = finder.castView(view, R.id.text_equipment_selection_add_shoe, "field 'mTextEquipmentSelectionAddShoe'");
        view = finder.findRequiredView(source, R.id.widget_equipment_selection_select_shoe, "field 'mWidgetEquipmentSelectionSelectShoe'");
        target.mWidgetEquipmentSelectionSelectShoe = finder.castView(view, R.id.widget_equipment_selection_select_shoe, "field 'mWidgetEquipmentSelectionSelectShoe'");
        view = finder.findRequiredView(source, R.id.text_equipment_selection_shoe, "field 'mTextEquipmentSelectionShoe'");
        target.mTextEquipmentSelectionShoe = finder.castView(view, R.id.text_equipment_selection_shoe, "field 'mTextEquipmentSelectionShoe'");
        view = finder.findRequiredView(source, R.id.text_equipment_selection_shoe_detail, "field 'mTextEquipmentSelectionShoeDetail'");
        target.mTextEquipmentSelectionShoeDetail = finder.castView(view, R.id.text_equipment_selection_shoe_detail, "field 'mTextEquipmentSelectionShoeDetail'");
        // Buttons are looked up only to get a listener. No field keeps them, so unbind has nothing
        // of theirs to clear.
        view = finder.findRequiredView(source, R.id.btn_equipment_selection_setup_pace, "method 'onSetupPaceClick'");
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled. A quick double tap therefore reaches onSetupPaceClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSetupPaceClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_equipment_selection_trail, "method 'onTrailRunClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTrailRunClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_equipment_selection_outdoor, "method 'onOutdoorRunClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOutdoorRunClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the eight fields set in bind are cleared here. The click listeners attached in bind
        // are not removed.
        target.mLayoutEquipmentSelectionOnlineEventContainer = null;
        target.mTextEquipmentSelectionOnlineEventLabel = null;
        target.mTextEquipmentSelectionWeekMileage = null;
        target.mTextEquipmentSelectionTodayMileage = null;
        target.mTextEquipmentSelectionAddShoe = null;
        target.mWidgetEquipmentSelectionSelectShoe = null;
        target.mTextEquipmentSelectionShoe = null;
        target.mTextEquipmentSelectionShoeDetail = null;
    }
}
