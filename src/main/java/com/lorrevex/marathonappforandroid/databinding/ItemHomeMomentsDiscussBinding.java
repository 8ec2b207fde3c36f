/*
 * Abstract binding type for the moments discuss item layout: it holds the RecyclerView found in
 * the layout and offers static factories that inflate the layout or bind an existing view. Each
 * non-deprecated factory forwards to its deprecated twin with DataBindingUtil's default component.
 * Both routes end in ViewDataBinding, which builds the concrete subclass for this layout id.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;

/**
 * Binding for item_home_moments_discuss: the row of discussed moments.
 */
public abstract class ItemHomeMomentsDiscussBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor. It is the only view this binding exposes besides the
     * root.
     */
    @NonNull
    public final RecyclerView rvContent;

    public ItemHomeMomentsDiscussBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvContent = rvContent;
    }

    @NonNull
    public static ItemHomeMomentsDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeMomentsDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemHomeMomentsDiscussBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_moments_discuss, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeMomentsDiscussBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeMomentsDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated view detached, so the caller
        // must add it to a container itself.
        return (ItemHomeMomentsDiscussBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_moments_discuss, null, false, component);
    }

    public static ItemHomeMomentsDiscussBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeMomentsDiscussBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of item_home_moments_discuss. ViewDataBinding.bind
        // picks the binding class from that layout id.
        return (ItemHomeMomentsDiscussBinding)ViewDataBinding.bind(component, view, R.layout.item_home_moments_discuss);
    }
}
