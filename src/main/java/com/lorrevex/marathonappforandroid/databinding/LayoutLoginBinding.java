/*
 * Holds typed handles to the views of the layout_login layout, along with the bound
 * LoginViewModel. The views are account and password fields, a separate verification code field,
 * two check boxes, five image buttons, several text views and two linear layouts. A subclass
 * supplies setLoginViewModel. The static inflate and bind factories create the binding for the
 * fixed layout id and cast it to this type, and the overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel;
import com.lorrevex.marathonappforandroid.widget.CustomTextInputEditText;

public abstract class LayoutLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  /**
   * etAccount and etPassword are typed as CustomTextInputEditText, unlike verificationCode, which
   * is a plain material TextInputEditText. Changing a view's type in the layout means changing the
   * matching field type and constructor parameter here.
   */
  @NonNull
  public final CustomTextInputEditText etAccount;

  @NonNull
  public final CustomTextInputEditText etPassword;

  @NonNull
  public final ImageButton imgLogo;

  @NonNull
  public final ImageButton imgQqLogin;

  @NonNull
  public final ImageButton imgShuziLogin;

  @NonNull
  public final ImageButton imgWechatLogin;

  @NonNull
  public final ImageButton imgWeiboLogin;

  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final TextView sendVerificationCodeLayoutLogin;

  /**
   * The textView fields skip the numbers 4 and 5; no field exists for those names.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvJumpRegistered;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegistered;

  @NonNull
  public final TextView tvThridLogin;

  @NonNull
  public final LinearLayout vThirdLogin;

  /**
   * Unlike the two edit text fields above, this one's name has no et prefix.
   */
  @NonNull
  public final TextInputEditText verificationCode;

  /**
   * Null until setLoginViewModel stores a model; getLoginViewModel returns it unchanged, null
   * included.
   */
  @Bindable
  public LoginViewModel mLoginViewModel;

  /**
   * Parameters follow field-name order and each is stored as given. Since many share a type
   * (thirteen TextViews, five ImageButtons), passing two of them in swapped order compiles but
   * binds the wrong view.
   */
  public LayoutLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb1, CheckBox cb2, CustomTextInputEditText etAccount,
      CustomTextInputEditText etPassword, ImageButton imgLogo, ImageButton imgQqLogin,
      ImageButton imgShuziLogin, ImageButton imgWechatLogin, ImageButton imgWeiboLogin,
      LinearLayout layRoot, TextView sendVerificationCodeLayoutLogin, TextView textView1,
      TextView textView2, TextView textView3, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView tvJumpRegistered, TextView tvLogin,
      TextView tvRegistered, TextView tvThridLogin, LinearLayout vThirdLogin,
      TextInputEditText verificationCode) {
    // _localFieldCount goes to ViewDataBinding unchanged; the view fields are assigned after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.imgLogo = imgLogo;
    this.imgQqLogin = imgQqLogin;
    this.imgShuziLogin = imgShuziLogin;
    this.imgWechatLogin = imgWechatLogin;
    this.imgWeiboLogin = imgWeiboLogin;
    this.layRoot = layRoot;
    this.sendVerificationCodeLayoutLogin = sendVerificationCodeLayoutLogin;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvJumpRegistered = tvJumpRegistered;
    this.tvLogin = tvLogin;
    this.tvRegistered = tvRegistered;
    this.tvThridLogin = tvThridLogin;
    this.vThirdLogin = vThirdLogin;
    this.verificationCode = verificationCode;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached, with no layout parameters
    // from a container.
    return ViewDataBinding.<LayoutLoginBinding>inflateInternal(inflater, R.layout.layout_login, null, false, component);
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true the inflated view is added to root; otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<LayoutLoginBinding>inflateInternal(inflater, R.layout.layout_login, root, attachToRoot, component);
  }

  public static LayoutLoginBinding bind(@NonNull View view) {
    // Uses the default component; the view must already be inflated from layout_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from layout_login, cast to this type.
    return (LayoutLoginBinding)bind(component, view, R.layout.layout_login);
  }
}
