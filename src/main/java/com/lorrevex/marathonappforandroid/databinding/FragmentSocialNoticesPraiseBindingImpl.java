/*
 * Binds the social notices praise layout. mapBindings resolves the layout's views into a slot
 * array, and the constructor passes the indicator, list and refresh container to the base class. A
 * two-bit dirty mask tracks pending work. Construction ends with invalidateAll, which sets flag 1
 * and requests a rebind. executeBindings then only clears the mask, because no view expression
 * reads the view model, and setVm stores the model without registering for change callbacks.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class FragmentSocialNoticesPraiseBindingImpl extends FragmentSocialNoticesPraiseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings builds. Slot 0 is kept for
        // the root RelativeLayout, so the three ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exception_indicator, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.lst_notices, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentSocialNoticesPraiseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 4 is the root plus the three mapped ids. Adding an id to the table
        // needs this count raised to match, or the new slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentSocialNoticesPraiseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, the vm, which onFieldChange handles as local
        // field 0. The casts follow the slot table: 1 is the indicator, 3 the list and 2 the
        // refresh layout.
        super(bindingComponent, root, 1
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout carried on the root view before setRootTag ties this binding
        // to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits, including the all-ones start value,
                // are replaced by flag 1 alone.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed. Only executeBindings brings the mask
            // back to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 55, so the caller knows the variable is not handled
        // here. A value of the wrong type for id 55 throws in the cast.
        boolean variableSet = true;
        // 55: id of the vm variable
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.SocialNoticesPraiseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.SocialNoticesPraiseViewModel Vm) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so this call
        // alone does not refresh any view.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the vm slot reserved in the constructor. Any other id falls through to
        // false, which means no change was recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.SocialNoticesPraiseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 marks the whole view model as changed and sets flag 0 (0x1). A change to a
     * single property returns false and leaves the mask as it is.
     */
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.SocialNoticesPraiseViewModel Vm, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running bindings only resets the mask, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
