/*
 * Binds the topic list screen's views to a TopicListViewModel. The vm's topicName field feeds two
 * text views, its topicNum field feeds tvTopicCount, and its add method becomes btnAdd's click
 * handler. Setting the vm, or a change callback from topicName, topicNum or the vm, sets a bit in
 * mDirtyFlags. executeBindings then takes and clears those bits under the object's lock and
 * rewrites only the views whose bits are set. Registration slots 0, 1 and 2 hold topicName, the vm
 * and topicNum, and onFieldChange routes callbacks by that slot number.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivityTopicListBindingImpl extends ActivityTopicListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 are absent from this id map; the constructor reads them directly as the
        // root and the four bound views whose tags it clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_topic_img, 5);
        sViewsWithIds.put(R.id.blur_view, 6);
        sViewsWithIds.put(R.id.swipeRefresh, 7);
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.toolbar_layout, 9);
        sViewsWithIds.put(R.id.rl_topic_info, 10);
        sViewsWithIds.put(R.id.iv_topic_image, 11);
        sViewsWithIds.put(R.id.expand_text_view, 12);
        sViewsWithIds.put(R.id.expandable_text, 13);
        sViewsWithIds.put(R.id.expand_collapse, 14);
        sViewsWithIds.put(R.id.rl_content, 15);
        sViewsWithIds.put(R.id.v_line, 16);
        sViewsWithIds.put(R.id.tv_topic_empty, 17);
        sViewsWithIds.put(R.id.rv_content, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    public OnClickListenerImpl mVmAddAndroidViewViewOnClickListener;

    public ActivityTopicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 20-slot array, indices 0 to 19, which the
        // other constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityTopicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registration slots used by updateRegistration and
        // onFieldChange: topicName, the vm and topicNum.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.lorrevex.marathonappforandroid.widget.RealtimeBlurView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (com.lorrevex.marathonappforandroid.widget.ExpandableTextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[16]
            );
        this.btnAdd.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tvTopicCount.setTag(null);
        this.tvTopicName.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 0x8, so the first
        // pass fills every bound view even before a vm is set; with no vm the texts and the click
        // listener are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because every mask tested in executeBindings
                // (0xb, 0xe, 0xa) includes bit 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a change was recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the vm's is reported back as not set, with no side effect.
        boolean variableSet = true;
        // 55 is the id of the "vm" variable
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.TopicListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.TopicListViewModel Vm) {
        // Points slot 1 at the new vm, so that vm's change callbacks reach onChangeVm.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is part of all three masks, so the next pass rereads topicName, topicNum and
            // the add listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0, 1 or 2 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopicName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.TopicListViewModel) object, fieldId);
            case 2 :
                return onChangeTopicNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTopicName(androidx.databinding.ObservableField<java.lang.String> topicName, int fieldId) {
        // Only fieldId 0 sets bit 0x1; the next pass then rewrites both text views that show
        // topicName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.TopicListViewModel Vm, int fieldId) {
        // fieldId 0 from the vm marks everything derived from the vm dirty, the same as setting a
        // new vm.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTopicNum(androidx.databinding.ObservableField<java.lang.String> topicNum, int fieldId) {
        // Bit 0x4 falls only in mask 0xe, so a topicNum change rewrites tvTopicCount alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTopicNameJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.String> vmTopicName = null;
        com.lorrevex.marathonappforandroid.viewmodel.TopicListViewModel vm = mVm;
        java.lang.String vmTopicNumJavaLangObjectNull = null;
        OnClickListenerImpl vmAddAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmTopicNum = null;
        java.lang.String vmTopicNameGet = null;
        java.lang.String vmTopicNumGet = null;

        // 0xf is all four bits. Example: if only topicNum changed, dirtyFlags is 0x4, so of the
        // inner blocks only the 0xe one runs.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb covers a topicName change, a new vm or a full invalidation.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (vm != null) {
                        // read vm.topicName
                        vmTopicName = vm.topicName;
                    }
                    // Registration also runs when vmTopicName is null, so slot 0 follows whatever
                    // field the current vm holds, including none.
                    updateRegistration(0, vmTopicName);


                    if (vmTopicName != null) {
                        // read vm.topicName.get()
                        vmTopicNameGet = vmTopicName.get();
                    }

                // With no vm, or no field, this stays null and the text views are given null.
                vmTopicNameJavaLangObjectNull = (vmTopicNameGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.topicNum
                        vmTopicNum = vm.topicNum;
                    }
                    updateRegistration(2, vmTopicNum);


                    if (vmTopicNum != null) {
                        // read vm.topicNum.get()
                        vmTopicNumGet = vmTopicNum.get();
                    }

                vmTopicNumJavaLangObjectNull = (vmTopicNumGet);
            }
            // 0xa is a new vm or a full invalidation; a change to topicName or topicNum alone
            // leaves the listener as it is.
            if ((dirtyFlags & 0xaL) != 0) {



                    if (vm != null) {
                        // read (vm)::add
                        vmAddAndroidViewViewOnClickListener = (((mVmAddAndroidViewViewOnClickListener == null) ? (mVmAddAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmAddAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnAdd.setOnClickListener(vmAddAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The same topicName value is shown in two places, title and tvTopicName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmTopicNameJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopicName, vmTopicNameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopicCount, vmTopicNumJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The vm whose add method runs on click; executeBindings sets it before attaching the
         * listener.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.TopicListViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.TopicListViewModel value) {
            this.value = value;
            // Returning null for a null vm lets the result go straight to setOnClickListener and
            // clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the vm's add method.
            this.value.add(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topicName
        flag 1 (0x2L): vm
        flag 2 (0x4L): topicNum
        flag 3 (0x8L): null
    flag mapping end*/
}
