/*
 * Gives typed access to the fragment_field_run_list layout, whose only named view is the
 * RecyclerView rvContent, and holds a FieldRunListViewModel slot. Instances come from the inflate
 * overloads, which build a new tree, or from bind, which wraps an existing one. ViewDataBinding
 * resolves both to the concrete subclass.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.FieldRunListViewModel;

public abstract class FragmentFieldRunListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  /**
   * getVm returns this field as it stands; the implementation's setVm stores into it.
   */
  @Bindable
  public FieldRunListViewModel mVm;

  public FragmentFieldRunListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  /**
   * The implementation only stores the model; nothing is observed or rebound.
   */
  public abstract void setVm(@Nullable FieldRunListViewModel vm);

  @Nullable
  public FieldRunListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFieldRunListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFieldRunListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFieldRunListBinding>inflateInternal(inflater, R.layout.fragment_field_run_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFieldRunListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFieldRunListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached and without container layout parameters.
    return ViewDataBinding.<FragmentFieldRunListBinding>inflateInternal(inflater, R.layout.fragment_field_run_list, null, false, component);
  }

  public static FragmentFieldRunListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_field_run_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFieldRunListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFieldRunListBinding)bind(component, view, R.layout.fragment_field_run_list);
  }
}
