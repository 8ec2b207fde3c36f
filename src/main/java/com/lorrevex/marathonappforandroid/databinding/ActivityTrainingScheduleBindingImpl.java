/*
 * Binds the training schedule layout to a TrainingScheduleViewModel. It copies the model's
 * observable strings into text views and its booleans into enabled and visibility states, and it
 * routes four clicks to model methods. setTrainingScheduleViewModel stores the model and
 * subscribes to it, and executeBindings then subscribes to each of the model's fourteen observable
 * fields under local ids 0 to 13. A change to any field reaches onFieldChange, which sets that
 * field's bit in the shared mDirtyFlags word and lets a rebind follow. executeBindings takes and
 * clears those bits under the object's lock, recomputes only the values whose masks meet them, and
 * pushes the results to the views.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrevex.marathonappforandroid.R;

/**
 * Every dirty mask tested in executeBindings is a field's own bit plus 0x10 (model replaced) plus
 * 0x4000 (invalidate all). A field is therefore refreshed when it changes itself, when a different
 * model is set, or on a full invalidation, and never on another field's change.
 */
public class ActivityTrainingScheduleBindingImpl extends ActivityTrainingScheduleBinding {

    /**
     * Null because this layout maps no included layouts, so mapBindings has nothing to nest.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five view ids to slots 14 to 18 of the bindings array. These views carry no binding
     * expression, so mapBindings places them by id, and executeBindings never writes to them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here must stay in step with the casts in the three-argument constructor,
        // which reads bindings[14] to bindings[18] as the toolbar layout, sync count text, date
        // row, progress bar and calendar.
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.tv_sync_count, 15);
        sViewsWithIds.put(R.id.v_date, 16);
        sViewsWithIds.put(R.id.pb_progress, 17);
        sViewsWithIds.put(R.id.calendarView, 18);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 13 button that receives the startTraining click, takes its enabled state from
     * hasTrainingToday and its label from startTrainingText.
     */
    @NonNull
    public final android.widget.Button btnStartTraining;
    /**
     * Slot 2 text view showing the model's title string.
     */
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    public OnClickListenerImpl mTrainingScheduleViewModelStartTrainingAndroidViewViewOnClickListener;
    /**
     * This listener is created lazily on the first executeBindings that has a non-null model, then
     * reused. Each later rebind only repoints it at the current model through setValue. The same
     * holds for the three listener fields below.
     */
    public OnClickListenerImpl1 mTrainingScheduleViewModelBackAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mTrainingScheduleViewModelShowMenuAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mTrainingScheduleViewModelSyncRunAndroidViewViewOnClickListener;

