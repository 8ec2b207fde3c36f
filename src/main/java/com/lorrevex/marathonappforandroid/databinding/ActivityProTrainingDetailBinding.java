/*
 * Declares the binding for the activity_pro_training_detail layout. It holds non-null references
 * to the layout's views, from the toolbar and calendar to the day plan list and scrolling content,
 * plus the bindable view model in mVm. Instances come from the static inflate and bind methods.
 * Each short overload passes DataBindingUtil's default component to the overload that takes a
 * component, which resolves R.layout.activity_pro_training_detail. Setting the view model is left
 * abstract, and getVm returns whatever mVm holds.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.ProTrainingDetailViewModel;

public abstract class ActivityProTrainingDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final ImageView ivExpandHandle;

  @NonNull
  public final RecyclerView rvDayPlans;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCalendarHeader;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountSmall;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDaysSmall;

  @NonNull
  public final TextView tvKms;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NestedScrollView vContent;

  /**
   * Read by getVm; nothing in this class assigns it, so it stays null until a subclass does.
   */
  @Bindable
  public ProTrainingDetailViewModel mVm;

  public ActivityProTrainingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, MaterialCalendarView calendarView,
      ImageView ivExpandHandle, RecyclerView rvDayPlans, RelativeLayout toolbar,
      TextView tvCalendarHeader, TextView tvCount, TextView tvCountSmall, TextView tvDays,
      TextView tvDaysSmall, TextView tvKms, TextView tvPeriod, TextView tvSubtitle, TextView tvTitle,
      NestedScrollView vContent) {
    // _localFieldCount sizes the base class's observer slots for the observables a subclass
    // registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.calendarView = calendarView;
    this.ivExpandHandle = ivExpandHandle;
    this.rvDayPlans = rvDayPlans;
    this.toolbar = toolbar;
    this.tvCalendarHeader = tvCalendarHeader;
    this.tvCount = tvCount;
    this.tvCountSmall = tvCountSmall;
    this.tvDays = tvDays;
    this.tvDaysSmall = tvDaysSmall;
    this.tvKms = tvKms;
    this.tvPeriod = tvPeriod;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vContent = vContent;
  }

  @Nullable
  public ProTrainingDetailViewModel getVm() {
    return mVm;
  }

  /**
   * Left to a subclass, which decides how the model is stored and which views are refreshed.
   */
  public abstract void setVm(@Nullable ProTrainingDetailViewModel vm);

  @NonNull
  public static ActivityProTrainingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityProTrainingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityProTrainingDetailBinding>inflateInternal(inflater, R.layout.activity_pro_training_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProTrainingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityProTrainingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach: the view is inflated standalone, without layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityProTrainingDetailBinding>inflateInternal(inflater, R.layout.activity_pro_training_detail, null, false, component);
  }

  public static ActivityProTrainingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityProTrainingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout; the layout id is passed so the lookup is
    // made for activity_pro_training_detail.
    return (ActivityProTrainingDetailBinding)bind(component, view, R.layout.activity_pro_training_detail);
  }
}
