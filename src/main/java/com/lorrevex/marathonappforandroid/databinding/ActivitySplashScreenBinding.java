/*
 * Declares typed handles to three views of the splash screen layout, a bindable
 * SplashScreenViewModel slot, and static inflate and bind entry points. Each entry point passes
 * R.layout.activity_splash_screen to the library. The subclass supplies the setter, which stores
 * the model and schedules the listener bind.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.SplashScreenViewModel;

public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final SurfaceView surfContent;

  @NonNull
  public final TextView tvCountDownTime;

  /**
   * Read by getSplashScreenViewModel; only the subclass setter writes it, so it is null until that
   * setter runs.
   */
  @Bindable
  public SplashScreenViewModel mSplashScreenViewModel;

  /**
   * Stores the three views resolved by the subclass. _localFieldCount is passed on to
   * ViewDataBinding.
   */
  public ActivitySplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, SurfaceView surfContent, TextView tvCountDownTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.surfContent = surfContent;
    this.tvCountDownTime = tvCountDownTime;
  }

  public abstract void setSplashScreenViewModel(@Nullable SplashScreenViewModel splashScreenViewModel);

  @Nullable
  public SplashScreenViewModel getSplashScreenViewModel() {
    return mSplashScreenViewModel;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, null, false, component);
  }

  /**
   * Binds an existing view tree of this layout using the default component.
   */
  public static ActivitySplashScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashScreenBinding)bind(component, view, R.layout.activity_splash_screen);
  }
}
