/*
 * Keeps the field screen's views in step with a FieldViewModel: it shows or hides panels and
 * buttons, fills text views from the model's observable fields, and routes button clicks to model
 * methods. Each of the ten observed objects (the model in slot 0 and nine of its observable fields
 * in slots 1 to 9) owns one bit in mDirtyFlags, and 0x400 means everything is stale. Change
 * callbacks only set bits under the object lock. executeBindings later takes a snapshot of the
 * bits, clears them, re-reads just the values whose bits are set, re-registers listeners on the
 * current observables and writes only the affected views. A new model enters through setVariable
 * or setVm, which marks bit 0x1 so every dependent block runs again.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

/**
 * Concrete binding for the field screen; the view fields it fills in the constructor, apart from
 * the eight declared below, come from ActivityFieldBinding.
 */
public class ActivityFieldBindingImpl extends ActivityFieldBinding  {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression, so mapBindings can find them by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views take slots 23 to 37, after the expression-bearing views in slots 0 to 22,
        // which mapBindings locates by their tags instead.
        sViewsWithIds.put(R.id.map, 23);
        sViewsWithIds.put(R.id.gps_viewer, 24);
        sViewsWithIds.put(R.id.rl_info, 25);
        sViewsWithIds.put(R.id.v_line, 26);
        sViewsWithIds.put(R.id.tv_finished_times_text, 27);
        sViewsWithIds.put(R.id.rl_field_detail, 28);
        sViewsWithIds.put(R.id.img_creator_avatar, 29);
        sViewsWithIds.put(R.id.iv_vip, 30);
        sViewsWithIds.put(R.id.ll_creator_info, 31);
        sViewsWithIds.put(R.id.rv_field_pics, 32);
        sViewsWithIds.put(R.id.rv_run_list, 33);
        sViewsWithIds.put(R.id.tv_run_trail_empty, 34);
        sViewsWithIds.put(R.id.top, 35);
        sViewsWithIds.put(R.id.top_bg, 36);
        sViewsWithIds.put(R.id.rl_tran_bar, 37);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout llRunControls;
    @NonNull
    public final android.widget.TextView tvChallengedTimes;
    @NonNull
    public final android.widget.TextView tvCreator;
    @NonNull
    public final android.widget.TextView tvRunHint;
    @NonNull
    public final android.widget.RelativeLayout rlInfoPanel;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.RelativeLayout rlDetailPanel;
    // cached click listeners
    public OnClickListenerImpl mVmRelocateAndroidViewViewOnClickListener;
    /**
     * Created lazily in executeBindings and reused across rebinds; only the model they point at is
     * swapped through setValue.
     */
    public OnClickListenerImpl1 mVmShareAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mVmStartRunAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mVmCloseFieldInfoAndroidViewViewOnClickListener;
    public OnClickListenerImpl4 mVmFinishAndroidViewViewOnClickListener;
    public OnClickListenerImpl5 mVmToggleFieldTypesAndroidViewViewOnClickListener;
    public OnClickListenerImpl6 mVmInfoTabAndroidViewViewOnClickListener;
    public OnClickListenerImpl7 mVmListTabAndroidViewViewOnClickListener;
    // one bit per observed object (0x1 to 0x200), 0x400 for a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 38 is the size of the bindings array, covering slots 0 through 37, including the highest
     * id-mapped slot of 37.
     */
    public ActivityFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to super is the number of observed-object slots, matching the registration
     * indices 0 to 9 used by updateRegistration and onFieldChange.
     */
    public ActivityFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageButton) bindings[1]
            , (com.lorrevex.marathonappforandroid.widget.GpsStatusViewer) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[31]
            , (com.lorrevex.marathonappforandroid.map.MaraMap) bindings[23]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[13]
            , (android.widget.RelativeLayout) bindings[18]
            );
        // Clearing the tag removes the marker mapBindings used to find this view, so the tag is
        // free for other use once mapping is done.
        this.btnBack.setTag(null);
        this.btnRelocate.setTag(null);
        this.btnShare.setTag(null);
        this.btnStartRun.setTag(null);
        this.btnToggleMapType.setTag(null);
        this.ivClose.setTag(null);
        this.llBtn.setTag(null);
        // Slot 0 is the layout's root view; the subclass keeps its own references to views the
        // base class does not declare.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llRunControls = (android.widget.LinearLayout) bindings[11];
        this.llRunControls.setTag(null);
        this.tvChallengedTimes = (android.widget.TextView) bindings[12];
        this.tvChallengedTimes.setTag(null);
        this.tvCreator = (android.widget.TextView) bindings[14];
        this.tvCreator.setTag(null);
        this.tvRunHint = (android.widget.TextView) bindings[16];
        this.tvRunHint.setTag(null);
        this.rlInfoPanel = (android.widget.RelativeLayout) bindings[17];
        this.rlInfoPanel.setTag(null);
        this.tvName = (android.widget.TextView) bindings[20];
        this.tvName.setTag(null);
        this.rlDetailPanel = (android.widget.RelativeLayout) bindings[9];
        this.rlDetailPanel.setTag(null);
        this.tvDesc.setTag(null);
        this.tvFieldInfo.setTag(null);
        this.tvFileName.setTag(null);
        this.tvInfoTab.setTag(null);
        this.tvListTab.setTag(null);
        this.vFinishers.setTag(null);
        this.vLine1.setTag(null);
        this.vStartRun.setTag(null);
        // Ties the root view back to this binding so a later bind call on the same root can find
        // it.
        setRootTag(root);
        // Forces a first full bind, so every view gets its values even though nothing has changed
        // yet.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x400 rather than OR-ing it in, because 0x400 is part of
     * every block mask in executeBindings and so already implies all of them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings pass, because invalidateAll
     * leaves 0x400 set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 55, so a caller can tell that this binding has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the id of the "vm" variable
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; executeBindings then reads no fields, shows the views in their "false"
     * state, clears the texts and removes the click listeners.
     */
    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel Vm) {
        // Moves the slot-0 listener from the old model to the new one, so a property change on the
        // old model no longer marks this binding dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding itself that its vm variable changed; the views
        // are refreshed separately by requestRebind.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Dispatches a change from a registered observable by its slot number; a true result tells the
     * binding base class that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmChanged((com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel) object, fieldId);
            case 1 :
                return onShowFieldInfoChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChallengedTimesChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onFieldInfoChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onInfoVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onMarkerCanRunChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onHasFinisherChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onDescChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onCreatorChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole object changed
    public final boolean onVmChanged(com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each of the handlers from here on owns one bit (slot n maps to 1 << n); for example, slot 1
     * maps to 0x2 and slot 9 to 0x200.
     */
    public final boolean onShowFieldInfoChanged(androidx.databinding.ObservableBoolean ShowFieldInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChallengedTimesChanged(androidx.databinding.ObservableField<java.lang.String> ChallengedTimes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldInfoChanged(androidx.databinding.ObservableField<java.lang.String> FieldInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInfoVisibleChanged(androidx.databinding.ObservableBoolean InfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMarkerCanRunChanged(androidx.databinding.ObservableBoolean MarkerCanRun, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHasFinisherChanged(androidx.databinding.ObservableBoolean HasFinisher, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDescChanged(androidx.databinding.ObservableField<java.lang.String> Desc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNameChanged(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCreatorChanged(androidx.databinding.ObservableField<java.lang.String> Creator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass that requestRebind schedules; every view update is guarded by the
     * same mask that guarded reading its value, so a view is touched only when one of its inputs
     * changed.
     */
    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against a single model even if setVm runs
        // meanwhile.
        com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmShowFieldInfo = null;
        boolean vmShowFieldInfoGet = false;
        int vmShowFieldInfoInt8Int0 = 0;
        int vmShowFieldInfoInt0Int8 = 0;
        OnClickListenerImpl vmRelocateAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmShareAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmStartRunAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmCloseFieldInfoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 vmFinishAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 vmToggleFieldTypesAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 vmInfoTabAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 vmListTabAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmChallengedTimes = null;
        java.lang.String vmChallengedTimesGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmFieldInfo = null;
        java.lang.String vmFieldInfoGet = null;
        androidx.databinding.ObservableBoolean vmInfoVisible = null;
        boolean vmInfoVisibleGet = false;
        int vmInfoVisibleInt0Int8 = 0;
        androidx.databinding.ObservableBoolean vmMarkerCanRun = null;
        boolean vmMarkerCanRunGet = false;
        int vmMarkerCanRunInt0Int8 = 0;
        androidx.databinding.ObservableBoolean vmHasFinisher = null;
        boolean vmHasFinisherGet = false;
        int vmHasFinisherInt0Int8 = 0;
        androidx.databinding.ObservableField<java.lang.String> vmDesc = null;
        java.lang.String vmDescGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmName = null;
        java.lang.String vmNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCreator = null;
        java.lang.String vmCreatorGet = null;

        // 0x7ff covers all eleven bits, 0x1 through 0x400; if none is set, the reads are skipped
        // and every view block below is skipped as well.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x403 is 0x400 | 0x2 | 0x1. For example, if only onShowFieldInfoChanged fired,
            // dirtyFlags is 0x2, so 0x2 & 0x403 is nonzero and this block runs, while 0x2 & 0x405
            // is 0, so the challenged-times block is skipped.
            if ((dirtyFlags & 0x403L) != 0) {
                    if (vm != null) {
                        // read vm.showFieldInfo
                        vmShowFieldInfo = vm.showFieldInfo;
                    }
                    // Runs even when the model or its field is null, so the listener moves to the
                    // current observable, or the slot is cleared when there is none.
                    updateRegistration(1, vmShowFieldInfo);


                    if (vmShowFieldInfo != null) {
                        // read vm.showFieldInfo.get()
                        vmShowFieldInfoGet = vmShowFieldInfo.get();
                    }
                // These higher bits change only the local copy; the view updates below test the
                // lower bits and the computed ints instead.
                if((dirtyFlags & 0x403L) != 0) {
                    if(vmShowFieldInfoGet) {
                            dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE; when showFieldInfo is true, the info panel
                // hides and the detail panel shows, and when it is false, the reverse happens.
                vmShowFieldInfoInt8Int0 = vmShowFieldInfoGet ? 8 : 0;
                vmShowFieldInfoInt0Int8 = vmShowFieldInfoGet ? 0 : 8;
            }
            // Skipped when the model is null, so the listener locals stay null and the block at
            // 514 removes all click listeners.
            if (((dirtyFlags & 0x401L) != 0) && (vm != null)) {
                    // read vm::relocate
                    vmRelocateAndroidViewViewOnClickListener = ((mVmRelocateAndroidViewViewOnClickListener == null) ? (mVmRelocateAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmRelocateAndroidViewViewOnClickListener).setValue(vm);
                    // read vm::share
                    vmShareAndroidViewViewOnClickListener = ((mVmShareAndroidViewViewOnClickListener == null) ? (mVmShareAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmShareAndroidViewViewOnClickListener).setValue(vm);
                    // read vm::startRun
                    vmStartRunAndroidViewViewOnClickListener = ((mVmStartRunAndroidViewViewOnClickListener == null) ? (mVmStartRunAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmStartRunAndroidViewViewOnClickListener).setValue(vm);
                    // read vm::closeFieldInfo
                    vmCloseFieldInfoAndroidViewViewOnClickListener = ((mVmCloseFieldInfoAndroidViewViewOnClickListener == null) ? (mVmCloseFieldInfoAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmCloseFieldInfoAndroidViewViewOnClickListener).setValue(vm);
                    // read vm::finish
                    vmFinishAndroidViewViewOnClickListener = ((mVmFinishAndroidViewViewOnClickListener == null) ? (mVmFinishAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmFinishAndroidViewViewOnClickListener).setValue(vm);
                    // read vm::toggleFieldTypes
                    vmToggleFieldTypesAndroidViewViewOnClickListener = ((mVmToggleFieldTypesAndroidViewViewOnClickListener == null) ? (mVmToggleFieldTypesAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mVmToggleFieldTypesAndroidViewViewOnClickListener).setValue(vm);
                    // read vm::infoTab
                    vmInfoTabAndroidViewViewOnClickListener = ((mVmInfoTabAndroidViewViewOnClickListener == null) ? (mVmInfoTabAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mVmInfoTabAndroidViewViewOnClickListener).setValue(vm);
                    // read vm::listTab
                    vmListTabAndroidViewViewOnClickListener = ((mVmListTabAndroidViewViewOnClickListener == null) ? (mVmListTabAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mVmListTabAndroidViewViewOnClickListener).setValue(vm);
            }
            // As with every field block that follows, each reads its observable only when that
            // field's bit, bit 0x1 or 0x400 is set, and a null model or field leaves the value at
            // null or false.
            if ((dirtyFlags & 0x405L) != 0) {
                    if (vm != null) {
                        // read vm.fieldChallengedTimes
                        vmChallengedTimes = vm.fieldChallengedTimes;
                    }
                    updateRegistration(2, vmChallengedTimes);


                    if (vmChallengedTimes != null) {
                        // read vm.fieldChallengedTimes.get()
                        vmChallengedTimesGet = vmChallengedTimes.get();
                    }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                    if (vm != null) {
                        // read vm.fieldInfo
                        vmFieldInfo = vm.fieldInfo;
                    }
                    updateRegistration(3, vmFieldInfo);


                    if (vmFieldInfo != null) {
                        // read vm.fieldInfo.get()
                        vmFieldInfoGet = vmFieldInfo.get();
                    }
            }
            // 0x411 is full rebind, a model change or an isInfoVisible change (0x10).
            if ((dirtyFlags & 0x411L) != 0) {
                    if (vm != null) {
                        // read vm.isInfoVisible
                        vmInfoVisible = vm.isInfoVisible;
                    }
                    updateRegistration(4, vmInfoVisible);


                    if (vmInfoVisible != null) {
                        // read vm.isInfoVisible.get()
                        vmInfoVisibleGet = vmInfoVisible.get();
                    }
                if((dirtyFlags & 0x411L) != 0) {
                    if(vmInfoVisibleGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // The mapping is inverted compared with showFieldInfo: true gives VISIBLE (0) and
                // false gives GONE (8).
                vmInfoVisibleInt0Int8 = vmInfoVisibleGet ? 0 : 8;
            }
            if ((dirtyFlags & 0x421L) != 0) {
                    if (vm != null) {
                        // read vm.markerCanRun
                        vmMarkerCanRun = vm.markerCanRun;
                    }
                    updateRegistration(5, vmMarkerCanRun);


                    if (vmMarkerCanRun != null) {
                        // read vm.markerCanRun.get()
                        vmMarkerCanRunGet = vmMarkerCanRun.get();
                    }
                if((dirtyFlags & 0x421L) != 0) {
                    if(vmMarkerCanRunGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // When markerCanRun is false, the run button, its container and the run hint all
                // become GONE.
                vmMarkerCanRunInt0Int8 = vmMarkerCanRunGet ? 0 : 8;
            }
            if ((dirtyFlags & 0x441L) != 0) {
                    if (vm != null) {
                        // read vm.hasFinisher
                        vmHasFinisher = vm.hasFinisher;
                    }
                    updateRegistration(6, vmHasFinisher);


                    if (vmHasFinisher != null) {
                        // read vm.hasFinisher.get()
                        vmHasFinisherGet = vmHasFinisher.get();
                    }
                if((dirtyFlags & 0x441L) != 0) {
                    if(vmHasFinisherGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // When hasFinisher is false, the run controls, the finishers view and its divider
                // line are all hidden together.
                vmHasFinisherInt0Int8 = vmHasFinisherGet ? 0 : 8;
            }
            if ((dirtyFlags & 0x481L) != 0) {
                    if (vm != null) {
                        // read vm.fieldDesc
                        vmDesc = vm.fieldDesc;
                    }
                    updateRegistration(7, vmDesc);


                    if (vmDesc != null) {
                        // read vm.fieldDesc.get()
                        vmDescGet = vmDesc.get();
                    }
            }
            // 0x501 is full rebind, a model change or a name change (0x100).
            if ((dirtyFlags & 0x501L) != 0) {
                    if (vm != null) {
                        // read vm.fieldName
                        vmName = vm.fieldName;
                    }
                    updateRegistration(8, vmName);


                    if (vmName != null) {
                        // read vm.fieldName.get()
                        vmNameGet = vmName.get();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                    if (vm != null) {
                        // read vm.fieldCreator
                        vmCreator = vm.fieldCreator;
                    }
                    updateRegistration(9, vmCreator);


                    if (vmCreator != null) {
                        // read vm.fieldCreator.get()
                        vmCreatorGet = vmCreator.get();
                    }
            }
    }
        // Listeners depend only on the model, so they are reassigned only on a full rebind or a
        // new model, and a field change leaves them alone.
        if ((dirtyFlags & 0x401L) != 0) {

            this.btnBack.setOnClickListener(vmFinishAndroidViewViewOnClickListener);
            this.btnRelocate.setOnClickListener(vmRelocateAndroidViewViewOnClickListener);
            this.btnShare.setOnClickListener(vmShareAndroidViewViewOnClickListener);
            this.btnStartRun.setOnClickListener(vmStartRunAndroidViewViewOnClickListener);
            this.btnToggleMapType.setOnClickListener(vmToggleFieldTypesAndroidViewViewOnClickListener);
            this.ivClose.setOnClickListener(vmCloseFieldInfoAndroidViewViewOnClickListener);
            this.tvInfoTab.setOnClickListener(vmInfoTabAndroidViewViewOnClickListener);
            this.tvListTab.setOnClickListener(vmListTabAndroidViewViewOnClickListener);
            // The finishers view shares the list-tab listener, so tapping it has the same effect
            // as tapping the list tab.
            this.vFinishers.setOnClickListener(vmListTabAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            this.btnStartRun.setVisibility(vmMarkerCanRunInt0Int8);
            this.llBtn.setVisibility(vmMarkerCanRunInt0Int8);
            this.tvRunHint.setVisibility(vmMarkerCanRunInt0Int8);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            this.llRunControls.setVisibility(vmHasFinisherInt0Int8);
            this.vFinishers.setVisibility(vmHasFinisherInt0Int8);
            this.vLine1.setVisibility(vmHasFinisherInt0Int8);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChallengedTimes, vmChallengedTimesGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreator, vmCreatorGet);
        }
        // Both panels are driven by the one showFieldInfo value, so one is always hidden while the
        // other is visible.
        if ((dirtyFlags & 0x403L) != 0) {

            this.rlInfoPanel.setVisibility(vmShowFieldInfoInt8Int0);
            this.rlDetailPanel.setVisibility(vmShowFieldInfoInt0Int8);
        }
        // The same name string fills two text views.
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, vmNameGet);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, vmDescGet);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldInfo, vmFieldInfoGet);
        }
        // Uses 0x411, the isInfoVisible mask, so the run entry view follows that flag and not
        // markerCanRun.
        if ((dirtyFlags & 0x411L) != 0) {

            this.vStartRun.setVisibility(vmInfoVisibleInt0Int8);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that onClick forwards to; it is reassigned on each rebind that touches the
         * listeners.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel value;
        /**
         * Returns null for a null model so the caller sets no listener at all, instead of one that
         * would throw on click.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view straight through to the model method; the other seven classes
         * below follow the same pattern, each calling a different method.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.relocate(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.share(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startRun(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel value;
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closeFieldInfo(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel value;
        public OnClickListenerImpl4 setValue(com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.finish(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel value;
        public OnClickListenerImpl5 setValue(com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleFieldTypes(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel value;
        public OnClickListenerImpl6 setValue(com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.infoTab(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel value;
        public OnClickListenerImpl7 setValue(com.lorrevex.marathonappforandroid.viewmodel.FieldViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.listTab(arg0); 
        }
    }
}
