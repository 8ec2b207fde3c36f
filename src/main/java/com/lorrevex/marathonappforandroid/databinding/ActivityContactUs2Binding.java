/*
 * Declares the typed binding for the activity_contact_us2 layout and exposes its included toolbar
 * binding and its WebView as fields. Callers get an instance from inflate, which builds the views
 * from the layout, or from bind, which attaches to a view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public abstract class ActivityContactUs2Binding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observables the subclass may watch.
   */
  public ActivityContactUs2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityContactUs2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false gives a detached root, which the caller must add to a
    // view tree.
    return ViewDataBinding.<ActivityContactUs2Binding>inflateInternal(inflater, R.layout.activity_contact_us2, null, false, component);
  }

  @NonNull
  public static ActivityContactUs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated layout is added to parent at once.
    return ViewDataBinding.<ActivityContactUs2Binding>inflateInternal(inflater, R.layout.activity_contact_us2, parent, attachToParent, component);
  }

  public static ActivityContactUs2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUs2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_contact_us2 layout.
    return (ActivityContactUs2Binding)bind(component, view, R.layout.activity_contact_us2);
  }
}
