/*
 * Declares the typed handle for the fragment_pb layout: it exposes the close button, two images,
 * the name and detail text views and the root layout, plus a RunPbViewModel slot. The static
 * inflate and bind methods all resolve to the library's inflateInternal or bind with the
 * fragment_pb layout id and cast the result to this type. Setting the view model is left to a
 * subclass through setVm.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.RunPbViewModel;

public abstract class FragmentPbBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImagePb;

  @NonNull
  public final ImageView ivPb;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout vRoot;

  /**
   * Holds the current view model; only getVm reads it here, and setVm in the subclass assigns it.
   */
  @Bindable
  public RunPbViewModel mVm;

  /**
   * Stores each view passed in, so the fields stay as final references to the inflated widgets;
   * _localFieldCount tells the base class how many observables it can track.
   */
  public FragmentPbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivImagePb, ImageView ivPb, TextView tvDetail, TextView tvName,
      RelativeLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivImagePb = ivImagePb;
    this.ivPb = ivPb;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.vRoot = vRoot;
  }

  /**
   * Implementations store the model and decide how widgets are refreshed from it.
   */
  public abstract void setVm(@Nullable RunPbViewModel vm);

  @Nullable
  public RunPbViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated view is added to root.
   */
  @NonNull
  public static FragmentPbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_pb and returns its binding typed to this class.
    return ViewDataBinding.<FragmentPbBinding>inflateInternal(inflater, R.layout.fragment_pb, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<FragmentPbBinding>inflateInternal(inflater, R.layout.fragment_pb, null, false, component);
  }

  /**
   * Binds an already inflated fragment_pb view using the default component.
   */
  public static FragmentPbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPbBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_pb, since that layout id is passed to
    // the base bind.
    return (FragmentPbBinding)bind(component, view, R.layout.fragment_pb);
  }
}
