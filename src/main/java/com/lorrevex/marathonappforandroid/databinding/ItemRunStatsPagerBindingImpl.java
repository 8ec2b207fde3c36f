/*
 * Concrete binding for the run statistics pager item that finds the three charts by id, keeps the
 * root RelativeLayout and tracks pending work in the mDirtyFlags word. Construction maps views
 * into a four-slot array, passes slots 1 to 3 to the base class as charts, and calls invalidateAll
 * to schedule a first pass. The view model setter only stores the reference, and executeBindings
 * only clears the dirty bits, so no view property is written from the model here.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsPagerItemViewModel;

public class ItemRunStatsPagerBindingImpl extends ItemRunStatsPagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each chart's view id to its slot in the bindings array; slot 0 is left for the
        // root, which the constructor reads as bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart_shadow, 1);
        sViewsWithIds.put(R.id.chart_distance, 2);
        sViewsWithIds.put(R.id.chart_pace, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ItemRunStatsPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 4-slot bindings array (root plus three charts) before delegating to the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRunStatsPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match sViewsWithIds: 2 is chartDistance, 3 chartPace, 1 chartShadow; the
        // 1 is the count of observed field slots, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.BarRoundCapChart) bindings[2]
            , (com.github.mikephil.charting.charts.LineChart) bindings[3]
            , (com.github.mikephil.charting.charts.BarChart) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        // setRootTag links the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier per-field bit 0x1 is dropped; 0x2 is the
                // full-refresh bit from the mapping below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from invalidateAll (0x2) or a model field change (0x1), counts as
            // pending until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43: variable id of runStatisticsPagerItemViewModel
        if (43 == variableId) {
            setRunStatisticsPagerItemViewModel((RunStatisticsPagerItemViewModel) variable);
        }
        else {
            // Ids other than 43 return false, so a caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRunStatisticsPagerItemViewModel(@Nullable RunStatisticsPagerItemViewModel RunStatisticsPagerItemViewModel) {
        // Only the reference is stored; no dirty bit is set and requestRebind is not called.
        this.mRunStatisticsPagerItemViewModel = RunStatisticsPagerItemViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, matching the count of 1 passed to the base
        // constructor; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onRunStatisticsPagerItemViewModelChange((com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsPagerItemViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onRunStatisticsPagerItemViewModelChange(com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsPagerItemViewModel RunStatisticsPagerItemViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other field ids are reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock turns hasPendingBindings false; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): runStatisticsPagerItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
