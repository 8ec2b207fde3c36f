/*
 * Wraps the login screen's single included layout_login binding and passes the LoginViewModel down
 * to it. Two observable slots, one for the child binding and one for the model, are tracked in
 * mDirtyFlags. executeBindings hands the model to the child when the model bit or the
 * invalidate-all bit is set, then runs the child's own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach into the child, so parent and child act as
 * one.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view in slot 0, and its binding is placed in slot 1 of the
        // 2-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_login"},
            new int[] {1},
            new int[] {com.lorrevex.marathonappforandroid.R.layout.layout_login});
        // No views are looked up by id, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.lorrevex.marathonappforandroid.databinding.LayoutLoginBinding) bindings[1]
            );
        // Makes this binding the child's container, so a rebind the child requests is scheduled
        // through this parent.
        setContainedBinding(this.loginFragmentLoginLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the 0x6 mask, so invalidating resends the model to the child.
                mDirtyFlags = 0x4L;
        }
        // The child is reset as well, so both redraw fully.
        loginFragmentLoginLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending when the parent is clean but the child has unexecuted work.
        if (loginFragmentLoginLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the only variable id accepted; any other id returns false.
        if (21 == variableId) {
            setLoginViewModel((com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel LoginViewModel) {
        // Slot 1 now tracks LoginViewModel, so its whole-object changes reach
        // onChangeLoginViewModel.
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
        // The child gets the same owner, so its lifecycle-aware observers follow the parent's.
        loginFragmentLoginLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginFragmentLoginLayout((com.lorrevex.marathonappforandroid.databinding.LayoutLoginBinding) object, fieldId);
            case 1 :
                return onChangeLoginViewModel((com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoginFragmentLoginLayout(com.lorrevex.marathonappforandroid.databinding.LayoutLoginBinding LoginFragmentLoginLayout, int fieldId) {
        // Only field id 0 marks a change; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoginViewModel(com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel LoginViewModel, int fieldId) {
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
        // Copying and clearing under the lock keeps a change made during the pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
        // 0x6 means the model changed (0x2) or invalidate-all (0x4). A change in the child's slot
        // (0x1) alone does not resend the model.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loginFragmentLoginLayout.setLoginViewModel(loginViewModel);
        }
        // Runs on every pass, outside the mask test, so the child's own dirty work runs after it
        // has received the current model.
        executeBindingsOn(loginFragmentLoginLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginFragmentLoginLayout
        flag 1 (0x2L): loginViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
