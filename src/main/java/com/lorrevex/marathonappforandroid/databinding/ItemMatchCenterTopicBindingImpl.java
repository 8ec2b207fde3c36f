/*
 * Binds the topic item layout, whose root is itself the InterceptSlideRecyclerView. setVm only
 * stores the MatchCenterTopicViewModel. The dirty flags are set by invalidateAll and by a
 * whole-object change on local field 0, and cleared by executeBindings; hasPendingBindings reports
 * whether any are still set.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.BR;

public class ItemMatchCenterTopicBindingImpl extends ItemMatchCenterTopicBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null; 
        sViewsWithIds = null;
    }

    public ItemMatchCenterTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one binding slot, the root, which is the recycler view itself; there are no
        // includes or id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemMatchCenterTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lorrevex.marathonappforandroid.widget.InterceptSlideRecyclerView) bindings[0]
            );
        // mapBindings found the view by its tag; clearing the tag leaves it free.
        this.rvTopic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and 0x1 a change of the view model; the next
                // executeBindings drops both.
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
        // Only id 55 is accepted; any other id returns false and changes nothing.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.MatchCenterTopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MatchCenterTopicViewModel Vm) {
        // Only the field is written; executeBindings reads nothing from it.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 goes to onViewModelChange; any other number returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((com.lorrevex.marathonappforandroid.viewmodel.MatchCenterTopicViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChange(com.lorrevex.marathonappforandroid.viewmodel.MatchCenterTopicViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a single property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * After this pass, hasPendingBindings returns false until invalidateAll or a field change sets
     * a bit again.
     */
    @Override
    public void executeBindings() {
        // nothing is bound here, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
