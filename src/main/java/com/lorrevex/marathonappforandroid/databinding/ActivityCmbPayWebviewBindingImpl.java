/*
 * Binds the payment web view layout to a CMBPayWebViewViewModel. The back button calls the model's
 * back method, and the close text calls its close method. The close text and a placeholder text
 * are shown or hidden together, driven by the model's showClose ObservableBoolean. Two observed
 * local fields are used: slot 0 for the model and slot 1 for showClose, raising dirty bits 0x1 and
 * 0x2, while 0x4 marks a full refresh. executeBindings snapshots and clears the bits under the
 * lock, rebuilds listeners only for the model or full-refresh bit, and recomputes visibility for
 * any bit.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.BR;
import com.lorrevex.marathonappforandroid.R;

public class ActivityCmbPayWebviewBindingImpl extends ActivityCmbPayWebviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions take fixed slots 4 to 9. Slots 0 to 3 go to the
        // root, the back button, the close text and the placeholder text, whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.toolbar_fixed, 4);
        sViewsWithIds.put(R.id.v_close_fixed, 5);
        sViewsWithIds.put(R.id.tv_title_fixed, 6);
        sViewsWithIds.put(R.id.v_share_fixed, 7);
        sViewsWithIds.put(R.id.v_divider_fixed, 8);
        sViewsWithIds.put(R.id.web_view, 9);
    }
    // listeners
    public OnClickListenerImpl mVmBackAndroidViewViewOnClickListener;
    /**
     * A second listener class is needed because the close text calls a different model method than
     * the back button.
     */
    public OnClickListenerImpl1 mVmCloseAndroidViewViewOnClickListener;

    public ActivityCmbPayWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers the indices 0 through 9 read by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityCmbPayWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observed local fields are the view model in slot 0 and its showClose flag in slot
        // 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.lorrevex.marathonappforandroid.widget.H5WebView) bindings[9]
            );
        this.btnBackFixed.setTag(null);
        this.rlRoot.setTag(null);
        this.tvCloseFixed.setTag(null);
        this.tvPlaceholderFixed.setTag(null);
        setRootTag(root);
        // Schedules the first bind. With no model yet set, both listeners are null and both texts
        // are GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x5 and 0x7 masks, so a full refresh recomputes the
                // listeners and the visibility.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.CMBPayWebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.CMBPayWebViewViewModel Vm) {
        // Slot 0 now follows the new model. Slot 1 is re-pointed at that model's showClose during
        // the next executeBindings.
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
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.CMBPayWebViewViewModel) object, fieldId);
            case 1 :
                // Slot 1 carries notifications from the showClose flag currently registered.
                return onChangeShowClose((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.CMBPayWebViewViewModel Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowClose(androidx.databinding.ObservableBoolean ShowClose, int fieldId) {
        // ObservableBoolean.set reports through BR._all. Flipping the flag therefore sets bit 0x2,
        // which triggers a visibility update without touching the listeners.
        if (fieldId == BR._all) {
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
        com.lorrevex.marathonappforandroid.viewmodel.CMBPayWebViewViewModel vm = mVm;
        int vmShowCloseVISIBLEGONE = 0;
        androidx.databinding.ObservableBoolean showClose = null;
        android.view.View.OnClickListener vmBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmCloseAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 is the model bit plus the full-refresh bit. A showClose-only change (0x2) skips
            // listener work, and the later setOnClickListener calls sit behind the same mask, so
            // the existing listeners stay in place.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (vm != null) {
                        // read vm::back
                        OnClickListenerImpl backListener = mVmBackAndroidViewViewOnClickListener;
                        if (backListener == null) {
                            backListener = new OnClickListenerImpl();
                            mVmBackAndroidViewViewOnClickListener = backListener;
                        }
                        vmBackAndroidViewViewOnClickListener = backListener.setValue(vm);

                        // read vm::close
                        OnClickListenerImpl1 closeListener = mVmCloseAndroidViewViewOnClickListener;
                        if (closeListener == null) {
                            closeListener = new OnClickListenerImpl1();
                            mVmCloseAndroidViewViewOnClickListener = closeListener;
                        }
                        vmCloseAndroidViewViewOnClickListener = closeListener.setValue(vm);
                    }
            }

                if (vm != null) {
                    // read vm.showClose
                    showClose = vm.showClose;
                }
            // Re-registers slot 1 against the current model's flag on every pass. A replaced
            // model's old flag therefore stops driving this binding, and a null model drops the
            // registration.
            updateRegistration(1, showClose);

            boolean vmShowCloseGet = false;
            if (showClose != null) {
                // read vm.showClose.get()
                vmShowCloseGet = showClose.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmShowCloseGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read vm.showClose.get() ? View.VISIBLE : View.GONE
                vmShowCloseVISIBLEGONE = ((vmShowCloseGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnBackFixed.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            // With a null model both listeners are null here, which clears earlier click handlers
            // from the two views.
            this.tvCloseFixed.setOnClickListener(vmCloseAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.tvCloseFixed.setVisibility(vmShowCloseVISIBLEGONE);
            // The placeholder always receives the same visibility as the close text, so both
            // appear and disappear together.
            this.tvPlaceholderFixed.setVisibility(vmShowCloseVISIBLEGONE);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.CMBPayWebViewViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.CMBPayWebViewViewModel value) {
            this.value = value;
            // Returning null for a null model means the view gets no listener, rather than one
            // whose click would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.CMBPayWebViewViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.CMBPayWebViewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls close on whichever model setValue stored last.
            this.value.close(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