    public ActivityTrainingScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the view array mapBindings fills. It covers tagged views 0 to 13 plus
        // the five id-only views 14 to 18 listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the views that mapBindings found and casts each slot to the type the base
     * constructor expects. Argument order must match the base class parameters, so moving a view
     * to another slot must be mirrored here. The 14 passed up is the number of observables this
     * binding can watch, matching local ids 0 to 13 in onFieldChange.
     */
    public ActivityTrainingScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[18]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Clears the marker tags mapBindings used to locate these views, so each view's tag is
        // left null after construction.
        this.btnBack.setTag(null);
        this.btnMenu.setTag(null);
        // Slot 0 is the root layout. It and the two views declared in this class are assigned here
        // and have their tags cleared like the rest.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnStartTraining = (android.widget.Button) bindings[13];
        this.btnStartTraining.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvCalendarHeader.setTag(null);
        this.tvCount.setTag(null);
        this.tvDate.setTag(null);
        this.tvDays.setTag(null);
        this.tvKms.setTag(null);
        this.tvProgress.setTag(null);
        this.vStartSync.setTag(null);
        this.vStartTraining.setTag(null);
        this.vSync.setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Forces the first full bind. Without it the views would keep their layout defaults and
        // stay unsubscribed until the model was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment, not OR, and sets flag 14 alone. That is enough because
                // every mask in executeBindings contains 0x4000, so every block runs on the next
                // pass.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including field changes not yet bound. The lock keeps
        // this read consistent with the setters and change handlers that write the same word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 52 is accepted. Any other id returns false so the caller can tell the
        // variable does not belong to this layout. An object of the wrong type for id 52 fails the
        // cast with a ClassCastException rather than returning false.
        boolean variableSet = true;
        if (52 == variableId) {
            setTrainingScheduleViewModel((com.lorrevex.marathonappforandroid.viewmodel.TrainingScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrainingScheduleViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.TrainingScheduleViewModel TrainingScheduleViewModel) {
        // Local id 4 watches the model object itself, so a change notification from the whole
        // model reaches onFieldChange case 4. Registering a new model, or null, drops the
        // subscription to the previous one.
        updateRegistration(4, TrainingScheduleViewModel);
        this.mTrainingScheduleViewModel = TrainingScheduleViewModel;
        synchronized(this) {
            // OR keeps any field bits already waiting. Bit 0x10 is in every mask, so all fourteen
            // fields and all four listeners are re-read from the new model.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that the model variable changed, then schedules the
        // rebind that applies it.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was passed to updateRegistration, so each case's cast
        // matches the observable registered under that index in executeBindings. An id outside 0
        // to 13 returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTrainingScheduleViewModelSyncStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTrainingScheduleViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTrainingScheduleViewModelIsSyncing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTrainingScheduleViewModelCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTrainingScheduleViewModel((com.lorrevex.marathonappforandroid.viewmodel.TrainingScheduleViewModel) object, fieldId);
            case 5 :
                return onChangeTrainingScheduleViewModelDays((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTrainingScheduleViewModelShowAction((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeTrainingScheduleViewModelProgress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeTrainingScheduleViewModelStartTrainingText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeTrainingScheduleViewModelDateRange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeTrainingScheduleViewModelHasTrainingToday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeTrainingScheduleViewModelShouldSync((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeTrainingScheduleViewModelCalendarTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeTrainingScheduleViewModelKms((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTrainingScheduleViewModelSyncStatus(androidx.databinding.ObservableField<java.lang.String> TrainingScheduleViewModelSyncStatus, int fieldId) {
        // Only field id 0, the id an ObservableField or ObservableBoolean reports when its value
        // is set, marks the bit and returns true. Any other id is ignored and returns false, so no
        // rebind is requested. The handlers below repeat this pattern, each with its own bit from
        // the flag mapping.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTrainingScheduleViewModelTitle(androidx.databinding.ObservableField<java.lang.String> TrainingScheduleViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTrainingScheduleViewModelIsSyncing(androidx.databinding.ObservableBoolean TrainingScheduleViewModelIsSyncing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTrainingScheduleViewModelCount(androidx.databinding.ObservableField<java.lang.String> TrainingScheduleViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the model itself, a whole-object notification (field id 0) marks 0x10. Every field and
     * listener is then re-read, exactly as if the same model had been set again.
     */
    public final boolean onChangeTrainingScheduleViewModel(com.lorrevex.marathonappforandroid.viewmodel.TrainingScheduleViewModel TrainingScheduleViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTrainingScheduleViewModelDays(androidx.databinding.ObservableField<java.lang.String> TrainingScheduleViewModelDays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTrainingScheduleViewModelShowAction(androidx.databinding.ObservableBoolean TrainingScheduleViewModelShowAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTrainingScheduleViewModelProgress(androidx.databinding.ObservableField<java.lang.String> TrainingScheduleViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTrainingScheduleViewModelStartTrainingText(androidx.databinding.ObservableField<java.lang.String> TrainingScheduleViewModelStartTrainingText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTrainingScheduleViewModelDateRange(androidx.databinding.ObservableField<java.lang.String> TrainingScheduleViewModelDateRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTrainingScheduleViewModelHasTrainingToday(androidx.databinding.ObservableBoolean TrainingScheduleViewModelHasTrainingToday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTrainingScheduleViewModelShouldSync(androidx.databinding.ObservableBoolean TrainingScheduleViewModelShouldSync, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTrainingScheduleViewModelCalendarTitle(androidx.databinding.ObservableField<java.lang.String> TrainingScheduleViewModelCalendarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTrainingScheduleViewModelKms(androidx.databinding.ObservableField<java.lang.String> TrainingScheduleViewModelKms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits inside one lock means a change arriving while views are
        // being updated sets a fresh bit for the next pass. Without this, such a change could be
        // cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String trainingScheduleViewModelSyncStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> trainingScheduleViewModelSyncStatus = null;
        int trainingScheduleViewModelStartTrainingVstartTrainingAndroidViewViewGoneVstartTrainingAndroidViewViewVisible = 0;
        java.lang.String trainingScheduleViewModelTitleGet = null;
        androidx.databinding.ObservableBoolean trainingScheduleViewModelIsSyncing = null;
        boolean trainingScheduleViewModelIsSyncingGet = false;
        android.view.View.OnClickListener trainingScheduleViewModelStartTrainingAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener trainingScheduleViewModelBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener trainingScheduleViewModelShowMenuAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener trainingScheduleViewModelSyncRunAndroidViewViewOnClickListener = null;
        java.lang.String trainingScheduleViewModelCountGet = null;
        // The model is read once into a local, so the whole pass works from one model even if the
        // setter runs meanwhile.
        com.lorrevex.marathonappforandroid.viewmodel.TrainingScheduleViewModel trainingScheduleViewModel = mTrainingScheduleViewModel;
        androidx.databinding.ObservableField<java.lang.String> trainingScheduleViewModelCount = null;
        java.lang.String trainingScheduleViewModelDaysGet = null;
        androidx.databinding.ObservableField<java.lang.String> trainingScheduleViewModelTitle = null;
        androidx.databinding.ObservableBoolean trainingScheduleViewModelShowAction = null;
        java.lang.String trainingScheduleViewModelProgressGet = null;
        androidx.databinding.ObservableField<java.lang.String> trainingScheduleViewModelStartTrainingText = null;
        java.lang.String trainingScheduleViewModelStartTrainingTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> trainingScheduleViewModelDays = null;
        androidx.databinding.ObservableField<java.lang.String> trainingScheduleViewModelProgress = null;
        java.lang.String trainingScheduleViewModelDateRangeGet = null;
        androidx.databinding.ObservableField<java.lang.String> trainingScheduleViewModelDateRange = null;
        androidx.databinding.ObservableBoolean trainingScheduleViewModelHasTrainingToday = null;
        boolean trainingScheduleViewModelShouldSyncGet = false;
        boolean trainingScheduleViewModelHasTrainingTodayGet = false;
        androidx.databinding.ObservableBoolean trainingScheduleViewModelShouldSync = null;
        java.lang.String trainingScheduleViewModelCalendarTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> trainingScheduleViewModelCalendarTitle = null;
        int trainingScheduleViewModelSyncVSyncAndroidViewViewGoneVSyncAndroidViewViewVisible = 0;
        java.lang.String trainingScheduleViewModelKmsGet = null;
        androidx.databinding.ObservableField<java.lang.String> trainingScheduleViewModelKms = null;
        boolean trainingScheduleViewModelSyncingAndroidViewViewboolean = false;
        boolean trainingScheduleViewModelShowActionAndroidViewViewTrainingScheduleViewModelShowActionGetShowActionGet = false;

        // 0x7fff covers flags 0 to 14, so all reading is skipped when no field, model or
        // invalidation bit is set.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // For example, after syncStatus.set(...) the flags are 0x1. Then 0x4011 & 0x1 is
            // nonzero and this block runs, while 0x4012 & 0x1 is zero, so the title is neither
            // re-read nor rewritten.
            if ((dirtyFlags & 0x4011L) != 0) {
                if (trainingScheduleViewModel != null) {
                    trainingScheduleViewModelSyncStatus = trainingScheduleViewModel.syncStatus;
                }
                // Registering under id 0 moves the subscription to the current model's field. With
                // a null model the field stays null, the old subscription is dropped, and the view
                // below receives a null text.
                updateRegistration(0, trainingScheduleViewModelSyncStatus);
                if (trainingScheduleViewModelSyncStatus != null) {
                    trainingScheduleViewModelSyncStatusGet = trainingScheduleViewModelSyncStatus.get();
                }
            }
            if ((dirtyFlags & 0x4012L) != 0) {
                if (trainingScheduleViewModel != null) {
                    trainingScheduleViewModelTitle = trainingScheduleViewModel.title;
                }
                updateRegistration(1, trainingScheduleViewModelTitle);
                if (trainingScheduleViewModelTitle != null) {
                    trainingScheduleViewModelTitleGet = trainingScheduleViewModelTitle.get();
                }
            }
            // isSyncing drives only vStartSync's enabled state. A null model or field leaves the
            // value false, which leaves vStartSync enabled.
            if ((dirtyFlags & 0x4014L) != 0) {
                if (trainingScheduleViewModel != null) {
                    trainingScheduleViewModelIsSyncing = trainingScheduleViewModel.isSyncing;
                }
                updateRegistration(2, trainingScheduleViewModelIsSyncing);
                if (trainingScheduleViewModelIsSyncing != null) {
                    trainingScheduleViewModelIsSyncingGet = trainingScheduleViewModelIsSyncing.get();
                }
                // sync button is enabled only while no sync is running
                trainingScheduleViewModelSyncingAndroidViewViewboolean = !trainingScheduleViewModelIsSyncingGet;
            }
            if ((dirtyFlags & 0x4018L) != 0) {
                if (trainingScheduleViewModel != null) {
                    trainingScheduleViewModelCount = trainingScheduleViewModel.count;
                }
                updateRegistration(3, trainingScheduleViewModelCount);
                if (trainingScheduleViewModelCount != null) {
                    trainingScheduleViewModelCountGet = trainingScheduleViewModelCount.get();
                }
            }
            // 0x4010 holds no field bit, because the four listeners depend only on which model is
            // bound, not on any field value.
            if ((dirtyFlags & 0x4010L) != 0) {
                // With a null model the four listener locals stay null. The views below then lose
                // their click listeners rather than keeping ones tied to the old model.
                if (trainingScheduleViewModel != null) {
                    // read trainingScheduleViewModel::startTraining
                    trainingScheduleViewModelStartTrainingAndroidViewViewOnClickListener = (((mTrainingScheduleViewModelStartTrainingAndroidViewViewOnClickListener == null) ? (mTrainingScheduleViewModelStartTrainingAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mTrainingScheduleViewModelStartTrainingAndroidViewViewOnClickListener).setValue(trainingScheduleViewModel));
                    // read trainingScheduleViewModel::back
                    trainingScheduleViewModelBackAndroidViewViewOnClickListener = (((mTrainingScheduleViewModelBackAndroidViewViewOnClickListener == null) ? (mTrainingScheduleViewModelBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mTrainingScheduleViewModelBackAndroidViewViewOnClickListener).setValue(trainingScheduleViewModel));
                    // read trainingScheduleViewModel::showMenu
                    trainingScheduleViewModelShowMenuAndroidViewViewOnClickListener = (((mTrainingScheduleViewModelShowMenuAndroidViewViewOnClickListener == null) ? (mTrainingScheduleViewModelShowMenuAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mTrainingScheduleViewModelShowMenuAndroidViewViewOnClickListener).setValue(trainingScheduleViewModel));
                    // read trainingScheduleViewModel::syncRun
                    trainingScheduleViewModelSyncRunAndroidViewViewOnClickListener = (((mTrainingScheduleViewModelSyncRunAndroidViewViewOnClickListener == null) ? (mTrainingScheduleViewModelSyncRunAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mTrainingScheduleViewModelSyncRunAndroidViewViewOnClickListener).setValue(trainingScheduleViewModel));
                }
            }
            if ((dirtyFlags & 0x4030L) != 0) {
                if (trainingScheduleViewModel != null) {
                    trainingScheduleViewModelDays = trainingScheduleViewModel.days;
                }
                updateRegistration(5, trainingScheduleViewModelDays);
                if (trainingScheduleViewModelDays != null) {
                    trainingScheduleViewModelDaysGet = trainingScheduleViewModelDays.get();
                }
            }
            // showAction true makes vStartTraining VISIBLE. False, or a null field, makes it GONE.
            if ((dirtyFlags & 0x4050L) != 0) {
                if (trainingScheduleViewModel != null) {
                    trainingScheduleViewModelShowAction = trainingScheduleViewModel.showAction;
                }
                updateRegistration(6, trainingScheduleViewModelShowAction);
                if (trainingScheduleViewModelShowAction != null) {
                    trainingScheduleViewModelShowActionAndroidViewViewTrainingScheduleViewModelShowActionGetShowActionGet = trainingScheduleViewModelShowAction.get();
                }
                if ((dirtyFlags & 0x4050L) != 0) {
                    if (trainingScheduleViewModelShowActionAndroidViewViewTrainingScheduleViewModelShowActionGetShowActionGet) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // A null model also leads here with false, so vStartTraining is hidden whenever no
                // model is bound.
                trainingScheduleViewModelStartTrainingVstartTrainingAndroidViewViewGoneVstartTrainingAndroidViewViewVisible = trainingScheduleViewModelShowActionAndroidViewViewTrainingScheduleViewModelShowActionGetShowActionGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x4090L) != 0) {
                if (trainingScheduleViewModel != null) {
                    trainingScheduleViewModelProgress = trainingScheduleViewModel.progress;
                }
                updateRegistration(7, trainingScheduleViewModelProgress);
                if (trainingScheduleViewModelProgress != null) {
                    trainingScheduleViewModelProgressGet = trainingScheduleViewModelProgress.get();
                }
            }
            if ((dirtyFlags & 0x4110L) != 0) {
                if (trainingScheduleViewModel != null) {
                    trainingScheduleViewModelStartTrainingText = trainingScheduleViewModel.startTrainingText;
                }
                updateRegistration(8, trainingScheduleViewModelStartTrainingText);
                if (trainingScheduleViewModelStartTrainingText != null) {
                    trainingScheduleViewModelStartTrainingTextGet = trainingScheduleViewModelStartTrainingText.get();
                }
            }
            if ((dirtyFlags & 0x4210L) != 0) {
                if (trainingScheduleViewModel != null) {
                    trainingScheduleViewModelDateRange = trainingScheduleViewModel.dateRange;
                }
                updateRegistration(9, trainingScheduleViewModelDateRange);
                if (trainingScheduleViewModelDateRange != null) {
                    trainingScheduleViewModelDateRangeGet = trainingScheduleViewModelDateRange.get();
                }
            }
            // hasTrainingToday becomes btnStartTraining's enabled state. A null model or field
            // gives false, which disables the button.
            if ((dirtyFlags & 0x4410L) != 0) {
                if (trainingScheduleViewModel != null) {
                    trainingScheduleViewModelHasTrainingToday = trainingScheduleViewModel.hasTrainingToday;
                }
                updateRegistration(10, trainingScheduleViewModelHasTrainingToday);
                if (trainingScheduleViewModelHasTrainingToday != null) {
                    trainingScheduleViewModelHasTrainingTodayGet = trainingScheduleViewModelHasTrainingToday.get();
                }
            }
            // shouldSync true shows vSync. False or null hides it with GONE, which also removes it
            // from the layout rather than leaving a blank gap.
            if ((dirtyFlags & 0x4810L) != 0) {
                if (trainingScheduleViewModel != null) {
                    trainingScheduleViewModelShouldSync = trainingScheduleViewModel.shouldSync;
                }
                updateRegistration(11, trainingScheduleViewModelShouldSync);
                if (trainingScheduleViewModelShouldSync != null) {
                    trainingScheduleViewModelShouldSyncGet = trainingScheduleViewModelShouldSync.get();
                }
                if ((dirtyFlags & 0x4810L) != 0) {
                    if (trainingScheduleViewModelShouldSyncGet) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                trainingScheduleViewModelSyncVSyncAndroidViewViewGoneVSyncAndroidViewViewVisible = trainingScheduleViewModelShouldSyncGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Bit 12 (0x1000) plus the model and invalidate bits give 0x5010. The header text is
            // refreshed only on those three causes.
            if ((dirtyFlags & 0x5010L) != 0) {
                if (trainingScheduleViewModel != null) {
                    trainingScheduleViewModelCalendarTitle = trainingScheduleViewModel.calendarTitle;
                }
                updateRegistration(12, trainingScheduleViewModelCalendarTitle);
                if (trainingScheduleViewModelCalendarTitle != null) {
                    trainingScheduleViewModelCalendarTitleGet = trainingScheduleViewModelCalendarTitle.get();
                }
            }
            // Bit 13 (0x2000) plus the model and invalidate bits give 0x6010. This is the highest
            // field bit, which is why 0x7fff above reaches it.
            if ((dirtyFlags & 0x6010L) != 0) {
                if (trainingScheduleViewModel != null) {
                    trainingScheduleViewModelKms = trainingScheduleViewModel.kms;
                }
                updateRegistration(13, trainingScheduleViewModelKms);
                if (trainingScheduleViewModelKms != null) {
                    trainingScheduleViewModelKmsGet = trainingScheduleViewModelKms.get();
                }
            }
        }
        // Views are written only after every value is computed. Each write is guarded by the same
        // mask that computed its value, so a view is touched only when its input may have changed.
        if ((dirtyFlags & 0x4010L) != 0) {
            this.btnBack.setOnClickListener(trainingScheduleViewModelBackAndroidViewViewOnClickListener);
            this.btnMenu.setOnClickListener(trainingScheduleViewModelShowMenuAndroidViewViewOnClickListener);
            this.btnStartTraining.setOnClickListener(trainingScheduleViewModelStartTrainingAndroidViewViewOnClickListener);
            // vStartSync is the view that triggers syncRun. Its enabled state and text are set
            // further below from isSyncing and syncStatus.
            this.vStartSync.setOnClickListener(trainingScheduleViewModelSyncRunAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4410L) != 0) {
            // The button can be tapped only on days the model reports training.
            this.btnStartTraining.setEnabled(trainingScheduleViewModelHasTrainingTodayGet);
        }
        if ((dirtyFlags & 0x4110L) != 0) {
            TextViewBindingAdapter.setText(this.btnStartTraining, trainingScheduleViewModelStartTrainingTextGet);
        }
        if ((dirtyFlags & 0x4012L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, trainingScheduleViewModelTitleGet);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
            TextViewBindingAdapter.setText(this.tvCalendarHeader, trainingScheduleViewModelCalendarTitleGet);
        }
        if ((dirtyFlags & 0x4018L) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, trainingScheduleViewModelCountGet);
        }
        if ((dirtyFlags & 0x4210L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, trainingScheduleViewModelDateRangeGet);
        }
        if ((dirtyFlags & 0x4030L) != 0) {
            TextViewBindingAdapter.setText(this.tvDays, trainingScheduleViewModelDaysGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.tvKms, trainingScheduleViewModelKmsGet);
        }
        if ((dirtyFlags & 0x4090L) != 0) {
            TextViewBindingAdapter.setText(this.tvProgress, trainingScheduleViewModelProgressGet);
        }
        if ((dirtyFlags & 0x4014L) != 0) {
            // Uses the negated isSyncing. If isSyncing is true, vStartSync becomes disabled and
            // stays so until the flag flips back.
            this.vStartSync.setEnabled(trainingScheduleViewModelSyncingAndroidViewViewboolean);
        }
        // vStartSync also shows syncStatus as its text, so one view serves as both the sync
        // trigger and its status label.
        if ((dirtyFlags & 0x4011L) != 0) {
            TextViewBindingAdapter.setText(this.vStartSync, trainingScheduleViewModelSyncStatusGet);
        }
        if ((dirtyFlags & 0x4050L) != 0) {
            this.vStartTraining.setVisibility(trainingScheduleViewModelStartTrainingVstartTrainingAndroidViewViewGoneVstartTrainingAndroidViewViewVisible);
        }
        if ((dirtyFlags & 0x4810L) != 0) {
            // vSync visibility comes from shouldSync, computed under the same 0x4810 mask.
            this.vSync.setVisibility(trainingScheduleViewModelSyncVSyncAndroidViewViewGoneVSyncAndroidViewViewVisible);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. It is set by setValue just before the listener
         * is handed back to executeBindings.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.TrainingScheduleViewModel value;
        /**
         * Returns null for a null model, so the view would get no listener. Otherwise it returns
         * this same instance, now pointing at the new model.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.TrainingScheduleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's startTraining.
            this.value.startTraining(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwarding clicks on btnBack to the model's back
     * method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.TrainingScheduleViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.TrainingScheduleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on btnMenu to the model's showMenu method.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.TrainingScheduleViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.TrainingScheduleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showMenu(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on vStartSync to the model's syncRun method.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.TrainingScheduleViewModel value;
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.TrainingScheduleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged so the model can tell which view
            // started the sync.
            this.value.syncRun(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trainingScheduleViewModel.syncStatus
        flag 1 (0x2L): trainingScheduleViewModel.title
        flag 2 (0x4L): trainingScheduleViewModel.isSyncing
        flag 3 (0x8L): trainingScheduleViewModel.count
        flag 4 (0x10L): trainingScheduleViewModel
        flag 5 (0x20L): trainingScheduleViewModel.days
        flag 6 (0x40L): trainingScheduleViewModel.showAction
        flag 7 (0x80L): trainingScheduleViewModel.progress
        flag 8 (0x100L): trainingScheduleViewModel.startTrainingText
        flag 9 (0x200L): trainingScheduleViewModel.dateRange
        flag 10 (0x400L): trainingScheduleViewModel.hasTrainingToday
        flag 11 (0x800L): trainingScheduleViewModel.shouldSync
        flag 12 (0x1000L): trainingScheduleViewModel.calendarTitle
        flag 13 (0x2000L): trainingScheduleViewModel.kms
        flag 14 (0x4000L): null
        flag 15 (0x8000L): trainingScheduleViewModel.shouldSync ? View.VISIBLE: View.GONE
        flag 16 (0x10000L): trainingScheduleViewModel.shouldSync ? View.VISIBLE: View.GONE
        flag 17 (0x20000L): trainingScheduleViewModel.showAction ? View.VISIBLE: View.GONE
        flag 18 (0x40000L): trainingScheduleViewModel.showAction ? View.VISIBLE: View.GONE
    flag mapping end*/
}
