/*
 * Declares typed handles for the four named views of activity_video_preview and its
 * VideoPreviewViewModel variable, with static factories that inflate that layout or bind to a view
 * already inflated from it. ActivityVideoPreviewBindingImpl fills the view fields through the
 * constructor and keeps mVm current through setVm, which getVm reads back.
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

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.VideoPreviewViewModel;
import com.lorrevex.marathonappforandroid.widget.VideoControlView;

public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView pictureLeftBack;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final VideoControlView videoView;

  /**
   * Assigned only through setVm in the concrete class; it is null until a model is set.
   */
  @Bindable
  public VideoPreviewViewModel mVm;

  /**
   * ActivityVideoPreviewBindingImpl passes 3 for _localFieldCount: one observable slot for the
   * model and one each for its showNext and showPause booleans.
   */
  public ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, ImageView pictureLeftBack, TextView tvNext, VideoControlView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.pictureLeftBack = pictureLeftBack;
    this.tvNext = tvNext;
    this.videoView = videoView;
  }

  public abstract void setVm(@Nullable VideoPreviewViewModel vm);

  @Nullable
  public VideoPreviewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the inflated tree is added
    // to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_video_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller must place getRoot() in the view
    // hierarchy.
    return ViewDataBinding.<ActivityVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_video_preview, null, false, component);
  }

  public static ActivityVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_video_preview layout, because the lookup is
    // keyed by that layout id.
    return (ActivityVideoPreviewBinding)bind(component, view, R.layout.activity_video_preview);
  }
}
