/*
 * Connects the video-edit screen's layout to a VideoEditViewModel. Views found in the inflated
 * layout go to the superclass and to eleven fields here. Once a view model is set, each clickable
 * view gets a listener that forwards the click to one of the model's methods. The state shared
 * between calls is the mDirtyFlags bit set, guarded by locking on the binding: setVm, onChangeVm
 * and invalidateAll set bits and ask for a rebind, and executeBindings takes and clears them
 * before wiring the listeners. The listener objects are made on first need and kept in fields, so
 * a later rebind only changes the view model they hold, and a null view model leaves every view
 * without a click handler.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.BR;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.VideoEditViewModel;

/**
 * Binding for the video-edit layout with a single variable, the VideoEditViewModel reached through
 * setVm or setVariable id 55. Its only work in executeBindings is attaching the 23 click
 * listeners; no text or visibility is bound here.
 */
public class ActivityVideoEditBindingImpl extends ActivityVideoEditBinding  {

    /**
     * Null because the layout passes no included layouts to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that are looked up but have no listener to their slot in the
     * bindings array. The slots run from 24 to 60; slots 0 to 23 are not listed in this table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot must be unique and below 61, the array size the first constructor gives
        // mapBindings, or the constructor's casts would read the wrong view or go out of range.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 24);
        sViewsWithIds.put(R.id.preview_layout, 25);
        sViewsWithIds.put(R.id.preview, 26);
        sViewsWithIds.put(R.id.rl_subsection, 27);
        sViewsWithIds.put(R.id.rv_chose, 28);
        sViewsWithIds.put(R.id.rl_division, 29);
        sViewsWithIds.put(R.id.scroll_view, 30);
        sViewsWithIds.put(R.id.recycler_parent, 31);
        sViewsWithIds.put(R.id.recycler_frame_list, 32);
        sViewsWithIds.put(R.id.tv_division_duration, 33);
        sViewsWithIds.put(R.id.rl_cutting, 34);
        sViewsWithIds.put(R.id.text_cutting, 35);
        sViewsWithIds.put(R.id.rl_cutting_block, 36);
        sViewsWithIds.put(R.id.video_frames_view, 37);
        sViewsWithIds.put(R.id.tv_cutting_duration, 38);
        sViewsWithIds.put(R.id.rl_volume, 39);
        sViewsWithIds.put(R.id.text_volume, 40);
        sViewsWithIds.put(R.id.rl_voice, 41);
        sViewsWithIds.put(R.id.text_voice, 42);
        sViewsWithIds.put(R.id.iv_voice_left, 43);
        sViewsWithIds.put(R.id.sb_voice, 44);
        sViewsWithIds.put(R.id.iv_voice_right, 45);
        sViewsWithIds.put(R.id.rl_volume_bottom, 46);
        sViewsWithIds.put(R.id.text_volume_bottom, 47);
        sViewsWithIds.put(R.id.iv_volume_left, 48);
        sViewsWithIds.put(R.id.rv_volume_line, 49);
        sViewsWithIds.put(R.id.sb_volume, 50);
        sViewsWithIds.put(R.id.iv_volume_right, 51);
        sViewsWithIds.put(R.id.tv_no_music, 52);
        sViewsWithIds.put(R.id.rl_music, 53);
        sViewsWithIds.put(R.id.music_v, 54);
        sViewsWithIds.put(R.id.rl_bottom, 55);
        sViewsWithIds.put(R.id.tv_subsection, 56);
        sViewsWithIds.put(R.id.tv_voice, 57);
        sViewsWithIds.put(R.id.rl_music_page, 58);
        sViewsWithIds.put(R.id.rv_misuc_title, 59);
        sViewsWithIds.put(R.id.rv_music, 60);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivClose;
    /**
     * Like ivClose above, these views are read from fixed slots in the constructor rather than
     * passed to the superclass. For example, ivCuttingFinish comes from slot 10. Each one gets a
     * listener in executeBindings.
     */
    @NonNull
    public final android.widget.ImageView ivCuttingFinish;
    @NonNull
    public final android.widget.ImageView ivVolumeCancel;
    @NonNull
    public final android.widget.ImageView ivVolumeFinish;
    @NonNull
    public final android.widget.TextView tvNext;
    @NonNull
    public final android.widget.RelativeLayout rlSubsectionButton;
    @NonNull
    public final android.widget.RelativeLayout rlVoiceButton;
    @NonNull
    public final android.widget.ImageView ivCloseMusic;
    @NonNull
    public final android.widget.ImageView ivDivisionCancel;
    @NonNull
    public final android.widget.ImageView ivDivisionFinish;
    @NonNull
    public final android.widget.ImageView ivCuttingCancel;
    // variables
    public OnClickListenerImpl mVmVolumeCancelAndroidViewViewOnClickListener;
    /**
     * These listener holders, like mVmVolumeCancelAndroidViewViewOnClickListener above, stay null
     * until the first executeBindings that sees a non-null view model. After that the same
     * instance is reused and only its value is replaced.
     */
    public OnClickListenerImpl1 mVmVolumeButtonAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mVmCancelMusicAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mVmCuttingCancelAndroidViewViewOnClickListener;
    public OnClickListenerImpl4 mVmTvSpeed4AndroidViewViewOnClickListener;
    public OnClickListenerImpl5 mVmSubsectionButtonAndroidViewViewOnClickListener;
    public OnClickListenerImpl6 mVmCuttingFinishAndroidViewViewOnClickListener;
    public OnClickListenerImpl7 mVmColseMusicPageAndroidViewViewOnClickListener;
    public OnClickListenerImpl8 mVmDeleteAndroidViewViewOnClickListener;
    public OnClickListenerImpl9 mVmTvSpeed1_4AndroidViewViewOnClickListener;
    public OnClickListenerImpl10 mVmColsePageAndroidViewViewOnClickListener;
    public OnClickListenerImpl11 mVmDivisionFinishAndroidViewViewOnClickListener;
    public OnClickListenerImpl12 mVmTvSpeed2AndroidViewViewOnClickListener;
    public OnClickListenerImpl13 mVmMusicButtonAndroidViewViewOnClickListener;
    public OnClickListenerImpl14 mVmVolumeFinishAndroidViewViewOnClickListener;
    public OnClickListenerImpl15 mVmCutButtonAndroidViewViewOnClickListener;
    public OnClickListenerImpl16 mVmTvSpeed1_2AndroidViewViewOnClickListener;
    public OnClickListenerImpl17 mVmDivisionButtonAndroidViewViewOnClickListener;
    public OnClickListenerImpl18 mVmTvSpeed1AndroidViewViewOnClickListener;
    public OnClickListenerImpl19 mVmVoiceButtonAndroidViewViewOnClickListener;
    public OnClickListenerImpl20 mVmPreviewVideoAndroidViewViewOnClickListener;
    public OnClickListenerImpl21 mVmDivisionCancelAndroidViewViewOnClickListener;
    public OnClickListenerImpl22 mVmNextAndroidViewViewOnClickListener;

