/*
 * Declares the typed view holder for the sport overview layout: final fields for its two
 * ImageViews, the MaraMap and three RelativeLayouts, plus the bindable mVm model. Subclasses
 * supply the views through the constructor and implement setVm. The static inflate and bind
 * methods all resolve to the same layout resource. The short forms pass DataBindingUtil's default
 * component to the deprecated forms, which call ViewDataBinding.inflateInternal or bind with it.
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

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.map.MaraMap;
import com.lorrevex.marathonappforandroid.viewmodel.SportDetailOverviewViewModel;

public abstract class FragmentSportDetailOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final ImageView ivToTrajectory;

  @NonNull
  public final MaraMap map;

  @NonNull
  public final RelativeLayout rlField;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RelativeLayout vContent;

  /**
   * Written by the subclass's setVm and returned by getVm; it is null until a model is set.
   */
  @Bindable
  public SportDetailOverviewViewModel mVm;

  public FragmentSportDetailOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSpeed, ImageView ivToTrajectory, MaraMap map,
      RelativeLayout rlField, RelativeLayout rlMap, RelativeLayout vContent) {
    // _localFieldCount tells the parent how many observable slots to allocate for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSpeed = ivSpeed;
    this.ivToTrajectory = ivToTrajectory;
    this.map = map;
    this.rlField = rlField;
    this.rlMap = rlMap;
    this.vContent = vContent;
  }

  public abstract void setVm(@Nullable SportDetailOverviewViewModel vm);

  @Nullable
  public SportDetailOverviewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSportDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths inflate
    // fragment_sport_detail_overview the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSportDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving the caller to add the root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSportDetailOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSportDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSportDetailOverviewBinding>inflateInternal(inflater, R.layout.fragment_sport_detail_overview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSportDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSportDetailOverviewBinding>inflateInternal(inflater, R.layout.fragment_sport_detail_overview, null, false, component);
  }

  @Deprecated
  public static FragmentSportDetailOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_sport_detail_overview.
    return (FragmentSportDetailOverviewBinding)bind(component, view, R.layout.fragment_sport_detail_overview);
  }
}
