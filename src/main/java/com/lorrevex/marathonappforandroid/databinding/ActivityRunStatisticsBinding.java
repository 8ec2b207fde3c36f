/*
 * Exposes typed references to the views of the run-statistics layout and to a bindable
 * RunStatisticsViewModel. Static factories inflate R.layout.activity_run_statistics or bind a view
 * tree already inflated from it. The overloads without a component delegate with DataBindingUtil's
 * default component, and the component-taking overloads call ViewDataBinding with the layout id.
 * setVm is abstract; the subclass stores the model and schedules the rebind that applies title
 * text and click handlers.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.SafeViewPager;

public abstract class ActivityRunStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  /**
   * A plain RelativeLayout here rather than an included binding, so no toolbar view model is bound
   * through it.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The subclass points clicks on this view and on tvYearly at the view model's showMonthly and
   * showYearly.
   */
  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearly;

  @NonNull
  public final RelativeLayout vContent;

  @NonNull
  public final RelativeLayout vRoot;

  @NonNull
  public final LinearLayout vTypes;

  @NonNull
  public final SafeViewPager vpMonthly;

  @NonNull
  public final SafeViewPager vpYearly;

  @Bindable
  public RunStatisticsViewModel mVm;

  /**
   * Argument order matches the subclass's bindings[] casts: for example, btnBack comes from slot
   * 1, vRoot from slot 0 and vpYearly from slot 11.
   */
  public ActivityRunStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageButton btnShare, DataExceptionIndicator exceptionIndicator,
      RelativeLayout toolbar, TextView tvMonthly, TextView tvTitle, TextView tvYearly,
      RelativeLayout vContent, RelativeLayout vRoot, LinearLayout vTypes, SafeViewPager vpMonthly,
      SafeViewPager vpYearly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.exceptionIndicator = exceptionIndicator;
    this.toolbar = toolbar;
    this.tvMonthly = tvMonthly;
    this.tvTitle = tvTitle;
    this.tvYearly = tvYearly;
    this.vContent = vContent;
    this.vRoot = vRoot;
    this.vTypes = vTypes;
    this.vpMonthly = vpMonthly;
    this.vpYearly = vpYearly;
  }

  /**
   * Implemented by the subclass, which re-registers observers and requests a rebind.
   */
  public abstract void setVm(@Nullable RunStatisticsViewModel vm);

  @Nullable
  public RunStatisticsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRunStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root has no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRunStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRunStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<ActivityRunStatisticsBinding>inflateInternal(inflater, R.layout.activity_run_statistics, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRunStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRunStatisticsBinding>inflateInternal(inflater, R.layout.activity_run_statistics, null, false, component);
  }

  public static ActivityRunStatisticsBinding bind(@NonNull View view) {
    // The view must come from activity_run_statistics, because the lookup is keyed by that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRunStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRunStatisticsBinding)bind(component, view, R.layout.activity_run_statistics);
  }
}
