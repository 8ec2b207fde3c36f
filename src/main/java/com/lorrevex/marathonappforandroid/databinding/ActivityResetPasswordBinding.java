/*
 * Declares the binding type for the reset-password layout. It exposes the verification-code field,
 * the included toolbar binding and the verification text view, holds the two bindable view-model
 * fields and leaves their setters to a concrete subclass. Each static inflate and bind overload
 * ends in the library's inflateInternal or bind call with R.layout.activity_reset_password, using
 * DataBindingUtil's default component when none is passed.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.ResetPasswordViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtVerify;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView vVerify;

  @Bindable
  public ResetPasswordViewModel mResetPwViewModel;

  @Bindable
  public ToolbarViewModel mBarViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers; the
   * three views arrive already resolved from the mapped bindings array.
   */
  public ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtVerify, LayoutToolbarBinding toolbar, TextView vVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtVerify = edtVerify;
    this.toolbar = toolbar;
    this.vVerify = vVerify;
  }

  /**
   * The subclass stores the view model and requests a rebind; the getter below only returns the
   * stored field.
   */
  public abstract void setResetPwViewModel(@Nullable ResetPasswordViewModel resetPwViewModel);

  @Nullable
  public ResetPasswordViewModel getResetPwViewModel() {
    return mResetPwViewModel;
  }

  public abstract void setBarViewModel(@Nullable ToolbarViewModel barViewModel);

  @Nullable
  public ToolbarViewModel getBarViewModel() {
    return mBarViewModel;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new view is not attached to any
    // container.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_reset_password, the layout id
    // that bind is given.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
