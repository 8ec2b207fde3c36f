/*
 * Declares the typed holder for the sport list layout. It keeps one final reference per view plus
 * the bound SportListViewModel, and offers static factories that either inflate the layout or
 * attach to a view that is already inflated. Subclasses supply setVm and the binding work. The
 * factories go through ViewDataBinding and DataBindingUtil with R.layout.activity_sport_list.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.SportListViewModel;
import com.lorrevex.marathonappforandroid.widget.SportListSwitchType;

public abstract class ActivitySportListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnShareFixed;

  @NonNull
  public final FrameLayout flChart;

  @NonNull
  public final ImageView ivBottomArrow;

  @NonNull
  public final ImageView ivPb;

  @NonNull
  public final ImageView ivPbArrow;

  @NonNull
  public final LinearLayout llPbBrief;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlDistance;

  @NonNull
  public final RelativeLayout rlPb;

  @NonNull
  public final RelativeLayout rlPbTop;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RelativeLayout rlTopContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvPb;

  @NonNull
  public final SportListSwitchType switchType;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPbDistance;

  @NonNull
  public final TextView tvPbDuration;

  @NonNull
  public final TextView tvPbPace;

  @NonNull
  public final TextView tvSyncCount;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final View vTop;

  /**
   * Holds the view model that setVm writes and getVm reads; it is null until a vm is set.
   */
  @Bindable
  public SportListViewModel mVm;

  /**
   * Stores each view reference exactly as the subclass passes it; _localFieldCount goes to the
   * superclass, which sizes its table of observed fields with it.
   */
  public ActivitySportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageButton btnShareFixed, FrameLayout flChart, ImageView ivBottomArrow,
      ImageView ivPb, ImageView ivPbArrow, LinearLayout llPbBrief, LinearLayout llStatistics,
      RelativeLayout rlBottom, RelativeLayout rlDistance, RelativeLayout rlPb, RelativeLayout rlPbTop,
      RelativeLayout rlRoot, RelativeLayout rlTab, RelativeLayout rlTopContent,
      RecyclerView rvContent, RecyclerView rvPb, SportListSwitchType switchType, TextView tvCalorie,
      TextView tvDistance, TextView tvDuration, TextView tvPbDistance, TextView tvPbDuration,
      TextView tvPbPace, TextView tvSyncCount, TextView tvTimes, View vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnShareFixed = btnShareFixed;
    this.flChart = flChart;
    this.ivBottomArrow = ivBottomArrow;
    this.ivPb = ivPb;
    this.ivPbArrow = ivPbArrow;
    this.llPbBrief = llPbBrief;
    this.llStatistics = llStatistics;
    this.rlBottom = rlBottom;
    this.rlDistance = rlDistance;
    this.rlPb = rlPb;
    this.rlPbTop = rlPbTop;
    this.rlRoot = rlRoot;
    this.rlTab = rlTab;
    this.rlTopContent = rlTopContent;
    this.rvContent = rvContent;
    this.rvPb = rvPb;
    this.switchType = switchType;
    this.tvCalorie = tvCalorie;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvPbDistance = tvPbDistance;
    this.tvPbDuration = tvPbDuration;
    this.tvPbPace = tvPbPace;
    this.tvSyncCount = tvSyncCount;
    this.tvTimes = tvTimes;
    this.vTop = vTop;
  }

  /**
   * Subclasses store the vm and schedule a rebind so the views reflect it.
   */
  public abstract void setVm(@Nullable SportListViewModel vm);

  @Nullable
  public SportListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root through for layout parameters; the result is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivitySportListBinding>inflateInternal(inflater, R.layout.activity_sport_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<ActivitySportListBinding>inflateInternal(inflater, R.layout.activity_sport_list, null, false, component);
  }

  public static ActivitySportListBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of activity_sport_list, since the result is cast to this type.
    return (ActivitySportListBinding)bind(component, view, R.layout.activity_sport_list);
  }
}
