/*
 * Declares the binding type for the fragment_user_moment layout. It exposes an exception
 * indicator, a content RecyclerView and a SmartRefreshLayout, along with a bindable
 * UserMomentsViewModel. The static inflate overloads all reach inflateInternal with this layout,
 * and the bind overloads reach the base bind. The forms without a component use DataBindingUtil's
 * default component.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.UserMomentsViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class FragmentUserMomentBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Set only through the subclass's setVm and read through getVm, which returns null before any
   * call.
   */
  @Bindable
  public UserMomentsViewModel mVm;

  /**
   * Receives views that the subclass has already found and cast, in this fixed parameter order.
   */
  public FragmentUserMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataExceptionIndicator exceptionIndicator, RecyclerView rvContent,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * The subclass decides whether assigning the view model registers it or causes a rebind.
   */
  public abstract void setVm(@Nullable UserMomentsViewModel vm);

  @Nullable
  public UserMomentsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentUserMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. False only uses root for layout
    // parameters.
    return ViewDataBinding.<FragmentUserMomentBinding>inflateInternal(inflater, R.layout.fragment_user_moment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserMomentBinding>inflateInternal(inflater, R.layout.fragment_user_moment, null, false, component);
  }

  public static FragmentUserMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind, which chooses the implementation from the
    // fragment_user_moment layout of the view.
    return (FragmentUserMomentBinding)bind(component, view, R.layout.fragment_user_moment);
  }
}
