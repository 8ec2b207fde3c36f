/*
 * Declares the binding contract for the my-info layout: final references to its image views, text
 * views, avatar container and included toolbar binding, plus two bindable view-model fields. The
 * static inflate and bind factories all resolve to R.layout.activity_my_info through
 * ViewDataBinding. A subclass supplies the concrete view references through the constructor and
 * implements both setters.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public abstract class ActivityMyInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView anchorBirthday;

  @NonNull
  public final ImageView anchorGender;

  @NonNull
  public final ImageView anchorHeight;

  @NonNull
  public final ImageView anchorNickname;

  @NonNull
  public final ImageView anchorProfile;

  @NonNull
  public final ImageView anchorWeight;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvWeiget;

  /**
   * Bindable fields with getters, which hold null until the matching setter runs.
   */
  @Bindable
  public ToolbarViewModel mBarViewModel;

  @Bindable
  public MyInfoViewModel mVm;

  /**
   * The subclass passes views it has already located. _localFieldCount sizes the superclass's
   * table of observed slots.
   */
  public ActivityMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView anchorBirthday, ImageView anchorGender, ImageView anchorHeight,
      ImageView anchorNickname, ImageView anchorProfile, ImageView anchorWeight,
      ImageView imgAvatar, ImageView ivVip, RelativeLayout rlAvatar, LayoutToolbarBinding toolbar,
      TextView tvAvatar, TextView tvProfile, TextView tvWeiget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorBirthday = anchorBirthday;
    this.anchorGender = anchorGender;
    this.anchorHeight = anchorHeight;
    this.anchorNickname = anchorNickname;
    this.anchorProfile = anchorProfile;
    this.anchorWeight = anchorWeight;
    this.imgAvatar = imgAvatar;
    this.ivVip = ivVip;
    this.rlAvatar = rlAvatar;
    this.toolbar = toolbar;
    this.tvAvatar = tvAvatar;
    this.tvProfile = tvProfile;
    this.tvWeiget = tvWeiget;
  }

  /**
   * The getter returns mBarViewModel, so an implementation has to store the argument there for the
   * getter to see it.
   */
  public abstract void setBarViewModel(@Nullable ToolbarViewModel barViewModel);

  @Nullable
  public ToolbarViewModel getBarViewModel() {
    return mBarViewModel;
  }

  /**
   * Likewise, getVm reads mVm, which the implementation of setVm must assign.
   */
  public abstract void setVm(@Nullable MyInfoViewModel vm);

  @Nullable
  public MyInfoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil, while the deprecated
    // overload takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, null, false, component);
  }

  /**
   * Expects an existing root view inflated from activity_my_info, and returns the binding built
   * over it with the default component.
   */
  public static ActivityMyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyInfoBinding)bind(component, view, R.layout.activity_my_info);
  }
}
