/*
 * Declares the typed handle for the training-plans layout. It holds final view references filled
 * once by the constructor and two bindable view-model fields whose setters a subclass supplies.
 * Every inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.activity_training_plans, so the concrete object returned is chosen by that layout id.
 * The overloads without a component pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.TrainingPlansViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class ActivityTrainingPlansBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RecyclerView lstPlans;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * An included layout, exposed as its own binding rather than as a plain view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final LinearLayout vConfirm;

  /**
   * Read through getBarViewModel; only the subclass setter writes it, and that setter must also
   * schedule a rebind.
   */
  @Bindable
  public ToolbarViewModel mBarViewModel;

  @Bindable
  public TrainingPlansViewModel mTrainingPlansViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the implementation
   * passes 4.
   */
  public ActivityTrainingPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataExceptionIndicator exceptionIndicator, ImageView imgArrow, RecyclerView lstPlans,
      SmartRefreshLayout swipeRefresh, LayoutToolbarBinding toolbar, TextView tvStartDate,
      LinearLayout vConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.imgArrow = imgArrow;
    this.lstPlans = lstPlans;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvStartDate = tvStartDate;
    this.vConfirm = vConfirm;
  }

  @Nullable
  public ToolbarViewModel getBarViewModel() {
    return mBarViewModel;
  }

  /**
   * Implementations must register the view model for change events and mark their bindings dirty.
   */
  public abstract void setBarViewModel(@Nullable ToolbarViewModel barViewModel);

  @Nullable
  public TrainingPlansViewModel getTrainingPlansViewModel() {
    return mTrainingPlansViewModel;
  }

  public abstract void setTrainingPlansViewModel(
      @Nullable TrainingPlansViewModel trainingPlansViewModel);

  @NonNull
  public static ActivityTrainingPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainingPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result's class depends on the component and the layout id, not on this method.
    return ViewDataBinding.<ActivityTrainingPlansBinding>inflateInternal(inflater, R.layout.activity_training_plans, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainingPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainingPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityTrainingPlansBinding>inflateInternal(inflater, R.layout.activity_training_plans, null, false, component);
  }

  public static ActivityTrainingPlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainingPlansBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_training_plans for the lookup by layout id to match.
    return (ActivityTrainingPlansBinding)bind(component, view, R.layout.activity_training_plans);
  }
}
