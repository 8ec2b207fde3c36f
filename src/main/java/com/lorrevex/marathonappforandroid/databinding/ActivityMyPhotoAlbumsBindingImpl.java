/*
 * Connects the photo-albums layout to a MyPhotoAlbumsViewModel so that its back and search buttons
 * call the view model's back and search methods. The constructor collects the views from the
 * inflated tree and calls invalidateAll. Setting a view model registers an observer, sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears the dirty bits under the
 * object lock. When the view-model bit or the full-refresh bit is set, it points both buttons at
 * listener objects that are built once and then reused. With a null view model, both buttons end
 * up with no click listener.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MyPhotoAlbumsViewModel;

public class ActivityMyPhotoAlbumsBindingImpl extends ActivityMyPhotoAlbumsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that need a reference but no binding expression are found by id and stored in
        // slots 3 to 7 of the bindings array. Slots 0, 1 and 2 (root, back button, search button)
        // are not listed here; the constructor reads those by index and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.rv_matches, 5);
        sViewsWithIds.put(R.id.exception_indicator, 6);
        sViewsWithIds.put(R.id.tv_by, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout root;
    // listeners
    public OnClickListenerImpl backListener;
    /**
     * Like backListener, this stays null until the first executeBindings pass with a non-null view
     * model creates it. Later passes only swap its view model through setValue.
     */
    public OnClickListenerImpl1 searchListener;
    // dirty flag
    public  long dirtyFlags = -1L;
    public ActivityMyPhotoAlbumsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one entry per slot 0 to 7 that mapBindings fills
        // from the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityMyPhotoAlbumsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observer slots. Only slot 0 exists, and it holds the view model
        // itself.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags that located these views leaves setTag free for app use on the buttons
        // and the root.
        this.btnBack.setTag(null);
        this.btnSearch.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Queues the first pass, which installs the click listeners even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so a pending 0x1 bit is replaced. That loses
                // nothing, because the 0x3 mask in executeBindings covers both bits.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so any set bit is the whole answer.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the only variable id this layout accepts. Any other id returns false and leaves
        // the binding unchanged.
        if (33 == variableId) {
            setMyPhotoAlbumsViewModel((MyPhotoAlbumsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyPhotoAlbumsViewModel(@Nullable MyPhotoAlbumsViewModel MyPhotoAlbumsViewModel) {
        // Moves the slot-0 observer from the old view model to the new one. Change notices from
        // the new object then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, MyPhotoAlbumsViewModel);
        this.mMyPhotoAlbumsViewModel = MyPhotoAlbumsViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding's own property 33 before the rebind runs.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the view model, registered in setMyPhotoAlbumsViewModel.
                return onViewModelChanged((MyPhotoAlbumsViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(MyPhotoAlbumsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object change id, marks the view model dirty. Notices
            // about single properties return false and schedule no rebind.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed as one step under the lock. A change that arrives during
        // the pass therefore sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.MyPhotoAlbumsViewModel myPhotoAlbumsViewModel = mMyPhotoAlbumsViewModel;
        android.view.View.OnClickListener backAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener myPhotoAlbumsViewModelSearchAndroidViewViewOnClickListener = null;

        // 0x3 is the view-model bit 0x1 together with the full-refresh bit 0x2. Example: after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 is non-zero, so the listeners are
        // resolved.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the view model is null, both listener locals stay null and the buttons
                // below lose their click handlers.
                if (myPhotoAlbumsViewModel != null) {
                    // read myPhotoAlbumsViewModel::back
                    backAndroidViewViewOnClickListener = (((backListener == null) ? (backListener = new OnClickListenerImpl()) : backListener).setValue(myPhotoAlbumsViewModel));
                    // read myPhotoAlbumsViewModel::search
                    myPhotoAlbumsViewModelSearchAndroidViewViewOnClickListener = (((searchListener == null) ? (searchListener = new OnClickListenerImpl1()) : searchListener).setValue(myPhotoAlbumsViewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null here removes any earlier listener, so old view models are not called
            // after being replaced by null.
            this.btnBack.setOnClickListener(backAndroidViewViewOnClickListener);
            this.btnSearch.setOnClickListener(myPhotoAlbumsViewModelSearchAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public MyPhotoAlbumsViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener rather than one
         * that would call a missing target.
         */
        public OnClickListenerImpl setValue(MyPhotoAlbumsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's back method. value is non-null
            // whenever this object is installed, because setValue returns null otherwise.
            this.value.back(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public MyPhotoAlbumsViewModel value;
        public OnClickListenerImpl1 setValue(MyPhotoAlbumsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's search method, under the same non-null
            // rule as the back listener.
            this.value.search(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): myPhotoAlbumsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
