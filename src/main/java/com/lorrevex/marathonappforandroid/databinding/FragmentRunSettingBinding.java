/*
 * Typed access to the fragment_run_setting layout. It has nineteen view fields and one nested
 * LayoutSettingMapBinding, plus two bindable variables: a RunSettingUtil and a
 * RunSettingViewModel. The concrete subclass finds the views and passes them to the constructor,
 * which sets each final field once; the subclass also implements both abstract setters. Instances
 * come from the inflate and bind overloads. These reduce to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_run_setting and fall back to the default binding
 * component.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.RunSettingUtil;
import com.lorrevex.marathonappforandroid.viewmodel.RunSettingViewModel;

public abstract class FragmentRunSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView anchorAnnounceInterval;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView ivCountdown;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivVoice;

  /**
   * An included layout exposed as its own binding rather than a View, so its views are reached
   * through this object.
   */
  @NonNull
  public final LayoutSettingMapBinding layoutMap;

  @NonNull
  public final LinearLayout llAnnounceContent;

  @NonNull
  public final LinearLayout llVoiceType;

  @NonNull
  public final RelativeLayout rlAnnounceInterval;

  @NonNull
  public final SwitchCompat scAveragePb;

  @NonNull
  public final SwitchCompat scLastKmPace;

  @NonNull
  public final SwitchCompat scLiveStats;

  @NonNull
  public final SwitchCompat scTotalTimeVoice;

  @NonNull
  public final NestedScrollView svRoot;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvKeepLive;

  @NonNull
  public final TextView tvLastKmPace;

  @NonNull
  public final TextView tvPb;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vBatteryPermission;

  @NonNull
  public final LinearLayout voicePromptLl;

  /**
   * Both bindable fields start null. The getters return whatever the subclass's setters last
   * stored.
   */
  @Bindable
  public RunSettingUtil mRunSettingUtil;

  @Bindable
  public RunSettingViewModel mVm;

  /**
   * The parameters follow the fields in alphabetical order, and the subclass's super call must use
   * the same order. Swapping two arguments of the same type would still compile but put a view in
   * the wrong field.
   */
  public FragmentRunSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView anchorAnnounceInterval, FrameLayout flMap, ImageView ivCountdown,
      ImageView ivPause, ImageView ivVoice, LayoutSettingMapBinding layoutMap,
      LinearLayout llAnnounceContent, LinearLayout llVoiceType,
      RelativeLayout rlAnnounceInterval, SwitchCompat scAveragePb, SwitchCompat scLastKmPace,
      SwitchCompat scLiveStats, SwitchCompat scTotalTimeVoice, NestedScrollView svRoot,
      TextView tvCountDown, TextView tvKeepLive, TextView tvLastKmPace, TextView tvPb,
      View vBatteryPermission, LinearLayout voicePromptLl) {
    // _localFieldCount is passed to ViewDataBinding unchanged, before any field below is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorAnnounceInterval = anchorAnnounceInterval;
    this.flMap = flMap;
    this.ivCountdown = ivCountdown;
    this.ivPause = ivPause;
    this.ivVoice = ivVoice;
    this.layoutMap = layoutMap;
    this.llAnnounceContent = llAnnounceContent;
    this.llVoiceType = llVoiceType;
    this.rlAnnounceInterval = rlAnnounceInterval;
    this.scAveragePb = scAveragePb;
    this.scLastKmPace = scLastKmPace;
    this.scLiveStats = scLiveStats;
    this.scTotalTimeVoice = scTotalTimeVoice;
    this.svRoot = svRoot;
    this.tvCountDown = tvCountDown;
    this.tvKeepLive = tvKeepLive;
    this.tvLastKmPace = tvLastKmPace;
    this.tvPb = tvPb;
    this.vBatteryPermission = vBatteryPermission;
    this.voicePromptLl = voicePromptLl;
  }

  /**
   * Implemented by the subclass; getRunSettingUtil only returns the stored field.
   */
  public abstract void setRunSettingUtil(@Nullable RunSettingUtil runSettingUtil);

  @Nullable
  public RunSettingUtil getRunSettingUtil() {
    return mRunSettingUtil;
  }

  /**
   * Implemented by the subclass; getVm reads mVm without any extra work.
   */
  public abstract void setVm(@Nullable RunSettingViewModel vm);

  @Nullable
  public RunSettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRunSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRunSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentRunSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. The resource decides the binding type, so it must stay
    // fragment_run_setting for the generic type to hold.
    return ViewDataBinding.<FragmentRunSettingBinding>inflateInternal(inflater, R.layout.fragment_run_setting, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentRunSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller gets a detached root with no parent layout
    // params and must add it to a container.
    return ViewDataBinding.<FragmentRunSettingBinding>inflateInternal(inflater, R.layout.fragment_run_setting, null, false, component);
  }

  public static FragmentRunSettingBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of an inflated fragment_run_setting
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentRunSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the runtime returns this binding type for that layout.
    return (FragmentRunSettingBinding)bind(component, view, R.layout.fragment_run_setting);
  }
}
