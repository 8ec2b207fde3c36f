/*
 * Gives typed access to the fragment_finding layout, whose named views are a SmartRefreshLayout, a
 * RecyclerView and a DataExceptionIndicator, and holds a FindingViewModel slot. Instances come
 * from the inflate overloads, which build a new tree from the layout, or from bind, which wraps an
 * existing one. ViewDataBinding resolves both to the subclass for this layout. The view fields are
 * fixed in the constructor, and getVm returns whatever mVm holds.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.FindingViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class FragmentFindingBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView rvFinding;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @Bindable
  public FindingViewModel mVm;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the three views come
   * already located in the inflated tree.
   */
  public FragmentFindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataExceptionIndicator exceptionIndicator, RecyclerView rvFinding,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.rvFinding = rvFinding;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setVm(@Nullable FindingViewModel vm);

  @Nullable
  public FindingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindingBinding>inflateInternal(inflater, R.layout.fragment_finding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the returned root detached, without container layout parameters.
    return ViewDataBinding.<FragmentFindingBinding>inflateInternal(inflater, R.layout.fragment_finding, null, false, component);
  }

  public static FragmentFindingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_finding instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFindingBinding)bind(component, view, R.layout.fragment_finding);
  }
}
