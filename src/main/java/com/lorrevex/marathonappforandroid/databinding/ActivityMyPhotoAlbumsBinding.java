/*
 * Declares the view references and the MyPhotoAlbumsViewModel variable for the
 * activity_my_photo_albums layout, with static factories that inflate that layout or bind an
 * existing view. The overloads without a component pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated overloads. Those hand the work to ViewDataBinding and cast the result to this
 * type.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MyPhotoAlbumsViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

/**
 * A subclass provides setMyPhotoAlbumsViewModel and the binding logic; this class only stores the
 * views found in the layout.
 */
public abstract class ActivityMyPhotoAlbumsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final RecyclerView rvMatches;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvBy;

  @Bindable
  public MyPhotoAlbumsViewModel mMyPhotoAlbumsViewModel;

  public ActivityMyPhotoAlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageButton btnSearch, DataExceptionIndicator exceptionIndicator,
      RecyclerView rvMatches, SmartRefreshLayout swipeRefresh, RelativeLayout toolbar,
      TextView tvBy) {
    // _localFieldCount is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.exceptionIndicator = exceptionIndicator;
    this.rvMatches = rvMatches;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvBy = tvBy;
  }

  @Nullable
  public MyPhotoAlbumsViewModel getMyPhotoAlbumsViewModel() {
    return mMyPhotoAlbumsViewModel;
  }

  /**
   * A null view model is allowed, as the annotation states.
   */
  public abstract void setMyPhotoAlbumsViewModel(
      @Nullable MyPhotoAlbumsViewModel myPhotoAlbumsViewModel);

  @NonNull
  public static ActivityMyPhotoAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyPhotoAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the inflated view is not added to any parent.
    return (ActivityMyPhotoAlbumsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_my_photo_albums, null, false, component);
  }

  @NonNull
  public static ActivityMyPhotoAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyPhotoAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as well as being returned in
    // the binding.
    return (ActivityMyPhotoAlbumsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_my_photo_albums, root, attachToRoot, component);
  }

  public static ActivityMyPhotoAlbumsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyPhotoAlbumsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_photo_albums, since the binding is
    // looked up by that layout id.
    return (ActivityMyPhotoAlbumsBinding) ViewDataBinding.bind(component, view, R.layout.activity_my_photo_albums);
  }
}
