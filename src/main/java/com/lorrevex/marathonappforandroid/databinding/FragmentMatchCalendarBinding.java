/*
 * Holds the views of the match calendar layout, R.layout.fragment_match_calendar, which are an
 * exception indicator, a RecyclerView and a SmartRefreshLayout, together with a bindable view
 * model. The constructor stores the three views after ViewDataBinding has recorded the component,
 * root and slot count. The static factories either inflate the layout or wrap a view that already
 * exists, using DataBindingUtil's default component when none is given. setVm is left to a
 * subclass.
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
import com.lorrevex.marathonappforandroid.viewmodel.FragmentMatchCalendarViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class FragmentMatchCalendarBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Null until setVm is called; getVm returns it as stored.
   */
  @Bindable
  public FragmentMatchCalendarViewModel mVm;

  /**
   * View arguments are all of distinct types here, and their order must match the subclass's call;
   * _localFieldCount sizes the observer slot table.
   */
  public FragmentMatchCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DataExceptionIndicator exceptionIndicator, RecyclerView rvCalendar,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.rvCalendar = rvCalendar;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * The subclass decides which observables of the model to watch and when to rebind.
   */
  public abstract void setVm(@Nullable FragmentMatchCalendarViewModel vm);

  @Nullable
  public FragmentMatchCalendarViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentMatchCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent, so no layout parameters come from a container.
   */
  @NonNull
  public static FragmentMatchCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of a fragment_match_calendar layout.
   */
  public static FragmentMatchCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These component-taking overloads are where every shorter form ends up; they name the layout id
   * used to build or look up the binding.
   */
  @Deprecated
  @NonNull
  public static FragmentMatchCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchCalendarBinding>inflateInternal(inflater, R.layout.fragment_match_calendar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMatchCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchCalendarBinding>inflateInternal(inflater, R.layout.fragment_match_calendar, null, false, component);
  }

  @Deprecated
  public static FragmentMatchCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMatchCalendarBinding)bind(component, view, R.layout.fragment_match_calendar);
  }
}
