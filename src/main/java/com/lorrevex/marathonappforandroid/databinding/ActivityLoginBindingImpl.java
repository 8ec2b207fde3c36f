/*
 * Wires the login screen's close button to its view model. Setting the model, or a whole-object
 * change of it, marks bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * then takes and clears the flags under the lock and, when either bit is set, attaches a reused
 * listener that calls the model's finish, or removes it when no model is set.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

/**
 * Binds a LoginActivityViewModel to the login screen: the close button calls its finish. Dirty
 * bit 0x1 is the view model, 0x2 means rebind everything.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only container is found by id, at slot 2; slot 0 is the root and slot 1 the close view,
        // found by its binding tag, so the bindings array has 3 entries.
        sViewsWithIds.put(R.id.container, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ImageView closeView;
    // listeners
    public OnClickListenerImpl mLoginActivityViewModelFinishListener;
    // State fields.
    public long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the view model, at local field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeView = (android.widget.ImageView) bindings[1];
        this.closeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes
                // the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the variable id of loginActivityViewModel.
        if (19 == variableId) {
            setLoginActivityViewModel((com.lorrevex.marathonappforandroid.viewmodel.LoginActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginActivityViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.LoginActivityViewModel LoginActivityViewModel) {
        // Registers the model as observed local field 0 so its changes reach onFieldChange;
        // passing null drops the earlier registration.
        updateRegistration(0, LoginActivityViewModel);
        this.mLoginActivityViewModel = LoginActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of the binding's own property 19 that the model changed, before the
        // rebind is requested.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0, a change of the whole object, marks the binding dirty; a single
                // property's change returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a change arriving during this pass sets fresh
        // bits for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.LoginActivityViewModel loginActivityViewModel = mLoginActivityViewModel;
        OnClickListenerImpl finishListener = null;
        // 0x3 covers both the model bit and the full-rebind bit; with neither set, the close
        // button's listener is left unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener object is created on first need and reused; setValue returns null for a
            // null model.
            if (loginActivityViewModel != null) {
                // read LoginActivityViewModel::finish
                finishListener = (mLoginActivityViewModelFinishListener == null ? (mLoginActivityViewModelFinishListener = new OnClickListenerImpl()) : mLoginActivityViewModelFinishListener).setValue(loginActivityViewModel);
            }
            // With no model finishListener is null, which removes any earlier listener from the
            // close button.
            this.closeView.setOnClickListener(finishListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.LoginActivityViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.LoginActivityViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click listener instead of
            // installing one whose click would hit a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's finish.
            this.value.finish(arg0);
        }
    }
}
