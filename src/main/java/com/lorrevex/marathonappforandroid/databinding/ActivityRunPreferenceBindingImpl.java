/*
 * Connects the run-preference layout to its view models. The static tables tell mapBindings which
 * view lands in which slot, and the constructor passes those slots to the parent's fields. Bits in
 * mDirtyFlags record what changed until executeBindings applies it. Setting the toolbar view
 * model, or a change reported on it, sets a bit and requests a rebind. executeBindings then clears
 * the bits, forwards that model into the included toolbar binding and executes the toolbar
 * binding. Every read or write of mDirtyFlags is done under synchronized(this), because setters
 * and change callbacks can touch it while executeBindings reads and resets it.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorrevex.marathonappforandroid.R;

public class ActivityRunPreferenceBindingImpl extends ActivityRunPreferenceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in total; slot 0, the root, includes layout_toolbar, and that binding goes
        // into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Views found only by id get fixed slots 2 to 4, which must match the bindings[] casts in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_indicator, 2);
        sViewsWithIds.put(R.id.tab_indicator, 3);
        sViewsWithIds.put(R.id.pager, 4);
    }

    public ActivityRunPreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 5-entry array, one entry per slot, for the
        // next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityRunPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots handled in onFieldChange (0 toolbar, 1 run preference
        // model, 2 toolbar model); bindings[0], the root layout, becomes vContent.
        super(bindingComponent, root, 3
            , (com.lorrevex.marathonappforandroid.widget.SafeViewPager) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Makes the toolbar binding a child of this one, so its bindings run as part of this
        // binding's passes.
        setContainedBinding(this.toolbar);
        // Removes the marker tag that mapBindings used to find this view.
        this.vContent.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty so the first executeBindings pushes initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the full-invalidation bit; it lies inside the 0xc mask, so the
                // first pass forwards the toolbar model even while it is still null.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or the included toolbar still has work.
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
        // 41 and 5 are the ids this layout uses for runPrefViewModel and barViewModel; any other
        // id returns false, so callers can tell the variable is not part of this layout.
        if (41 == variableId) {
            setRunPrefViewModel((com.lorrevex.marathonappforandroid.viewmodel.RunPreferenceViewModel) variable);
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
    public void setRunPrefViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.RunPreferenceViewModel RunPrefViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind; executeBindings
        // never reads this field.
        this.mRunPrefViewModel = RunPrefViewModel;
    }
    @Override
    public void setBarViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel) {
        // Moves observer slot 2 from the old model to the new one, so its property changes arrive
        // through onFieldChange case 2.
        updateRegistration(2, BarViewModel);
        this.mBarViewModel = BarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the same lifecycle owner to the included binding, so its lifecycle-aware
        // expressions follow this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot. In each handler, only fieldId 0 (a whole-object
        // change) sets a bit and returns true, which asks for a rebind; other field ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeRunPrefViewModel((com.lorrevex.marathonappforandroid.viewmodel.RunPreferenceViewModel) object, fieldId);
            case 2 :
                return onChangeBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside the 0xc mask, so a change reported on the toolbar binding
                    // alone does not forward the view model again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRunPrefViewModel(com.lorrevex.marathonappforandroid.viewmodel.RunPreferenceViewModel RunPrefViewModel, int fieldId) {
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
            // Copying and resetting under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel = mBarViewModel;

        // The 0xc mask covers flag 2 (barViewModel) and flag 3 (full invalidation); after
        // setBarViewModel, dirtyFlags is 0x4 and 0x4 & 0xc is non-zero, so the model is forwarded.
        if ((dirtyFlags & 0xcL) != 0) {
            toolbar.setToolbarViewModel(barViewModel);
        }
        // Runs the child's pending bindings right after its variable is set, so the toolbar
        // reflects the new model in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): runPrefViewModel
        flag 2 (0x4L): barViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
