/*
 * Declares the views and the view-model slot of the ranking list screen's binding, plus the static
 * factories that create it. The inflate overloads inflate R.layout.activity_ranking_list through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from that
 * layout, and their non-deprecated forms supply DataBindingUtil's default component. The
 * constructor only stores the views a subclass found, and setVm is left to that subclass.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRankingListBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The model the layout binds to. It is null until setVm stores one, and getVm returns it as
     * is.
     */
    @Bindable
    public com.lorrevex.marathonappforandroid.viewmodel.RankingListViewModel mVm;
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator tabIndicator;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpContent;
    /**
     * _localFieldCount is the number of observable slots the subclass will track. The four views
     * arrive already found and are kept as final fields.
     */
    public ActivityRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlRoot, net.lucode.hackware.magicindicator.MagicIndicator tabIndicator, androidx.appcompat.widget.Toolbar toolbar, androidx.viewpager.widget.ViewPager vpContent) {
        super(_bindingComponent, _root, _localFieldCount);
                        this.rlRoot = rlRoot;
            this.tabIndicator = tabIndicator;
            this.toolbar = toolbar;
            this.vpContent = vpContent;
    }
    @Nullable
    public com.lorrevex.marathonappforandroid.viewmodel.RankingListViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.RankingListViewModel vm);

    @Deprecated
    @NonNull
    public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRankingListBinding) ViewDataBinding.inflateInternal(inflater, com.lorrevex.marathonappforandroid.R.layout.activity_ranking_list, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRankingListBinding) ViewDataBinding.inflateInternal(inflater, com.lorrevex.marathonappforandroid.R.layout.activity_ranking_list, null, false, component);
    }
    @NonNull
    public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component in place of an explicit one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRankingListBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id, which decides the binding
        // object for the view; the result is then cast to this type.
        return (ActivityRankingListBinding)bind(component, view, com.lorrevex.marathonappforandroid.R.layout.activity_ranking_list);
    }
    public static ActivityRankingListBinding bind(@NonNull View view) {
        // Default-component form of bind.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
