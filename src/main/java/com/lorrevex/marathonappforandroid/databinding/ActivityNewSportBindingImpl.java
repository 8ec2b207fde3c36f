/*
 * Connects a NewSportViewModel to the new-sport activity layout by holding its views and watching
 * thirteen observables: the view model and twelve of its fields. Each watched change sets one bit
 * in mDirtyFlags through onFieldChange, while setVm and invalidateAll set bits that cover every
 * view. A rebind request then leads to executeBindings, which snapshots and clears the flags,
 * re-reads and re-registers only the fields whose bits are set, and then writes text, visibility
 * and click listeners to the views. mDirtyFlags is the state all these paths share, and the
 * methods read and write it only while holding this object's lock.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.map.MaraMap;
import com.lorrevex.marathonappforandroid.viewmodel.NewSportViewModel;
import com.lorrevex.marathonappforandroid.widget.NewSportGoView;
import com.lorrevex.marathonappforandroid.widget.NewSportStateController;
import com.lorrevex.marathonappforandroid.widget.OvalProgressView;

/**
 * Fills the superclass view fields from the bindings array, adds seven views of its own, and
 * caches three click-listener objects that are reused across binding passes.
 */
public class ActivityNewSportBindingImpl extends ActivityNewSportBinding  {

    /**
     * Null means mapBindings has no included-layout slots to fill for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots in the bindings array for views reached by id. Slots 21 through
     * 38 belong to these views, and slots 0 through 20 hold the views that mapBindings finds by
     * their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The map, GPS signal icons, progress view, state controller, countdown and caption views
        // are only handed to the superclass; no expression in this class updates them.
        sViewsWithIds.put(R.id.map, 21);
        sViewsWithIds.put(R.id.rl_top, 22);
        sViewsWithIds.put(R.id.iv_gps_signal1, 23);
        sViewsWithIds.put(R.id.iv_gps_signal2, 24);
        sViewsWithIds.put(R.id.iv_gps_signal3, 25);
        sViewsWithIds.put(R.id.rl_top_info, 26);
        sViewsWithIds.put(R.id.progress, 27);
        sViewsWithIds.put(R.id.tv_top_data, 28);
        sViewsWithIds.put(R.id.tv_pace_lap_text, 29);
        sViewsWithIds.put(R.id.tv_pace_avg_text, 30);
        sViewsWithIds.put(R.id.tv_hr_text, 31);
        sViewsWithIds.put(R.id.v_stop, 32);
        sViewsWithIds.put(R.id.iv_run1, 33);
        sViewsWithIds.put(R.id.run_state_controller, 34);
        sViewsWithIds.put(R.id.rl_countdown, 35);
        sViewsWithIds.put(R.id.go_view, 36);
        sViewsWithIds.put(R.id.iv_run2, 37);
        sViewsWithIds.put(R.id.tv_countdown, 38);
    }
    // views
    @NonNull
    public final TextView altitudeLabel;
    /**
     * sportPanel is visible only while showMap is false; see the showMap block in executeBindings.
     */
    @NonNull
    public final RelativeLayout sportPanel;
    @NonNull
    public final ImageView mapCloseButton;
    @NonNull
    public final ImageView mapLocationButton;
    @NonNull
    public final TextView sportTypeText;
    /**
     * targetLayout collapses whenever the target text is null or empty, and targetText shows that
     * same text.
     */
    @NonNull
    public final LinearLayout targetLayout;
    @NonNull
    public final TextView targetText;
    // variables
    public OnClickListenerImpl mapChangeListener;
    public OnClickListenerImpl1 mapCloseListener;
    public OnClickListenerImpl2 mapLocationListener;
    // dirty flags, all set until the first binding pass
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Sizes the bindings array at 39 because the highest slot used, by tv_countdown, is 38.
     * mapBindings fills it from root before the other constructor casts each slot.
     */
    public ActivityNewSportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 13 as the local field count, one slot for each id 0 to 12 handled in onFieldChange,
     * and then the views in the order the superclass constructor expects.
     */
    public ActivityNewSportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (FrameLayout) bindings[0]
            , (NewSportGoView) bindings[36]
            , (ImageView) bindings[23]
            , (ImageView) bindings[24]
            , (ImageView) bindings[25]
            , (ImageView) bindings[2]
            , (ImageView) bindings[33]
            , (ImageView) bindings[37]
            , (LinearLayout) bindings[5]
            , (MaraMap) bindings[21]
            , (OvalProgressView) bindings[27]
            , (RelativeLayout) bindings[35]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[26]
            , (NewSportStateController) bindings[34]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[38]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[31]
            , (TextView) bindings[15]
            , (TextView) bindings[30]
            , (TextView) bindings[14]
            , (TextView) bindings[29]
            , (TextView) bindings[28]
            , (View) bindings[19]
            , (RelativeLayout) bindings[32]
            );
        // Clears the tag on each view that was located by its binding tag, then setRootTag links
        // the root view to this binding. The closing invalidateAll queues the first pass, which
        // writes every view.
        this.flRoot.setTag(null);
        this.ivMapChange.setTag(null);
        this.llGps.setTag(null);
        // These seven views are declared only in this subclass, so they are assigned here rather
        // than passed to super.
        this.altitudeLabel = (TextView) bindings[18];
        this.altitudeLabel.setTag(null);
        this.sportPanel = (RelativeLayout) bindings[20];
        this.sportPanel.setTag(null);
        this.mapCloseButton = (ImageView) bindings[3];
        this.mapCloseButton.setTag(null);
        this.mapLocationButton = (ImageView) bindings[4];
        this.mapLocationButton.setTag(null);
        this.sportTypeText = (TextView) bindings[7];
        this.sportTypeText.setTag(null);
        this.targetLayout = (LinearLayout) bindings[8];
        this.targetLayout.setTag(null);
        this.targetText = (TextView) bindings[9];
        this.targetText.setTag(null);
        this.rlMap.setTag(null);
        this.rlSportData.setTag(null);
        this.tvAltitude.setTag(null);
        this.tvCalorie.setTag(null);
        this.tvData.setTag(null);
        this.tvDataText.setTag(null);
        this.tvGps.setTag(null);
        this.tvHr.setTag(null);
        this.tvPaceAvg.setTag(null);
        this.tvPaceLap.setTag(null);
        this.vBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing them, because 0x2000 alone is enough: every mask in
     * executeBindings includes it. The next pass therefore re-reads the view model and rewrites
     * every view, and requestRebind schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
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
        if (55 == variableId) {
            setVm((NewSportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable NewSportViewModel Vm) {
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Routes a change callback by the slot number given to updateRegistration: 0 target, 1 the
     * view model, 2 showAltitude, 3 paceAvg, 4 showMap, 5 dataText, 6 gpsWeak, 7 hr, 8 altitude, 9
     * sportType, 10 calorie, 11 data and 12 paceLap. An unknown slot reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTargetChange((ObservableField<String>) object, fieldId);
            case 1 :
                return onVmChange((NewSportViewModel) object, fieldId);
            case 2 :
                return onShowAltitudeChange((ObservableBoolean) object, fieldId);
            case 3 :
                return onPaceAvgChange((ObservableField<String>) object, fieldId);
            case 4 :
                return onShowMapChange((ObservableBoolean) object, fieldId);
            case 5 :
                return onDataTextChange((ObservableField<String>) object, fieldId);
            case 6 :
                return onGpsWeakChange((ObservableBoolean) object, fieldId);
            case 7 :
                return onHrChange((ObservableField<String>) object, fieldId);
            case 8 :
                return onAltitudeChange((ObservableField<String>) object, fieldId);
            case 9 :
                return onSportTypeChange((ObservableField<String>) object, fieldId);
            case 10 :
                return onCalorieChange((ObservableField<String>) object, fieldId);
            case 11 :
                return onDataChange((ObservableField<String>) object, fieldId);
            case 12 :
                return onPaceLapChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler of this kind sets only its own bit when fieldId is 0, the whole-object
     * notification an ObservableField or ObservableBoolean sends on set, and returns true so a
     * rebind follows. Any other fieldId returns false. The bit is two raised to the slot number:
     * slot 0 gives 0x1, slot 3 gives 0x8, and slot 12 gives 0x1000.
     */
    public final boolean onTargetChange(ObservableField<String> Vmtarget, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowMapChange(ObservableBoolean VmshowMap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGpsWeakChange(ObservableBoolean VmgpsWeak, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHrChange(ObservableField<String> Vmhr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAltitudeChange(ObservableField<String> Vmaltitude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSportTypeChange(ObservableField<String> VmsportType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCalorieChange(ObservableField<String> Vmcalorie, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDataChange(ObservableField<String> Vmdata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPaceLapChange(ObservableField<String> VmpaceLap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPaceAvgChange(ObservableField<String> VmpaceAvg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowAltitudeChange(ObservableBoolean VmshowAltitude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDataTextChange(ObservableField<String> VmdataText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object notification on the view model sets 0x2 just as setVm does, so every field is
     * re-read. Property-specific notifications are ignored here because each field has its own
     * registration.
     */
    public final boolean onVmChange(NewSportViewModel Vm, int fieldId) {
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
        // Copies and zeroes the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once, so the whole pass works on a single instance even if setVm runs
        // meanwhile.
        NewSportViewModel vm = mVm;
        // A visibility of 0 equals View.VISIBLE, but each default is written to a view only under
        // the same mask that computes its real value.
        int vmTargetVisibility = 0;
        String vmTargetGet = null;
        OnClickListenerImpl vmMapChange = null;
        OnClickListenerImpl1 vmMapClose = null;
        OnClickListenerImpl2 vmMapLocation = null;
        int vmShowAltitudeGpsVisibility = 0;
        int vmShowAltitudeVisibility = 0;
        String vmPaceAvgGet = null;
        int vmShowMapVisibility = 0;
        int vmShowMapSportDataVisibility = 0;
        String vmDataTextGet = null;
        int vmGpsWeakVisibility = 0;
        String vmHrGet = null;
        String vmAltitudeGet = null;
        String vmSportTypeGet = null;
        String vmCalorieGet = null;
        String vmDataGet = null;
        String vmPaceLapGet = null;

        // The mask 0x3fff covers bits 0x1 through 0x2000: the twelve field bits, the view-model
        // bit and the refresh-all bit. If none of them is set, nothing is read or written. Each
        // inner mask joins one field bit with 0x2 and 0x2000; for example, 0x2003 is 0x2000 | 0x2
        // | 0x1 for target.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x2003L) != 0) {
                ObservableField<String> vmTarget = null;
                if (vm != null) {
                    // read vm.target
                    vmTarget = vm.target;
                }
                // Registers slot 0 again on every pass that reads target, so a replaced
                // ObservableField instance is watched instead of the old one. A null value drops
                // the registration.
                updateRegistration(0, vmTarget);
                if (vmTarget != null) {
                    // read vm.target.get()
                    vmTargetGet = vmTarget.get();
                }
                // read TextUtils.isEmpty(vm.target.get())
                boolean vmTargetGetIsEmpty = TextUtils.isEmpty(vmTargetGet);
                if((dirtyFlags & 0x2003L) != 0) {
                    if(vmTargetGetIsEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read TextUtils.isEmpty(vm.target.get()) ? View.GONE : View.VISIBLE
                vmTargetVisibility = vmTargetGetIsEmpty ? View.GONE : View.VISIBLE;
            }
            // Listeners are bound only for a non-null view model. With a null model the three
            // locals stay null, and the apply phase removes the click handlers from the buttons.
            if ((dirtyFlags & 0x2002L) != 0 && vm != null) {
                // read vm::mapChange
                vmMapChange = ((mapChangeListener == null) ? (mapChangeListener = new OnClickListenerImpl()) : mapChangeListener).setValue(vm);
                // read vm::mapClose
                vmMapClose = ((mapCloseListener == null) ? (mapCloseListener = new OnClickListenerImpl1()) : mapCloseListener).setValue(vm);
                // read vm::mapLocation
                vmMapLocation = ((mapLocationListener == null) ? (mapLocationListener = new OnClickListenerImpl2()) : mapLocationListener).setValue(vm);
            }
            // showAltitude drives two visibilities. When it is false, the GPS row becomes
            // INVISIBLE and keeps its space, while the altitude label and value become GONE and
            // give theirs up.
            if ((dirtyFlags & 0x2006L) != 0) {
                ObservableBoolean vmShowAltitude = null;
                if (vm != null) {
                    // read vm.showAltitude
                    vmShowAltitude = vm.showAltitude;
                }
                updateRegistration(2, vmShowAltitude);
                boolean vmShowAltitudeGet = false;
                if (vmShowAltitude != null) {
                    // read vm.showAltitude.get()
                    vmShowAltitudeGet = vmShowAltitude.get();
                }
                if((dirtyFlags & 0x2006L) != 0) {
                    if(vmShowAltitudeGet) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read vm.showAltitude.get() ? View.VISIBLE : View.INVISIBLE
                vmShowAltitudeGpsVisibility = vmShowAltitudeGet ? View.VISIBLE : View.INVISIBLE;
                // read vm.showAltitude.get() ? View.VISIBLE : View.GONE
                vmShowAltitudeVisibility = vmShowAltitudeGet ? View.VISIBLE : View.GONE;
            }
            // The text fields all follow one pattern: read the field, register its slot again,
            // then take its current string. The string stays null if the field or the view model
            // is null, so the TextView is cleared.
            if ((dirtyFlags & 0x200aL) != 0) {
                ObservableField<String> vmPaceAvg = null;
                if (vm != null) {
                    // read vm.paceAvg
                    vmPaceAvg = vm.paceAvg;
                }
                updateRegistration(3, vmPaceAvg);
                if (vmPaceAvg != null) {
                    // read vm.paceAvg.get()
                    vmPaceAvgGet = vmPaceAvg.get();
                }
            }
            // showMap swaps the panels. When it is true, rlMap is shown and sportPanel,
            // rlSportData and vBottom are hidden; when it is false or null, the reverse holds.
            if ((dirtyFlags & 0x2012L) != 0) {
                ObservableBoolean vmShowMap = null;
                if (vm != null) {
                    // read vm.showMap
                    vmShowMap = vm.showMap;
                }
                updateRegistration(4, vmShowMap);
                boolean vmShowMapGet = false;
                if (vmShowMap != null) {
                    // read vm.showMap.get()
                    vmShowMapGet = vmShowMap.get();
                }
                if((dirtyFlags & 0x2012L) != 0) {
                    if(vmShowMapGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                // read vm.showMap.get() ? View.VISIBLE : View.GONE
                vmShowMapVisibility = vmShowMapGet ? View.VISIBLE : View.GONE;
                // read vm.showMap.get() ? View.GONE : View.VISIBLE
                vmShowMapSportDataVisibility = vmShowMapGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x2022L) != 0) {
                ObservableField<String> vmDataText = null;
                if (vm != null) {
                    // read vm.dataText
                    vmDataText = vm.dataText;
                }
                updateRegistration(5, vmDataText);
                if (vmDataText != null) {
                    // read vm.dataText.get()
                    vmDataTextGet = vmDataText.get();
                }
            }
            // A true gpsWeak shows tvGps; false, or a null field, collapses it.
            if ((dirtyFlags & 0x2042L) != 0) {
                ObservableBoolean vmGpsWeak = null;
                if (vm != null) {
                    // read vm.gpsWeak
                    vmGpsWeak = vm.gpsWeak;
                }
                updateRegistration(6, vmGpsWeak);
                boolean vmGpsWeakGet = false;
                if (vmGpsWeak != null) {
                    // read vm.gpsWeak.get()
                    vmGpsWeakGet = vmGpsWeak.get();
                }
                if((dirtyFlags & 0x2042L) != 0) {
                    if(vmGpsWeakGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read vm.gpsWeak.get() ? View.VISIBLE : View.GONE
                vmGpsWeakVisibility = vmGpsWeakGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2082L) != 0) {
                ObservableField<String> vmHr = null;
                if (vm != null) {
                    // read vm.hr
                    vmHr = vm.hr;
                }
                updateRegistration(7, vmHr);
                if (vmHr != null) {
                    // read vm.hr.get()
                    vmHrGet = vmHr.get();
                }
            }
            if ((dirtyFlags & 0x2102L) != 0) {
                ObservableField<String> vmAltitude = null;
                if (vm != null) {
                    // read vm.altitude
                    vmAltitude = vm.altitude;
                }
                updateRegistration(8, vmAltitude);
                if (vmAltitude != null) {
                    // read vm.altitude.get()
                    vmAltitudeGet = vmAltitude.get();
                }
            }
            if ((dirtyFlags & 0x2202L) != 0) {
                ObservableField<String> vmSportType = null;
                if (vm != null) {
                    // read vm.sportType
                    vmSportType = vm.sportType;
                }
                updateRegistration(9, vmSportType);
                if (vmSportType != null) {
                    // read vm.sportType.get()
                    vmSportTypeGet = vmSportType.get();
                }
            }
            if ((dirtyFlags & 0x2402L) != 0) {
                ObservableField<String> vmCalorie = null;
                if (vm != null) {
                    // read vm.calorie
                    vmCalorie = vm.calorie;
                }
                updateRegistration(10, vmCalorie);
                if (vmCalorie != null) {
                    // read vm.calorie.get()
                    vmCalorieGet = vmCalorie.get();
                }
            }
            if ((dirtyFlags & 0x2802L) != 0) {
                ObservableField<String> vmData = null;
                if (vm != null) {
                    // read vm.data
                    vmData = vm.data;
                }
                updateRegistration(11, vmData);
                if (vmData != null) {
                    // read vm.data.get()
                    vmDataGet = vmData.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<String> vmPaceLap = null;
                if (vm != null) {
                    // read vm.paceLap
                    vmPaceLap = vm.paceLap;
                }
                updateRegistration(12, vmPaceLap);
                if (vmPaceLap != null) {
                    // read vm.paceLap.get()
                    vmPaceLapGet = vmPaceLap.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2002L) != 0) {
            // The apply blocks repeat the compute masks, so a view is written only when its source
            // changed or a full refresh was asked for.
            this.ivMapChange.setOnClickListener(vmMapChange);
            this.mapCloseButton.setOnClickListener(vmMapClose);
            this.mapLocationButton.setOnClickListener(vmMapLocation);
        }
        if ((dirtyFlags & 0x2006L) != 0) {
            this.llGps.setVisibility(vmShowAltitudeGpsVisibility);
            this.altitudeLabel.setVisibility(vmShowAltitudeVisibility);
            // tvAltitude gets its visibility here and its text in the 0x2102 block, so the two are
            // updated independently.
            this.tvAltitude.setVisibility(vmShowAltitudeVisibility);
        }
        if ((dirtyFlags & 0x2012L) != 0) {
            this.sportPanel.setVisibility(vmShowMapSportDataVisibility);
            this.rlMap.setVisibility(vmShowMapVisibility);
            this.rlSportData.setVisibility(vmShowMapSportDataVisibility);
            this.vBottom.setVisibility(vmShowMapSportDataVisibility);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            TextViewBindingAdapter.setText(this.sportTypeText, vmSportTypeGet);
        }
        if ((dirtyFlags & 0x2003L) != 0) {
            // The target's visibility and text share mask 0x2003 because both come from the same
            // single read of target.
            this.targetLayout.setVisibility(vmTargetVisibility);
            TextViewBindingAdapter.setText(this.targetText, vmTargetGet);
        }
        if ((dirtyFlags & 0x2102L) != 0) {
            TextViewBindingAdapter.setText(this.tvAltitude, vmAltitudeGet);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            TextViewBindingAdapter.setText(this.tvCalorie, vmCalorieGet);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            TextViewBindingAdapter.setText(this.tvData, vmDataGet);
        }
        if ((dirtyFlags & 0x2022L) != 0) {
            TextViewBindingAdapter.setText(this.tvDataText, vmDataTextGet);
        }
        if ((dirtyFlags & 0x2042L) != 0) {
            this.tvGps.setVisibility(vmGpsWeakVisibility);
        }
        if ((dirtyFlags & 0x2082L) != 0) {
            TextViewBindingAdapter.setText(this.tvHr, vmHrGet);
        }
        if ((dirtyFlags & 0x200aL) != 0) {
            TextViewBindingAdapter.setText(this.tvPaceAvg, vmPaceAvgGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.tvPaceLap, vmPaceLapGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public NewSportViewModel value;
        public OnClickListenerImpl setValue(NewSportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.mapChange(view); 
        }
    }
    /**
     * Same arrangement as the listener above, forwarding clicks on mapCloseButton to mapClose.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        public NewSportViewModel value;
        public OnClickListenerImpl1 setValue(NewSportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.mapClose(view); 
        }
    }
    /**
     * Same arrangement again, forwarding clicks on mapLocationButton to mapLocation.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        public NewSportViewModel value;
        public OnClickListenerImpl2 setValue(NewSportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.mapLocation(view); 
        }
    }
}
