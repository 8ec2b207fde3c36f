/*
 * Holds typed references to the views of the activity_my_devices layout: an exception indicator,
 * two recycler views for the device lists, a SmartRefreshLayout and an included toolbar binding.
 * It also holds a devices view model and a toolbar view model as bindable fields. The static
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_my_devices. A concrete subclass supplies both setters, and the getters return
 * the stored fields, which stay null until set.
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
import com.lorrevex.marathonappforandroid.viewmodel.MyDevicesViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class ActivityMyDevicesBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView lstDevicesBound;

  @NonNull
  public final RecyclerView lstDevicesOthers;

  /**
   * This is the pull-to-refresh container from the SmartRefresh library. Refresh listeners are
   * attached to it in code, not by this binding.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * This is a nested binding for the included toolbar layout. Its view model is set through the
   * binding, not on a widget.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * The subclass setter writes this field. getMyDevicesViewModel returns it as is.
   */
  @Bindable
  public MyDevicesViewModel mMyDevicesViewModel;

  @Bindable
  public ToolbarViewModel mBarViewModel;

  /**
   * Each view is assigned to the field of the same name, so the subclass must pass them in this
   * order. _localFieldCount sizes the base class's table of observed objects.
   */
  public ActivityMyDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataExceptionIndicator exceptionIndicator, RecyclerView lstDevicesBound,
      RecyclerView lstDevicesOthers, SmartRefreshLayout swipeRefresh, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.lstDevicesBound = lstDevicesBound;
    this.lstDevicesOthers = lstDevicesOthers;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setMyDevicesViewModel(@Nullable MyDevicesViewModel myDevicesViewModel);

  @Nullable
  public MyDevicesViewModel getMyDevicesViewModel() {
    return mMyDevicesViewModel;
  }

  /**
   * The same ToolbarViewModel type is used on the achievements screen, which forwards it to its
   * included toolbar binding.
   */
  public abstract void setBarViewModel(@Nullable ToolbarViewModel barViewModel);

  @Nullable
  public ToolbarViewModel getBarViewModel() {
    return mBarViewModel;
  }

  @NonNull
  public static ActivityMyDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<ActivityMyDevicesBinding>inflateInternal(inflater, R.layout.activity_my_devices, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag leave the returned view detached, with no parent layout
    // params applied.
    return ViewDataBinding.<ActivityMyDevicesBinding>inflateInternal(inflater, R.layout.activity_my_devices, null, false, component);
  }

  public static ActivityMyDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.activity_my_devices.
    return (ActivityMyDevicesBinding)bind(component, view, R.layout.activity_my_devices);
  }
}
