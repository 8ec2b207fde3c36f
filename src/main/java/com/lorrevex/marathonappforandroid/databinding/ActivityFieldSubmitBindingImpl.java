/*
 * Binds a form screen's views to a FieldSubmitViewModel. Nine observable fields of the view model
 * (eight strings and one boolean) are copied into text views and one visibility. Three text views
 * write user input back into the view model, and five clickable views call four view-model
 * methods. setVm and each field's change callback through onFieldChange set one bit of
 * mDirtyFlags; invalidateAll sets 0x400 for a full refresh. executeBindings takes and clears those
 * bits under the lock, then rereads, re-registers and pushes only the values whose bit, the vm bit
 * or the full-refresh bit is set.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityFieldSubmitBindingImpl extends ActivityFieldSubmitBinding  {

    /**
     * Null, so mapBindings has no included layouts to resolve while walking the view tree.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to indexes in the bindings array; these views are located by id and take
        // indexes 15 to 22, after the 0 to 14 that the constructor reads as bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 15);
        sViewsWithIds.put(R.id.anchor_name, 16);
        sViewsWithIds.put(R.id.v_name_title, 17);
        sViewsWithIds.put(R.id.anchor_type, 18);
        sViewsWithIds.put(R.id.anchor_ticket, 19);
        sViewsWithIds.put(R.id.v_name_desc, 20);
        sViewsWithIds.put(R.id.rl_images, 21);
        sViewsWithIds.put(R.id.rv_images, 22);
    }
    // views
    @NonNull
    public final android.widget.TextView descCountView;
    @NonNull
    public final android.widget.TextView descSubtitleView;
    @NonNull
    public final android.widget.TextView imageMandatoryView;
    @NonNull
    public final android.widget.TextView nameSubtitleView;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.RelativeLayout typeLayout;
    @NonNull
    public final android.widget.TextView typeNameView;
    @NonNull
    public final android.widget.RelativeLayout ticketLayout;
    @NonNull
    public final android.widget.TextView ticketView;
    // listeners
    public OnClickListenerImpl mOldVmTicketClickAndroidViewViewOnClickListener;
    /**
     * Like the field above, each of these cached listeners is created on the first bind that has a
     * view model and is then re-pointed with setValue, so a later view model reuses the same
     * object.
     */
    public OnClickListenerImpl1 mOldVmFinishClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mOldVmChangeTypeAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mOldVmSubmitAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener edtDescandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way link from edtDesc to vm.desc: on each text change it reads the current text and
        // stores it in the view model; if vm or vm.desc is null the typed text stays in the view
        // but is copied nowhere.
        @Override
        public void onChange() {
            // Inverse of vm.desc.get()
            //         is vm.desc.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtDesc);
            // vm.desc != null
            boolean vmDescJavaLangObjectNull = false;
            // vm
            com.lorrevex.marathonappforandroid.viewmodel.FieldSubmitViewModel vm = mVm;
            // vm.desc
            androidx.databinding.ObservableField<java.lang.String> vmDesc = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // mVm is read when the text changes, not when this listener is built, so it always
            // writes into the view model that setVm stored last.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmDesc = vm.desc;

                vmDescJavaLangObjectNull = (vmDesc) != (null);
                if (vmDescJavaLangObjectNull) {




                    // set notifies the field's observers, which reaches onChangeVmDesc (slot 9)
                    // and marks 0x200 dirty; the next executeBindings then passes the same text to
                    // TextViewBindingAdapter.setText, which leaves the view alone when the text is
                    // unchanged.
                    vmDesc.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way link as above, from edtName into vm.name, doing nothing when vm or vm.name is
     * null.
     */
    public androidx.databinding.InverseBindingListener edtNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.name.get()
            //         is vm.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtName);
            // vm.name != null
            boolean vmNameJavaLangObjectNull = false;
            // vm
            com.lorrevex.marathonappforandroid.viewmodel.FieldSubmitViewModel vm = mVm;
            // vm.name
            androidx.databinding.ObservableField<java.lang.String> vmName = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmName = vm.name;

                vmNameJavaLangObjectNull = (vmName) != (null);
                if (vmNameJavaLangObjectNull) {




                    vmName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way link for tvTitle into vm.title; executeBindings also writes vm.title into
     * tvTitle, so the value flows both ways.
     */
    public androidx.databinding.InverseBindingListener tvTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.title.get()
            //         is vm.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTitle);
            // vm.title != null
            boolean vmTitleJavaLangObjectNull = false;
            // vm
            com.lorrevex.marathonappforandroid.viewmodel.FieldSubmitViewModel vm = mVm;
            // vm.title
            androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTitle = vm.title;

                vmTitleJavaLangObjectNull = (vmTitle) != (null);
                if (vmTitleJavaLangObjectNull) {




                    vmTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // State fields.
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 23-entry array of views, the indexes the next constructor
     * reads; 23 covers indexes 0 to 22 from both the bound views and sViewsWithIds.
     */
    public ActivityFieldSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityFieldSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of observed local fields: slots 0 to 9, used by updateRegistration in
        // executeBindings and matched in onFieldChange.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Each bound view's tag is reset to null once the view has been stored.
        this.btnBack.setTag(null);
        this.btnSubmit.setTag(null);
        this.edtDesc.setTag(null);
        this.edtName.setTag(null);
        this.descCountView = (android.widget.TextView) bindings[10];
        this.descCountView.setTag(null);
        this.descSubtitleView = (android.widget.TextView) bindings[11];
        this.descSubtitleView.setTag(null);
        this.imageMandatoryView = (android.widget.TextView) bindings[12];
        this.imageMandatoryView.setTag(null);
        this.nameSubtitleView = (android.widget.TextView) bindings[3];
        this.nameSubtitleView.setTag(null);
        this.submitButton = (android.widget.Button) bindings[14];
        this.submitButton.setTag(null);
        this.typeLayout = (android.widget.RelativeLayout) bindings[5];
        this.typeLayout.setTag(null);
        this.typeNameView = (android.widget.TextView) bindings[6];
        this.typeNameView.setTag(null);
        this.ticketLayout = (android.widget.RelativeLayout) bindings[7];
        this.ticketLayout.setTag(null);
        this.ticketView = (android.widget.TextView) bindings[8];
        this.ticketView.setTag(null);
        this.rlRoot.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the starting mDirtyFlags of -1 with the full-refresh bit and schedules the
        // first executeBindings, which reads every field and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit: each value mask in executeBindings includes it,
                // and the text-watcher block runs on it alone.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations can
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by setVm, a field callback or invalidateAll since the last
            // executeBindings means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the id of the vm variable; any other id leaves the binding unchanged and returns
        // false.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.FieldSubmitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.FieldSubmitViewModel Vm) {
        // Observes the view model itself in slot 0 so its notifications reach onChangeVm; the new
        // object replaces whatever that slot watched before.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every value mask of executeBindings, so a new view model, or null,
            // makes all nine fields and the click listeners be reread.
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that variable 55 changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot n sets bit 1 << n,
        // e.g. slot 5 (descCount) sets 0x20 and slot 9 (desc) sets 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.FieldSubmitViewModel) object, fieldId);
            case 1 :
                return onChangeVmTicket((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsImageMandatory((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmNameSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmTypeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmDescCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmDescSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot asks for no rebind.
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.FieldSubmitViewModel Vm, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the view model dirty; a notification
        // for one named property returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmTicket(androidx.databinding.ObservableField<java.lang.String> VmTicket, int fieldId) {
        // An ObservableField reports every set of a new value with fieldId 0; returning true asks
        // the base class to schedule executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsImageMandatory(androidx.databinding.ObservableBoolean VmIsImageMandatory, int fieldId) {
        // The boolean field uses bit 0x4, which decides the visibility of imageMandatoryView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmNameSubtitle(androidx.databinding.ObservableField<java.lang.String> VmNameSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmTypeName(androidx.databinding.ObservableField<java.lang.String> VmTypeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmDescCount(androidx.databinding.ObservableField<java.lang.String> VmDescCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmName(androidx.databinding.ObservableField<java.lang.String> VmName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmDescSubtitle(androidx.databinding.ObservableField<java.lang.String> VmDescSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmDesc(androidx.databinding.ObservableField<java.lang.String> VmDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets a fresh bit and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTicketGet = null;
        int vmIsImageMandatoryViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmIsImageMandatory = null;
        java.lang.String vmNameSubtitleGet = null;
        java.lang.String vmTypeNameGet = null;
        java.lang.String vmDescCountGet = null;
        java.lang.String vmNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTicket = null;
        androidx.databinding.ObservableField<java.lang.String> vmNameSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> vmTypeName = null;
        androidx.databinding.ObservableField<java.lang.String> vmDescCount = null;
        androidx.databinding.ObservableField<java.lang.String> vmName = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        androidx.databinding.ObservableField<java.lang.String> vmDescSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> vmDesc = null;
        OnClickListenerImpl vmChangeTicketAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmFinishAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmChangeTypeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmSubmitAndroidViewViewOnClickListener = null;
        com.lorrevex.marathonappforandroid.viewmodel.FieldSubmitViewModel vm = mVm;
        java.lang.String vmTitleGet = null;
        java.lang.String vmDescSubtitleGet = null;
        java.lang.String vmDescGet = null;
        boolean vmIsImageMandatoryGet = false;

        // 0x7ff covers bits 0x1 to 0x400; if none is set every local keeps its default and the
        // setter blocks below also skip.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Runs on the vm bit, the ticket bit 0x2 or the full refresh. Re-registering slot 1
            // moves the observer to the field the current view model holds; with a null vm,
            // vmTicket stays null and the view later gets null text.
            if ((dirtyFlags & 0x403L) != 0) {

                    if (vm != null) {
                        // read vm.ticket
                        vmTicket = vm.ticket;
                    }
                    updateRegistration(1, vmTicket);


                    if (vmTicket != null) {
                        // read vm.ticket.get()
                        vmTicketGet = vmTicket.get();
                    }
            }
            // Same read-and-register step for the boolean in slot 2; with a null vm or field,
            // vmIsImageMandatoryGet stays false.
            if ((dirtyFlags & 0x405L) != 0) {

                    if (vm != null) {
                        // read vm.isImageMandatory
                        vmIsImageMandatory = vm.isImageMandatory;
                    }
                    updateRegistration(2, vmIsImageMandatory);


                    if (vmIsImageMandatory != null) {
                        // read vm.isImageMandatory.get()
                        vmIsImageMandatoryGet = vmIsImageMandatory.get();
                    }
                // Sets 0x1000 or 0x800 in the local copy to record which branch was taken;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x405L) != 0) {
                    if(vmIsImageMandatoryGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read vm.isImageMandatory.get() ? View.VISIBLE : View.GONE
                    vmIsImageMandatoryViewVISIBLEViewGONE = ((vmIsImageMandatoryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Each following block repeats the pattern with its own bit: nameSubtitle 0x8,
            // typeName 0x10, descCount 0x20, name 0x40, title 0x80, descSubtitle 0x100, desc
            // 0x200, each joined with 0x401.
            if ((dirtyFlags & 0x409L) != 0) {

                    if (vm != null) {
                        // read vm.nameSubtitle
                        vmNameSubtitle = vm.nameSubtitle;
                    }
                    updateRegistration(3, vmNameSubtitle);


                    if (vmNameSubtitle != null) {
                        // read vm.nameSubtitle.get()
                        vmNameSubtitleGet = vmNameSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (vm != null) {
                        // read vm.typeName
                        vmTypeName = vm.typeName;
                    }
                    updateRegistration(4, vmTypeName);


                    if (vmTypeName != null) {
                        // read vm.typeName.get()
                        vmTypeNameGet = vmTypeName.get();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (vm != null) {
                        // read vm.descCount
                        vmDescCount = vm.descCount;
                    }
                    updateRegistration(5, vmDescCount);


                    if (vmDescCount != null) {
                        // read vm.descCount.get()
                        vmDescCountGet = vmDescCount.get();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.name;
                    }
                    updateRegistration(6, vmName);


                    if (vmName != null) {
                        // read vm.name.get()
                        vmNameGet = vmName.get();
                    }
            }
            // Listeners depend only on the view model, so they change on 0x1 or 0x400. With a null
            // vm the branch is skipped, all four locals stay null and the click handlers below are
            // removed.
            if ((dirtyFlags & 0x401L) != 0) {

                    if (vm != null) {
                        // read vm::changeTicket
                        vmChangeTicketAndroidViewViewOnClickListener = (mOldVmTicketClickAndroidViewViewOnClickListener == null ? (mOldVmTicketClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOldVmTicketClickAndroidViewViewOnClickListener).setValue(vm);
                        // read vm::finish
                        vmFinishAndroidViewViewOnClickListener = (mOldVmFinishClickAndroidViewViewOnClickListener == null ? (mOldVmFinishClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mOldVmFinishClickAndroidViewViewOnClickListener).setValue(vm);
                        // read vm::changeType
                        vmChangeTypeAndroidViewViewOnClickListener = (mOldVmChangeTypeAndroidViewViewOnClickListener == null ? (mOldVmChangeTypeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mOldVmChangeTypeAndroidViewViewOnClickListener).setValue(vm);
                        // read vm::submit
                        vmSubmitAndroidViewViewOnClickListener = (mOldVmSubmitAndroidViewViewOnClickListener == null ? (mOldVmSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mOldVmSubmitAndroidViewViewOnClickListener).setValue(vm);
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.title;
                    }
                    updateRegistration(7, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {

                    if (vm != null) {
                        // read vm.descSubtitle
                        vmDescSubtitle = vm.descSubtitle;
                    }
                    updateRegistration(8, vmDescSubtitle);


                    if (vmDescSubtitle != null) {
                        // read vm.descSubtitle.get()
                        vmDescSubtitleGet = vmDescSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (vm != null) {
                        // read vm.desc
                        vmDesc = vm.desc;
                    }
                    updateRegistration(9, vmDesc);


                    if (vmDesc != null) {
                        // read vm.desc.get()
                        vmDescGet = vmDesc.get();
                    }
            }
        }
        // btnSubmit and submitButton receive the same listener, so both call vm.submit.
        if ((dirtyFlags & 0x401L) != 0) {

            this.btnBack.setOnClickListener(vmFinishAndroidViewViewOnClickListener);
            this.btnSubmit.setOnClickListener(vmSubmitAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(vmSubmitAndroidViewViewOnClickListener);
            this.typeLayout.setOnClickListener(vmChangeTypeAndroidViewViewOnClickListener);
            this.ticketLayout.setOnClickListener(vmChangeTicketAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The text comes from vm.desc; with a null vm or field the view gets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtDesc, vmDescGet);
        }
        // Watchers are attached only on a full refresh, i.e. the first bind or invalidateAll; they
        // read mVm on each change, so a new view model needs no new watchers.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtName, vmNameGet);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descCountView, vmDescCountGet);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descSubtitleView, vmDescSubtitleGet);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // Hidden or shown from the value worked out under mask 0x405.
            this.imageMandatoryView.setVisibility(vmIsImageMandatoryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameSubtitleView, vmNameSubtitleGet);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameView, vmTypeNameGet);
        }
        // Same pattern for each string: a value read under a mask is applied under that same mask,
        // so a view is only written when its own source, the vm or a full refresh changed.
        if ((dirtyFlags & 0x403L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketView, vmTicketGet);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // tvTitle gets vm.title here and also feeds changes back through
            // tvTitleandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards to, replaced on each setValue.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.FieldSubmitViewModel value;
        /**
         * Returns null for a null view model, so the caller removes the handler instead of
         * installing one that points at no view model.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.FieldSubmitViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hooked to ticketLayout; passes the clicked view to vm.changeTicket.
            this.value.changeTicket(arg0); 
        }
    }
    /**
     * Hooked to btnBack; forwards clicks to vm.finish, with the same null handling in setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FieldSubmitViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.FieldSubmitViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.finish(arg0); 
        }
    }
    /**
     * Hooked to typeLayout; forwards clicks to vm.changeType.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FieldSubmitViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.FieldSubmitViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeType(arg0); 
        }
    }
    /**
     * Hooked to both btnSubmit and submitButton; forwards clicks to vm.submit.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FieldSubmitViewModel value;
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.FieldSubmitViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.submit(arg0); 
        }
    }
}
