package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.CancelPhoneEmailViewModel;

/**
 * The type Activity cancel phone email binding.
 */
public abstract class ActivityCancelPhoneEmailBinding extends ViewDataBinding {

    /**
     * The apply cancel.
     */
    @NonNull
    public final TextView applyCancel;

    /**
     * The et pwd.
     */
    @NonNull
    public final EditText etPwd;

    /**
     * The toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The tv title.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * The m vm.
     */
    @Bindable
    public CancelPhoneEmailViewModel mVm;

    /**
     * Instantiates a new Activity cancel phone email binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     * @param localFieldCount  the local field count
     * @param applyCancel      the apply cancel
     * @param etPwd            the et pwd
     * @param toolbar          the toolbar
     * @param tvTitle          the tv title
     */
    public ActivityCancelPhoneEmailBinding(Object bindingComponent, View root, int localFieldCount, TextView applyCancel,
                                           EditText etPwd, Toolbar toolbar, TextView tvTitle) {
        // The superclass must be constructed before the final view fields are assigned.
        // localFieldCount sets how many observable slots the subclass can register objects in.
        super(bindingComponent, root, localFieldCount);
        this.applyCancel = applyCancel;
        this.etPwd = etPwd;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * Bind activity cancel phone email binding.
     *
     * @param view the view
     * @return the activity cancel phone email binding
     */
    public static ActivityCancelPhoneEmailBinding bind(@NonNull View view) {
        // This matches calling the deprecated two-argument bind with
        // DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate activity cancel phone email binding.
     *
     * @param inflater   the inflater
     * @param root       the root
     * @param attachToRoot the attach to root
     * @return the activity cancel phone email binding
     */
    @NonNull
    public static ActivityCancelPhoneEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        // This routes through the deprecated overload with the default component. attachToRoot
        // only has an effect when root is not null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Gets vm.
     *
     * @return the vm
     */
    @Nullable
    public CancelPhoneEmailViewModel getVm() {
        // This is null until setVm runs, and null again after setVm is given null.
        return mVm;
    }

    /**
     * Sets vm.
     *
     * @param vm the vm
     */
    public abstract void setVm(@Nullable CancelPhoneEmailViewModel vm);

    /**
     * Bind activity cancel phone email binding.
     *
     * @param view             the view
     * @param bindingComponent the binding component
     * @return the activity cancel phone email binding
     */
    @Deprecated
    public static ActivityCancelPhoneEmailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from activity_cancel_phone_email. A view from
        // another layout does not produce this binding type.
        return (ActivityCancelPhoneEmailBinding) bind(bindingComponent, view, R.layout.activity_cancel_phone_email);
    }

    /**
     * Inflate activity cancel phone email binding.
     *
     * @param inflater         the inflater
     * @param root             the root
     * @param attachToRoot     the attach to root
     * @param bindingComponent the binding component
     * @return the activity cancel phone email binding
     */
    @Deprecated
    @NonNull
    public static ActivityCancelPhoneEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed here, so callers cannot choose a different layout for this
        // binding.
        return (ActivityCancelPhoneEmailBinding) inflateInternal(inflater, R.layout.activity_cancel_phone_email, root,
                attachToRoot, bindingComponent);
    }

    /**
     * Inflate activity cancel phone email binding.
     *
     * @param inflater the inflater
     * @return the activity cancel phone email binding
     */
    @NonNull
    public static ActivityCancelPhoneEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout root's params are not resolved against any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate activity cancel phone email binding.
     *
     * @param inflater         the inflater
     * @param bindingComponent the binding component
     * @return the activity cancel phone email binding
     */
    @Deprecated
    @NonNull
    public static ActivityCancelPhoneEmailBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object bindingComponent) {
        // A null root with attachToRoot false leaves the inflated view detached, and the caller
        // must attach it.
        return (ActivityCancelPhoneEmailBinding) inflateInternal(inflater, R.layout.activity_cancel_phone_email, null, false,
                bindingComponent);
    }
}
