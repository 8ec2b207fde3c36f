/*
 * Declares the typed binding for the fragment_sport_list_chart layout, with one final field per
 * view a caller uses and the bindable view model slot mVm. Instances come from the static inflate
 * or bind factories. These hand the layout resource to ViewDataBinding and get back a concrete
 * subclass that fills these fields and implements setVm. Callers then set the view model so its
 * values and click handlers reach the views.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.github.mikephil.charting.charts.BarRoundCapChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lorrevex.marathonappforandroid.viewmodel.SportStatisticsViewModel;
import com.lorrevex.marathonappforandroid.widget.DashboardView;

public abstract class FragmentSportListChartBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setVm, which also starts watching it for changes; it stays null
   * until a view model is set.
   */
  @Bindable
  public SportStatisticsViewModel mVm;

  @NonNull
  public final BarRoundCapChart barChartMonth;

  @NonNull
  public final BarRoundCapChart barChartWeek;

  @NonNull
  public final BarRoundCapChart barChartYear;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final PieChart pieChartAll;

  @NonNull
  public final RelativeLayout rlCharts;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvVdot;

  @NonNull
  public final TextView tvVdotNon;

  @NonNull
  public final TextView tvVdotText;

  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final TextView tvYearly;

  @NonNull
  public final DashboardView vdotView;

  public FragmentSportListChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarRoundCapChart barChartMonth, BarRoundCapChart barChartWeek,
      BarRoundCapChart barChartYear, ImageView ivBg, LinearLayout llBottom, PieChart pieChartAll,
      RelativeLayout rlCharts, RelativeLayout rlLine, RelativeLayout rlRoot, TextView tvAll,
      TextView tvMonthly, TextView tvVdot, TextView tvVdotNon, TextView tvVdotText,
      TextView tvWeekly, TextView tvYearly, DashboardView vdotView) {
    // The local field count tells ViewDataBinding how many observable slots to reserve for change
    // tracking; each view argument is then stored unchanged in its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.barChartMonth = barChartMonth;
    this.barChartWeek = barChartWeek;
    this.barChartYear = barChartYear;
    this.ivBg = ivBg;
    this.llBottom = llBottom;
    this.pieChartAll = pieChartAll;
    this.rlCharts = rlCharts;
    this.rlLine = rlLine;
    this.rlRoot = rlRoot;
    this.tvAll = tvAll;
    this.tvMonthly = tvMonthly;
    this.tvVdot = tvVdot;
    this.tvVdotNon = tvVdotNon;
    this.tvVdotText = tvVdotText;
    this.tvWeekly = tvWeekly;
    this.tvYearly = tvYearly;
    this.vdotView = vdotView;
  }

  /**
   * Implemented by the concrete binding, which stores the value in mVm, watches it and schedules
   * the views to be updated.
   */
  public abstract void setVm(@Nullable SportStatisticsViewModel vm);

  /**
   * Returns whatever setVm last stored, or null before any view model is set.
   */
  @Nullable
  public SportStatisticsViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; as with LayoutInflater, attachToRoot true adds the
   * inflated view to root, while false only lets root supply layout parameters.
   */
  @NonNull
  public static FragmentSportListChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSportListChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSportListChartBinding>inflateInternal(inflater, R.layout.fragment_sport_list_chart, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and the
   * caller must attach it.
   */
  @NonNull
  public static FragmentSportListChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSportListChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSportListChartBinding>inflateInternal(inflater, R.layout.fragment_sport_list_chart, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_sport_list_chart instead of inflating a new one,
   * using the default binding component.
   */
  public static FragmentSportListChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSportListChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, whose binding the base
    // class looks up by the layout id.
    return (FragmentSportListChartBinding)bind(component, view, R.layout.fragment_sport_list_chart);
  }
}
