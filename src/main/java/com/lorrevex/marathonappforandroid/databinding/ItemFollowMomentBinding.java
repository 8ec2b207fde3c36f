/*
 * Holds thirty typed view references for the item_follow_moment layout together with two bindable
 * view models, mAddFriendVM and mFollowVM, and offers static factories that inflate that layout or
 * attach to an existing tree. The views are final and assigned once by the constructor from
 * arguments the concrete subclass supplies, so callers reach every child without lookups. The
 * models are read through getters and changed through abstract setters that subclasses implement.
 * Every static method routes through ViewDataBinding with R.layout.item_follow_moment, using the
 * default DataBindingUtil component unless one is passed.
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

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.AddFriendViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.FollowViewModel;

public abstract class ItemFollowMomentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVip;

  /**
   * Typed as plain View, so only View members are available without a cast; the same holds for
   * layoutSingleSpu.
   */
  @NonNull
  public final View layoutSingleMatch;

  @NonNull
  public final View layoutSingleSpu;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentContent;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final RelativeLayout rlMatch;

  @NonNull
  public final RelativeLayout rlSpu;

  @NonNull
  public final RelativeLayout rlUser;

  /**
   * This class supplies only the RecyclerView instances for rvDoubleMatch, rvDoubleSpu, rvLabel
   * and rvPhoto; it sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView rvDoubleMatch;

  @NonNull
  public final RecyclerView rvDoubleSpu;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentOne;

  @NonNull
  public final TextView tvCommentTwo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvHeadLine;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToComment;

  /**
   * Both model fields are public and mutable; assigning one directly bypasses setAddFriendVM or
   * setFollowVM, so whatever the subclass setter does is skipped.
   */
  @Bindable
  public AddFriendViewModel mAddFriendVM;

  @Bindable
  public FollowViewModel mFollowVM;

  /**
   * Each argument is stored by position and the order is alphabetical by field name; swapping two
   * same-typed views such as tvCommentOne and tvCommentTwo would still compile but wire the wrong
   * view.
   */
  public ItemFollowMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivCollect, ImageView ivLike, ImageView ivShare, ImageView ivVip,
      View layoutSingleMatch, View layoutSingleSpu, LinearLayout llCollect, LinearLayout llComment,
      LinearLayout llCommentContent, LinearLayout llLike, RelativeLayout rlMatch,
      RelativeLayout rlSpu, RelativeLayout rlUser, RecyclerView rvDoubleMatch,
      RecyclerView rvDoubleSpu, RecyclerView rvLabel, RecyclerView rvPhoto, TextView tvCollectCount,
      TextView tvCommentCount, TextView tvCommentOne, TextView tvCommentTwo, TextView tvContent,
      TextView tvFollow, TextView tvHeadLine, TextView tvLikeCount, TextView tvNickname,
      TextView tvShowMore, TextView tvTime, TextView tvToComment) {
    // The base class receives _localFieldCount to size its observer slots before any field here is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivVip = ivVip;
    this.layoutSingleMatch = layoutSingleMatch;
    this.layoutSingleSpu = layoutSingleSpu;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llCommentContent = llCommentContent;
    this.llLike = llLike;
    this.rlMatch = rlMatch;
    this.rlSpu = rlSpu;
    this.rlUser = rlUser;
    this.rvDoubleMatch = rvDoubleMatch;
    this.rvDoubleSpu = rvDoubleSpu;
    this.rvLabel = rvLabel;
    this.rvPhoto = rvPhoto;
    this.tvCollectCount = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentOne = tvCommentOne;
    this.tvCommentTwo = tvCommentTwo;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
    this.tvHeadLine = tvHeadLine;
    this.tvLikeCount = tvLikeCount;
    this.tvNickname = tvNickname;
    this.tvShowMore = tvShowMore;
    this.tvTime = tvTime;
    this.tvToComment = tvToComment;
  }

  /**
   * Subclasses decide whether a new model is registered for change callbacks and whether a rebind
   * follows.
   */
  public abstract void setAddFriendVM(@Nullable AddFriendViewModel addFriendVM);

  @Nullable
  public AddFriendViewModel getAddFriendVM() {
    // Null until the field is first assigned.
    return mAddFriendVM;
  }

  public abstract void setFollowVM(@Nullable FollowViewModel followVM);

  @Nullable
  public FollowViewModel getFollowVM() {
    return mFollowVM;
  }

  @NonNull
  public static ItemFollowMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFollowMomentBinding>inflateInternal(inflater, R.layout.item_follow_moment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so it is detached and the layout parameters on the XML root
    // element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFollowMomentBinding>inflateInternal(inflater, R.layout.item_follow_moment, null, false, component);
  }

  public static ItemFollowMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from item_follow_moment, since the library picks
    // the binding class from that layout id.
    return (ItemFollowMomentBinding)bind(component, view, R.layout.item_follow_moment);
  }
}
