/*
 * Abstract binding for the match center loading item: it exposes two bindings of an included
 * recommend loading layout, a MatchCenterLoadingView, and a bindable loading view model. The
 * subclass implements setLoadingViewModel and passes the views and nested bindings into the
 * constructor. getLoadingViewModel reads back the stored field. The static inflate and bind
 * factories all resolve to ViewDataBinding calls keyed by item_match_center_loading and cast the
 * result to this type.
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
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVLoadingViewModel;
import com.lorrevex.marathonappforandroid.widget.MatchCenterLoadingView;

/**
 * Binding for item_match_center_loading: one loading view and two copies of the recommend
 * loading layout that share a single loading view model.
 */
public abstract class ItemMatchCenterLoadingBinding extends ViewDataBinding {

    /**
     * This is the binding object for the first include, not a View. Views inside the included
     * layout are reached through its fields.
     */
    @NonNull
    public final IncludeMatchCenterRecommedLoadingBinding includeLoadingMatchCenter1;

    @NonNull
    public final IncludeMatchCenterRecommedLoadingBinding includeLoadingMatchCenter2;

    /**
     * The only loading view held directly at this level, set once from the subclass constructor.
     */
    @NonNull
    public final MatchCenterLoadingView loadingMatchCenter1;

    @Bindable
    public MatchCenterItemRVLoadingViewModel mLoadingViewModel;

    /**
     * Expects both include bindings already created by the subclass, passed in the order first,
     * then second.
     */
    public ItemMatchCenterLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeMatchCenterRecommedLoadingBinding includeLoadingMatchCenter1, IncludeMatchCenterRecommedLoadingBinding includeLoadingMatchCenter2, MatchCenterLoadingView loadingMatchCenter1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLoadingMatchCenter1 = includeLoadingMatchCenter1;
        this.includeLoadingMatchCenter2 = includeLoadingMatchCenter2;
        this.loadingMatchCenter1 = loadingMatchCenter1;
    }

    public abstract void setLoadingViewModel(@Nullable MatchCenterItemRVLoadingViewModel loadingViewModel);

    @Nullable
    public MatchCenterItemRVLoadingViewModel getLoadingViewModel() {
        return mLoadingViewModel;
    }

    @NonNull
    public static ItemMatchCenterLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchCenterLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout id to inflateInternal, which creates the binding subclass registered
        // for this layout.
        return (ItemMatchCenterLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_center_loading, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMatchCenterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchCenterLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMatchCenterLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_center_loading, null, false, component);
    }

    public static ItemMatchCenterLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMatchCenterLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMatchCenterLoadingBinding)ViewDataBinding.bind(component, view, R.layout.item_match_center_loading);
    }
}
