/*
 * Binds a TrainingDayViewModel to a training day row. Four observable strings (name, desc, date,
 * index) feed four text views, a click on ivFinishStatus calls the model's dummy method, and edits
 * to tvDate are written back into the model's date. Setting the model, or any change in an
 * observed field, sets a bit in mDirtyFlags. executeBindings then takes a snapshot of the bits and
 * clears them, rereads only the values whose masks match, re-registers observers on the current
 * field objects and writes the results to the views. The constructor calls invalidateAll so the
 * first pass runs with the full-refresh bit.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.TrainingDayViewModel;

public class ItemTrainingDayBindingImpl extends ItemTrainingDayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views that executeBindings never writes are found by id, into slots 6 to 8. Slots 0
        // to 5 are the root, mboundView1, tvDate, tvIndex, mboundView4 and ivFinishStatus.
        sViewsWithIds.put(R.id.iv_bg, 6);
        sViewsWithIds.put(R.id.iv_content_bg, 7);
        sViewsWithIds.put(R.id.v_info, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 shows dayModel.name and mboundView4 shows dayModel.desc.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView4;
    // variables
    @Nullable
    public OnClickListenerImpl mOldOnClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener tvDatetvandroidTextAttrChanged = new InverseBindingListener() {
        // Installed on tvDate as the text watcher's change listener, so it runs on each text
        // change. If the model or its date field is null the edit stays only in the view.
        // Otherwise the set goes to the date field, and when the value changes, onDateChange marks
        // bit 0x10.
        @Override
        public void onChange() {
            // Inverse of dayModel.date.get()
            //         is dayModel.date.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvDate);
            // localize variables for thread safety
            // dayModel
            TrainingDayViewModel dayModel = mDayModel;
            // dayModel.date
            androidx.databinding.ObservableField<java.lang.String> dayModelDate = null;
            // dayModel != null
            boolean dayModelJavaLangObjectNull = false;
            // dayModel.date != null
            boolean dayModelDateJavaLangObjectNull = false;



            dayModelJavaLangObjectNull = (dayModel) != (null);
            if (dayModelJavaLangObjectNull) {




                dayModelDate = dayModel.date;

                dayModelDateJavaLangObjectNull = (dayModelDate) != (null);
                if (dayModelDateJavaLangObjectNull) {




                    dayModelDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ItemTrainingDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the five views the binding writes or tags, and the three id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemTrainingDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots match onFieldChange cases 0 to 4: desc, name, index, the model
        // itself and date.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Mapped views have their tags reset to null; setRootTag then links root to this binding.
        this.ivFinishStatus.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDate.setTag(null);
        this.tvIndex.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask in executeBindings includes it, so this
                // one bit forces all reads and view writes, and only this bit reattaches the
                // tvDate text watcher.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the six bits is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9: variable id of dayModel
        if (9 == variableId) {
            setDayModel((TrainingDayViewModel) variable);
        }
        else {
            // Ids other than 9 return false, so dayModel is the only variable this layout accepts.
            variableSet = false;
        }
            return variableSet;
    }

    public void setDayModel(@Nullable TrainingDayViewModel DayModel) {
        // Moves slot 3's observer to the new model before storing it, so only the new model's
        // changes reach onDayModelChange.
        updateRegistration(3, DayModel);
        this.mDayModel = DayModel;
        synchronized(this) {
            // Bit 0x8 matches every per-field mask, so the next pass rereads all four strings and
            // rebuilds the click listener. It does not match 0x20, so the text watcher is left as
            // it is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number is the one used for that observable in setDayModel or executeBindings;
        // each handler turns a change into its bit from the flag mapping.
        switch (localFieldId) {
            case 0 :
                return onDescChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onNameChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onIndexChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onDayModelChange((com.lorrevex.marathonappforandroid.viewmodel.TrainingDayViewModel) object, fieldId);
            case 4 :
                return onDateChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onDescChange(androidx.databinding.ObservableField<java.lang.String> DayModelDesc, int fieldId) {
        // Each handler marks its bit only for fieldId 0 and returns true; any other field id
        // returns false with no bit set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNameChange(androidx.databinding.ObservableField<java.lang.String> DayModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDayModelChange(com.lorrevex.marathonappforandroid.viewmodel.TrainingDayViewModel DayModel, int fieldId) {
        // A change reported by the model object itself sets the same 0x8 bit as replacing it
        // through setDayModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDateChange(androidx.databinding.ObservableField<java.lang.String> DayModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIndexChange(androidx.databinding.ObservableField<java.lang.String> DayModelIndex, int fieldId) {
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
        // Bits are copied and cleared in one locked step, so a change arriving during this pass
        // sets a fresh bit that stays pending for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dayModelDesc = null;
        java.lang.String dayModelName = null;
        // The model is read once; every branch below works from this local.
        com.lorrevex.marathonappforandroid.viewmodel.TrainingDayViewModel dayModel = mDayModel;
        java.lang.String dayModelIndex = null;
        java.lang.String dayModelDate = null;
        androidx.databinding.ObservableField<java.lang.String> dayModelDescGet = null;
        OnClickListenerImpl dayModelJavaLangObjectViewModelDummyAndroidViewViewAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> dayModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> dayModelIndexGet = null;
        androidx.databinding.ObservableField<java.lang.String> dayModelDateGet = null;

        // 0x3f is the union of all six bits, so no reads happen when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 is 0x20 | 0x8 | 0x1: desc is reread after a full refresh, a model swap or a
            // desc change. A date-only change sets 0x10, and 0x10 & 0x29 is 0, so desc is skipped.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (dayModel != null) {
                        // read dayModel.desc
                        dayModelDescGet = dayModel.desc;
                    }
                    // Runs even when the field is null, so slot 0 always follows the current
                    // model's desc field.
                    updateRegistration(0, dayModelDescGet);


                    if (dayModelDescGet != null) {
                        // read dayModel.desc.get()
                        dayModelDesc = dayModelDescGet.get();
                    }
            }
            // 0x2a adds name's bit 0x2 to the refresh and model bits.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (dayModel != null) {
                        // read dayModel.name
                        dayModelNameGet = dayModel.name;
                    }
                    updateRegistration(1, dayModelNameGet);


                    if (dayModelNameGet != null) {
                        // read dayModel.name.get()
                        dayModelName = dayModelNameGet.get();
                    }
            }
            // 0x28 has no field bits: the listener depends only on the model reference.
            if ((dirtyFlags & 0x28L) != 0) {



                    // One OnClickListenerImpl is created on first need and reused; each pass only
                    // points it at the current model.
                    if (dayModel != null) {
                        // read (dayModel::dummy)
                        dayModelJavaLangObjectViewModelDummyAndroidViewViewAndroidViewViewOnClickListener = ((mOldOnClickListener == null) ? (mOldOnClickListener = new OnClickListenerImpl()) : mOldOnClickListener).setValue(dayModel);
                    }
            }
            // 0x2c adds index's bit 0x4; 0x38 below adds date's bit 0x10.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (dayModel != null) {
                        // read dayModel.index
                        dayModelIndexGet = dayModel.index;
                    }
                    updateRegistration(2, dayModelIndexGet);


                    if (dayModelIndexGet != null) {
                        // read dayModel.index.get()
                        dayModelIndex = dayModelIndexGet.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (dayModel != null) {
                        // read dayModel.date
                        dayModelDateGet = dayModel.date;
                    }
                    updateRegistration(4, dayModelDateGet);


                    if (dayModelDateGet != null) {
                        // read dayModel.date.get()
                        dayModelDate = dayModelDateGet.get();
                    }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // With a null model the listener local is still null, so any click handler is removed.
            this.ivFinishStatus.setOnClickListener(dayModelJavaLangObjectViewModelDummyAndroidViewViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dayModelName);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, dayModelDesc);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.tvDate, dayModelDate);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full refresh. The watcher reads mDayModel each time it fires, so it
            // does not need reattaching when the model is swapped.
            TextViewBindingAdapter.setTextWatcher(this.tvDate, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvDatetvandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            TextViewBindingAdapter.setText(this.tvIndex, dayModelIndex);
        }
    }
    // Listener Stub Implementations


    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model the next click goes to; overwritten by each setValue.
         */
        public TrainingDayViewModel value;
        public OnClickListenerImpl setValue(TrainingDayViewModel value) {
            this.value = value;
            // Returns null for a null model so the caller installs no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, since a null model leads to
            // setOnClickListener(null) instead.
            this.value.dummy(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dayModel.desc
        flag 1 (0x2L): dayModel.name
        flag 2 (0x4L): dayModel.index
        flag 3 (0x8L): dayModel
        flag 4 (0x10L): dayModel.date
        flag 5 (0x20L): null
    flag mapping end*/
}
