/*
 * Binding for the fragment_registered layout. Its single exposed child is an included login
 * layout, held as a nested LayoutLoginBinding, and it carries a bindable LoginViewModel. The
 * inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_registered, using the default binding component when
 * none is supplied. The subclass implements setLoginViewModel and passes the model on to the
 * child.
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

public abstract class FragmentRegisteredBinding extends ViewDataBinding {
  /**
   * A child binding rather than a View, so the login layout's views are reached through this
   * object.
   */
  @NonNull
  public final LayoutLoginBinding registeredLoginLayout;

  /**
   * Holds the view model returned by getLoginViewModel. It is null until setLoginViewModel stores
   * one.
   */
  @Bindable
  public LoginViewModel mLoginViewModel;

  public FragmentRegisteredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutLoginBinding registeredLoginLayout) {
    // The nested binding is assigned once from what the subclass located.
    super(_bindingComponent, _root, _localFieldCount);
    this.registeredLoginLayout = registeredLoginLayout;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisteredBinding>inflateInternal(inflater, R.layout.fragment_registered, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached, and the caller must
    // place it in a container.
    return ViewDataBinding.<FragmentRegisteredBinding>inflateInternal(inflater, R.layout.fragment_registered, null, false, component);
  }

  public static FragmentRegisteredBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_registered tree for the cast in the overload below
    // to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentRegisteredBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRegisteredBinding)bind(component, view, R.layout.fragment_registered);
  }
}
