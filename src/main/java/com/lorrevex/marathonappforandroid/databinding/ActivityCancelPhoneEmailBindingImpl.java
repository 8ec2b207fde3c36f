/*
 * Binds the cancel-phone/email layout to a CancelPhoneEmailViewModel. mapBindings resolves six
 * views into an array; five go to the parent, and this class keeps the root layout and the
 * reset-password text. setVm observes the model and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings consumes either bit by pointing the apply-cancel and reset-password clicks
 * at the model through two cached listener objects. Model notifications come back through
 * onFieldChange and onChangeVm, which only set the dirty bit.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.CancelPhoneEmailViewModel;

/**
 * The type Activity cancel phone email binding.
 */
public class ActivityCancelPhoneEmailBindingImpl extends ActivityCancelPhoneEmailBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to array slots. Slots 0 to 2 have no entry here; they are found through
        // the views' binding tags, which the constructor then clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.et_pwd, 5);
    }

    // views
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final android.widget.TextView tvResetPassword;
    /**
     * Each listener is created on the first bind with a non-null model and reused afterwards;
     * later passes only swap the model it holds.
     */
    public OnClickListenerImpl mVmNextAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mVmResetPasswordAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2. Bit 0x1
     * marks a new or changed model, and bit 0x2 marks a full invalidation.
     */
    public long mDirtyFlags = -1L;

    /**
     * Instantiates a new Activity cancel phone email binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ActivityCancelPhoneEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root layout, 1 apply-cancel, 2 reset-password, and 3 to 5 are the
        // id-mapped toolbar, title and password field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityCancelPhoneEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1], (android.widget.EditText) bindings[5], (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.widget.TextView) bindings[4]);
        this.applyCancel.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvResetPassword = (android.widget.TextView) bindings[2];
        this.tvResetPassword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 55 is the only variable id accepted, the same id setVm passes to notifyPropertyChanged.
        // Any other id returns false, so the caller knows nothing was set.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.CancelPhoneEmailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.CancelPhoneEmailViewModel Vm) {
        // Observes the model as local field 0, replacing any earlier registration in that slot, so
        // the model's notifications reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Example: after construction the flags are 0x2. This OR makes them 0x3, and the next
            // executeBindings finds 0x3 & 0x3 nonzero and rewires both clicks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while
            // bindings run therefore sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.CancelPhoneEmailViewModel vm = mVm;
        OnClickListenerImpl vmNextAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmResetPasswordAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both listeners stay null, so both views lose their click handlers.
            if (vm != null) {
                // read vm::next
                vmNextAndroidViewViewOnClickListener = (mVmNextAndroidViewViewOnClickListener == null) ? (mVmNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmNextAndroidViewViewOnClickListener;
                vmNextAndroidViewViewOnClickListener = vmNextAndroidViewViewOnClickListener.setValue(vm);
                // read vm::resetPassword
                vmResetPasswordAndroidViewViewOnClickListener = (mVmResetPasswordAndroidViewViewOnClickListener == null) ? (mVmResetPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmResetPasswordAndroidViewViewOnClickListener;
                vmResetPasswordAndroidViewViewOnClickListener = vmResetPasswordAndroidViewViewOnClickListener.setValue(vm);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.applyCancel.setOnClickListener(vmNextAndroidViewViewOnClickListener);
            this.tvResetPassword.setOnClickListener(vmResetPasswordAndroidViewViewOnClickListener);
        }
    }

    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.CancelPhoneEmailViewModel Vm, int fieldId) {
        // Field id 0 signals a change to the whole model. Property-specific ids are ignored
        // because no binding expression here reads individual properties.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field, registered in setVm.
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.CancelPhoneEmailViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * The type On click listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The View model.
         */
        public CancelPhoneEmailViewModel viewModel;

        public OnClickListenerImpl setValue(CancelPhoneEmailViewModel viewModel) {
            this.viewModel = viewModel;
            // A null result for a null model lets executeBindings clear the click listener instead
            // of attaching one with no target.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.next(arg0);
        }
    }

    /**
     * The type On click listener 1.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        /**
         * The View model.
         */
        public CancelPhoneEmailViewModel viewModel;

        public OnClickListenerImpl1 setValue(CancelPhoneEmailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.resetPassword(arg0);
        }
    }
}
