/*
 * Declares the binding type for the user info layout. It holds references to the layout's views,
 * from the collapsing toolbar and blur view to the tab indicator and pager, plus one bindable
 * UserInfoViewModel variable. A subclass supplies the views through the constructor and implements
 * setUserInfoViewModel, while getUserInfoViewModel reads back the stored field. The static inflate
 * and bind methods create or attach the binding for R.layout.activity_user_info, and the shorter
 * overloads fill in DataBindingUtil's default component.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.UserInfoViewModel;
import com.lorrevex.marathonappforandroid.widget.ExpandableTextView;
import com.lorrevex.marathonappforandroid.widget.RealtimeBlurView;
import com.lorrevex.marathonappforandroid.widget.SafeViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout llBottomSocial;

  @NonNull
  public final LinearLayout llMineInfo;

  @NonNull
  public final LinearLayout llSocialInfo;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final SafeViewPager pager;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final AppBarLayout svContent;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowings;

  @NonNull
  public final TextView tvFollowingsText;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPid;

  @NonNull
  public final ExpandableTextView tvProfile;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final View vAvatarBg;

  @NonNull
  public final View vInfoBottom;

  @Bindable
  public UserInfoViewModel mUserInfoViewModel;

  /**
   * The views arrive already cast by the subclass, and this constructor only stores them.
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  public ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealtimeBlurView blurView, TextView btnAction, TextView expandCollapse,
      TextView expandableText, ImageView imgAvatar, ImageView ivBack, ImageView ivHeadImg,
      ImageView ivSign, LinearLayout llBottomSocial, LinearLayout llMineInfo,
      LinearLayout llSocialInfo, LinearLayout llUserInfo, SafeViewPager pager,
      RelativeLayout rlAvatar, AppBarLayout svContent, MagicIndicator tabIndicator, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, TextView tvFollowers, TextView tvFollowings,
      TextView tvFollowingsText, TextView tvLike, TextView tvNickname, TextView tvPid,
      ExpandableTextView tvProfile, TextView tvTitleName, View vAvatarBg, View vInfoBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.btnAction = btnAction;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.imgAvatar = imgAvatar;
    this.ivBack = ivBack;
    this.ivHeadImg = ivHeadImg;
    this.ivSign = ivSign;
    this.llBottomSocial = llBottomSocial;
    this.llMineInfo = llMineInfo;
    this.llSocialInfo = llSocialInfo;
    this.llUserInfo = llUserInfo;
    this.pager = pager;
    this.rlAvatar = rlAvatar;
    this.svContent = svContent;
    this.tabIndicator = tabIndicator;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvFollowers = tvFollowers;
    this.tvFollowings = tvFollowings;
    this.tvFollowingsText = tvFollowingsText;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
    this.tvPid = tvPid;
    this.tvProfile = tvProfile;
    this.tvTitleName = tvTitleName;
    this.vAvatarBg = vAvatarBg;
    this.vInfoBottom = vInfoBottom;
  }

  /**
   * Only declared here, so callers can set the model through the abstract type while the subclass
   * decides how it is stored and rebound.
   */
  public abstract void setUserInfoViewModel(@Nullable UserInfoViewModel userInfoViewModel);

  /**
   * Returns the field as it stands, which is null if no model has been assigned.
   */
  @Nullable
  public UserInfoViewModel getUserInfoViewModel() {
    return mUserInfoViewModel;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is false,
    // root only supplies layout params.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    // Attaches a binding to a view that was already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up for this layout id and casts it to the user info binding type.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
