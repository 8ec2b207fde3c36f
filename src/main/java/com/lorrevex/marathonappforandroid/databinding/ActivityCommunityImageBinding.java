/*
 * Declares the view fields and vm property for the community image layout. It has a toolbar, a
 * ViewPager2 for the content, and a bottom bar with like, collect, comment and share controls plus
 * their icons and count labels. Static inflate and bind overloads resolve
 * R.layout.activity_community_image and return the binding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). setVm is abstract, so a subclass sets mVm, which getVm
 * returns.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.CommunityImageViewModel;

public abstract class ActivityCommunityImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final ViewPager2 vpContent;

  @Bindable
  public CommunityImageViewModel mVm;

  /**
   * Every view arrives already cast from the layout. The local field count is passed through to
   * ViewDataBinding.
   */
  public ActivityCommunityImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCollect, ImageView ivLike, ImageView ivShare, LinearLayout llBottom,
      LinearLayout llCollect, LinearLayout llComment, LinearLayout llLike, Toolbar toolbar,
      TextView tvCollectCount, TextView tvCommentCount, TextView tvLikeCount,
      ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llLike = llLike;
    this.toolbar = toolbar;
    this.tvCollectCount = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.vpContent = vpContent;
  }

  public abstract void setVm(@Nullable CommunityImageViewModel vm);

  @Nullable
  public CommunityImageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCommunityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommunityImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout; attachToRoot decides whether the new view is added to root before
    // returning.
    return ViewDataBinding.<ActivityCommunityImageBinding>inflateInternal(inflater, R.layout.activity_community_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<ActivityCommunityImageBinding>inflateInternal(inflater, R.layout.activity_community_image, null, false, component);
  }

  public static ActivityCommunityImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. The cast relies on that view coming from activity_community_image.
    return (ActivityCommunityImageBinding)bind(component, view, R.layout.activity_community_image);
  }
}
