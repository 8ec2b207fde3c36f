/*
 * Declares the typed binding for the item_match_center_topic layout, whose only held view is an
 * InterceptSlideRecyclerView and whose bindable variable is a MatchCenterTopicViewModel. The
 * static inflate and bind methods create or attach the binding through ViewDataBinding and cast
 * the result. A subclass supplies setVm, and getVm returns the field that it writes.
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
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterTopicViewModel;
import com.lorrevex.marathonappforandroid.widget.InterceptSlideRecyclerView;

public abstract class ItemMatchCenterTopicBinding extends ViewDataBinding {

    @NonNull
    public final InterceptSlideRecyclerView rvTopic;

    /**
     * Stays null until setVm is called.
     */
    @Bindable
    public MatchCenterTopicViewModel mVm;

    /**
     * Receives the recycler view already found in the layout and keeps it as a final reference.
     */
    public ItemMatchCenterTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, InterceptSlideRecyclerView rvTopic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTopic = rvTopic;
    }

    public abstract void setVm(@Nullable MatchCenterTopicViewModel vm);

    @Nullable
    public MatchCenterTopicViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ItemMatchCenterTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the view is attached to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchCenterTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMatchCenterTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_center_topic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMatchCenterTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchCenterTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view comes back unattached.
        return (ItemMatchCenterTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_center_topic, null, false, component);
    }

    public static ItemMatchCenterTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMatchCenterTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from item_match_center_topic; the cast fails with
        // ClassCastException if another binding type comes back.
        return (ItemMatchCenterTopicBinding)ViewDataBinding.bind(component, view, R.layout.item_match_center_topic);
    }
}
