/*
 * Binds the chat-room layout to a ChatRoomViewModel. mapBindings fills eighteen slots; the parent
 * takes seventeen views in its own argument order, and this class keeps only the root layout.
 * Three views act on the model by click: the add image calls sendImage, the more image calls more,
 * and the send text calls sendMessage. setVm and model notifications set dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings consumes either bit by reattaching the three cached
 * listeners, or by clearing them when the model is null.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.ChatRoomViewModel;

/**
 * The type Activity chat room binding.
 */
public class ActivityChatRoomBindingImpl extends ActivityChatRoomBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts, mapBindings resolves every slot from this file's id table and
        // the views' own tags.
        sIncludes = null;
        // Id-mapped views fill slots 4 to 17. Slots 0 to 3 (root, ivMore, tvSend, ivAdd) come from
        // binding tags that the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        sViewsWithIds.put(R.id.rv_content, 7);
        sViewsWithIds.put(R.id.footer, 8);
        sViewsWithIds.put(R.id.rl_edtext, 9);
        sViewsWithIds.put(R.id.ll_bottom, 10);
        sViewsWithIds.put(R.id.rl_text, 11);
        sViewsWithIds.put(R.id.et_content, 12);
        sViewsWithIds.put(R.id.rl_blocked, 13);
        sViewsWithIds.put(R.id.rl_more, 14);
        sViewsWithIds.put(R.id.tv_shield, 15);
        sViewsWithIds.put(R.id.tv_report, 16);
        sViewsWithIds.put(R.id.tv_cancel, 17);
    }

    // views
    @NonNull
    public final RelativeLayout rlRoot;
    /**
     * There is one cached listener per click target; each is built on first use and only
     * re-pointed at the current model later.
     */
    public OnClickListenerImpl mVmSendMessageAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mVmSendImageAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mVmMoreAndroidViewViewOnClickListener;
    /**
     * All bits are set at first, then the constructor's invalidateAll leaves 0x2. Bit 0x1 marks a
     * model change.
     */
    public long mDirtyFlags = -1L;

    /**
     * Instantiates a new Activity chat room binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ActivityChatRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ActivityChatRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: etContent is slot 12,
        // ivAdd slot 3, ivMore slot 1, tvSend slot 2 and tvTitle slot 5.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[12], (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[8]
                , (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[10], (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[9], (android.widget.RelativeLayout) bindings[14]
                , (com.kproduce.roundcorners.RoundRelativeLayout) bindings[11], (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6], (androidx.appcompat.widget.Toolbar) bindings[4]
                , (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[5]);
        // The four tag-found views have their binding tags cleared here. setRootTag then marks the
        // root with this binding, and invalidateAll queues the first pass.
        this.ivAdd.setTag(null);
        this.ivMore.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvSend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 55, the one setVm notifies, is accepted; any other id is reported as
        // not set.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.ChatRoomViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ChatRoomViewModel Vm) {
        // Moves observation of local field 0 to the new model, so notifications from an old model
        // no longer mark this binding dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: bits set by a concurrent setVm or notification
            // during this pass stay set and trigger the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.ChatRoomViewModel vm = mVm;
        OnClickListenerImpl2 vmMoreAndroidViewViewOnClickListener = null;
        OnClickListenerImpl vmSendMessageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmSendImageAndroidViewViewOnClickListener = null;

        // Bit 0x1 and bit 0x2 both need fresh listeners. For example, flags of 0x1 after a
        // notification give 0x1 & 0x3 = 0x1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves all three listeners null, so the add, more and send views lose
            // their click handlers.
            if (vm != null) {
                // read vm::sendMessage
                vmSendMessageAndroidViewViewOnClickListener = (mVmSendMessageAndroidViewViewOnClickListener == null) ? (mVmSendMessageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmSendMessageAndroidViewViewOnClickListener;
                // setValue stores the model and returns the same cached object, so the view keeps
                // one listener instance across rebinds.
                vmSendMessageAndroidViewViewOnClickListener = vmSendMessageAndroidViewViewOnClickListener.setValue(vm);
                // read vm::sendImage
                vmSendImageAndroidViewViewOnClickListener = (mVmSendImageAndroidViewViewOnClickListener == null) ? (mVmSendImageAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmSendImageAndroidViewViewOnClickListener;
                vmSendImageAndroidViewViewOnClickListener = vmSendImageAndroidViewViewOnClickListener.setValue(vm);
                // read vm::more
                vmMoreAndroidViewViewOnClickListener = (mVmMoreAndroidViewViewOnClickListener == null) ? (mVmMoreAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmMoreAndroidViewViewOnClickListener;
                vmMoreAndroidViewViewOnClickListener = vmMoreAndroidViewViewOnClickListener.setValue(vm);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivAdd.setOnClickListener(vmSendImageAndroidViewViewOnClickListener);
            this.ivMore.setOnClickListener(vmMoreAndroidViewViewOnClickListener);
            this.tvSend.setOnClickListener(vmSendMessageAndroidViewViewOnClickListener);
        }
    }

    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.ChatRoomViewModel Vm, int fieldId) {
        // Only field id 0, a whole-model change, marks the binding dirty. A property-specific id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the model slot registered in setVm; this binding observes nothing
            // else.
            case 0:
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.ChatRoomViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * The type On click listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The View model.
         */
        public ChatRoomViewModel viewModel;

        public OnClickListenerImpl setValue(ChatRoomViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so executeBindings attaches no listener rather than
            // one without a target.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.sendMessage(arg0);
        }
    }

    /**
     * The type On click listener 1.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        /**
         * The View model.
         */
        public ChatRoomViewModel viewModel;

        public OnClickListenerImpl1 setValue(ChatRoomViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model's sendImage handler. The other two listener
            // classes differ only in the model method they call.
            viewModel.sendImage(arg0);
        }
    }

    /**
     * The type On click listener 2.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        /**
         * The View model.
         */
        public ChatRoomViewModel viewModel;

        public OnClickListenerImpl2 setValue(ChatRoomViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.more(arg0);
        }
    }
}
