/*
 * Holds the views of the activity_city_picker layout and its CityPickerViewModel, and offers
 * static ways to create the binding. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, while each bind overload wraps a view that is already inflated. The
 * overloads without a component pass DataBindingUtil's default one. Fields are assigned once in
 * the constructor from views a concrete subclass supplies, and setVm is left to that subclass,
 * which stores the model in mVm.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.citypicker.view.SideIndexBar;
import com.lorrevex.marathonappforandroid.viewmodel.CityPickerViewModel;
import com.lorrevex.marathonappforandroid.widget.CustomTextInputEditText;
import com.lorrevex.marathonappforandroid.widget.SafeViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCityPickerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView cpNoResultIcon;

  @NonNull
  public final TextView cpNoResultText;

  @NonNull
  public final CustomTextInputEditText etSearch;

  @NonNull
  public final SideIndexBar indexBar;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTopContent;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvHisotry;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final TextView tvOverlay;

  @NonNull
  public final SafeViewPager viewPager;

  /**
   * This stays null until setVm runs, and getVm returns it as is.
   */
  @Bindable
  public CityPickerViewModel mVm;

  /**
   * _localFieldCount is how many observable slots the concrete class will register, and the views
   * arrive already cast, so a layout whose views have other types fails at the caller's casts.
   */
  public ActivityCityPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView cpNoResultIcon, TextView cpNoResultText,
      CustomTextInputEditText etSearch, SideIndexBar indexBar, LinearLayout llEmptyView,
      LinearLayout llSearch, LinearLayout llTopContent, RelativeLayout rlRoot,
      RecyclerView rvHisotry, RecyclerView rvHot, MagicIndicator tabIndicator, TextView tvOverlay,
      SafeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cpNoResultIcon = cpNoResultIcon;
    this.cpNoResultText = cpNoResultText;
    this.etSearch = etSearch;
    this.indexBar = indexBar;
    this.llEmptyView = llEmptyView;
    this.llSearch = llSearch;
    this.llTopContent = llTopContent;
    this.rlRoot = rlRoot;
    this.rvHisotry = rvHisotry;
    this.rvHot = rvHot;
    this.tabIndicator = tabIndicator;
    this.tvOverlay = tvOverlay;
    this.viewPager = viewPager;
  }

  /**
   * An implementation is expected to store the model in mVm, register it for change events and
   * request a rebind.
   */
  public abstract void setVm(@Nullable CityPickerViewModel vm);

  @Nullable
  public CityPickerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and passes through the overload that inflates with
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, while with true the inflated
    // tree is added to it.
    return ViewDataBinding.<ActivityCityPickerBinding>inflateInternal(inflater, R.layout.activity_city_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityCityPickerBinding>inflateInternal(inflater, R.layout.activity_city_picker, null, false, component);
  }

  public static ActivityCityPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_city_picker layout.
    return (ActivityCityPickerBinding)bind(component, view, R.layout.activity_city_picker);
  }
}
