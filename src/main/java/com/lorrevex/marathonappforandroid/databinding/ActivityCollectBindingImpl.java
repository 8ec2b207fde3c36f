/*
 * Binds the collect layout, which has no binding expressions. The constructor maps views into a
 * five-slot array, passes the four id views to the superclass, keeps the root RelativeLayout, and
 * schedules one bind. setVm only stores the model without registering an observer, so model
 * changes never mark this binding dirty. executeBindings simply clears the flags.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivityCollectBindingImpl extends ActivityCollectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id view gets a fixed slot from 1 to 4. Slot 0 is the root, which is found by its
        // tag.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
        sViewsWithIds.put(R.id.exception_indicator, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The superclass has no field for the root, so it is kept here, and its mapping tag is
        // cleared afterwards.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This bit only makes hasPendingBindings report true until the first bind clears
                // it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.CollectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.CollectViewModel Vm) {
        // There is no registration, dirty bit or rebind request here. Setting a new model changes
        // nothing on screen.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is no change that needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to apply, so clearing the flags is all a bind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
