/*
 * Declares the binding for the full-rank field screen: final references to its toolbar, title,
 * back button, rank list and content views, plus a bindable FieldFullRankViewModel slot. The
 * static inflate and bind overloads all pass R.layout.activity_field_full_rank to the binding
 * library and cast the result. Overloads without a component argument use DataBindingUtil's
 * default component. Setting the model is left to a subclass.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.FieldFullRankViewModel;

public abstract class ActivityFieldFullRankBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final RecyclerView rvRanks;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout vBestRanks;
    @NonNull
    public final RelativeLayout vContent;
    /**
     * Set only through the subclass's setFieldFullRankViewModel; it is null until then.
     */
    @Bindable
    public FieldFullRankViewModel mFieldFullRankViewModel;

    /**
     * The view arguments are stored as given; the subclass constructor supplies them from the
     * inflated layout.
     */
    public ActivityFieldFullRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnBack, RecyclerView rvRanks, RelativeLayout toolbar, TextView tvTitle,
            LinearLayout vBestRanks, RelativeLayout vContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.rvRanks = rvRanks;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.vBestRanks = vBestRanks;
        this.vContent = vContent;
    }

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    @NonNull
    public static ActivityFieldFullRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFieldFullRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the layout resource maps to a subclass of this type.
        return (ActivityFieldFullRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_field_full_rank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFieldFullRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFieldFullRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ActivityFieldFullRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_field_full_rank, null, false, bindingComponent);
    }

    /**
     * Expects a view inflated from the full-rank layout; it binds using the default component.
     */
    public static ActivityFieldFullRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFieldFullRankBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityFieldFullRankBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_field_full_rank);
    }

    @Nullable
    public FieldFullRankViewModel getFieldFullRankViewModel() {
        return mFieldFullRankViewModel;
    }

    /**
     * Implementations store the model and schedule a rebind so the views reflect it.
     */
    public abstract void setFieldFullRankViewModel(@Nullable FieldFullRankViewModel fieldFullRankViewModel);
}
