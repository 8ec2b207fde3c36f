/*
 * Defines the binding type for the fragment_my_registrations_match layout, with its indicator,
 * list and refresh views and a bindable MyRegistrationsMatchViewModel. A concrete subclass finds
 * the views and implements the setter. The static inflate and bind methods create or attach the
 * binding through ViewDataBinding, using DataBindingUtil's default component unless one is given.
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
import com.lorrevex.marathonappforandroid.viewmodel.MyRegistrationsMatchViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class FragmentMyRegistrationsMatchBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView lstMatches;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Null until the subclass setter stores a view model. The getter returns it as it is.
   */
  @Bindable
  public MyRegistrationsMatchViewModel mMyRegistrationsMatchViewModel;

  /**
   * _localFieldCount sizes the base class's observer slots. The three views arrive already located
   * by the subclass.
   */
  public FragmentMyRegistrationsMatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DataExceptionIndicator exceptionIndicator, RecyclerView lstMatches,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.lstMatches = lstMatches;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setMyRegistrationsMatchViewModel(
      @Nullable MyRegistrationsMatchViewModel myRegistrationsMatchViewModel);

  @Nullable
  public MyRegistrationsMatchViewModel getMyRegistrationsMatchViewModel() {
    return mMyRegistrationsMatchViewModel;
  }

  @NonNull
  public static FragmentMyRegistrationsMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyRegistrationsMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyRegistrationsMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMyRegistrationsMatchBinding>inflateInternal(inflater, R.layout.fragment_my_registrations_match, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyRegistrationsMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentMyRegistrationsMatchBinding>inflateInternal(inflater, R.layout.fragment_my_registrations_match, null, false, component);
  }

  public static FragmentMyRegistrationsMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyRegistrationsMatchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view to this layout id and casts the result to this type.
    return (FragmentMyRegistrationsMatchBinding)bind(component, view, R.layout.fragment_my_registrations_match);
  }
}
