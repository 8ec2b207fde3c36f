/*
 * Declares the binding for the long-picture share screen: it holds seven views, among them a
 * SubsamplingScaleImageView, together with a bindable SportShareLongPicViewModel. A subclass
 * supplies setVm. The static inflate overloads fall back to DataBindingUtil's default component
 * when none is given and all build from R.layout.activity_sport_share_long_pic. The bind overloads
 * attach this binding to a view that has already been inflated.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.SportShareLongPicViewModel;

public abstract class ActivitySportShareLongPicBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SubsamplingScaleImageView ivShare;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until a subclass's setVm stores a view model; getVm returns it as it is.
   */
  @Bindable
  public SportShareLongPicViewModel mVm;

  public ActivitySportShareLongPicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, SubsamplingScaleImageView ivShare,
      RelativeLayout rlRoot, RelativeLayout rlShare, RelativeLayout rlToolbar,
      NestedScrollView svContent, TextView tvTitle) {
    // _localFieldCount is passed straight to the base class and sets how many observables the
    // subclass can listen to.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rlRoot = rlRoot;
    this.rlShare = rlShare;
    this.rlToolbar = rlToolbar;
    this.svContent = svContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable SportShareLongPicViewModel vm);

  @Nullable
  public SportShareLongPicViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySportShareLongPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySportShareLongPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySportShareLongPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySportShareLongPicBinding>inflateInternal(inflater, R.layout.activity_sport_share_long_pic, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySportShareLongPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySportShareLongPicBinding>inflateInternal(inflater, R.layout.activity_sport_share_long_pic, root, attachToRoot, component);
  }

  public static ActivitySportShareLongPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportShareLongPicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from activity_sport_share_long_pic, since the layout id is
    // passed to ViewDataBinding.bind.
    return (ActivitySportShareLongPicBinding)ViewDataBinding.bind(component, view, R.layout.activity_sport_share_long_pic);
  }
}
