/*
 * Holds typed handles to the three chart views of the item_run_stats_pager layout and the
 * RunStatisticsPagerItemViewModel bound to it, leaving the model setter to a subclass. Instances
 * come from the static inflate or bind factories. Each overload without a component argument
 * forwards to a deprecated twin with DataBindingUtil.getDefaultComponent(), and that twin calls
 * the ViewDataBinding helpers with the fixed layout id.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarRoundCapChart;
import com.github.mikephil.charting.charts.LineChart;
import com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsPagerItemViewModel;

public abstract class ItemRunStatsPagerBinding extends ViewDataBinding {
  @NonNull
  public final BarRoundCapChart chartDistance;

  @NonNull
  public final LineChart chartPace;

  @NonNull
  public final BarChart chartShadow;

  /**
   * Stays null until a subclass setter stores a model, so getRunStatisticsPagerItemViewModel can
   * return null.
   */
  @Bindable
  public RunStatisticsPagerItemViewModel mRunStatisticsPagerItemViewModel;

  /**
   * Only stores the chart views it is handed; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ItemRunStatsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarRoundCapChart chartDistance, LineChart chartPace, BarChart chartShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartDistance = chartDistance;
    this.chartPace = chartPace;
    this.chartShadow = chartShadow;
  }

  public abstract void setRunStatisticsPagerItemViewModel(
      @Nullable RunStatisticsPagerItemViewModel runStatisticsPagerItemViewModel);

  @Nullable
  public RunStatisticsPagerItemViewModel getRunStatisticsPagerItemViewModel() {
    return mRunStatisticsPagerItemViewModel;
  }

  @NonNull
  public static ItemRunStatsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRunStatsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<ItemRunStatsPagerBinding>inflateInternal(inflater, R.layout.item_run_stats_pager, null, false, component);
  }

  @NonNull
  public static ItemRunStatsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRunStatsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemRunStatsPagerBinding>inflateInternal(inflater, R.layout.item_run_stats_pager, root, attachToRoot, component);
  }

  public static ItemRunStatsPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRunStatsPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout id and casts it to this type.
    return (ItemRunStatsPagerBinding)bind(component, view, R.layout.item_run_stats_pager);
  }
}
