/*
 * Declares the release-discuss screen's binding: its back button, SpEditText content field,
 * toolbar layout and publish text view, plus the ReleaseDiscussViewModel slot. inflate builds the
 * views from R.layout.activity_release_discuss, and bind wraps an existing view of that layout;
 * both return this type. setVm is implemented by a subclass, and getVm reads the stored mVm.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReleaseDiscussBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set by the subclass's setVm, and may be null.
     */
    @Bindable
    public com.lorrevex.marathonappforandroid.viewmodel.ReleaseDiscussViewModel mVm;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final com.lorrevex.marathonappforandroid.widget.spedittext.SpEditText etPublishContent;
    @NonNull
    public final android.widget.RelativeLayout toolbar;
    @NonNull
    public final android.widget.TextView tvPublish;
    /**
     * The subclass finds the views and passes them in, together with the number of observable
     * slots it needs; this constructor only keeps them.
     */
    public ActivityReleaseDiscussBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnBack, com.lorrevex.marathonappforandroid.widget.spedittext.SpEditText etPublishContent, android.widget.RelativeLayout toolbar, android.widget.TextView tvPublish) {
        super(_bindingComponent, _root, _localFieldCount);
                        this.btnBack = btnBack;
            this.etPublishContent = etPublishContent;
            this.toolbar = toolbar;
            this.tvPublish = tvPublish;
    }
    @Nullable
    public com.lorrevex.marathonappforandroid.viewmodel.ReleaseDiscussViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ReleaseDiscussViewModel vm);

    @Deprecated
    @NonNull
    public static ActivityReleaseDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityReleaseDiscussBinding) ViewDataBinding.inflateInternal(inflater, com.lorrevex.marathonappforandroid.R.layout.activity_release_discuss, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityReleaseDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated view stays detached until the caller
        // adds it.
        return (ActivityReleaseDiscussBinding) ViewDataBinding.inflateInternal(inflater, com.lorrevex.marathonappforandroid.R.layout.activity_release_discuss, null, false, component);
    }
    @NonNull
    public static ActivityReleaseDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReleaseDiscussBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReleaseDiscussBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the library creates for the view under this layout id.
        return (ActivityReleaseDiscussBinding)bind(component, view, com.lorrevex.marathonappforandroid.R.layout.activity_release_discuss);
    }
    public static ActivityReleaseDiscussBinding bind(@NonNull View view) {
        // Default-component form of bind.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
