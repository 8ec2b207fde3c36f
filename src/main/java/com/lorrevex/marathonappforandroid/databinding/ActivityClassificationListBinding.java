/*
 * Holds the views of the activity_classification_list layout, namely an ImageView, two
 * RelativeLayouts, a RecyclerView, a SmartRefreshLayout and a TextView, together with its
 * ShopClassificationListViewModel. Each static inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, each bind overload wraps an already
 * inflated view, and the overloads without a component pass DataBindingUtil's default one. Views
 * are assigned once in the constructor, and setVm is abstract.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.ShopClassificationListViewModel;

public abstract class ActivityClassificationListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * This stays null until setVm runs, and getVm returns it as is.
   */
  @Bindable
  public ShopClassificationListViewModel mVm;

  /**
   * _localFieldCount tells the superclass how many observable slots to track, and the views arrive
   * already cast by the caller.
   */
  public ActivityClassificationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, RelativeLayout rlRoot, RecyclerView rvContent,
      SmartRefreshLayout swipeRefresh, RelativeLayout toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rlRoot = rlRoot;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable ShopClassificationListViewModel vm);

  @Nullable
  public ShopClassificationListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityClassificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and reaches the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, while with true the inflated
    // tree is added to it.
    return ViewDataBinding.<ActivityClassificationListBinding>inflateInternal(inflater, R.layout.activity_classification_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityClassificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityClassificationListBinding>inflateInternal(inflater, R.layout.activity_classification_list, null, false, component);
  }

  public static ActivityClassificationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassificationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_classification_list layout.
    return (ActivityClassificationListBinding)bind(component, view, R.layout.activity_classification_list);
  }
}
