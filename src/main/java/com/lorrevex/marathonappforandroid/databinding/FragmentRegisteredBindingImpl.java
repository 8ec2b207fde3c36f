/*
 * Concrete binding for fragment_registered that nests one LayoutLoginBinding and feeds it the
 * LoginViewModel. setLoginViewModel registers an observer on local field 1, sets dirty bit 0x2 and
 * schedules a rebind. executeBindings copies the model into the child when bit 0x2 or 0x4 is set,
 * then always runs the child's own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach the child as well, so the two bindings stay in step.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentRegisteredBindingImpl extends FragmentRegisteredBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewIdMap;

    static {
        // One include under the root (index 0). The child named layout_login fills bindings slot 1
        // and is inflated from R.layout.layout_login, which is why the constructor casts
        // bindings[1] to LayoutLoginBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_login"},
            new int[] {1},
            new int[] {com.lorrevex.marathonappforandroid.R.layout.layout_login});
        sViewIdMap = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentRegisteredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 2 covers the root in slot 0 and the included layout in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewIdMap));
    }
    public FragmentRegisteredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields to observe: 0 for the login layout and 1 for the view model, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.lorrevex.marathonappforandroid.databinding.LayoutLoginBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the child as contained, so its rebind requests are routed through this binding.
        setContainedBinding(this.registeredLoginLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough to re-push the view model, because executeBindings tests the
                // mask 0x6 (0x4 & 0x6 is non-zero).
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well means the next executeBindingsOn pass re-evaluates
        // everything in it.
        registeredLoginLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (registeredLoginLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids are left alone and return false.
        if (21 == variableId) {
            setLoginViewModel((com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel LoginViewModel) {
        // Observes the new model under local field 1, replacing any earlier registration, so its
        // _all notifications reach onLoginViewModelFieldChanged.
        updateRegistration(1, LoginViewModel);
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the new value to observers of this binding before the rebind is scheduled.
        notifyPropertyChanged(com.lorrevex.marathonappforandroid.BR.loginViewModel);
        super.requestRebind();
    }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same lifecycle owner as this binding.
    registeredLoginLayout.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoginLayoutFieldChanged((com.lorrevex.marathonappforandroid.databinding.LayoutLoginBinding) object, fieldId);
            case 1 :
                return onLoginViewModelFieldChanged((com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onLoginLayoutFieldChanged(com.lorrevex.marathonappforandroid.databinding.LayoutLoginBinding LoginLayout, int fieldId) {
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
            synchronized(this) {
                    // Bit 0x1 makes hasPendingBindings return true. It is outside the 0x6 mask, so
                    // on its own it does not re-push the view model.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoginViewModelFieldChanged(com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel LoginViewModel, int fieldId) {
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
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
            // Takes a snapshot and clears it under the lock, so changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;

        // After setLoginViewModel, dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the model is passed
        // on. With only 0x1 set, 0x1 & 0x6 = 0 and the call is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.registeredLoginLayout.setLoginViewModel(loginViewModel);
        }
        // Runs whatever the flags are, so the child's own pending changes are applied in the same
        // pass.
        executeBindingsOn(registeredLoginLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginLayout
        flag 1 (0x2L): loginViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
