/*
 * Binding for the layout that verifies a code and, when needed, a password. It exposes the
 * layout's id-carrying views and the bound view model. The inflate and bind factories all end in
 * the data binding library with the activity_bind_verify layout. The factories without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads that take one.
 * Concrete subclasses implement the setter so that assigning a view model also schedules a rebind.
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
import com.lorrevex.marathonappforandroid.viewmodel.BindVerifyViewModel;

public abstract class ActivityBindVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText edtVerify;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvVerifyType;

  @NonNull
  public final TextView vVerify;

  /**
   * Read directly by the subclass's executeBindings and inverse listeners. Assign it through
   * setBindVerifyViewModel so observers and dirty flags are updated.
   */
  @Bindable
  public BindVerifyViewModel mBindVerifyViewModel;

  public ActivityBindVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, EditText edtVerify, RelativeLayout toolbar, TextView tvDelete,
      TextView tvVerifyType, TextView vVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.edtVerify = edtVerify;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvVerifyType = tvVerifyType;
    this.vVerify = vVerify;
  }

  /**
   * Implementations must register the model as an observable, store it here and request a rebind;
   * the field alone does not refresh views.
   */
  public abstract void setBindVerifyViewModel(@Nullable BindVerifyViewModel bindVerifyViewModel);

  @Nullable
  public BindVerifyViewModel getBindVerifyViewModel() {
    return mBindVerifyViewModel;
  }

  /**
   * With attachToRoot false, root is only used to produce layout params and the returned binding's
   * root is not added to it.
   */
  @NonNull
  public static ActivityBindVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindVerifyBinding>inflateInternal(inflater, R.layout.activity_bind_verify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBindVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindVerifyBinding>inflateInternal(inflater, R.layout.activity_bind_verify, null, false, component);
  }

  /**
   * Binds to an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityBindVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindVerifyBinding)bind(component, view, R.layout.activity_bind_verify);
  }
}
