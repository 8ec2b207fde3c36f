/*
 * Gives typed access to the views of the search layout: a CustomTextInputEditText, a TextView, a
 * LinearLayout, three RecyclerViews, a SmartRefreshLayout, a MagicIndicator and a SafeViewPager.
 * It also holds a bindable SearchViewModel. Static factories inflate R.layout.activity_search or
 * bind a view tree already inflated from it; the overloads without a component pass
 * DataBindingUtil's default component to those that take one. setVm is left to the concrete
 * subclass, which decides how the model reaches the views.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.SearchViewModel;
import com.lorrevex.marathonappforandroid.widget.CustomTextInputEditText;
import com.lorrevex.marathonappforandroid.widget.SafeViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextInputEditText etMatchSearch;

  @NonNull
  public final SafeViewPager pager;

  /**
   * Three separate lists, each referenced through its own field, so each one needs its own
   * adapter.
   */
  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final RecyclerView rvHotTopic;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final TextView searchMatchCancel;

  @NonNull
  public final LinearLayout searchTitleBar;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final MagicIndicator tabIndicator;

  @Bindable
  public SearchViewModel mVm;

  /**
   * Views arrive already resolved from the subclass's slot array, in this argument order;
   * _localFieldCount sizes the base class's observer slots.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextInputEditText etMatchSearch, SafeViewPager pager, RecyclerView rvHotSearch,
      RecyclerView rvHotTopic, RecyclerView rvSearchHistory, TextView searchMatchCancel,
      LinearLayout searchTitleBar, SmartRefreshLayout swipeRefresh, MagicIndicator tabIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMatchSearch = etMatchSearch;
    this.pager = pager;
    this.rvHotSearch = rvHotSearch;
    this.rvHotTopic = rvHotTopic;
    this.rvSearchHistory = rvSearchHistory;
    this.searchMatchCancel = searchMatchCancel;
    this.searchTitleBar = searchTitleBar;
    this.swipeRefresh = swipeRefresh;
    this.tabIndicator = tabIndicator;
  }

  /**
   * Implemented by the subclass, which decides whether setting the model schedules a rebind.
   */
  public abstract void setVm(@Nullable SearchViewModel vm);

  @Nullable
  public SearchViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root has no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true, the inflated view is added to root and takes its
    // layout params.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // The view must come from activity_search, because the lookup is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type because the lookup is keyed only by the layout id.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
