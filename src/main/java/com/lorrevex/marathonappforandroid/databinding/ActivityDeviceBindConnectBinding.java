/*
 * Gives typed, non-null access to the views of the activity_device_bind_connect layout and to the
 * bound DeviceBindConnectViewModel. Callers get an instance through one of the inflate overloads
 * or through bind, and each of these ends in the library's inflateInternal or bind with that one
 * layout id. The concrete subclass that comes back fills the view fields and applies the model.
 * The model can be read through the getter but is set only through the abstract setter, so the
 * subclass can register for its changes and schedule a rebind.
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
import com.lorrevex.marathonappforandroid.viewmodel.DeviceBindConnectViewModel;
import com.lorrevex.marathonappforandroid.widget.H5WebView;

public abstract class ActivityDeviceBindConnectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCloseFixed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vCloseFixed;

  @NonNull
  public final View view;

  @NonNull
  public final H5WebView webView;

  @Bindable
  public DeviceBindConnectViewModel mDeviceBindConnectViewModel;

  /**
   * Stores the views the subclass hands over; the subclass picks each one from a bindings array by
   * index, so this parameter order and its argument order must stay in step.
   */
  public ActivityDeviceBindConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RelativeLayout toolbar, TextView tvCloseFixed, TextView tvTitle,
      LinearLayout vCloseFixed, View view, H5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.toolbar = toolbar;
    this.tvCloseFixed = tvCloseFixed;
    this.tvTitle = tvTitle;
    this.vCloseFixed = vCloseFixed;
    this.view = view;
    this.webView = webView;
  }

  @Nullable
  public DeviceBindConnectViewModel getDeviceBindConnectViewModel() {
    return mDeviceBindConnectViewModel;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and requests a rebind;
   * assigning the public field directly skips both steps.
   */
  public abstract void setDeviceBindConnectViewModel(
      @Nullable DeviceBindConnectViewModel deviceBindConnectViewModel);

  @NonNull
  public static ActivityDeviceBindConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceBindConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ActivityDeviceBindConnectBinding>inflateInternal(inflater, R.layout.activity_device_bind_connect, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDeviceBindConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceBindConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityDeviceBindConnectBinding>inflateInternal(inflater, R.layout.activity_device_bind_connect, null, false, bindingComponent);
  }

  public static ActivityDeviceBindConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceBindConnectBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view is the root inflated from this layout.
    return (ActivityDeviceBindConnectBinding)bind(bindingComponent, view, R.layout.activity_device_bind_connect);
  }
}
