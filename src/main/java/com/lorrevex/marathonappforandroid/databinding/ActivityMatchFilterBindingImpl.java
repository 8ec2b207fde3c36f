/*
 * Turns the bound MatchFilterViewModel into click handlers. Setting the view model stores it, sets
 * dirty bit 0x1, notifies property 22 and requests a rebind. executeBindings then takes and clears
 * the mask under the lock. If bit 0x1 or 0x2 was set, it points three reusable listener objects at
 * the view model and installs them on the back button, the complete button and the clear text.
 * Each listener forwards its click, with the clicked view, to finish, complete or reset on the
 * view model.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivityMatchFilterBindingImpl extends ActivityMatchFilterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are absent from this table; they hold the three click targets, whose tags
        // the constructor clears after mapping.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.rl_bottom, 6);
        sViewsWithIds.put(R.id.sv_options, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.exception_indicator, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Cached listener stubs, created on the first pass with a non-null view model and reused
     * later, so a rebind only re-aims them.
     */
    public OnClickListenerImpl mMatchFilterViewModelFinishAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mMatchFilterViewModelResetAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mMatchFilterViewModelCompleteAndroidViewViewOnClickListener;

    public ActivityMatchFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine views passed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityMatchFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing inside the view model is observed and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.btnBack.setTag(null);
        this.btnComplete.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSelectClean.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first pass runs the listener code even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only 0x2 set; the 0x3 tests in executeBindings include that bit, so a
                // full invalidate still rewires the listeners.
                mDirtyFlags = 0x2L;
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
        // 22 is the only id routed to the view model setter; any other id returns false and
        // changes nothing.
        if (22 == variableId) {
            setMatchFilterViewModel((com.lorrevex.marathonappforandroid.viewmodel.MatchFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatchFilterViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MatchFilterViewModel MatchFilterViewModel) {
        this.mMatchFilterViewModel = MatchFilterViewModel;
        synchronized(this) {
            // Setting a view model after the first pass leaves the mask at 0x1; 0x1 & 0x3 is
            // non-zero, so the next executeBindings rewires the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a bit set while this pass runs stays in
            // mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all three listeners are aimed at the same view model even if
        // the field is replaced during the pass.
        com.lorrevex.marathonappforandroid.viewmodel.MatchFilterViewModel matchFilterViewModel = mMatchFilterViewModel;
        OnClickListenerImpl matchFilterViewModelFinishAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 matchFilterViewModelResetAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 matchFilterViewModelCompleteAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the three locals stay null, so the setOnClickListener calls
            // below remove the old handlers.
            if (matchFilterViewModel != null) {
                // reuse the listener stubs, creating them on first use
                if (mMatchFilterViewModelFinishAndroidViewViewOnClickListener == null) {
                    mMatchFilterViewModelFinishAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the stub itself for a non-null value, so the local receives the
                // cached instance now aimed at this view model.
                matchFilterViewModelFinishAndroidViewViewOnClickListener = mMatchFilterViewModelFinishAndroidViewViewOnClickListener.setValue(matchFilterViewModel);
                if (mMatchFilterViewModelResetAndroidViewViewOnClickListener == null) {
                    mMatchFilterViewModelResetAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                matchFilterViewModelResetAndroidViewViewOnClickListener = mMatchFilterViewModelResetAndroidViewViewOnClickListener.setValue(matchFilterViewModel);
                if (mMatchFilterViewModelCompleteAndroidViewViewOnClickListener == null) {
                    mMatchFilterViewModelCompleteAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                matchFilterViewModelCompleteAndroidViewViewOnClickListener = mMatchFilterViewModelCompleteAndroidViewViewOnClickListener.setValue(matchFilterViewModel);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Same mask test as above, so handlers are replaced only on a pass where the view
            // model or the full-invalidate bit changed.
            this.btnBack.setOnClickListener(matchFilterViewModelFinishAndroidViewViewOnClickListener);
            this.btnComplete.setOnClickListener(matchFilterViewModelCompleteAndroidViewViewOnClickListener);
            this.tvSelectClean.setOnClickListener(matchFilterViewModelResetAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MatchFilterViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.MatchFilterViewModel value) {
            this.value = value;
            // A null value yields a null listener, so the view gets no handler rather than one
            // holding a null view model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Installed on btnBack; each click calls finish on the view model with the clicked
            // view.
            this.value.finish(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MatchFilterViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.MatchFilterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Installed on tvSelectClean; each click calls reset on the view model.
            this.value.reset(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MatchFilterViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.MatchFilterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Installed on btnComplete; each click calls complete on the view model.
            this.value.complete(view); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matchFilterViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
