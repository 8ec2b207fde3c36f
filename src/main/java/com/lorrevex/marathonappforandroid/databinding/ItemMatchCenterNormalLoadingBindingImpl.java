/*
 * Binds a list-item layout whose root LinearLayout holds six copies of the same included loading
 * layout, all fed one MatchCenterItemRVNormalLoadingViewModel. Setting the model, a whole-object
 * change from the model or from an include, and invalidateAll each set a bit in mDirtyFlags.
 * executeBindings takes and clears the bits under the lock, pushes the model into all six includes
 * when the model bit or the full-invalidation bit is set, and then runs each include's bindings.
 * Bit 0x1 is the model, 0x2 through 0x40 are includes 1 to 6, and 0x80 is a full invalidation.
 * Lifecycle owner and invalidation are forwarded to every include.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.BR;

public class ItemMatchCenterNormalLoadingBindingImpl extends ItemMatchCenterNormalLoadingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout and 1 to 6 are the includes inside it; no other
        // views are looked up by id, so sViewsWithIds stays null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The three arrays line up by position: the name at position i goes to slot i+1 and uses
        // the layout id at position i, and all six use the same layout.
        sIncludes.setIncludes(0, 
            new String[] {"include_match_center_normal_loading", "include_match_center_normal_loading", "include_match_center_normal_loading", "include_match_center_normal_loading", "include_match_center_normal_loading", "include_match_center_normal_loading"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[] {com.lorrevex.marathonappforandroid.R.layout.include_match_center_normal_loading,
                com.lorrevex.marathonappforandroid.R.layout.include_match_center_normal_loading,
                com.lorrevex.marathonappforandroid.R.layout.include_match_center_normal_loading,
                com.lorrevex.marathonappforandroid.R.layout.include_match_center_normal_loading,
                com.lorrevex.marathonappforandroid.R.layout.include_match_center_normal_loading,
                com.lorrevex.marathonappforandroid.R.layout.include_match_center_normal_loading});
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemMatchCenterNormalLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the seven-entry array that the other constructor casts: entry 0 is the root and
        // entries 1 to 6 are the include bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemMatchCenterNormalLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed local fields: 0 is the model and 1 to 6 are the includes, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 7
            , (com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinding) bindings[1]
            , (com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinding) bindings[2]
            , (com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinding) bindings[3]
            , (com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinding) bindings[4]
            , (com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinding) bindings[5]
            , (com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinding) bindings[6]
            );
        // Each include is attached as a child binding so that a rebind it requests is passed up
        // here.
        setContainedBinding(this.includeMatchCenterNormalLoading1);
        setContainedBinding(this.includeMatchCenterNormalLoading2);
        setContainedBinding(this.includeMatchCenterNormalLoading3);
        setContainedBinding(this.includeMatchCenterNormalLoading4);
        setContainedBinding(this.includeMatchCenterNormalLoading5);
        setContainedBinding(this.includeMatchCenterNormalLoading6);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found this view by its tag; clearing the tag leaves it free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Called after the field initializer's all-ones value, so the flags start at 0x80 and the
        // first pass pushes the model down.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: earlier bits are dropped because 0x80 alone
                // already triggers every push in executeBindings.
                mDirtyFlags = 0x80L;
        }
        // Each include is also invalidated, since its bindings run at the end of executeBindings.
        includeMatchCenterNormalLoading1.invalidateAll();
        includeMatchCenterNormalLoading2.invalidateAll();
        includeMatchCenterNormalLoading3.invalidateAll();
        includeMatchCenterNormalLoading4.invalidateAll();
        includeMatchCenterNormalLoading5.invalidateAll();
        includeMatchCenterNormalLoading6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then the includes in order; the first one with work
            // pending ends the check with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeMatchCenterNormalLoading1.hasPendingBindings()) {
            return true;
        }
        if (includeMatchCenterNormalLoading2.hasPendingBindings()) {
            return true;
        }
        if (includeMatchCenterNormalLoading3.hasPendingBindings()) {
            return true;
        }
        if (includeMatchCenterNormalLoading4.hasPendingBindings()) {
            return true;
        }
        if (includeMatchCenterNormalLoading5.hasPendingBindings()) {
            return true;
        }
        if (includeMatchCenterNormalLoading6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is handled, the same id that setLoadingViewModel reports through
        // notifyPropertyChanged; an object of another class would fail this cast with
        // ClassCastException.
        if (18 == variableId) {
            setLoadingViewModel((com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVNormalLoadingViewModel) variable);
        }
        else {
            // Any other id is reported as unknown and nothing changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVNormalLoadingViewModel LoadingViewModel) {
        // Watches the new model as local field 0, so a change it reports reaches
        // onLoadingViewModelChange and sets bit 0x1 again.
        updateRegistration(0, LoadingViewModel);
        this.mLoadingViewModel = LoadingViewModel;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the same field.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the model property changed, then schedules the pass
        // that pushes the model down.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that every include observes with the same owner as this binding.
        includeMatchCenterNormalLoading1.setLifecycleOwner(lifecycleOwner);
        includeMatchCenterNormalLoading2.setLifecycleOwner(lifecycleOwner);
        includeMatchCenterNormalLoading3.setLifecycleOwner(lifecycleOwner);
        includeMatchCenterNormalLoading4.setLifecycleOwner(lifecycleOwner);
        includeMatchCenterNormalLoading5.setLifecycleOwner(lifecycleOwner);
        includeMatchCenterNormalLoading6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local field number: 0 is the model registered in setLoadingViewModel and 1
        // to 6 are the includes by position; any other number returns false.
        switch (localFieldId) {
            case 0 :
                return onLoadingViewModelChange((com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVNormalLoadingViewModel) object, fieldId);
            case 1 :
                return onIncludeLoading1Change((com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinding) object, fieldId);
            case 2 :
                return onIncludeLoading2Change((com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinding) object, fieldId);
            case 3 :
                return onIncludeLoading3Change((com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinding) object, fieldId);
            case 4 :
                return onIncludeLoading4Change((com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinding) object, fieldId);
            case 5 :
                return onIncludeLoading5Change((com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinding) object, fieldId);
            case 6 :
                return onIncludeLoading6Change((com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingViewModelChange(com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVNormalLoadingViewModel LoadingViewModel, int fieldId) {
        // Only a whole-object change (BR._all) is recorded; a single property id returns false and
        // sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludeLoading1Change(com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinding IncludeLoading1, int fieldId) {
        // Include bits do not affect what executeBindings pushes; they only keep
        // hasPendingBindings true until the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludeLoading2Change(com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinding IncludeLoading2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludeLoading3Change(com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinding IncludeLoading3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludeLoading4Change(com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinding IncludeLoading4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludeLoading5Change(com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinding IncludeLoading5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludeLoading6Change(com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinding IncludeLoading6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a bit set while the pass runs is kept
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVNormalLoadingViewModel loadingViewModel = mLoadingViewModel;
        // 0x81 is 0x80 | 0x1. Example: setting a model gives 0x1, and 0x1 & 0x81 = 0x1, so all six
        // includes get it; an include change alone, such as 0x8, gives 0, so only the steps below
        // run.
        if ((dirtyFlags & 0x81L) != 0) {
            includeMatchCenterNormalLoading1.setLoadingViewModel(loadingViewModel);
            includeMatchCenterNormalLoading2.setLoadingViewModel(loadingViewModel);
            includeMatchCenterNormalLoading3.setLoadingViewModel(loadingViewModel);
            includeMatchCenterNormalLoading4.setLoadingViewModel(loadingViewModel);
            includeMatchCenterNormalLoading5.setLoadingViewModel(loadingViewModel);
            includeMatchCenterNormalLoading6.setLoadingViewModel(loadingViewModel);
        }
        // Runs on every pass whatever the bits, so each include flushes its own pending work after
        // any new model has been handed to it.
        executeBindingsOn(includeMatchCenterNormalLoading1);
        executeBindingsOn(includeMatchCenterNormalLoading2);
        executeBindingsOn(includeMatchCenterNormalLoading3);
        executeBindingsOn(includeMatchCenterNormalLoading4);
        executeBindingsOn(includeMatchCenterNormalLoading5);
        executeBindingsOn(includeMatchCenterNormalLoading6);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
