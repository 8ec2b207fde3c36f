/*
 * Connects the community screen's view model to its layout. The search text box shows the model's
 * searchHint field, and three clickable views call the model's linkman, search and add methods.
 * Setting the model, or a change reported by either observed object, sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and updates only the views
 * they cover: 0x1 is searchHint, 0x2 is the model and 0x4 is a full refresh. Three small listener
 * classes each hold the current model and forward a click to one of its methods.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class FragmentCommunityBindingImpl extends FragmentCommunityBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots (5 to 10) in the bindings array; slots 0 to 4 have no entry
     * here, and the constructor reads them as the root and the views that take bound values.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout_match_center, 5);
        sViewsWithIds.put(R.id.toolbar_match_center, 6);
        sViewsWithIds.put(R.id.iv_search_toolbar_match_center, 7);
        sViewsWithIds.put(R.id.stl, 8);
        sViewsWithIds.put(R.id.pager, 9);
        sViewsWithIds.put(R.id.exception_indicator, 10);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;
    /**
     * Taken from bindings slot 2; executeBindings gives it the listener that calls the model's
     * search method.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    /**
     * Taken from bindings slot 4; its clicks go to the model's add method.
     */
    @NonNull
    public final android.widget.ImageView mboundView4;
    // variables
    public com.lorrevex.marathonappforandroid.databinding.FragmentCommunityBindingImpl.OnClickListenerImpl mVmLinkmanAndroidViewViewOnClickListener;
    /**
     * These listener objects are created on the first bind with a non-null model and then reused;
     * later binds only replace the model they hold.
     */
    public com.lorrevex.marathonappforandroid.databinding.FragmentCommunityBindingImpl.OnClickListenerImpl1 mVmAddAndroidViewViewOnClickListener;
    public com.lorrevex.marathonappforandroid.databinding.FragmentCommunityBindingImpl.OnClickListenerImpl2 mVmSearchAndroidViewViewOnClickListener;

    /**
     * Builds the 11-slot view array from the inflated root, using sViewsWithIds for the views
     * found by id, and hands it to the other constructor.
     */
    public FragmentCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the number of observed local fields: slot 0 for the model's searchHint and
        // slot 1 for the model itself. Array positions 5, 3, 10, 7, 0, 9, 8 and 6 become the base
        // class's named views in parameter order.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.lorrevex.marathonappforandroid.widget.SafeViewPager) bindings[9]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the tag on each bound view once that view has been located in the array.
        this.etSearchMatchCenter.setTag(null);
        this.llRoot.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Here mDirtyFlags still holds its all-ones starting value. invalidateAll narrows it to
        // 0x4, which still passes both the 0x7 and 0x6 tests in executeBindings, so the first pass
        // fills the text and the listeners.
        invalidateAll();
    }

    /**
     * Replaces any earlier bits with the full-refresh bit alone and schedules a rebind; dropping
     * the other bits loses nothing, because 0x4 already covers every view.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning executeBindings still has work to do.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 55, the same id setVm announces, and passes the value to setVm. Any
     * other id returns false so the caller knows the variable was not handled. A value of the
     * wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.CommunityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model as observed slot 1 so its change events reach onFieldChange, stores it,
     * sets bit 0x2, announces property 55 and schedules a rebind. A null model is accepted;
     * executeBindings then sets null text and null listeners.
     */
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.CommunityViewModel Vm) {
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by observed slot: 0 is the searchHint field and 1 is the model. Any
        // other slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onSearchHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onVmChanged((com.lorrevex.marathonappforandroid.viewmodel.CommunityViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onSearchHintChanged(androidx.databinding.ObservableField<java.lang.String> VmSearchHint, int fieldId) {
        // Only property id 0 marks searchHint dirty; for any other id this returns false and no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVmChanged(com.lorrevex.marathonappforandroid.viewmodel.CommunityViewModel Vm, int fieldId) {
        // As with searchHint, only property id 0 counts. It sets bit 0x2, so both the listeners
        // and the text are recomputed.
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
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSearchHintGet = null;
        com.lorrevex.marathonappforandroid.viewmodel.CommunityViewModel vm = mVm;
        com.lorrevex.marathonappforandroid.databinding.FragmentCommunityBindingImpl.OnClickListenerImpl vmLinkmanAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmSearchHint = null;
        com.lorrevex.marathonappforandroid.databinding.FragmentCommunityBindingImpl.OnClickListenerImpl1 vmAddAndroidViewViewOnClickListener = null;
        com.lorrevex.marathonappforandroid.databinding.FragmentCommunityBindingImpl.OnClickListenerImpl2 vmSearchAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The listeners depend only on the model, so they are rebuilt for bit 0x2 or 0x4. With
            // a null model they stay null, and the views end up with no listeners.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (vm != null) {
                        // read vm::linkman
                        vmLinkmanAndroidViewViewOnClickListener = (((mVmLinkmanAndroidViewViewOnClickListener == null) ? (mVmLinkmanAndroidViewViewOnClickListener = new com.lorrevex.marathonappforandroid.databinding.FragmentCommunityBindingImpl.OnClickListenerImpl()) : mVmLinkmanAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::add
                        vmAddAndroidViewViewOnClickListener = (((mVmAddAndroidViewViewOnClickListener == null) ? (mVmAddAndroidViewViewOnClickListener = new com.lorrevex.marathonappforandroid.databinding.FragmentCommunityBindingImpl.OnClickListenerImpl1()) : mVmAddAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::search
                        vmSearchAndroidViewViewOnClickListener = (((mVmSearchAndroidViewViewOnClickListener == null) ? (mVmSearchAndroidViewViewOnClickListener = new com.lorrevex.marathonappforandroid.databinding.FragmentCommunityBindingImpl.OnClickListenerImpl2()) : mVmSearchAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            // read vm.searchHint
            vmSearchHint = (vm != null) ? vm.searchHint : null;
            // Points observed slot 0 at the current model's searchHint, so a replacement model's
            // field is watched in place of the old one; with no model, the slot is given null.
            updateRegistration(0, vmSearchHint);


            if ((dirtyFlags & 0x7L) != 0) {
                    // read vm.searchHint.get()
                    vmSearchHintGet = (vmSearchHint != null) ? vmSearchHint.get() : null;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: dirty bits 0x1 (only the hint changed) pass this 0x7 test, so the text is
            // set again, but they fail the 0x6 test below, so the listeners are left as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchMatchCenter, vmSearchHintGet);
        }
        // Reached only when the model was replaced or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(vmLinkmanAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmSearchAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(vmAddAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.CommunityViewModel value;
        /**
         * Stores the model and returns this listener, or null when the model is null, so
         * executeBindings gives the view no listener rather than one holding no model.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.CommunityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the model's linkman method.
            this.value.linkman(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.CommunityViewModel value;
        /**
         * Same null rule as OnClickListenerImpl.setValue.
         */
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.CommunityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model's add method.
            this.value.add(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.CommunityViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.CommunityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model's search method.
            this.value.search(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.searchHint
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
