/*
 * Gives typed access to the views of the activity_live_shop_config layout and holds a slot for its
 * LiveShopConfigViewModel, with static inflate and bind factories that build an instance from that
 * layout. Every inflate overload ends in ViewDataBinding.inflateInternal, and both bind overloads
 * end in ViewDataBinding.bind, so callers get back the concrete subclass, whose constructor fills
 * the view fields. The view model reaches the views only through setVm, which the subclass
 * implements, and getVm returns whatever that call last stored in mVm.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.LiveShopConfigViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

/**
 * Left abstract because setVm and the work of pushing mVm onto views live in the subclass; this
 * type fixes the public view fields and the factory methods callers use.
 */
public abstract class ActivityLiveShopConfigBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShowCar;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchCondition;

  @NonNull
  public final RelativeLayout rlShopCar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvShopContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvSearch1;

  @NonNull
  public final TextView tvSearch2;

  @NonNull
  public final TextView tvSearch3;

  @NonNull
  public final TextView tvShopCarNum;

  @NonNull
  public final TextView tvShopTitle;

  @Bindable
  public LiveShopConfigViewModel mVm;

  /**
   * Each view argument is stored unchanged in its final field; _localFieldCount goes to the
   * superclass, which sizes its table of observed objects from it.
   */
  public ActivityLiveShopConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, DataExceptionIndicator exceptionIndicator, ImageView ivClose,
      ImageView ivShowCar, LinearLayout llSearch, LinearLayout llSearchCondition,
      RelativeLayout rlShopCar, RelativeLayout rlTitle, RecyclerView rvContent,
      RecyclerView rvShopContent, SmartRefreshLayout swipeRefresh, TextView tvSearch1,
      TextView tvSearch2, TextView tvSearch3, TextView tvShopCarNum, TextView tvShopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.exceptionIndicator = exceptionIndicator;
    this.ivClose = ivClose;
    this.ivShowCar = ivShowCar;
    this.llSearch = llSearch;
    this.llSearchCondition = llSearchCondition;
    this.rlShopCar = rlShopCar;
    this.rlTitle = rlTitle;
    this.rvContent = rvContent;
    this.rvShopContent = rvShopContent;
    this.swipeRefresh = swipeRefresh;
    this.tvSearch1 = tvSearch1;
    this.tvSearch2 = tvSearch2;
    this.tvSearch3 = tvSearch3;
    this.tvShopCarNum = tvShopCarNum;
    this.tvShopTitle = tvShopTitle;
  }

  /**
   * A null argument is allowed and clears the view model; implementations store the value in mVm
   * and schedule a rebind.
   */
  public abstract void setVm(@Nullable LiveShopConfigViewModel vm);

  @Nullable
  public LiveShopConfigViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent; root only supplies layout parameters unless
   * attachToRoot is true, in which case the inflated tree is also added to it.
   */
  @NonNull
  public static ActivityLiveShopConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must attach getRoot() itself, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityLiveShopConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The fixed layout id passed here decides which binding class inflateInternal builds; a null
   * component is accepted and forwarded as is.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveShopConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_shop_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLiveShopConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_shop_config, null, false, component);
  }

  /**
   * For a view already inflated from activity_live_shop_config; the cast only holds for a binding
   * of that layout.
   */
  public static ActivityLiveShopConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveShopConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveShopConfigBinding)bind(component, view, R.layout.activity_live_shop_config);
  }
}
