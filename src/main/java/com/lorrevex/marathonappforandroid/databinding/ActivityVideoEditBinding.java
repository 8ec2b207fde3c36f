/*
 * Holds typed references to the views of the activity_video_edit layout, plus a bindable
 * VideoEditViewModel, on top of the data binding library's ViewDataBinding. Every static inflate
 * and bind method resolves to a ViewDataBinding call tied to R.layout.activity_video_edit. The
 * concrete instance that call returns fills the fields through the positional constructor. Most
 * fields are plain RelativeLayout and TextView references, and a few use the app's own
 * ObservableHorizontalScrollView and VideoFrameListView types. setVm is implemented by the
 * subclass, which keeps mVm up to date, while getVm only reads it.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.videoedit.ObservableHorizontalScrollView;
import com.lorrevex.marathonappforandroid.videoedit.VideoFrameListView;
import com.lorrevex.marathonappforandroid.viewmodel.VideoEditViewModel;

public abstract class ActivityVideoEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVoiceLeft;

  @NonNull
  public final ImageView ivVoiceRight;

  @NonNull
  public final ImageView ivVolumeLeft;

  @NonNull
  public final ImageView ivVolumeRight;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View musicV;

  /**
   * A SurfaceView, so drawing to it has to wait until its surface exists, which the caller learns
   * through the view's SurfaceHolder callback.
   */
  @NonNull
  public final SurfaceView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  /**
   * One of three RecyclerView fields, alongside rvChose and rvMusic; each shows items only after
   * the caller gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerFrameList;

  @NonNull
  public final RelativeLayout recyclerParent;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCutting;

  @NonNull
  public final RelativeLayout rlCuttingBlock;

  @NonNull
  public final RelativeLayout rlDivision;

  @NonNull
  public final RelativeLayout rlMusic;

  @NonNull
  public final RelativeLayout rlMusicPage;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSubsection;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final RelativeLayout rlVolume;

  @NonNull
  public final RelativeLayout rlVolumeBottom;

  @NonNull
  public final RecyclerView rvChose;

  @NonNull
  public final RelativeLayout rvMisucTitle;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final RelativeLayout rvVolumeLine;

  /**
   * sbVoice and sbVolume are standard SeekBar widgets with no listener attached in this class, so
   * callers must register one to react to changes.
   */
  @NonNull
  public final SeekBar sbVoice;

  @NonNull
  public final SeekBar sbVolume;

  /**
   * Typed as the app's ObservableHorizontalScrollView rather than the platform class, so callers
   * can use the extra methods of that type without casting.
   */
  @NonNull
  public final ObservableHorizontalScrollView scrollView;

  @NonNull
  public final TextView textCutting;

  @NonNull
  public final TextView textVoice;

  @NonNull
  public final TextView textVolume;

  @NonNull
  public final TextView textVolumeBottom;

  @NonNull
  public final TextView tvCut;

  @NonNull
  public final TextView tvCuttingDuration;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDivision;

  @NonNull
  public final TextView tvDivisionDuration;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvMusicCancel;

  @NonNull
  public final TextView tvNoMusic;

  /**
   * tvSpeed1, tvSpeed12, tvSpeed14, tvSpeed2 and tvSpeed4 are separate TextViews; nothing in this
   * class connects them to the model, so any click handling or selection state must be wired by
   * the caller.
   */
  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed12;

  @NonNull
  public final TextView tvSpeed14;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvSpeed4;

  @NonNull
  public final TextView tvSubsection;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvVolume;

  /**
   * The only field of the app's VideoFrameListView type; like the others it is final and non-null,
   * set once by the constructor.
   */
  @NonNull
  public final VideoFrameListView videoFramesView;

  /**
   * Written by the subclass's setVm and null until a model is bound, so callers of getVm must
   * check for null.
   */
  @Bindable
  public VideoEditViewModel mVm;

  /**
   * The 50 views are assigned strictly by position, and most parameters share the types TextView
   * or RelativeLayout, so swapping two arguments compiles yet maps fields to the wrong views.
   * _localFieldCount tells the superclass how many observed objects it tracks.
   */
  public ActivityVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVoiceLeft, ImageView ivVoiceRight, ImageView ivVolumeLeft,
      ImageView ivVolumeRight, View musicV, SurfaceView preview, RelativeLayout previewLayout,
      RecyclerView recyclerFrameList, RelativeLayout recyclerParent, LinearLayout rlBottom,
      RelativeLayout rlCutting, RelativeLayout rlCuttingBlock, RelativeLayout rlDivision,
      RelativeLayout rlMusic, RelativeLayout rlMusicPage, RelativeLayout rlRoot,
      RelativeLayout rlSubsection, RelativeLayout rlTitle, RelativeLayout rlVoice,
      RelativeLayout rlVolume, RelativeLayout rlVolumeBottom, RecyclerView rvChose,
      RelativeLayout rvMisucTitle, RecyclerView rvMusic, RelativeLayout rvVolumeLine,
      SeekBar sbVoice, SeekBar sbVolume, ObservableHorizontalScrollView scrollView,
      TextView textCutting, TextView textVoice, TextView textVolume, TextView textVolumeBottom,
      TextView tvCut, TextView tvCuttingDuration, TextView tvDelete, TextView tvDivision,
      TextView tvDivisionDuration, TextView tvMusic, TextView tvMusicCancel, TextView tvNoMusic,
      TextView tvSpeed1, TextView tvSpeed12, TextView tvSpeed14, TextView tvSpeed2,
      TextView tvSpeed4, TextView tvSubsection, TextView tvTotalDuration, TextView tvVoice,
      TextView tvVolume, VideoFrameListView videoFramesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVoiceLeft = ivVoiceLeft;
    this.ivVoiceRight = ivVoiceRight;
    this.ivVolumeLeft = ivVolumeLeft;
    this.ivVolumeRight = ivVolumeRight;
    this.musicV = musicV;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.recyclerFrameList = recyclerFrameList;
    this.recyclerParent = recyclerParent;
    this.rlBottom = rlBottom;
    this.rlCutting = rlCutting;
    this.rlCuttingBlock = rlCuttingBlock;
    this.rlDivision = rlDivision;
    this.rlMusic = rlMusic;
    this.rlMusicPage = rlMusicPage;
    this.rlRoot = rlRoot;
    this.rlSubsection = rlSubsection;
    this.rlTitle = rlTitle;
    this.rlVoice = rlVoice;
    this.rlVolume = rlVolume;
    this.rlVolumeBottom = rlVolumeBottom;
    this.rvChose = rvChose;
    this.rvMisucTitle = rvMisucTitle;
    this.rvMusic = rvMusic;
    this.rvVolumeLine = rvVolumeLine;
    this.sbVoice = sbVoice;
    this.sbVolume = sbVolume;
    this.scrollView = scrollView;
    this.textCutting = textCutting;
    this.textVoice = textVoice;
    this.textVolume = textVolume;
    this.textVolumeBottom = textVolumeBottom;
    this.tvCut = tvCut;
    this.tvCuttingDuration = tvCuttingDuration;
    this.tvDelete = tvDelete;
    this.tvDivision = tvDivision;
    this.tvDivisionDuration = tvDivisionDuration;
    this.tvMusic = tvMusic;
    this.tvMusicCancel = tvMusicCancel;
    this.tvNoMusic = tvNoMusic;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed12 = tvSpeed12;
    this.tvSpeed14 = tvSpeed14;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeed4 = tvSpeed4;
    this.tvSubsection = tvSubsection;
    this.tvTotalDuration = tvTotalDuration;
    this.tvVoice = tvVoice;
    this.tvVolume = tvVolume;
    this.videoFramesView = videoFramesView;
  }

  public abstract void setVm(@Nullable VideoEditViewModel Vm);

  @Nullable
  public VideoEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this call matches the deprecated
    // four-argument overload given that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent and attachToRoot false, so the returned
    // root is in no hierarchy yet; the caller sets it as content or adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces only the activity_video_edit
    // tree; root and attachToRoot pass through to the inflater unchanged.
    return ViewDataBinding.<ActivityVideoEditBinding>inflateInternal(inflater, R.layout.activity_video_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoEditBinding>inflateInternal(inflater, R.layout.activity_video_edit, null, false, component);
  }

  public static ActivityVideoEditBinding bind(@NonNull View view) {
    // Binds a view tree that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was created from activity_video_edit.
    return (ActivityVideoEditBinding)bind(component, view, R.layout.activity_video_edit);
  }
}
