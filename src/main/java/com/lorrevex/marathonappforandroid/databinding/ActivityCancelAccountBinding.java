/*
 * Binding for the account-cancellation layout, holding its apply button, toolbar and web view
 * together with the bindable CancelAccountViewModel. The inflate and bind factories all end in the
 * data binding library with the activity_cancel_account layout. The overloads without a component
 * fill in DataBindingUtil's default. A concrete subclass supplies setVm, which must also register
 * observation and request a rebind.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.CancelAccountViewModel;
import com.lorrevex.marathonappforandroid.widget.H5WebView;

public abstract class ActivityCancelAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyCancel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final H5WebView webView;

  /**
   * Read by the subclass during binding. Assign it through setVm so the view model is observed and
   * the click wiring is refreshed.
   */
  @Bindable
  public CancelAccountViewModel mVm;

  public ActivityCancelAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyCancel, Toolbar toolbar, H5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyCancel = applyCancel;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setVm(@Nullable CancelAccountViewModel vm);

  @Nullable
  public CancelAccountViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated view stays
   * unattached.
   */
  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelAccountBinding>inflateInternal(inflater, R.layout.activity_cancel_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelAccountBinding>inflateInternal(inflater, R.layout.activity_cancel_account, null, false, component);
  }

  /**
   * Wraps an existing view that was inflated from activity_cancel_account instead of creating a
   * new one.
   */
  public static ActivityCancelAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCancelAccountBinding)bind(component, view, R.layout.activity_cancel_account);
  }
}
