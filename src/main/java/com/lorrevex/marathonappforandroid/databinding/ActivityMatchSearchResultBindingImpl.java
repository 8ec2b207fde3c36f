/*
 * Connects the match search result layout to its models and to the nested toolbar binding. The
 * included toolbar is a child binding, and invalidation, pending checks, the lifecycle owner and
 * each executeBindings pass are forwarded to it. Only the bar view model reaches the views, by
 * being handed to the toolbar; the search result model is kept for callers. Dirty bits record
 * model swaps and catch-all changes, and executeBindings consumes them under a lock.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lorrevex.marathonappforandroid.R;

public class ActivityMatchSearchResultBindingImpl extends ActivityMatchSearchResultBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in all: the layout_toolbar included in the root (slot 0) goes to slot 1, and
        // the recycler view and indicator found by id take slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.lorrevex.marathonappforandroid.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_match_recycler_view, 2);
        sViewsWithIds.put(R.id.exception_indicator, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityMatchSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityMatchSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 search result model, 1 toolbar binding, 2 bar model, matching
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container so the child is driven from here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, part of mask 0xc in executeBindings; the toolbar is
                // invalidated too so both refresh together.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the child binding has work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 23 and 5 select the search result and bar models; any other id returns false.
        if (23 == variableId) {
            setMatchSearchResultViewModel((com.lorrevex.marathonappforandroid.viewmodel.MatchSearchResultViewModel) variable);
        }
        else if (5 == variableId) {
            setBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatchSearchResultViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MatchSearchResultViewModel MatchSearchResultViewModel) {
        // Only stores the reference; no registration, dirty bit or rebind request follows, so this
        // call changes no view.
        this.mMatchSearchResultViewModel = MatchSearchResultViewModel;
    }
    @Override
    public void setBarViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel) {
        // Registers the bar model as local field 2 so a catch-all change on it sets 0x4 through
        // onChangeBarViewModel.
        updateRegistration(2, BarViewModel);
        this.mBarViewModel = BarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so observation in the child follows the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMatchSearchResultViewModel((com.lorrevex.marathonappforandroid.viewmodel.MatchSearchResultViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMatchSearchResultViewModel(com.lorrevex.marathonappforandroid.viewmodel.MatchSearchResultViewModel MatchSearchResultViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbar(com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBarViewModel(com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock so changes made during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel = mBarViewModel;

        // 0xc = bar model 0x4 | full refresh 0x8; bits 0x1 or 0x2 alone do not push the model
        // again.
        if ((dirtyFlags & 0xcL) != 0) {

                this.toolbar.setToolbarViewModel(barViewModel);
        }
        // Runs the toolbar's pending bindings on every pass, even when no bit here was set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matchSearchResultViewModel
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): barViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
