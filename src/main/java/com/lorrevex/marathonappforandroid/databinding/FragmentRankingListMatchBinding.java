/*
 * Exposes the views of the fragment_ranking_list_match layout as typed fields: an exception
 * indicator, a RecyclerView and a SmartRefreshLayout. It also holds a bindable
 * RankingListMatchViewModel. Instances come only from the static inflate and bind methods, which
 * all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * resource. When no component is passed, they use DataBindingUtil.getDefaultComponent(). The
 * concrete subclass locates the views and implements setVm.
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
import com.lorrevex.marathonappforandroid.viewmodel.RankingListMatchViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class FragmentRankingListMatchBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Holds the view model. getVm returns it directly, and it stays null until a setVm call stores
   * something.
   */
  @Bindable
  public RankingListMatchViewModel mVm;

  /**
   * The subclass passes in views it has already located, so each final view field is set once here
   * and never reassigned. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public FragmentRankingListMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataExceptionIndicator exceptionIndicator, RecyclerView rvContent,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setVm(@Nullable RankingListMatchViewModel vm);

  @Nullable
  public RankingListMatchViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRankingListMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component argument, the process-wide default component is used, the same one
    // DataBindingUtil.setDefaultComponent would set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRankingListMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentRankingListMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. The layout resource decides which binding type the runtime
    // builds, so it must stay fragment_ranking_list_match for the generic type to hold.
    return ViewDataBinding.<FragmentRankingListMatchBinding>inflateInternal(inflater, R.layout.fragment_ranking_list_match, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentRankingListMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached and gets no
    // parent layout params. The caller must add it to a container.
    return ViewDataBinding.<FragmentRankingListMatchBinding>inflateInternal(inflater, R.layout.fragment_ranking_list_match, null, false, component);
  }

  public static FragmentRankingListMatchBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_ranking_list_match, because the
    // overload below casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentRankingListMatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRankingListMatchBinding)bind(component, view, R.layout.fragment_ranking_list_match);
  }
}
