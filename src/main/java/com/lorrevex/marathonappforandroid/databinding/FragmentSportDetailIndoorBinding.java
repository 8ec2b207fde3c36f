/*
 * Typed access to the indoor pie chart layout: the PieChart, the root RelativeLayout and a
 * bindable view model field. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_sport_detail_indoor. The bind overloads wrap a view of that layout that is
 * already inflated. The shorter forms add only the default component or a null parent, and setVm
 * is left abstract.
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
import com.github.mikephil.charting.charts.PieChart;
import com.lorrevex.marathonappforandroid.viewmodel.SportDetailIndoorViewModel;

public abstract class FragmentSportDetailIndoorBinding extends ViewDataBinding {
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Returned by getVm. Only a subclass's setVm writes it, and it may be null.
   */
  @Bindable
  public SportDetailIndoorViewModel mVm;

  /**
   * Keeps both views as given. _localFieldCount is the number of observable fields the base class
   * tracks.
   */
  public FragmentSportDetailIndoorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PieChart pieChart, RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pieChart = pieChart;
    this.rlRoot = rlRoot;
  }

  public abstract void setVm(@Nullable SportDetailIndoorViewModel vm);

  @Nullable
  public SportDetailIndoorViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSportDetailIndoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Matches the four-argument form, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSportDetailIndoorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument form, which has no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportDetailIndoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False only borrows root's layout parameters.
    return ViewDataBinding.<FragmentSportDetailIndoorBinding>inflateInternal(inflater, R.layout.fragment_sport_detail_indoor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSportDetailIndoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view gets no container layout parameters.
    return ViewDataBinding.<FragmentSportDetailIndoorBinding>inflateInternal(inflater, R.layout.fragment_sport_detail_indoor, null, false, component);
  }

  public static FragmentSportDetailIndoorBinding bind(@NonNull View view) {
    // Uses the default component. view must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSportDetailIndoorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looked up by R.layout.fragment_sport_detail_indoor and cast to this type.
    return (FragmentSportDetailIndoorBinding)bind(component, view, R.layout.fragment_sport_detail_indoor);
  }
}
