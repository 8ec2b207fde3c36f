/*
 * Binds the notice list layout to a NoticeListViewModel, hiding the toolbar when the view model's
 * isEmbedded flag is true and routing the back button to the view model's close method. setVm and
 * onFieldChange record changes as bits in mDirtyFlags and request a rebind. executeBindings then
 * takes those bits under the lock and updates only the affected views. Bit 0x1 marks the view
 * model, 0x2 its isEmbedded field and 0x4 a full refresh.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityNoticeListBindingImpl extends ActivityNoticeListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views carry no expressions and are found by id at indexes 3 to 5; the
        // constructor reads them back at the same indexes.
        sViewsWithIds.put(R.id.exception_indicator, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.lst_notice, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // variables
    public OnClickListenerImpl btnBackListener;

    public ActivityNoticeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityNoticeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the view model (0) and its isEmbedded flag (1), matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.btnBack.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x4, which both masks in executeBindings
        // contain, so the first pass sets the back listener and the toolbar visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 55 is the only accepted variable id; any other id returns false and changes nothing.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.NoticeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.NoticeListViewModel Vm) {
        // Observing the new view model as local field 0 routes its notifications to
        // onChangeViewModel; its isEmbedded field is registered separately during each binding
        // pass.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorrevex.marathonappforandroid.viewmodel.NoticeListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmbedded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.lorrevex.marathonappforandroid.viewmodel.NoticeListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change of isEmbedded sets 0x2, which falls inside 0x7 but not 0x5, so it updates the
     * toolbar visibility without touching the back listener.
     */
    public final boolean onChangeViewModelIsEmbedded(androidx.databinding.ObservableBoolean ViewModelIsEmbedded, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEmbedded = false;
        com.lorrevex.marathonappforandroid.viewmodel.NoticeListViewModel vm = mVm;
        int vmIsEmbeddedViewGONEViewVISIBLE = 0;
        OnClickListenerImpl valueOfVmCloseAndroidViewViewEventsViewModel = null;
        androidx.databinding.ObservableBoolean viewModelIsEmbedded1 = null;

        // 0x7 covers every bit, so any pending change rereads isEmbedded.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.isEmbedded
                    viewModelIsEmbedded1 = vm.isEmbedded;
                }
                // Re-registering on each pass keeps the observer on the current isEmbedded field;
                // with no view model, null is passed and nothing is observed as field 1.
                updateRegistration(1, viewModelIsEmbedded1);

                if (viewModelIsEmbedded1 != null) {
                    // read vm.isEmbedded.get()
                    viewModelIsEmbedded = viewModelIsEmbedded1.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsEmbedded) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read vm.isEmbedded.get() ? View.GONE : View.VISIBLE
                    vmIsEmbeddedViewGONEViewVISIBLE = ((viewModelIsEmbedded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // The close listener is rebuilt only when the view model was replaced or on a full
                // refresh; with a null view model it stays null and the back button loses its
                // handler.
                if ((dirtyFlags & 0x5L) != 0 && vm != null) {

                            // read vm::close
                            valueOfVmCloseAndroidViewViewEventsViewModel = (((btnBackListener == null) ? (btnBackListener = new OnClickListenerImpl()) : btnBackListener).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnBack.setOnClickListener(valueOfVmCloseAndroidViewViewEventsViewModel);
        }
        // Example: isEmbedded true gives View.GONE and hides the toolbar; false, or a missing view
        // model or field, leaves the default false and gives View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.toolbar.setVisibility(vmIsEmbeddedViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.NoticeListViewModel value;
        /**
         * Reuses one listener object; a null view model yields null, so no handler is installed
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.NoticeListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.close(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
