/*
 * Gives typed access to the single-photo layout: a back image, claim and download buttons, a share
 * image button, a PhotoSingleDetailBanner pager, a toolbar container and an action row, plus one
 * bindable MyPhotosSingleViewModel. The static inflate and bind methods pass the
 * activity_my_photos_single layout id to ViewDataBinding helpers, using DataBindingUtil's default
 * component when none is given. The setter is abstract, so storing the model and scheduling a
 * rebind is left to a concrete subclass, while the getter only reads the field.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSingleViewModel;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.PhotoSingleDetailBanner;

public abstract class ActivityMyPhotosSingleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnClaim;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ImageButton btnShare;

  /**
   * Typed as the banner widget, so banner methods can be called on it directly.
   */
  @NonNull
  public final PhotoSingleDetailBanner pager;

  /**
   * Here the toolbar is a plain RelativeLayout, not an included layout's binding, so it has no
   * variables of its own.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final LinearLayout vAction;

  /**
   * The getter returns null until a concrete setter stores a model here.
   */
  @Bindable
  public MyPhotosSingleViewModel mMyPhotosSingleViewModel;

  public ActivityMyPhotosSingleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, Button btnClaim, Button btnDownload,
      ImageButton btnShare, PhotoSingleDetailBanner pager, RelativeLayout toolbar,
      LinearLayout vAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClaim = btnClaim;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.pager = pager;
    this.toolbar = toolbar;
    this.vAction = vAction;
  }

  /**
   * Subclasses must record the model and request a rebind. Null is allowed by the annotation.
   */
  public abstract void setMyPhotosSingleViewModel(
      @Nullable MyPhotosSingleViewModel myPhotosSingleViewModel);

  @Nullable
  public MyPhotosSingleViewModel getMyPhotosSingleViewModel() {
    return mMyPhotosSingleViewModel;
  }

  /**
   * When attachToRoot is true, the inflated view becomes a child of root; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityMyPhotosSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyPhotosSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyPhotosSingleBinding>inflateInternal(inflater, R.layout.activity_my_photos_single, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the view.
   */
  @NonNull
  public static ActivityMyPhotosSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyPhotosSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyPhotosSingleBinding>inflateInternal(inflater, R.layout.activity_my_photos_single, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from activity_my_photos_single.
   */
  public static ActivityMyPhotosSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyPhotosSingleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyPhotosSingleBinding)bind(component, view, R.layout.activity_my_photos_single);
  }
}
