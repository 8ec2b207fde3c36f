/*
 * Declares the binding type for the fragment_water_mark_vp_item layout. It exposes a RecyclerView
 * and an empty-state TextView, along with two independent bindable view models, one of type
 * FilterEffectViewPagerViewModel and one of type WaterMarkViewPagerViewModel. Each view model has
 * an abstract setter for the subclass to implement and a getter that returns the stored field. The
 * static inflate and bind overloads all resolve to this layout, and the short forms pass the
 * default binding component.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.FilterEffectViewPagerViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.WaterMarkViewPagerViewModel;

public abstract class FragmentWaterMarkVpItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvWaterMark;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Both view model fields are separate and may be set, left null or replaced on their own.
   */
  @Bindable
  public FilterEffectViewPagerViewModel mFilterEffectViewModel;

  /**
   * Returned as is by getWaterMarkViewModel, which gives null until its setter is called.
   */
  @Bindable
  public WaterMarkViewPagerViewModel mWaterMarkViewModel;

  /**
   * Stores the two views already found by the subclass, and passes the local field count to the
   * base for its observable slots.
   */
  public FragmentWaterMarkVpItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvWaterMark, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWaterMark = rvWaterMark;
    this.tvEmpty = tvEmpty;
  }

  /**
   * The subclass defines what storing the filter-effect view model triggers.
   */
  public abstract void setFilterEffectViewModel(@Nullable
      FilterEffectViewPagerViewModel filterEffectViewModel);

  @Nullable
  public FilterEffectViewPagerViewModel getFilterEffectViewModel() {
    return mFilterEffectViewModel;
  }

  /**
   * The subclass defines what storing the watermark view model triggers.
   */
  public abstract void setWaterMarkViewModel(@Nullable
      WaterMarkViewPagerViewModel waterMarkViewModel);

  @Nullable
  public WaterMarkViewPagerViewModel getWaterMarkViewModel() {
    return mWaterMarkViewModel;
  }

  @NonNull
  public static FragmentWaterMarkVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWaterMarkVpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaterMarkVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_water_mark_vp_item and returns its binding. attachToRoot controls whether
    // the view joins root.
    return ViewDataBinding.<FragmentWaterMarkVpItemBinding>inflateInternal(inflater, R.layout.fragment_water_mark_vp_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWaterMarkVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and does not attach, so no parent layout parameters apply.
    return ViewDataBinding.<FragmentWaterMarkVpItemBinding>inflateInternal(inflater, R.layout.fragment_water_mark_vp_item, null, false, component);
  }

  public static FragmentWaterMarkVpItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaterMarkVpItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_water_mark_vp_item, because the cast relies on the
    // binding the base bind picks for that layout.
    return (FragmentWaterMarkVpItemBinding)bind(component, view, R.layout.fragment_water_mark_vp_item);
  }
}
