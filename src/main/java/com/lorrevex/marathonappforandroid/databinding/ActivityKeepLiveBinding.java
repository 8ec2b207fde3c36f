/*
 * Holds the keep-live layout's view references and a bindable KeepLiveViewModel slot, plus static
 * entry points that inflate that layout or attach to an already inflated one. Every inflate and
 * bind overload ends in ViewDataBinding with R.layout.activity_keep_live. The overloads that take
 * no component pass DataBindingUtil's default one. The constructor only stores the views a
 * subclass passes in; that subclass also supplies setVm.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.KeepLiveViewModel;

public abstract class ActivityKeepLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RelativeLayout rlPermissionMiui;

  @NonNull
  public final RelativeLayout rlPermissionVivo;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvBatteryWhiteList;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvMiuiBackgroundLimit;

  @NonNull
  public final TextView tvPermissionBattery;

  @NonNull
  public final TextView tvPermissionOverlay;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVivoBackgroundLimit;

  /**
   * Model last set on this binding; getVm returns it, and it stays null until a model is set.
   */
  @Bindable
  public KeepLiveViewModel mVm;

  public ActivityKeepLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RelativeLayout llRoot, RelativeLayout rlPermissionMiui,
      RelativeLayout rlPermissionVivo, RecyclerView rvContent, RelativeLayout toolbar,
      TextView tvBackground, TextView tvBatteryWhiteList, TextView tvBottom,
      TextView tvMiuiBackgroundLimit, TextView tvPermissionBattery, TextView tvPermissionOverlay,
      TextView tvSet, TextView tvTitle, TextView tvVivoBackgroundLimit) {
    // _localFieldCount tells the base class how many observable fields the concrete binding
    // tracks; each view field is final, so it is assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.llRoot = llRoot;
    this.rlPermissionMiui = rlPermissionMiui;
    this.rlPermissionVivo = rlPermissionVivo;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.tvBackground = tvBackground;
    this.tvBatteryWhiteList = tvBatteryWhiteList;
    this.tvBottom = tvBottom;
    this.tvMiuiBackgroundLimit = tvMiuiBackgroundLimit;
    this.tvPermissionBattery = tvPermissionBattery;
    this.tvPermissionOverlay = tvPermissionOverlay;
    this.tvSet = tvSet;
    this.tvTitle = tvTitle;
    this.tvVivoBackgroundLimit = tvVivoBackgroundLimit;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and applied to the views.
   */
  public abstract void setVm(@Nullable KeepLiveViewModel vm);

  @Nullable
  public KeepLiveViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityKeepLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree: this forwards to the overload with the default component,
    // which passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKeepLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKeepLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, naming the keep-live layout so the library builds this binding
    // type.
    return ViewDataBinding.<ActivityKeepLiveBinding>inflateInternal(inflater, R.layout.activity_keep_live, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityKeepLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKeepLiveBinding>inflateInternal(inflater, R.layout.activity_keep_live, null, false, component);
  }

  public static ActivityKeepLiveBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeepLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of the keep-live layout.
    return (ActivityKeepLiveBinding)bind(component, view, R.layout.activity_keep_live);
  }
}
