/*
 * Gives typed access to the views of the activity_home layout and to the HomeViewModel bound to
 * it, using the AndroidX data binding library. The views are two FrameLayouts, the tab bar with
 * its LinearLayout rows, the tab icons and labels, a tips TextView and a divider line, and the
 * constructor sets each of them once. The subclass implements setHomeViewModel and stores the
 * model in mHomeViewModel, which getHomeViewModel returns. The inflate and bind overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts, and every path uses R.layout.activity_home.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.HomeViewModel;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout homeBg;

  @NonNull
  public final ImageView ivCommunity;

  @NonNull
  public final ImageView ivMall;

  @NonNull
  public final ImageView ivMatch;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivRun;

  @NonNull
  public final ImageView ivRunSelectSpecial;

  @NonNull
  public final TextView mitionTips;

  @NonNull
  public final LinearLayout rlTabCommunity;

  @NonNull
  public final LinearLayout rlTabExplore;

  @NonNull
  public final LinearLayout rlTabMall;

  @NonNull
  public final LinearLayout rlTabMatch;

  @NonNull
  public final LinearLayout rlTabMine;

  @NonNull
  public final LinearLayout rlTabRun;

  @NonNull
  public final LinearLayout rlTabTop;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final TextView tvTab5;

  @NonNull
  public final View viewLine;

  /**
   * Set by the subclass's setHomeViewModel and null until then.
   */
  @Bindable
  public HomeViewModel mHomeViewModel;

  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FrameLayout homeBg, ImageView ivCommunity, ImageView ivMall,
      ImageView ivMatch, ImageView ivMine, ImageView ivRun, ImageView ivRunSelectSpecial,
      TextView mitionTips, LinearLayout rlTabCommunity, LinearLayout rlTabExplore,
      LinearLayout rlTabMall, LinearLayout rlTabMatch, LinearLayout rlTabMine,
      LinearLayout rlTabRun, LinearLayout rlTabTop, LinearLayout tabBar, TextView tvTab1,
      TextView tvTab2, TextView tvTab3, TextView tvTab4, TextView tvTab5, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.homeBg = homeBg;
    this.ivCommunity = ivCommunity;
    this.ivMall = ivMall;
    this.ivMatch = ivMatch;
    this.ivMine = ivMine;
    this.ivRun = ivRun;
    this.ivRunSelectSpecial = ivRunSelectSpecial;
    this.mitionTips = mitionTips;
    this.rlTabCommunity = rlTabCommunity;
    this.rlTabExplore = rlTabExplore;
    this.rlTabMall = rlTabMall;
    this.rlTabMatch = rlTabMatch;
    this.rlTabMine = rlTabMine;
    this.rlTabRun = rlTabRun;
    this.rlTabTop = rlTabTop;
    this.tabBar = tabBar;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.tvTab5 = tvTab5;
    this.viewLine = viewLine;
  }

  /**
   * The subclass decides how the model is stored, observed and turned into view updates.
   */
  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  @Nullable
  public HomeViewModel getHomeViewModel() {
    return mHomeViewModel;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Binds to the activity_home layout id, so the returned object always belongs to that layout.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned view tree is not attached.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the tree detached for the caller to place.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Builds a binding over a view tree that is already inflated, which should be activity_home.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by bind to this layout's binding.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
