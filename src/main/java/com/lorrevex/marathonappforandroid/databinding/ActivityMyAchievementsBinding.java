/*
 * Holds typed references to the views of the activity_my_achievements layout and to two bindable
 * view models, and offers static factories that build the binding. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * call ViewDataBinding.inflateInternal or bind with R.layout.activity_my_achievements. A concrete
 * subclass supplies the two abstract setters, and the getters only read the m-prefixed fields, so
 * each returns null until its setter has run.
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

import com.google.android.material.appbar.AppBarLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MyAchievementsViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class ActivityMyAchievementsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnAddCert;

  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final ImageView icAddEntryForm;

  @NonNull
  public final LinearLayout llAddCert;

  @NonNull
  public final RecyclerView rvCerts;

  /**
   * This is a nested binding for an included layout, not a View, so the toolbar's own variables
   * are set through its setters rather than on a widget.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvSelectCert;

  @NonNull
  public final LinearLayout vAddCert;

  @NonNull
  public final ImageView vHeader;

  /**
   * This is the current view model. It is written by the subclass setter and returned as is by
   * getMyAchievementsViewModel.
   */
  @Bindable
  public MyAchievementsViewModel mMyAchievementsViewModel;

  @Bindable
  public ToolbarViewModel mBarViewModel;

  /**
   * The base class uses _localFieldCount to size its table of observed objects. The view arguments
   * must arrive in this exact order, because each is assigned to the field of the same name.
   */
  public ActivityMyAchievementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView btnAddCert, DataExceptionIndicator exceptionIndicator,
      ImageView icAddEntryForm, LinearLayout llAddCert, RecyclerView rvCerts,
      LayoutToolbarBinding toolbar, TextView tvSelectCert, LinearLayout vAddCert, ImageView vHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAddCert = btnAddCert;
    this.exceptionIndicator = exceptionIndicator;
    this.icAddEntryForm = icAddEntryForm;
    this.llAddCert = llAddCert;
    this.rvCerts = rvCerts;
    this.toolbar = toolbar;
    this.tvSelectCert = tvSelectCert;
    this.vAddCert = vAddCert;
    this.vHeader = vHeader;
  }

  /**
   * The subclass implementation stores the value and schedules a rebind. Passing null is allowed
   * by the annotation.
   */
  public abstract void setMyAchievementsViewModel(@Nullable MyAchievementsViewModel myAchievementsViewModel);

  @Nullable
  public MyAchievementsViewModel getMyAchievementsViewModel() {
    return mMyAchievementsViewModel;
  }

  public abstract void setBarViewModel(@Nullable ToolbarViewModel barViewModel);

  @Nullable
  public ToolbarViewModel getBarViewModel() {
    return mBarViewModel;
  }

  @NonNull
  public static ActivityMyAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it ends in the null-root, non-attaching inflateInternal call
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAchievementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root only when attachToRoot is true. With a null root,
    // attachToRoot has nothing to attach to.
    return ViewDataBinding.<ActivityMyAchievementsBinding>inflateInternal(inflater, R.layout.activity_my_achievements, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag mean no parent layout params are applied, and the caller
    // must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<ActivityMyAchievementsBinding>inflateInternal(inflater, R.layout.activity_my_achievements, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_my_achievements, instead of inflating a new
   * one.
   */
  public static ActivityMyAchievementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAchievementsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.activity_my_achievements.
    return (ActivityMyAchievementsBinding)bind(component, view, R.layout.activity_my_achievements);
  }
}
