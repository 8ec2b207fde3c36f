/*
 * Declares the typed handle for the fragment_quick_login layout, whose main content is an included
 * login layout exposed as its own LayoutLoginBinding. It holds a LoginViewModel slot whose setter
 * a subclass supplies. The static inflate and bind methods use the fragment_quick_login layout id
 * and return the binding cast to this type.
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

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel;

public abstract class FragmentQuickLoginBinding extends ViewDataBinding {
  /**
   * The binding of the included login layout; the parent forwards the view model into it.
   */
  @NonNull
  public final LayoutLoginBinding quickLoginLayout;

  /**
   * Current view model; read by getLoginViewModel and assigned by the subclass setter.
   */
  @Bindable
  public LoginViewModel mLoginViewModel;

  /**
   * Keeps the included binding passed in, so the child binding is fixed for the life of this
   * object.
   */
  public FragmentQuickLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutLoginBinding quickLoginLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickLoginLayout = quickLoginLayout;
  }

  /**
   * Implementations store the model and pass it to the included layout.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_quick_login with the given parent and attach choice.
    return ViewDataBinding.<FragmentQuickLoginBinding>inflateInternal(inflater, R.layout.fragment_quick_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentQuickLoginBinding>inflateInternal(inflater, R.layout.fragment_quick_login, null, false, component);
  }

  public static FragmentQuickLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_quick_login.
    return (FragmentQuickLoginBinding)bind(component, view, R.layout.fragment_quick_login);
  }
}
