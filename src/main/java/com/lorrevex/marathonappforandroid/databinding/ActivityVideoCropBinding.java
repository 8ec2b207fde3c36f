/*
 * Holds typed references to the views of the activity_video_crop layout, together with a bindable
 * VideoCropViewModel, on top of the data binding library's ViewDataBinding. Every static inflate
 * and bind method ends in a ViewDataBinding call tied to R.layout.activity_video_crop. The
 * concrete instance that call returns fills the view fields through the constructor. setVm is left
 * to that subclass, which stores the model in mVm and schedules a rebind; getVm only reads the
 * field back.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.VideoCropViewModel;
import com.lorrevex.marathonappforandroid.widget.community.FanProgressBar;
import com.lorrevex.marathonappforandroid.widget.community.HorizontalListView;
import com.lorrevex.marathonappforandroid.widget.community.VideoSliceSeekBar;
import com.lorrevex.marathonappforandroid.widget.community.VideoTrimFrameLayout;

public abstract class ActivityVideoCropBinding extends ViewDataBinding {
  @NonNull
  public final FanProgressBar cropProgress;

  @NonNull
  public final FrameLayout flCropProgressBg;

  @NonNull
  public final HorizontalListView imageList;

  @NonNull
  public final LinearLayout llListLayout;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final VideoSliceSeekBar seekBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final VideoTrimFrameLayout videoSurface;

  @NonNull
  public final TextureView videoTextureview;

  /**
   * Written only through setVm and null until a model is bound, so callers of getVm must handle
   * null.
   */
  @Bindable
  public VideoCropViewModel mVm;

  /**
   * Arguments are assigned to fields purely by position; several share a supertype, so passing
   * them in another order would still compile but point fields at the wrong views.
   * _localFieldCount is the number of observed objects the superclass tracks.
   */
  public ActivityVideoCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FanProgressBar cropProgress, FrameLayout flCropProgressBg, HorizontalListView imageList,
      LinearLayout llListLayout, RelativeLayout rlToolbar, VideoSliceSeekBar seekBar,
      TextView tvDuration, VideoTrimFrameLayout videoSurface, TextureView videoTextureview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropProgress = cropProgress;
    this.flCropProgressBg = flCropProgressBg;
    this.imageList = imageList;
    this.llListLayout = llListLayout;
    this.rlToolbar = rlToolbar;
    this.seekBar = seekBar;
    this.tvDuration = tvDuration;
    this.videoSurface = videoSurface;
    this.videoTextureview = videoTextureview;
  }

  public abstract void setVm(@Nullable VideoCropViewModel Vm);

  @Nullable
  public VideoCropViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent and attachToRoot false, so the returned
    // root is detached and the caller must add it or set it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so these overloads can only build the activity_video_crop tree;
    // the root and attach flag pass straight through to the inflater.
    return ViewDataBinding.<ActivityVideoCropBinding>inflateInternal(inflater, R.layout.activity_video_crop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCropBinding>inflateInternal(inflater, R.layout.activity_video_crop, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of building a new one; the cast assumes the
   * view was created from activity_video_crop.
   */
  public static ActivityVideoCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCropBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoCropBinding)bind(component, view, R.layout.activity_video_crop);
  }
}
