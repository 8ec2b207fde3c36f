/*
 * Declares the typed view handles and the view-model slot for the fragment_device_bind_status
 * layout, along with the static entry points that create a binding for it. Each inflate overload
 * ends in inflateInternal with that layout resource, and each bind overload ends in the base class
 * bind. A concrete subclass supplies the view-model setter and the code that pushes view-model
 * values into the views.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindStatusViewModel;

public abstract class FragmentDeviceBindStatusBinding extends ViewDataBinding {

  @NonNull
    public final Button btnAuthorized;

  @NonNull
    public final ImageView ivDeviceIcon;

  @NonNull
    public final LinearLayout vAction;

  /**
   * Holds whatever the setter last received, and the getter returns it unchanged, so it is null
   * until a view model is set.
   */
  @Bindable
  public MyDeviceBindStatusViewModel mMyDeviceBindStatusViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the three views must already be located in the inflated layout.
   */
  public FragmentDeviceBindStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAuthorized, ImageView ivDeviceIcon, LinearLayout vAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAuthorized = btnAuthorized;
    this.ivDeviceIcon = ivDeviceIcon;
    this.vAction = vAction;
  }

  /**
   * The subclass implementation also registers for the view model's change notices and schedules a
   * rebind, and assigning the public field directly skips both.
   */
  public abstract void setMyDeviceBindStatusViewModel(
      @Nullable MyDeviceBindStatusViewModel myDeviceBindStatusViewModel);

  @Nullable
  public MyDeviceBindStatusViewModel getMyDeviceBindStatusViewModel() {
    return mMyDeviceBindStatusViewModel;
  }

  @NonNull
  public static FragmentDeviceBindStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component, as the other overload without a
    // component does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceBindStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceBindStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceBindStatusBinding>inflateInternal(inflater, R.layout.fragment_device_bind_status, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceBindStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<FragmentDeviceBindStatusBinding>inflateInternal(inflater, R.layout.fragment_device_bind_status, null, false, component);
  }

  public static FragmentDeviceBindStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceBindStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_device_bind_status layout.
    return (FragmentDeviceBindStatusBinding)bind(component, view, R.layout.fragment_device_bind_status);
  }
}
