/*
 * Base type of the login confirmation layout's binding: it holds the included toolbar's own
 * binding, the cancel and confirm text views, and two bindable view model fields, one for the
 * toolbar and one for the confirmation. Subclasses implement both setters, and the getters return
 * the stored fields. inflate and bind go through the default data binding component for
 * activity_login_confirm.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.LoginConfirmViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

/**
 * Holds the views of activity_login_confirm (the scan-to-login confirmation): the included
 * toolbar and the confirm and cancel buttons, with their two view models.
 */
public abstract class ActivityLoginConfirmBinding extends ViewDataBinding {
  /**
   * The toolbar is an included layout, so it is reached as a nested LayoutToolbarBinding rather
   * than a plain view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @Bindable
  public ToolbarViewModel mBarViewModel;

  @Bindable
  public LoginConfirmViewModel mLoginConfirmViewModel;

  /**
   * Views arrive already found, in the order toolbar, cancel, confirm; a subclass must pass them
   * in exactly this order.
   */
  public ActivityLoginConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setBarViewModel(@Nullable ToolbarViewModel barViewModel);

  @Nullable
  public ToolbarViewModel getBarViewModel() {
    return mBarViewModel;
  }

  public abstract void setLoginConfirmViewModel(@Nullable LoginConfirmViewModel loginConfirmViewModel);

  @Nullable
  public LoginConfirmViewModel getLoginConfirmViewModel() {
    return mLoginConfirmViewModel;
  }

  @NonNull
  public static ActivityLoginConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_login_confirm and returns its binding, an implementation of this type.
    return ViewDataBinding.<ActivityLoginConfirmBinding>inflateInternal(inflater, R.layout.activity_login_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginConfirmBinding bind(@NonNull View view) {
    return (ActivityLoginConfirmBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login_confirm);
  }
}
