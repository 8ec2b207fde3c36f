/*
 * Binds a layout whose root is a RelativeLayout holding an empty-state TextView and a
 * RecyclerView, and accepts two view-model variables. The constructor maps views through
 * sViewsWithIds into a three-slot array, passes slots 2 and 1 to the superclass, then marks the
 * binding dirty with invalidateAll. State is one bit mask, mDirtyFlags, guarded by synchronizing
 * on this: field-change callbacks set bits 0 and 1, invalidateAll sets bit 2, and executeBindings
 * clears the mask so hasPendingBindings turns false.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.FilterEffectViewPagerViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.WaterMarkViewPagerViewModel;

public class FragmentWaterMarkVpItemBindingImpl extends FragmentWaterMarkVpItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id-bearing view its slot in the bindings array; slot 0 is kept for the root,
        // so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_empty, 1);
        sViewsWithIds.put(R.id.rv_water_mark, 2);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentWaterMarkVpItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of size 3: the root at 0, tv_empty at 1 and rv_water_mark at
        // 2, matching the table above, so adding a view there means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentWaterMarkVpItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching onFieldChange cases 0 and 1; the RecyclerView
        // from slot 2 is passed before the TextView from slot 1, so argument order follows the
        // superclass constructor, not the slot order.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending from the start, so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bits 0 and 1 already set are dropped and only 0x4
                // remains, which still makes hasPendingBindings true.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts; after onChangeFilterEffectViewModel alone the mask is 0x2
            // and this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the two ids below; any other id returns false and nothing is stored.
        boolean variableSet = true;
        // 56: waterMarkViewModel, 13: filterEffectViewModel
        if (56 == variableId) {
            setWaterMarkViewModel((WaterMarkViewPagerViewModel) variable);
        }
        else if (13 == variableId) {
            setFilterEffectViewModel((FilterEffectViewPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWaterMarkViewModel(@Nullable WaterMarkViewPagerViewModel WaterMarkViewModel) {
        this.mWaterMarkViewModel = WaterMarkViewModel;
    }
    @Override
    public void setFilterEffectViewModel(@Nullable FilterEffectViewPagerViewModel FilterEffectViewModel) {
        this.mFilterEffectViewModel = FilterEffectViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the water-mark view model and 1 the filter-effect view model;
                // any other id falls through to false.
                return onChangeWaterMarkViewModel((WaterMarkViewPagerViewModel) object, fieldId);
            case 1 :
                return onChangeFilterEffectViewModel((FilterEffectViewPagerViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeWaterMarkViewModel(WaterMarkViewPagerViewModel WaterMarkViewModel, int fieldId) {
        // Only fieldId 0 counts as a change; other field ids return false and leave the mask
        // alone. Example: a mask of 0x4 becomes 0x5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFilterEffectViewModel(FilterEffectViewPagerViewModel FilterEffectViewModel, int fieldId) {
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
        synchronized(this) {
            // Resets the whole mask under the same lock every writer takes.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): waterMarkViewModel
        flag 1 (0x2L): filterEffectViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
