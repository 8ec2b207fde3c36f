/*
 * Declares the typed handle for the moments detail layout: final fields for its views and a
 * bindable moments detail view model whose setter a subclass supplies. The views include an app
 * bar, a refresh container, three recycler views, a comment input with a send label, and like,
 * collect and comment counters. Every static inflate and bind variant resolves to the library's
 * inflateInternal or bind with R.layout.activity_moments_detail, passing the default component
 * when none is given.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MomentsDetailViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class ActivityMomentsDetailBinding extends ViewDataBinding {
  /**
   * The view fields are final and annotated non-null, and each is assigned once in the constructor
   * from the view passed in.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnShareFixed;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivTopVip;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout rlBottomData;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvNoRecommendContent;

  @NonNull
  public final RecyclerView rvRecommendation;

  /**
   * SmartRefreshLayout comes from the scwang refresh library, not from the platform.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarAvatar;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View vLine;

  /**
   * Holds the model last given to the subclass setter; getVm returns this field directly, so it is
   * null until a model is set.
   */
  @Bindable
  public MomentsDetailViewModel mVm;

  /**
   * Each view argument is stored in the field of the same name; since many share a type, such as
   * the three RecyclerViews or the TextViews, passing them in another order would put the wrong
   * view into a field without any error.
   */
  public ActivityMomentsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView btnShareFixed, EditText etContent,
      DataExceptionIndicator exceptionIndicator, ImageView ivBack, ImageView ivCollect,
      ImageView ivLike, ImageView ivTopVip, ImageView ivUserAvatar, ImageView ivVip,
      RelativeLayout rlBottomData, RecyclerView rvContent, RecyclerView rvNoRecommendContent,
      RecyclerView rvRecommendation, SmartRefreshLayout swipeRefresh, RelativeLayout toolbar,
      ImageView toolbarAvatar, TextView tvCollectCount, TextView tvCommentCount, TextView tvFollow,
      TextView tvLikeCount, TextView tvSend, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnShareFixed = btnShareFixed;
    this.etContent = etContent;
    this.exceptionIndicator = exceptionIndicator;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.ivTopVip = ivTopVip;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVip = ivVip;
    this.rlBottomData = rlBottomData;
    this.rvContent = rvContent;
    this.rvNoRecommendContent = rvNoRecommendContent;
    this.rvRecommendation = rvRecommendation;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarAvatar = toolbarAvatar;
    this.tvCollectCount = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.tvFollow = tvFollow;
    this.tvLikeCount = tvLikeCount;
    this.tvSend = tvSend;
    this.vLine = vLine;
  }

  /**
   * Left abstract so the concrete binding decides how a new model is stored and when the views are
   * refreshed.
   */
  public abstract void setVm(@Nullable MomentsDetailViewModel vm);

  @Nullable
  public MomentsDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMomentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMomentsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMomentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload delegates here; this variant and the two-argument one below both
    // call inflateInternal with the same layout id.
    return ViewDataBinding.<ActivityMomentsDetailBinding>inflateInternal(inflater, R.layout.activity_moments_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMomentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent and no layout
    // params from one.
    return ViewDataBinding.<ActivityMomentsDetailBinding>inflateInternal(inflater, R.layout.activity_moments_detail, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivityMomentsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMomentsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general ViewDataBinding, which is cast to this layout's type.
    return (ActivityMomentsDetailBinding)bind(component, view, R.layout.activity_moments_detail);
  }
}
