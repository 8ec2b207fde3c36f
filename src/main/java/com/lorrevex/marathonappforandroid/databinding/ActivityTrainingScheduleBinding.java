/*
 * Declares the typed handle for the training-schedule layout: sixteen final view references filled
 * once by the constructor and one bindable TrainingScheduleViewModel field whose setter a subclass
 * supplies. Every inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.activity_training_schedule, so the object returned is chosen by that layout id. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.TrainingScheduleViewModel;

public abstract class ActivityTrainingScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMenu;

  /**
   * A MaterialCalendarView from the material-calendarview library, held like the platform views.
   */
  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * A plain RelativeLayout here, not an included binding as on the plans and categories screens.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCalendarHeader;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvKms;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSyncCount;

  @NonNull
  public final LinearLayout vDate;

  /**
   * Typed as a Button, unlike vDate and vStartTraining, which are LinearLayouts.
   */
  @NonNull
  public final Button vStartSync;

  @NonNull
  public final LinearLayout vStartTraining;

  @NonNull
  public final RelativeLayout vSync;

  /**
   * Read through getTrainingScheduleViewModel; only the subclass setter writes it.
   */
  @Bindable
  public TrainingScheduleViewModel mTrainingScheduleViewModel;

  /**
   * _localFieldCount goes to the parent as the number of observable slots the subclass uses; the
   * views are stored as given.
   */
  public ActivityTrainingScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnMenu, MaterialCalendarView calendarView,
      ProgressBar pbProgress, RelativeLayout toolbar, TextView tvCalendarHeader, TextView tvCount,
      TextView tvDate, TextView tvDays, TextView tvKms, TextView tvProgress, TextView tvSyncCount,
      LinearLayout vDate, Button vStartSync, LinearLayout vStartTraining, RelativeLayout vSync) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.calendarView = calendarView;
    this.pbProgress = pbProgress;
    this.toolbar = toolbar;
    this.tvCalendarHeader = tvCalendarHeader;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvDays = tvDays;
    this.tvKms = tvKms;
    this.tvProgress = tvProgress;
    this.tvSyncCount = tvSyncCount;
    this.vDate = vDate;
    this.vStartSync = vStartSync;
    this.vStartTraining = vStartTraining;
    this.vSync = vSync;
  }

  @Nullable
  public TrainingScheduleViewModel getTrainingScheduleViewModel() {
    return mTrainingScheduleViewModel;
  }

  /**
   * Implementations decide how the view model is observed and when a rebind is scheduled.
   */
  public abstract void setTrainingScheduleViewModel(
      @Nullable TrainingScheduleViewModel trainingScheduleViewModel);

  @NonNull
  public static ActivityTrainingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result's class depends on the component and the layout id passed here.
    return ViewDataBinding.<ActivityTrainingScheduleBinding>inflateInternal(inflater, R.layout.activity_training_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root view to a parent itself.
    return ViewDataBinding.<ActivityTrainingScheduleBinding>inflateInternal(inflater, R.layout.activity_training_schedule, null, false, component);
  }

  public static ActivityTrainingScheduleBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainingScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_training_schedule for the lookup by layout id to
    // match.
    return (ActivityTrainingScheduleBinding)bind(component, view, R.layout.activity_training_schedule);
  }
}
