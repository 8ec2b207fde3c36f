/*
 * Abstract binding for the activity_live layout: it holds a final reference to each of 27 views
 * plus the bindable LiveViewModel, and offers static inflate and bind factories. Every factory
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_live, and the short
 * forms pass DataBindingUtil's default component. A concrete subclass must implement setVm and
 * supply every view through the constructor.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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
import androidx.recyclerview.widget.RecyclerView;

import com.kproduce.roundcorners.RoundRelativeLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel;
import com.lorrevex.marathonappforandroid.widget.AutoPollRecyclerView;
import com.lorrevex.marathonappforandroid.widget.FlowLikeView;

/**
 * View fields are final, so the set of views is fixed at construction and the constructor must
 * receive each one.
 */
public abstract class ActivityLiveBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final FlowLikeView flowLikeView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCardImg;

  @NonNull
  public final ImageView ivCloseShop;

  @NonNull
  public final ImageView ivHoisting;

  @NonNull
  public final ImageView ivRun;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView love;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlParentContent;

  @NonNull
  public final RelativeLayout rlRecycle;

  @NonNull
  public final RelativeLayout rlRecyclerViewContent;

  @NonNull
  public final RoundRelativeLayout rvCard;

  @NonNull
  public final AutoPollRecyclerView rvContent;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final SurfaceView surfContent;

  @NonNull
  public final TextView tvCardPrice;

  @NonNull
  public final TextView tvCardSlashPrice;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvDefinition;

  @NonNull
  public final TextView tvHeat;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as ImageView, so only ImageView methods are available on it without a cast.
   */
  @NonNull
  public final ImageView tvSend;

  @NonNull
  public final TextView tvShop;

  @Bindable
  public LiveViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable watch slots to allocate for
   * updateRegistration. The views are taken in this parameter order, which a subclass's
   * array-index casts must follow.
   */
  public ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, FlowLikeView flowLikeView, ImageView ivAvatar, ImageView ivCardImg,
      ImageView ivCloseShop, ImageView ivHoisting, ImageView ivRun, LinearLayout llBottom,
      ImageView love, ProgressBar progressBar, RelativeLayout rlContent,
      RelativeLayout rlParentContent, RelativeLayout rlRecycle, RelativeLayout rlRecyclerViewContent,
      RoundRelativeLayout rvCard, AutoPollRecyclerView rvContent, RecyclerView rvShop,
      SurfaceView surfContent, TextView tvCardPrice, TextView tvCardSlashPrice,
      TextView tvCardTitle, TextView tvDefinition, TextView tvHeat, TextView tvLock, TextView tvName,
      ImageView tvSend, TextView tvShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.flowLikeView = flowLikeView;
    this.ivAvatar = ivAvatar;
    this.ivCardImg = ivCardImg;
    this.ivCloseShop = ivCloseShop;
    this.ivHoisting = ivHoisting;
    this.ivRun = ivRun;
    this.llBottom = llBottom;
    this.love = love;
    this.progressBar = progressBar;
    this.rlContent = rlContent;
    this.rlParentContent = rlParentContent;
    this.rlRecycle = rlRecycle;
    this.rlRecyclerViewContent = rlRecyclerViewContent;
    this.rvCard = rvCard;
    this.rvContent = rvContent;
    this.rvShop = rvShop;
    this.surfContent = surfContent;
    this.tvCardPrice = tvCardPrice;
    this.tvCardSlashPrice = tvCardSlashPrice;
    this.tvCardTitle = tvCardTitle;
    this.tvDefinition = tvDefinition;
    this.tvHeat = tvHeat;
    this.tvLock = tvLock;
    this.tvName = tvName;
    this.tvSend = tvSend;
    this.tvShop = tvShop;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent supplies layout parameters and the view is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLiveBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_live root view in a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload that takes an explicit binding component, which may be null; the other inflate
    // forms delegate here.
    return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which matches the parent-less short form above.
    return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, null, false, component);
  }

  @Deprecated
  public static ActivityLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's result to this binding type for the activity_live layout.
    return (ActivityLiveBinding)bind(component, view, R.layout.activity_live);
  }

  /**
   * Abstract: each concrete binding decides how a new view model is stored, observed and applied.
   */
  public abstract void setVm(@Nullable LiveViewModel vm);

  @Nullable
  public LiveViewModel getVm() {
    return mVm;
  }
}
