/*
 * Declares the view holder for the activity_community_selector layout. It holds final references
 * to the container, the tab bar, its three tab rows and three marker views, plus the bindable
 * CommunitySelecotrViewModel in mVm. Subclasses supply setVm. The static inflate and bind methods
 * create or attach a binding for that layout, using the default binding component when none is
 * given.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.CommunitySelecotrViewModel;

public abstract class ActivityCommunitySelectorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final LinearLayout rlTabAlbum;

  @NonNull
  public final LinearLayout rlTabPicture;

  @NonNull
  public final LinearLayout rlTabVideo;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final View vAlbum;

  @NonNull
  public final View vPhoto;

  @NonNull
  public final View vVideo;

  /**
   * Returned by getVm, and null until a setVm implementation stores a model.
   */
  @Bindable
  public CommunitySelecotrViewModel mVm;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observables the subclass will
   * watch; the views are stored in the order the subclass passes them.
   */
  public ActivityCommunitySelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, RelativeLayout rlAll, LinearLayout rlTabAlbum,
      LinearLayout rlTabPicture, LinearLayout rlTabVideo, LinearLayout tabBar, View vAlbum,
      View vPhoto, View vVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rlAll = rlAll;
    this.rlTabAlbum = rlTabAlbum;
    this.rlTabPicture = rlTabPicture;
    this.rlTabVideo = rlTabVideo;
    this.tabBar = tabBar;
    this.vAlbum = vAlbum;
    this.vPhoto = vPhoto;
    this.vVideo = vVideo;
  }

  public abstract void setVm(@Nullable CommunitySelecotrViewModel vm);

  @Nullable
  public CommunitySelecotrViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCommunitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent; this form
    // may attach the inflated root to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommunitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivityCommunitySelectorBinding>inflateInternal(inflater, R.layout.activity_community_selector, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommunitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_community_selector and returns its binding typed as this
    // class.
    return ViewDataBinding.<ActivityCommunitySelectorBinding>inflateInternal(inflater, R.layout.activity_community_selector, root, attachToRoot, component);
  }

  public static ActivityCommunitySelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunitySelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast assumes the view came from
    // activity_community_selector.
    return (ActivityCommunitySelectorBinding)bind(component, view, R.layout.activity_community_selector);
  }
}
