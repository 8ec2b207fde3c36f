/*
 * Abstract binding for the activity_account_security layout. It holds the arrow icons and unbind
 * labels found by id, the included toolbar's own binding, and two variables: a ToolbarViewModel
 * for the bar and an AccountSecurityViewModel for the page. Its static inflate and bind methods
 * build the concrete binding through ViewDataBinding. The abstract setters are where a subclass
 * stores each model and schedules a rebind.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.AccountSecurityViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrowEmail;

  @NonNull
  public final ImageView imgArrowPhone;

  @NonNull
  public final ImageView imgArrowQq;

  @NonNull
  public final ImageView imgArrowShuzi;

  @NonNull
  public final ImageView imgArrowWechat;

  @NonNull
  public final ImageView imgArrowWeibo;

  /**
   * Binding of the included toolbar layout, exposed as its own binding object rather than as a
   * single view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvUnbind;

  @NonNull
  public final TextView tvUnbindQq;

  @NonNull
  public final TextView tvUnbindShuzi;

  @NonNull
  public final TextView tvUnbindWeibo;

  @Bindable
  public ToolbarViewModel mBarViewModel;

  @Bindable
  public AccountSecurityViewModel mAsViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observed slots; the eleven view
   * arguments are stored in the order they are declared.
   */
  public ActivityAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgArrowEmail, ImageView imgArrowPhone, ImageView imgArrowQq,
      ImageView imgArrowShuzi, ImageView imgArrowWechat, ImageView imgArrowWeibo,
      LayoutToolbarBinding toolbar, TextView tvUnbind, TextView tvUnbindQq, TextView tvUnbindShuzi,
      TextView tvUnbindWeibo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrowEmail = imgArrowEmail;
    this.imgArrowPhone = imgArrowPhone;
    this.imgArrowQq = imgArrowQq;
    this.imgArrowShuzi = imgArrowShuzi;
    this.imgArrowWechat = imgArrowWechat;
    this.imgArrowWeibo = imgArrowWeibo;
    this.toolbar = toolbar;
    this.tvUnbind = tvUnbind;
    this.tvUnbindQq = tvUnbindQq;
    this.tvUnbindShuzi = tvUnbindShuzi;
    this.tvUnbindWeibo = tvUnbindWeibo;
  }

  /**
   * Implemented by the subclass. getBarViewModel only returns the field, so writing mBarViewModel
   * directly skips any rebind.
   */
  public abstract void setBarViewModel(@Nullable ToolbarViewModel barViewModel);

  @Nullable
  public ToolbarViewModel getBarViewModel() {
    return mBarViewModel;
  }

  /**
   * Like setBarViewModel, the subclass stores this model and handles the rebind.
   */
  public abstract void setAsViewModel(@Nullable AccountSecurityViewModel asViewModel);

  @Nullable
  public AccountSecurityViewModel getAsViewModel() {
    return mAsViewModel;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; the deprecated overload below takes an
    // explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_account_security, adding it to root when attachToRoot is
    // true, and returns the binding built for that layout.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached to any container.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_account_security layout.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
