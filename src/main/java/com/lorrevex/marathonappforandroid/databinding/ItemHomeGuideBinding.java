/*
 * Exposes the item_home_guide layout's only id'd view, an InterceptSlideRecyclerView, and provides
 * static ways to inflate or bind that layout. The short overloads fill in the default binding
 * component and delegate to the deprecated overloads that take it explicitly, which pass the
 * layout id to ViewDataBinding.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.widget.InterceptSlideRecyclerView;

/**
 * Binding for item_home_guide: the five-column grid of shortcuts.
 */
public abstract class ItemHomeGuideBinding extends ViewDataBinding {

    @NonNull
    public final InterceptSlideRecyclerView rvAdvert;

    /**
     * rvAdvert arrives already found and cast by the implementation class.
     */
    public ItemHomeGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, InterceptSlideRecyclerView rvAdvert) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAdvert = rvAdvert;
    }

    @NonNull
    public static ItemHomeGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding is built; the result is cast to this type.
        return (ItemHomeGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_guide, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the inflated view comes back detached and its XML root layout
        // attributes are not resolved against any parent.
        return (ItemHomeGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_guide, null, false, component);
    }

    public static ItemHomeGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding around an existing view of this layout instead of inflating a new
        // one.
        return (ItemHomeGuideBinding)ViewDataBinding.bind(component, view, R.layout.item_home_guide);
    }
}
