/*
 * Binds the my-registrations match screen layout: it finds the exception indicator, refresh layout
 * and match list views and tracks one view-model variable. Construction maps the view tree into a
 * four-slot array, hands the three widgets to the parent class, then marks the binding dirty and
 * asks for a rebind. Dirty state lives in one long bit field, guarded by synchronizing on this
 * instance. executeBindings only clears those bits and writes nothing to any view, so the view
 * model is held for callers and not pushed into widgets here.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MyRegistrationsMatchViewModel;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

public class FragmentMyRegistrationsMatchBindingImpl extends FragmentMyRegistrationsMatchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array, so exception_indicator lands in
        // bindings[1], swipe_refresh in bindings[2] and lst_matches in bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exception_indicator, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.lst_matches, 3);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentMyRegistrationsMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view tree and fills an array of 4 slots: slot 0 is the root layout and
        // slots 1 to 3 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentMyRegistrationsMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the view model, matched by
        // onFieldChange below.
        super(bindingComponent, root, 1
            , (DataExceptionIndicator) bindings[1]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the layout put on the root view, since that view is now held in
        // mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-binding flag; it replaces rather than adds to any pending
                // bits, so a full pass is requested.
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
        // 37 is the binding variable id for this view model; any other id leaves the binding
        // untouched and returns false.
        if (37 == variableId) {
            setMyRegistrationsMatchViewModel((MyRegistrationsMatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyRegistrationsMatchViewModel(@Nullable MyRegistrationsMatchViewModel MyRegistrationsMatchViewModel) {
        // Only stores the reference: no observer is registered, no dirty bit is set and no rebind
        // is requested.
        this.mMyRegistrationsMatchViewModel = MyRegistrationsMatchViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MyRegistrationsMatchViewModel) object
                    , fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 marks bit 0x1 and reports the change as handled; any other property id is
     * ignored.
     */
    public final boolean onChangeViewModel(MyRegistrationsMatchViewModel object, int fieldId) {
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
            // Resets every dirty bit, so hasPendingBindings reports false until the next
            // invalidation or field change.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set, so a fresh instance counts as having pending bindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myRegistrationsMatchViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
