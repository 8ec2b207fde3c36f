/*
 * Binds activity_video_edit_preview to a VideoEditPreviewViewModel, wiring ivPause, ivStart and
 * mboundView1 to the model's pause, start and closePage methods. setVm and onChangeVm set bit 0x1
 * in mDirtyFlags under the object lock, and invalidateAll sets 0x2. requestRebind schedules
 * executeBindings, which snapshots and clears those bits and then reattaches the three click
 * listeners. Each listener object is created once and reused on later passes, and only the model
 * reference inside it changes.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivityVideoEditPreviewBindingImpl extends ActivityVideoEditPreviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view that has an id to its slot in the array built by mapBindings. Slots 0 to 3
     * have no entry here, and those are the four views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title, 4);
        sViewsWithIds.put(R.id.rl_preview, 5);
        sViewsWithIds.put(R.id.surf_content, 6);
        sViewsWithIds.put(R.id.rl_bottom, 7);
        sViewsWithIds.put(R.id.rl_seek, 8);
        sViewsWithIds.put(R.id.tv_duration, 9);
        sViewsWithIds.put(R.id.rv_volume_line, 10);
        sViewsWithIds.put(R.id.sb, 11);
        sViewsWithIds.put(R.id.tv_total_duration, 12);
        sViewsWithIds.put(R.id.rl_button, 13);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;
    // variables
    public OnClickListenerImpl pauseAndroidViewViewOnClickListener;
    /**
     * Like the pause listener field, this stays null until executeBindings first runs with a
     * non-null model. After that it is reused, with only its value replaced.
     */
    public OnClickListenerImpl1 closePageAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 startAndroidViewViewOnClickListener;

    public ActivityVideoEditPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 14-slot array. Indexes 4 to 13 come from sViewsWithIds, and 0 to 3 are found by
        // mapBindings without entries there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityVideoEditPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot numbers. For example,
        // rlParentContent is slot 0 and ivPause is slot 2. The 1 is the observable slot count, and
        // setVm uses that slot as updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.SeekBar) bindings[11]
            , (com.lorrevex.marathonappforandroid.videoedit.VideoPreviewView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.ivPause.setTag(null);
        this.ivStart.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlParentContent.setTag(null);
        // Stores this binding on the root view so it can be found from that view. invalidateAll
        // then queues the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the initial all-ones value. Bit 0x2 lies
                // inside the 0x3 mask in executeBindings, so the listeners are rebuilt even if no
                // model has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones initial value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 55 is accepted and is routed to setVm with a cast. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.VideoEditPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.VideoEditPreviewViewModel Vm) {
        // Moves the slot-0 observable registration to the new model before storing it, or clears
        // it for null. Later change callbacks for that model then reach onChangeVm.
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
        // Slot 0 is the only one this binding registers, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.VideoEditPreviewViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.VideoEditPreviewViewModel Vm, int fieldId) {
        // Only field id 0 dirties the binding. A change reported for any other field returns
        // false, and the listeners are left as they are.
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
            // The flags are copied and cleared together under the lock. A bit set by another
            // thread during binding therefore stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.VideoEditPreviewViewModel vm = mVm;
        android.view.View.OnClickListener vmPauseAndroidViewViewOnClickListener = null;
        com.lorrevex.marathonappforandroid.viewmodel.VideoEditPreviewViewModel vmPauseVide1 = null;
        com.lorrevex.marathonappforandroid.viewmodel.VideoEditPreviewViewModel vmClosePageVide = null;
        com.lorrevex.marathonappforandroid.viewmodel.VideoEditPreviewViewModel vmStart = null;
        android.view.View.OnClickListener vmStartAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmClosePageAndroidViewViewOnClickListener = null;

        // Either flag 0x1 (model set or changed) or 0x2 (full invalidation) rebuilds the
        // listeners. For example, setVm(null) gives 0x1: all three locals stay null, and the views
        // lose their click listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    vmPauseVide1 = vm;
                    vmClosePageVide = vm;
                    vmStart = vm;
                }


                // listeners stay null while there is no view model
                vmPauseAndroidViewViewOnClickListener = ((vmPauseVide1) == (null)) ? (android.view.View.OnClickListener) null : ((pauseAndroidViewViewOnClickListener == null) ? (pauseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : pauseAndroidViewViewOnClickListener).setValue(vmPauseVide1);
                // Each ternary creates its listener only on the first pass with a model and
                // otherwise reuses it, updating the target through setValue. The outer null check
                // means setValue never receives null here.
                vmClosePageAndroidViewViewOnClickListener = ((vmClosePageVide) == (null)) ? (android.view.View.OnClickListener) null : ((closePageAndroidViewViewOnClickListener == null) ? (closePageAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : closePageAndroidViewViewOnClickListener).setValue(vmClosePageVide);
                vmStartAndroidViewViewOnClickListener = ((vmStart) == (null)) ? (android.view.View.OnClickListener) null : ((startAndroidViewViewOnClickListener == null) ? (startAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : startAndroidViewViewOnClickListener).setValue(vmStart);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing a null listener removes the one set before, so these views stop forwarding
            // clicks while mVm is null.
            this.ivPause.setOnClickListener(vmPauseAndroidViewViewOnClickListener);
            this.ivStart.setOnClickListener(vmStartAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(vmClosePageAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.VideoEditPreviewViewModel value;
        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener to
         * clear the listener.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.VideoEditPreviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to pause on whatever model setValue stored last.
            this.value.pause(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.VideoEditPreviewViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.VideoEditPreviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to closePage on the stored model.
            this.value.closePage(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.VideoEditPreviewViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.VideoEditPreviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to start on the stored model.
            this.value.start(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
