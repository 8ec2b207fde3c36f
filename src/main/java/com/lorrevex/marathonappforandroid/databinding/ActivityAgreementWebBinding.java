/*
 * Declares the typed holder for the agreement web screen: three public final view references set
 * once in the constructor, plus static factories that inflate the agreement layout or wrap an
 * already inflated view. The non-deprecated entry points fill in the default binding component and
 * delegate to the deprecated overloads, which pass the layout id to the base class.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public abstract class ActivityAgreementWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount goes straight to the base class as the number of observable slots; the
   * implementation passes 0.
   */
  public ActivityAgreementWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, RelativeLayout rlBg, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rlBg = rlBg;
    this.webView = webView;
  }

  @NonNull
  public static ActivityAgreementWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAgreementWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgreementWebBinding>inflateInternal(inflater, R.layout.activity_agreement_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached.
    return ViewDataBinding.<ActivityAgreementWebBinding>inflateInternal(inflater, R.layout.activity_agreement_web, null, false, component);
  }

  public static ActivityAgreementWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgreementWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by the agreement layout id, and the cast assumes the view was
    // inflated from that layout.
    return (ActivityAgreementWebBinding)bind(component, view, R.layout.activity_agreement_web);
  }
}
