/*
 * Binds the community selector screen to a CommunitySelecotrViewModel. The album, picture and
 * video tab rows all send clicks to the model's onTabClicked, and the tab bar is made invisible
 * while the model's recording flag is true. setVm and onFieldChange mark changes in a shared dirty
 * mask. executeBindings takes and clears that mask under the object lock before it touches any
 * view. Bit 0x1 is the model, 0x2 its recording field and 0x4 a full refresh.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivityCommunitySelectorBindingImpl extends ActivityCommunitySelectorBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 hold the container and the three marker views, found by id; the constructor
        // reads slots 0 to 4 for the other views, so mapBindings is asked for 9 slots.
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.v_album, 6);
        sViewsWithIds.put(R.id.v_photo, 7);
        sViewsWithIds.put(R.id.v_video, 8);
    }
    // variables
    public OnClickListenerImpl mVmOnTabClickedAndroidViewViewOnClickListener;

    public ActivityCommunitySelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityCommunitySelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the model and 1 for its recording field, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Clears the mapping tags of the five views that the bind pass writes to.
        this.rlAll.setTag(null);
        this.rlTabAlbum.setTag(null);
        this.rlTabPicture.setTag(null);
        this.rlTabVideo.setTag(null);
        this.tabBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone forces every branch, because both masks used later, 0x5 and 0x7,
                // contain it.
                mDirtyFlags = 0x4L;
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
        // Accepts only id 55, which setVm also reports through notifyPropertyChanged; any other id
        // returns false.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.CommunitySelecotrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.CommunitySelecotrViewModel Vm) {
        // Slot 0 watches the model, and bit 0x1 makes the next pass rebuild the tab listener and
        // reread recording.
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
        // Slot 0 is the model and slot 1 its recording field; both handlers react only to fieldId
        // 0 and return true to ask for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.CommunitySelecotrViewModel) object, fieldId);
            case 1 :
                return onChangeVmRecording((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.CommunitySelecotrViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmRecording(androidx.databinding.ObservableBoolean VmRecording, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset in one locked step, so a change arriving mid-pass sets a new bit
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmRecordingBooleanReadVmRecordingGoneBooleanTrueVmRecordingInvisible = 0;
        com.lorrevex.marathonappforandroid.viewmodel.CommunitySelecotrViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmRecording = null;
        android.view.View.OnClickListener vmOnTabClickedAndroidViewViewOnClickListener = null;
        boolean vmRecordingGet = false;

        // 0x7 covers every bit, so recording is reread on any change, including a model swap; with
        // vm null, vmRecordingGet stays false.
        if ((dirtyFlags & 0x7L) != 0) {


            // The tab listener depends only on the model and full-refresh bits; a null vm leaves
            // it null, so the tabs lose their click handler.
            if ((dirtyFlags & 0x5L) != 0) {

                if (vm != null) {
                    // read vm.onTabClicked
                    vmOnTabClickedAndroidViewViewOnClickListener = (((mVmOnTabClickedAndroidViewViewOnClickListener == null) ? (mVmOnTabClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnTabClickedAndroidViewViewOnClickListener).setValue(vm));
                }
            }

                if (vm != null) {
                    // read vm.recording
                    vmRecording = vm.recording;
                }
                // Moves slot 1 onto the current model's recording field, or onto null, so later
                // toggles of that field come back through onChangeVmRecording.
                updateRegistration(1, vmRecording);


                if (vmRecording != null) {
                    // read vm.recording.get()
                    vmRecordingGet = vmRecording.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmRecordingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.recording.get() ? View.INVISIBLE : View.VISIBLE
                vmRecordingBooleanReadVmRecordingGoneBooleanTrueVmRecordingInvisible = ((vmRecordingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // One listener instance serves all three tabs, so onTabClicked receives whichever tab
            // view was clicked.
            this.rlTabAlbum.setOnClickListener(vmOnTabClickedAndroidViewViewOnClickListener);
            this.rlTabPicture.setOnClickListener(vmOnTabClickedAndroidViewViewOnClickListener);
            this.rlTabVideo.setOnClickListener(vmOnTabClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: recording true gives INVISIBLE, which hides the bar but keeps its space in
            // the layout; false, or no model, gives VISIBLE.
            this.tabBar.setVisibility(vmRecordingBooleanReadVmRecordingGoneBooleanTrueVmRecordingInvisible);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null model, so the caller then holds no listener; onClick
         * forwards the clicked view to onTabClicked.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.CommunitySelecotrViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.CommunitySelecotrViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTabClicked(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.recording
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.recording.get() ? View.INVISIBLE : View.VISIBLE (false)
        flag 4 (0x10L): vm.recording.get() ? View.INVISIBLE : View.VISIBLE (true)
    flag mapping end*/
}
