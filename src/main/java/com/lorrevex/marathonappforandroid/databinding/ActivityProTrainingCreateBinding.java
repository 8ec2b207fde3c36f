/*
 * Declares the seven views and the ProTrainingCreateViewModel variable of the pro training create
 * layout, together with the factory methods that produce a binding for it. inflate creates the
 * layout through ViewDataBinding.inflateInternal, and bind wraps a view already inflated from that
 * layout. The overloads without a component argument substitute DataBindingUtil's default
 * component. setVm is abstract, so a subclass decides how the view model reaches the views, while
 * getVm returns the stored field.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.widget.SafeViewPager;

public abstract class ActivityProTrainingCreateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnAction;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.TextView btnPrevious;
    @NonNull
    public final android.widget.RelativeLayout toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.LinearLayout vAction;
    @NonNull
    public final SafeViewPager vpWizard;
    /**
     * Holds the view model set through the subclass's setVm; getVm returns it and gives null
     * before one is set.
     */
    @Bindable
    public com.lorrevex.marathonappforandroid.viewmodel.ProTrainingCreateViewModel mVm;
    public ActivityProTrainingCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView btnAction,
        android.widget.ImageView btnBack,
        android.widget.TextView btnPrevious,
        android.widget.RelativeLayout toolbar,
        android.widget.TextView tvTitle,
        android.widget.LinearLayout vAction,
        SafeViewPager vpWizard
    ) {
        // The subclass passes how many observable values it will watch; the view references below
        // are stored exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.btnBack = btnBack;
        this.btnPrevious = btnPrevious;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.vAction = vAction;
        this.vpWizard = vpWizard;
    }
    public abstract void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ProTrainingCreateViewModel vm);
    @Nullable
    public com.lorrevex.marathonappforandroid.viewmodel.ProTrainingCreateViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ActivityProTrainingCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot controls whether the inflated layout
        // is added to root, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityProTrainingCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityProTrainingCreateBinding) ViewDataBinding.inflateInternal(inflater, com.lorrevex.marathonappforandroid.R.layout.activity_pro_training_create, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProTrainingCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityProTrainingCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so no parent layout parameters apply and the caller attaches
        // the returned root view itself.
        return (ActivityProTrainingCreateBinding) ViewDataBinding.inflateInternal(inflater, com.lorrevex.marathonappforandroid.R.layout.activity_pro_training_create, null, false, bindingComponent);
    }
    public static ActivityProTrainingCreateBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProTrainingCreateBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view should come from activity_pro_training_create; the cast to this class holds
        // only for a binding created for that layout.
        return (ActivityProTrainingCreateBinding)bind(bindingComponent, view, com.lorrevex.marathonappforandroid.R.layout.activity_pro_training_create);
    }
}
