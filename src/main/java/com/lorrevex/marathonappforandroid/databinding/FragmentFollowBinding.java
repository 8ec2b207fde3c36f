/*
 * Declares the follow screen's binding type: ten final view references supplied by a subclass
 * constructor, the bindable FollowViewModel with a getter and an abstract setter, and static
 * factory methods. Each inflate overload ends in inflateInternal with R.layout.fragment_follow,
 * and bind looks up the binding for an existing view. Either way, callers get the concrete binding
 * typed as this class. Overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.FollowViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.flycobanner.pageindicator.RoundCornerIndicator;

public abstract class FragmentFollowBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once, in the constructor, from views that the subclass takes out
   * of its bindings array.
   */
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RoundCornerIndicator indicator;

  @NonNull
  public final ImageView ivFollowTop;

  @NonNull
  public final RecyclerView rvFollow;

  @NonNull
  public final RecyclerView rvRecommendMoments;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvFollowOther;

  @NonNull
  public final TextView tvRecommentTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager vpRecommend;

  /**
   * Holds the model last passed to setVm and is read by the subclass during executeBindings. It
   * stays null until a model is set.
   */
  @Bindable
  public FollowViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass uses. Views must be passed in
   * the declared order: two RecyclerViews and two TextViews share a type, so swapping either pair
   * would still compile but would wire the wrong view.
   */
  public FragmentFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataExceptionIndicator exceptionIndicator, RoundCornerIndicator indicator,
      ImageView ivFollowTop, RecyclerView rvFollow, RecyclerView rvRecommendMoments,
      SmartRefreshLayout swipeRefresh, TextView tvFollowOther, TextView tvRecommentTitle, View vLine,
      ViewPager vpRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.indicator = indicator;
    this.ivFollowTop = ivFollowTop;
    this.rvFollow = rvFollow;
    this.rvRecommendMoments = rvRecommendMoments;
    this.swipeRefresh = swipeRefresh;
    this.tvFollowOther = tvFollowOther;
    this.tvRecommentTitle = tvRecommentTitle;
    this.vLine = vLine;
    this.vpRecommend = vpRecommend;
  }

  /**
   * The subclass implementation also registers the model for change events and schedules a rebind.
   */
  public abstract void setVm(@Nullable FollowViewModel vm);

  @Nullable
  public FollowViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters. The layout id decides which concrete binding comes back.
    return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view with no parent and no parent layout
    // parameters.
    return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, null, false, component);
  }

  public static FragmentFollowBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for view belongs to R.layout.fragment_follow.
    return (FragmentFollowBinding)bind(component, view, R.layout.fragment_follow);
  }
}
