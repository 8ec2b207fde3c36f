/*
 * Binds the select-sport layout to a SelectSportViewModel so that clicking one image view calls
 * the view model's close method. Setting the view model, or a whole-object change it reports, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock and reapplies the click listener. A single OnClickListenerImpl is cached
 * and pointed at each new view model instead of being recreated.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivitySelectSportBindingImpl extends ActivitySelectSportBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.lst_sport_types, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    // variables
    public OnClickListenerImpl mAndroidViewViewOnClickListener;

    public ActivitySelectSportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers slots 0 through 3: the root, the image view and the two id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivitySelectSportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives one observer slot, slot 0, which setSelectSportViewModel uses for the view
        // model.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the view's tag now that the binding holds a direct reference to it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets only flag 1 (0x2), the all-bindings flag. The first executeBindings pass therefore
        // runs even with no view model, and in that case it sets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class takes this lock.
        synchronized(this) {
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
        // Only variable id 47 is handled, by routing it to the view-model setter. Any other id
        // returns false, telling the caller the variable was not set here.
        if (47 == variableId) {
            setSelectSportViewModel((com.lorrevex.marathonappforandroid.viewmodel.SelectSportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectSportViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.SelectSportViewModel SelectSportViewModel) {
        // Points observer slot 0 at the new view model, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, SelectSportViewModel);
        this.mSelectSportViewModel = SelectSportViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectSportViewModel((com.lorrevex.marathonappforandroid.viewmodel.SelectSportViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSelectSportViewModel(com.lorrevex.marathonappforandroid.viewmodel.SelectSportViewModel SelectSportViewModel, int fieldId) {
        // Field id 0 is the id a whole-object change reports. A change to any single property
        // returns false and marks nothing, because the close listener reads no property.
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
            // Copying and zeroing the flags inside the lock lets a change that arrives during this
            // pass set fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        com.lorrevex.marathonappforandroid.viewmodel.SelectSportViewModel selectSportViewModel = mSelectSportViewModel;

        // Mask 0x3 covers the view-model flag and the all flag. Example: calling
        // setSelectSportViewModel on a fresh binding leaves 0x2 | 0x1 = 0x3, so the listener is
        // built once.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the listener stays null, and the click listener on the
                // image view is cleared below.
                if (selectSportViewModel != null) {
                    // read selectSportViewModel::close
                    androidViewViewOnClickListener = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAndroidViewViewOnClickListener).setValue(selectSportViewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SelectSportViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.SelectSportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's close method.
            this.value.close(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectSportViewModel
        flag 1 (0x2L): null _all
    flag mapping end*/
}
