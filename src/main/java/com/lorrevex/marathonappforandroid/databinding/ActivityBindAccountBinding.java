/*
 * Declares the typed view holder for the activity_bind_account layout: twelve final view
 * references for the account-binding form and its toolbar, plus two bindable view-model slots, one
 * for the toolbar and one for the form. Static factories inflate that layout or attach to an
 * existing view through ViewDataBinding, which creates the concrete subclass and hands it the
 * views. Both setters are abstract, so that subclass controls how each model is observed and
 * rebound.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.BindAccountViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public abstract class ActivityBindAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText bindEdtPhoneNum;

  @NonNull
  public final EditText bindEdtVerify;

  @NonNull
  public final EditText bindEtAccount;

  @NonNull
  public final EditText bindEtEmail;

  @NonNull
  public final EditText bindPwdEt;

  @NonNull
  public final TextView bindTitle;

  @NonNull
  public final TextView bindTitle2;

  @NonNull
  public final RelativeLayout bindVericationRl;

  @NonNull
  public final TextView bindVerifyTv;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The two models are independent: either may be null, and each has its own abstract setter and
   * plain getter.
   */
  @Bindable
  public ToolbarViewModel mBarViewModel;

  @Bindable
  public BindAccountViewModel mBindViewModel;

  /**
   * Only stores views already resolved by the subclass, in the order given; _localFieldCount goes
   * to the base class to size its observer slots.
   */
  public ActivityBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText bindEdtPhoneNum, EditText bindEdtVerify, EditText bindEtAccount,
      EditText bindEtEmail, EditText bindPwdEt, TextView bindTitle, TextView bindTitle2,
      RelativeLayout bindVericationRl, TextView bindVerifyTv, ImageView btnBack, TextView btnSubmit,
      RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindEdtPhoneNum = bindEdtPhoneNum;
    this.bindEdtVerify = bindEdtVerify;
    this.bindEtAccount = bindEtAccount;
    this.bindEtEmail = bindEtEmail;
    this.bindPwdEt = bindPwdEt;
    this.bindTitle = bindTitle;
    this.bindTitle2 = bindTitle2;
    this.bindVericationRl = bindVericationRl;
    this.bindVerifyTv = bindVerifyTv;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the subclass can register the toolbar model for changes and schedule a rebind.
   */
  public abstract void setBarViewModel(@Nullable ToolbarViewModel barViewModel);

  @Nullable
  public ToolbarViewModel getBarViewModel() {
    return mBarViewModel;
  }

  /**
   * Abstract for the same reason as the toolbar setter; getBindViewModel returns mBindViewModel as
   * last stored.
   */
  public abstract void setBindViewModel(@Nullable BindAccountViewModel bindViewModel);

  @Nullable
  public BindAccountViewModel getBindViewModel() {
    return mBindViewModel;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for layout parameters, and attachToRoot decides whether the
    // inflated view is added to it.
    return ViewDataBinding.<ActivityBindAccountBinding>inflateInternal(inflater, R.layout.activity_bind_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must place the root view itself, for example
    // through setContentView.
    return ViewDataBinding.<ActivityBindAccountBinding>inflateInternal(inflater, R.layout.activity_bind_account, null, false, component);
  }

  public static ActivityBindAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_bind_account; the base bind matches it by
    // layout id before the cast.
    return (ActivityBindAccountBinding)bind(component, view, R.layout.activity_bind_account);
  }
}
