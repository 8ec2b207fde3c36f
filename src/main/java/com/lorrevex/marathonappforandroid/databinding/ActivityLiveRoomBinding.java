/*
 * Abstract binding for the live room layout: it holds the eight views exposed to code and the
 * LiveRoomViewModel variable. Its static factories inflate R.layout.activity_live_room or bind a
 * view that is already inflated. The concrete subclasses supply setVm and the rebinding logic.
 * Every factory ends in ViewDataBinding.inflateInternal or bind, and the result is cast to this
 * type.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.LiveRoomViewModel;

public abstract class ActivityLiveRoomBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlEdtext;

  @NonNull
  public final RelativeLayout rlParentContent;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final SurfaceView surfContent;

  @NonNull
  public final ViewPager vp;

  /**
   * Written by setVm in the subclasses and read back by getVm; it stays null until a view model is
   * set.
   */
  @Bindable
  public LiveRoomViewModel mVm;

  public ActivityLiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView ivSend, LinearLayout llBottom, RelativeLayout rlEdtext,
      RelativeLayout rlParentContent, RelativeLayout rlText, SurfaceView surfContent,
      ViewPager vp) {
    // _localFieldCount tells the superclass how many observable slots to reserve; the subclasses
    // pass 1, for the vm.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivSend = ivSend;
    this.llBottom = llBottom;
    this.rlEdtext = rlEdtext;
    this.rlParentContent = rlParentContent;
    this.rlText = rlText;
    this.surfContent = surfContent;
    this.vp = vp;
  }

  /**
   * Implementations register vm for change notifications, store it in mVm and request a rebind.
   */
  public abstract void setVm(@Nullable LiveRoomViewModel vm);

  @Nullable
  public LiveRoomViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, so these
    // overloads differ only in where the component comes from.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityLiveRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_room, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and false, the view is left unattached, so the caller must add the
    // binding's root view itself.
    return (ActivityLiveRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_room, null, false, bindingComponent);
  }

  public static ActivityLiveRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveRoomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from R.layout.activity_live_room, the layout id
    // passed to bind.
    return (ActivityLiveRoomBinding)bind(bindingComponent, view, R.layout.activity_live_room);
  }
}
