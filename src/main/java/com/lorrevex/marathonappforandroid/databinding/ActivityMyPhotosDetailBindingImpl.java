/*
 * Connects the photo-detail layout to a MyPhotosDetailViewModel. It observes five objects: the
 * view model itself and its match, isAlbum, downloadText and selectionCount fields, each in its
 * own observer slot. Change callbacks only OR a bit into dirtyFlags under the object lock and
 * request no work of their own. executeBindings then snapshots and clears the bits and re-reads
 * only the fields whose own bit, the view-model bit 0x10 or the full-refresh bit 0x20 is set. On
 * each re-read it re-registers observers on the current field objects and pushes text, enabled
 * state, visibility and click listeners to the views. Replacing the view model therefore refreshes
 * everything, while a single field change touches only its views.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MyPhotosDetailViewModel;

public class ActivityMyPhotosDetailBindingImpl extends ActivityMyPhotosDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression go into slots 7 to 12. Slots 0 to 6 (root, back,
        // match text, select-all, delete, claim, download) are read by index in the constructor,
        // which also clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.swipe_refresh, 8);
        sViewsWithIds.put(R.id.rv_photos, 9);
        sViewsWithIds.put(R.id.v_action, 10);
        sViewsWithIds.put(R.id.v_all, 11);
        sViewsWithIds.put(R.id.exception_indicator, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout root;
    /**
     * Fed from slot 2 and written only by the match text binding in executeBindings.
     */
    @NonNull
    public final android.widget.TextView tvMatch;
    // listeners
    public OnClickListenerImpl toggleSelectAllListener;
    public OnClickListenerImpl1 backListener;
    public OnClickListenerImpl2 claimListener;
    public OnClickListenerImpl3 deleteListener;
    public OnClickListenerImpl4 downloadListener;
    // dirty flag
    public  long dirtyFlags = -1L;
    public ActivityMyPhotosDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array size, slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityMyPhotosDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observer slots: 0 match, 1 isAlbum, 2 downloadText, 3 selectionCount, 4 the view
        // model. The argument order follows the base constructor, not the slot numbers; for
        // example, btnClaim comes from slot 5 and btnDelete from slot 4.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            );
        this.btnBack.setTag(null);
        this.btnClaim.setTag(null);
        this.btnDelete.setTag(null);
        this.btnDownload.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.tvMatch = (android.widget.TextView) bindings[2];
        this.tvMatch.setTag(null);
        this.vSelectAll.setTag(null);
        setRootTag(root);
        // Queues the first pass, which sets text, visibility and enabled state even while the view
        // model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone passes every mask in executeBindings, so the next pass refreshes all
                // views.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the only accepted variable id; other ids return false without changing state.
        if (34 == variableId) {
            setMyPhotosDetailViewModel((MyPhotosDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyPhotosDetailViewModel(@Nullable MyPhotosDetailViewModel MyPhotosDetailViewModel) {
        // Moves slot 4's observer to the new view model. The field slots 0 to 3 are moved later,
        // in executeBindings, once the new fields are read.
        updateRegistration(4, MyPhotosDetailViewModel);
        this.mMyPhotosDetailViewModel = MyPhotosDetailViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's own property 34 before the rebind runs.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notice by observer slot to the handler that sets that slot's dirty bit. The
        // casts rely on each slot holding the type registered for it in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onMatchChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onIsAlbumChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onDownloadTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSelectionCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onViewModelChanged((MyPhotosDetailViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onMatchChanged(androidx.databinding.ObservableField<java.lang.String> MyPhotosDetailViewModelMatch, int fieldId) {
        switch (fieldId) {
            // ObservableField and ObservableBoolean report a set() with fieldId 0. Any other id
            // returns false and schedules nothing.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onIsAlbumChanged(androidx.databinding.ObservableBoolean MyPhotosDetailViewModelIsAlbum, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onDownloadTextChanged(androidx.databinding.ObservableField<java.lang.String> MyPhotosDetailViewModelDownloadText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSelectionCountChanged(androidx.databinding.ObservableField<java.lang.Integer> MyPhotosDetailViewModelSelectionCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object notice (fieldId 0) marks the view model dirty. Property-specific notices
     * are ignored, because the four fields are observed directly in their own slots.
     */
    public final boolean onViewModelChanged(MyPhotosDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed together under the lock, so a change arriving mid-pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean MyPhotosDetailViewModelIsAlbumGet = false;
        String MyPhotosDetailViewModelDownloadTextGet = null;
        java.lang.Integer MyPhotosDetailViewModelSelectionCountGet = null;
        com.lorrevex.marathonappforandroid.viewmodel.MyPhotosDetailViewModel myPhotosDetailViewModel = mMyPhotosDetailViewModel;
        androidx.databinding.ObservableBoolean MyPhotosDetailViewModelIsAlbum = null;
        int MyPhotosDetailViewModelIsAlbumViewVISIBLEViewGONE = 0;
        boolean MyPhotosDetailViewModelSelectionCountInt0 = false;
        java.lang.String MyPhotosDetailViewModelMatchGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> MyPhotosDetailViewModelSelectionCount = null;
        androidx.databinding.ObservableField<java.lang.String> MyPhotosDetailViewModelDownloadText = null;
        androidx.databinding.ObservableField<java.lang.String> MyPhotosDetailViewModelMatch = null;
        int MyPhotosDetailViewModelIsAlbumViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener myPhotosDetailViewModelDeleteAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener myPhotosDetailViewModelBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener myPhotosDetailViewModelClaimAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener myPhotosDetailViewModelDownloadAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener myPhotosDetailViewModelToggleSelectAllAndroidViewViewOnClickListener = null;

        // 0x3f covers the six tracked bits. Example: if only selectionCount changed, the snapshot
        // is 0x8; of the inner masks, only 0x38 matches, so only the selectionCount branch runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is match 0x1, view model 0x10 or full refresh 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (myPhotosDetailViewModel != null) {
                        // read myPhotosDetailViewModel.match
                        MyPhotosDetailViewModelMatch = myPhotosDetailViewModel.match;
                    }
                    // Registers after the read so slot 0 follows whichever match object the
                    // current view model holds. A null field leaves the slot with no observer, and
                    // the text becomes null.
                    updateRegistration(0, MyPhotosDetailViewModelMatch);


                    if (MyPhotosDetailViewModelMatch != null) {
                        // read myPhotosDetailViewModel.match.get()
                        MyPhotosDetailViewModelMatchGet = MyPhotosDetailViewModelMatch.get();
                    }
            }
            // Listeners depend only on the view model itself, so 0x30 (view model or full refresh)
            // is enough.
            if ((dirtyFlags & 0x30L) != 0) {


                    // With a null view model, all five listener locals stay null, and the buttons
                    // lose their handlers below.
                    if (myPhotosDetailViewModel != null) {
                        // read myPhotosDetailViewModel::toggleSelectAll
                        myPhotosDetailViewModelToggleSelectAllAndroidViewViewOnClickListener = (((toggleSelectAllListener == null) ? (toggleSelectAllListener = new OnClickListenerImpl()) : toggleSelectAllListener).setValue(myPhotosDetailViewModel));
                        // read myPhotosDetailViewModel::back
                        myPhotosDetailViewModelBackAndroidViewViewOnClickListener = (((backListener == null) ? (backListener = new OnClickListenerImpl1()) : backListener).setValue(myPhotosDetailViewModel));
                        // read myPhotosDetailViewModel::claim
                        myPhotosDetailViewModelClaimAndroidViewViewOnClickListener = (((claimListener == null) ? (claimListener = new OnClickListenerImpl2()) : claimListener).setValue(myPhotosDetailViewModel));
                        // read myPhotosDetailViewModel::delete
                        myPhotosDetailViewModelDeleteAndroidViewViewOnClickListener = (((deleteListener == null) ? (deleteListener = new OnClickListenerImpl3()) : deleteListener).setValue(myPhotosDetailViewModel));
                        // read myPhotosDetailViewModel::download
                        myPhotosDetailViewModelDownloadAndroidViewViewOnClickListener = (((downloadListener == null) ? (downloadListener = new OnClickListenerImpl4()) : downloadListener).setValue(myPhotosDetailViewModel));
                    }
            }
            // 0x32 is isAlbum 0x2, the view model or full refresh.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (myPhotosDetailViewModel != null) {
                        // read myPhotosDetailViewModel.isAlbum
                        MyPhotosDetailViewModelIsAlbum = myPhotosDetailViewModel.isAlbum;
                    }
                    updateRegistration(1, MyPhotosDetailViewModelIsAlbum);


                    if (MyPhotosDetailViewModelIsAlbum != null) {
                        // read myPhotosDetailViewModel.isAlbum.get()
                        MyPhotosDetailViewModelIsAlbumGet = MyPhotosDetailViewModelIsAlbum.get();
                    }
                // Example: isAlbum true gives delete VISIBLE and claim GONE. isAlbum false, or a
                // null isAlbum (read as false), gives claim VISIBLE and delete GONE.
                if((dirtyFlags & 0x32L) != 0) {
                    if(MyPhotosDetailViewModelIsAlbumGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read myPhotosDetailViewModel.isAlbum.get() ? View.VISIBLE : View.GONE
                    MyPhotosDetailViewModelIsAlbumViewVISIBLEViewGONE = ((MyPhotosDetailViewModelIsAlbumGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read myPhotosDetailViewModel.isAlbum.get() ? View.GONE : View.VISIBLE
                    MyPhotosDetailViewModelIsAlbumViewGONEViewVISIBLE = ((MyPhotosDetailViewModelIsAlbumGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x34 is downloadText 0x4, the view model or full refresh.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (myPhotosDetailViewModel != null) {
                        // read myPhotosDetailViewModel.downloadText
                        MyPhotosDetailViewModelDownloadText = myPhotosDetailViewModel.downloadText;
                    }
                    updateRegistration(2, MyPhotosDetailViewModelDownloadText);


                    if (MyPhotosDetailViewModelDownloadText != null) {
                        // read myPhotosDetailViewModel.downloadText.get()
                        MyPhotosDetailViewModelDownloadTextGet = MyPhotosDetailViewModelDownloadText.get();
                    }
            }
            // 0x38 is selectionCount 0x8, the view model or full refresh.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (myPhotosDetailViewModel != null) {
                        // read myPhotosDetailViewModel.selectionCount
                        MyPhotosDetailViewModelSelectionCount = myPhotosDetailViewModel.selectionCount;
                    }
                    updateRegistration(3, MyPhotosDetailViewModelSelectionCount);


                    // A null field or a null value unboxes to 0 through safeUnbox. Example: null
                    // or 0 gives false, and 3 gives true.
                    if (MyPhotosDetailViewModelSelectionCount != null) {
                        // read myPhotosDetailViewModel.selectionCount.get()
                        MyPhotosDetailViewModelSelectionCountGet = MyPhotosDetailViewModelSelectionCount.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(myPhotosDetailViewModel.selectionCount.get())
                    int MyPhotosDetailViewModelSelectionCountUnbox = androidx.databinding.ViewDataBinding.safeUnbox(MyPhotosDetailViewModelSelectionCountGet);
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(myPhotosDetailViewModel.selectionCount.get()) > 0)
                    MyPhotosDetailViewModelSelectionCountInt0 = (MyPhotosDetailViewModelSelectionCountUnbox) > (0);
                if((dirtyFlags & 0x38L) != 0) {
                    if(MyPhotosDetailViewModelSelectionCountInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Uses the binding adapter, not TextView.setText directly, so a null downloadText from
            // a missing field or view model is handled by the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDownload, MyPhotosDetailViewModelDownloadTextGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // All five listeners are replaced together, so after a view model change none of these
            // views keeps calling the old view model.
            this.btnBack.setOnClickListener(myPhotosDetailViewModelBackAndroidViewViewOnClickListener);
            this.btnClaim.setOnClickListener(myPhotosDetailViewModelClaimAndroidViewViewOnClickListener);
            this.btnDelete.setOnClickListener(myPhotosDetailViewModelDeleteAndroidViewViewOnClickListener);
            this.btnDownload.setOnClickListener(myPhotosDetailViewModelDownloadAndroidViewViewOnClickListener);
            this.vSelectAll.setOnClickListener(myPhotosDetailViewModelToggleSelectAllAndroidViewViewOnClickListener);
        }
        // Example: a selectionCount of 0 disables claim, delete and download together, and any
        // positive count enables all three. Back and select-all stay clickable either way.
        if ((dirtyFlags & 0x38L) != 0) {

            this.btnClaim.setEnabled(MyPhotosDetailViewModelSelectionCountInt0);
            this.btnDelete.setEnabled(MyPhotosDetailViewModelSelectionCountInt0);
            this.btnDownload.setEnabled(MyPhotosDetailViewModelSelectionCountInt0);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Claim and delete take opposite visibilities, so exactly one of the two is shown at a
            // time.
            this.btnClaim.setVisibility(MyPhotosDetailViewModelIsAlbumViewGONEViewVISIBLE);
            this.btnDelete.setVisibility(MyPhotosDetailViewModelIsAlbumViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Only reached when match, the view model or full refresh changed, so other field
            // changes leave this text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMatch, MyPhotosDetailViewModelMatchGet);
        }
    }
    /**
     * Routes select-all clicks. setValue returns null for a null view model, so no listener is
     * installed that would call a missing target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public MyPhotosDetailViewModel value;
        public OnClickListenerImpl setValue(MyPhotosDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleSelectAll(arg0);
        }
    }
    /**
     * Routes back-button clicks to the view model's back method, with the same null rule in
     * setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public MyPhotosDetailViewModel value;
        public OnClickListenerImpl1 setValue(MyPhotosDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0);
        }
    }
    /**
     * Routes claim clicks to the view model's claim method; the button is also disabled while
     * nothing is selected.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public MyPhotosDetailViewModel value;
        public OnClickListenerImpl2 setValue(MyPhotosDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.claim(arg0);
        }
    }
    /**
     * Routes delete clicks to the view model's delete method; the button is shown only when
     * isAlbum is true.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public MyPhotosDetailViewModel value;
        public OnClickListenerImpl3 setValue(MyPhotosDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.delete(arg0);
        }
    }
    /**
     * Routes download clicks to the view model's download method; the button's text comes from
     * downloadText.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public MyPhotosDetailViewModel value;
        public OnClickListenerImpl4 setValue(MyPhotosDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.download(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): myPhotosDetailViewModel.match
        flag 1 (0x2L): myPhotosDetailViewModel.isAlbum
        flag 2 (0x4L): myPhotosDetailViewModel.downloadText
        flag 3 (0x8L): myPhotosDetailViewModel.selectionCount
        flag 4 (0x10L): myPhotosDetailViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): myPhotosDetailViewModel.selectionCount.get() > 0 is false
        flag 7 (0x80L): myPhotosDetailViewModel.selectionCount.get() > 0 is true
        flag 8 (0x100L): myPhotosDetailViewModel.isAlbum.get() is false
        flag 9 (0x200L): myPhotosDetailViewModel.isAlbum.get() is true
        flag 10 (0x400L): myPhotosDetailViewModel.isAlbum.get() is false
        flag 11 (0x800L): myPhotosDetailViewModel.isAlbum.get() is true
    flag mapping end*/
}
