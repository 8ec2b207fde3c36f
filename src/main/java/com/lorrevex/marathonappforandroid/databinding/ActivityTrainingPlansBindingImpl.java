/*
 * Keeps the training-plans views in step with a TrainingPlansViewModel and a toolbar view model.
 * Setters and observable-change callbacks OR bits into dirtyFlags. executeBindings snapshots and
 * clears those bits, then redoes only the work the set bits call for: the start-date text, the two
 * click listeners, and the toolbar view model passed to the child binding. The start-date
 * ObservableField is re-registered on every date refresh, so its observer follows whichever view
 * model is current. Click listeners are reused instances that forward to the current view model's
 * changeStartDate and confirm methods.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityTrainingPlansBindingImpl extends ActivityTrainingPlansBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all; the root includes layout_toolbar, whose binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {com.lorrevex.marathonappforandroid.R.layout.layout_toolbar});
        // Views found by id fill slots 5 to 9; slots 1 to 3 (vChangeDate, tvStartDate, btnConfirm)
        // are not in this map and are read from bindings[1..3] in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.swipe_refresh, 5);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.lst_plans, 6);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.v_confirm, 7);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.img_arrow, 8);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.exception_indicator, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout vChangeDate;
    @NonNull
    public final android.widget.Button btnConfirm;
    // variables
    public OnClickListenerImpl changeStartDateListener;
    public OnClickListenerImpl1 confirmListener;

    /**
     * All bits set until invalidateAll replaces them with 0x10.
     */
    public long dirtyFlags = -1L;


    public ActivityTrainingPlansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityTrainingPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local slots: toolbar (0), the plans view model (1), its startDate field (2) and
        // barViewModel (3).
        super(bindingComponent, root, 4
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vChangeDate = (android.widget.RelativeLayout) bindings[1];
        this.vChangeDate.setTag(null);
        this.btnConfirm = (android.widget.Button) bindings[3];
        this.btnConfirm.setTag(null);
        setContainedBinding(this.toolbar);
        // tvStartDate's text is set by executeBindings, so its layout tag is cleared here like the
        // other bound views.
        this.tvStartDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x16, 0x12, 0x18), so the first
                // pass refreshes text, listeners and toolbar.
                dirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            setTrainingPlansViewModel((com.lorrevex.marathonappforandroid.viewmodel.TrainingPlansViewModel) variable);
        }
        else if (5 == variableId) {
            setBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrainingPlansViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.TrainingPlansViewModel TrainingPlansViewModel) {
        // Moves the slot 1 observer to the new view model so that its changes reach
        // onChangeTrainingPlansViewModel.
        updateRegistration(1, TrainingPlansViewModel);
        this.mTrainingPlansViewModel = TrainingPlansViewModel;
        synchronized(this) {
            // 0x2 falls inside both 0x16 and 0x12, so a new view model refreshes the date text and
            // rebuilds both listeners.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setBarViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel) {
        updateRegistration(3, barViewModel);
        this.mBarViewModel = barViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeTrainingPlansViewModel((com.lorrevex.marathonappforandroid.viewmodel.TrainingPlansViewModel) object, fieldId);
            case 2 :
                // Slot 2 is only ever registered with the startDate field in executeBindings,
                // which is what makes this cast hold.
                return onChangeStartDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTrainingPlansViewModel(com.lorrevex.marathonappforandroid.viewmodel.TrainingPlansViewModel TrainingPlansViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStartDate(androidx.databinding.ObservableField<java.lang.String> StartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 lies only in mask 0x16, so a date change updates the text but leaves the
                    // listeners and the toolbar alone.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBarViewModel(com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock means changes that arrive during this pass mark work for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String trainingPlansViewModelStartDateGet = null;
        com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel = mBarViewModel;
        android.view.View.OnClickListener trainingPlansViewModelChangeStartDateAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> trainingPlansViewModelStartDate = null;
        com.lorrevex.marathonappforandroid.viewmodel.TrainingPlansViewModel trainingPlansViewModel = mTrainingPlansViewModel;
        android.view.View.OnClickListener trainingPlansViewModelConfirmAndroidViewViewOnClickListener = null;

        // 0x16 = 0x2 | 0x4 | 0x10. For example, a startDate change gives 0x4: 0x4 & 0x16 is
        // nonzero, but 0x4 & 0x12 and 0x4 & 0x18 are zero, so only the text is refreshed.
        if ((dirtyFlags & 0x16L) != 0) {


            if (trainingPlansViewModel != null) {
                // read trainingPlansViewModel.startDate
                trainingPlansViewModelStartDate = trainingPlansViewModel.startDate;
            }
            // Runs even when the field reference is null, so slot 2 always follows the current
            // view model's field.
            updateRegistration(2, trainingPlansViewModelStartDate);


            // With no view model or no field, the text stays null.
            if (trainingPlansViewModelStartDate != null) {
                // read trainingPlansViewModel.startDate.get()
                trainingPlansViewModelStartDateGet = trainingPlansViewModelStartDate.get();
            }
        }
        // 0x12 = 0x2 | 0x10; only a view-model swap or a full invalidate rebuilds the listeners.
        if ((dirtyFlags & 0x12L) != 0) {

            if (trainingPlansViewModel != null) {
                // read trainingPlansViewModel::changeStartDate
                trainingPlansViewModelChangeStartDateAndroidViewViewOnClickListener = (((changeStartDateListener == null) ? (changeStartDateListener = new OnClickListenerImpl()) : changeStartDateListener).setValue(trainingPlansViewModel));
                // read trainingPlansViewModel::confirm
                trainingPlansViewModelConfirmAndroidViewViewOnClickListener = (((confirmListener == null) ? (confirmListener = new OnClickListenerImpl1()) : confirmListener).setValue(trainingPlansViewModel));
            }
        }
        // 0x18 = 0x8 | 0x10: a barViewModel change or a full invalidate.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setToolbarViewModel(barViewModel);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.vChangeDate.setOnClickListener(trainingPlansViewModelChangeStartDateAndroidViewViewOnClickListener);
            this.btnConfirm.setOnClickListener(trainingPlansViewModelConfirmAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Uses the library's TextViewBindingAdapter.setText with the value read from
            // startDate, or null if none was read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartDate, trainingPlansViewModelStartDateGet);
        }
        // Runs the toolbar's pending bindings within this pass, after its view model has been set.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.TrainingPlansViewModel value;
        /**
         * Returns null for a null view model so the caller can pass the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.TrainingPlansViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever view model was set last, since one instance is shared across
            // rebinds.
            this.value.changeStartDate(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.TrainingPlansViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.TrainingPlansViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.confirm(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): trainingPlansViewModel
        flag 2 (0x4L): trainingPlansViewModel.startDate
        flag 3 (0x8L): barViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
