/*
 * Holds typed references to the views of the run-preference layout and to its two bindable view
 * models, and offers static factories that inflate R.layout.activity_run_preference or attach to a
 * view tree inflated from it. The overloads without a component pass DataBindingUtil's default
 * component on, and the component-taking overloads hand the layout id to ViewDataBinding. The
 * setters are abstract, so the concrete subclass decides whether a new view model triggers a
 * rebind.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.RunPreferenceViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;
import com.lorrevex.marathonappforandroid.widget.SafeViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityRunPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final SafeViewPager pager;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final RelativeLayout vContent;

  @NonNull
  public final RelativeLayout vIndicator;

  @Bindable
  public ToolbarViewModel mBarViewModel;

  @Bindable
  public RunPreferenceViewModel mRunPrefViewModel;

  /**
   * Receives views the subclass has already resolved from its slot array; _localFieldCount is the
   * number of observer slots the base class keeps for change callbacks.
   */
  public ActivityRunPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeViewPager pager, MagicIndicator tabIndicator, LayoutToolbarBinding toolbar,
      RelativeLayout vContent, RelativeLayout vIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabIndicator = tabIndicator;
    this.toolbar = toolbar;
    this.vContent = vContent;
    this.vIndicator = vIndicator;
  }

  public abstract void setBarViewModel(@Nullable ToolbarViewModel barViewModel);

  @Nullable
  public ToolbarViewModel getBarViewModel() {
    return mBarViewModel;
  }

  public abstract void setRunPrefViewModel(@Nullable RunPreferenceViewModel runPrefViewModel);

  @Nullable
  public RunPreferenceViewModel getRunPrefViewModel() {
    return mRunPrefViewModel;
  }

  @NonNull
  public static ActivityRunPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRunPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRunPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true, the inflated view is added to root and takes
    // root's layout params.
    return ViewDataBinding.<ActivityRunPreferenceBinding>inflateInternal(inflater, R.layout.activity_run_preference, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRunPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRunPreferenceBinding>inflateInternal(inflater, R.layout.activity_run_preference, null, false, component);
  }

  public static ActivityRunPreferenceBinding bind(@NonNull View view) {
    // The view must come from activity_run_preference, because the lookup is keyed by that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRunPreferenceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRunPreferenceBinding)bind(component, view, R.layout.activity_run_preference);
  }
}
