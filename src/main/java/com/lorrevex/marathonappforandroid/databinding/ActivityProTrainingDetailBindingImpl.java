/*
 * Connects a ProTrainingDetailViewModel to the training detail views: it copies the view model's
 * observable strings and flags into text and visibility, and sends clicks back to view-model
 * methods. A new view model, or a change in it or in any of its ten observable fields, sets a bit
 * in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes a
 * snapshot of those bits and clears them. It then re-reads only the affected values and pushes
 * them to the views. Registrations are renewed on each pass, so a field object replaced on the
 * view model is watched from then on.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.ProTrainingDetailViewModel;

public class ActivityProTrainingDetailBindingImpl extends ActivityProTrainingDetailBinding {

/**
 * No included layouts, so mapBindings has no nested bindings to create.
 */
@Nullable
public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Views that have an id but no binding expression. Each is given a fixed slot (17–19) in the
 * bindings array so mapBindings can still find it and the base constructor can receive it.
 */
@Nullable
public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
static {
  sViewsWithIds.put(R.id.toolbar, 17);
  sViewsWithIds.put(R.id.v_content, 18);
  sViewsWithIds.put(R.id.calendarView, 19);
}
/**
 * Listener instances are created on the first pass with a non-null view model and then reused.
 * Later rebinds only repoint them at the current view model.
 */
public OnClickListenerImpl mCalendarToggleListenerAndroidViewViewOnClickListener;
public OnClickListenerImpl1 mDeleteTrainListenerAndroidViewViewOnClickListener;
public OnClickListenerImpl2 mStartTrainingListenerAndroidViewViewOnClickListener;
public OnClickListenerImpl3 mBackListenerAndroidViewViewOnClickListener;
/**
 * One bit per entry in the flag mapping at the end of the class, always read and written under
 * synchronized(this). It starts with every bit set, so hasPendingBindings is true even before the
 * constructor's invalidateAll runs.
 */
public long mDirtyFlags = -1L;
/**
 * Bound views that only this subclass references; the base class receives the rest through its
 * constructor.
 */
@NonNull
public final RelativeLayout mboundView0;
@NonNull
public final TextView tvDeleteTrain;
@NonNull
public final TextView tvRestDay;
@NonNull
public final TextView tvPlanName;
@NonNull
public final ImageView ivToggleCalendar;

/**
 * mapBindings walks the root and fills a 20-slot array. Slots 0–16 come from the views' binding
 * tags and slots 17–19 from sViewsWithIds.
 */
public ActivityProTrainingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
}
public ActivityProTrainingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 11 is the number of observable slots (local field ids 0–10) the base class keeps for
    // updateRegistration. Each cast takes a fixed array index, so the indices must match the
    // layout's numbering.
    super(bindingComponent, root, 11
        , (android.widget.ImageView) bindings[1]
        , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[19]
        , (android.widget.ImageView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[18]
        );
    // Clears the tags that mapBindings used to locate each bound view.
    this.btnBack.setTag(null);
    this.ivExpandHandle.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDeleteTrain = (android.widget.TextView) bindings[15];
    this.tvDeleteTrain.setTag(null);
    this.tvRestDay = (android.widget.TextView) bindings[16];
    this.tvRestDay.setTag(null);
    this.tvPlanName = (android.widget.TextView) bindings[2];
    this.tvPlanName.setTag(null);
    this.ivToggleCalendar = (android.widget.ImageView) bindings[5];
    this.ivToggleCalendar.setTag(null);
    this.rvDayPlans.setTag(null);
    this.tvCalendarHeader.setTag(null);
    this.tvCount.setTag(null);
    this.tvCountSmall.setTag(null);
    this.tvDays.setTag(null);
    this.tvDaysSmall.setTag(null);
    this.tvKms.setTag(null);
    this.tvPeriod.setTag(null);
    this.tvSubtitle.setTag(null);
    this.tvTitle.setTag(null);
    // Links this binding to the root view, then schedules a first full pass. Before any view model
    // is set, that pass writes the null/false defaults.
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Plain assignment rather than OR. Bit 0x800 is part of every section mask in
            // executeBindings, so the next pass recomputes everything; for example 0x800 & 0x809
            // is non-zero.
            mDirtyFlags = 0x800L;
    }
    // The rebind is requested outside the lock; the actual work happens later in executeBindings.
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts, including the full-invalidation bit 11.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown variable ids leave the binding untouched and return false, so a caller can tell the
    // variable does not belong to this layout.
    boolean variableSet = true;
    // 55 is the id of the "vm" variable
    if (55 == variableId) {
        setVm((com.lorrevex.marathonappforandroid.viewmodel.ProTrainingDetailViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ProTrainingDetailViewModel Vm) {
    // Moves the change listener from the previous view model to this one under local id 3, so
    // onChangeVm fires for it. A null view model simply leaves nothing registered in that slot.
    updateRegistration(3, Vm);
    this.mVm = Vm;
    synchronized(this) {
        // Bit 3 (0x8) is in every section mask, so a new view model causes every field and every
        // listener to be re-read.
        mDirtyFlags |= 0x8L;
    }
    // Notifies observers of this binding that the variable with id 55 changed.
    notifyPropertyChanged(55);
    super.requestRebind();
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that was passed to updateRegistration. Returning true tells the
    // base class a bit was set and a rebind is needed; ids outside 0–10 return false.
    switch (localFieldId) {
        case 0 :
            return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeCanStartTraining((androidx.databinding.ObservableBoolean) object, fieldId);
        case 2 :
            return onChangePeriod((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.ProTrainingDetailViewModel) object, fieldId);
        case 4 :
            return onChangeCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 5 :
            return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 6 :
            return onChangeIsTrainingDay((androidx.databinding.ObservableBoolean) object, fieldId);
        case 7 :
            return onChangeCalendarTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 8 :
            return onChangeDays((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 9 :
            return onChangePlanName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 10 :
            return onChangeKms((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
}
/**
 * Only a notification with field id 0 marks the title bit. Any other id is ignored and returns
 * false, so no rebind is scheduled for it.
 */
public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Vm$title, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
/**
 * Same rule for a boolean observable: a change sets bit 0x2, which later recomputes the
 * VISIBLE/GONE value derived from it.
 */
public final boolean onChangeCanStartTraining(androidx.databinding.ObservableBoolean Vm$canStartTraining, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}
public final boolean onChangePeriod(androidx.databinding.ObservableField<java.lang.String> Vm$period, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
}
/**
 * A change reported on the view model itself sets bit 3. That re-runs every section, since each
 * mask includes 0x8.
 */
public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.ProTrainingDetailViewModel Vm, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
}
public final boolean onChangeCount(androidx.databinding.ObservableField<java.lang.String> Vm$count, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
}
public final boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Vm$subtitle, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
}
/**
 * Bit 0x40 drives two complementary visibilities in executeBindings.
 */
public final boolean onChangeIsTrainingDay(androidx.databinding.ObservableBoolean Vm$isTrainingDay, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
}
public final boolean onChangeCalendarTitle(androidx.databinding.ObservableField<java.lang.String> Vm$calendarTitle, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
}
public final boolean onChangeDays(androidx.databinding.ObservableField<java.lang.String> Vm$days, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        return true;
    }
    return false;
}
public final boolean onChangePlanName(androidx.databinding.ObservableField<java.lang.String> Vm$planName, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x200L;
        }
        return true;
    }
    return false;
}
public final boolean onChangeKms(androidx.databinding.ObservableField<java.lang.String> Vm$kms, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x400L;
        }
        return true;
    }
    return false;
}

