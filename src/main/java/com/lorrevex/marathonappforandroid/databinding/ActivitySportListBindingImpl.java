/*
 * Connects the sport-list screen's views to a SportListViewModel and keeps them up to date. The
 * constructor casts the 30 mapped views into fields and then calls invalidateAll, so the first
 * binding pass fills everything. Each observable of the view model is listened to under a local
 * slot from 0 to 11. A change there reaches onFieldChange, whose handler sets the matching bit
 * 1<<slot in mDirtyFlags; setVm also sets 0x2 and invalidateAll sets 0x1000. executeBindings takes
 * and clears those bits under the lock, re-reads only the observables whose mask matches, and
 * pushes text, click listeners and sync visibility to the views. The five listener classes hold
 * the current view model and forward clicks to its methods.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

/**
 * Views named in the layout are held as fields of the superclass; this class adds the three
 * TextViews below and the dirty-bit logic that decides which of them to refresh.
 */
public class ActivitySportListBindingImpl extends ActivitySportListBinding  {

    /**
     * Null because the layout pulls in no included layouts that would need their own bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 16 to 29 follow the 16 tagged views in slots 0 to 15. The constructor reads them
        // back by the same indexes; for example fl_chart goes to slot 20, which is cast to
        // FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_content, 16);
        sViewsWithIds.put(R.id.rl_tab, 17);
        sViewsWithIds.put(R.id.ll_statistics, 18);
        sViewsWithIds.put(R.id.rl_distance, 19);
        sViewsWithIds.put(R.id.fl_chart, 20);
        sViewsWithIds.put(R.id.v_top, 21);
        sViewsWithIds.put(R.id.rl_pb, 22);
        sViewsWithIds.put(R.id.iv_pb, 23);
        sViewsWithIds.put(R.id.ll_pb_brief, 24);
        sViewsWithIds.put(R.id.iv_pb_arrow, 25);
        sViewsWithIds.put(R.id.rv_pb, 26);
        sViewsWithIds.put(R.id.rl_bottom, 27);
        sViewsWithIds.put(R.id.rv_list, 28);
        sViewsWithIds.put(R.id.switch_type, 29);
    }
    // views
    @NonNull
    public final android.widget.TextView tvPbDurationText;
    /**
     * The three views in slots 11, 13 and 9 are kept here rather than in the superclass;
     * executeBindings writes the pbDurationText, pbPaceText and pbDistanceText strings into them.
     */
    @NonNull
    public final android.widget.TextView tvPbPaceUnit;
    @NonNull
    public final android.widget.TextView tvPbDistanceText;
    // variables
    public ActivitySportListBindingImpl.OnClickListenerImpl mPbStateListener;
    public ActivitySportListBindingImpl.OnClickListenerImpl1 mSyncListener;
    public ActivitySportListBindingImpl.OnClickListenerImpl2 mCloseListener;
    public ActivitySportListBindingImpl.OnClickListenerImpl3 mShareListener;
    public ActivitySportListBindingImpl.OnClickListenerImpl4 mBackListener;
    /**
     * Bitmask of pending work, read and written only inside synchronized(this). Bits 0x1 to 0x800
     * each mean one observable changed, 0x2 also means the view model changed, and 0x1000 means
     * rebind everything. It starts at -1 until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;

    public ActivitySportListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 30 slots, indexes 0 to 29, so mapBindings can fill the array from layout tags and
        // from sViewsWithIds before the main constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public ActivitySportListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local observable slots, which matches the ids 0 to 11 handled in
        // onFieldChange.
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.lorrevex.marathonappforandroid.widget.SportListSwitchType) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[21]
            );
        // Clears the tags that the layout used to find the bound views, once each view is held in
        // a field.
        this.btnBack.setTag(null);
        this.btnShareFixed.setTag(null);
        this.ivBottomArrow.setTag(null);
        this.tvPbDurationText = (android.widget.TextView) bindings[11];
        this.tvPbDurationText.setTag(null);
        this.tvPbPaceUnit = (android.widget.TextView) bindings[13];
        this.tvPbPaceUnit.setTag(null);
        this.tvPbDistanceText = (android.widget.TextView) bindings[9];
        this.tvPbDistanceText.setTag(null);
        this.rlPbTop.setTag(null);
        this.rlRoot.setTag(null);
        this.tvCalorie.setTag(null);
        this.tvDistance.setTag(null);
        this.tvDuration.setTag(null);
        this.tvPbDistance.setTag(null);
        this.tvPbDuration.setTag(null);
        this.tvPbPace.setTag(null);
        this.tvSyncCount.setTag(null);
        this.tvTimes.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings runs every branch even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, but no bits are lost, because every
                // mask tested in executeBindings includes 0x1000.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row merge
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, whether it comes from a single field, from the view model
            // or from a full rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the id this binding uses for its vm variable. Any other id leaves the binding
        // unchanged and returns false, so the caller can tell the variable was not accepted.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.SportListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.SportListViewModel Vm) {
        // Listens to the view model itself in slot 1, replacing any earlier one; passing null just
        // stops listening.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is part of every mask in executeBindings, so a new view model makes each
            // observable be re-read and re-registered and rebuilds all listeners.
            mDirtyFlags |= 0x2L;
        }
        // Tells anything observing this binding that its vm property (id 55) changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot n maps to dirty bit
        // 1<<n. For example, slot 3 (distance) sets 0x8. A true result makes the binding schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePbPaceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.SportListViewModel) object, fieldId);
            case 2 :
                return onChangePbPace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePbDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeCanSync((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePbDurationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeCalorie((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeTimes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangePbDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangePbDistanceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts, which is the id an observable reports when its whole value changes.
     * Any other id returns false and sets no bit.
     */
    public final boolean onChangePbPaceText(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the view model sets 0x2, so every field is re-read on the next
     * pass, just as setVm does.
     */
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.SportListViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePbPace(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDistance(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePbDuration(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * canSync is an ObservableBoolean, and its bit 0x20 decides only the visibility of
     * tvSyncCount.
     */
    public final boolean onChangeCanSync(androidx.databinding.ObservableBoolean Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePbDurationText(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCalorie(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTimes(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePbDistance(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePbDistanceText(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDuration(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0 is View.VISIBLE. It is only lowered to INVISIBLE when canSync is read as false.
        int vmSyncVisibility = 0;
        // The view model is read once for the whole pass. If it is null, every observable, text
        // and listener below stays null.
        com.lorrevex.marathonappforandroid.viewmodel.SportListViewModel vm = mVm;
        android.view.View.OnClickListener vmPbStateChangeListener = null;
        android.view.View.OnClickListener vmSyncDataListener = null;
        android.view.View.OnClickListener vmCloseListListener = null;
        android.view.View.OnClickListener vmShareClickedListener = null;
        android.view.View.OnClickListener vmBackListener = null;
        java.lang.String vmPbPaceTextGet = null;
        java.lang.String vmPbPaceGet = null;
        java.lang.String vmDistanceGet = null;
        java.lang.String vmPbDurationGet = null;
        java.lang.String vmPbDurationTextGet = null;
        java.lang.String vmCalorieGet = null;
        java.lang.String vmTimesGet = null;
        java.lang.String vmPbDistanceGet = null;
        java.lang.String vmPbDistanceTextGet = null;
        java.lang.String vmDurationGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPbPaceText = null;
        androidx.databinding.ObservableField<java.lang.String> vmPbPace = null;
        androidx.databinding.ObservableField<java.lang.String> vmDistance = null;
        androidx.databinding.ObservableField<java.lang.String> vmPbDuration = null;
        androidx.databinding.ObservableBoolean vmCanSync = null;
        androidx.databinding.ObservableField<java.lang.String> vmPbDurationText = null;
        androidx.databinding.ObservableField<java.lang.String> vmCalorie = null;
        boolean vmCanSyncGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmTimes = null;
        androidx.databinding.ObservableField<java.lang.String> vmPbDistance = null;
        androidx.databinding.ObservableField<java.lang.String> vmPbDistanceText = null;
        androidx.databinding.ObservableField<java.lang.String> vmDuration = null;

        // 0x1fff covers bits 0x1 through 0x1000, so the reading phase is skipped when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // The mask 0x1003 is the pbPaceText bit 0x1 plus the vm bit 0x2 plus the full bit
            // 0x1000. For example, if only distance changed, the flags are 0x8: 0x8 & 0x1003 is 0,
            // so this branch is skipped, while 0x8 & 0x100a is 0x8, so the distance branch runs.
            if ((dirtyFlags & 0x1003L) != 0) {

                    if (vm != null) {
                        // read vm.pbPaceText
                        vmPbPaceText = vm.pbPaceText;
                    }
                    // Moves the slot-0 listener to whichever observable the current view model
                    // holds, or drops it when there is none, so changes to an old view model no
                    // longer mark this binding dirty.
                    updateRegistration(0, vmPbPaceText);


                    // A missing observable leaves the text null, and the TextView is then set to
                    // null text.
                    if (vmPbPaceText != null) {
                        vmPbPaceTextGet = vmPbPaceText.get();
                    }
            }
            if ((dirtyFlags & 0x1006L) != 0) {

                    if (vm != null) {
                        // read vm.pbPace
                        vmPbPace = vm.pbPace;
                    }
                    updateRegistration(2, vmPbPace);


                    if (vmPbPace != null) {
                        vmPbPaceGet = vmPbPace.get();
                    }
            }
            // The listeners depend only on the view model, so field changes never rebuild them;
            // only 0x2 or 0x1000 does.
            if ((dirtyFlags & 0x1002L) != 0) {



                    // setValue stores the view model and returns the listener itself, so each of
                    // the five listeners is created once and then retargeted. When vm is null this
                    // block is skipped, the locals stay null, and the views later get their click
                    // listeners cleared.
                    if (vm != null) {
                        // read vm::pbStateChange
                        vmPbStateChangeListener = (((mPbStateListener == null) ? (mPbStateListener = new ActivitySportListBindingImpl.OnClickListenerImpl()) : mPbStateListener).setValue(vm));
                        // read vm::syncData
                        vmSyncDataListener = (((mSyncListener == null) ? (mSyncListener = new ActivitySportListBindingImpl.OnClickListenerImpl1()) : mSyncListener).setValue(vm));
                        // read vm::closeList
                        vmCloseListListener = (((mCloseListener == null) ? (mCloseListener = new ActivitySportListBindingImpl.OnClickListenerImpl2()) : mCloseListener).setValue(vm));
                        // read vm::onShareClicked
                        vmShareClickedListener = (((mShareListener == null) ? (mShareListener = new ActivitySportListBindingImpl.OnClickListenerImpl3()) : mShareListener).setValue(vm));
                        // read vm::onBack
                        vmBackListener = (((mBackListener == null) ? (mBackListener = new ActivitySportListBindingImpl.OnClickListenerImpl4()) : mBackListener).setValue(vm));
                    }
            }
            // The mask 0x100a is the distance bit 0x8 plus 0x2 and 0x1000; the branches below
            // follow the same pattern for their own bits.
            if ((dirtyFlags & 0x100aL) != 0) {

                    if (vm != null) {
                        // read vm.distance
                        vmDistance = vm.distance;
                    }
                    updateRegistration(3, vmDistance);


                    if (vmDistance != null) {
                        vmDistanceGet = vmDistance.get();
                    }
            }
            if ((dirtyFlags & 0x1012L) != 0) {

                    if (vm != null) {
                        // read vm.pbDuration
                        vmPbDuration = vm.pbDuration;
                    }
                    updateRegistration(4, vmPbDuration);


                    if (vmPbDuration != null) {
                        vmPbDurationGet = vmPbDuration.get();
                    }
            }
            // The mask 0x1022 covers the canSync bit 0x20; this is the only branch that computes a
            // value other than text.
            if ((dirtyFlags & 0x1022L) != 0) {

                    if (vm != null) {
                        // read vm.canSync
                        vmCanSync = vm.canSync;
                    }
                    updateRegistration(5, vmCanSync);


                    if (vmCanSync != null) {
                        // read vm.canSync.get()
                        vmCanSyncGet = vmCanSync.get();
                    }
                if((dirtyFlags & 0x1022L) != 0) {
                    if(vmCanSyncGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // A false value, a missing observable or a null view model all leave vmCanSyncGet
                // false, so tvSyncCount becomes INVISIBLE and keeps its layout space rather than
                // collapsing.
                if (!vmCanSyncGet) {
                    vmSyncVisibility = View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x1042L) != 0) {

                    if (vm != null) {
                        // read vm.pbDurationText
                        vmPbDurationText = vm.pbDurationText;
                    }
                    updateRegistration(6, vmPbDurationText);


                    if (vmPbDurationText != null) {
                        vmPbDurationTextGet = vmPbDurationText.get();
                    }
            }
            if ((dirtyFlags & 0x1082L) != 0) {

                    if (vm != null) {
                        // read vm.calorie
                        vmCalorie = vm.calorie;
                    }
                    updateRegistration(7, vmCalorie);


                    if (vmCalorie != null) {
                        vmCalorieGet = vmCalorie.get();
                    }
            }
            if ((dirtyFlags & 0x1102L) != 0) {

                    if (vm != null) {
                        // read vm.times
                        vmTimes = vm.times;
                    }
                    updateRegistration(8, vmTimes);


                    if (vmTimes != null) {
                        vmTimesGet = vmTimes.get();
                    }
            }
            if ((dirtyFlags & 0x1202L) != 0) {

                    if (vm != null) {
                        // read vm.pbDistance
                        vmPbDistance = vm.pbDistance;
                    }
                    updateRegistration(9, vmPbDistance);


                    if (vmPbDistance != null) {
                        vmPbDistanceGet = vmPbDistance.get();
                    }
            }
            if ((dirtyFlags & 0x1402L) != 0) {

                    if (vm != null) {
                        // read vm.pbDistanceText
                        vmPbDistanceText = vm.pbDistanceText;
                    }
                    updateRegistration(10, vmPbDistanceText);


                    if (vmPbDistanceText != null) {
                        vmPbDistanceTextGet = vmPbDistanceText.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (vm != null) {
                        // read vm.duration
                        vmDuration = vm.duration;
                    }
                    updateRegistration(11, vmDuration);


                    if (vmDuration != null) {
                        vmDurationGet = vmDuration.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1002L) != 0) {

            // This uses the same 0x1002 mask as the listener branch, so the views receive either
            // the current listeners or null in the same pass that computed them.
            this.btnBack.setOnClickListener(vmBackListener);
            this.btnShareFixed.setOnClickListener(vmShareClickedListener);
            this.ivBottomArrow.setOnClickListener(vmCloseListListener);
            this.rlPbTop.setOnClickListener(vmPbStateChangeListener);
            this.tvSyncCount.setOnClickListener(vmSyncDataListener);
        }
        if ((dirtyFlags & 0x1042L) != 0) {

            // Each setText below uses the same mask as the branch that read its string, so a view
            // is touched only when its source may have changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPbDurationText, vmPbDurationTextGet);
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            // tvPbPaceUnit shows the pbPaceText observable, slot 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPbPaceUnit, vmPbPaceTextGet);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPbDistanceText, vmPbDistanceTextGet);
        }
        if ((dirtyFlags & 0x1082L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalorie, vmCalorieGet);
        }
        if ((dirtyFlags & 0x100aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, vmDistanceGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, vmDurationGet);
        }
        if ((dirtyFlags & 0x1202L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPbDistance, vmPbDistanceGet);
        }
        if ((dirtyFlags & 0x1012L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPbDuration, vmPbDurationGet);
        }
        if ((dirtyFlags & 0x1006L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPbPace, vmPbPaceGet);
        }
        if ((dirtyFlags & 0x1022L) != 0) {

            // Applies the visibility worked out from canSync.
            this.tvSyncCount.setVisibility(vmSyncVisibility);
        }
        if ((dirtyFlags & 0x1102L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimes, vmTimesGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this listener calls. It is read at click time, so a later setValue
         * changes the target without re-registering the listener.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.SportListViewModel value;
        /**
         * Returning null when value is null makes the view get no click listener, rather than one
         * that would call a method on null.
         */
        public ActivitySportListBindingImpl.OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.SportListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to pbStateChange; it is bound to rlPbTop.
            this.value.pbStateChange(arg0); 
        }
    }
    /**
     * Forwards clicks on tvSyncCount to syncData and follows the same setValue rule of returning
     * null for a null view model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SportListViewModel value;
        public ActivitySportListBindingImpl.OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.SportListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.syncData(arg0); 
        }
    }
    /**
     * Forwards clicks on ivBottomArrow to closeList.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SportListViewModel value;
        public ActivitySportListBindingImpl.OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.SportListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closeList(arg0); 
        }
    }
    /**
     * Forwards clicks on btnShareFixed to onShareClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SportListViewModel value;
        public ActivitySportListBindingImpl.OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.SportListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClicked(arg0); 
        }
    }
    /**
     * Forwards clicks on btnBack to onBack.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SportListViewModel value;
        public ActivitySportListBindingImpl.OnClickListenerImpl4 setValue(com.lorrevex.marathonappforandroid.viewmodel.SportListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0); 
        }
    }
}
