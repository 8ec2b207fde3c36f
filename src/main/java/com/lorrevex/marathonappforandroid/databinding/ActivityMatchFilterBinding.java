/*
 * Gives typed access to the activity_match_filter layout: nine final view references, from the
 * back and complete buttons to the scroll and refresh containers, plus the bound
 * MatchFilterViewModel. Every inflate and bind overload funnels into ViewDataBinding with this
 * layout id. ViewDataBinding supplies the concrete subclass, which looks the views up and passes
 * them to the constructor. The view model is read through getMatchFilterViewModel and set only
 * through the abstract setter, which the subclass uses to wire up click handling.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchFilterViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class ActivityMatchFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final NestedScrollView svOptions;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Declared as a RelativeLayout rather than an appcompat Toolbar, so it offers only plain layout
   * behaviour.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvSelectClean;

  /**
   * Holds the last value passed to setMatchFilterViewModel; it is null until that setter runs.
   */
  @Bindable
  public MatchFilterViewModel mMatchFilterViewModel;

  /**
   * Each argument is stored unchanged in the field of the same name; two arguments are
   * RelativeLayouts, so swapping rlBottom and toolbar at a call site would still compile but mix
   * them up.
   */
  public ActivityMatchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button btnComplete, DataExceptionIndicator exceptionIndicator,
      LinearLayout linearLayout, RelativeLayout rlBottom, NestedScrollView svOptions,
      SmartRefreshLayout swipeRefresh, RelativeLayout toolbar, TextView tvSelectClean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnComplete = btnComplete;
    this.exceptionIndicator = exceptionIndicator;
    this.linearLayout = linearLayout;
    this.rlBottom = rlBottom;
    this.svOptions = svOptions;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvSelectClean = tvSelectClean;
  }

  public abstract void setMatchFilterViewModel(@Nullable MatchFilterViewModel matchFilterViewModel);

  @Nullable
  public MatchFilterViewModel getMatchFilterViewModel() {
    return mMatchFilterViewModel;
  }

  /**
   * Delegates with the default binding component; root only supplies layout parameters unless
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityMatchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMatchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMatchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMatchFilterBinding>inflateInternal(inflater, R.layout.activity_match_filter, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMatchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMatchFilterBinding>inflateInternal(inflater, R.layout.activity_match_filter, root, attachToRoot, component);
  }

  /**
   * Wraps an existing activity_match_filter view instead of inflating one, using the default
   * component.
   */
  public static ActivityMatchFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind returning the binding type registered for this
    // layout id.
    return (ActivityMatchFilterBinding)bind(component, view, R.layout.activity_match_filter);
  }
}
