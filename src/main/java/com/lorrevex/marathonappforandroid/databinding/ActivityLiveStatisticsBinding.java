/*
 * Gives typed access to the views of the activity_live_statistics layout and holds a slot for a
 * LiveStatisticsViewModel, with static inflate and bind factories. All view fields are final and
 * are set once in the constructor. Every inflate overload leads to ViewDataBinding.inflateInternal
 * with this layout id, and both bind overloads lead to ViewDataBinding.bind, so callers receive
 * the concrete subclass. The view model reaches the views only through setVm, which that subclass
 * implements, and getVm returns what it last stored in mVm.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.LiveStatisticsViewModel;

/**
 * Abstract because setVm and pushing mVm onto views belong to the subclass; this type fixes the
 * view fields and factory methods callers depend on.
 */
public abstract class ActivityLiveStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final RelativeLayout rlAudience;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlFabulous;

  @NonNull
  public final RelativeLayout rlFans;

  @NonNull
  public final RelativeLayout rlMoney;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final RelativeLayout rlShop;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAudience;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFabulous;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTime;

  @Bindable
  public LiveStatisticsViewModel mVm;

  /**
   * Stores each of the twenty-four view arguments unchanged; _localFieldCount is passed up so the
   * superclass can size its table of observed objects, one entry per field the subclass registers.
   */
  public ActivityLiveStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivMoney, ImageView ivPay, ImageView ivShop,
      RelativeLayout rlAudience, RelativeLayout rlComment, RelativeLayout rlFabulous,
      RelativeLayout rlFans, RelativeLayout rlMoney, RelativeLayout rlOrder, RelativeLayout rlPay,
      RelativeLayout rlShop, RelativeLayout rlTime, RelativeLayout rlTitle, TextView tvAudience,
      TextView tvComment, TextView tvDuration, TextView tvFabulous, TextView tvFans,
      TextView tvMoney, TextView tvOrder, TextView tvPay, TextView tvShop, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivMoney = ivMoney;
    this.ivPay = ivPay;
    this.ivShop = ivShop;
    this.rlAudience = rlAudience;
    this.rlComment = rlComment;
    this.rlFabulous = rlFabulous;
    this.rlFans = rlFans;
    this.rlMoney = rlMoney;
    this.rlOrder = rlOrder;
    this.rlPay = rlPay;
    this.rlShop = rlShop;
    this.rlTime = rlTime;
    this.rlTitle = rlTitle;
    this.tvAudience = tvAudience;
    this.tvComment = tvComment;
    this.tvDuration = tvDuration;
    this.tvFabulous = tvFabulous;
    this.tvFans = tvFans;
    this.tvMoney = tvMoney;
    this.tvOrder = tvOrder;
    this.tvPay = tvPay;
    this.tvShop = tvShop;
    this.tvTime = tvTime;
  }

  /**
   * Takes null to clear the view model; implementations store the value in mVm and schedule a
   * rebind.
   */
  public abstract void setVm(@Nullable LiveStatisticsViewModel vm);

  @Nullable
  public LiveStatisticsViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent; root supplies layout parameters, and attachToRoot
   * decides whether the inflated tree is also added to it.
   */
  @NonNull
  public static ActivityLiveStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityLiveStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The fixed layout id decides which binding class inflateInternal builds; a null component is
   * accepted.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_statistics, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLiveStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_statistics, null, false, component);
  }

  /**
   * For a view already inflated from activity_live_statistics; the cast expects a binding of that
   * layout.
   */
  public static ActivityLiveStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveStatisticsBinding)bind(component, view, R.layout.activity_live_statistics);
  }
}
