/*
 * Gives typed access to the two image views of the item_match_country_panel layout, ivInternal and
 * ivInternational. A caller gets an instance either by inflating the layout with an inflate
 * overload or by attaching to a view already inflated from it with bind. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads
 * that take one. Those overloads hand R.layout.item_match_country_panel to the ViewDataBinding
 * library and cast the result. No bindable variable is declared, so this binding only exposes
 * views.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

/**
 * Binding for item_match_country_panel: the two buttons of matches at home and abroad.
 */
public abstract class ItemMatchCountryPanelBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivInternal;

    @NonNull
    public final ImageView ivInternational;

    /**
     * The subclass finds these views in the inflated tree and passes them in. _localFieldCount is
     * the number of observable slots the subclass will watch.
     */
    public ItemMatchCountryPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivInternal, ImageView ivInternational) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivInternal = ivInternal;
        this.ivInternational = ivInternational;
    }

    @NonNull
    public static ItemMatchCountryPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchCountryPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMatchCountryPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_country_panel, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMatchCountryPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchCountryPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the new root comes back detached, and the caller is left
        // to add it to a parent.
        return (ItemMatchCountryPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_country_panel, null, false, component);
    }

    public static ItemMatchCountryPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMatchCountryPanelBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for this view. The cast
        // assumes the view was inflated from this layout.
        return (ItemMatchCountryPanelBinding)ViewDataBinding.bind(component, view, R.layout.item_match_country_panel);
    }
}
