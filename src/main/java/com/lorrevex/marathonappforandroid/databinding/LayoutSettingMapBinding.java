/*
 * Gives typed access to the three LinearLayout and three ImageView views of the layout_setting_map
 * layout. The layout declares no variables, so the binding holds only view references, set once in
 * the constructor. The static inflate and bind methods create an instance from a fresh inflation
 * or from an existing view. The shorter overloads add DataBindingUtil's default component.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public abstract class LayoutSettingMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMapNight;

  @NonNull
  public final ImageView ivMapNormal;

  @NonNull
  public final ImageView ivMapSatellite;

  @NonNull
  public final LinearLayout llMapNight;

  @NonNull
  public final LinearLayout llMapNormal;

  @NonNull
  public final LinearLayout llMapSatellite;

  /**
   * Views are stored as given; the implementing class passes 0 for _localFieldCount because
   * nothing here is observed.
   */
  public LayoutSettingMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMapNight, ImageView ivMapNormal, ImageView ivMapSatellite,
      LinearLayout llMapNight, LinearLayout llMapNormal, LinearLayout llMapSatellite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMapNight = ivMapNight;
    this.ivMapNormal = ivMapNormal;
    this.ivMapSatellite = ivMapSatellite;
    this.llMapNight = llMapNight;
    this.llMapNormal = llMapNormal;
    this.llMapSatellite = llMapSatellite;
  }

  @NonNull
  public static LayoutSettingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so only the inflater and parent are needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSettingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must attach the returned root to a
    // hierarchy.
    return ViewDataBinding.<LayoutSettingMapBinding>inflateInternal(inflater, R.layout.layout_setting_map, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSettingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSettingMapBinding>inflateInternal(inflater, R.layout.layout_setting_map, root, attachToRoot, component);
  }

  public static LayoutSettingMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id; the cast assumes the view came from layout_setting_map.
    return (LayoutSettingMapBinding)bind(component, view, R.layout.layout_setting_map);
  }
}
