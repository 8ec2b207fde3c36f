/*
 * Holds typed handles to the views of the item_training_day layout: three image views, two text
 * views and the vInfo container, along with the bound TrainingDayViewModel. The setter is left
 * abstract for a subclass. The static inflate and bind factories create or attach the binding for
 * the fixed layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.TrainingDayViewModel;

public abstract class ItemTrainingDayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivContentBg;

  @NonNull
  public final ImageView ivFinishStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final LinearLayout vInfo;

  /**
   * Set only through setDayModel; null until then, and getDayModel returns it unchanged.
   */
  @Bindable
  public TrainingDayViewModel mDayModel;

  /**
   * Stores each view exactly as passed; the caller decides which mapped view becomes which field,
   * so swapping two same-typed arguments compiles but binds the wrong view.
   */
  public ItemTrainingDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivContentBg, ImageView ivFinishStatus, TextView tvDate,
      TextView tvIndex, LinearLayout vInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivContentBg = ivContentBg;
    this.ivFinishStatus = ivFinishStatus;
    this.tvDate = tvDate;
    this.tvIndex = tvIndex;
    this.vInfo = vInfo;
  }

  public abstract void setDayModel(@Nullable TrainingDayViewModel dayModel);

  @Nullable
  public TrainingDayViewModel getDayModel() {
    return mDayModel;
  }

  @NonNull
  public static ItemTrainingDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrainingDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent (null root, attachToRoot false).
    return ViewDataBinding.<ItemTrainingDayBinding>inflateInternal(inflater, R.layout.item_training_day, null, false, component);
  }

  @NonNull
  public static ItemTrainingDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrainingDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root may still be null.
    return ViewDataBinding.<ItemTrainingDayBinding>inflateInternal(inflater, R.layout.item_training_day, root, attachToRoot, component);
  }

  public static ItemTrainingDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrainingDayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class returns for view and the item_training_day layout id.
    return (ItemTrainingDayBinding)bind(component, view, R.layout.item_training_day);
  }
}
