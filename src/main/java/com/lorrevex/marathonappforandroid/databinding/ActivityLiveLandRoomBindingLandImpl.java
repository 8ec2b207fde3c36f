/*
 * Binds the variant of the live land room layout that also has ticket and error views to a
 * LiveLandRoomViewModel, with the same send path as ActivityLiveLandRoomBindingImpl: a tap on
 * ivSend calls the view model's sendMessage. The views are captured once at construction into a
 * twelve-slot array and passed to the superclass. setVm and the view model's notifications mark
 * mDirtyFlags and request a rebind, and executeBindings consumes those flags to set or clear the
 * click listener. The ticket and error views are only stored and are not bound here.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityLiveLandRoomBindingLandImpl extends ActivityLiveLandRoomBinding  {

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
        sViewsWithIds.put(R.id.et_content, 7);
        // Slots 8 to 11 hold the ticket and error views. Because they are mapped by id, the
        // superclass receives real views in the places where the other class passes nulls.
        sViewsWithIds.put(R.id.rl_ticket, 8);
        sViewsWithIds.put(R.id.rl_error, 9);
        sViewsWithIds.put(R.id.tv_error_message, 10);
        sViewsWithIds.put(R.id.tv_error_close, 11);
    }
    public OnClickListenerImpl mVmSendMessageAndroidViewViewOnClickListener;

    public ActivityLiveLandRoomBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers slots 0 through 11, and it must stay at least one more than the highest slot
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityLiveLandRoomBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor exactly. Bindings 9, 8, 11 and
        // 10 go to the four places that ActivityLiveLandRoomBindingImpl fills with null.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.SurfaceView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.ivSend.setTag(null);
        this.rlParentContent.setTag(null);
        setRootTag(root);
        // This is called last, after the views are stored and tagged, so the first rebind request
        // sees a fully built binding.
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
            setVm((com.lorrevex.marathonappforandroid.viewmodel.LiveLandRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.LiveLandRoomViewModel Vm) {
        // The vm is registered as observable local field 0, the only field allowed by the 1 passed
        // to the superclass, and onFieldChange relies on that slot number.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.LiveLandRoomViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.LiveLandRoomViewModel value) {
            this.value = value;
            // Returns this only for a non-null vm. The same instance is reused on every pass, so
            // the listener object on ivSend stays the same when the view model is swapped.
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
                return onModelChanged((com.lorrevex.marathonappforandroid.viewmodel.LiveLandRoomViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(com.lorrevex.marathonappforandroid.viewmodel.LiveLandRoomViewModel Model, int fieldId) {
        // Field id 0 is the only notification that dirties the binding. Other field ids return
        // false because executeBindings reads no vm property.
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
            // The snapshot and the reset happen together under the lock, so no flag set between
            // them is dropped.
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.LiveLandRoomViewModel vm = mVm;
        android.view.View.OnClickListener vmSendMessageAndroidViewViewOnClickListener = null;
        // Both bits lead here: 0x1 after setVm or a vm notification, and 0x2 after invalidateAll.
        // For example, flags of 0x1 give 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm::sendMessage
                    vmSendMessageAndroidViewViewOnClickListener = (((mVmSendMessageAndroidViewViewOnClickListener == null) ? (mVmSendMessageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmSendMessageAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With mVm null this sets a null listener, which removes any handler left from an
            // earlier vm.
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
