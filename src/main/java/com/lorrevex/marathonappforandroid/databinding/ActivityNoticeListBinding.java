/*
 * Declares the views and the NoticeListViewModel variable of the notice list layout, plus the ways
 * to obtain a binding for it. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that was already inflated. The
 * overloads without a component pass DataBindingUtil's default component. setVm is left to a
 * subclass, which decides how the variable reaches the views; getVm returns the stored field.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class ActivityNoticeListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final DataExceptionIndicator exceptionIndicator;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView lstNotice;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefresh;
    @NonNull
    public final android.widget.RelativeLayout toolbar;
    /**
     * Written by the subclass's setVm and read back by getVm and by the subclass's
     * executeBindings; it is null until a view model is set.
     */
    @Bindable
    public com.lorrevex.marathonappforandroid.viewmodel.NoticeListViewModel mVm;
    public ActivityNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView btnBack,
        DataExceptionIndicator exceptionIndicator,
        androidx.recyclerview.widget.RecyclerView lstNotice,
        com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefresh,
        android.widget.RelativeLayout toolbar
    ) {
        // _localFieldCount tells the base class how many observable values the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.exceptionIndicator = exceptionIndicator;
        this.lstNotice = lstNotice;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
    public abstract void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.NoticeListViewModel vm);
    @Nullable
    public com.lorrevex.marathonappforandroid.viewmodel.NoticeListViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root; root may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityNoticeListBinding) ViewDataBinding.inflateInternal(inflater, com.lorrevex.marathonappforandroid.R.layout.activity_notice_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the layout is inflated detached and the caller
        // must add the returned root view itself.
        return (ActivityNoticeListBinding) ViewDataBinding.inflateInternal(inflater, com.lorrevex.marathonappforandroid.R.layout.activity_notice_list, null, false, bindingComponent);
    }
    public static ActivityNoticeListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNoticeListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must come from the activity_notice_list layout; the cast holds only for a
        // binding created for that layout.
        return (ActivityNoticeListBinding)bind(bindingComponent, view, com.lorrevex.marathonappforandroid.R.layout.activity_notice_list);
    }
}
