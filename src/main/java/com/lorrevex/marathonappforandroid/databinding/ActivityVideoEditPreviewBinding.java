/*
 * Declares typed handles for the named views of the activity_video_edit_preview layout and a slot
 * for its VideoEditPreviewViewModel, plus static factories that inflate that layout or attach to a
 * view already inflated from it. Callers get an instance through inflate or bind, which pass the
 * layout id to ViewDataBinding. ActivityVideoEditPreviewBindingImpl fills the view fields through
 * the constructor and sets mVm in setVm, which getVm then reads back.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.videoedit.VideoPreviewView;
import com.lorrevex.marathonappforandroid.viewmodel.VideoEditPreviewViewModel;

public abstract class ActivityVideoEditPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final RelativeLayout rlParentContent;

  @NonNull
  public final RelativeLayout rlPreview;

  @NonNull
  public final RelativeLayout rlSeek;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rvVolumeLine;

  @NonNull
  public final SeekBar sb;

  @NonNull
  public final VideoPreviewView surfContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTotalDuration;

  /**
   * Holds the model last passed to setVm; it is null until one is assigned, and getVm returns it
   * as stored.
   */
  @Bindable
  public VideoEditPreviewViewModel mVm;

  /**
   * Each view arrives already located by the subclass. _localFieldCount is the number of
   * observable slots the base class tracks; ActivityVideoEditPreviewBindingImpl passes 1, for the
   * view model alone.
   */
  public ActivityVideoEditPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPause, ImageView ivStart, RelativeLayout rlBottom, RelativeLayout rlButton,
      RelativeLayout rlParentContent, RelativeLayout rlPreview, RelativeLayout rlSeek,
      RelativeLayout rlTitle, RelativeLayout rvVolumeLine, SeekBar sb,
      VideoPreviewView surfContent, TextView tvDuration, TextView tvTotalDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPause = ivPause;
    this.ivStart = ivStart;
    this.rlBottom = rlBottom;
    this.rlButton = rlButton;
    this.rlParentContent = rlParentContent;
    this.rlPreview = rlPreview;
    this.rlSeek = rlSeek;
    this.rlTitle = rlTitle;
    this.rvVolumeLine = rvVolumeLine;
    this.sb = sb;
    this.surfContent = surfContent;
    this.tvDuration = tvDuration;
    this.tvTotalDuration = tvTotalDuration;
  }

  public abstract void setVm(@Nullable VideoEditPreviewViewModel vm);

  @Nullable
  public VideoEditPreviewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityVideoEditPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the inflated tree is added to
    // root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoEditPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoEditPreviewBinding>inflateInternal(inflater, R.layout.activity_video_edit_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoEditPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoEditPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoEditPreviewBinding>inflateInternal(inflater, R.layout.activity_video_edit_preview, null, false, component);
  }

  public static ActivityVideoEditPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoEditPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_video_edit_preview layout, because the
    // lookup is keyed by that layout id.
    return (ActivityVideoEditPreviewBinding)bind(component, view, R.layout.activity_video_edit_preview);
  }
}
