/*
 * Declares typed references to the views of the field submit layout and the bindable vm variable,
 * plus static factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads give
 * ViewDataBinding the layout id activity_field_submit and cast the result to this type. setVm is
 * abstract, so a subclass supplies the code that stores the view model and updates the views.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.FieldSubmitViewModel;

public abstract class ActivityFieldSubmitBinding extends ViewDataBinding {

  @NonNull
  public final ImageView anchorName;

  @NonNull
  public final ImageView anchorTicket;

  @NonNull
  public final ImageView anchorType;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnSubmit;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final LinearLayout rlImages;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vNameDesc;

  @NonNull
  public final LinearLayout vNameTitle;

  /**
   * Holds the view model that getVm returns. This class never assigns it and leaves that to setVm
   * in a subclass.
   */
  @Bindable
  public FieldSubmitViewModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
   * registers. The views must be passed in exactly this order, because each parameter is stored in
   * the field of the same name.
   */
  public ActivityFieldSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView anchorName, ImageView anchorTicket, ImageView anchorType, ImageView btnBack,
      LinearLayout btnSubmit, EditText edtDesc, EditText edtName, LinearLayout rlImages,
      RelativeLayout rlRoot, RelativeLayout rlToolbar, RecyclerView rvImages, TextView tvTitle,
      LinearLayout vNameDesc, LinearLayout vNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorName = anchorName;
    this.anchorTicket = anchorTicket;
    this.anchorType = anchorType;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.edtDesc = edtDesc;
    this.edtName = edtName;
    this.rlImages = rlImages;
    this.rlRoot = rlRoot;
    this.rlToolbar = rlToolbar;
    this.rvImages = rvImages;
    this.tvTitle = tvTitle;
    this.vNameDesc = vNameDesc;
    this.vNameTitle = vNameTitle;
  }

  public abstract void setVm(@Nullable FieldSubmitViewModel vm);

  @Nullable
  public FieldSubmitViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFieldSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFieldSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFieldSubmitBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFieldSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFieldSubmitBinding>inflateInternal(inflater, R.layout.activity_field_submit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFieldSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ActivityFieldSubmitBinding>inflateInternal(inflater, R.layout.activity_field_submit, null, false, component);
  }

  @Deprecated
  public static ActivityFieldSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along with the view, and the result is cast to this layout's binding
    // type.
    return (ActivityFieldSubmitBinding)bind(component, view, R.layout.activity_field_submit);
  }
}
