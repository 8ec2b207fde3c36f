/*
 * Declares the typed view references for the medal list layout, namely containers, pager, tab
 * indicator, exception indicator and the nested toolbar binding, plus the bar and medal list
 * models whose setters a subclass supplies. The inflate and bind helpers pass the
 * activity_medal_list layout to the library, using the default component when none is given.
 * Callers receive a binding with its views already located and attach the models afterwards.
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
import com.lorrevex.marathonappforandroid.viewmodel.MedalListViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.SafeViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMedalListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final SafeViewPager pager;

  @NonNull
  public final MagicIndicator tabIndicator;

  /**
   * A nested binding for the included toolbar layout; its model is set through it, not through
   * this class.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final RelativeLayout vContent;

  @NonNull
  public final RelativeLayout vIndicator;

  /**
   * Backing fields for the getters, written only by the subclass setters.
   */
  @Bindable
  public ToolbarViewModel mBarViewModel;

  @Bindable
  public MedalListViewModel mMedalListViewModel;

  /**
   * Views arrive in the order the subclass takes them from its bindings array; _localFieldCount is
   * how many observable slots that subclass tracks.
   */
  public ActivityMedalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, DataExceptionIndicator exceptionIndicator, SafeViewPager pager,
      MagicIndicator tabIndicator, LayoutToolbarBinding toolbar, RelativeLayout vContent,
      RelativeLayout vIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.exceptionIndicator = exceptionIndicator;
    this.pager = pager;
    this.tabIndicator = tabIndicator;
    this.toolbar = toolbar;
    this.vContent = vContent;
    this.vIndicator = vIndicator;
  }

  public abstract void setBarViewModel(@Nullable ToolbarViewModel barViewModel);

  @Nullable
  public ToolbarViewModel getBarViewModel() {
    return mBarViewModel;
  }

  public abstract void setMedalListViewModel(@Nullable MedalListViewModel medalListViewModel);

  @Nullable
  public MedalListViewModel getMedalListViewModel() {
    return mMedalListViewModel;
  }

  @NonNull
  public static ActivityMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMedalListBinding>inflateInternal(inflater, R.layout.activity_medal_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMedalListBinding>inflateInternal(inflater, R.layout.activity_medal_list, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static ActivityMedalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMedalListBinding)bind(component, view, R.layout.activity_medal_list);
  }
}
