/*
 * Binds the medal list screen's layout to its view models, mostly by keeping an included toolbar
 * layout in step with a toolbar view model. A static table assigns each view a slot in a
 * seven-element array, and the constructor hands those slots to the superclass. Setters and
 * observed changes set bits in mDirtyFlags. executeBindings takes and clears those bits in one
 * locked step, and pushes the toolbar view model into the nested toolbar binding only when bit 0x4
 * or 0x8 is set.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityMedalListBindingImpl extends ActivityMedalListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the included toolbar at 1, and the id-mapped views at 2
        // through 6; the constructor's casts of bindings[0..6] depend on exactly this numbering.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include "layout_toolbar" sits under the root (slot 0) and is stored at slot 1 as a
        // LayoutToolbarBinding rather than as a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.lorrevex.marathonappforandroid.R.layout.layout_toolbar});
        // Maps each view id to its slot; changing a number here without changing the matching cast
        // in the constructor would put the wrong view into a typed field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_indicator, 2);
        sViewsWithIds.put(R.id.tabIndicator, 3);
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.exception_indicator, 5);
        sViewsWithIds.put(R.id.container, 6);
    }

    public ActivityMedalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills the seven-element array that the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityMedalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching ids 0 to 2 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[6]
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[5]
            , (com.lorrevex.marathonappforandroid.widget.SafeViewPager) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Makes this binding the container of the toolbar binding, which ties the two bindings'
        // rebind scheduling together.
        setContainedBinding(this.toolbar);
        this.vContent.setTag(null);
        setRootTag(root);
        // Flags the first full pass; without it the toolbar would get no view model until
        // setBarViewModel runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: bit 0x8 alone marks a full refresh, and
                // executeBindings treats it like a toolbar view model change because its mask 0xc
                // covers both 0x4 and 0x8.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 and 5 are generated variable ids; any other id returns false, telling the caller this
        // layout has no such variable.
        if (25 == variableId) {
            setMedalListViewModel((com.lorrevex.marathonappforandroid.viewmodel.MedalListViewModel) variable);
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
    public void setMedalListViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MedalListViewModel MedalListViewModel) {
        // Only stores the reference: no observer is registered and no dirty bit is set, so this
        // call alone does not schedule a rebind.
        this.mMedalListViewModel = MedalListViewModel;
    }
    @Override
    public void setBarViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel) {
        // Observing it as local field 2 makes its later property changes arrive through
        // onFieldChange case 2.
        updateRegistration(2, BarViewModel);
        this.mBarViewModel = BarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each handler reacts only to
        // fieldId 0, sets its own bit and returns true so a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeMedalListViewModel((com.lorrevex.marathonappforandroid.viewmodel.MedalListViewModel) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMedalListViewModel(com.lorrevex.marathonappforandroid.viewmodel.MedalListViewModel MedalListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbarBinding(com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding ToolbarBinding, int fieldId) {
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
        synchronized(this) {
            // Reading and clearing under one lock keeps a change flagged during the binding pass
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel = mBarViewModel;

        // Example: after invalidateAll the flags are 0x8, and 0x8 & 0xc is nonzero, so the toolbar
        // is set. After only a medal list change the flags are 0x1, 0x1 & 0xc is 0, and the
        // toolbar keeps its view model.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setToolbarViewModel(barViewModel);
        }
        // Runs the nested binding's pending work on every pass, even when the mask above skipped
        // the setter.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): medalListViewModel
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): barViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
