/*
 * Declares the typed binding for the item_match_center_normal_loading layout: six included loading
 * layouts, each with its own binding, plus a bindable MatchCenterItemRVNormalLoadingViewModel. The
 * static inflate and bind methods create or attach the binding through ViewDataBinding and cast
 * the result. A subclass supplies setLoadingViewModel, and getLoadingViewModel returns the field
 * that it writes.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVNormalLoadingViewModel;

public abstract class ItemMatchCenterNormalLoadingBinding extends ViewDataBinding {

    @NonNull
    public final IncludeMatchCenterNormalLoadingBinding includeMatchCenterNormalLoading1;

    @NonNull
    public final IncludeMatchCenterNormalLoadingBinding includeMatchCenterNormalLoading2;

    @NonNull
    public final IncludeMatchCenterNormalLoadingBinding includeMatchCenterNormalLoading3;

    @NonNull
    public final IncludeMatchCenterNormalLoadingBinding includeMatchCenterNormalLoading4;

    @NonNull
    public final IncludeMatchCenterNormalLoadingBinding includeMatchCenterNormalLoading5;

    @NonNull
    public final IncludeMatchCenterNormalLoadingBinding includeMatchCenterNormalLoading6;

    /**
     * Written by the subclass's setLoadingViewModel; it stays null until a model is set.
     */
    @Bindable
    public MatchCenterItemRVNormalLoadingViewModel mLoadingViewModel;

    /**
     * Receives the include bindings already built, in layout order 1 to 6, and keeps them as final
     * references; _localFieldCount is handed to ViewDataBinding unchanged.
     */
    public ItemMatchCenterNormalLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeMatchCenterNormalLoadingBinding includeMatchCenterNormalLoading1, IncludeMatchCenterNormalLoadingBinding includeMatchCenterNormalLoading2, IncludeMatchCenterNormalLoadingBinding includeMatchCenterNormalLoading3, IncludeMatchCenterNormalLoadingBinding includeMatchCenterNormalLoading4, IncludeMatchCenterNormalLoadingBinding includeMatchCenterNormalLoading5, IncludeMatchCenterNormalLoadingBinding includeMatchCenterNormalLoading6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeMatchCenterNormalLoading1 = includeMatchCenterNormalLoading1;
        this.includeMatchCenterNormalLoading2 = includeMatchCenterNormalLoading2;
        this.includeMatchCenterNormalLoading3 = includeMatchCenterNormalLoading3;
        this.includeMatchCenterNormalLoading4 = includeMatchCenterNormalLoading4;
        this.includeMatchCenterNormalLoading5 = includeMatchCenterNormalLoading5;
        this.includeMatchCenterNormalLoading6 = includeMatchCenterNormalLoading6;
    }

    /**
     * Declared here without a body; the subclass decides how the model reaches the six includes.
     */
    public abstract void setLoadingViewModel(@Nullable MatchCenterItemRVNormalLoadingViewModel loadingViewModel);

    @Nullable
    public MatchCenterItemRVNormalLoadingViewModel getLoadingViewModel() {
        return mLoadingViewModel;
    }

    @NonNull
    public static ItemMatchCenterNormalLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the view is added to root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchCenterNormalLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout id producing a binding of this type; any other type would
        // throw ClassCastException.
        return (ItemMatchCenterNormalLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_center_normal_loading, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMatchCenterNormalLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchCenterNormalLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so null and false are passed and the root view comes back
        // unattached.
        return (ItemMatchCenterNormalLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_center_normal_loading, null, false, component);
    }

    public static ItemMatchCenterNormalLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMatchCenterNormalLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from item_match_center_normal_loading rather than
        // inflating a new one.
        return (ItemMatchCenterNormalLoadingBinding)ViewDataBinding.bind(component, view, R.layout.item_match_center_normal_loading);
    }
}
