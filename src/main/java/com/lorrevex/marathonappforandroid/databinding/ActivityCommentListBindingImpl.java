/*
 * Binds the comment list screen's views to a CommentListViewModel. Its title field sets a text
 * view, its mineVip flag shows or hides the VIP icon, and its send method handles taps on the send
 * view. setVm, invalidateAll and the onChange handlers record changes as bits in mDirtyFlags, then
 * request a rebind. onFieldChange routes observable notifications to those handlers.
 * executeBindings takes and clears the bits under the object lock and updates only the views whose
 * masks match: 0x1 is title, 0x2 the view model, 0x4 mineVip and 0x8 a full refresh.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

@SuppressWarnings("unchecked")
public class ActivityCommentListBindingImpl extends ActivityCommentListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 9 of the bindings array come from these ids. Slots 0 to 3 (the root, the
        // title text, the VIP icon and the send view) are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.rv_content, 6);
        sViewsWithIds.put(R.id.ll_bottom, 7);
        sViewsWithIds.put(R.id.iv_user_avatar, 8);
        sViewsWithIds.put(R.id.et_content, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    // variables
    @Nullable
    public OnClickListenerImpl mVmSendAndroidViewViewOnClickListener;

    public ActivityCommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, matching indexes 0 to 9 that the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 title, 1 the view model, 2 mineVip.
        // These match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags on the mapped bound views are cleared once the array has been built.
        this.ivVip.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSend.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh bit set, so the first executeBindings fills all three
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside every mask used in executeBindings (0xb, 0xe, 0xa), so it forces
                // every view update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the generated id of the "vm" variable
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.CommentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.CommentListViewModel Vm) {
        // Observes the new view model as local field 1, so its own notifications reach
        // onFieldChange and set 0x2 again.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Example: a new view model leaves 0x2. That matches 0xb, 0xe and 0xa, so the title,
            // the icon visibility and the click listener are all rebound.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding itself that the vm property changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given to updateRegistration; an unknown id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.lorrevex.marathonappforandroid.viewmodel.CommentListViewModel) object, fieldId);
            case 2 :
                return onChangeMineVip((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // Only field id 0, a change of the whole object, marks the title dirty. Any other property
        // id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(com.lorrevex.marathonappforandroid.viewmodel.CommentListViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMineVip(androidx.databinding.ObservableBoolean VmMineVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags inside the lock. Bits set by changes during binding then
            // wait for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        int vmMineVipViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        com.lorrevex.marathonappforandroid.viewmodel.CommentListViewModel vm = mVm;
        boolean vmMineVipGet = false;
        androidx.databinding.ObservableBoolean vmMineVip = null;
        OnClickListenerImpl vmSendAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb covers title, view model or full refresh; a lone mineVip change (0x4) skips this
            // block.
            if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                // Re-registers on every pass so a swapped title field is observed instead of the
                // old one. With a null vm, null is registered.
                updateRegistration(0, vmTitle);

                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }
            // 0xe covers mineVip, view model or full refresh. Example: a title-only change gives
            // 0x1 & 0xe = 0, so the icon is left as it is.
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.mineVip
                    vmMineVip = vm.mineVip;
                }
                updateRegistration(2, vmMineVip);

                // A null vm or null mineVip leaves vmMineVipGet false, so the icon is set to GONE.
                if (vmMineVip != null) {
                    // read vm.mineVip.get()
                    vmMineVipGet = vmMineVip.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(vmMineVipGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read vm.mineVip.get() ? View.VISIBLE : View.GONE
                vmMineVipViewVISIBLEViewGONE = ((vmMineVipGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xa is view model or full refresh only, since the listener depends on nothing but
            // which vm is bound.
            if ((dirtyFlags & 0xaL) != 0) {

                // With a null vm the local stays null and tvSend gets a null listener below.
                // Otherwise one cached listener is created once and reused, with only its target
                // replaced.
                if (vm != null) {
                    // read vm::send
                    vmSendAndroidViewViewOnClickListener = (((mVmSendAndroidViewViewOnClickListener == null) ? (mVmSendAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmSendAndroidViewViewOnClickListener).setValue(vm));
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.ivVip.setVisibility(vmMineVipViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null title, such as from a null vm, is passed on to the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitleGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs only for 0xa bits, so title or mineVip changes never reset the listener.
            this.tvSend.setOnClickListener(vmSendAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.CommentListViewModel value;
        /**
         * Returns null for a null model, so callers install no listener rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.CommentListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the model's send method.
            this.value.send(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
