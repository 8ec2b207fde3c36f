/*
 * Typed access to the heart rate chart layout: the LineChart, its holder and root RelativeLayouts,
 * the two TextViews and a bindable view model field. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_sport_detail_hr. The bind overloads wrap a view of that
 * layout that is already inflated. The shorter forms only supply the default component or a null
 * parent, and setVm is abstract.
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
import com.lorrevex.marathonappforandroid.viewmodel.SportDetailHrViewModel;

public abstract class FragmentSportDetailHrBinding extends ViewDataBinding {
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvSomeTimes;

  @NonNull
  public final TextView tvTime;

  /**
   * Exposed by getVm. Only a subclass's setVm writes it, and null is allowed.
   */
  @Bindable
  public SportDetailHrViewModel mVm;

  /**
   * Stores each view exactly as passed. _localFieldCount sets how many observable fields the base
   * class tracks.
   */
  public FragmentSportDetailHrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineChart lineChart, RelativeLayout rlChart, RelativeLayout rlRoot,
      TextView tvSomeTimes, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.rlChart = rlChart;
    this.rlRoot = rlRoot;
    this.tvSomeTimes = tvSomeTimes;
    this.tvTime = tvTime;
  }

  public abstract void setVm(@Nullable SportDetailHrViewModel vm);

  @Nullable
  public SportDetailHrViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSportDetailHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSportDetailHrBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the two-argument form, which has no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportDetailHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. False uses root only for layout parameters.
    return ViewDataBinding.<FragmentSportDetailHrBinding>inflateInternal(inflater, R.layout.fragment_sport_detail_hr, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSportDetailHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentSportDetailHrBinding>inflateInternal(inflater, R.layout.fragment_sport_detail_hr, null, false, component);
  }

  public static FragmentSportDetailHrBinding bind(@NonNull View view) {
    // Uses the default component. view has to be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSportDetailHrBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on R.layout.fragment_sport_detail_hr, and the result is cast to this
    // type.
    return (FragmentSportDetailHrBinding)bind(component, view, R.layout.fragment_sport_detail_hr);
  }
}
