/*
 * Declares the typed binding for the fragment_sport_prepare layout, exposing its views as final
 * fields and holding a bindable SportPrepareViewModel in mVm. The static inflate and bind
 * factories pass the layout resource to ViewDataBinding, which builds a concrete subclass that
 * supplies every view to the constructor. setVm is left to that subclass, so setting the view
 * model through setVm rather than writing the field is what lets the subclass react to it.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.SportPrepareViewModel;
import com.lorrevex.marathonappforandroid.widget.DotsTextView;

public abstract class FragmentSportPrepareBinding extends ViewDataBinding {
  /**
   * Null until a view model is set; the subclass's setVm is expected to write it together with its
   * change tracking.
   */
  @Bindable
  public SportPrepareViewModel mVm;

  @NonNull
  public final DotsTextView dots;

  @NonNull
  public final ImageView imgGpsSatellite;

  @NonNull
  public final ImageView imgGpsSignal;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivField;

  @NonNull
  public final ImageView ivRunSettings;

  @NonNull
  public final ImageView ivShirt;

  @NonNull
  public final ImageView ivShoes;

  @NonNull
  public final ImageView ivTrainings;

  @NonNull
  public final ImageView ivTrainingsToday;

  @NonNull
  public final ImageView ivTrouser;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final LinearLayout llGgxx;

  @NonNull
  public final LinearLayout llGpsSignal;

  @NonNull
  public final LinearLayout llHddt;

  @NonNull
  public final LinearLayout llSzhd;

  @NonNull
  public final LinearLayout llSzhk;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Typed as a FrameLayout, unlike the RelativeLayout containers here, so any code that casts it
   * must use FrameLayout.
   */
  @NonNull
  public final FrameLayout rlSportType;

  @NonNull
  public final RecyclerView rvAd;

  @NonNull
  public final TextView tvGpsSignal;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvHrText;

  @NonNull
  public final TextView tvKeepLive;

  @NonNull
  public final TextView tvMdou;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSearchGpsDesc;

  @NonNull
  public final TextView tvStartRunImmediately;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Declared as a plain View, like vCenterView, so callers get no widget-specific methods without
   * a cast.
   */
  @NonNull
  public final View vBatteryPermission;

  @NonNull
  public final ImageView vBle;

  @NonNull
  public final View vCenterView;

  @NonNull
  public final LinearLayout vContent;

  @NonNull
  public final RelativeLayout vGpsPreparation;

  @NonNull
  public final RelativeLayout vHr;

  @NonNull
  public final RelativeLayout vSport;

  @NonNull
  public final TextView vStart;

  @NonNull
  public final TextView vStartShadow;

  @NonNull
  public final LinearLayout vTop;

  /**
   * Receives every view already found in the inflated tree and stores each unchanged; the NonNull
   * annotations promise callers that these references are present.
   */
  public FragmentSportPrepareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DotsTextView dots, ImageView imgGpsSatellite, ImageView imgGpsSignal,
      ImageView ivBg, ImageView ivField, ImageView ivRunSettings, ImageView ivShirt,
      ImageView ivShoes, ImageView ivTrainings, ImageView ivTrainingsToday, ImageView ivTrouser,
      ImageView ivWeatherIcon, LinearLayout llGgxx, LinearLayout llGpsSignal, LinearLayout llHddt,
      LinearLayout llSzhd, LinearLayout llSzhk, RelativeLayout rlRoot, FrameLayout rlSportType,
      RecyclerView rvAd, TextView tvGpsSignal, TextView tvHr, TextView tvHrText,
      TextView tvKeepLive, TextView tvMdou, TextView tvName, TextView tvSearchGpsDesc,
      TextView tvStartRunImmediately, TextView tvTemperature, View vBatteryPermission, ImageView vBle,
      View vCenterView, LinearLayout vContent, RelativeLayout vGpsPreparation, RelativeLayout vHr,
      RelativeLayout vSport, TextView vStart, TextView vStartShadow, LinearLayout vTop) {
    // The local field count reserves the observable slots that the subclass uses for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.dots = dots;
    this.imgGpsSatellite = imgGpsSatellite;
    this.imgGpsSignal = imgGpsSignal;
    this.ivBg = ivBg;
    this.ivField = ivField;
    this.ivRunSettings = ivRunSettings;
    this.ivShirt = ivShirt;
    this.ivShoes = ivShoes;
    this.ivTrainings = ivTrainings;
    this.ivTrainingsToday = ivTrainingsToday;
    this.ivTrouser = ivTrouser;
    this.ivWeatherIcon = ivWeatherIcon;
    this.llGgxx = llGgxx;
    this.llGpsSignal = llGpsSignal;
    this.llHddt = llHddt;
    this.llSzhd = llSzhd;
    this.llSzhk = llSzhk;
    this.rlRoot = rlRoot;
    this.rlSportType = rlSportType;
    this.rvAd = rvAd;
    this.tvGpsSignal = tvGpsSignal;
    this.tvHr = tvHr;
    this.tvHrText = tvHrText;
    this.tvKeepLive = tvKeepLive;
    this.tvMdou = tvMdou;
    this.tvName = tvName;
    this.tvSearchGpsDesc = tvSearchGpsDesc;
    this.tvStartRunImmediately = tvStartRunImmediately;
    this.tvTemperature = tvTemperature;
    this.vBatteryPermission = vBatteryPermission;
    this.vBle = vBle;
    this.vCenterView = vCenterView;
    this.vContent = vContent;
    this.vGpsPreparation = vGpsPreparation;
    this.vHr = vHr;
    this.vSport = vSport;
    this.vStart = vStart;
    this.vStartShadow = vStartShadow;
    this.vTop = vTop;
  }

  /**
   * Implemented by the concrete binding, which stores the view model in mVm and schedules the
   * views to be refreshed from it.
   */
  public abstract void setVm(@Nullable SportPrepareViewModel vm);

  /**
   * Returns whatever setVm last stored, or null before any view model is set.
   */
  @Nullable
  public SportPrepareViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the inflated view to root, while
   * false only lets root supply layout parameters.
   */
  @NonNull
  public static FragmentSportPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller choose the binding component; the shorter overload
   * delegates here with the default.
   */
  @Deprecated
  @NonNull
  public static FragmentSportPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSportPrepareBinding>inflateInternal(inflater, R.layout.fragment_sport_prepare, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself and it
   * receives no container layout parameters.
   */
  @NonNull
  public static FragmentSportPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSportPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSportPrepareBinding>inflateInternal(inflater, R.layout.fragment_sport_prepare, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_sport_prepare instead of inflating a new one,
   * using the default binding component.
   */
  public static FragmentSportPrepareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSportPrepareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, whose binding the base
    // class looks up by the layout id.
    return (FragmentSportPrepareBinding)bind(component, view, R.layout.fragment_sport_prepare);
  }
}
