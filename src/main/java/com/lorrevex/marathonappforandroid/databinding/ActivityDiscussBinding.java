/*
 * Holds typed, non-null references to the views of the activity_discuss layout, together with the
 * bound DiscussActivityViewModel in mVm. Instances come from the inflate and bind factories, which
 * all end in the library's inflateInternal or bind with that one layout id. The concrete subclass
 * that comes back supplies every view to the constructor. Many fields come in Left and Right
 * pairs, such as rvLeft and rvRight, swipeRefreshLeft and swipeRefreshRight, and proLeft and
 * proRight, so code that updates one side usually has a matching line for the other.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.DiscussActivityViewModel;

public abstract class ActivityDiscussBinding extends ViewDataBinding {
  /**
   * Fields follow alphabetical order by name, the same order the constructor takes its arguments
   * in.
   */
  @NonNull
  public final AppBarLayout appbarlayoutMatchCenter;

  /**
   * Four fixed avatar ImageViews numbered 1 to 4; there is no collection, so each one is reached
   * through its own field.
   */
  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ImageView ivAvatar4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGuafen;

  @NonNull
  public final ImageView ivKaijiangJiantou;

  @NonNull
  public final ImageView ivLeftDui;

  /**
   * Each side has two empty-list images, ivLeftListEmpty1 and 2 here and ivRightListEmpty1 and 2
   * further down.
   */
  @NonNull
  public final ImageView ivLeftListEmpty1;

  @NonNull
  public final ImageView ivLeftListEmpty2;

  @NonNull
  public final ImageView ivProLeftChoseHs;

  @NonNull
  public final ImageView ivProRightChoseHs;

  @NonNull
  public final ImageView ivRightDui;

  @NonNull
  public final ImageView ivRightListEmpty1;

  @NonNull
  public final ImageView ivRightListEmpty2;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final ImageView ivWeiguafen;

  @NonNull
  public final LinearLayout llChoice;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * proLeft, proRight and their Chose variants are plain ProgressBar fields; this class sets no
   * progress values, so any values shown come from code that uses the binding.
   */
  @NonNull
  public final ProgressBar proLeft;

  @NonNull
  public final ProgressBar proLeftChose;

  @NonNull
  public final ProgressBar proRight;

  @NonNull
  public final ProgressBar proRightChose;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlCanyu;

  @NonNull
  public final RelativeLayout rlChoiceLeft;

  @NonNull
  public final RelativeLayout rlChoiceRight;

  @NonNull
  public final RelativeLayout rlGuafen;

  @NonNull
  public final RelativeLayout rlKaijiangTop;

  @NonNull
  public final RelativeLayout rlLeftPro;

  @NonNull
  public final RelativeLayout rlLeftProChose;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlReason;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final RelativeLayout rlRightPro;

  @NonNull
  public final RelativeLayout rlRightProChose;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * rlSayLeft and rlSayRight are typed TextView, unlike the RelativeLayout fields that share their
   * prefix; use them by their declared type.
   */
  @NonNull
  public final TextView rlSayLeft;

  @NonNull
  public final TextView rlSayRight;

  @NonNull
  public final RelativeLayout rlVote;

  @NonNull
  public final RelativeLayout rlWeiguafen;

  /**
   * This class attaches no adapter or layout manager to either RecyclerView; that is left to the
   * code using the binding.
   */
  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  /**
   * Separate SmartRefreshLayout instances for the left and right sides, so each side's refresh
   * state is kept apart from the other's.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLeft;

  @NonNull
  public final SmartRefreshLayout swipeRefreshRight;

  /**
   * tbTitleLeft and tbTitleRight sit apart from tvTitle, which is a TextView of its own.
   */
  @NonNull
  public final TextView tbTitleLeft;

  @NonNull
  public final TextView tbTitleRight;

  @NonNull
  public final TextView tvCanyu;

  @NonNull
  public final TextView tvChoiceLeft;

  @NonNull
  public final TextView tvChoiceRight;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvGuafen;

  @NonNull
  public final TextView tvKaijiang;

  @NonNull
  public final TextView tvKaijiangDate;

  @NonNull
  public final TextView tvKaijiangExplain;

  @NonNull
  public final TextView tvLeftButtonVote;

  @NonNull
  public final TextView tvLeftContentVote;

  @NonNull
  public final TextView tvLeftProTitle;

  @NonNull
  public final TextView tvLeftProTitleChose;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProLeft;

  @NonNull
  public final TextView tvProLeftChose;

  @NonNull
  public final TextView tvProRight;

  @NonNull
  public final TextView tvProRightChose;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRightButtonVote;

  @NonNull
  public final TextView tvRightContentVote;

  @NonNull
  public final TextView tvRightProTitle;

  @NonNull
  public final TextView tvRightProTitleChose;

  @NonNull
  public final TextView tvTextReason;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeiguafen;

  @NonNull
  public final TextView tvWeikaijiang;

  @NonNull
  public final TextView tvYuan;

  /**
   * Null until setVm is called; assigning the field directly bypasses setVm, so whatever the
   * setter adds on top of storing the value is skipped.
   */
  @Bindable
  public DiscussActivityViewModel mVm;

  /**
   * Every argument must be the view that matches its name; the caller passes them by position, so
   * adding a view to the layout means inserting a parameter at the same place here and in the
   * caller's argument list.
   */
  public ActivityDiscussBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarlayoutMatchCenter, ImageView ivAvatar1, ImageView ivAvatar2,
      ImageView ivAvatar3, ImageView ivAvatar4, ImageView ivBack, ImageView ivGuafen,
      ImageView ivKaijiangJiantou, ImageView ivLeftDui, ImageView ivLeftListEmpty1,
      ImageView ivLeftListEmpty2, ImageView ivProLeftChoseHs, ImageView ivProRightChoseHs,
      ImageView ivRightDui, ImageView ivRightListEmpty1, ImageView ivRightListEmpty2,
      ImageView ivShare, ImageView ivTopImage, ImageView ivWeiguafen, LinearLayout llChoice,
      LinearLayout llTitle, ProgressBar proLeft, ProgressBar proLeftChose, ProgressBar proRight,
      ProgressBar proRightChose, RelativeLayout rlAvatar, RelativeLayout rlCanyu,
      RelativeLayout rlChoiceLeft, RelativeLayout rlChoiceRight, RelativeLayout rlGuafen,
      RelativeLayout rlKaijiangTop, RelativeLayout rlLeftPro, RelativeLayout rlLeftProChose,
      RelativeLayout rlProgress, RelativeLayout rlReason, RelativeLayout rlResult,
      RelativeLayout rlRightPro, RelativeLayout rlRightProChose, RelativeLayout rlRoot,
      TextView rlSayLeft, TextView rlSayRight, RelativeLayout rlVote, RelativeLayout rlWeiguafen,
      RecyclerView rvLeft, RecyclerView rvRight, SmartRefreshLayout swipeRefreshLeft,
      SmartRefreshLayout swipeRefreshRight, TextView tbTitleLeft, TextView tbTitleRight,
      TextView tvCanyu, TextView tvChoiceLeft, TextView tvChoiceRight, TextView tvEnd,
      TextView tvGuafen, TextView tvKaijiang, TextView tvKaijiangDate, TextView tvKaijiangExplain,
      TextView tvLeftButtonVote, TextView tvLeftContentVote, TextView tvLeftProTitle,
      TextView tvLeftProTitleChose, TextView tvPrice, TextView tvProLeft, TextView tvProLeftChose,
      TextView tvProRight, TextView tvProRightChose, TextView tvReason,
      TextView tvRightButtonVote, TextView tvRightContentVote, TextView tvRightProTitle,
      TextView tvRightProTitleChose, TextView tvTextReason, TextView tvTitle, TextView tvWeiguafen,
      TextView tvWeikaijiang, TextView tvYuan) {
    // _localFieldCount sets how many observed fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayoutMatchCenter = appbarlayoutMatchCenter;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatar4 = ivAvatar4;
    this.ivBack = ivBack;
    this.ivGuafen = ivGuafen;
    this.ivKaijiangJiantou = ivKaijiangJiantou;
    this.ivLeftDui = ivLeftDui;
    this.ivLeftListEmpty1 = ivLeftListEmpty1;
    this.ivLeftListEmpty2 = ivLeftListEmpty2;
    this.ivProLeftChoseHs = ivProLeftChoseHs;
    this.ivProRightChoseHs = ivProRightChoseHs;
    this.ivRightDui = ivRightDui;
    this.ivRightListEmpty1 = ivRightListEmpty1;
    this.ivRightListEmpty2 = ivRightListEmpty2;
    this.ivShare = ivShare;
    this.ivTopImage = ivTopImage;
    this.ivWeiguafen = ivWeiguafen;
    this.llChoice = llChoice;
    this.llTitle = llTitle;
    this.proLeft = proLeft;
    this.proLeftChose = proLeftChose;
    this.proRight = proRight;
    this.proRightChose = proRightChose;
    this.rlAvatar = rlAvatar;
    this.rlCanyu = rlCanyu;
    this.rlChoiceLeft = rlChoiceLeft;
    this.rlChoiceRight = rlChoiceRight;
    this.rlGuafen = rlGuafen;
    this.rlKaijiangTop = rlKaijiangTop;
    this.rlLeftPro = rlLeftPro;
    this.rlLeftProChose = rlLeftProChose;
    this.rlProgress = rlProgress;
    this.rlReason = rlReason;
    this.rlResult = rlResult;
    this.rlRightPro = rlRightPro;
    this.rlRightProChose = rlRightProChose;
    this.rlRoot = rlRoot;
    this.rlSayLeft = rlSayLeft;
    this.rlSayRight = rlSayRight;
    this.rlVote = rlVote;
    this.rlWeiguafen = rlWeiguafen;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.swipeRefreshLeft = swipeRefreshLeft;
    this.swipeRefreshRight = swipeRefreshRight;
    this.tbTitleLeft = tbTitleLeft;
    this.tbTitleRight = tbTitleRight;
    this.tvCanyu = tvCanyu;
    this.tvChoiceLeft = tvChoiceLeft;
    this.tvChoiceRight = tvChoiceRight;
    this.tvEnd = tvEnd;
    this.tvGuafen = tvGuafen;
    this.tvKaijiang = tvKaijiang;
    this.tvKaijiangDate = tvKaijiangDate;
    this.tvKaijiangExplain = tvKaijiangExplain;
    this.tvLeftButtonVote = tvLeftButtonVote;
    this.tvLeftContentVote = tvLeftContentVote;
    this.tvLeftProTitle = tvLeftProTitle;
    this.tvLeftProTitleChose = tvLeftProTitleChose;
    this.tvPrice = tvPrice;
    this.tvProLeft = tvProLeft;
    this.tvProLeftChose = tvProLeftChose;
    this.tvProRight = tvProRight;
    this.tvProRightChose = tvProRightChose;
    this.tvReason = tvReason;
    this.tvRightButtonVote = tvRightButtonVote;
    this.tvRightContentVote = tvRightContentVote;
    this.tvRightProTitle = tvRightProTitle;
    this.tvRightProTitleChose = tvRightProTitleChose;
    this.tvTextReason = tvTextReason;
    this.tvTitle = tvTitle;
    this.tvWeiguafen = tvWeiguafen;
    this.tvWeikaijiang = tvWeikaijiang;
    this.tvYuan = tvYuan;
  }

  /**
   * Returns null when no model has been bound yet.
   */
  @Nullable
  public DiscussActivityViewModel getVm() {
    return mVm;
  }

  /**
   * Left to the subclass, which stores the model in mVm and applies it to the views.
   */
  public abstract void setVm(@Nullable DiscussActivityViewModel vm);

  @NonNull
  public static ActivityDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ActivityDiscussBinding>inflateInternal(inflater, R.layout.activity_discuss, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityDiscussBinding>inflateInternal(inflater, R.layout.activity_discuss, null, false, bindingComponent);
  }

  public static ActivityDiscussBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscussBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when view is the root inflated from activity_discuss.
    return (ActivityDiscussBinding)bind(bindingComponent, view, R.layout.activity_discuss);
  }
}
