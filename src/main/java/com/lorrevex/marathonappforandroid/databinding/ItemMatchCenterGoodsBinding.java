/*
 * Abstract binding for the match center goods item: it exposes its rvGoods list and static
 * factories tied to item_match_center_goods. The concrete subclass fills rvGoods through the
 * constructor. The factories either inflate the layout, with or without a parent, or bind a view
 * already inflated from it. All of them go through ViewDataBinding with an optional binding
 * component.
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
 * Binding for item_match_center_goods: a list of goods (a mall grid or a horizontal leisure row).
 */
public abstract class ItemMatchCenterGoodsBinding extends ViewDataBinding {

    /**
     * Final and non-null once constructed. It is the only child view this binding offers.
     */
    @NonNull
    public final RecyclerView rvGoods;

    public ItemMatchCenterGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvGoods) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGoods = rvGoods;
    }

    @NonNull
    public static ItemMatchCenterGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchCenterGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null, and then attachToRoot has nothing to attach to.
        return (ItemMatchCenterGoodsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_center_goods, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMatchCenterGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the result is a detached view that the caller places
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchCenterGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMatchCenterGoodsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_center_goods, null, false, component);
    }

    public static ItemMatchCenterGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that pass their own component. The non-deprecated bind supplies the default
     * one.
     */
    @Deprecated
    public static ItemMatchCenterGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMatchCenterGoodsBinding)ViewDataBinding.bind(component, view, R.layout.item_match_center_goods);
    }
}
