/*
 * Declares the typed view handles and the vm variable slot for the fragment_discuss layout: a
 * banner pager, a refresh container, a title bar with an image and a RecyclerView. Each inflate
 * overload passes the layout resource to inflateInternal, and each bind overload passes it to the
 * base class bind. A concrete subclass provides setVm and the binding logic. The caller fills the
 * banner and list through the public view fields.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.DiscussFragmentViewModel;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentDiscussBinding extends ViewDataBinding {

  @NonNull
    public final BannerViewPager banner;

  @NonNull
    public final ImageView ivHotDiscuss;

  @NonNull
    public final RelativeLayout rlRoot;

  @NonNull
    public final RelativeLayout rlTitle;

  @NonNull
    public final RecyclerView rvContent;

  @NonNull
    public final SmartRefreshLayout swipeRefresh;

  /**
   * Returned as is by getVm, and null until setVm is called.
   */
  @Bindable
  public DiscussFragmentViewModel mVm;

  /**
   * All six views must come from an inflated fragment_discuss layout. rlRoot is its root.
   */
  public FragmentDiscussBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager banner, ImageView ivHotDiscuss, RelativeLayout rlRoot, RelativeLayout rlTitle,
      RecyclerView rvContent, SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivHotDiscuss = ivHotDiscuss;
    this.rlRoot = rlRoot;
    this.rlTitle = rlTitle;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Implemented by the subclass, and the exact effects of the call depend on that implementation.
   */
  public abstract void setVm(@Nullable DiscussFragmentViewModel vm);

  @Nullable
  public DiscussFragmentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component, as the other overload without a
    // component does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscussBinding>inflateInternal(inflater, R.layout.fragment_discuss, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<FragmentDiscussBinding>inflateInternal(inflater, R.layout.fragment_discuss, null, false, component);
  }

  public static FragmentDiscussBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscussBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_discuss layout.
    return (FragmentDiscussBinding)bind(component, view, R.layout.fragment_discuss);
  }
}
