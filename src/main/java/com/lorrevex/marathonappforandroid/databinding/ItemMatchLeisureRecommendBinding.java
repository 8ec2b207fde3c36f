/*
 * Declares typed references to the views of the item_match_leisure_recommend layout. These are the
 * content container llContent, the picture list rvImage and three text views for title, subtitle
 * and content title. With no bindable variable, nothing in the binding sets their content.
 * Instances come from the inflate overloads, which inflate R.layout.item_match_leisure_recommend,
 * or from bind on a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;

/**
 * Binding for item_match_leisure_recommend: a leisure card with a grid of pictures.
 */
public abstract class ItemMatchLeisureRecommendBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final TextView tvContentTitle;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * The five views arrive from the subclass in the order of its bindings array, slots 1 to 5.
     * The subclass passes 0 as _localFieldCount.
     */
    public ItemMatchLeisureRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContent, RecyclerView rvImage, TextView tvContentTitle, TextView tvSubTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.rvImage = rvImage;
        this.tvContentTitle = tvContentTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemMatchLeisureRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. The root is attached to the given parent only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchLeisureRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMatchLeisureRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_leisure_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMatchLeisureRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchLeisureRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return the root detached, without the parent's layout params.
        return (ItemMatchLeisureRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_leisure_recommend, null, false, component);
    }

    public static ItemMatchLeisureRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMatchLeisureRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_match_leisure_recommend.
        return (ItemMatchLeisureRecommendBinding)ViewDataBinding.bind(component, view, R.layout.item_match_leisure_recommend);
    }
}
