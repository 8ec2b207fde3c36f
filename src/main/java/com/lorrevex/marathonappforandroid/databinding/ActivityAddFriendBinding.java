/*
 * Gives typed access to the views of the add friend layout (toolbar, divider, recommendation pager
 * with its indicator, title text and moments list) and to the AddFriendViewModel bound to it.
 * Static factories inflate R.layout.activity_add_friend, or attach to a view built from it,
 * through ViewDataBinding; overloads without a component argument use DataBindingUtil's default
 * one. Storing the model and refreshing the views is done by the concrete subclass through setVm.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.AddFriendViewModel;
import com.lorrevex.marathonappforandroid.widget.flycobanner.pageindicator.RoundCornerIndicator;

public abstract class ActivityAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerIndicator indicator;

  @NonNull
  public final RecyclerView rvRecommendMoments;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRecommentTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager vpRecommend;

  /**
   * Changed through the subclass's setVm, which also registers for change notifications from the
   * model and schedules a rebind; a direct assignment skips both.
   */
  @Bindable
  public AddFriendViewModel mVm;

  /**
   * _localFieldCount sets how many observable slots ViewDataBinding reserves; the views passed in
   * are children of _root that have already been located.
   */
  public ActivityAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerIndicator indicator, RecyclerView rvRecommendMoments, Toolbar toolbar,
      TextView tvRecommentTitle, View vLine, ViewPager vpRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.rvRecommendMoments = rvRecommendMoments;
    this.toolbar = toolbar;
    this.tvRecommentTitle = tvRecommentTitle;
    this.vLine = vLine;
    this.vpRecommend = vpRecommend;
  }

  public abstract void setVm(@Nullable AddFriendViewModel vm);

  @Nullable
  public AddFriendViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFriendBinding>inflateInternal(inflater, R.layout.activity_add_friend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFriendBinding>inflateInternal(inflater, R.layout.activity_add_friend, null, false, component);
  }

  public static ActivityAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the add friend layout.
    return (ActivityAddFriendBinding)bind(component, view, R.layout.activity_add_friend);
  }
}
