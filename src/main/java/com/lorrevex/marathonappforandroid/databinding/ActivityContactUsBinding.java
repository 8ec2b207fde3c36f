/*
 * Declares the typed binding for the activity_contact_us layout. It holds the anchorFaq image, the
 * included toolbar binding and two bindable variables, a ToolbarViewModel and a
 * ContactUsViewModel. The setters are abstract, so the concrete binding can mark its dirty bits
 * and schedule a rebind when either variable is replaced, while the getters just return the stored
 * field. Instances come from inflate, which builds the views from the layout, or from bind, which
 * wraps a view that is already inflated; the overloads without a component use DataBindingUtil's
 * default.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.ContactUsViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public abstract class ActivityContactUsBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Written only by the subclass's setter; it stays null until setBarViewModel is called.
   */
  @Bindable
  public ToolbarViewModel mBarViewModel;

  @Bindable
  public ContactUsViewModel mContactUsVM;

  @NonNull
  public final ImageView anchorFaq;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  public ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView anchorFaq, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorFaq = anchorFaq;
    this.toolbar = toolbar;
  }

  /**
   * An implementation stores the value in mContactUsVM, and getContactUsVM returns that field
   * unchanged.
   */
  public abstract void setContactUsVM(@Nullable ContactUsViewModel contactUsVM);

  @Nullable
  public ContactUsViewModel getContactUsVM() {
    return mContactUsVM;
  }

  public abstract void setBarViewModel(@Nullable ToolbarViewModel barViewModel);

  @Nullable
  public ToolbarViewModel getBarViewModel() {
    return mBarViewModel;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false yields a detached root.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, parent, attachToParent, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_contact_us layout.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
