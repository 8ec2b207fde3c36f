/*
 * Declares the typed view holder for the activity_anchor_config layout. It keeps final references
 * to nine views of that layout and one bindable view-model slot. Static factories either inflate
 * the layout or attach to a view that is already inflated, and each one ends in ViewDataBinding,
 * which builds the concrete subclass that fills these fields through the constructor. setVm is
 * abstract, so that subclass decides how a new view model is observed and rebound.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.AnchorConfigViewModel;

public abstract class ActivityAnchorConfigBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvTop;

  @NonNull
  public final ImageView icCar;

  @NonNull
  public final ImageView icSet;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCarConfig;

  @NonNull
  public final TextView tvLiveConfig;

  @NonNull
  public final TextView tvPreview;

  /**
   * Holds whatever model was last given to setVm and may be null; getVm reads it back unchanged.
   */
  @Bindable
  public AnchorConfigViewModel mVm;

  /**
   * Receives views the subclass has already looked up and only stores them; _localFieldCount is
   * passed on so the base class can reserve that many observer slots.
   */
  public ActivityAnchorConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvTop, ImageView icCar, ImageView icSet, ImageView iv, ImageView ivClose,
      RelativeLayout rlTitle, TextView tvCarConfig, TextView tvLiveConfig, TextView tvPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTop = cvTop;
    this.icCar = icCar;
    this.icSet = icSet;
    this.iv = iv;
    this.ivClose = ivClose;
    this.rlTitle = rlTitle;
    this.tvCarConfig = tvCarConfig;
    this.tvLiveConfig = tvLiveConfig;
    this.tvPreview = tvPreview;
  }

  /**
   * Abstract so the subclass can register the model for change events and schedule a rebind before
   * views use it.
   */
  public abstract void setVm(@Nullable AnchorConfigViewModel vm);

  @Nullable
  public AnchorConfigViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAnchorConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component from DataBindingUtil is used and the
    // call defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnchorConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnchorConfigBinding>inflateInternal(inflater, R.layout.activity_anchor_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnchorConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnchorConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the root view in a
    // hierarchy itself.
    return ViewDataBinding.<ActivityAnchorConfigBinding>inflateInternal(inflater, R.layout.activity_anchor_config, null, false, component);
  }

  public static ActivityAnchorConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnchorConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was inflated from activity_anchor_config; the base bind looks the
    // binding up by that layout id, and the result is cast to this type.
    return (ActivityAnchorConfigBinding)bind(component, view, R.layout.activity_anchor_config);
  }
}
