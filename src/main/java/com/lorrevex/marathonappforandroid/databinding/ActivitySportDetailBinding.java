/*
 * Declares the views and the view-model variable for the activity_sport_detail layout, plus static
 * factories that build a binding for it. The inflate and bind overloads without a component fill
 * in DataBindingUtil's default component and delegate to the overloads that take one. Those call
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_sport_detail. Storing and
 * applying the view model is left to a concrete subclass through setVm.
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

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.SportDetailViewModel;
import com.lorrevex.marathonappforandroid.widget.SafeViewPager;
import com.lorrevex.marathonappforandroid.widget.scaleviewpager.ScaleClipViewPager;

public abstract class ActivitySportDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnShareFixed;

  @NonNull
  public final SafeViewPager pager;

  @NonNull
  public final RelativeLayout rlBottomVp;

  @NonNull
  public final ScaleClipViewPager sportBanner;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottom;

  @NonNull
  public final ImageView vKf;

  @NonNull
  public final RelativeLayout vPopupContainer;

  @NonNull
  public final RelativeLayout vRoot;

  @NonNull
  public final View vTopBg;

  /**
   * Bindable so a change to it can be announced to observers of the binding; it stays null until
   * assigned and getVm returns it as is.
   */
  @Bindable
  public SportDetailViewModel mVm;

  /**
   * The superclass records the component, the root and the count of observable slots first. Then
   * each view handed in is kept in a final field.
   */
  public ActivitySportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageButton btnShareFixed, SafeViewPager pager,
      RelativeLayout rlBottomVp, ScaleClipViewPager sportBanner, RelativeLayout titleBar,
      TextView tvRunTime, TextView tvTitle, View vBottom, ImageView vKf,
      RelativeLayout vPopupContainer, RelativeLayout vRoot, View vTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnShareFixed = btnShareFixed;
    this.pager = pager;
    this.rlBottomVp = rlBottomVp;
    this.sportBanner = sportBanner;
    this.titleBar = titleBar;
    this.tvRunTime = tvRunTime;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
    this.vKf = vKf;
    this.vPopupContainer = vPopupContainer;
    this.vRoot = vRoot;
    this.vTopBg = vTopBg;
  }

  /**
   * Abstract, so each concrete binding supplies how a new view model is stored and applied to the
   * views.
   */
  public abstract void setVm(@Nullable SportDetailViewModel vm);

  @Nullable
  public SportDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivitySportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and builds the binding class registered for it, using the given
    // component.
    return ViewDataBinding.<ActivitySportDetailBinding>inflateInternal(inflater, R.layout.activity_sport_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new root view gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivitySportDetailBinding>inflateInternal(inflater, R.layout.activity_sport_detail, null, false, component);
  }

  /**
   * Builds a binding for a view already inflated from this layout, using the default component.
   */
  public static ActivitySportDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_sport_detail; the layout id selects which
    // binding class is built.
    return (ActivitySportDetailBinding)bind(component, view, R.layout.activity_sport_detail);
  }
}
