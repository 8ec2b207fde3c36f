/*
 * Gives typed access to every view in the activity_h5 layout and to the H5ViewModel bound to it,
 * using the AndroidX data binding library. Most views come in pairs, a plain set and a "Fixed" set
 * such as toolbar and toolbarFixed, so a subclass can drive both toolbars from the same values.
 * The constructor fills each view field once, and the fields are final after that. The subclass
 * implements setWebpageViewModel and stores the model in mWebpageViewModel, which
 * getWebpageViewModel reads back. The static inflate and bind overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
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
import com.lorrevex.marathonappforandroid.viewmodel.H5ViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.H5WebView;

public abstract class ActivityH5Binding extends ViewDataBinding {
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
   * Written by the subclass's setWebpageViewModel and null until that runs, so getWebpageViewModel
   * can return null.
   */
  @Bindable
  public H5ViewModel mWebpageViewModel;

  public ActivityH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * The subclass implements this and is responsible for storing the model, observing it and
   * scheduling a rebind.
   */
  public abstract void setWebpageViewModel(@Nullable H5ViewModel webpageViewModel);

  @Nullable
  public H5ViewModel getWebpageViewModel() {
    return mWebpageViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding are tied to R.layout.activity_h5, so the result is always a binding
    // for that layout.
    return ViewDataBinding.<ActivityH5Binding>inflateInternal(inflater, R.layout.activity_h5, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the new view tree detached, and it is up to the caller to
    // place it.
    return ViewDataBinding.<ActivityH5Binding>inflateInternal(inflater, R.layout.activity_h5, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one; the view should come
   * from activity_h5.
   */
  public static ActivityH5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityH5Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, so the cast narrows it to this layout's
    // binding.
    return (ActivityH5Binding)bind(component, view, R.layout.activity_h5);
  }
}
