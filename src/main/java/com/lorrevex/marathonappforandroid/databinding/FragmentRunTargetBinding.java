/*
 * Declares the abstract binding type for the fragment_run_target layout. It holds six view
 * references, two bindable variables and the static inflate and bind entry points, and leaves
 * setVm and setRunSettingUtil to a concrete subclass. Every inflate variant ends in
 * inflateInternal with R.layout.fragment_run_target, and bind goes through the library lookup for
 * that same layout.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.RunSettingUtil;
import com.lorrevex.marathonappforandroid.viewmodel.RunTargetViewModel;

/**
 * The view fields are final and set once by the constructor. Here mVm and mRunSettingUtil are only
 * returned by the getters; the setters are abstract.
 */
public abstract class FragmentRunTargetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView anchorDistance;

  @NonNull
  public final ImageView anchorDuration;

  @NonNull
  public final ImageView anchorPace;

  @NonNull
  public final SwitchCompat scReachPause;

  @NonNull
  public final TextView tvReachPauseTitle;

  @NonNull
  public final TextView tvRest;

  @Bindable
  public RunTargetViewModel mVm;

  @Bindable
  public RunSettingUtil mRunSettingUtil;

  /**
   * _localFieldCount goes straight to ViewDataBinding and fixes how many observable slots the
   * binding can register.
   */
  public FragmentRunTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView anchorDistance, ImageView anchorDuration, ImageView anchorPace,
      SwitchCompat scReachPause, TextView tvReachPauseTitle, TextView tvRest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorDistance = anchorDistance;
    this.anchorDuration = anchorDuration;
    this.anchorPace = anchorPace;
    this.scReachPause = scReachPause;
    this.tvReachPauseTitle = tvReachPauseTitle;
    this.tvRest = tvRest;
  }

  public abstract void setVm(@Nullable RunTargetViewModel vm);

  @Nullable
  public RunTargetViewModel getVm() {
    return mVm;
  }

  public abstract void setRunSettingUtil(@Nullable RunSettingUtil runSettingUtil);

  @Nullable
  public RunSettingUtil getRunSettingUtil() {
    return mRunSettingUtil;
  }

  @NonNull
  public static FragmentRunTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRunTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<FragmentRunTargetBinding>inflateInternal(inflater, R.layout.fragment_run_target, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRunTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRunTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRunTargetBinding>inflateInternal(inflater, R.layout.fragment_run_target, null, false, component);
  }

  public static FragmentRunTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRunTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the layout id tells the library which binding class
    // to create for it.
    return (FragmentRunTargetBinding)bind(component, view, R.layout.fragment_run_target);
  }
}
