/*
 * Holds typed references to the views of the watermark screen layout and the view model variable,
 * and provides static factories that either inflate R.layout.activity_water_mark or bind a view
 * already inflated from it. Each factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. Those
 * overloads call ViewDataBinding.inflateInternal or bind with the layout id. The view fields are
 * final and set once in the constructor. The view model lives in mWaterMarkViewModel and is
 * changed only through the abstract setter.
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

import com.google.android.material.tabs.TabLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.WaterMarkViewModel;
import com.lorrevex.marathonappforandroid.widget.WrapContentHeightViewPager;
import com.lorrevex.marathonappforandroid.widget.dragscaleview.view.DragScaleCanvas;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public abstract class ActivityWaterMarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnShareFixed;

  @NonNull
  public final GPUImageView ivImage;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TabLayout tablayoutWaterMark;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final RelativeLayout vCanvas;

  @NonNull
  public final DragScaleCanvas vImageHolder;

  @NonNull
  public final WrapContentHeightViewPager vpWaterMark;

  /**
   * Observable view model for the layout; stays null until setWaterMarkViewModel stores one, and
   * getWaterMarkViewModel returns whatever was last stored.
   */
  @Bindable
  public WaterMarkViewModel mWaterMarkViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed local fields to track; every view
   * argument is stored unchanged in the matching final field.
   */
  public ActivityWaterMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageButton btnShareFixed, GPUImageView ivImage, ImageView ivLogo,
      TabLayout tablayoutWaterMark, RelativeLayout toolbar, TextView tvTitle, TextView tvUser,
      RelativeLayout vCanvas, DragScaleCanvas vImageHolder, WrapContentHeightViewPager vpWaterMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnShareFixed = btnShareFixed;
    this.ivImage = ivImage;
    this.ivLogo = ivLogo;
    this.tablayoutWaterMark = tablayoutWaterMark;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
    this.vCanvas = vCanvas;
    this.vImageHolder = vImageHolder;
    this.vpWaterMark = vpWaterMark;
  }

  /**
   * Implementations store the model and request a rebind so that the click listeners follow it;
   * null is accepted.
   */
  public abstract void setWaterMarkViewModel(@Nullable WaterMarkViewModel waterMarkViewModel);

  @Nullable
  public WaterMarkViewModel getWaterMarkViewModel() {
    return mWaterMarkViewModel;
  }

  @NonNull
  public static ActivityWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component through the two-argument overload, which inflates with no
    // parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root; root may be null only
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding returned wraps the views of the newly inflated watermark layout.
    return ViewDataBinding.<ActivityWaterMarkBinding>inflateInternal(inflater, R.layout.activity_water_mark, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated layout detached; the caller must
    // add binding.getRoot() to a view tree.
    return ViewDataBinding.<ActivityWaterMarkBinding>inflateInternal(inflater, R.layout.activity_water_mark, null, false, component);
  }

  public static ActivityWaterMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaterMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_water_mark, because the result is cast to this binding
    // type.
    return (ActivityWaterMarkBinding)bind(component, view, R.layout.activity_water_mark);
  }
}
