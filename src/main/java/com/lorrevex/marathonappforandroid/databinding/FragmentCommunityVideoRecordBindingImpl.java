/*
 * Keeps the views of a video record screen in step with a CommunityVideoRecordViewModel by
 * watching the vm and nine of its observable fields. Each watched object owns one bit in
 * dirtyFlags (vm 0x1, filterName 0x2, havePiece 0x4, recordStatus 0x8, topViewHide 0x10,
 * dialogShow 0x20, videoModel 0x40, recordDuration 0x80, photoModel 0x100, deleteShow 0x200), and
 * 0x400 means redraw everything. setVm and the change callbacks only set bits and request a
 * rebind. executeBindings later takes and clears the bits under the object lock, reads the vm, and
 * pushes text, visibility and click listeners to the views. Small holder classes forward each tap
 * to a vm method.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.CommunityVideoRecordViewModel;
import com.lorrevex.marathonappforandroid.widget.community.VideoRecordView;

public class FragmentCommunityVideoRecordBindingImpl extends FragmentCommunityVideoRecordBinding  {

    /**
     * Null means the layout has no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives six views with an id but no bound value fixed slots 28 to 33 in the 34-slot bindings
     * array. The constructor reads the views in slots 0 to 27 as well.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_record, 28);
        sViewsWithIds.put(R.id.view_bottom, 29);
        sViewsWithIds.put(R.id.fl_photo, 30);
        sViewsWithIds.put(R.id.rv_piece, 31);
        sViewsWithIds.put(R.id.tv_record_duration, 32);
        sViewsWithIds.put(R.id.fl_record, 33);
    }
    // views
    @NonNull
    public final RelativeLayout rlContainer;
    /**
     * rlNoPiece and rlHavePiece are always set to opposite visibilities from havePiece, so exactly
     * one of them shows.
     */
    @NonNull
    public final RelativeLayout rlNoPiece;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final RelativeLayout rlHavePiece;
    /**
     * llPhotoMode shares its visibility with flRecordTitleView; both follow photoModel.
     */
    @NonNull
    public final LinearLayout llPhotoMode;
    @NonNull
    public final ImageView ivTakePhoto;
    @NonNull
    public final LinearLayout llFilter;
    /**
     * llVideoMode and rlVideoMode follow videoModel together, and llRecording and rlRecording
     * follow recordStatus together.
     */
    @NonNull
    public final LinearLayout llVideoMode;
    @NonNull
    public final LinearLayout llRecording;
    /**
     * ivClose gets the same back listener as ivBack.
     */
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RelativeLayout rlVideoMode;
    @NonNull
    public final RelativeLayout rlRecording;
    // listeners
    public OnClickListenerImpl filterListener;
    /**
     * The listener holders start null. They are created on the first pass that has a vm and are
     * then kept, so later passes only re-point them at the current vm.
     */
    public OnClickListenerImpl1 completeListener;
    public OnClickListenerImpl2 takePhotoListener;
    public OnClickListenerImpl3 switchCameraListener;
    public OnClickListenerImpl4 deleteListener;
    public OnClickListenerImpl5 cancelRecordListener;
    public OnClickListenerImpl6 switchLightListener;
    public OnClickListenerImpl7 switchRatioListener;
    public OnClickListenerImpl8 backListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces this
     * with 0x400. After that, every write to the field happens inside a block synchronized on this
     * object.
     */
    public long dirtyFlags = -1L;

    public FragmentCommunityVideoRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 34 views from root into an array, placing the ids listed in
        // sViewsWithIds at their fixed slots. The second constructor then reads the views from
        // that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public FragmentCommunityVideoRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, 0 to 9, that onFieldChange and updateRegistration
        // use. Each view after it is cast from its slot in bindings and handed to the base class.
        super(bindingComponent, root, 10
            , (FrameLayout) bindings[30]
            , (FrameLayout) bindings[33]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[10]
            , (ImageView) bindings[6]
            , (ImageView) bindings[14]
            , (ImageView) bindings[16]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[31]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[32]
            , (TextView) bindings[24]
            , (VideoRecordView) bindings[28]
            , (View) bindings[29]
            , (View) bindings[1]
            );
        // Clears the tag each bound view carried in the layout, so the tag no longer holds the
        // layout's binding marker.
        this.flRecordTitleView.setTag(null);
        this.ivBack.setTag(null);
        this.ivSwitchCameraPhoto.setTag(null);
        this.ivSwitchCameraVideo.setTag(null);
        this.ivSwitchCameraVideoOk.setTag(null);
        this.ivSwitchLight.setTag(null);
        this.ivSwitchPhotoRatio.setTag(null);
        this.ivSwitchVideoRatio.setTag(null);
        // Views not passed to the base class are stored in this class's own fields from their
        // slots, and each also has its tag cleared.
        this.rlContainer = (RelativeLayout) bindings[0];
        this.rlContainer.setTag(null);
        this.rlNoPiece = (RelativeLayout) bindings[11];
        this.rlNoPiece.setTag(null);
        this.ivFilter = (ImageView) bindings[13];
        this.ivFilter.setTag(null);
        this.rlHavePiece = (RelativeLayout) bindings[15];
        this.rlHavePiece.setTag(null);
        this.llPhotoMode = (LinearLayout) bindings[20];
        this.llPhotoMode.setTag(null);
        this.ivTakePhoto = (ImageView) bindings[21];
        this.ivTakePhoto.setTag(null);
        this.llFilter = (LinearLayout) bindings[22];
        this.llFilter.setTag(null);
        this.llVideoMode = (LinearLayout) bindings[23];
        this.llVideoMode.setTag(null);
        this.llRecording = (LinearLayout) bindings[25];
        this.llRecording.setTag(null);
        this.ivClose = (ImageView) bindings[7];
        this.ivClose.setTag(null);
        this.rlVideoMode = (RelativeLayout) bindings[8];
        this.rlVideoMode.setTag(null);
        this.rlRecording = (RelativeLayout) bindings[9];
        this.rlRecording.setTag(null);
        this.rlBottom.setTag(null);
        this.rlTop.setTag(null);
        this.tvCancleRecord.setTag(null);
        this.tvDelete.setTag(null);
        this.tvFilterName.setTag(null);
        this.tvNext.setTag(null);
        this.tvTotalDuration.setTag(null);
        this.viewTop.setTag(null);
        // Ties root to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Forces a first full pass. 0x400 matches every mask in executeBindings, so every view
        // gets a value even before any vm is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags. 0x400 alone already selects every block in
     * executeBindings, so any pending single bits would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x400L;
        }
        // Only schedules a pass; the views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports true whenever any bit is waiting, including the 0x400 left by invalidateAll before
     * the first pass.
     */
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
        // Only variable id 55 is accepted. Any other id returns false so the caller knows this
        // layout has no such variable. A non-null object of the wrong type for id 55 fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        // 55 is the variable id of vm
        if (55 == variableId) {
            setVm((CommunityVideoRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CommunityVideoRecordViewModel Vm) {
        // Registers the new vm as slot 0, so its change callbacks arrive at onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new vm refreshes every view,
            // listeners included.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the vm variable changed; 55 is the same id that
        // setVariable checks.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Dispatches a change from registered slot n to its handler. The casts rely on executeBindings
     * having registered slots 1 and 7 with ObservableField<String> and slots 2 to 6, 8 and 9 with
     * ObservableBoolean. An unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmChanged((CommunityVideoRecordViewModel) object, fieldId);
            case 1 :
                return onFilterNameChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onHavePieceChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onRecordStatusChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onTopViewHideChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onDialogShowChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onVideoModelChanged((ObservableBoolean) object, fieldId);
            case 7 :
                return onRecordDurationChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onPhotoModelChanged((ObservableBoolean) object, fieldId);
            case 9 :
                return onDeleteShowChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change here. A change reported for any other property id returns
     * false and leaves the flags untouched; the handlers below keep the same rule.
     */
    public final boolean onVmChanged(CommunityVideoRecordViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which only the 0x403 blocks test, so just tvFilterName is rewritten on the next
     * pass.
     */
    public final boolean onFilterNameChanged(ObservableField<String> FilterName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which selects the 0x405 blocks, so rlNoPiece and rlHavePiece are recomputed and
     * nothing else.
     */
    public final boolean onHavePieceChanged(ObservableBoolean HavePiece, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which selects the 0x409 blocks for llRecording and rlRecording.
     */
    public final boolean onRecordStatusChanged(ObservableBoolean RecordStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which selects the 0x411 blocks, so only viewTop is touched.
     */
    public final boolean onTopViewHideChanged(ObservableBoolean TopViewHide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which selects the 0x421 blocks for rlBottom and rlTop.
     */
    public final boolean onDialogShowChanged(ObservableBoolean DialogShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which selects the 0x441 blocks for llVideoMode and rlVideoMode.
     */
    public final boolean onVideoModelChanged(ObservableBoolean VideoModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80, which selects the 0x481 blocks, so only tvTotalDuration text is rewritten.
     */
    public final boolean onRecordDurationChanged(ObservableField<String> RecordDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100, which selects the 0x501 blocks for flRecordTitleView and llPhotoMode.
     */
    public final boolean onPhotoModelChanged(ObservableBoolean PhotoModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x200, which selects the 0x601 blocks, so only tvDelete visibility is rewritten.
     */
    public final boolean onDeleteShowChanged(ObservableBoolean DeleteShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. It first computes values for every block whose mask meets the pending
     * bits, then applies them to the views under the same masks. A block's values are therefore
     * never applied unless they were computed in this pass.
     */
    @Override
    public void executeBindings() {
        // Takes the pending bits and clears them in one locked step. A change that arrives while
        // the views are being updated sets fresh bits and leads to another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copies mVm into a local so that every block in this pass reads the same vm.
        CommunityVideoRecordViewModel vm = mVm;
        // These stay null unless a vm is present, and a null one clears the matching view's click
        // listener in the apply phase.
        OnClickListenerImpl filterjavaLangObjectNull = null;
        OnClickListenerImpl1 completejavaLangObjectNull = null;
        OnClickListenerImpl2 takePhotojavaLangObjectNull = null;
        OnClickListenerImpl3 switchCamerajavaLangObjectNull = null;
        OnClickListenerImpl4 deletejavaLangObjectNull = null;
        OnClickListenerImpl5 cancelRecordjavaLangObjectNull = null;
        OnClickListenerImpl6 switchLightjavaLangObjectNull = null;
        OnClickListenerImpl7 switchRatiojavaLangObjectNull = null;
        OnClickListenerImpl8 backjavaLangObjectNull = null;
        String vmFilterNameGet = null;
        String vmRecordDurationGet = null;
        // The defaults equal View.VISIBLE (0), but each visibility that gets applied is first
        // assigned in its block, because the compute and apply masks are the same.
        int rlNoPieceVisibility = 0;
        int rlHavePieceVisibility = 0;
        int recordStatusVisibility = 0;
        int viewTopVisibility = 0;
        int dialogShowVisibility = 0;
        int videoModelVisibility = 0;
        int photoModelVisibility = 0;
        int tvDeleteVisibility = 0;

        // 0x7ff covers bits 0 to 10. When none of them is set, nothing is computed, and no apply
        // block fires either, since every apply mask lies within 0x7ff.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Listeners depend only on the vm, so they are refreshed on a new vm or a full redraw.
            // Example: a recordStatus change sets only 0x8, and 0x8 & 0x401 is 0, so the listeners
            // stay as they are.
            if ((dirtyFlags & 0x401L) != 0 && vm != null) {
                // read vm::filter
                if (filterListener == null) {
                    filterListener = new OnClickListenerImpl();
                }
                // Re-points the reused holder at the current vm. setValue returns the holder
                // itself here because vm is non-null.
                filterjavaLangObjectNull = filterListener.setValue(vm);
                // read vm::complete
                if (completeListener == null) {
                    completeListener = new OnClickListenerImpl1();
                }
                completejavaLangObjectNull = completeListener.setValue(vm);
                // read vm::takePhoto
                if (takePhotoListener == null) {
                    takePhotoListener = new OnClickListenerImpl2();
                }
                takePhotojavaLangObjectNull = takePhotoListener.setValue(vm);
                // read vm::switchCamera
                if (switchCameraListener == null) {
                    switchCameraListener = new OnClickListenerImpl3();
                }
                switchCamerajavaLangObjectNull = switchCameraListener.setValue(vm);
                // read vm::delete
                if (deleteListener == null) {
                    deleteListener = new OnClickListenerImpl4();
                }
                deletejavaLangObjectNull = deleteListener.setValue(vm);
                // read vm::cancleRecord
                if (cancelRecordListener == null) {
                    cancelRecordListener = new OnClickListenerImpl5();
                }
                cancelRecordjavaLangObjectNull = cancelRecordListener.setValue(vm);
                // read vm::switchLight
                if (switchLightListener == null) {
                    switchLightListener = new OnClickListenerImpl6();
                }
                switchLightjavaLangObjectNull = switchLightListener.setValue(vm);
                // read vm::switchRatio
                if (switchRatioListener == null) {
                    switchRatioListener = new OnClickListenerImpl7();
                }
                switchRatiojavaLangObjectNull = switchRatioListener.setValue(vm);
                // read vm::back
                if (backListener == null) {
                    backListener = new OnClickListenerImpl8();
                }
                backjavaLangObjectNull = backListener.setValue(vm);
            }
            // Re-registers slot 1 with the current vm's filterName each time this block runs, so
            // changes on that field are the ones that set 0x2. With no vm or no field, the text
            // becomes null.
            if ((dirtyFlags & 0x403L) != 0) {
                        ObservableField<String> filterName = null;
                        if (vm != null) {
                            // read vm.filterName
                            filterName = vm.filterName;
                        }
                        updateRegistration(1, filterName);

                        if (filterName != null) {
                            // read vm.filterName.get()
                            vmFilterNameGet = filterName.get();
                        }
            }
            // Example: havePiece true gives rlNoPiece GONE and rlHavePiece VISIBLE. With no vm or
            // no field the value reads as false, so rlNoPiece shows and rlHavePiece is GONE.
            if ((dirtyFlags & 0x405L) != 0) {
                        ObservableBoolean havePiece = null;
                        boolean vmHavePieceGet = false;
                        if (vm != null) {
                            // read vm.havePiece
                            havePiece = vm.havePiece;
                        }
                        updateRegistration(2, havePiece);

                        if (havePiece != null) {
                            // read vm.havePiece.get()
                            vmHavePieceGet = havePiece.get();
                        }
                // Records the chosen branch as extra high bits in the local copy of the flags
                // only; this.dirtyFlags is not changed here.
                if((dirtyFlags & 0x405L) != 0) {
                    if(vmHavePieceGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                        // read vm.havePiece.get() ? View.GONE : View.VISIBLE
                        rlNoPieceVisibility = ((vmHavePieceGet) ? (View.GONE) : (View.VISIBLE));
                        // read vm.havePiece.get() ? View.VISIBLE : View.GONE
                        rlHavePieceVisibility = ((vmHavePieceGet) ? (View.VISIBLE) : (View.GONE));
            }
            // recordStatus true makes llRecording and rlRecording GONE. False, including the case
            // of a missing vm or field, makes them VISIBLE.
            if ((dirtyFlags & 0x409L) != 0) {
                        ObservableBoolean recordStatus = null;
                        boolean vmRecordStatusGet = false;
                        if (vm != null) {
                            // read vm.recordStatus
                            recordStatus = vm.recordStatus;
                        }
                        updateRegistration(3, recordStatus);

                        if (recordStatus != null) {
                            // read vm.recordStatus.get()
                            vmRecordStatusGet = recordStatus.get();
                        }
                if((dirtyFlags & 0x409L) != 0) {
                    if(vmRecordStatusGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                        // read vm.recordStatus.get() ? View.GONE : View.VISIBLE
                        recordStatusVisibility = ((vmRecordStatusGet) ? (View.GONE) : (View.VISIBLE));
            }
            // topViewHide true removes viewTop with GONE; otherwise viewTop is VISIBLE.
            if ((dirtyFlags & 0x411L) != 0) {
                        ObservableBoolean topViewHide = null;
                        boolean vmTopViewHideGet = false;
                        if (vm != null) {
                            // read vm.topViewHide
                            topViewHide = vm.topViewHide;
                        }
                        updateRegistration(4, topViewHide);

                        if (topViewHide != null) {
                            // read vm.topViewHide.get()
                            vmTopViewHideGet = topViewHide.get();
                        }
                if((dirtyFlags & 0x411L) != 0) {
                    if(vmTopViewHideGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                        // read vm.topViewHide.get() ? View.GONE : View.VISIBLE
                        viewTopVisibility = ((vmTopViewHideGet) ? (View.GONE) : (View.VISIBLE));
            }
            // Uses INVISIBLE rather than GONE. While dialogShow is true, rlTop and rlBottom are
            // hidden but keep their space, so views positioned against them do not move.
            if ((dirtyFlags & 0x421L) != 0) {
                        ObservableBoolean dialogShow = null;
                        boolean vmDialogShowGet = false;
                        if (vm != null) {
                            // read vm.dialogShow
                            dialogShow = vm.dialogShow;
                        }
                        updateRegistration(5, dialogShow);

                        if (dialogShow != null) {
                            // read vm.dialogShow.get()
                            vmDialogShowGet = dialogShow.get();
                        }
                if((dirtyFlags & 0x421L) != 0) {
                    if(vmDialogShowGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                        // read vm.dialogShow.get() ? View.INVISIBLE : View.VISIBLE
                        dialogShowVisibility = ((vmDialogShowGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // The sense is the opposite of the hide flags: the video views show only while
            // videoModel is true and are GONE otherwise, also when no vm is set.
            if ((dirtyFlags & 0x441L) != 0) {
                        ObservableBoolean videoModel = null;
                        boolean vmVideoModelGet = false;
                        if (vm != null) {
                            // read vm.videoModel
                            videoModel = vm.videoModel;
                        }
                        updateRegistration(6, videoModel);

                        if (videoModel != null) {
                            // read vm.videoModel.get()
                            vmVideoModelGet = videoModel.get();
                        }
                if((dirtyFlags & 0x441L) != 0) {
                    if(vmVideoModelGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                        // read vm.videoModel.get() ? View.VISIBLE : View.GONE
                        videoModelVisibility = ((vmVideoModelGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Slot 7 holds the duration text shown in tvTotalDuration. A null field or vm leaves
            // the text null.
            if ((dirtyFlags & 0x481L) != 0) {
                        ObservableField<String> recordDurationVmRecordDuration = null;
                        if (vm != null) {
                            // read vm.recordDuration
                            recordDurationVmRecordDuration = vm.recordDuration;
                        }
                        updateRegistration(7, recordDurationVmRecordDuration);

                        if (recordDurationVmRecordDuration != null) {
                            // read vm.recordDuration.get()
                            vmRecordDurationGet = recordDurationVmRecordDuration.get();
                        }
            }
            // flRecordTitleView and llPhotoMode are VISIBLE only while photoModel is true, and
            // GONE otherwise.
            if ((dirtyFlags & 0x501L) != 0) {
                        ObservableBoolean photoModel = null;
                        boolean vmPhotoModelGet = false;
                        if (vm != null) {
                            // read vm.photoModel
                            photoModel = vm.photoModel;
                        }
                        updateRegistration(8, photoModel);

                        if (photoModel != null) {
                            // read vm.photoModel.get()
                            vmPhotoModelGet = photoModel.get();
                        }
                if((dirtyFlags & 0x501L) != 0) {
                    if(vmPhotoModelGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                        // read vm.photoModel.get() ? View.VISIBLE : View.GONE
                        photoModelVisibility = ((vmPhotoModelGet) ? (View.VISIBLE) : (View.GONE));
            }
            // A false value gives INVISIBLE, not GONE, so tvDelete keeps its space and the views
            // around it stay where they are.
            if ((dirtyFlags & 0x601L) != 0) {
                        ObservableBoolean deleteShow = null;
                        boolean vmDeleteShowGet = false;
                        if (vm != null) {
                            // read vm.deleteShow
                            deleteShow = vm.deleteShow;
                        }
                        updateRegistration(9, deleteShow);

                        if (deleteShow != null) {
                            // read vm.deleteShow.get()
                            vmDeleteShowGet = deleteShow.get();
                        }
                if((dirtyFlags & 0x601L) != 0) {
                    if(vmDeleteShowGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                        // read vm.deleteShow.get() ? View.VISIBLE : View.INVISIBLE
                        tvDeleteVisibility = ((vmDeleteShowGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        // The apply phase starts here. Each view is written only when its mask matched, using the
        // value computed above in this same pass.
        if ((dirtyFlags & 0x501L) != 0) {
            this.flRecordTitleView.setVisibility(photoModelVisibility);
            this.llPhotoMode.setVisibility(photoModelVisibility);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // Several views share a holder. switchCamera serves three icons, switchRatio two, back
            // serves ivBack and ivClose, and filter serves ivFilter and llFilter. With no vm, all
            // fourteen views get a null listener.
            this.ivBack.setOnClickListener(backjavaLangObjectNull);
            this.ivSwitchCameraPhoto.setOnClickListener(switchCamerajavaLangObjectNull);
            this.ivSwitchCameraVideo.setOnClickListener(switchCamerajavaLangObjectNull);
            this.ivSwitchCameraVideoOk.setOnClickListener(switchCamerajavaLangObjectNull);
            this.ivSwitchLight.setOnClickListener(switchLightjavaLangObjectNull);
            this.ivSwitchPhotoRatio.setOnClickListener(switchRatiojavaLangObjectNull);
            this.ivSwitchVideoRatio.setOnClickListener(switchRatiojavaLangObjectNull);
            this.ivFilter.setOnClickListener(filterjavaLangObjectNull);
            this.ivTakePhoto.setOnClickListener(takePhotojavaLangObjectNull);
            this.llFilter.setOnClickListener(filterjavaLangObjectNull);
            this.ivClose.setOnClickListener(backjavaLangObjectNull);
            this.tvCancleRecord.setOnClickListener(cancelRecordjavaLangObjectNull);
            // tvDelete receives its listener here whatever its visibility; the 0x601 block below
            // only shows or hides it.
            this.tvDelete.setOnClickListener(deletejavaLangObjectNull);
            this.tvNext.setOnClickListener(completejavaLangObjectNull);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            this.rlNoPiece.setVisibility(rlNoPieceVisibility);
            this.rlHavePiece.setVisibility(rlHavePieceVisibility);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.llVideoMode.setVisibility(videoModelVisibility);
            this.rlVideoMode.setVisibility(videoModelVisibility);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            this.llRecording.setVisibility(recordStatusVisibility);
            this.rlRecording.setVisibility(recordStatusVisibility);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            this.rlBottom.setVisibility(dialogShowVisibility);
            this.rlTop.setVisibility(dialogShowVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.tvDelete.setVisibility(tvDeleteVisibility);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed,
            // and a null value shows as empty text.
            TextViewBindingAdapter.setText(this.tvFilterName, vmFilterNameGet);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // Rewritten only when the vm or recordDuration changed, or on a full redraw.
            TextViewBindingAdapter.setText(this.tvTotalDuration, vmRecordDurationGet);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // viewTop is the only view driven by topViewHide.
            this.viewTop.setVisibility(viewTopVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Set on each pass by setValue. onClick calls through it without a check, so the holder is
         * handed to a view only when setValue returned it, which happens only for a non-null vm.
         */
        public CommunityVideoRecordViewModel value;
        /**
         * Returns null for a null vm, so the view's listener is cleared instead of being left on a
         * holder with nothing to call.
         */
        public OnClickListenerImpl setValue(CommunityVideoRecordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the tapped view, either ivFilter or llFilter, to the vm.
            this.value.filter(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        public CommunityVideoRecordViewModel value;
        public OnClickListenerImpl1 setValue(CommunityVideoRecordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reached from tvNext.
            this.value.complete(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        public CommunityVideoRecordViewModel value;
        public OnClickListenerImpl2 setValue(CommunityVideoRecordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reached from ivTakePhoto.
            this.value.takePhoto(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        public CommunityVideoRecordViewModel value;
        public OnClickListenerImpl3 setValue(CommunityVideoRecordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reached from ivSwitchCameraPhoto, ivSwitchCameraVideo and ivSwitchCameraVideoOk.
            this.value.switchCamera(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        public CommunityVideoRecordViewModel value;
        public OnClickListenerImpl4 setValue(CommunityVideoRecordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reached from tvDelete, which may be INVISIBLE but still holds this listener.
            this.value.delete(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        public CommunityVideoRecordViewModel value;
        public OnClickListenerImpl5 setValue(CommunityVideoRecordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reached from tvCancleRecord.
            this.value.cancleRecord(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        public CommunityVideoRecordViewModel value;
        public OnClickListenerImpl6 setValue(CommunityVideoRecordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reached from ivSwitchLight.
            this.value.switchLight(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements View.OnClickListener{
        public CommunityVideoRecordViewModel value;
        public OnClickListenerImpl7 setValue(CommunityVideoRecordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reached from both ivSwitchPhotoRatio and ivSwitchVideoRatio.
            this.value.switchRatio(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements View.OnClickListener{
        public CommunityVideoRecordViewModel value;
        public OnClickListenerImpl8 setValue(CommunityVideoRecordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reached from ivBack and ivClose alike.
            this.value.back(arg0); 
        }
    }
}
