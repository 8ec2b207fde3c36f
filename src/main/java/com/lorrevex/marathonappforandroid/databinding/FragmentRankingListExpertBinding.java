/*
 * Declares the typed handle for the fragment_ranking_list_expert layout, exposing its exception
 * indicator, content RecyclerView and SmartRefreshLayout plus a RankingListExpertViewModel slot.
 * The static inflate and bind methods use that layout id and return the binding cast to this type;
 * setVm is left to a subclass.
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
import com.lorrevex.marathonappforandroid.viewmodel.RankingListExpertViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

/**
 * Holds the three widgets as final fields, so callers use them directly rather than looking up
 * ids.
 */
public abstract class FragmentRankingListExpertBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Current view model; read by getVm and assigned by the subclass setter.
   */
  @Bindable
  public RankingListExpertViewModel mVm;

  /**
   * Assigns each widget passed in; _localFieldCount tells the base class how many observables to
   * track.
   */
  public FragmentRankingListExpertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DataExceptionIndicator exceptionIndicator, RecyclerView rvContent,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Implementations decide whether storing the model also triggers view updates.
   */
  public abstract void setVm(@Nullable RankingListExpertViewModel vm);

  @Nullable
  public RankingListExpertViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component; attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static FragmentRankingListExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankingListExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_ranking_list_expert with the given parent and attach choice.
    return ViewDataBinding.<FragmentRankingListExpertBinding>inflateInternal(inflater, R.layout.fragment_ranking_list_expert, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankingListExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankingListExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the view.
    return ViewDataBinding.<FragmentRankingListExpertBinding>inflateInternal(inflater, R.layout.fragment_ranking_list_expert, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component.
   */
  public static FragmentRankingListExpertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankingListExpertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_ranking_list_expert.
    return (FragmentRankingListExpertBinding)bind(component, view, R.layout.fragment_ranking_list_expert);
  }
}
