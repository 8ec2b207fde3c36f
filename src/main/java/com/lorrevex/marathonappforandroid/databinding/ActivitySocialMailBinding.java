/*
 * Declares typed handles to five views of the social mail layout, a bindable SocialMailViewModel
 * slot, and static entry points that inflate or bind that layout. Every inflate and bind overload
 * ends at inflateInternal or bind with R.layout.activity_social_mail. The concrete subclass
 * resolves the views and implements setVm.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.SocialMailViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public abstract class ActivitySocialMailBinding extends ViewDataBinding {
  @NonNull
  public final DataExceptionIndicator exceptionIndicator;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass setVm and read back by getVm. It is null until setVm is called.
   */
  @Bindable
  public SocialMailViewModel mVm;

  /**
   * Stores the five views that the subclass resolved and cast. _localFieldCount goes to
   * ViewDataBinding, which sizes its observer slots from it.
   */
  public ActivitySocialMailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataExceptionIndicator exceptionIndicator, ClassicsFooter footer, RecyclerView rvContent,
      SmartRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionIndicator = exceptionIndicator;
    this.footer = footer;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable SocialMailViewModel vm);

  @Nullable
  public SocialMailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySocialMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySocialMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated component overloads end here or in the next method, passing this layout's
   * resource id to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivitySocialMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySocialMailBinding>inflateInternal(inflater, R.layout.activity_social_mail, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySocialMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySocialMailBinding>inflateInternal(inflater, R.layout.activity_social_mail, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_social_mail, using the default component.
   */
  public static ActivitySocialMailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySocialMailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns the binding for activity_social_mail.
    return (ActivitySocialMailBinding)bind(component, view, R.layout.activity_social_mail);
  }
}
