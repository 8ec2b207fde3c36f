/*
 * Gives typed access to the views of the activity_living_list layout (two RelativeLayouts, two
 * ImageViews, a RecyclerView and a SmartRefreshLayout) and holds a slot for a LivingListViewModel.
 * Static inflate and bind factories all lead to ViewDataBinding with this layout id and return the
 * concrete subclass. The view model reaches the views only through setVm, which that subclass
 * implements, and getVm returns what it last stored in mVm.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.LivingListViewModel;

public abstract class ActivityLivingListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout exceptionIndicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvLivelist;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @Bindable
  public LivingListViewModel mVm;

  /**
   * Each view is stored unchanged in its final field; _localFieldCount goes to the superclass,
   * which sizes its table of observed objects from it.
   */
  public ActivityLivingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout exceptionIndicator, ImageView ivClose, ImageView ivError,
      RelativeLayout rlTitle, RecyclerView rvLivelist, SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.ivClose = ivClose;
    this.ivError = ivError;
    this.rlTitle = rlTitle;
    this.rvLivelist = rvLivelist;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * A null argument clears the view model; implementations store the value in mVm and schedule a
   * rebind.
   */
  public abstract void setVm(@Nullable LivingListViewModel vm);

  @Nullable
  public LivingListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLivingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; root supplies layout parameters, and attachToRoot
    // decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLivingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id decides which binding class inflateInternal builds; a null component is
    // accepted.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_living_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLivingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_living_list, null, false, component);
  }

  /**
   * For a view already inflated from activity_living_list; the cast expects a binding of that
   * layout.
   */
  public static ActivityLivingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLivingListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLivingListBinding)bind(component, view, R.layout.activity_living_list);
  }
}
