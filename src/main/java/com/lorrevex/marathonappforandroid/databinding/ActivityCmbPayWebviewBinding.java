/*
 * Declares the binding type for the payment web view layout. It holds typed references to the
 * fixed toolbar's back button, title, close and share areas, the divider, the H5WebView, and a
 * bindable CMBPayWebViewViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_cmb_pay_webview, so callers
 * receive the concrete subclass that the data binding mapper picks. That subclass implements
 * setVm. The overloads without a component argument fall back to the default DataBindingComponent.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.CMBPayWebViewViewModel;
import com.lorrevex.marathonappforandroid.widget.H5WebView;

public abstract class ActivityCmbPayWebviewBinding extends ViewDataBinding {
  @Bindable
  public CMBPayWebViewViewModel mVm;

  @NonNull
  public final ImageButton btnBackFixed;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout toolbarFixed;

  @NonNull
  public final TextView tvCloseFixed;

  @NonNull
  public final TextView tvPlaceholderFixed;

  @NonNull
  public final TextView tvTitleFixed;

  @NonNull
  public final LinearLayout vCloseFixed;

  @NonNull
  public final View vDividerFixed;

  @NonNull
  public final LinearLayout vShareFixed;

  @NonNull
  public final H5WebView webView;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * Each view argument is stored once in a final field.
   */
  public ActivityCmbPayWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBackFixed, RelativeLayout rlRoot, RelativeLayout toolbarFixed,
      TextView tvCloseFixed, TextView tvPlaceholderFixed, TextView tvTitleFixed,
      LinearLayout vCloseFixed, View vDividerFixed, LinearLayout vShareFixed, H5WebView webView) {
    super( _bindingComponent, _root, _localFieldCount);
    this.btnBackFixed = btnBackFixed;
    this.rlRoot = rlRoot;
    this.toolbarFixed = toolbarFixed;
    this.tvCloseFixed = tvCloseFixed;
    this.tvPlaceholderFixed = tvPlaceholderFixed;
    this.tvTitleFixed = tvTitleFixed;
    this.vCloseFixed = vCloseFixed;
    this.vDividerFixed = vDividerFixed;
    this.vShareFixed = vShareFixed;
    this.webView = webView;
  }

  /**
   * Implementations store the model, register it for change events and schedule a rebind.
   */
  public abstract void setVm(@Nullable CMBPayWebViewViewModel vm);

  @Nullable
  public CMBPayWebViewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCmbPayWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCmbPayWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCmbPayWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, and a null root gives none.
    return ViewDataBinding.<ActivityCmbPayWebviewBinding>inflateInternal(inflater, R.layout.activity_cmb_pay_webview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCmbPayWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root carries no layout parameters from a container.
    return ViewDataBinding.<ActivityCmbPayWebviewBinding>inflateInternal(inflater, R.layout.activity_cmb_pay_webview, null, false, component);
  }

  public static ActivityCmbPayWebviewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCmbPayWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_cmb_pay_webview layout for the cast to this type to
    // hold.
    return (ActivityCmbPayWebviewBinding)bind(component, view, R.layout.activity_cmb_pay_webview);
  }
}
