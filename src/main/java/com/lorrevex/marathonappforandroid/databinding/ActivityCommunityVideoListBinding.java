/*
 * Declares the view holder for the activity_community_video_list layout. It holds final references
 * to the comment input, the back button, the avatar and badge images, the comment row, the
 * progress bar, the content area, the send text and a VideoPlayView, plus the bindable
 * CommunityVideoListViewModel in mVm. A concrete subclass implements setVm. The static inflate and
 * bind methods build or attach a binding for this layout and fall back to the default binding
 * component.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.CommunityVideoListViewModel;
import com.lorrevex.marathonappforandroid.widget.videolayout.VideoPlayView;

public abstract class ActivityCommunityVideoListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final VideoPlayView videoPlay;

  /**
   * Returned by getVm, and null until setVm stores a model.
   */
  @Bindable
  public CommunityVideoListViewModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observables the subclass watches;
   * each view is stored exactly as passed.
   */
  public ActivityCommunityVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, ImageView ivBack, ImageView ivUserAvatar,
      ImageView ivVip, LinearLayout llComment, ProgressBar progressBar, RelativeLayout rlContent,
      TextView tvSend, VideoPlayView videoPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVip = ivVip;
    this.llComment = llComment;
    this.progressBar = progressBar;
    this.rlContent = rlContent;
    this.tvSend = tvSend;
    this.videoPlay = videoPlay;
  }

  public abstract void setVm(@Nullable CommunityVideoListViewModel vm);

  @Nullable
  public CommunityVideoListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCommunityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommunityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument component form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<ActivityCommunityVideoListBinding>inflateInternal(inflater, R.layout.activity_community_video_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_community_video_list and returns the binding for it, typed
    // as this class.
    return ViewDataBinding.<ActivityCommunityVideoListBinding>inflateInternal(inflater, R.layout.activity_community_video_list, root, attachToRoot, component);
  }

  public static ActivityCommunityVideoListBinding bind(@NonNull View view) {
    // Uses the default component when wrapping an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityVideoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_community_video_list.
    return (ActivityCommunityVideoListBinding)bind(component, view, R.layout.activity_community_video_list);
  }
}
