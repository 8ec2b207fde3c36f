/*
 * Binds the splash screen layout to a SplashScreenViewModel by giving two views click listeners.
 * The image calls clickImage, and the LinearLayout in slot 2 calls skipeSplashScreen. The setter
 * sets a dirty bit and requests a rebind. executeBindings then points one cached listener of each
 * kind at the current model. The model is never registered as an observable, so only the setter
 * and invalidateAll start a new pass.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivitySplashScreenBindingImpl extends ActivitySplashScreenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the surface view and the countdown text are looked up by id. Slots 0 to 2, which
        // hold the root, the image and the clickable LinearLayout, have no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surf_content, 3);
        sViewsWithIds.put(R.id.tv_count_down_time, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * The clickable container from slot 2 that receives the skip listener; it has no field in the
     * superclass.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    // variables
    public OnClickListenerImpl mSplashScreenViewModelClickImageAndroidViewViewOnClickListener;
    /**
     * Created on the first bind with a model and reused afterwards; setValue repoints it.
     */
    public OnClickListenerImpl1 mSplashScreenViewModelSkipeSplashScreenAndroidViewViewOnClickListener;

    public ActivitySplashScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivitySplashScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching the setter, which never calls updateRegistration.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.SurfaceView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tags of the three bound views are cleared and the root is tied to this binding. The
        // first pass is then scheduled, so both views start with null listeners until a model is
        // set.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        if (48 == variableId) {
            setSplashScreenViewModel((com.lorrevex.marathonappforandroid.viewmodel.SplashScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSplashScreenViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.SplashScreenViewModel SplashScreenViewModel) {
        this.mSplashScreenViewModel = SplashScreenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a setter call during this pass sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.SplashScreenViewModel splashScreenViewModel = mSplashScreenViewModel;
        OnClickListenerImpl splashScreenViewModelClickImageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 splashScreenViewModelSkipeSplashScreenAndroidViewViewOnClickListener = null;

        // setSplashScreenViewModel(m) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so both
        // cached listeners are created if needed and set to m. With a null model both locals stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (splashScreenViewModel != null) {
                    // read splashScreenViewModel::clickImage
                    splashScreenViewModelClickImageAndroidViewViewOnClickListener = (((mSplashScreenViewModelClickImageAndroidViewViewOnClickListener == null) ? (mSplashScreenViewModelClickImageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSplashScreenViewModelClickImageAndroidViewViewOnClickListener).setValue(splashScreenViewModel));
                    // read splashScreenViewModel::skipeSplashScreen
                    splashScreenViewModelSkipeSplashScreenAndroidViewViewOnClickListener = (((mSplashScreenViewModelSkipeSplashScreenAndroidViewViewOnClickListener == null) ? (mSplashScreenViewModelSkipeSplashScreenAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mSplashScreenViewModelSkipeSplashScreenAndroidViewViewOnClickListener).setValue(splashScreenViewModel));
                }
        }
        // Applying null removes the listeners, so with no model a click on the image or the
        // container calls nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            this.image.setOnClickListener(splashScreenViewModelClickImageAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(splashScreenViewModelSkipeSplashScreenAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): splashScreenViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The model that onClick forwards to; each bind replaces it.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.SplashScreenViewModel value;
        /**
         * Returns null when given null, so the bind installs no listener instead of one without a
         * model.
         */
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.SplashScreenViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.skipeSplashScreen(arg0); 
        }
    }
    /**
     * Has the same shape as OnClickListenerImpl1 but forwards to clickImage, so each view calls a
     * different model method.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SplashScreenViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.SplashScreenViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickImage(arg0); 
        }
    }
}