    /**
     * Entry used when inflating: mapBindings walks the root view and fills a 61-slot array, then
     * the second constructor takes views out of it by index.
     */
    public ActivityVideoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * The third argument, 1, is the number of observed local fields. It matches the single slot 0
     * used by updateRegistration in setVm and by the switch in onFieldChange.
     */
    public ActivityVideoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order. Moving a slot number or
        // cast here hands the wrong view to a superclass field, which fails with a
        // ClassCastException or binds silently to the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[51]
            , (android.view.View) bindings[54]
            , (android.view.SurfaceView) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.RelativeLayout) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.SeekBar) bindings[44]
            , (android.widget.SeekBar) bindings[50]
            , (com.lorrevex.marathonappforandroid.videoedit.ObservableHorizontalScrollView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[19]
            , (com.lorrevex.marathonappforandroid.videoedit.VideoFrameListView) bindings[37]
            );
        // The eleven fields declared in this class are filled from slots 1, 2 and 7 to 22. Each
        // tag is cleared right after the view is read.
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.ivCuttingFinish = (android.widget.ImageView) bindings[10];
        this.ivCuttingFinish.setTag(null);
        this.ivVolumeCancel = (android.widget.ImageView) bindings[16];
        this.ivVolumeCancel.setTag(null);
        this.ivVolumeFinish = (android.widget.ImageView) bindings[17];
        this.ivVolumeFinish.setTag(null);
        this.tvNext = (android.widget.TextView) bindings[2];
        this.tvNext.setTag(null);
        this.rlSubsectionButton = (android.widget.RelativeLayout) bindings[20];
        this.rlSubsectionButton.setTag(null);
        this.rlVoiceButton = (android.widget.RelativeLayout) bindings[21];
        this.rlVoiceButton.setTag(null);
        this.ivCloseMusic = (android.widget.ImageView) bindings[22];
        this.ivCloseMusic.setTag(null);
        this.ivDivisionCancel = (android.widget.ImageView) bindings[7];
        this.ivDivisionCancel.setTag(null);
        this.ivDivisionFinish = (android.widget.ImageView) bindings[8];
        this.ivDivisionFinish.setTag(null);
        this.ivCuttingCancel = (android.widget.ImageView) bindings[9];
        this.ivCuttingCancel.setTag(null);
        // The superclass fields that receive listeners have their tags cleared the same way; these
        // views are already assigned by the super call above.
        this.rlRoot.setTag(null);
        this.tvCut.setTag(null);
        this.tvDelete.setTag(null);
        this.tvDivision.setTag(null);
        this.tvMusic.setTag(null);
        this.tvMusicCancel.setTag(null);
        this.tvSpeed1.setTag(null);
        this.tvSpeed12.setTag(null);
        this.tvSpeed14.setTag(null);
        this.tvSpeed2.setTag(null);
        this.tvSpeed4.setTag(null);
        this.tvTotalDuration.setTag(null);
        this.tvVolume.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // Runs last, after every field is set. It replaces the all-ones start value with 0x2 and
        // schedules the first executeBindings, so the views are wired even before setVm is called.
        invalidateAll();
    }

    /**
     * Forces a full pass: the next executeBindings treats every listener as stale, whatever bits
     * were set before.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment, not OR. This drops the initial all-ones value and any
                // pending 0x1, and 0x2 alone still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Asks for a rebind instead of running executeBindings directly, so the work happens on
        // the next scheduled pass.
        requestRebind();
    }

    /**
     * Reports true for any set bit, including the all-ones value the field holds before the
     * constructor calls invalidateAll. It returns false only right after executeBindings has
     * cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id. Only id 55 is accepted and routed to setVm. Any other
     * id returns false and changes nothing. A value for id 55 that is not a VideoEditViewModel
     * fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.VideoEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, marks it dirty and schedules a rebind; a null model is accepted
     * and clears all click listeners on the next pass.
     */
    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.VideoEditViewModel Vm) {
        // Registers the model in local slot 0, so its change notices come back through
        // onFieldChange with localFieldId 0. It is called before mVm is assigned, so the observed
        // object and the stored field change together.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll. For example, 0x2 becomes 0x3, and the
            // next pass still rewires everything.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 55 changed. This is separate from the
        // rebind below.
        notifyPropertyChanged(55);
        // Schedules executeBindings rather than running it, so several setVm calls before the next
        // pass collapse into one rebind using the last model.
        super.requestRebind();
    }

    /**
     * Dispatch for change notices from observed objects. Slot 0, the view model, is the only one
     * registered; any other slot returns false and leaves the flags alone.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.VideoEditViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice (BR._all) marks the model dirty. A notice for a single property
     * returns false and causes no rebind, since no view here reads a model property.
     */
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.VideoEditViewModel Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending flags and, if bit 0x1 or 0x2 is set, rebuilds the click listeners from mVm
     * and attaches all 23 of them. With no flags set it does nothing.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the same lock used by setVm means a model set during this pass
        // leaves a fresh bit behind for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once into a local, so every listener in this pass uses the same model even
        // if setVm runs meanwhile.
        com.lorrevex.marathonappforandroid.viewmodel.VideoEditViewModel vm = mVm;
        // All listener locals start null. If the model is null they stay null, and the views are
        // given no handler.
        android.view.View.OnClickListener vmVolumeCancelAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmVolumeButtonAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmCancelMusicAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmCuttingCancelAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmTvSpeed4AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmSubsectionButtonAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmCuttingFinishAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmColseMusicPageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmDeleteAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmTvSpeed1_4AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmColsePageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmDivisionFinishAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmTvSpeed2AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmMusicButtonAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmVolumeFinishAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmCutButtonAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmTvSpeed1_2AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmDivisionButtonAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmTvSpeed1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmVoiceButtonAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmPreviewVideoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmDivisionCancelAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmNextAndroidViewViewOnClickListener = null;

        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so this block runs.
        // After setVm alone they are 0x1, and 0x1 & 0x3 = 1, so it runs too.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every setValue call is skipped; without this check, setValue
                // would still return null, but the listener fields would be created for nothing.
                if (vm != null) {
                    // read vm::volumeCancel
                    vmVolumeCancelAndroidViewViewOnClickListener = (((mVmVolumeCancelAndroidViewViewOnClickListener == null) ? (mVmVolumeCancelAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmVolumeCancelAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::volumeButton
                    vmVolumeButtonAndroidViewViewOnClickListener = (((mVmVolumeButtonAndroidViewViewOnClickListener == null) ? (mVmVolumeButtonAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmVolumeButtonAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::cancelMusic
                    vmCancelMusicAndroidViewViewOnClickListener = (((mVmCancelMusicAndroidViewViewOnClickListener == null) ? (mVmCancelMusicAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmCancelMusicAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::cuttingCancel
                    vmCuttingCancelAndroidViewViewOnClickListener = (((mVmCuttingCancelAndroidViewViewOnClickListener == null) ? (mVmCuttingCancelAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmCuttingCancelAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::tvSpeed4
                    vmTvSpeed4AndroidViewViewOnClickListener = (((mVmTvSpeed4AndroidViewViewOnClickListener == null) ? (mVmTvSpeed4AndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmTvSpeed4AndroidViewViewOnClickListener).setValue(vm));
                    // read vm::subsectionButton
                    vmSubsectionButtonAndroidViewViewOnClickListener = (((mVmSubsectionButtonAndroidViewViewOnClickListener == null) ? (mVmSubsectionButtonAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mVmSubsectionButtonAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::cuttingFinish
                    vmCuttingFinishAndroidViewViewOnClickListener = (((mVmCuttingFinishAndroidViewViewOnClickListener == null) ? (mVmCuttingFinishAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mVmCuttingFinishAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::colseMusicPage
                    vmColseMusicPageAndroidViewViewOnClickListener = (((mVmColseMusicPageAndroidViewViewOnClickListener == null) ? (mVmColseMusicPageAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mVmColseMusicPageAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::delete
                    vmDeleteAndroidViewViewOnClickListener = (((mVmDeleteAndroidViewViewOnClickListener == null) ? (mVmDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mVmDeleteAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::tvSpeed1_4
                    vmTvSpeed1_4AndroidViewViewOnClickListener = (((mVmTvSpeed1_4AndroidViewViewOnClickListener == null) ? (mVmTvSpeed1_4AndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mVmTvSpeed1_4AndroidViewViewOnClickListener).setValue(vm));
                    // read vm::colsePage
                    vmColsePageAndroidViewViewOnClickListener = (((mVmColsePageAndroidViewViewOnClickListener == null) ? (mVmColsePageAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mVmColsePageAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::divisionFinish
                    vmDivisionFinishAndroidViewViewOnClickListener = (((mVmDivisionFinishAndroidViewViewOnClickListener == null) ? (mVmDivisionFinishAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mVmDivisionFinishAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::tvSpeed2
                    vmTvSpeed2AndroidViewViewOnClickListener = (((mVmTvSpeed2AndroidViewViewOnClickListener == null) ? (mVmTvSpeed2AndroidViewViewOnClickListener = new OnClickListenerImpl12()) : mVmTvSpeed2AndroidViewViewOnClickListener).setValue(vm));
                    // read vm::musicButton
                    vmMusicButtonAndroidViewViewOnClickListener = (((mVmMusicButtonAndroidViewViewOnClickListener == null) ? (mVmMusicButtonAndroidViewViewOnClickListener = new OnClickListenerImpl13()) : mVmMusicButtonAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::volumeFinish
                    vmVolumeFinishAndroidViewViewOnClickListener = (((mVmVolumeFinishAndroidViewViewOnClickListener == null) ? (mVmVolumeFinishAndroidViewViewOnClickListener = new OnClickListenerImpl14()) : mVmVolumeFinishAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::cutButton
                    vmCutButtonAndroidViewViewOnClickListener = (((mVmCutButtonAndroidViewViewOnClickListener == null) ? (mVmCutButtonAndroidViewViewOnClickListener = new OnClickListenerImpl15()) : mVmCutButtonAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::tvSpeed1_2
                    vmTvSpeed1_2AndroidViewViewOnClickListener = (((mVmTvSpeed1_2AndroidViewViewOnClickListener == null) ? (mVmTvSpeed1_2AndroidViewViewOnClickListener = new OnClickListenerImpl16()) : mVmTvSpeed1_2AndroidViewViewOnClickListener).setValue(vm));
                    // read vm::divisionButton
                    vmDivisionButtonAndroidViewViewOnClickListener = (((mVmDivisionButtonAndroidViewViewOnClickListener == null) ? (mVmDivisionButtonAndroidViewViewOnClickListener = new OnClickListenerImpl17()) : mVmDivisionButtonAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::tvSpeed1
                    vmTvSpeed1AndroidViewViewOnClickListener = (((mVmTvSpeed1AndroidViewViewOnClickListener == null) ? (mVmTvSpeed1AndroidViewViewOnClickListener = new OnClickListenerImpl18()) : mVmTvSpeed1AndroidViewViewOnClickListener).setValue(vm));
                    // read vm::voiceButton
                    vmVoiceButtonAndroidViewViewOnClickListener = (((mVmVoiceButtonAndroidViewViewOnClickListener == null) ? (mVmVoiceButtonAndroidViewViewOnClickListener = new OnClickListenerImpl19()) : mVmVoiceButtonAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::previewVideo
                    vmPreviewVideoAndroidViewViewOnClickListener = (((mVmPreviewVideoAndroidViewViewOnClickListener == null) ? (mVmPreviewVideoAndroidViewViewOnClickListener = new OnClickListenerImpl20()) : mVmPreviewVideoAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::divisionCancel
                    vmDivisionCancelAndroidViewViewOnClickListener = (((mVmDivisionCancelAndroidViewViewOnClickListener == null) ? (mVmDivisionCancelAndroidViewViewOnClickListener = new OnClickListenerImpl21()) : mVmDivisionCancelAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::next
                    vmNextAndroidViewViewOnClickListener = (((mVmNextAndroidViewViewOnClickListener == null) ? (mVmNextAndroidViewViewOnClickListener = new OnClickListenerImpl22()) : mVmNextAndroidViewViewOnClickListener).setValue(vm));
                }
        }

        // Same mask as above but with no null check. A null model therefore reaches the setters
        // with null listeners and removes the click handlers already on the views.
        if ((dirtyFlags & 0x3L) != 0) {

                // Some views call methods whose names differ from their own: ivClose calls
                // colsePage, and ivCloseMusic calls colseMusicPage.
                this.ivClose.setOnClickListener(vmColsePageAndroidViewViewOnClickListener);
                this.ivCuttingFinish.setOnClickListener(vmCuttingFinishAndroidViewViewOnClickListener);
                this.ivVolumeCancel.setOnClickListener(vmVolumeCancelAndroidViewViewOnClickListener);
                this.ivVolumeFinish.setOnClickListener(vmVolumeFinishAndroidViewViewOnClickListener);
                this.tvNext.setOnClickListener(vmNextAndroidViewViewOnClickListener);
                this.rlSubsectionButton.setOnClickListener(vmSubsectionButtonAndroidViewViewOnClickListener);
                this.rlVoiceButton.setOnClickListener(vmVoiceButtonAndroidViewViewOnClickListener);
                this.ivCloseMusic.setOnClickListener(vmColseMusicPageAndroidViewViewOnClickListener);
                this.ivDivisionCancel.setOnClickListener(vmDivisionCancelAndroidViewViewOnClickListener);
                this.ivDivisionFinish.setOnClickListener(vmDivisionFinishAndroidViewViewOnClickListener);
                this.ivCuttingCancel.setOnClickListener(vmCuttingCancelAndroidViewViewOnClickListener);
                this.tvCut.setOnClickListener(vmCutButtonAndroidViewViewOnClickListener);
                this.tvDelete.setOnClickListener(vmDeleteAndroidViewViewOnClickListener);
                this.tvDivision.setOnClickListener(vmDivisionButtonAndroidViewViewOnClickListener);
                this.tvMusic.setOnClickListener(vmMusicButtonAndroidViewViewOnClickListener);
                this.tvMusicCancel.setOnClickListener(vmCancelMusicAndroidViewViewOnClickListener);
                this.tvSpeed1.setOnClickListener(vmTvSpeed1AndroidViewViewOnClickListener);
                this.tvSpeed12.setOnClickListener(vmTvSpeed1_2AndroidViewViewOnClickListener);
                this.tvSpeed14.setOnClickListener(vmTvSpeed1_4AndroidViewViewOnClickListener);
                this.tvSpeed2.setOnClickListener(vmTvSpeed2AndroidViewViewOnClickListener);
                this.tvSpeed4.setOnClickListener(vmTvSpeed4AndroidViewViewOnClickListener);
                // The total-duration text view opens the preview through previewVideo, not any
                // method named after duration.
                this.tvTotalDuration.setOnClickListener(vmPreviewVideoAndroidViewViewOnClickListener);
                // tvVolume is the one entry point for volumeButton; tvMusicCancel calls
                // cancelMusic.
                this.tvVolume.setOnClickListener(vmVolumeButtonAndroidViewViewOnClickListener);
        }
    }
    /**
     * Attached to ivVolumeCancel and forwards its clicks to volumeCancel on the stored view model.
     * The view model is public and changed only through setValue here.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        /**
         * Returns null instead of this when given null. The caller then passes null to
         * setOnClickListener and the view loses its handler, although value is still overwritten.
         */
        public OnClickListenerImpl setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is read at click time, so a click reaches whichever view model the latest
            // setValue stored, not the one present when the listener was attached.
            this.value.volumeCancel(arg0); 
        }
    }
    /**
     * Attached to tvVolume and forwards its clicks to volumeButton. It follows the same setValue
     * rule: a null model yields a null listener.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl1 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.volumeButton(arg0); 
        }
    }
    /**
     * Attached to tvMusicCancel and forwards its clicks to cancelMusic on the stored model.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl2 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancelMusic(arg0); 
        }
    }
    /**
     * Attached to ivCuttingCancel and forwards its clicks to cuttingCancel. The matching confirm
     * view, ivCuttingFinish, uses OnClickListenerImpl6.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl3 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cuttingCancel(arg0); 
        }
    }
    /**
     * Attached to tvSpeed4 and forwards its clicks to tvSpeed4 on the model. The other speed views
     * each have their own class: 9, 12, 16 and 18.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl4 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.tvSpeed4(arg0); 
        }
    }
    /**
     * Attached to the rlSubsectionButton layout rather than a text or image view, and forwards its
     * clicks to subsectionButton.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl5 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.subsectionButton(arg0); 
        }
    }
    /**
     * Attached to ivCuttingFinish and forwards its clicks to cuttingFinish on the stored model.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl6 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cuttingFinish(arg0); 
        }
    }
    /**
     * Attached to ivCloseMusic and forwards its clicks to colseMusicPage, which is a different
     * method from the colsePage used by ivClose.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl7 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.colseMusicPage(arg0); 
        }
    }
    /**
     * Attached to tvDelete and forwards its clicks to delete on the stored model.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl8 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.delete(arg0); 
        }
    }
    /**
     * Attached to tvSpeed14 and forwards its clicks to tvSpeed1_4. The view field has no
     * underscore but the method does.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl9 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.tvSpeed1_4(arg0); 
        }
    }
    /**
     * Attached to ivClose and forwards its clicks to colsePage on the stored model.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl10 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.colsePage(arg0); 
        }
    }
    /**
     * Attached to ivDivisionFinish and forwards its clicks to divisionFinish. The matching cancel
     * view uses OnClickListenerImpl21.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl11 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.divisionFinish(arg0); 
        }
    }
    /**
     * Attached to tvSpeed2 and forwards its clicks to tvSpeed2 on the stored model.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl12 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.tvSpeed2(arg0); 
        }
    }
    /**
     * Attached to tvMusic and forwards its clicks to musicButton on the stored model.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl13 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.musicButton(arg0); 
        }
    }
    /**
     * Attached to ivVolumeFinish and forwards its clicks to volumeFinish. Its cancel view,
     * ivVolumeCancel, uses OnClickListenerImpl.
     */
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl14 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.volumeFinish(arg0); 
        }
    }
    /**
     * Attached to tvCut and forwards its clicks to cutButton on the stored model.
     */
    public static class OnClickListenerImpl15 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl15 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cutButton(arg0); 
        }
    }
    /**
     * Attached to tvSpeed12 and forwards its clicks to tvSpeed1_2 on the stored model.
     */
    public static class OnClickListenerImpl16 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl16 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.tvSpeed1_2(arg0); 
        }
    }
    /**
     * Attached to tvDivision and forwards its clicks to divisionButton on the stored model.
     */
    public static class OnClickListenerImpl17 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl17 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.divisionButton(arg0); 
        }
    }
    /**
     * Attached to tvSpeed1 and forwards its clicks to tvSpeed1 on the stored model.
     */
    public static class OnClickListenerImpl18 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl18 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.tvSpeed1(arg0); 
        }
    }
    /**
     * Attached to the rlVoiceButton layout and forwards its clicks to voiceButton on the stored
     * model.
     */
    public static class OnClickListenerImpl19 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl19 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.voiceButton(arg0); 
        }
    }
    /**
     * Attached to tvTotalDuration and forwards its clicks to previewVideo on the stored model.
     */
    public static class OnClickListenerImpl20 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl20 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.previewVideo(arg0); 
        }
    }
    /**
     * Attached to ivDivisionCancel and forwards its clicks to divisionCancel on the stored model.
     */
    public static class OnClickListenerImpl21 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl21 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.divisionCancel(arg0); 
        }
    }
    /**
     * Attached to tvNext and forwards its clicks to next. Like every holder here, a single
     * instance is kept in a field and reused across rebinds.
     */
    public static class OnClickListenerImpl22 implements android.view.View.OnClickListener{
        public VideoEditViewModel value;
        public OnClickListenerImpl22 setValue(VideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.next(arg0); 
        }
    }
    // dirty flag: 0x1L = vm changed, 0x2L = full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
