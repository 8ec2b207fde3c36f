/*
 * Holds typed references to the views of the activity_live_land_room layout, plus a bindable
 * LiveLandRoomViewModel slot. The views are a SurfaceView for content, a ViewPager, a bottom bar
 * with a text input and a send icon, several RelativeLayout containers, and error and ticket views
 * that may be absent. The inflate and bind factories all load or attach that one layout resource.
 * The view fields are fixed at construction, while a subclass implements setVm to exchange the
 * view model.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.LiveLandRoomViewModel;

@SuppressWarnings("unused")
public abstract class ActivityLiveLandRoomBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlEdtext;

  /**
   * Marked nullable, unlike its neighbours, so callers must check it before use; rlTicket,
   * tvErrorClose and tvErrorMessage follow the same rule.
   */
  @Nullable
  public final RelativeLayout rlError;

  @NonNull
  public final RelativeLayout rlParentContent;

  @NonNull
  public final RelativeLayout rlText;

  @Nullable
  public final RelativeLayout rlTicket;

  @NonNull
  public final SurfaceView surfContent;

  @Nullable
  public final TextView tvErrorClose;

  @Nullable
  public final TextView tvErrorMessage;

  @NonNull
  public final ViewPager vp;

  /**
   * Null until a view model is stored; getVm returns it as is.
   */
  @Bindable
  public LiveLandRoomViewModel mVm;

  /**
   * Views arrive in alphabetical field order, and four of them may be null; this constructor only
   * stores them and does no lookup.
   */
  public ActivityLiveLandRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView ivSend, LinearLayout llBottom, RelativeLayout rlEdtext,
      RelativeLayout rlError, RelativeLayout rlParentContent, RelativeLayout rlText,
      RelativeLayout rlTicket, SurfaceView surfContent, TextView tvErrorClose,
      TextView tvErrorMessage, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivSend = ivSend;
    this.llBottom = llBottom;
    this.rlEdtext = rlEdtext;
    this.rlError = rlError;
    this.rlParentContent = rlParentContent;
    this.rlText = rlText;
    this.rlTicket = rlTicket;
    this.surfContent = surfContent;
    this.tvErrorClose = tvErrorClose;
    this.tvErrorMessage = tvErrorMessage;
    this.vp = vp;
  }

  public abstract void setVm(@Nullable LiveLandRoomViewModel vm);

  @Nullable
  public LiveLandRoomViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLiveLandRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveLandRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveLandRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveLandRoomBinding>inflateInternal(inflater, R.layout.activity_live_land_room, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLiveLandRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here with the same layout id; when attachToRoot is true the inflated
    // tree is added to root.
    return ViewDataBinding.<ActivityLiveLandRoomBinding>inflateInternal(inflater, R.layout.activity_live_land_room, root, attachToRoot, component);
  }

  public static ActivityLiveLandRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveLandRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is not checked at compile time, so the view must come from the
    // activity_live_land_room layout.
    return (ActivityLiveLandRoomBinding)bind(component, view, R.layout.activity_live_land_room);
  }
}
