/*
 * Binds the live room layout to a LiveRoomViewModel, routing taps on ivSend to the view model's
 * sendMessage. The eight views are looked up once into a slot array and stored in the fields of
 * ActivityLiveRoomBinding. From then on, setVm and the view model's notifications with field id 0
 * mark mDirtyFlags and request a rebind. executeBindings clears the flags under the lock and
 * refreshes only the click listener, the single binding this layout has.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.LiveRoomViewModel;

public class ActivityLiveRoomBindingImpl extends ActivityLiveRoomBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surf_content, 2);
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.rl_edtext, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.rl_text, 6);
        // Only slots 2 to 7 are located by id. Slot 0 is the root and slot 1 is ivSend, the views
        // the constructor later untags.
        sViewsWithIds.put(R.id.et_content, 7);
    }
    public OnClickListenerImpl mVmSendMessageAndroidViewViewOnClickListener;

    public ActivityLiveRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityLiveRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots must follow the superclass parameter order: slot 0 becomes rlParentContent and
        // slot 1 becomes ivSend. The 1 reserves one observable field, for vm.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.SurfaceView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.ivSend.setTag(null);
        this.rlParentContent.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so that the first pass runs even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 55: id of the "vm" variable
        if (55 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // under this id.
            setVm((LiveRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LiveRoomViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        // The dirty bit is set before requestRebind, so the scheduled pass sees 0x1 and binds with
        // the new mVm.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public LiveRoomViewModel value;
        public OnClickListenerImpl setValue(LiveRoomViewModel value) {
            this.value = value;
            // A null return makes executeBindings clear ivSend's listener, so no listener is left
            // holding a null view model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendMessage(arg0); 
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the slot that setVm registers; any other slot returns false.
                return onModelChanged((LiveRoomViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(LiveRoomViewModel Model, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting inside the same lock as the read keeps the bit of a concurrent setVm for
            // the next pass.
            mDirtyFlags = 0;
        }
        LiveRoomViewModel vm = mVm;
        android.view.View.OnClickListener vmSendMessageAndroidViewViewOnClickListener = null;
        // Example: setVm(vm) gives flags 0x1, and 0x1 & 0x3 = 1, so the cached listener is created
        // or repointed to vm and then attached below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm::sendMessage
                    vmSendMessageAndroidViewViewOnClickListener = (((mVmSendMessageAndroidViewViewOnClickListener == null) ? (mVmSendMessageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmSendMessageAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivSend.setOnClickListener(vmSendMessageAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
