/*
 * Typed binding for the fragment_search_user layout, offering final references to an exception
 * indicator, a user-list recycler view and a SmartRefreshLayout, and a bindable slot for the
 * search-user view model. Inflate and bind factories route through ViewDataBinding with this
 * layout's id to obtain the concrete subclass. The variants without a component use
 * DataBindingUtil.getDefaultComponent(). The view model is set through the abstract setter once
 * the binding exists.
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
import com.lorrevex.marathonappforandroid.viewmodel.FragmentSearchUserViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class FragmentSearchUserBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @Bindable
  public FragmentSearchUserViewModel mSearchUserViewModel;

  /**
   * The three views are handed over already found in the hierarchy, in the order indicator, users
   * list, refresh layout.
   */
  public FragmentSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataExceptionIndicator exceptionIndicator, RecyclerView rvUsers,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.rvUsers = rvUsers;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * The concrete class supplies the body. Until it runs, getSearchUserViewModel returns null.
   */
  public abstract void setSearchUserViewModel(@Nullable FragmentSearchUserViewModel searchUserViewModel);

  @Nullable
  public FragmentSearchUserViewModel getSearchUserViewModel() {
    return mSearchUserViewModel;
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true adds the inflated tree to root,
    // while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // fragment_search_user's id is what makes ViewDataBinding produce this binding type.
    return ViewDataBinding.<FragmentSearchUserBinding>inflateInternal(inflater, R.layout.fragment_search_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent, leaving placement and layout parameters to the
    // caller.
    return ViewDataBinding.<FragmentSearchUserBinding>inflateInternal(inflater, R.layout.fragment_search_user, null, false, component);
  }

  public static FragmentSearchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from fragment_search_user. A view from another layout would
    // not yield this type.
    return (FragmentSearchUserBinding)bind(component, view, R.layout.fragment_search_user);
  }
}
