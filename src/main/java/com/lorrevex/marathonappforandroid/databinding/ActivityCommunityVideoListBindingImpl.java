/*
 * Keeps the views of a community video screen in step with a CommunityVideoListViewModel. The
 * viewmodel and three of its ObservableBoolean fields are each watched under a local field id, and
 * any change sets a bit in mDirtyFlags: 0x1 for edittext, 0x2 for the viewmodel, 0x4 for mineVip
 * and 0x8 for hideProgressBar, while 0x10 marks a full rebind. A later executeBindings pass takes
 * a copy of those bits and clears them, rereads only the affected values, and then pushes
 * visibility and click listeners onto the views. setVm has to be called before the views can show
 * any viewmodel state.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityCommunityVideoListBindingImpl extends ActivityCommunityVideoListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are located by id into slots 6 to 8 of the bindings
        // array, and the constructor reads all nine slots, 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_play, 6);
        sViewsWithIds.put(R.id.iv_user_avatar, 7);
        sViewsWithIds.put(R.id.et_content, 8);
    }
    // variables
    public OnClickListenerImpl mViewModelBackAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mViewModelSendAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree under root and collects 9 views into an array indexed by
     * slot, which the second constructor then unpacks.
     */
    public ActivityCommunityVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityCommunityVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local field ids, 0 to 3, and matches the cases in onFieldChange.
        // The casts must follow the order of the base constructor's parameters, so for example
        // slot 8 becomes the EditText and slot 6 the VideoPlayView.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.lorrevex.marathonappforandroid.widget.videolayout.VideoPlayView) bindings[6]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views, so the
        // views no longer carry them.
        this.ivBack.setTag(null);
        this.ivVip.setTag(null);
        this.llComment.setTag(null);
        this.progressBar.setTag(null);
        this.rlContent.setTag(null);
        this.tvSend.setTag(null);
        // Tags the root with this binding so that a later bind on the same root can return it.
        setRootTag(root);
        // Queues the first pass so that every bound view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value replaces any pending bits with 0x10, and 0x10 lies in every
                // mask that executeBindings tests (0x12, 0x13, 0x16, 0x1a), so all four view
                // groups are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, and because mDirtyFlags starts with all bits
            // set, a new instance reports pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 55 is accepted and routed to setVm. Any other id leaves the binding
        // unchanged and returns false, telling the caller that the variable was not handled.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.CommunityVideoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.CommunityVideoListViewModel Vm) {
        // Registers the new viewmodel under local field 1, in place of any earlier one, so that
        // onViewModelChanged follows the current object.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is part of every mask, so swapping the viewmodel refreshes the listeners and
            // all three visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification to the handler for its local field id. A true return asks
        // for a rebind, and ids outside 0 to 3 are ignored.
        switch (localFieldId) {
            case 0 :
                return onEditTextChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onViewModelChanged((com.lorrevex.marathonappforandroid.viewmodel.CommunityVideoListViewModel) object, fieldId);
            case 2 :
                return onMineVipChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onHideProgressBarChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onEditTextChanged(androidx.databinding.ObservableBoolean ViewModelEdittext, int fieldId) {
        // Only field id 0, the whole-value change that ObservableBoolean.set reports, marks bit
        // 0x1. Every other field id returns false and leads to no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onViewModelChanged(com.lorrevex.marathonappforandroid.viewmodel.CommunityVideoListViewModel ViewModel, int fieldId) {
        // Only a whole-object change (field id 0) on the viewmodel marks it dirty, so
        // notifications for single properties are ignored here.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onMineVipChanged(androidx.databinding.ObservableBoolean ViewModelMineVip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onHideProgressBarChanged(androidx.databinding.ObservableBoolean ViewModelHideProgressBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmEdittextViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean vmEdittext = null;
        com.lorrevex.marathonappforandroid.viewmodel.CommunityVideoListViewModel vm = mVm;
        boolean vmMineVipGetBoolean = false;
        int vmMineVipViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmHideProgressBar = null;
        int vmHideProgressBarViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean vmMineVip = null;
        boolean vmHideProgressBarGetBoolean = false;
        boolean vmEdittextGetBoolean = false;
        OnClickListenerImpl vmBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmSendAndroidViewViewOnClickListener = null;

        // 0x1f covers bits 0x1 to 0x10. If none of them is set, no value is read and none of the
        // apply blocks below matches.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: if only edittext changed, dirtyFlags is 0x1. That matches 0x13 but not
            // 0x16, 0x1a or 0x12, so only llComment is updated.
            if ((dirtyFlags & 0x13L) != 0) {
                            // read vm.edittext
                            vmEdittext = ((vm != null) ? vm.edittext : null);
                    // Registering again on each pass moves the watch to whatever edittext object
                    // the vm holds now. A null vm or null field reads as false, which makes
                    // llComment INVISIBLE.
                    updateRegistration(0, vmEdittext);


                            // read vm.edittext.get()
                            vmEdittextGetBoolean = (vmEdittext != null) ? vmEdittext.get() : false;
                        if((dirtyFlags & 0x13L) != 0) {
                            if(vmEdittextGetBoolean) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        // read vm.edittext.get() ? View.VISIBLE : View.INVISIBLE
                        vmEdittextViewVISIBLEViewINVISIBLE = ((vmEdittextGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            // mineVip maps to VISIBLE or GONE, so a false value removes ivVip from the layout.
            // llComment instead uses INVISIBLE and keeps its space.
            if ((dirtyFlags & 0x16L) != 0) {


                            // read vm.mineVip
                            vmMineVip = ((vm != null) ? vm.mineVip : null);
                    updateRegistration(2, vmMineVip);


                            // read vm.mineVip.get()
                            vmMineVipGetBoolean = (vmMineVip != null) ? vmMineVip.get() : false;
                        if((dirtyFlags & 0x16L) != 0) {
                            if(vmMineVipGetBoolean) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read vm.mineVip.get() ? View.VISIBLE : View.GONE
                        vmMineVipViewVISIBLEViewGONE = ((vmMineVipGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // The mapping is inverted: true hides the progress bar with GONE, while false,
            // including the case of a null vm, shows it.
            if ((dirtyFlags & 0x1aL) != 0) {


                            // read vm.hideProgressBar
                            vmHideProgressBar = ((vm != null) ? vm.hideProgressBar : null);
                    updateRegistration(3, vmHideProgressBar);


                            // read vm.hideProgressBar.get()
                            vmHideProgressBarGetBoolean = (vmHideProgressBar != null) ? vmHideProgressBar.get() : false;
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(vmHideProgressBarGetBoolean) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read vm.hideProgressBar.get() ? View.GONE : View.VISIBLE
                        vmHideProgressBarViewGONEViewVISIBLE = ((vmHideProgressBarGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            // The listeners are rebuilt only when the vm bit or the full-rebind bit is set. With a
            // null vm both are null, which clears the click handlers on ivBack and tvSend.
            if ((dirtyFlags & 0x12L) != 0) {

                // read vm::back
                vmBackAndroidViewViewOnClickListener = (((vm != null) ? (((mViewModelBackAndroidViewViewOnClickListener == null) ? (mViewModelBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelBackAndroidViewViewOnClickListener).setValue(vm)) : null));
                // read vm::send
                vmSendAndroidViewViewOnClickListener = (((vm != null) ? (((mViewModelSendAndroidViewViewOnClickListener == null) ? (mViewModelSendAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelSendAndroidViewViewOnClickListener).setValue(vm)) : null));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            this.ivBack.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            this.tvSend.setOnClickListener(vmSendAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.ivVip.setVisibility(vmMineVipViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.llComment.setVisibility(vmEdittextViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.progressBar.setVisibility(vmHideProgressBarViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the viewmodel whose back method runs on a click. setValue returns null for a null
         * viewmodel, so in that case no listener is installed.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.CommunityVideoListViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.CommunityVideoListViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View view) {
            this.value.back(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the viewmodel whose send method runs on a click, and returns null from setValue
         * when given null.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.CommunityVideoListViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.CommunityVideoListViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View view) {
            this.value.send(view); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
