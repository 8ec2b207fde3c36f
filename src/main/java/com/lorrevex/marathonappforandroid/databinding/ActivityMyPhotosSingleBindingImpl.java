/*
 * Keeps the single-photo screen's views in step with a MyPhotosSingleViewModel. Setting the view
 * model, or a change in one of its observable fields (indicatorText, isAlbum, match), sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. Observables are watched through registration slots 0
 * to 3, which onFieldChange maps back to the dirty bits. The back, share, claim and download
 * buttons get cached click listeners that forward to the matching view model method.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSingleViewModel;

public class ActivityMyPhotosSingleBindingImpl extends ActivityMyPhotosSingleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed at indexes 7 to 9 of the
        // bindings array; indexes 0 to 6 are the views that carry binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.pager, 8);
        sViewsWithIds.put(R.id.v_action, 9);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Shows the view model's match text, set at the end of executeBindings.
     */
    @NonNull
    public final TextView mboundView2;
    /**
     * Shows the view model's indicatorText.
     */
    @NonNull
    public final TextView mboundView3;
    // variables
    public OnClickListenerImpl mViewModelBackAndroidViewViewOnClickListener;
    /**
     * These cached listeners, together with the back listener above, are created on first use in
     * executeBindings. After that they are only re-pointed at the current view model, so swapping
     * view models does not allocate new listener objects.
     */
    public OnClickListenerImpl1 mViewModelShareAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mViewModelClaimAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mViewModelDownloadAndroidViewViewOnClickListener;

    public ActivityMyPhotosSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering indexes 0 to 9 used by the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityMyPhotosSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of observable slots, matching slots 0 to 3 used by
        // updateRegistration and onFieldChange; each bindings index is cast to the view type the
        // base class expects.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (com.lorrevex.marathonappforandroid.widget.flycobanner.banner.PhotoSingleDetailBanner) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            );
        // The tags held the markers used to locate these views in mapBindings; they are cleared
        // once the lookup is done.
        this.btnBack.setTag(null);
        this.btnClaim.setTag(null);
        this.btnDownload.setTag(null);
        this.btnShare.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts with every binding dirty, so the first executeBindings pass fills all views even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits; 0x10 alone is enough
                // because each mask tested in executeBindings (0x1f, 0x11, 0x13, 0x15, 0x19)
                // contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones start value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is accepted, the same id notified by setMyPhotosSingleViewModel; any
        // other id returns false and leaves the binding unchanged.
        if (36 == variableId) {
            setMyPhotosSingleViewModel((MyPhotosSingleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyPhotosSingleViewModel(@Nullable MyPhotosSingleViewModel MyPhotosSingleViewModel) {
        // Slot 0 observes the view model itself, so its own property notifications reach
        // onChangeViewModel; passing null drops that observation.
        updateRegistration(0, MyPhotosSingleViewModel);
        this.mMyPhotosSingleViewModel = MyPhotosSingleViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new view model refreshes the
            // text, the claim button's visibility and the listeners together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot given to updateRegistration for that observable; an unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSingleViewModel) object, fieldId);
            case 1 :
                return onChangeIndicatorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIsAlbum((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMatch((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSingleViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; any other field id returns false and changes
        // no flag. The three methods below follow the same rule for bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIndicatorText(androidx.databinding.ObservableField<java.lang.String> IndicatorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsAlbum(androidx.databinding.ObservableBoolean IsAlbum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMatch(androidx.databinding.ObservableField<java.lang.String> Match, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while this
            // pass runs sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingCharSequenceMatchGet = null;
        com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSingleViewModel myPhotosSingleViewModel = mMyPhotosSingleViewModel;
        androidx.databinding.ObservableField<java.lang.String> myPhotosSingleViewModelIndicatorText = null;
        OnClickListenerImpl backListener = null;
        androidx.databinding.ObservableBoolean myPhotosSingleViewModelIsAlbum = null;
        OnClickListenerImpl1 shareListener = null;
        java.lang.String myPhotosSingleViewModelIndicatorTextGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsAlbumGet = false;
        androidx.databinding.ObservableField<java.lang.String> myPhotosSingleViewModelMatch = null;
        OnClickListenerImpl2 claimListener = null;
        OnClickListenerImpl3 downloadListener = null;

        // 0x1f covers the view model, its three fields and invalidate all; when none of them is
        // set, no values are read and each later check is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x11 is the view model bit plus invalidate all. With a null view model the
                // listener locals stay null, and the block at the end then removes all four click
                // listeners.
                if ((dirtyFlags & 0x11L) != 0 && myPhotosSingleViewModel != null) {
                        // listeners are cached and pointed at the current view model
                        if (mViewModelBackAndroidViewViewOnClickListener == null) {
                            mViewModelBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns the same cached listener here, because the view model
                        // is non-null.
                        backListener = mViewModelBackAndroidViewViewOnClickListener.setValue(myPhotosSingleViewModel);
                        if (mViewModelShareAndroidViewViewOnClickListener == null) {
                            mViewModelShareAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        shareListener = mViewModelShareAndroidViewViewOnClickListener.setValue(myPhotosSingleViewModel);
                        if (mViewModelClaimAndroidViewViewOnClickListener == null) {
                            mViewModelClaimAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        claimListener = mViewModelClaimAndroidViewViewOnClickListener.setValue(myPhotosSingleViewModel);
                        if (mViewModelDownloadAndroidViewViewOnClickListener == null) {
                            mViewModelDownloadAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        downloadListener = mViewModelDownloadAndroidViewViewOnClickListener.setValue(myPhotosSingleViewModel);
                }

                if ((dirtyFlags & 0x13L) != 0) {
                        if (myPhotosSingleViewModel != null) {
                            // read MyPhotosSingleViewModel.indicatorText
                            myPhotosSingleViewModelIndicatorText = myPhotosSingleViewModel.indicatorText;
                        }
                        // Re-registering slot 1 on each pass moves the observation to whatever
                        // ObservableField the current view model holds; with a null field nothing
                        // stays observed there and the text becomes null.
                        updateRegistration(1, myPhotosSingleViewModelIndicatorText);
                        if (myPhotosSingleViewModelIndicatorText != null) {
                            // read MyPhotosSingleViewModel.indicatorText.get()
                            myPhotosSingleViewModelIndicatorTextGet = myPhotosSingleViewModelIndicatorText.get();
                        }
                }

                // Example: isAlbum flipping sets only 0x4, so dirtyFlags is 0x4; 0x4 & 0x15 is
                // non-zero, so isAlbum is read here, while the 0x13 and 0x19 blocks and the
                // listener block are skipped.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (myPhotosSingleViewModel != null) {
                            // read MyPhotosSingleViewModel.isAlbum
                            myPhotosSingleViewModelIsAlbum = myPhotosSingleViewModel.isAlbum;
                        }
                        updateRegistration(2, myPhotosSingleViewModelIsAlbum);
                        // A missing isAlbum field leaves the flag false, which later shows the
                        // claim button.
                        if (myPhotosSingleViewModelIsAlbum != null) {
                            // read MyPhotosSingleViewModel.isAlbum.get()
                            androidxDatabindingViewDataBindingSafeUnboxIsAlbumGet = myPhotosSingleViewModelIsAlbum.get();
                        }
                    if((dirtyFlags & 0x15L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxIsAlbumGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }

                // Example: match changing sets 0x8; 0x8 & 0x19 is non-zero, so only match is read
                // and only mboundView2 is updated below.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (myPhotosSingleViewModel != null) {
                            // read MyPhotosSingleViewModel.match
                            myPhotosSingleViewModelMatch = myPhotosSingleViewModel.match;
                        }
                        updateRegistration(3, myPhotosSingleViewModelMatch);
                        if (myPhotosSingleViewModelMatch != null) {
                            // read MyPhotosSingleViewModel.match.get()
                            androidDatabindingCharSequenceMatchGet = myPhotosSingleViewModelMatch.get();
                        }
                }
        }
        // Album photos hide the claim button with GONE, which also frees its layout space; other
        // photos show it.
        if ((dirtyFlags & 0x15L) != 0) {

            this.btnClaim.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsAlbumGet ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, myPhotosSingleViewModelIndicatorTextGet);
        }
        // Listeners are re-set only when the view model itself changes or on invalidate all, not
        // when one of its fields changes.
        if ((dirtyFlags & 0x11L) != 0) {

            this.btnBack.setOnClickListener(backListener);
            this.btnClaim.setOnClickListener(claimListener);
            this.btnDownload.setOnClickListener(downloadListener);
            this.btnShare.setOnClickListener(shareListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidDatabindingCharSequenceMatchGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of the click, assigned by setValue before the listener is attached.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSingleViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null. That holds because the binding attaches this
            // listener only when setValue returned it, which happens only for a non-null view
            // model.
            this.value.back(arg0); 
        }
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSingleViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass the result straight to
            // setOnClickListener to clear the handler. OnClickListenerImpl1 to 3 repeat this
            // pattern for share, claim and download.
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSingleViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.share(arg0); 
        }
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSingleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSingleViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.claim(arg0); 
        }
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSingleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSingleViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.download(arg0); 
        }
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.MyPhotosSingleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: MyPhotosSingleViewModel
        0x2L: MyPhotosSingleViewModel.indicatorText
        0x4L: MyPhotosSingleViewModel.isAlbum
        0x8L: MyPhotosSingleViewModel.match
        0x10L: invalidate all
        0x20L: isAlbum is false
        0x40L: isAlbum is true
    */
}
