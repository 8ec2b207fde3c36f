/*
 * Declares the fields and factories of the entry-form layout binding: an exception indicator, an
 * add icon and its container, a recycler view, and a toolbar field typed as LayoutToolbarBinding.
 * It also holds two bindable view models, an EntryFormViewModel and a ToolbarViewModel, whose
 * setters the concrete subclass supplies. Each static inflate and bind overload resolves to
 * R.layout.activity_entry_form with the default binding component unless one is passed.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.EntryFormViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class ActivityEntryFormBinding extends ViewDataBinding {

    @NonNull
    public final DataExceptionIndicator exceptionIndicator;
    @NonNull
    public final ImageView icAddEntryForm;
    @NonNull
    public final RecyclerView recyclerViewEntryForm;
    /**
     * Typed as LayoutToolbarBinding rather than a view type, so the toolbar's contents are reached
     * through that object's own fields.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final LinearLayout vAddEntryForm;
    /**
     * Written by the subclass's setEntryFormModel and returned by getEntryFormModel; assigning it
     * directly skips that setter.
     */
    @Bindable
    public EntryFormViewModel mEntryFormModel;
    /**
     * Written by the subclass's setBarViewModel and returned by getBarViewModel.
     */
    @Bindable
    public ToolbarViewModel mBarViewModel;

    public ActivityEntryFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DataExceptionIndicator exceptionIndicator, ImageView icAddEntryForm,
        RecyclerView recyclerViewEntryForm, LayoutToolbarBinding toolbar, LinearLayout vAddEntryForm
    ) {
        // _localFieldCount is the number of observable objects the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.exceptionIndicator = exceptionIndicator;
        this.icAddEntryForm = icAddEntryForm;
        this.recyclerViewEntryForm = recyclerViewEntryForm;
        this.toolbar = toolbar;
        this.vAddEntryForm = vAddEntryForm;
    }
    public abstract void setEntryFormModel(@Nullable EntryFormViewModel EntryFormModel);

    @Nullable
    public EntryFormViewModel getEntryFormModel() {
        return mEntryFormModel;
    }

    public abstract void setBarViewModel(@Nullable ToolbarViewModel BarViewModel);

    @Nullable
    public ToolbarViewModel getBarViewModel() {
        return mBarViewModel;
    }

    @NonNull
    public static ActivityEntryFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into root and attaches only when attachToRoot is true, using the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEntryFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityEntryFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the inflated hierarchy without a parent.
        return ((ActivityEntryFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_entry_form, null, false, component));
    }
    @Deprecated
    @NonNull
    public static ActivityEntryFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityEntryFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_entry_form, root, attachToRoot, component));
    }
    public static ActivityEntryFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEntryFormBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_entry_form.
        return (ActivityEntryFormBinding)bind(component, view, R.layout.activity_entry_form);
    }
}
