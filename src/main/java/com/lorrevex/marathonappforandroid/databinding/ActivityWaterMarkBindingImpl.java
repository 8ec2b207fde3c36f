/*
 * Concrete binding for the watermark layout: it pulls views out of the inflated hierarchy into the
 * inherited fields, tracks pending work in mDirtyFlags, and on executeBindings wires three click
 * listeners to the view model's back, pickImage and saveOrShare methods. A new view model or a
 * change reported by it sets flag 0x1, and invalidateAll sets 0x2. executeBindings reads and
 * clears the flags under the object lock, then reuses one cached listener object per action,
 * pointing each at the current model. With a null model every listener is cleared.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivityWaterMarkBindingImpl extends ActivityWaterMarkBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // Maps each layout id to its slot in the bindings array that mapBindings fills. Slots 0 to
        // 3 have no entry here; those are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.v_canvas, 6);
        sViewsWithIds.put(R.id.iv_image, 7);
        sViewsWithIds.put(R.id.v_image_holder, 8);
        sViewsWithIds.put(R.id.tv_user, 9);
        sViewsWithIds.put(R.id.iv_logo, 10);
        sViewsWithIds.put(R.id.tablayout_water_mark, 11);
        sViewsWithIds.put(R.id.vp_water_mark, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * ImageButton found at slot 2. executeBindings gives it the pickImage listener.
     */
    @NonNull
    public final android.widget.ImageButton mboundView2;
    // listeners
    public OnClickListenerImpl backListener;
    /**
     * The listener objects are created the first time a non-null model is bound and are reused on
     * every later rebind.
     */
    public OnClickListenerImpl1 pickImageListener;
    public OnClickListenerImpl2 saveOrShareListener;

    public ActivityWaterMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, covering indexes 0 to 12. Slot 0 is the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludedLayouts, sViewsWithIds));
    }
    public ActivityWaterMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed local field (id 0) is the view model. The slot order here must match
        // sViewsWithIds, for example tv_title at 5 and vp_water_mark at 12.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (jp.co.cyberagent.android.gpuimage.GPUImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.lorrevex.marathonappforandroid.widget.dragscaleview.view.DragScaleCanvas) bindings[8]
            , (com.lorrevex.marathonappforandroid.widget.WrapContentHeightViewPager) bindings[12]
            );
        // Clears the tags used to locate these views during mapping, so they don't linger once the
        // binding owns the views.
        this.btnBack.setTag(null);
        this.btnShareFixed.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings runs even if no model is ever set.
        // In that case it sets null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1. That is harmless, because 0x2
                // alone passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. After construction the value is 0x2, so this stays true until
            // the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 56 is handled, the same id the setter passes to notifyPropertyChanged.
        // Any other id returns false so the caller knows this layout has no such variable.
        if (56 == variableId) {
            setWaterMarkViewModel((com.lorrevex.marathonappforandroid.viewmodel.WaterMarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWaterMarkViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.WaterMarkViewModel WaterMarkViewModel) {
        // Registers the model as observed local field 0, so changes it reports come back through
        // onFieldChange; passing a new model replaces the old registration.
        updateRegistration(0, WaterMarkViewModel);
        this.mWaterMarkViewModel = WaterMarkViewModel;
        synchronized(this) {
            // OR keeps any flag already pending, such as the 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, by setWaterMarkViewModel, so any other
                // id is ignored.
                return onViewModelChanged((com.lorrevex.marathonappforandroid.viewmodel.WaterMarkViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(com.lorrevex.marathonappforandroid.viewmodel.WaterMarkViewModel WaterMarkViewModel, int fieldId) {
        // Only a change with fieldId 0 marks the binding dirty. Other field ids return false and
        // schedule no rebind.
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
            // Copying and then zeroing under the lock means flags set while bindings run are kept
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.WaterMarkViewModel waterMarkViewModel = mWaterMarkViewModel;
        OnClickListenerImpl waterMarkViewModelBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 waterMarkViewModelPickImageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 waterMarkViewModelSaveOrShareAndroidViewViewOnClickListener = null;

        // Runs when either the model changed (0x1) or a full invalidate is pending (0x2); for
        // example, dirtyFlags 0x1 gives 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three locals stay null, so the views below lose their
                // click listeners.
                if (waterMarkViewModel != null) {
                    // read waterMarkViewModel::back
                    if (backListener == null) {
                        backListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same cached object whenever the model is non-null, so
                    // it is reused rather than rebuilt.
                    waterMarkViewModelBackAndroidViewViewOnClickListener = backListener.setValue(waterMarkViewModel);
                    // read waterMarkViewModel::pickImage
                    if (pickImageListener == null) {
                        pickImageListener = new OnClickListenerImpl1();
                    }
                    waterMarkViewModelPickImageAndroidViewViewOnClickListener = pickImageListener.setValue(waterMarkViewModel);
                    // read waterMarkViewModel::saveOrShare
                    if (saveOrShareListener == null) {
                        saveOrShareListener = new OnClickListenerImpl2();
                    }
                    waterMarkViewModelSaveOrShareAndroidViewViewOnClickListener = saveOrShareListener.setValue(waterMarkViewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The pairing is fixed: btnBack calls back, btnShareFixed calls saveOrShare, and the
            // slot-2 button calls pickImage.
            this.btnBack.setOnClickListener(waterMarkViewModelBackAndroidViewViewOnClickListener);
            this.btnShareFixed.setOnClickListener(waterMarkViewModelSaveOrShareAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(waterMarkViewModelPickImageAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.WaterMarkViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.WaterMarkViewModel value) {
            this.value = value;
            // Returning null for a null model makes executeBindings attach no listener, so onClick
            // is only reachable while value is set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the view model's back method.
            this.value.back(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.WaterMarkViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.WaterMarkViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pickImage(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.WaterMarkViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.WaterMarkViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.saveOrShare(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): waterMarkViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
