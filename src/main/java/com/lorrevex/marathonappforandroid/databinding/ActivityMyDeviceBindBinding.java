/*
 * Holds typed references to the views of the activity_my_device_bind layout (a back button, a
 * toolbar container, a title and a content container) and to one bindable view model. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal or bind with R.layout.activity_my_device_bind. The
 * concrete subclass supplies the setter, and the getter returns the stored field.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindViewModel;

public abstract class ActivityMyDeviceBindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * Unlike the other screens here, toolbar is a plain RelativeLayout rather than an included
   * binding, so it has no view model of its own.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout vContent;

  @Bindable
  public MyDeviceBindViewModel mMyDeviceBindViewModel;

  /**
   * The views must be passed in this order, because each is assigned to the field of the same
   * name. _localFieldCount sizes the base class's table of observed objects.
   */
  public ActivityMyDeviceBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RelativeLayout toolbar, TextView tvTitle, RelativeLayout vContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vContent = vContent;
  }

  /**
   * The subclass decides whether setting the model also schedules a rebind.
   */
  public abstract void setMyDeviceBindViewModel(@Nullable MyDeviceBindViewModel myDeviceBindViewModel);

  @Nullable
  public MyDeviceBindViewModel getMyDeviceBindViewModel() {
    return mMyDeviceBindViewModel;
  }

  @NonNull
  public static ActivityMyDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
    // This ends in the inflateInternal overload with a null root, so the result is not attached to
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDeviceBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root. Otherwise
    // root only supplies layout params.
    return ViewDataBinding.<ActivityMyDeviceBindBinding>inflateInternal(inflater, R.layout.activity_my_device_bind, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and a false attach flag, the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityMyDeviceBindBinding>inflateInternal(inflater, R.layout.activity_my_device_bind, null, false, component);
  }

  public static ActivityMyDeviceBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDeviceBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.activity_my_device_bind.
    return (ActivityMyDeviceBindBinding)bind(component, view, R.layout.activity_my_device_bind);
  }
}
