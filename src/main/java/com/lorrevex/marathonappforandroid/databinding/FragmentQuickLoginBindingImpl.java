/*
 * Binds the quick-login fragment layout, whose content is the included login layout, to a
 * LoginViewModel. The model is stored, observed in slot 1 and, on each binding pass where it or a
 * full invalidation is flagged, pushed into the included binding. Invalidation, pending checks,
 * lifecycle owner and binding execution are all forwarded to the included binding, so the pair
 * behaves as one unit. Dirty state is a bit field guarded by synchronizing on this instance.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel;

public class FragmentQuickLoginBindingImpl extends FragmentQuickLoginBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Declares one include at the root (index 0): layout_login goes into slot 1 of the two-slot
    // bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"layout_login"},
        new int[] {1},
        new int[] {R.layout.layout_login});
    sViewsWithIds = null;
  }

  @NonNull
  public final RelativeLayout mboundView0;

  /**
   * All bits set, so the first executeBindings pushes the view model into the include.
   */
  public long mDirtyFlags = -1L;

  public FragmentQuickLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fills 2 slots: the root layout and the included login binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentQuickLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local observables: slot 0 for the included binding and slot 1 for the view model.
    super(bindingComponent, root, 2
        , (LayoutLoginBinding) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the included binding to this one, so its bindings are run from this binding's passes.
    setContainedBinding(this.quickLoginLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidates the included layout too, so a full refresh covers both bindings.
    quickLoginLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts as pending here.
    if (quickLoginLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 21 is the id for loginViewModel; other ids are refused with false.
    if (21 == variableId) {
      setLoginViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoginViewModel(@Nullable LoginViewModel LoginViewModel) {
    // Registers the model in slot 1 so its property changes call onChangeLoginViewModel.
    updateRegistration(1, LoginViewModel);
    this.mLoginViewModel = LoginViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same lifecycle owner to the included binding, so both observe data with one
    // owner.
    quickLoginLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeQuickLoginLayout((LayoutLoginBinding) object, fieldId);
      case 1 :
        return onChangeLoginViewModel((LoginViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * A fieldId of 0 sets bit 0x1, which no mask in executeBindings tests, so it only schedules a
   * pass.
   */
  public final boolean onChangeQuickLoginLayout(LayoutLoginBinding QuickLoginLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeLoginViewModel(LoginViewModel LoginViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoginViewModel loginViewModel = mLoginViewModel;

    // 0x6 is model 0x2 plus full 0x4; for example a full invalidation (0x4) passes the model to
    // the include, while bit 0x1 alone does not.
    if ((dirtyFlags & 0x6L) != 0) {
        this.quickLoginLayout.setLoginViewModel(loginViewModel);
    }
    // Runs the included binding's pending work after the model has been handed to it.
    executeBindingsOn(quickLoginLayout);
  }
  /* flag mapping
      flag 0 (0x1L): quickLoginLayout
      flag 1 (0x2L): loginViewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
