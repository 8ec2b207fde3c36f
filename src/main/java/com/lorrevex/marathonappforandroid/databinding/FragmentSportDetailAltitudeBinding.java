/*
 * Typed access to the altitude chart layout: the LineChart, its two RelativeLayout holders, the
 * two TextViews and a bindable view model field. Every inflate overload ends in inflateInternal
 * with R.layout.fragment_sport_detail_altitude. The bind overloads attach to a view of that layout
 * that is already inflated. The shorter forms only fill in the default component or a null parent,
 * and setVm is left for a subclass to supply.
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
import com.lorrevex.marathonappforandroid.viewmodel.SportDetailAltitudeViewModel;

public abstract class FragmentSportDetailAltitudeBinding extends ViewDataBinding {
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvMetre;

  /**
   * Read through getVm and written only by a subclass's setVm. It may be null.
   */
  @Bindable
  public SportDetailAltitudeViewModel mVm;

  /**
   * The view arguments are stored as given. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  public FragmentSportDetailAltitudeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineChart lineChart, RelativeLayout rlChart, RelativeLayout rlRoot,
      TextView tvKm, TextView tvMetre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.rlChart = rlChart;
    this.rlRoot = rlRoot;
    this.tvKm = tvKm;
    this.tvMetre = tvMetre;
  }

  public abstract void setVm(@Nullable SportDetailAltitudeViewModel vm);

  @Nullable
  public SportDetailAltitudeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSportDetailAltitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this inflates exactly as the four-argument form does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSportDetailAltitudeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportDetailAltitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSportDetailAltitudeBinding>inflateInternal(inflater, R.layout.fragment_sport_detail_altitude, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSportDetailAltitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentSportDetailAltitudeBinding>inflateInternal(inflater, R.layout.fragment_sport_detail_altitude, null, false, component);
  }

  public static FragmentSportDetailAltitudeBinding bind(@NonNull View view) {
    // view must be the root of this layout, because the lookup is keyed on
    // R.layout.fragment_sport_detail_altitude.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSportDetailAltitudeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base lookup returns a binding for this layout.
    return (FragmentSportDetailAltitudeBinding)bind(component, view, R.layout.fragment_sport_detail_altitude);
  }
}
