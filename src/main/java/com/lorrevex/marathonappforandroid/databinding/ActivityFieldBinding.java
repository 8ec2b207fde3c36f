/*
 * Declares the binding type for the activity_field layout. It holds direct references to the
 * screen's views, including the map, GPS viewer, buttons, tab labels and two recycler views, plus
 * the bindable FieldViewModel variable. A concrete subclass passes the view references to the
 * constructor and implements setVm. Callers get an instance through the static inflate or bind
 * methods, which route to ViewDataBinding with R.layout.activity_field and cast the result.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.lorrevex.marathonappforandroid.map.MaraMap;
import com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel;
import com.lorrevex.marathonappforandroid.widget.GpsStatusViewer;

/**
 * Every view field is final and assigned once in the constructor, so the references stay fixed for
 * the binding's lifetime.
 */
public abstract class ActivityFieldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnRelocate;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final Button btnStartRun;

  @NonNull
  public final ImageButton btnToggleMapType;

  @NonNull
  public final GpsStatusViewer gpsViewer;

  @NonNull
  public final ImageView imgCreatorAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llCreatorInfo;

  @NonNull
  public final MaraMap map;

  @NonNull
  public final RelativeLayout rlFieldDetail;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlTranBar;

  @NonNull
  public final RecyclerView rvFieldPics;

  @NonNull
  public final RecyclerView rvRunList;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final LinearLayout topBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFieldInfo;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFinishedTimesText;

  @NonNull
  public final TextView tvInfoTab;

  @NonNull
  public final TextView tvListTab;

  @NonNull
  public final TextView tvRunTrailEmpty;

  @NonNull
  public final RelativeLayout vFinishers;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final RelativeLayout vStartRun;

  @Bindable
  public FieldViewModel mVm;

  public ActivityFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageButton btnRelocate, ImageView btnShare, Button btnStartRun,
      ImageButton btnToggleMapType, GpsStatusViewer gpsViewer, ImageView imgCreatorAvatar,
      ImageView ivClose, ImageView ivVip, LinearLayout llBtn, LinearLayout llCreatorInfo,
      MaraMap map, RelativeLayout rlFieldDetail, RelativeLayout rlInfo, RelativeLayout rlTranBar,
      RecyclerView rvFieldPics, RecyclerView rvRunList, RelativeLayout top, LinearLayout topBg,
      TextView tvDesc, TextView tvFieldInfo, TextView tvFileName, TextView tvFinishedTimesText,
      TextView tvInfoTab, TextView tvListTab, TextView tvRunTrailEmpty, RelativeLayout vFinishers,
      View vLine, View vLine1, RelativeLayout vStartRun) {
    // _localFieldCount is the number of observable fields the subclass watches; the base class
    // sizes its listener slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRelocate = btnRelocate;
    this.btnShare = btnShare;
    this.btnStartRun = btnStartRun;
    this.btnToggleMapType = btnToggleMapType;
    this.gpsViewer = gpsViewer;
    this.imgCreatorAvatar = imgCreatorAvatar;
    this.ivClose = ivClose;
    this.ivVip = ivVip;
    this.llBtn = llBtn;
    this.llCreatorInfo = llCreatorInfo;
    this.map = map;
    this.rlFieldDetail = rlFieldDetail;
    this.rlInfo = rlInfo;
    this.rlTranBar = rlTranBar;
    this.rvFieldPics = rvFieldPics;
    this.rvRunList = rvRunList;
    this.top = top;
    this.topBg = topBg;
    this.tvDesc = tvDesc;
    this.tvFieldInfo = tvFieldInfo;
    this.tvFileName = tvFileName;
    this.tvFinishedTimesText = tvFinishedTimesText;
    this.tvInfoTab = tvInfoTab;
    this.tvListTab = tvListTab;
    this.tvRunTrailEmpty = tvRunTrailEmpty;
    this.vFinishers = vFinishers;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vStartRun = vStartRun;
  }

  /**
   * Abstract: the subclass decides how a new view model is stored and bound. getVm only reads mVm,
   * so it reflects whatever that implementation writes there.
   */
  public abstract void setVm(@Nullable FieldViewModel vm);

  @Nullable
  public FieldViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component from DataBindingUtil. With attachToRoot false the new view
   * is not added to root, although root can still supply its layout parameters.
   */
  @NonNull
  public static ActivityFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding. The cast relies on
    // R.layout.activity_field producing this binding type.
    return (ActivityFieldBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_field, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the result matches the single-argument inflate except for
    // the chosen component.
    return (ActivityFieldBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_field, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from activity_field, for example by setContentView; uses the
   * default component.
   */
  public static ActivityFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFieldBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Builds the binding for view using the activity_field layout id and casts the result to this
    // type.
    return (ActivityFieldBinding)bind(bindingComponent, view, R.layout.activity_field);
  }
}
