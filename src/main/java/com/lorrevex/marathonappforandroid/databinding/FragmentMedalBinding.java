/*
 * Declares the typed view references and the bindable MedalViewModel for the fragment_medal
 * layout, plus static entry points to inflate it or bind to a view already inflated from it. A
 * subclass fills the nine view fields through the constructor and implements setMedalViewModel,
 * while the getter only returns the stored reference. Each inflate and bind overload funnels into
 * a ViewDataBinding helper with R.layout.fragment_medal. Where no component is given,
 * DataBindingUtil's default component is used.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lorrevex.marathonappforandroid.viewmodel.MedalViewModel;
import com.lorrevex.marathonappforandroid.widget.MonoImageView;

public abstract class FragmentMedalBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final MonoImageView imgMedal;

  @NonNull
  public final ImageView imgShadow;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout vContent;

  @NonNull
  public final RelativeLayout vDesc;

  @NonNull
  public final RelativeLayout vMedal;

  @NonNull
  public final LinearLayout vStatus;

  /**
   * Stays null until setMedalViewModel runs, and it is the one source every binding expression in
   * the subclass reads from.
   */
  @Bindable
  public MedalViewModel mMedalViewModel;

  /**
   * _localFieldCount tells the base class how many observables may be registered at once. The
   * views arrive already cast from the mapped hierarchy.
   */
  public FragmentMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, ImageButton btnShare, MonoImageView imgMedal, ImageView imgShadow,
      RelativeLayout toolbar, RelativeLayout vContent, RelativeLayout vDesc, RelativeLayout vMedal,
      LinearLayout vStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.imgMedal = imgMedal;
    this.imgShadow = imgShadow;
    this.toolbar = toolbar;
    this.vContent = vContent;
    this.vDesc = vDesc;
    this.vMedal = vMedal;
    this.vStatus = vStatus;
  }

  public abstract void setMedalViewModel(@Nullable MedalViewModel medalViewModel);

  @Nullable
  public MedalViewModel getMedalViewModel() {
    return mMedalViewModel;
  }

  @NonNull
  public static FragmentMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not hold a DataBindingComponent of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back unattached.
    return ViewDataBinding.<FragmentMedalBinding>inflateInternal(inflater, R.layout.fragment_medal, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the overload above. The library picks the concrete binding
    // class registered for this layout id.
    return ViewDataBinding.<FragmentMedalBinding>inflateInternal(inflater, R.layout.fragment_medal, root, attachToRoot, component);
  }

  public static FragmentMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding result to this layout's type.
    return (FragmentMedalBinding)bind(component, view, R.layout.fragment_medal);
  }
}
