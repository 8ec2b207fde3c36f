/*
 * Connects the live-list screen's layout to a MyLiveListViewModel. It keeps references to views
 * found in the inflated tree, observes the view model, and sends taps on two text views to the
 * view model's blackList and buildLive methods. Setting the view model, or a change the view model
 * reports, sets bits in mDirtyFlags and asks for a rebind. executeBindings later reads and clears
 * those bits under the object's lock, then attaches or clears the click listeners. Bit 0x1 marks a
 * view-model change and bit 0x2 marks a full invalidation.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityMylivelistBindingImpl extends ActivityMylivelistBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null value tells mapBindings that this layout has no included sub-layouts to resolve.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array the constructor receives. Slots 0 to
        // 2 are not in this map; the constructor keeps those three views as its own fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.rv_livelist, 6);
        sViewsWithIds.put(R.id.exception_indicator, 7);
        sViewsWithIds.put(R.id.iv_error, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    // listeners
    public OnClickListenerImpl buildLiveListener;
    /**
     * Both listeners are created on the first executeBindings that has a non-null vm and are
     * reused afterward; setValue only changes which view model they call.
     */
    public OnClickListenerImpl1 blackListListener;

    public ActivityMylivelistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 9 so that indices 0 to 8, used by both constructors, all have a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityMylivelistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields and matches the single slot 0 that setVm
        // registers the view model in.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets only the 0x2 bit, so the first executeBindings updates the listeners even if no
        // view model is set; in that case both listeners stay null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Asks for executeBindings to run later instead of updating the views inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 55 is the only id this binding accepts. Any other id returns false, which
        // tells the caller the value was not applied.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.MyLiveListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MyLiveListViewModel Vm) {
        // Registers the new view model in observed slot 0, replacing any earlier one, so its
        // change notifications reach onFieldChange case 0.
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
                return onVmChange((com.lorrevex.marathonappforandroid.viewmodel.MyLiveListViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onVmChange(com.lorrevex.marathonappforandroid.viewmodel.MyLiveListViewModel Vm, int fieldId) {
        // Only field id 0 marks the binding dirty. A notification for any other property id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. A change that arrives during the
            // update sets new bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.MyLiveListViewModel vm = mVm;
        OnClickListenerImpl buildLiveAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 blackListAndroidViewViewOnClickListener = null;

        // The 0x3 mask covers both the view-model bit and the full-invalidation bit. For example,
        // after setVm dirtyFlags is 0x1, and 0x1 & 0x3 is not zero, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm both locals stay null, so the update below removes the click
                // listeners from both text views.
                if (vm != null) {
                    // read vm::buildLive
                    buildLiveAndroidViewViewOnClickListener = (((buildLiveListener == null) ? (buildLiveListener = new OnClickListenerImpl()) : buildLiveListener).setValue(vm));
                    // read vm::blackList
                    blackListAndroidViewViewOnClickListener = (((blackListListener == null) ? (blackListListener = new OnClickListenerImpl1()) : blackListListener).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(blackListAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(buildLiveAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyLiveListViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.MyLiveListViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller passes null to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to buildLive on the view model that the last setValue
            // stored.
            this.value.buildLive(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyLiveListViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.MyLiveListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.blackList(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
