/*
 * Declares the views of the activity_select_sport layout, a RecyclerView list and a title, plus
 * the bindable SelectSportViewModel slot whose setter a subclass supplies. When no binding
 * component is given, the inflate and bind overloads use the default one. They then delegate to
 * inflateInternal or bind with R.layout.activity_select_sport.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public abstract class ActivitySelectSportBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView lstSportTypes;

    @NonNull
    public final TextView tvTitle;

    /**
     * Current model, null until setSelectSportViewModel runs; getSelectSportViewModel returns it
     * unchanged.
     */
    @Bindable
    public com.lorrevex.marathonappforandroid.viewmodel.SelectSportViewModel mSelectSportViewModel;

    /**
     * Stores the views passed in. _localFieldCount is the number of observable slots the base
     * class tracks.
     */
    public ActivitySelectSportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView lstSportTypes
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lstSportTypes = lstSportTypes;
        this.tvTitle = tvTitle;
    }

    @Nullable
    public com.lorrevex.marathonappforandroid.viewmodel.SelectSportViewModel getSelectSportViewModel() {
        return mSelectSportViewModel;
    }

    public abstract void setSelectSportViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.SelectSportViewModel selectSportViewModel);
    @NonNull
    public static ActivitySelectSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectSportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the view is inflated without being attached.
        return ViewDataBinding.<ActivitySelectSportBinding>inflateInternal(inflater, R.layout.activity_select_sport, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivitySelectSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivitySelectSportBinding>inflateInternal(inflater, R.layout.activity_select_sport, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    public static ActivitySelectSportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectSportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivitySelectSportBinding)bind(bindingComponent, view, R.layout.activity_select_sport);
    }
}
