/*
 * Gives callers typed, non-null handles to eighteen views of the sport data share layout, a
 * bindable SportDataShareViewModel slot, and static inflate and bind entry points. Every entry
 * point passes R.layout.activity_sport_data_share to the library. The concrete subclass resolves
 * and casts the views and implements setVm.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.SportDataShareViewModel;
import com.lorrevex.marathonappforandroid.widget.HPillarView;

public abstract class ActivitySportDataShareBinding extends ViewDataBinding {
  /**
   * Typed as the custom HPillarView, so callers can use its own methods without a cast.
   */
  @NonNull
  public final HPillarView hpView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSportType;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RelativeLayout rlDistance;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * Typed as NestedScrollView so its scroll methods are available directly.
   */
  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  /**
   * Written by the subclass setVm and returned by getVm; it is null before the first setVm.
   */
  @Bindable
  public SportDataShareViewModel mVm;

  /**
   * The parameter order must match the order in which the subclass passes its cast slots. Each
   * view is stored in the field of the same name, and _localFieldCount goes to ViewDataBinding.
   */
  public ActivitySportDataShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HPillarView hpView, ImageView ivBack, ImageView ivSportType,
      LinearLayout llMiddle, LinearLayout llTop, RelativeLayout rlData, RelativeLayout rlDistance,
      RelativeLayout rlRoot, RelativeLayout rlShare, RelativeLayout rlToolbar,
      NestedScrollView svContent, TextView tvCalorie, TextView tvDistance, TextView tvDuration,
      TextView tvTimes, TextView tvTitle, View vBottomLine, View vTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpView = hpView;
    this.ivBack = ivBack;
    this.ivSportType = ivSportType;
    this.llMiddle = llMiddle;
    this.llTop = llTop;
    this.rlData = rlData;
    this.rlDistance = rlDistance;
    this.rlRoot = rlRoot;
    this.rlShare = rlShare;
    this.rlToolbar = rlToolbar;
    this.svContent = svContent;
    this.tvCalorie = tvCalorie;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvTimes = tvTimes;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  /**
   * Implemented by the subclass, which decides whether storing the vm also sets a dirty bit and
   * schedules a rebind.
   */
  public abstract void setVm(@Nullable SportDataShareViewModel vm);

  @Nullable
  public SportDataShareViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySportDataShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySportDataShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportDataShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySportDataShareBinding>inflateInternal(inflater, R.layout.activity_sport_data_share, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySportDataShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySportDataShareBinding>inflateInternal(inflater, R.layout.activity_sport_data_share, null, false, component);
  }

  /**
   * Wraps an already inflated view tree of this layout using the default component.
   */
  public static ActivitySportDataShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportDataShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySportDataShareBinding)bind(component, view, R.layout.activity_sport_data_share);
  }
}
