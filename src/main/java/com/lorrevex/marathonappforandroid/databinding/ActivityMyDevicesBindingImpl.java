/*
 * Binds the my-devices layout to a MyDevicesViewModel and a ToolbarViewModel. It shows or hides
 * two RecyclerViews and two text views based on the view model's hasBoundDevices and
 * hasUnboundDevices ObservableBooleans. Setters and observer callbacks only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes a snapshot
 * of those bits, clears them, and recomputes only the expressions whose bits are set. It then
 * pushes the results to the views and to the included toolbar binding, whose own pending bindings
 * run last.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityMyDevicesBindingImpl extends ActivityMyDevicesBinding {

    /**
     * Root slot 0 includes layout_toolbar, whose binding is stored at index 5 of the 8-slot
     * bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {R.layout.layout_toolbar});
        // Views that have IDs but no binding expressions get fixed slots: the refresh layout at 6
        // and the exception indicator at 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        sViewsWithIds.put(R.id.exception_indicator, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ActivityMyDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 8-element array, and the indices the
        // other constructor reads must match that layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityMyDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 sets the number of observer slots, 0 through 4, that updateRegistration and
        // onFieldChange use. The bindings indices here must stay in the order the superclass
        // constructor expects.
        super(bindingComponent, root, 5
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) bindings[5]
            );
        // Views are tagged at inflation so mapBindings can find them, and once captured those tags
        // are cleared.
        this.lstDevicesBound.setTag(null);
        this.lstDevicesOthers.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Registers the toolbar binding in slot 0, so its invalidations reach onChangeToolbar.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Forces the first executeBindings to evaluate every expression, instead of starting with
        // an empty bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices because 0x20 is contained in every mask
                // executeBindings tests. For example, 0x36, 0x26, 0x34 and 0x28 all have bit 0x20
                // set, so every branch runs.
                mDirtyFlags = 0x20L;
        }
        // The toolbar is a separate binding with its own dirty bits, so it has to be invalidated
        // on its own.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any local bit is set or the contained toolbar binding still has
        // work.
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
        // Only these two variable ids are recognised, and any other id leaves state untouched and
        // returns false.
        if (32 == variableId) {
            setMyDevicesViewModel((com.lorrevex.marathonappforandroid.viewmodel.MyDevicesViewModel) variable);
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
    public void setMyDevicesViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MyDevicesViewModel MyDevicesViewModel) {
        // Slot 2 observes the view model object, which lets onFieldChange case 2 mark it dirty on
        // a whole-object change.
        updateRegistration(2, MyDevicesViewModel);
        this.mMyDevicesViewModel = MyDevicesViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside masks 0x26 and 0x34, so replacing the view model re-reads both
            // booleans and re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setBarViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel) {
        // Slot 3 observes the toolbar view model. Bit 0x8 appears only in mask 0x28, so this
        // change only re-forwards the model to the toolbar.
        updateRegistration(3, BarViewModel);
        this.mBarViewModel = BarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included toolbar binding observe lifecycle-aware data too.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or setContainedBinding.
        // Returning true means a dirty bit was set and a rebind should follow.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeMyDevicesViewModelHasUnboundDevices((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMyDevicesViewModel((com.lorrevex.marathonappforandroid.viewmodel.MyDevicesViewModel) object, fieldId);
            case 3 :
                return onChangeBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) object, fieldId);
            case 4 :
                return onChangeMyDevicesViewModelHasBoundDevices((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the toolbar dirty, and any other property
        // id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMyDevicesViewModelHasUnboundDevices(androidx.databinding.ObservableBoolean MyDevicesViewModelHasUnboundDevices, int fieldId) {
        // A change of the hasUnboundDevices boolean sets bit 0x2, which lies in masks 0x36 and
        // 0x26.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMyDevicesViewModel(com.lorrevex.marathonappforandroid.viewmodel.MyDevicesViewModel MyDevicesViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBarViewModel(com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in masks 0x36 and 0x34, so it refreshes only the bound-devices visibility.
     */
    public final boolean onChangeMyDevicesViewModelHasBoundDevices(androidx.databinding.ObservableBoolean MyDevicesViewModelHasBoundDevices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change arriving mid-bind sets fresh bits for
        // the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults mean a null view model or null ObservableBoolean leaves the boolean
        // false, so the affected views become GONE.
        boolean myDevicesViewModelHasUnboundDevices = false;
        com.lorrevex.marathonappforandroid.viewmodel.MyDevicesViewModel myDevicesViewModel = mMyDevicesViewModel;
        int myDevicesViewModelHasUnboundDevicesViewVISIBLEViewGONE = 0;
        com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel = mBarViewModel;
        boolean myDevicesViewModelHasBoundDevices = false;
        androidx.databinding.ObservableBoolean myDevicesViewModelHasUnboundDevices1 = null;
        int myDevicesViewModelHasBoundDevicesViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean myDevicesViewModelHasBoundDevices1 = null;

        // 0x36 is 0x2|0x4|0x10|0x20, which covers every bit that can change either visibility
        // value.
        if ((dirtyFlags & 0x36L) != 0) {


            // 0x26 is 0x2|0x4|0x20, meaning the unbound boolean itself, the view model or a full
            // invalidation.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (myDevicesViewModel != null) {
                        // read myDevicesViewModel.hasUnboundDevices
                        myDevicesViewModelHasUnboundDevices1 = myDevicesViewModel.hasUnboundDevices;
                    }
                    // Registration runs even with a null value. This moves slot 1's listener to
                    // the current view model's boolean whenever the model is swapped.
                    updateRegistration(1, myDevicesViewModelHasUnboundDevices1);


                    if (myDevicesViewModelHasUnboundDevices1 != null) {
                        // read myDevicesViewModel.hasUnboundDevices.get()
                        myDevicesViewModelHasUnboundDevices = myDevicesViewModelHasUnboundDevices1.get();
                    }
                if ((dirtyFlags & 0x26L) != 0) {
                    if(myDevicesViewModelHasUnboundDevices) {
                            // Bits 0x200 and 0x100 record which branch was taken. Only the local
                            // copy of the flags is changed, and nothing later in this method reads
                            // them.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read myDevicesViewModel.hasUnboundDevices ? View.VISIBLE : View.GONE
                    myDevicesViewModelHasUnboundDevicesViewVISIBLEViewGONE = ((myDevicesViewModelHasUnboundDevices) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x34 is 0x4|0x10|0x20, the bound boolean's bit together with the view model and
            // invalidate-all bits.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (myDevicesViewModel != null) {
                        // read myDevicesViewModel.hasBoundDevices
                        myDevicesViewModelHasBoundDevices1 = myDevicesViewModel.hasBoundDevices;
                    }
                    updateRegistration(4, myDevicesViewModelHasBoundDevices1);


                    if (myDevicesViewModelHasBoundDevices1 != null) {
                        // read myDevicesViewModel.hasBoundDevices.get()
                        myDevicesViewModelHasBoundDevices = myDevicesViewModelHasBoundDevices1.get();
                    }
                if ((dirtyFlags & 0x34L) != 0) {
                    if(myDevicesViewModelHasBoundDevices) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read myDevicesViewModel.hasBoundDevices ? View.VISIBLE : View.GONE
                    myDevicesViewModelHasBoundDevicesViewVISIBLEViewGONE = ((myDevicesViewModelHasBoundDevices) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The views are touched only when their bits were set, so an unrelated change, such as to
        // the toolbar model, leaves them alone.
        if ((dirtyFlags & 0x34L) != 0) {

            // The bound list and text view at slot 1 always share one visibility value.
            this.lstDevicesBound.setVisibility(myDevicesViewModelHasBoundDevicesViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(myDevicesViewModelHasBoundDevicesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The other-devices list and text view at slot 3 follow hasUnboundDevices together.
            this.lstDevicesOthers.setVisibility(myDevicesViewModelHasUnboundDevicesViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(myDevicesViewModelHasUnboundDevicesViewVISIBLEViewGONE);
        }
        // 0x28 is 0x8|0x20, so the toolbar model is re-forwarded on a model change or a full
        // invalidation.
        if ((dirtyFlags & 0x28L) != 0) {

            this.toolbar.setToolbarViewModel(barViewModel);
        }
        // This runs after the toolbar's view model is set, so the toolbar's pending bindings apply
        // the new model in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): myDevicesViewModel.hasUnboundDevices
        flag 2 (0x4L): myDevicesViewModel
        flag 3 (0x8L): barViewModel
        flag 4 (0x10L): myDevicesViewModel.hasBoundDevices
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): myDevicesViewModel.hasBoundDevices ? View.VISIBLE : View.GONE
        flag 7 (0x80L): myDevicesViewModel.hasBoundDevices ? View.VISIBLE : View.GONE
        flag 8 (0x100L): myDevicesViewModel.hasUnboundDevices ? View.VISIBLE : View.GONE
        flag 9 (0x200L): myDevicesViewModel.hasUnboundDevices ? View.VISIBLE : View.GONE
    flag mapping end*/
}
