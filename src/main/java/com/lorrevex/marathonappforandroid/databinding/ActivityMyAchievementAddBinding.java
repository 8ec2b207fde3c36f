/*
 * Declares the binding type for the activity_my_achievement_add layout, with final fields for its
 * views, a nested LayoutToolbarBinding for the toolbar, and two bindable view model slots whose
 * setters a subclass must supply. Callers reach it through the static inflate and bind methods,
 * which pass the layout id to ViewDataBinding and use DataBindingUtil's default component when
 * none is given. The concrete subclass for the layout fills the final fields through the
 * constructor.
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

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MyAchievementAddViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

/**
 * The fields are final and set once in the constructor, so they keep pointing at the same views
 * for the life of the binding.
 */
public abstract class ActivityMyAchievementAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView anchorBirthday;

  @NonNull
  public final ImageView anchorMatch;

  @NonNull
  public final ImageView anchorNickname;

  @NonNull
  public final ImageView anchorTime;

  @NonNull
  public final ImageView anchorWeight;

  @NonNull
  public final LinearLayout btnAddCert;

  @NonNull
  public final ImageView imgCertificate;

  @NonNull
  public final RelativeLayout rlCertificate;

  /**
   * This is a binding object for the toolbar part of the layout, not a View, so its own views and
   * variables are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvMatchLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeiget;

  @NonNull
  public final ImageView vAddCert;

  /**
   * These fields are read by the getters, and a concrete subclass's setters are expected to store
   * the new models here.
   */
  @Bindable
  public ToolbarViewModel mBarViewModel;

  @Bindable
  public MyAchievementAddViewModel mMyAchievementAddViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; each view
   * argument must be the view from the inflated layout matching its field.
   */
  public ActivityMyAchievementAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView anchorBirthday, ImageView anchorMatch, ImageView anchorNickname,
      ImageView anchorTime, ImageView anchorWeight, LinearLayout btnAddCert,
      ImageView imgCertificate, RelativeLayout rlCertificate, LayoutToolbarBinding toolbar,
      TextView tvMatchLabel, TextView tvTime, TextView tvWeiget, ImageView vAddCert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorBirthday = anchorBirthday;
    this.anchorMatch = anchorMatch;
    this.anchorNickname = anchorNickname;
    this.anchorTime = anchorTime;
    this.anchorWeight = anchorWeight;
    this.btnAddCert = btnAddCert;
    this.imgCertificate = imgCertificate;
    this.rlCertificate = rlCertificate;
    this.toolbar = toolbar;
    this.tvMatchLabel = tvMatchLabel;
    this.tvTime = tvTime;
    this.tvWeiget = tvWeiget;
    this.vAddCert = vAddCert;
  }

  /**
   * Abstract because storing the model and scheduling a rebind depend on the expressions of the
   * concrete subclass.
   */
  public abstract void setBarViewModel(@Nullable ToolbarViewModel barViewModel);

  @Nullable
  public ToolbarViewModel getBarViewModel() {
    return mBarViewModel;
  }

  public abstract void setMyAchievementAddViewModel(
      @Nullable MyAchievementAddViewModel myAchievementAddViewModel);

  @Nullable
  public MyAchievementAddViewModel getMyAchievementAddViewModel() {
    return mMyAchievementAddViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated layout is added
   * to root or root only supplies layout parameters.
   */
  @NonNull
  public static ActivityMyAchievementAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyAchievementAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAchievementAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself,
    // for example with setContentView.
    return ViewDataBinding.<ActivityMyAchievementAddBinding>inflateInternal(inflater, R.layout.activity_my_achievement_add, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyAchievementAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAchievementAddBinding>inflateInternal(inflater, R.layout.activity_my_achievement_add, root, attachToRoot, component);
  }

  /**
   * Binds to a view that is already inflated; the cast in the two-argument form assumes that view
   * came from activity_my_achievement_add.
   */
  public static ActivityMyAchievementAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAchievementAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyAchievementAddBinding)bind(component, view, R.layout.activity_my_achievement_add);
  }
}
