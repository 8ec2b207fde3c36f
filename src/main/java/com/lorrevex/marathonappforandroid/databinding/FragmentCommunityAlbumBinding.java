/*
 * Declares typed references to the community album layout's views and its CommunityAblumViewModel
 * variable, plus static helpers that bind an existing view or inflate the layout. Each bind and
 * inflate overload without a component parameter uses DataBindingUtil's default component and
 * delegates to the overload that takes one. setVm is left abstract for a subclass, while getVm
 * returns the stored mVm field.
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
import com.lorrevex.marathonappforandroid.viewmodel.CommunityAblumViewModel;
import com.lorrevex.marathonappforandroid.widget.SquareRelativeLayout;
import com.lorrevex.marathonappforandroid.widget.crop.MCropImageView;

public abstract class FragmentCommunityAlbumBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout coordinatorLinearLayout;

  @NonNull
  public final MCropImageView cropView;

  @NonNull
  public final ImageView ivCropStatus;

  @NonNull
  public final TextView pictureTitle;

  @NonNull
  public final RelativeLayout rlPictureTitle;

  @NonNull
  public final SquareRelativeLayout rlPreview;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final LinearLayout svContent;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNext;

  /**
   * Current view model, written by a subclass's setVm and read when bindings run; it is null until
   * one is set.
   */
  @Bindable
  public CommunityAblumViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass registers; the
   * view arguments are stored unchanged in the final fields.
   */
  public FragmentCommunityAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout coordinatorLinearLayout, MCropImageView cropView,
      ImageView ivCropStatus, TextView pictureTitle, RelativeLayout rlPictureTitle,
      SquareRelativeLayout rlPreview, RecyclerView rvPhoto, LinearLayout svContent,
      TextView tvEmpty, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLinearLayout = coordinatorLinearLayout;
    this.cropView = cropView;
    this.ivCropStatus = ivCropStatus;
    this.pictureTitle = pictureTitle;
    this.rlPictureTitle = rlPictureTitle;
    this.rlPreview = rlPreview;
    this.rvPhoto = rvPhoto;
    this.svContent = svContent;
    this.tvEmpty = tvEmpty;
    this.tvNext = tvNext;
  }

  public static FragmentCommunityAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityAlbumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view belongs to fragment_community_album and that layout binds
    // to this type.
    return (FragmentCommunityAlbumBinding)bind(component, view, R.layout.fragment_community_album);
  }

  @NonNull
  public static FragmentCommunityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentCommunityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCommunityAlbumBinding)inflateInternal(inflater, R.layout.fragment_community_album, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // parent.
    return (FragmentCommunityAlbumBinding)inflateInternal(inflater, R.layout.fragment_community_album, null, false, component);
  }

  /**
   * Implementations store vm and mark the binding for a rebind.
   */
  public abstract void setVm(@Nullable CommunityAblumViewModel vm);

  @Nullable
  public CommunityAblumViewModel getVm() {
    return mVm;
  }
}
