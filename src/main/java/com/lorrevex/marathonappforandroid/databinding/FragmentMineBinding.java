/*
 * Holds typed references to the views of the fragment_mine layout, plus the view model bound to
 * it, and offers static factories that either inflate that layout or bind an existing view of it.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component on
 * to the overloads that take one. Those overloads call ViewDataBinding's inflateInternal or bind
 * with R.layout.fragment_mine. The constructor receives every view already resolved and keeps each
 * in a public final field. Subclasses implement setVm, which stores the model that getVm reads
 * back from mVm.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel;
import com.lorrevex.marathonappforandroid.widget.RealtimeBlurView;

/**
 * Abstract because setVm has no body here, so a concrete subclass must supply how a new view model
 * is stored and pushed to the views.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBlackMsg;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivMineModify;

  @NonNull
  public final ImageView ivSport;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivWhiteMsg;

  @NonNull
  public final LinearLayout llSocialInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RelativeLayout rlTopInfo;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvBottomList;

  @NonNull
  public final RecyclerView rvTopList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationTotal;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowings;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalCountText;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final RelativeLayout vAvatar;

  @Bindable
  public FragmentMineViewModel mVm;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RealtimeBlurView blurView, ImageView imgLevel, ImageView ivAvatar,
      ImageView ivBlackMsg, ImageView ivHeadImg, ImageView ivMineModify, ImageView ivSport,
      ImageView ivVip, ImageView ivWhiteMsg, LinearLayout llSocialInfo, ProgressBar progressBar,
      RelativeLayout rlNickname, RelativeLayout rlToolbar, RelativeLayout rlTopInfo,
      RecyclerView rvBottom, RecyclerView rvBottomList, RecyclerView rvTopList,
      NestedScrollView scrollView, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout,
      TextView tvCalorie, TextView tvDuration, TextView tvDurationTotal, TextView tvFollowers,
      TextView tvFollowings, TextView tvLike, TextView tvNickname, TextView tvTotalCount,
      TextView tvTotalCountText, TextView tvUid, RelativeLayout vAvatar) {
    // Java requires the super call first, so ViewDataBinding receives the binding component, root
    // view and local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.blurView = blurView;
    this.imgLevel = imgLevel;
    this.ivAvatar = ivAvatar;
    this.ivBlackMsg = ivBlackMsg;
    this.ivHeadImg = ivHeadImg;
    this.ivMineModify = ivMineModify;
    this.ivSport = ivSport;
    this.ivVip = ivVip;
    this.ivWhiteMsg = ivWhiteMsg;
    this.llSocialInfo = llSocialInfo;
    this.progressBar = progressBar;
    this.rlNickname = rlNickname;
    this.rlToolbar = rlToolbar;
    this.rlTopInfo = rlTopInfo;
    this.rvBottom = rvBottom;
    this.rvBottomList = rvBottomList;
    this.rvTopList = rvTopList;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvCalorie = tvCalorie;
    this.tvDuration = tvDuration;
    this.tvDurationTotal = tvDurationTotal;
    this.tvFollowers = tvFollowers;
    this.tvFollowings = tvFollowings;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalCountText = tvTotalCountText;
    this.tvUid = tvUid;
    this.vAvatar = vAvatar;
  }

  /**
   * Accepts null, so the model can be cleared as well as replaced.
   */
  public abstract void setVm(@Nullable FragmentMineViewModel vm);

  @Nullable
  public FragmentMineViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload with a null root and attachToRoot false, so the returned root
    // view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the layout is added to root; when false, root can still be passed
    // without attaching the result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, both passing R.layout.fragment_mine
    // so the library builds the binding that matches this layout.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is never attached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Meant for a view that already holds the fragment_mine layout, such as one inflated without
    // data binding; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding for the layout id, so the cast narrows
    // it to this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
