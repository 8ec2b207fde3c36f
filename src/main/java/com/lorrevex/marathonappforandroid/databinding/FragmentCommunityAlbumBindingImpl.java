/*
 * Connects a CommunityAblumViewModel to the community album layout by wiring four click targets to
 * its ratio, back, album and next methods. setVm and whole-object change notifications only set
 * bit 0x1 in mDirtyFlags and request a rebind. executeBindings then takes the flags under the lock
 * and, when bit 0x1 or the full-invalidate bit 0x2 is set, reattaches all four listeners at once.
 * No text or visibility is driven from the view model here; the listeners are its only effect on
 * the views.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class FragmentCommunityAlbumBindingImpl extends FragmentCommunityAlbumBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The views listed here fill slots 5–11 of the bindings array. Slots 0–4 hold the root,
        // tvBack, pictureTitle, tvNext and ivCropStatus, which the constructor reads directly or
        // passes to the parent.
        sViewsWithIds.put(R.id.coordinatorLinearLayout, 5);
        sViewsWithIds.put(R.id.sv_content, 6);
        sViewsWithIds.put(R.id.rl_picture_title, 7);
        sViewsWithIds.put(R.id.rl_preview, 8);
        sViewsWithIds.put(R.id.crop_view, 9);
        sViewsWithIds.put(R.id.rv_photo, 10);
        sViewsWithIds.put(R.id.tv_empty, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView0 and tvBack exist only in this class, not in the parent, and are taken from slots
     * 0 and 1 in the constructor.
     */
    @NonNull
    public final android.widget.TextView tvBack;
    /**
     * Listener instances created on the first bind with a non-null view model and reused on later
     * binds.
     */
    public OnClickListenerImpl mVmRatioAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mVmBackAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mVmAlbumAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mVmNextAndroidViewViewOnClickListener;

    public FragmentCommunityAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0–11; the highest is tv_empty at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentCommunityAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable slot is needed, slot 0, which holds the view model itself.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (com.lorrevex.marathonappforandroid.widget.crop.MCropImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.lorrevex.marathonappforandroid.widget.SquareRelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the five views in slots 0–4 before setRootTag marks the root.
        this.ivCropStatus.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBack = (android.widget.TextView) bindings[1];
        this.tvBack.setTag(null);
        this.pictureTitle.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // Schedules the first pass; if no view model has been set, all four click handlers are set
        // to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and executeBindings acts on the mask 0x3, so
                // this alone rebuilds every listener.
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
        // Variable id 55 is the only one accepted; any other id returns false and changes nothing.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.CommunityAblumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.CommunityAblumViewModel Vm) {
        // Registering before the field write makes the binding listen to the new view model and
        // stop listening to the previous one; null only removes the registration.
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
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.CommunityAblumViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.CommunityAblumViewModel Vm, int fieldId) {
        // Only fieldId 0 dirties the binding, so a notification for one named property of the view
        // model does not reattach the listeners.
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
            // Copying and clearing under the lock means a change that arrives during a pass sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.CommunityAblumViewModel vm = mVm;
        OnClickListenerImpl vmRatioAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmAlbumAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmNextAndroidViewViewOnClickListener = null;

        // Bit 0x1 (new view model) or 0x2 (full invalidate) rebuilds the listeners. Otherwise the
        // second block, gated by the same mask, is skipped too, and the current handlers stay in
        // place.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves all four locals null, which detaches every click
                // handler below.
                if (vm != null) {
                    // read vm::ratio
                    if (mVmRatioAndroidViewViewOnClickListener == null) {
                        mVmRatioAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    vmRatioAndroidViewViewOnClickListener = mVmRatioAndroidViewViewOnClickListener.setValue(vm);
                    // read vm::back
                    if (mVmBackAndroidViewViewOnClickListener == null) {
                        mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    vmBackAndroidViewViewOnClickListener = mVmBackAndroidViewViewOnClickListener.setValue(vm);
                    // read vm::album
                    if (mVmAlbumAndroidViewViewOnClickListener == null) {
                        mVmAlbumAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    vmAlbumAndroidViewViewOnClickListener = mVmAlbumAndroidViewViewOnClickListener.setValue(vm);
                    // read vm::next
                    if (mVmNextAndroidViewViewOnClickListener == null) {
                        mVmNextAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    vmNextAndroidViewViewOnClickListener = mVmNextAndroidViewViewOnClickListener.setValue(vm);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Click targets: ivCropStatus calls ratio, tvBack calls back, pictureTitle calls album
            // and tvNext calls next.
            this.ivCropStatus.setOnClickListener(vmRatioAndroidViewViewOnClickListener);
            this.tvBack.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            this.pictureTitle.setOnClickListener(vmAlbumAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(vmNextAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that ratio clicks are forwarded to; setValue replaces it on each bind.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.CommunityAblumViewModel value;
        /**
         * Returns null for a null view model, so setOnClickListener detaches the handler rather
         * than attaching one with nothing to call.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.CommunityAblumViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ratio(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to back.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.CommunityAblumViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.CommunityAblumViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to album.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.CommunityAblumViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.CommunityAblumViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.album(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to next.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.CommunityAblumViewModel value;
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.CommunityAblumViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.next(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
