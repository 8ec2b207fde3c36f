/*
 * Abstract binding type for the match center calendar item: it exposes four views from the layout
 * and a bindable MatchCenterCalendarViewModel reference, and provides static inflate and bind
 * factories. setVm is left to the concrete subclass, and getVm reads the shared mVm field. Each
 * factory casts the ViewDataBinding result to this type using the item_match_center_calendar
 * layout id.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterCalendarViewModel;

/**
 * Binding for item_match_center_calendar: today's date, the calendar banner and the day's matches.
 */
public abstract class ItemMatchCenterCalendarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCalender;

    @NonNull
    public final RecyclerView rvCalender;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvWeek;

    @Bindable
    public MatchCenterCalendarViewModel mVm;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The calendar
     * subclass passes 0.
     */
    public ItemMatchCenterCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCalender, RecyclerView rvCalender, TextView tvDay, TextView tvWeek) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCalender = ivCalender;
        this.rvCalender = rvCalender;
        this.tvDay = tvDay;
        this.tvWeek = tvWeek;
    }

    /**
     * The subclass implementation only stores the reference and updates no view.
     */
    public abstract void setVm(@Nullable MatchCenterCalendarViewModel vm);

    @Nullable
    public MatchCenterCalendarViewModel getVm() {
        // May return null until setVm is called, since mVm has no initial value.
        return mVm;
    }

    @NonNull
    public static ItemMatchCenterCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null unless one was
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchCenterCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMatchCenterCalendarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_center_calendar, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMatchCenterCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchCenterCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is inflated unattached and gets no layout parameters from a
        // parent.
        return (ItemMatchCenterCalendarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_center_calendar, null, false, component);
    }

    public static ItemMatchCenterCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMatchCenterCalendarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMatchCenterCalendarBinding)ViewDataBinding.bind(component, view, R.layout.item_match_center_calendar);
    }
}
