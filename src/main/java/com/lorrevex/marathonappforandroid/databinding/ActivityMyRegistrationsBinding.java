/*
 * Declares the view fields and view model properties for the activity_my_registrations layout, and
 * the static ways to create them. inflate builds a new view tree from that layout, while bind
 * wraps an existing view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one. Setting the two view models is
 * left to the concrete subclass.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MyRegistrationsViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.SafeViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMyRegistrationsBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final MagicIndicator tabIndicator;

  /**
   * Holds the binding of the included toolbar layout rather than a plain view, so the toolbar's
   * own view model can be set through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final RelativeLayout vIndicator;

  @NonNull
  public final SafeViewPager vpRegs;

  /**
   * Backing fields for the getters below; subclasses assign them in their setters.
   */
  @Bindable
  public MyRegistrationsViewModel mMyRegistrationsViewModel;

  @Bindable
  public ToolbarViewModel mBarViewModel;

  public ActivityMyRegistrationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataExceptionIndicator exceptionIndicator, MagicIndicator tabIndicator,
      LayoutToolbarBinding toolbar, RelativeLayout vIndicator, SafeViewPager vpRegs) {
    // _localFieldCount tells the base class how many observable slots the subclass will use.
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.tabIndicator = tabIndicator;
    this.toolbar = toolbar;
    this.vIndicator = vIndicator;
    this.vpRegs = vpRegs;
  }

  public abstract void setMyRegistrationsViewModel(@Nullable MyRegistrationsViewModel myRegistrationsViewModel);

  @Nullable
  public MyRegistrationsViewModel getMyRegistrationsViewModel() {
    return mMyRegistrationsViewModel;
  }

  public abstract void setBarViewModel(@Nullable ToolbarViewModel barViewModel);

  @Nullable
  public ToolbarViewModel getBarViewModel() {
    return mBarViewModel;
  }

  @NonNull
  public static ActivityMyRegistrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyRegistrationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityMyRegistrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_registrations, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityMyRegistrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_registrations, null, false, bindingComponent);
  }

  public static ActivityMyRegistrationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyRegistrationsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_my_registrations; the layout id tells
    // the base bind method which binding to build.
    return (ActivityMyRegistrationsBinding)bind(bindingComponent, view, R.layout.activity_my_registrations);
  }
}
