/*
 * Gives typed access to the activity_match_list_detail layout, with thirteen final view references
 * and the bound MatchListDetailViewModel. The views include a toolbar with a back button and
 * title, containers for area, date, project and filter, and labels for the first three. They also
 * include a RecyclerView, a SmartRefreshLayout and an exception indicator. As in the other
 * bindings, every inflate and bind overload routes to ViewDataBinding with this layout id, which
 * yields the concrete subclass; the view model is set only through the abstract setVm and read
 * with getVm.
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
import com.lorrevex.marathonappforandroid.viewmodel.MatchListDetailViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class ActivityMatchListDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  /**
   * llArea, llDate and llProject each pair with the TextView of the same suffix; llFilter has no
   * label field.
   */
  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llProject;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value passed to setVm; it is null before that.
   */
  @Bindable
  public MatchListDetailViewModel mVm;

  /**
   * Arguments are stored in the order given; four LinearLayouts and four TextViews share types, so
   * swapping two of them at a call site would compile and silently mix up the fields.
   */
  public ActivityMatchListDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, DataExceptionIndicator exceptionIndicator,
      LinearLayout llArea, LinearLayout llDate, LinearLayout llFilter, LinearLayout llProject,
      RecyclerView rvContent, SmartRefreshLayout swipeRefresh, RelativeLayout toolbar,
      TextView tvArea, TextView tvDate, TextView tvProject, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.exceptionIndicator = exceptionIndicator;
    this.llArea = llArea;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llProject = llProject;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvArea = tvArea;
    this.tvDate = tvDate;
    this.tvProject = tvProject;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable MatchListDetailViewModel vm);

  @Nullable
  public MatchListDetailViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates with the default binding component; the new view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityMatchListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below.
   */
  @NonNull
  public static ActivityMatchListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMatchListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes this layout's resource id to inflateInternal; the overload below does the same but
    // keeps the caller's root and attach flag.
    return ViewDataBinding.<ActivityMatchListDetailBinding>inflateInternal(inflater, R.layout.activity_match_list_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMatchListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMatchListDetailBinding>inflateInternal(inflater, R.layout.activity_match_list_detail, root, attachToRoot, component);
  }

  /**
   * Wraps an existing activity_match_list_detail view with the default component instead of
   * inflating it.
   */
  public static ActivityMatchListDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchListDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding type registered for this
    // layout id.
    return (ActivityMatchListDetailBinding)bind(component, view, R.layout.activity_match_list_detail);
  }
}
