/*
 * Declares the view references and bindable variables for the activity_system_setting layout, plus
 * the static inflate and bind entry points that create a binding for it. The constructor only
 * stores the view references a subclass passes in, including a nested LayoutToolbarBinding for the
 * toolbar. Setting a variable goes through abstract setters that a subclass implements, while the
 * getters just return the matching field. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

/**
 * Abstract because the variable setters and the binding logic come from a subclass.
 */
public abstract class ActivitySystemSettingBinding extends ViewDataBinding {

    public final android.widget.ImageView imgArrowBotify;

    public final android.widget.ImageView iv;

    public final android.widget.RelativeLayout rlAcceptNotify;

    public final android.widget.RelativeLayout rlAccountSecurity;

    public final android.widget.RelativeLayout rlAppPermission;

    public final android.widget.RelativeLayout rlClearCache;

    public final android.widget.LinearLayout rlCommonSetting;

    public final android.widget.RelativeLayout rlMapSelect;

    public final androidx.appcompat.widget.SwitchCompat scAdvLock;

    /**
     * Binding for the included toolbar layout; its views are reached through this object, not as
     * fields here.
     */
    public final LayoutToolbarBinding toolbar;

    @Bindable
    public AccountUtils mAccountUtils;
    @Bindable
    public ToolbarViewModel mBarViewModel;
    @Bindable
    public SystemSettingViewModel mVm;

    public ActivitySystemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgArrowBotify
        , android.widget.ImageView iv
        , android.widget.RelativeLayout rlAcceptNotify
        , android.widget.RelativeLayout rlAccountSecurity
        , android.widget.RelativeLayout rlAppPermission
        , android.widget.RelativeLayout rlClearCache
        , android.widget.LinearLayout rlCommonSetting
        , android.widget.RelativeLayout rlMapSelect
        , androidx.appcompat.widget.SwitchCompat scAdvLock
        , LayoutToolbarBinding toolbar
        ) {
        // _localFieldCount tells ViewDataBinding how many observables the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrowBotify = imgArrowBotify;
        this.iv = iv;
        this.rlAcceptNotify = rlAcceptNotify;
        this.rlAccountSecurity = rlAccountSecurity;
        this.rlAppPermission = rlAppPermission;
        this.rlClearCache = rlClearCache;
        this.rlCommonSetting = rlCommonSetting;
        this.rlMapSelect = rlMapSelect;
        this.scAdvLock = scAdvLock;
        this.toolbar = toolbar;
    }
    /**
     * Each getter below only reads the field, so it shows the last value the subclass stored.
     */
    public abstract void setAccountUtils(@Nullable AccountUtils accountUtils);
    @Nullable
    public AccountUtils getAccountUtils() {
        return mAccountUtils;
    }
    public abstract void setBarViewModel(@Nullable ToolbarViewModel barViewModel);
    @Nullable
    public ToolbarViewModel getBarViewModel() {
        return mBarViewModel;
    }
    public abstract void setVm(@Nullable SystemSettingViewModel vm);
    @Nullable
    public SystemSettingViewModel getVm() {
        return mVm;
    }

    /**
     * Follows LayoutInflater rules: root supplies layout params, and attachToRoot decides whether
     * the inflated view is added to it.
     */
    @NonNull
    public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from activity_system_setting instead of inflating a new one.
     */
    public static ActivitySystemSettingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_system_setting with the given component, and the
        // result is cast to this type.
        return (ActivitySystemSettingBinding) ViewDataBinding.inflateInternal(inflater, com.lorrevex.marathonappforandroid.R.layout.activity_system_setting, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return (ActivitySystemSettingBinding) ViewDataBinding.inflateInternal(inflater, com.lorrevex.marathonappforandroid.R.layout.activity_system_setting, null, false, component);
    }
    @Deprecated
    public static ActivitySystemSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view against the activity_system_setting layout id and
        // casts it to this type.
        return (ActivitySystemSettingBinding)bind(component, view, com.lorrevex.marathonappforandroid.R.layout.activity_system_setting);
    }
}
