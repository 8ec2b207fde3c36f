/*
 * Gives typed access to the views of the activity_match_calendar layout and holds the
 * MatchCalendarViewModel it is bound to. Every static inflate and bind method ends in
 * ViewDataBinding, which builds the view tree or reads an existing one and returns a concrete
 * subclass of this type. That subclass looks the views up and passes them to the constructor,
 * which keeps one final reference per view. The view model is set through the abstract setVm and
 * read back through getVm.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCalendarViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.SafeViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMatchCalendarBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final SafeViewPager pager;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Backing field for getVm; within this type it is written only by the subclass's setVm, and it
   * is null until that is called.
   */
  @Bindable
  public MatchCalendarViewModel mVm;

  /**
   * The views arrive already looked up and cast by the caller, and _localFieldCount is passed
   * straight to ViewDataBinding; each view is stored in the field of the same name.
   */
  public ActivityMatchCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataExceptionIndicator exceptionIndicator, SafeViewPager pager,
      MagicIndicator tabIndicator, Toolbar toolbar, TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.pager = pager;
    this.tabIndicator = tabIndicator;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  public abstract void setVm(@Nullable MatchCalendarViewModel vm);

  @Nullable
  public MatchCalendarViewModel getVm() {
    return mVm;
  }

  /**
   * Fills in the default binding component and delegates to the four-argument form; root only
   * serves as the parent for layout parameters unless attachToRoot is true.
   */
  @NonNull
  public static ActivityMatchCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, because the component overload below passes a null root and false for
   * attaching.
   */
  @NonNull
  public static ActivityMatchCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMatchCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMatchCalendarBinding>inflateInternal(inflater, R.layout.activity_match_calendar, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMatchCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMatchCalendarBinding>inflateInternal(inflater, R.layout.activity_match_calendar, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * binding component.
   */
  public static ActivityMatchCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding class registered for the
    // activity_match_calendar layout id.
    return (ActivityMatchCalendarBinding)bind(component, view, R.layout.activity_match_calendar);
  }
}