@Override
public void executeBindings() {
    // Applies the pending changes to the views. Only sections whose mask overlaps the snapshot of
    // dirty bits are read and written.
    long dirtyFlags = 0;
    // The snapshot and the clear happen together under the lock. A change that arrives while the
    // pass runs sets fresh bits and schedules another pass, so it is not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Locals keep these defaults whenever the view model or a field is null. Texts are then set to
    // null and visibilities are computed from false.
    java.lang.String vmTitleGet = null;
    int vmIsTrainingDayViewVISIBLEViewGONE = 0;
    java.lang.String vmPeriodGet = null;
    java.lang.String vmCountGet = null;
    java.lang.String vmSubtitleGet = null;
    com.lorrevex.marathonappforandroid.viewmodel.ProTrainingDetailViewModel vm = mVm;
    java.lang.String vmCalendarTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> vmKms = null;
    java.lang.String vmDaysGet = null;
    boolean vmCanStartTrainingGet = false;
    androidx.databinding.ObservableBoolean vmIsTrainingDay = null;
    androidx.databinding.ObservableField<java.lang.String> vmDays = null;
    androidx.databinding.ObservableField<java.lang.String> vmCount = null;
    androidx.databinding.ObservableField<java.lang.String> vmSubtitle = null;
    java.lang.String vmKmsGet = null;
    androidx.databinding.ObservableField<java.lang.String> vmPeriod = null;
    boolean vmIsTrainingDayGet = false;
    androidx.databinding.ObservableField<java.lang.String> vmCalendarTitle = null;
    androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
    androidx.databinding.ObservableBoolean vmCanStartTraining = null;
    androidx.databinding.ObservableField<java.lang.String> vmPlanName = null;
    java.lang.String vmPlanNameGet = null;
    int vmCanStartTrainingViewVISIBLEViewGONE = 0;
    int vmIsTrainingDayViewGONEViewVISIBLE = 0;
    OnClickListenerImpl vmToggleCalendarModeListener = null;
    OnClickListenerImpl1 vmDeleteTrainListener = null;
    OnClickListenerImpl2 vmStartTrainingListener = null;
    OnClickListenerImpl3 vmBackListener = null;

    // 0xfff covers bits 0–11: any observable field, the view model, or full invalidation.
    if ((dirtyFlags & 0xfffL) != 0) {


            // Every section mask is its own bit plus 0x8 (view model) plus 0x800 (invalidate all).
            // For example, 0x809 is 0x1 for the title, plus 0x8, plus 0x800.
            if ((dirtyFlags & 0x809L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.title;
                    }
                    // Registration runs even when vmTitle is null, so the listener on a previous
                    // field object is dropped and only the current one is watched.
                    updateRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            // The boolean maps to a visibility: true gives View.VISIBLE; false, including a null
            // view model, gives View.GONE.
            if ((dirtyFlags & 0x80aL) != 0) {

                    if (vm != null) {
                        // read vm.canStartTraining
                        vmCanStartTraining = vm.canStartTraining;
                    }
                    updateRegistration(1, vmCanStartTraining);


                    if (vmCanStartTraining != null) {
                        // read vm.canStartTraining.get()
                        vmCanStartTrainingGet = vmCanStartTraining.get();
                    }
                if((dirtyFlags & 0x80aL) != 0) {
                    if(vmCanStartTrainingGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read vm.canStartTraining.get() ? View.VISIBLE : View.GONE
                    vmCanStartTrainingViewVISIBLEViewGONE = ((vmCanStartTrainingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Period text depends on bit 0x4 plus the shared view-model and invalidate bits.
            if ((dirtyFlags & 0x80cL) != 0) {

                    if (vm != null) {
                        // read vm.period
                        vmPeriod = vm.period;
                    }
                    updateRegistration(2, vmPeriod);


                    if (vmPeriod != null) {
                        // read vm.period.get()
                        vmPeriodGet = vmPeriod.get();
                    }
            }
            // Mask 0x808 has no field bit, because the listeners depend only on which view model
            // is set.
            if ((dirtyFlags & 0x808L) != 0) {

                    // With a null view model these blocks are skipped and the listener locals stay
                    // null, so the views below receive null listeners.
                    if (vm != null) {
                        // read vm::toggleCalendarMode
                        mCalendarToggleListenerAndroidViewViewOnClickListener = (mCalendarToggleListenerAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl() : mCalendarToggleListenerAndroidViewViewOnClickListener;
                        // read vm::back
                        mBackListenerAndroidViewViewOnClickListener = (mBackListenerAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl3() : mBackListenerAndroidViewViewOnClickListener;
                        // read vm::deleteTrain
                        mDeleteTrainListenerAndroidViewViewOnClickListener = (mDeleteTrainListenerAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl1() : mDeleteTrainListenerAndroidViewViewOnClickListener;
                        // read vm::startTraining
                        mStartTrainingListenerAndroidViewViewOnClickListener = (mStartTrainingListenerAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl2() : mStartTrainingListenerAndroidViewViewOnClickListener;


                        // setValue points the cached listener at vm and returns that same
                        // instance, because vm is non-null here.
                        vmToggleCalendarModeListener = mCalendarToggleListenerAndroidViewViewOnClickListener.setValue(vm);
                        vmBackListener = mBackListenerAndroidViewViewOnClickListener.setValue(vm);
                        vmDeleteTrainListener = mDeleteTrainListenerAndroidViewViewOnClickListener.setValue(vm);
                        vmStartTrainingListener = mStartTrainingListenerAndroidViewViewOnClickListener.setValue(vm);
                    }
            }
            // One count value later feeds two text views.
            if ((dirtyFlags & 0x818L) != 0) {

                    if (vm != null) {
                        // read vm.count
                        vmCount = vm.count;
                    }
                    updateRegistration(4, vmCount);


                    if (vmCount != null) {
                        // read vm.count.get()
                        vmCountGet = vmCount.get();
                    }
            }
            if ((dirtyFlags & 0x828L) != 0) {

                    if (vm != null) {
                        // read vm.subtitle
                        vmSubtitle = vm.subtitle;
                    }
                    updateRegistration(5, vmSubtitle);


                    if (vmSubtitle != null) {
                        // read vm.subtitle.get()
                        vmSubtitleGet = vmSubtitle.get();
                    }
            }
            // One boolean produces two opposite visibilities. For example, true gives rvDayPlans
            // VISIBLE and tvRestDay GONE, while false gives the reverse.
            if ((dirtyFlags & 0x848L) != 0) {

                    if (vm != null) {
                        // read vm.isTrainingDay
                        vmIsTrainingDay = vm.isTrainingDay;
                    }
                    updateRegistration(6, vmIsTrainingDay);


                    if (vmIsTrainingDay != null) {
                        // read vm.isTrainingDay.get()
                        vmIsTrainingDayGet = vmIsTrainingDay.get();
                    }
                if((dirtyFlags & 0x848L) != 0) {
                    if(vmIsTrainingDayGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read vm.isTrainingDay.get() ? View.VISIBLE : View.GONE
                    vmIsTrainingDayViewVISIBLEViewGONE = ((vmIsTrainingDayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.isTrainingDay.get() ? View.GONE : View.VISIBLE
                    vmIsTrainingDayViewGONEViewVISIBLE = ((vmIsTrainingDayGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Calendar header text is re-read on bit 0x80, a new view model, or full invalidation.
            if ((dirtyFlags & 0x888L) != 0) {

                    if (vm != null) {
                        // read vm.calendarTitle
                        vmCalendarTitle = vm.calendarTitle;
                    }
                    updateRegistration(7, vmCalendarTitle);


                    if (vmCalendarTitle != null) {
                        // read vm.calendarTitle.get()
                        vmCalendarTitleGet = vmCalendarTitle.get();
                    }
            }
            // As with count, the days value later fills two text views.
            if ((dirtyFlags & 0x908L) != 0) {

                    if (vm != null) {
                        // read vm.days
                        vmDays = vm.days;
                    }
                    updateRegistration(8, vmDays);


                    if (vmDays != null) {
                        // read vm.days.get()
                        vmDaysGet = vmDays.get();
                    }
            }
            // Mask 0xa08 is 0x200 for planName plus 0x8 and 0x800.
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (vm != null) {
                        // read vm.planName
                        vmPlanName = vm.planName;
                    }
                    updateRegistration(9, vmPlanName);


                    if (vmPlanName != null) {
                        // read vm.planName.get()
                        vmPlanNameGet = vmPlanName.get();
                    }
            }
            // Mask 0xc08 is 0x400 for kms plus 0x8 and 0x800.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (vm != null) {
                        // read vm.kms
                        vmKms = vm.kms;
                    }
                    updateRegistration(10, vmKms);


                    if (vmKms != null) {
                        // read vm.kms.get()
                        vmKmsGet = vmKms.get();
                    }
            }
    }
    // batch finished
    if ((dirtyFlags & 0x808L) != 0) {

        // The write phase reuses the read-phase masks, so a view is touched only when its value
        // was just recomputed.
        this.btnBack.setOnClickListener(vmBackListener);
        this.ivExpandHandle.setOnClickListener(vmToggleCalendarModeListener);
        this.tvDeleteTrain.setOnClickListener(vmStartTrainingListener);
        this.ivToggleCalendar.setOnClickListener(vmDeleteTrainListener);
    }
    if ((dirtyFlags & 0x80aL) != 0) {

        this.tvDeleteTrain.setVisibility(vmCanStartTrainingViewVISIBLEViewGONE);
    }
    // The rest-day text and the day-plan list always take opposite visibilities from the same
    // boolean.
    if ((dirtyFlags & 0x848L) != 0) {

        this.tvRestDay.setVisibility(vmIsTrainingDayViewGONEViewVISIBLE);
        this.rvDayPlans.setVisibility(vmIsTrainingDayViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xa08L) != 0) {

        // A null planName, from a missing view model or field, is passed on as null text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanName, vmPlanNameGet);
    }
    if ((dirtyFlags & 0x888L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalendarHeader, vmCalendarTitleGet);
    }
    if ((dirtyFlags & 0x818L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, vmCountGet);
        // The same count string goes to both the large and the small count views.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountSmall, vmCountGet);
    }
    if ((dirtyFlags & 0x908L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDays, vmDaysGet);
        // The same days string goes to both the large and the small days views.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDaysSmall, vmDaysGet);
    }
    if ((dirtyFlags & 0xc08L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKms, vmKmsGet);
    }
    if ((dirtyFlags & 0x80cL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeriod, vmPeriodGet);
    }
    if ((dirtyFlags & 0x828L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, vmSubtitleGet);
    }
    if ((dirtyFlags & 0x809L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
    }
}
// Listener Stub Implementations
public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * View model this listener forwards clicks to. onClick calls it without a null check, so a
     * listener is only attached after setValue received a non-null value.
     */
    public ProTrainingDetailViewModel value;
    /**
     * Returns null for a null view model, so the view gets no listener instead of one that would
     * fail on click.
     */
    public OnClickListenerImpl setValue(ProTrainingDetailViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        value.toggleCalendarMode(arg0); 
    }
}
/**
 * Same caching and null rule as OnClickListenerImpl; clicks go to value.back.
 */
public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
    public ProTrainingDetailViewModel value;
    public OnClickListenerImpl3 setValue(ProTrainingDetailViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        value.back(arg0); 
    }
}
/**
 * Same caching and null rule; clicks go to value.startTraining.
 */
public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    public ProTrainingDetailViewModel value;
    public OnClickListenerImpl2 setValue(ProTrainingDetailViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        value.startTraining(arg0); 
    }
}
/**
 * Same caching and null rule; clicks go to value.deleteTrain.
 */
public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    public ProTrainingDetailViewModel value;
    public OnClickListenerImpl1 setValue(ProTrainingDetailViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        value.deleteTrain(arg0); 
    }
}
// dirty flag
/* flag mapping
    flag 0 (0x1L): vm.title
    flag 1 (0x2L): vm.canStartTraining
    flag 2 (0x4L): vm.period
    flag 3 (0x8L): vm
    flag 4 (0x10L): vm.count
    flag 5 (0x20L): vm.subtitle
    flag 6 (0x40L): vm.isTrainingDay
    flag 7 (0x80L): vm.calendarTitle
    flag 8 (0x100L): vm.days
    flag 9 (0x200L): vm.planName
    flag 10 (0x400L): vm.kms
    flag 11 (0x800L): everything invalidated
    flag 12 (0x1000L): vm.canStartTraining.get() is false
    flag 13 (0x2000L): vm.canStartTraining.get() is true
    flags 14 and 16 (0x4000L, 0x10000L): vm.isTrainingDay.get() is false
    flags 15 and 17 (0x8000L, 0x20000L): vm.isTrainingDay.get() is true
*/
}
