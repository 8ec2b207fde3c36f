/*
 * Declares the typed view holder for the step-detail layout: a LineChart from the MPAndroidChart
 * library, two RelativeLayouts and three TextViews, plus the bindable mVm model. Subclasses supply
 * the views through the constructor and implement setVm. The short inflate and bind forms pass
 * DataBindingUtil's default component to the deprecated forms, which all resolve to
 * fragment_sport_detail_step.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.github.mikephil.charting.charts.LineChart;
import com.lorrevex.marathonappforandroid.viewmodel.SportDetailStepViewModel;

public abstract class FragmentSportDetailStepBinding extends ViewDataBinding {
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvMeter;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTime;

  /**
   * Written by the subclass's setVm and returned by getVm; it is null until a model is set.
   */
  @Bindable
  public SportDetailStepViewModel mVm;

  public FragmentSportDetailStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineChart lineChart, RelativeLayout rlChart, RelativeLayout rlRoot,
      TextView tvMeter, TextView tvStep, TextView tvTime) {
    // _localFieldCount tells the parent how many observable slots to allocate for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.rlChart = rlChart;
    this.rlRoot = rlRoot;
    this.tvMeter = tvMeter;
    this.tvStep = tvStep;
    this.tvTime = tvTime;
  }

  public abstract void setVm(@Nullable SportDetailStepViewModel vm);

  @Nullable
  public SportDetailStepViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSportDetailStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both paths inflate the layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSportDetailStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false; the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSportDetailStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSportDetailStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSportDetailStepBinding>inflateInternal(inflater, R.layout.fragment_sport_detail_step, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSportDetailStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout parameters from a container at inflation
    // time.
    return ViewDataBinding.<FragmentSportDetailStepBinding>inflateInternal(inflater, R.layout.fragment_sport_detail_step, null, false, component);
  }

  @Deprecated
  public static FragmentSportDetailStepBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_sport_detail_step.
    return (FragmentSportDetailStepBinding)bind(component, view, R.layout.fragment_sport_detail_step);
  }
}
