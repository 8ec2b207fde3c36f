/*
 * Abstract binding type for the activity_training_categories layout. It holds the layout's
 * exception indicator, two image views, the categories RecyclerView, the refresh layout, the date
 * and promotion views, and a nested LayoutToolbarBinding for the toolbar layout. It carries two
 * bindable view models, a ToolbarViewModel and a TrainingCategoriesViewModel. Each is written
 * through an abstract setter that a subclass implements and read back by a plain getter. The
 * static inflate and bind overloads end in ViewDataBinding with
 * R.layout.activity_training_categories, using DataBindingUtil's default component when none is
 * given.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.TrainingCategoriesViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class ActivityTrainingCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final ImageView imgPromotion;

  @NonNull
  public final ImageView imgRule;

  @NonNull
  public final RecyclerView lstCategories;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * This field is a binding object rather than a View, so the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final LinearLayout vDate;

  @NonNull
  public final RelativeLayout vPromotion;

  /**
   * Null until setBarViewModel runs, so getBarViewModel may return null.
   */
  @Bindable
  public ToolbarViewModel mBarViewModel;

  /**
   * Null until setTrainingCategoriesViewModel runs, so its getter may return null.
   */
  @Bindable
  public TrainingCategoriesViewModel mTrainingCategoriesViewModel;

  public ActivityTrainingCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DataExceptionIndicator exceptionIndicator, ImageView imgPromotion,
      ImageView imgRule, RecyclerView lstCategories, SmartRefreshLayout swipeRefresh,
      LayoutToolbarBinding toolbar, TextView tvDate, TextView tvPromotion, LinearLayout vDate,
      RelativeLayout vPromotion) {
    // _localFieldCount tells the base class how many observable slots the concrete subclass
    // registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.imgPromotion = imgPromotion;
    this.imgRule = imgRule;
    this.lstCategories = lstCategories;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvPromotion = tvPromotion;
    this.vDate = vDate;
    this.vPromotion = vPromotion;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind, not only assign the
   * field.
   */
  public abstract void setBarViewModel(@Nullable ToolbarViewModel barViewModel);

  @Nullable
  public ToolbarViewModel getBarViewModel() {
    return mBarViewModel;
  }

  public abstract void setTrainingCategoriesViewModel(
      @Nullable TrainingCategoriesViewModel trainingCategoriesViewModel);

  @Nullable
  public TrainingCategoriesViewModel getTrainingCategoriesViewModel() {
    return mTrainingCategoriesViewModel;
  }

  @NonNull
  public static ActivityTrainingCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrainingCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainingCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityTrainingCategoriesBinding>inflateInternal(inflater, R.layout.activity_training_categories, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityTrainingCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityTrainingCategoriesBinding>inflateInternal(inflater, R.layout.activity_training_categories, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityTrainingCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainingCategoriesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityTrainingCategoriesBinding)bind(bindingComponent, view, R.layout.activity_training_categories);
  }
}
