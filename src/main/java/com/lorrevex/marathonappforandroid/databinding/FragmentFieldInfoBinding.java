/*
 * Gives typed access to the views of the fragment_field_info layout, together with a
 * FieldInfoViewModel slot. These include the description and finished-times texts, a creator row
 * with an avatar image and ivVip, a picture RecyclerView, vLine, and the vFinishers container,
 * which the implementation makes clickable. Instances come from the inflate overloads, which build
 * a new tree from the layout, or from bind, which wraps an existing one; ViewDataBinding resolves
 * both to the concrete subclass. The nine view fields are fixed in the constructor, and getVm
 * returns whatever mVm holds.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.FieldInfoViewModel;

public abstract class FragmentFieldInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCreatorAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llCreatorInfo;

  @NonNull
  public final RelativeLayout rlFieldDetail;

  @NonNull
  public final RecyclerView rvFieldPics;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFinishedTimesText;

  @NonNull
  public final RelativeLayout vFinishers;

  @NonNull
  public final View vLine;

  @Bindable
  public FieldInfoViewModel mVm;

  /**
   * The nine views arrive already located in the inflated tree; _localFieldCount sizes the base
   * class's table of observed objects.
   */
  public FragmentFieldInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCreatorAvatar, ImageView ivVip, LinearLayout llCreatorInfo,
      RelativeLayout rlFieldDetail, RecyclerView rvFieldPics, TextView tvDesc,
      TextView tvFinishedTimesText, RelativeLayout vFinishers, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCreatorAvatar = imgCreatorAvatar;
    this.ivVip = ivVip;
    this.llCreatorInfo = llCreatorInfo;
    this.rlFieldDetail = rlFieldDetail;
    this.rvFieldPics = rvFieldPics;
    this.tvDesc = tvDesc;
    this.tvFinishedTimesText = tvFinishedTimesText;
    this.vFinishers = vFinishers;
    this.vLine = vLine;
  }

  /**
   * The implementation registers the model for change notifications, marks it dirty and schedules
   * a rebind.
   */
  public abstract void setVm(@Nullable FieldInfoViewModel vm);

  @Nullable
  public FieldInfoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFieldInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFieldInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFieldInfoBinding>inflateInternal(inflater, R.layout.fragment_field_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFieldInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFieldInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a detached root without container layout parameters.
    return ViewDataBinding.<FragmentFieldInfoBinding>inflateInternal(inflater, R.layout.fragment_field_info, null, false, component);
  }

  public static FragmentFieldInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_field_info rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFieldInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFieldInfoBinding)bind(component, view, R.layout.fragment_field_info);
  }
}
