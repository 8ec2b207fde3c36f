/*
 * Abstract binding for include_match_center_recommed_loading, exposing a title RelativeLayout, a
 * LinearLayout row and ten MatchCenterLoadingView placeholders numbered 2 to 11, plus a bindable
 * MatchCenterItemRVLoadingViewModel. The inflate overloads all end in inflateInternal with this
 * layout's id, substituting DataBindingUtil's default component when none is passed, and the bind
 * overloads wrap an existing view of the same layout. The constructor only stores the views it is
 * given, leaving slot mapping and dirty tracking to the subclass.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVLoadingViewModel;
import com.lorrevex.marathonappforandroid.widget.MatchCenterLoadingView;

public abstract class IncludeMatchCenterRecommedLoadingBinding extends ViewDataBinding {
  /**
   * The row container, which IncludeMatchCenterRecommedLoadingBindingImpl fills from its mapped
   * slot 6.
   */
  @NonNull
  public final LinearLayout llDoubleLoadingMatchCenter;

  /**
   * Fields are declared in name order, so loadingMatchCenter10 and 11 come before 2; the
   * constructor parameters follow that same order.
   */
  @NonNull
  public final MatchCenterLoadingView loadingMatchCenter10;

  @NonNull
  public final MatchCenterLoadingView loadingMatchCenter11;

  @NonNull
  public final MatchCenterLoadingView loadingMatchCenter2;

  @NonNull
  public final MatchCenterLoadingView loadingMatchCenter3;

  @NonNull
  public final MatchCenterLoadingView loadingMatchCenter4;

  @NonNull
  public final MatchCenterLoadingView loadingMatchCenter5;

  @NonNull
  public final MatchCenterLoadingView loadingMatchCenter6;

  @NonNull
  public final MatchCenterLoadingView loadingMatchCenter7;

  @NonNull
  public final MatchCenterLoadingView loadingMatchCenter8;

  @NonNull
  public final MatchCenterLoadingView loadingMatchCenter9;

  /**
   * The title placeholder, filled from slot 1 by IncludeMatchCenterRecommedLoadingBindingImpl.
   */
  @NonNull
  public final RelativeLayout rlTitleLoadingMatchCenter;

  /**
   * Nullable model read back by getLoadingViewModel; only the subclass's setLoadingViewModel
   * assigns it.
   */
  @Bindable
  public MatchCenterItemRVLoadingViewModel mLoadingViewModel;

  public IncludeMatchCenterRecommedLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDoubleLoadingMatchCenter,
      MatchCenterLoadingView loadingMatchCenter10, MatchCenterLoadingView loadingMatchCenter11,
      MatchCenterLoadingView loadingMatchCenter2, MatchCenterLoadingView loadingMatchCenter3,
      MatchCenterLoadingView loadingMatchCenter4, MatchCenterLoadingView loadingMatchCenter5,
      MatchCenterLoadingView loadingMatchCenter6, MatchCenterLoadingView loadingMatchCenter7,
      MatchCenterLoadingView loadingMatchCenter8, MatchCenterLoadingView loadingMatchCenter9,
      RelativeLayout rlTitleLoadingMatchCenter) {
    // The superclass is set up first, then each view reference is kept exactly as passed, with no
    // null check here.
    super(_bindingComponent, _root, _localFieldCount);
    this.llDoubleLoadingMatchCenter = llDoubleLoadingMatchCenter;
    this.loadingMatchCenter10 = loadingMatchCenter10;
    this.loadingMatchCenter11 = loadingMatchCenter11;
    this.loadingMatchCenter2 = loadingMatchCenter2;
    this.loadingMatchCenter3 = loadingMatchCenter3;
    this.loadingMatchCenter4 = loadingMatchCenter4;
    this.loadingMatchCenter5 = loadingMatchCenter5;
    this.loadingMatchCenter6 = loadingMatchCenter6;
    this.loadingMatchCenter7 = loadingMatchCenter7;
    this.loadingMatchCenter8 = loadingMatchCenter8;
    this.loadingMatchCenter9 = loadingMatchCenter9;
    this.rlTitleLoadingMatchCenter = rlTitleLoadingMatchCenter;
  }

  public abstract void setLoadingViewModel(
      @Nullable MatchCenterItemRVLoadingViewModel loadingViewModel);

  @Nullable
  public MatchCenterItemRVLoadingViewModel getLoadingViewModel() {
    return mLoadingViewModel;
  }

  @NonNull
  public static IncludeMatchCenterRecommedLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths inflate the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMatchCenterRecommedLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMatchCenterRecommedLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeMatchCenterRecommedLoadingBinding>inflateInternal(inflater, R.layout.include_match_center_recommed_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeMatchCenterRecommedLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached and must be added by the
    // caller.
    return ViewDataBinding.<IncludeMatchCenterRecommedLoadingBinding>inflateInternal(inflater, R.layout.include_match_center_recommed_loading, null, false, component);
  }

  public static IncludeMatchCenterRecommedLoadingBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMatchCenterRecommedLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library bind result for this layout id to this type.
    return (IncludeMatchCenterRecommedLoadingBinding)bind(component, view, R.layout.include_match_center_recommed_loading);
  }
}
