/*
 * Declares the view fields and the bindable model slot for the activity_search_labels layout, and
 * leaves setVm to a concrete subclass. When no binding component is given, each inflate and bind
 * overload uses the default one. All of them pass R.layout.activity_search_labels to the library's
 * inflateInternal or bind, so the result is the binding for that layout.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public abstract class ActivitySearchLabelsBinding extends ViewDataBinding {

    @NonNull
    public final com.lorrevex.marathonappforandroid.widget.CustomTextInputEditText etSearch;

    @NonNull
    public final com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator exceptionIndicator;

    @NonNull
    public final LinearLayout llHot;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecommend;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvResult;

    @NonNull
    public final LinearLayout searchTitleBar;

    /**
     * Current SearchLabelsViewModel, written by the subclass's setVm and returned by getVm; null
     * until set.
     */
    @Bindable
    public com.lorrevex.marathonappforandroid.viewmodel.SearchLabelsViewModel mVm;

    /**
     * Stores the views located by the subclass. _localFieldCount tells the base class how many
     * observable slots to track.
     */
    public ActivitySearchLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lorrevex.marathonappforandroid.widget.CustomTextInputEditText etSearch
        , com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator exceptionIndicator
        , LinearLayout llHot
        , androidx.recyclerview.widget.RecyclerView rvRecommend
        , androidx.recyclerview.widget.RecyclerView rvResult
        , LinearLayout searchTitleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.exceptionIndicator = exceptionIndicator;
        this.llHot = llHot;
        this.rvRecommend = rvRecommend;
        this.rvResult = rvResult;
        this.searchTitleBar = searchTitleBar;
    }

    @Nullable
    public com.lorrevex.marathonappforandroid.viewmodel.SearchLabelsViewModel getVm() {
        return mVm;
    }

    /**
     * Implemented in ActivitySearchLabelsBindingImpl, which stores the model, marks it dirty and
     * schedules a rebind.
     */
    public abstract void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.SearchLabelsViewModel vm);
    @NonNull
    public static ActivitySearchLabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchLabelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchLabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, inflateInternal receives null and false, so the inflated view is not
        // attached anywhere.
        return ViewDataBinding.<ActivitySearchLabelsBinding>inflateInternal(inflater, R.layout.activity_search_labels, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivitySearchLabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivitySearchLabelsBinding>inflateInternal(inflater, R.layout.activity_search_labels, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    public static ActivitySearchLabelsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchLabelsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library choose the binding class for that layout before the cast.
        return (ActivitySearchLabelsBinding)bind(bindingComponent, view, R.layout.activity_search_labels);
    }
}
