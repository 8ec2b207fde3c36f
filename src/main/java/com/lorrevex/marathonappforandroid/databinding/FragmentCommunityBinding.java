/*
 * Declares typed references to the community layout's views, among them an AppBarLayout, a
 * SafeViewPager with a MagicIndicator tab strip, a DataExceptionIndicator, and etSearchMatchCenter
 * with ivSearchToolbarMatchCenter, together with a CommunityViewModel variable. Static bind and
 * inflate overloads resolve the layout fragment_community; the overloads without a component
 * parameter use DataBindingUtil's default component and delegate to the ones that take one. setVm
 * is abstract, and getVm returns the stored mVm.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.CommunityViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.SafeViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentCommunityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayoutMatchCenter;

  @NonNull
  public final TextView etSearchMatchCenter;

  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final ImageView ivSearchToolbarMatchCenter;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final SafeViewPager pager;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final LinearLayout toolbarMatchCenter;

  /**
   * Current view model; it stays null until a subclass's setVm stores one, and getVm returns it.
   */
  @Bindable
  public CommunityViewModel mVm;

  /**
   * The view references are kept exactly as passed; _localFieldCount goes to ViewDataBinding as
   * the number of observable slots.
   */
  public FragmentCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarlayoutMatchCenter, TextView etSearchMatchCenter,
      DataExceptionIndicator exceptionIndicator, ImageView ivSearchToolbarMatchCenter,
      RelativeLayout llRoot, SafeViewPager pager, MagicIndicator tabIndicator,
      LinearLayout toolbarMatchCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayoutMatchCenter = appbarlayoutMatchCenter;
    this.etSearchMatchCenter = etSearchMatchCenter;
    this.exceptionIndicator = exceptionIndicator;
    this.ivSearchToolbarMatchCenter = ivSearchToolbarMatchCenter;
    this.llRoot = llRoot;
    this.pager = pager;
    this.tabIndicator = tabIndicator;
    this.toolbarMatchCenter = toolbarMatchCenter;
  }

  public static FragmentCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view belongs to fragment_community and that layout binds to
    // this type.
    return (FragmentCommunityBinding)bind(component, view, R.layout.fragment_community);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated view is
   * also added to root.
   */
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCommunityBinding)inflateInternal(inflater, R.layout.fragment_community, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root view gets no layout parameters from a parent.
    return (FragmentCommunityBinding)inflateInternal(inflater, R.layout.fragment_community, null, false, component);
  }

  /**
   * Implementations store vm and request a rebind.
   */
  public abstract void setVm(@Nullable CommunityViewModel vm);

  @Nullable
  public CommunityViewModel getVm() {
    return mVm;
  }
}
