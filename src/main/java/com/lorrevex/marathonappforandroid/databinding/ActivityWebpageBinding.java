/*
 * Holds typed references to the views of the webpage screen layout and its WebpageViewModel
 * variable, and provides static factories that inflate R.layout.activity_webpage or bind a view
 * already inflated from it. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the one that takes it, which calls
 * ViewDataBinding.inflateInternal or bind with the layout id. The twenty view fields are final and
 * set once in the constructor. The view model is stored in mWebpageViewModel through the abstract
 * setter.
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
import com.lorrevex.marathonappforandroid.viewmodel.WebpageViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.H5WebView;

public abstract class ActivityWebpageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBackFixed;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnShareFixed;

  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  /**
   * The layout's RelativeLayout with id root; it is passed separately from the constructor's _root
   * argument and is unrelated to the root parent parameter of inflate.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout toolbarFixed;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCloseFixed;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final TextView tvPlaceholderFixed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleFixed;

  @NonNull
  public final LinearLayout vClose;

  @NonNull
  public final LinearLayout vCloseFixed;

  @NonNull
  public final View vDividerFixed;

  @NonNull
  public final LinearLayout vShare;

  @NonNull
  public final LinearLayout vShareFixed;

  @NonNull
  public final H5WebView webView;

  /**
   * Observable view model; stays null until setWebpageViewModel stores one, and the getter returns
   * the last stored value.
   */
  @Bindable
  public WebpageViewModel mWebpageViewModel;

  /**
   * _localFieldCount is the number of observed local fields handed to ViewDataBinding; the view
   * arguments arrive in the order declared here and are stored as given.
   */
  public ActivityWebpageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnBackFixed, ImageView btnShare, ImageView btnShareFixed,
      DataExceptionIndicator exceptionIndicator, RelativeLayout root, RelativeLayout toolbar,
      RelativeLayout toolbarFixed, TextView tvClose, TextView tvCloseFixed, TextView tvPlaceholder,
      TextView tvPlaceholderFixed, TextView tvTitle, TextView tvTitleFixed, LinearLayout vClose,
      LinearLayout vCloseFixed, View vDividerFixed, LinearLayout vShare, LinearLayout vShareFixed,
      H5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnBackFixed = btnBackFixed;
    this.btnShare = btnShare;
    this.btnShareFixed = btnShareFixed;
    this.exceptionIndicator = exceptionIndicator;
    this.root = root;
    this.toolbar = toolbar;
    this.toolbarFixed = toolbarFixed;
    this.tvClose = tvClose;
    this.tvCloseFixed = tvCloseFixed;
    this.tvPlaceholder = tvPlaceholder;
    this.tvPlaceholderFixed = tvPlaceholderFixed;
    this.tvTitle = tvTitle;
    this.tvTitleFixed = tvTitleFixed;
    this.vClose = vClose;
    this.vCloseFixed = vCloseFixed;
    this.vDividerFixed = vDividerFixed;
    this.vShare = vShare;
    this.vShareFixed = vShareFixed;
    this.webView = webView;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setWebpageViewModel(@Nullable WebpageViewModel webpageViewModel);

  @Nullable
  public WebpageViewModel getWebpageViewModel() {
    return mWebpageViewModel;
  }

  @NonNull
  public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, leaving the layout detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null so the inflated layout can be added to it.
    return ViewDataBinding.<ActivityWebpageBinding>inflateInternal(inflater, R.layout.activity_webpage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the caller must place binding.getRoot() in a view tree.
    return ViewDataBinding.<ActivityWebpageBinding>inflateInternal(inflater, R.layout.activity_webpage, null, false, component);
  }

  public static ActivityWebpageBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebpageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from activity_webpage, since the result is cast to this binding
    // type.
    return (ActivityWebpageBinding)bind(component, view, R.layout.activity_webpage);
  }
}
