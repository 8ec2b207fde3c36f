/*
 * Typed binding for the fragment_search_moment layout, exposing final references to an exception
 * indicator, a content recycler view and a SmartRefreshLayout, plus a bindable mVm slot. Static
 * inflate and bind factories create the concrete subclass through ViewDataBinding using this
 * layout's id. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). After creation, a caller hands in the view model with
 * setVm and reads it with getVm.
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
import com.lorrevex.marathonappforandroid.viewmodel.SearchMomentViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class FragmentSearchMomentBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @Bindable
  public SearchMomentViewModel mVm;

  /**
   * Parameters arrive in the order indicator, recycler view, refresh layout. This order need not
   * match the slot order the subclass uses when it reads the views.
   */
  public FragmentSearchMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataExceptionIndicator exceptionIndicator, RecyclerView rvContent,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Left to the subclass. getVm returns null until this has stored a value.
   */
  public abstract void setVm(@Nullable SearchMomentViewModel vm);

  @Nullable
  public SearchMomentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSearchMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, if given, supplies layout parameters. attachToRoot decides whether the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id selects the binding class that ViewDataBinding creates, and the generic
    // argument fixes the return type.
    return ViewDataBinding.<FragmentSearchMomentBinding>inflateInternal(inflater, R.layout.fragment_search_moment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the root view itself and it starts without
    // parent layout parameters.
    return ViewDataBinding.<FragmentSearchMomentBinding>inflateInternal(inflater, R.layout.fragment_search_moment, null, false, component);
  }

  public static FragmentSearchMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchMomentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result for a view that already holds fragment_search_moment's hierarchy rather
    // than inflating a new one.
    return (FragmentSearchMomentBinding)bind(component, view, R.layout.fragment_search_moment);
  }
}
