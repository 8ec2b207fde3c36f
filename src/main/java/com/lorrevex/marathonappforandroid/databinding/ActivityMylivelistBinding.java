/*
 * Declares the view fields and the vm property for the activity_mylivelist layout, plus static
 * inflate and bind methods that create a binding for it. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take it. Those call
 * ViewDataBinding.inflateInternal or bind with the layout id. Assigning mVm and rebinding is left
 * to the subclass's setVm.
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
import com.lorrevex.marathonappforandroid.viewmodel.MyLiveListViewModel;

public abstract class ActivityMylivelistBinding extends ViewDataBinding {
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

  /**
   * Returned by getVm; subclasses assign it in setVm.
   */
  @Bindable
  public MyLiveListViewModel mVm;

  public ActivityMylivelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout exceptionIndicator, ImageView ivClose, ImageView ivError,
      RelativeLayout rlTitle, RecyclerView rvLivelist, SmartRefreshLayout swipeRefresh) {
    // _localFieldCount sets how many observables the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.ivClose = ivClose;
    this.ivError = ivError;
    this.rlTitle = rlTitle;
    this.rvLivelist = rvLivelist;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setVm(@Nullable MyLiveListViewModel vm);

  @Nullable
  public MyLiveListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMylivelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new views are added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMylivelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityMylivelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mylivelist, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityMylivelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and no attach, the view tree is built without a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mylivelist, null, false, bindingComponent);
  }

  public static ActivityMylivelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMylivelistBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view from activity_mylivelist; the layout id tells the base bind
    // method which binding to build.
    return (ActivityMylivelistBinding)bind(bindingComponent, view, R.layout.activity_mylivelist);
  }
}
