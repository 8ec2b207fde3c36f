/*
 * Declares typed references to the photo-detail layout's views, plus one bindable slot for a
 * MyPhotosDetailViewModel, which ActivityMyPhotosDetailBindingImpl fills and keeps in sync with
 * the views. Static inflate and bind factories create or attach a binding for the
 * activity_my_photos_detail layout. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout id to
 * ViewDataBinding.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MyPhotosDetailViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class ActivityMyPhotosDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnClaim;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final LinearLayout vAction;

  @NonNull
  public final LinearLayout vAll;

  @NonNull
  public final ImageView vSelectAll;

  /**
   * Null until setMyPhotosDetailViewModel runs. Subclasses write it and getMyPhotosDetailViewModel
   * reads it without any extra step.
   */
  @Bindable
  public MyPhotosDetailViewModel mMyPhotosDetailViewModel;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks;
   * ActivityMyPhotosDetailBindingImpl passes 5. The view arguments arrive already cast from the
   * bindings array.
   */
  public ActivityMyPhotosDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button btnClaim, Button btnDelete, Button btnDownload,
      DataExceptionIndicator exceptionIndicator, RecyclerView rvPhotos,
      SmartRefreshLayout swipeRefresh, RelativeLayout toolbar, LinearLayout vAction,
      LinearLayout vAll, ImageView vSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClaim = btnClaim;
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.exceptionIndicator = exceptionIndicator;
    this.rvPhotos = rvPhotos;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.vAction = vAction;
    this.vAll = vAll;
    this.vSelectAll = vSelectAll;
  }

  /**
   * ActivityMyPhotosDetailBindingImpl implements this by re-registering the observer, storing the
   * view model, setting a dirty bit and requesting a rebind. Overriders must do the same or the
   * views stay stale.
   */
  public abstract void setMyPhotosDetailViewModel(@Nullable MyPhotosDetailViewModel myPhotosDetailViewModel);

  @Nullable
  public MyPhotosDetailViewModel getMyPhotosDetailViewModel() {
    return mMyPhotosDetailViewModel;
  }

  @NonNull
  public static ActivityMyPhotosDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyPhotosDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyPhotosDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the layout's root is returned unattached.
    return ViewDataBinding.<ActivityMyPhotosDetailBinding>inflateInternal(inflater, R.layout.activity_my_photos_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyPhotosDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyPhotosDetailBinding>inflateInternal(inflater, R.layout.activity_my_photos_detail, root, attachToRoot, component);
  }

  /**
   * For a view tree that is already inflated from this layout, such as one obtained from
   * setContentView, rather than inflating a new one.
   */
  public static ActivityMyPhotosDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyPhotosDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_photos_detail; the layout id tells
    // ViewDataBinding which binding class to build.
    return (ActivityMyPhotosDetailBinding)bind(component, view, R.layout.activity_my_photos_detail);
  }
}
