/*
 * Binds a UsersViewModel to the users-list layout: its title observable fills tvTitle and its back
 * method becomes the btnBack click listener. The model is registered at local field id 0 and its
 * title field at id 1. A change to either sets a bit in mDirtyFlags and schedules executeBindings,
 * which clears the bits under the lock and rewrites only the views whose masks overlap them. Bit
 * 0x4, set by invalidateAll, is in both masks.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityUsersBindingImpl extends ActivityUsersBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no expressions take slots 3–6 of the bindings array; slots 0–2 come from
     * binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.rv_content, 5);
        sViewsWithIds.put(R.id.exception_indicator, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    public OnClickListenerImpl mUsersViewModelBackAndroidViewViewOnClickListener;

    public ActivityUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the highest index, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local field ids: the model (0) and its title field (1).
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags now that the views are mapped, stores this binding on the root,
        // then invalidateAll makes the first pass write both views.
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the pending bits; nothing is lost because 0x4 is in
                // both masks.
                mDirtyFlags = 0x4L;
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
        // Only id 54 maps to setUsersViewModel; any other id returns false.
        if (54 == variableId) {
            setUsersViewModel((com.lorrevex.marathonappforandroid.viewmodel.UsersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUsersViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.UsersViewModel UsersViewModel) {
        // Moves the listener at id 0 from the previous model to this one before storing it. Bit
        // 0x1 then refreshes both the click listener and the title.
        updateRegistration(0, UsersViewModel);
        this.mUsersViewModel = UsersViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the model itself and id 1 its title field; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUsersViewModel((com.lorrevex.marathonappforandroid.viewmodel.UsersViewModel) object, fieldId);
            case 1 :
                return onChangeUsersViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUsersViewModel(com.lorrevex.marathonappforandroid.viewmodel.UsersViewModel UsersViewModel, int fieldId) {
        // Only fieldId 0, the whole-value change, dirties anything; per-property notifications on
        // the model return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUsersViewModelTitle(androidx.databinding.ObservableField<java.lang.String> UsersViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the bits under the lock, so a change during this pass queues another
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String usersViewModelTitleGet = null;
        android.view.View.OnClickListener usersViewModelBackAndroidViewViewOnClickListener = null;
        com.lorrevex.marathonappforandroid.viewmodel.UsersViewModel usersViewModel = mUsersViewModel;
        androidx.databinding.ObservableField<java.lang.String> usersViewModelTitle = null;

        // Example: title.set("Users") sets 0x2. Since 0x2 & 0x7 is non-zero, the title is read and
        // written; since 0x2 & 0x5 is zero, btnBack keeps its listener.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    if (usersViewModel != null) {
                        // read UsersViewModel::back
                        usersViewModelBackAndroidViewViewOnClickListener = (((mUsersViewModelBackAndroidViewViewOnClickListener == null) ? (mUsersViewModelBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mUsersViewModelBackAndroidViewViewOnClickListener).setValue(usersViewModel));
                    }
            }

                    // Unlike the listener, the title is read under the wider mask 0x7, so it is
                    // refreshed when the model, the title field or invalidateAll changes.
                    if (usersViewModel != null) {
                        // read UsersViewModel.title
                        usersViewModelTitle = usersViewModel.title;
                    }
                    // Re-registering moves the observer to whatever title field the model now
                    // holds. A null model or field unregisters it, and tvTitle gets null text.
                    updateRegistration(1, usersViewModelTitle);


                    if (usersViewModelTitle != null) {
                        // read UsersViewModel.title.get()
                        usersViewModelTitleGet = usersViewModelTitle.get();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null model leaves the listener local null, which removes any click listener from
            // btnBack.
            this.btnBack.setOnClickListener(usersViewModelBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, usersViewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.UsersViewModel value;
        /**
         * Returns this for a non-null model, so the cached instance is reused across passes; null
         * clears the view's listener.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.UsersViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to back on the model stored by the last setValue.
            this.value.back(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): usersViewModel
        flag 1 (0x2L): usersViewModel.title
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
