/*
 * Binds a classification list screen's layout to a ShopClassificationListViewModel and connects
 * the back button to the view model's finish method. The constructors first map the inflated view
 * tree into an indexed array, then pass the typed views to the superclass and mark everything
 * dirty. setVm (or setVariable) stores the model, registers it for change events and sets a dirty
 * bit. executeBindings later reads and clears the bits under the object lock and reapplies the
 * click listener. Bit 0x1 means the view model changed, and bit 0x2 means a full refresh.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.BR;
import com.lorrevex.marathonappforandroid.R;

public class ActivityClassificationListBindingImpl extends ActivityClassificationListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed array slots 2 through 5. The
        // constructor reads slots 0 and 1 as the root layout and the back button, which are
        // located by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.rv_content, 5);
    }
    // listeners
    public OnClickListenerImpl mVmFinishAndroidViewViewOnClickListener;

    public ActivityClassificationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 gives one slot to each index from 0 to 5 used by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityClassificationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means only slot 0, the view model, is ever observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were only needed to find these views during mapping, so they are cleared once
        // the fields hold the views.
        this.btnBack.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Until a view model is set, this bind leaves the back button
        // with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x2. That
                // value still falls inside the 0x3 mask, so everything is reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is still owed, including the all-ones start value left
            // before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 55 is accepted. Any other id returns false, which tells the caller this binding
        // holds no such variable.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.ShopClassificationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ShopClassificationListViewModel Vm) {
        // Registering at local field 0 routes this model's later notifications to onFieldChange
        // case 0. Passing null drops the previous model's registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.ShopClassificationListViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.ShopClassificationListViewModel Vm, int fieldId) {
        // Only a whole-object notification (BR._all) marks the binding dirty. A single-property
        // change returns false because no expression here reads a property.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving mid-bind sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.ShopClassificationListViewModel vm = mVm;
        android.view.View.OnClickListener vmFinishAndroidViewViewOnClickListener = null;

        // The 0x3 mask covers both the model bit and the full-refresh bit. For example, after
        // invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm::finish
                    OnClickListenerImpl finishListener = mVmFinishAndroidViewViewOnClickListener;
                    if (finishListener == null) {
                        finishListener = new OnClickListenerImpl();
                        mVmFinishAndroidViewViewOnClickListener = finishListener;
                    }
                    vmFinishAndroidViewViewOnClickListener = finishListener.setValue(vm);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the listener stays null, so this call clears any earlier
            // click handler from the back button.
            this.btnBack.setOnClickListener(vmFinishAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.ShopClassificationListViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.ShopClassificationListViewModel value) {
            this.value = value;
            // Returning null for a null model leaves the button with no listener, rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls finish on whichever model setValue stored last.
            this.value.finish(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
