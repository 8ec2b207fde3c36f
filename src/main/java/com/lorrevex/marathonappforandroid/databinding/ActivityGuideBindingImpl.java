/*
 * Binds the guide screen to a GuideViewModel; the only bound value is the skip text's click
 * handler, which calls the view model's skip method. setGuideViewModel and the view model's
 * whole-object change notifications set bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock and, if either bit is set, reinstalls
 * the handler from the current view model.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityGuideBindingImpl extends ActivityGuideBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The banner and indicator are found by id at indexes 2 and 3, after the root at 0 and the
        // skip text at 1.
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView skipText;
    // listeners
    public OnClickListenerImpl mOldGuideViewModelSkipAndroidViewViewOnClickListener;
    // State fields.
    public long mDirtyFlags = -1L;

    public ActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the view model itself.
        super(bindingComponent, root, 1
            , (com.lorrevex.marathonappforandroid.widget.flycobanner.banner.GuideBanner) bindings[2]
            , (com.lorrevex.marathonappforandroid.widget.flycobanner.pageindicator.RoundCornerIndicator) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skipText = (android.widget.TextView) bindings[1];
        this.skipText.setTag(null);
        setRootTag(root);
        // Replaces the starting -1 flags with the full-refresh bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, covered together with the view-model bit by the 0x3
                // mask in executeBindings.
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
        // 15 is the id of the guide view model variable; any other id returns false and changes
        // nothing.
        if (15 == variableId) {
            setGuideViewModel((com.lorrevex.marathonappforandroid.viewmodel.GuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuideViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.GuideViewModel GuideViewModel) {
        // Observes the view model in slot 0 so its own notifications reach onChangeGuideViewModel.
        updateRegistration(0, GuideViewModel);
        this.mGuideViewModel = GuideViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGuideViewModel((com.lorrevex.marathonappforandroid.viewmodel.GuideViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGuideViewModel(com.lorrevex.marathonappforandroid.viewmodel.GuideViewModel GuideViewModel, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks it dirty; notifications for single
        // properties return false.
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
        // Copying and clearing under the lock keeps a change that arrives during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.GuideViewModel guideViewModel = mGuideViewModel;
        OnClickListenerImpl guideViewModelSkipAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the local stays null and the skip text's handler is removed;
            // otherwise the cached listener is re-pointed at the current model.
            if (guideViewModel != null) {
                // read GuideViewModel::skip
                guideViewModelSkipAndroidViewViewOnClickListener = (mOldGuideViewModelSkipAndroidViewViewOnClickListener == null ? (mOldGuideViewModelSkipAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOldGuideViewModelSkipAndroidViewViewOnClickListener).setValue(guideViewModel);
            }
            this.skipText.setOnClickListener(guideViewModelSkipAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.GuideViewModel value;
        /**
         * Returns null for a null view model so no handler is installed that points at none.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.GuideViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's skip method.
            this.value.skip(arg0); 
        }
    }
}
