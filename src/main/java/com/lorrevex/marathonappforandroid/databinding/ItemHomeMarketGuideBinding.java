/*
 * Holds the nine views of the item_home_market_guide layout that have ids as final fields: two
 * images, a label container and six text views. It also offers static inflate and bind entry
 * points. The short overloads pass the default binding component to the deprecated overloads.
 * Those hand the layout id to ViewDataBinding, which builds the concrete binding, and cast the
 * result to this type.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

/**
 * Binding for item_home_market_guide: a recommended goods card with its picture label.
 */
public abstract class ItemHomeMarketGuideBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivLabel;

    @NonNull
    public final RelativeLayout rlLabel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvSee;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopTitle;

    @NonNull
    public final TextView tvZan;

    /**
     * The views arrive already looked up, and the implementation must pass them in this exact
     * order; the six TextView parameters sit side by side, so a swapped view would still compile.
     */
    public ItemHomeMarketGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, ImageView ivLabel, RelativeLayout rlLabel, TextView tvContent, TextView tvLabel, TextView tvSee, TextView tvTitle, TextView tvTopTitle, TextView tvZan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivLabel = ivLabel;
        this.rlLabel = rlLabel;
        this.tvContent = tvContent;
        this.tvLabel = tvLabel;
        this.tvSee = tvSee;
        this.tvTitle = tvTitle;
        this.tvTopTitle = tvTopTitle;
        this.tvZan = tvZan;
    }

    @NonNull
    public static ItemHomeMarketGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeMarketGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root.
        return (ItemHomeMarketGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_market_guide, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeMarketGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeMarketGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the view is returned detached for the caller to
        // add.
        return (ItemHomeMarketGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_market_guide, null, false, component);
    }

    public static ItemHomeMarketGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeMarketGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding around an existing view of this layout instead of inflating a new
        // one.
        return (ItemHomeMarketGuideBinding)ViewDataBinding.bind(component, view, R.layout.item_home_market_guide);
    }
}
