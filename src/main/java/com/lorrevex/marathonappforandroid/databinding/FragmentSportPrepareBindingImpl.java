/*
 * Connects a sport-preparation screen layout to a SportPrepareViewModel: it collects the layout's
 * views from the inflated root, records in the mDirtyFlags bit mask which view-model inputs
 * changed, and in executeBindings pushes text, visibility and click listeners into the views.
 * setVm registers the view model as local field 0 and sets bit 0x1, onFieldChange maps changes of
 * the six observables registered as local fields 1 to 6 to bits 0x2 through 0x40, and
 * invalidateAll sets 0x80. The change handlers only mark bits; executeBindings later takes and
 * clears the mask under the object's lock and recomputes just the groups whose bits are set. Each
 * click is forwarded to the view model through a small listener object that is created once and
 * then reused with the current view model.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.SportPrepareViewModel;
import com.lorrevex.marathonappforandroid.widget.DotsTextView;

/**
 * Input bits of mDirtyFlags: 0x1 vm, 0x2 aqi, 0x4 temperature, 0x8 batteryPermission, 0x10
 * weather, 0x20 hr, 0x40 todayTrainings, 0x80 full invalidate; bits from 0x100 upward are only set
 * on the local copy inside executeBindings.
 */
public class FragmentSportPrepareBindingImpl extends FragmentSportPrepareBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // A null value tells mapBindings that this layout has no included layouts to resolve.
        sIncludes = null;
        // Maps each resource id to its slot in the bindings array that mapBindings fills; slots 18
        // to 46 are reached by id here, while the views in slots 0 to 17 are the ones whose tags
        // the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 18);
        sViewsWithIds.put(R.id.v_content, 19);
        sViewsWithIds.put(R.id.v_top, 20);
        sViewsWithIds.put(R.id.iv_weatherIcon, 21);
        sViewsWithIds.put(R.id.v_ble, 22);
        sViewsWithIds.put(R.id.v_center_view, 23);
        sViewsWithIds.put(R.id.tv_hr_text, 24);
        sViewsWithIds.put(R.id.tv_mdou, 25);
        sViewsWithIds.put(R.id.tv_name, 26);
        sViewsWithIds.put(R.id.rl_sport_type, 27);
        sViewsWithIds.put(R.id.iv_trouser, 28);
        sViewsWithIds.put(R.id.iv_shirt, 29);
        sViewsWithIds.put(R.id.iv_shoes, 30);
        sViewsWithIds.put(R.id.tv_keep_live, 31);
        sViewsWithIds.put(R.id.tv_settings, 32);
        sViewsWithIds.put(R.id.v_sport, 33);
        sViewsWithIds.put(R.id.iv_run_settings, 34);
        sViewsWithIds.put(R.id.iv_field, 35);
        sViewsWithIds.put(R.id.v_start_shadow, 36);
        sViewsWithIds.put(R.id.v_start, 37);
        sViewsWithIds.put(R.id.rv_ad, 38);
        sViewsWithIds.put(R.id.v_gps_preparation, 39);
        sViewsWithIds.put(R.id.img_gps_signal, 40);
        sViewsWithIds.put(R.id.img_gps_satellite, 41);
        sViewsWithIds.put(R.id.ll_gps_signal, 42);
        sViewsWithIds.put(R.id.tv_gps_signal, 43);
        sViewsWithIds.put(R.id.dots, 44);
        sViewsWithIds.put(R.id.tv_search_gps_desc, 45);
        sViewsWithIds.put(R.id.tv_start_run_immediately, 46);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView13;
    @NonNull
    public final RelativeLayout mboundView14;
    @NonNull
    public final View mboundView15;
    @NonNull
    public final RelativeLayout mboundView16;
    @NonNull
    public final ImageView mboundView17;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final FrameLayout mboundView8;
    // listeners
    public FragmentSportPrepareBindingImpl.OnClickListenerImpl mVmKeepLiveAndroidViewViewOnClickListener;
    public FragmentSportPrepareBindingImpl.OnClickListenerImpl1 mVmSetXingXangAndroidViewViewOnClickListener;
    public FragmentSportPrepareBindingImpl.OnClickListenerImpl2 mVmShowRunFieldsAndroidViewViewOnClickListener;
    public FragmentSportPrepareBindingImpl.OnClickListenerImpl3 mVmNumBaoKuAndroidViewViewOnClickListener;
    public FragmentSportPrepareBindingImpl.OnClickListenerImpl4 mVmToggleFindHrDeviceAndroidViewViewOnClickListener;
    public FragmentSportPrepareBindingImpl.OnClickListenerImpl5 mVmNumHuoDongAndroidViewViewOnClickListener;
    public FragmentSportPrepareBindingImpl.OnClickListenerImpl6 mVmToMdouAndroidViewViewOnClickListener;
    public FragmentSportPrepareBindingImpl.OnClickListenerImpl7 mVmStartRunAndroidViewViewOnClickListener;
    public FragmentSportPrepareBindingImpl.OnClickListenerImpl8 mVmShowSettingsAndroidViewViewOnClickListener;
    public FragmentSportPrepareBindingImpl.OnClickListenerImpl9 mVmShowTrainingsAndroidViewViewOnClickListener;
    public FragmentSportPrepareBindingImpl.OnClickListenerImpl10 mVmStopGpsPreparationAndroidViewViewOnClickListener;

    public FragmentSportPrepareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the size of the bindings array, one slot for each index 0 to 46 used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    public FragmentSportPrepareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable fields, matching the registration ids 0 to 6 that
        // are passed to updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 7
            , (DotsTextView) bindings[44]
            , (ImageView) bindings[41]
            , (ImageView) bindings[40]
            , (ImageView) bindings[18]
            , (ImageView) bindings[35]
            , (ImageView) bindings[34]
            , (ImageView) bindings[29]
            , (ImageView) bindings[30]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[28]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[42]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[0]
            , (FrameLayout) bindings[27]
            , (RecyclerView) bindings[38]
            , (TextView) bindings[43]
            , (TextView) bindings[7]
            , (TextView) bindings[24]
            , (TextView) bindings[31]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[45]
            , (TextView) bindings[46]
            , (TextView) bindings[3]
            , (View) bindings[32]
            , (ImageView) bindings[22]
            , (View) bindings[23]
            , (LinearLayout) bindings[19]
            , (RelativeLayout) bindings[39]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[33]
            , (TextView) bindings[37]
            , (TextView) bindings[36]
            , (LinearLayout) bindings[20]
            );
        // These views were located through their tags during mapping; each tag is reset to null
        // once the view reference is stored.
        this.ivTrainings.setTag(null);
        this.ivTrainingsToday.setTag(null);
        this.llGgxx.setTag(null);
        this.llHddt.setTag(null);
        this.llSzhd.setTag(null);
        this.llSzhk.setTag(null);
        // Views bound here but without a field in the superclass are kept in mboundView fields
        // whose suffix is their slot in the bindings array.
        this.mboundView13 = (RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rlRoot.setTag(null);
        this.tvHr.setTag(null);
        this.tvTemperature.setTag(null);
        this.vHr.setTag(null);
        // Tags the root view with this binding object.
        setRootTag(root);
        // Schedules the first full pass; because 0x80 is part of every group mask in
        // executeBindings, all views receive their initial values and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone already satisfies every mask, so any older
                // bits add nothing, and it also replaces the all-ones start value of mDirtyFlags;
                // e.g. (0x80 & 0xa1) != 0, so the hr group recomputes.
                mDirtyFlags = 0x80L;
        }
        // requestRebind defers executeBindings instead of running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a pending invalidateAll, means the views still
            // lag behind the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the binding id of the "vm" variable
        if (55 == variableId) {
            setVm((SportPrepareViewModel) variable);
        }
        else {
            // An id other than 55 is reported as not belonging to this layout and leaves the
            // binding's state untouched.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable SportPrepareViewModel Vm) {
        // Registers the new view model under local field 0 so its own change notifications reach
        // onFieldChange; its nested observables are registered separately in executeBindings once
        // the new vm's fields are read.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is part of every group mask, so replacing the view model recomputes every value
            // and every listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm property, id 55, changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration: 0 vm, 1 aqi, 2
        // temperature, 3 batteryPermission, 4 weather, 5 hr, 6 todayTrainings; returning true asks
        // for a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((SportPrepareViewModel) object, fieldId);
            case 1 :
                return onChangeVmAqi((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmTemperature((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmBatteryPermission((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmWeather((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVmHr((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeVmTodayTrainings((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0 sets the bit; a change report for any other property id of the view
     * model returns false and causes no rebind.
     */
    public final boolean onChangeVm(SportPrepareViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the observable fields the only change id acted on is 0; bit 0x2 then drives the aqi text
     * of mboundView4 and nothing else.
     */
    public final boolean onChangeVmAqi(ObservableField<String> Vmaqi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 recomputes only the text of tvTemperature.
     */
    public final boolean onChangeVmTemperature(ObservableField<String> Vmtemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 later recomputes the visibility of mboundView15.
     */
    public final boolean onChangeVmBatteryPermission(ObservableBoolean VmBatteryPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 recomputes only the text of mboundView5.
     */
    public final boolean onChangeVmWeather(ObservableField<String> Vmweather, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 recomputes both the text and the visibility of tvHr, since both come from the same
     * value.
     */
    public final boolean onChangeVmHr(ObservableField<String> Vmhr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 recomputes only the visibility of ivTrainingsToday.
     */
    public final boolean onChangeVmTodayTrainings(ObservableBoolean VmTodayTrainings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Swapping the mask to 0 inside the lock means a change that arrives while views are being
        // written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mVm once gives this whole pass one view model to work from.
        SportPrepareViewModel vm = mVm;
        String vmAqiGet = null;
        String vmTemperatureGet = null;
        String vmWeatherGet = null;
        String vmHrGet = null;
        // The visibility locals start at 0, which is View.VISIBLE, but each is written to a view
        // only under the same mask that computed it.
        int vmBatteryPermissionVisibility = 0;
        int vmHrVisibility = 0;
        int vmTodayTrainingsVisibility = 0;
        OnClickListenerImpl vmKeepLiveAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmSetXingXangAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmShowRunFieldsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmNumBaoKuAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 vmToggleFindHrDeviceAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 vmNumHuoDongAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 vmToMdouAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 vmStartRunAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 vmShowSettingsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 vmShowTrainingsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl10 vmStopGpsPreparationAndroidViewViewOnClickListener = null;

        // 0xff covers all eight input bits; with none set, the value computation is skipped, and
        // the guarded writes below are skipped too.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0x81 means the vm was replaced or everything was invalidated; the listeners
            // depend only on vm itself, not on any of its observables.
            if ((dirtyFlags & 0x81L) != 0) {
                // With a null vm every listener local stays null, so the writes below remove all
                // these click handlers.
                if (vm != null) {
                    // read vm::setKeepLive
                    vmKeepLiveAndroidViewViewOnClickListener = (((mVmKeepLiveAndroidViewViewOnClickListener == null) ? (mVmKeepLiveAndroidViewViewOnClickListener = new FragmentSportPrepareBindingImpl.OnClickListenerImpl()) : mVmKeepLiveAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::setXingXang
                    vmSetXingXangAndroidViewViewOnClickListener = (((mVmSetXingXangAndroidViewViewOnClickListener == null) ? (mVmSetXingXangAndroidViewViewOnClickListener = new FragmentSportPrepareBindingImpl.OnClickListenerImpl1()) : mVmSetXingXangAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::showRunFields
                    vmShowRunFieldsAndroidViewViewOnClickListener = (((mVmShowRunFieldsAndroidViewViewOnClickListener == null) ? (mVmShowRunFieldsAndroidViewViewOnClickListener = new FragmentSportPrepareBindingImpl.OnClickListenerImpl2()) : mVmShowRunFieldsAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::numBaoKu
                    vmNumBaoKuAndroidViewViewOnClickListener = (((mVmNumBaoKuAndroidViewViewOnClickListener == null) ? (mVmNumBaoKuAndroidViewViewOnClickListener = new FragmentSportPrepareBindingImpl.OnClickListenerImpl3()) : mVmNumBaoKuAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::toggleFindHrDevice
                    vmToggleFindHrDeviceAndroidViewViewOnClickListener = (((mVmToggleFindHrDeviceAndroidViewViewOnClickListener == null) ? (mVmToggleFindHrDeviceAndroidViewViewOnClickListener = new FragmentSportPrepareBindingImpl.OnClickListenerImpl4()) : mVmToggleFindHrDeviceAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::numHuoDong
                    vmNumHuoDongAndroidViewViewOnClickListener = (((mVmNumHuoDongAndroidViewViewOnClickListener == null) ? (mVmNumHuoDongAndroidViewViewOnClickListener = new FragmentSportPrepareBindingImpl.OnClickListenerImpl5()) : mVmNumHuoDongAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::toMdou
                    vmToMdouAndroidViewViewOnClickListener = (((mVmToMdouAndroidViewViewOnClickListener == null) ? (mVmToMdouAndroidViewViewOnClickListener = new FragmentSportPrepareBindingImpl.OnClickListenerImpl6()) : mVmToMdouAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::startRun
                    vmStartRunAndroidViewViewOnClickListener = (((mVmStartRunAndroidViewViewOnClickListener == null) ? (mVmStartRunAndroidViewViewOnClickListener = new FragmentSportPrepareBindingImpl.OnClickListenerImpl7()) : mVmStartRunAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::showSettings
                    vmShowSettingsAndroidViewViewOnClickListener = (((mVmShowSettingsAndroidViewViewOnClickListener == null) ? (mVmShowSettingsAndroidViewViewOnClickListener = new FragmentSportPrepareBindingImpl.OnClickListenerImpl8()) : mVmShowSettingsAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::showTrainings
                    vmShowTrainingsAndroidViewViewOnClickListener = (((mVmShowTrainingsAndroidViewViewOnClickListener == null) ? (mVmShowTrainingsAndroidViewViewOnClickListener = new FragmentSportPrepareBindingImpl.OnClickListenerImpl9()) : mVmShowTrainingsAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::stopGpsPreparation
                    vmStopGpsPreparationAndroidViewViewOnClickListener = (((mVmStopGpsPreparationAndroidViewViewOnClickListener == null) ? (mVmStopGpsPreparationAndroidViewViewOnClickListener = new FragmentSportPrepareBindingImpl.OnClickListenerImpl10()) : mVmStopGpsPreparationAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            // Mask 0x83 is vm (0x1), aqi (0x2) and full invalidate (0x80): the text is reread when
            // the field reports a change or when the vm holding it is replaced.
            if ((dirtyFlags & 0x83L) != 0) {
                ObservableField<String> vmAqi = null;
                if (vm != null) {
                    // read vm.aqi
                    vmAqi = vm.aqi;
                }
                // Re-registers local field 1 on the aqi field of the current vm, so after a vm
                // swap change notifications come from the new field.
                updateRegistration(1, vmAqi);
                // A null vm or field leaves vmAqiGet null, and null is then passed as the text of
                // mboundView4.
                if (vmAqi != null) {
                    // read vm.aqi.get()
                    vmAqiGet = vmAqi.get();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                ObservableField<String> vmTemperature = null;
                if (vm != null) {
                    // read vm.temperature
                    vmTemperature = vm.temperature;
                }
                // Same re-registration as for aqi, under local field 2 for the temperature field.
                updateRegistration(2, vmTemperature);
                if (vmTemperature != null) {
                    // read vm.temperature.get()
                    vmTemperatureGet = vmTemperature.get();
                }
            }
            // Mask 0x89 adds bit 0x8; a missing vm or batteryPermission field counts as false, so
            // mboundView15 becomes GONE.
            if ((dirtyFlags & 0x89L) != 0) {
                ObservableBoolean vmBatteryPermission = null;
                boolean vmBatteryPermissionGet = false;
                if (vm != null) {
                    // read vm.batteryPermission
                    vmBatteryPermission = vm.batteryPermission;
                }
                updateRegistration(3, vmBatteryPermission);
                if (vmBatteryPermission != null) {
                    // read vm.batteryPermission.get()
                    vmBatteryPermissionGet = vmBatteryPermission.get();
                }
                // The 0x2000 or 0x1000 bit is set only on the local copy and records which branch
                // of the visibility choice was taken.
                if (vmBatteryPermissionGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // read vm.batteryPermission.get() ? View.VISIBLE : View.GONE
                vmBatteryPermissionVisibility = vmBatteryPermissionGet ? View.VISIBLE : View.GONE;
            }
            // Mask 0x91 adds bit 0x10; the weather text is reread and registered under local field
            // 4.
            if ((dirtyFlags & 0x91L) != 0) {
                ObservableField<String> vmWeather = null;
                if (vm != null) {
                    // read vm.weather
                    vmWeather = vm.weather;
                }
                updateRegistration(4, vmWeather);
                if (vmWeather != null) {
                    // read vm.weather.get()
                    vmWeatherGet = vmWeather.get();
                }
            }
            // Mask 0xa1 adds bit 0x20; the hr field is registered under local field 5.
            if ((dirtyFlags & 0xa1L) != 0) {
                ObservableField<String> vmHr = null;
                if (vm != null) {
                    // read vm.hr
                    vmHr = vm.hr;
                }
                updateRegistration(5, vmHr);
                if (vmHr != null) {
                    // read vm.hr.get()
                    vmHrGet = vmHr.get();
                }
                // read TextUtils.isEmpty(vm.hr.get())
                boolean vmHrEmpty = TextUtils.isEmpty(vmHrGet);
                if (vmHrEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // read TextUtils.isEmpty(vm.hr.get()) ? View.GONE : View.VISIBLE
                vmHrVisibility = vmHrEmpty ? View.GONE : View.VISIBLE;
            }
            // Mask 0xc1 adds bit 0x40; e.g. todayTrainings true gives VISIBLE, while false, or a
            // null vm or field, gives GONE.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableBoolean vmTodayTrainings = null;
                boolean vmTodayTrainingsGet = false;
                if (vm != null) {
                    // read vm.todayTrainings
                    vmTodayTrainings = vm.todayTrainings;
                }
                updateRegistration(6, vmTodayTrainings);
                if (vmTodayTrainings != null) {
                    // read vm.todayTrainings.get()
                    vmTodayTrainingsGet = vmTodayTrainings.get();
                }
                if (vmTodayTrainingsGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // read vm.todayTrainings.get() ? View.VISIBLE : View.GONE
                vmTodayTrainingsVisibility = vmTodayTrainingsGet ? View.VISIBLE : View.GONE;
            }
        }
        // Each write below uses the same mask as the computation above, so a view is touched only
        // when one of its inputs changed; e.g. a weather change sets only 0x10, and of these
        // blocks only the 0x91 write to mboundView5 runs.
        if ((dirtyFlags & 0x81L) != 0) {
            this.ivTrainings.setOnClickListener(vmShowTrainingsAndroidViewViewOnClickListener);
            this.llGgxx.setOnClickListener(vmSetXingXangAndroidViewViewOnClickListener);
            this.llHddt.setOnClickListener(vmShowRunFieldsAndroidViewViewOnClickListener);
            this.llSzhd.setOnClickListener(vmNumHuoDongAndroidViewViewOnClickListener);
            this.llSzhk.setOnClickListener(vmNumBaoKuAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(vmKeepLiveAndroidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(vmShowSettingsAndroidViewViewOnClickListener);
            this.mboundView16.setOnClickListener(vmStartRunAndroidViewViewOnClickListener);
            this.mboundView17.setOnClickListener(vmStopGpsPreparationAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(vmToMdouAndroidViewViewOnClickListener);
            this.vHr.setOnClickListener(vmToggleFindHrDeviceAndroidViewViewOnClickListener);
        }
        // ivTrainingsToday only changes visibility; its click handling comes from nowhere in this
        // method.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.ivTrainingsToday.setVisibility(vmTodayTrainingsVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.mboundView15.setVisibility(vmBatteryPermissionVisibility);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, vmAqiGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, vmWeatherGet);
        }
        // The text and visibility of tvHr are written together from one reading, so an empty text
        // is never shown as visible.
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.tvHr, vmHrGet);
            this.tvHr.setVisibility(vmHrVisibility);
        }
        // The temperature text is written after the others; the order of these independent writes
        // does not affect the result.
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.tvTemperature, vmTemperatureGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public SportPrepareViewModel value;
        /**
         * Returns null for a null view model so no listener is installed; the instance itself is
         * kept in its field and reused on later passes with only value replaced.
         */
        public OnClickListenerImpl setValue(SportPrepareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // onClick dereferences value without a check, which holds because setValue hands this
            // listener out only for a non-null view model.
            this.value.setKeepLive(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding the clicked view to setXingXang on the
     * stored view model.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        public SportPrepareViewModel value;
        public OnClickListenerImpl1 setValue(SportPrepareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.setXingXang(arg0); 
        }
    }
    /**
     * Same pattern; installed on mboundView17 and forwards to stopGpsPreparation.
     */
    public static class OnClickListenerImpl10 implements View.OnClickListener{
        public SportPrepareViewModel value;
        public OnClickListenerImpl10 setValue(SportPrepareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.stopGpsPreparation(arg0); 
        }
    }
    /**
     * Same pattern; installed on llHddt and forwards to showRunFields.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        public SportPrepareViewModel value;
        public OnClickListenerImpl2 setValue(SportPrepareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showRunFields(arg0); 
        }
    }
    /**
     * Same pattern; installed on llSzhk and forwards to numBaoKu.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        public SportPrepareViewModel value;
        public OnClickListenerImpl3 setValue(SportPrepareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.numBaoKu(arg0); 
        }
    }
    /**
     * Same pattern; installed on vHr and forwards to toggleFindHrDevice.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        public SportPrepareViewModel value;
        public OnClickListenerImpl4 setValue(SportPrepareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.toggleFindHrDevice(arg0); 
        }
    }
    /**
     * Same pattern; installed on llSzhd and forwards to numHuoDong.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        public SportPrepareViewModel value;
        public OnClickListenerImpl5 setValue(SportPrepareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.numHuoDong(arg0); 
        }
    }
    /**
     * Same pattern; installed on mboundView8 and forwards to toMdou.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        public SportPrepareViewModel value;
        public OnClickListenerImpl6 setValue(SportPrepareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.toMdou(arg0); 
        }
    }
    /**
     * Same pattern; installed on mboundView16 and forwards to startRun.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener{
        public SportPrepareViewModel value;
        public OnClickListenerImpl7 setValue(SportPrepareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.startRun(arg0); 
        }
    }
    /**
     * Same pattern; installed on mboundView14 and forwards to showSettings.
     */
    public static class OnClickListenerImpl8 implements View.OnClickListener{
        public SportPrepareViewModel value;
        public OnClickListenerImpl8 setValue(SportPrepareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showSettings(arg0); 
        }
    }
    /**
     * Same pattern; installed on ivTrainings and forwards to showTrainings.
     */
    public static class OnClickListenerImpl9 implements View.OnClickListener{
        public SportPrepareViewModel value;
        public OnClickListenerImpl9 setValue(SportPrepareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The clicked view is passed through unchanged, so the view model can tell which view
            // fired.
            this.value.showTrainings(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
