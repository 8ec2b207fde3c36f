/*
 * Wires the live land room layout to a LiveLandRoomViewModel, so that tapping ivSend calls the
 * view model's sendMessage with the tapped view. The constructor maps the layout into a slot
 * array, hands the views to the superclass and marks the binding dirty. After that, setVm and the
 * view model's change notifications set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock and, when either bit is set, installs or clears the
 * click listener. Every update to mDirtyFlags after its initializer happens inside a block
 * synchronized on the binding.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityLiveLandRoomBindingImpl extends ActivityLiveLandRoomBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry gives a view id its slot in the bindings array. Slots 0 and 1 have no entry
        // here: they are the root and ivSend, the two views whose tags the constructor clears.
        sViewsWithIds.put(R.id.surf_content, 2);
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.rl_edtext, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.rl_text, 6);
        sViewsWithIds.put(R.id.et_content, 7);
    }
    public OnClickListenerImpl mVmSendMessageAndroidViewViewOnClickListener;

    public ActivityLiveLandRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sizes the bindings array for slots 0 to 7, so mapping a view to a higher slot
        // would also need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    // this layout variant has no ticket or error views
    public ActivityLiveLandRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the registration slot 0 that
        // setVm uses for vm. The null arguments sit where ActivityLiveLandRoomBindingLandImpl
        // passes bindings 9, 8, 11 and 10.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , null
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , null
            , (android.view.SurfaceView) bindings[2]
            , null
            , null
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.ivSend.setTag(null);
        this.rlParentContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so 0x2 replaces a pending vm bit. Nothing is lost,
                // because executeBindings tests both bits together with 0x3.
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
        // Registering before storing makes later notifications from this vm reach onFieldChange as
        // local field 0. Passing null drops the observation of the previous vm.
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
            // A null vm gives a null listener, so executeBindings clears ivSend's click handler
            // instead of installing one.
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
            // The flags are copied and reset under the same lock, so a setVm that arrives while
            // bindings run sets a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.LiveLandRoomViewModel vm = mVm;
        android.view.View.OnClickListener vmSendMessageAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm::sendMessage
                    vmSendMessageAndroidViewViewOnClickListener = (((mVmSendMessageAndroidViewViewOnClickListener == null) ? (mVmSendMessageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmSendMessageAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2; mVm is
            // still null, so ivSend gets a null listener here.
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
