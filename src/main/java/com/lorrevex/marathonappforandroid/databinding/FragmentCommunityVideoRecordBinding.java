/*
 * Declares the bindable view holder for the fragment_community_video_record layout. It keeps final
 * references to the camera, recording and navigation views found in that layout, plus a
 * CommunityVideoRecordViewModel in mVm. The inflate overloads turn the layout resource into a
 * binding, and the bind overloads attach one to a view that is already inflated. Overloads without
 * a component argument pass DataBindingUtil's default component. Subclasses must supply setVm, the
 * only abstract method.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.CommunityVideoRecordViewModel;
import com.lorrevex.marathonappforandroid.widget.community.VideoRecordView;

public abstract class FragmentCommunityVideoRecordBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flPhoto;

    @NonNull
    public final FrameLayout flRecord;

    @NonNull
    public final FrameLayout flRecordTitleView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSwitchCameraPhoto;

    @NonNull
    public final ImageView ivSwitchCameraVideo;

    @NonNull
    public final ImageView ivSwitchCameraVideoOk;

    @NonNull
    public final ImageView ivSwitchLight;

    @NonNull
    public final ImageView ivSwitchPhotoRatio;

    @NonNull
    public final ImageView ivSwitchVideoRatio;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RecyclerView rvPiece;

    @NonNull
    public final TextView tvCancleRecord;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvFilterName;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvRecordDuration;

    @NonNull
    public final TextView tvTotalDuration;

    @NonNull
    public final VideoRecordView videoRecord;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewTop;

    @Bindable
    public CommunityVideoRecordViewModel mVm;

    /**
     * Receives views already located in the inflated layout and stores them in the final fields in
     * parameter order. _localFieldCount tells the base class how many observed objects the
     * subclass will track.
     */
    public FragmentCommunityVideoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flPhoto, FrameLayout flRecord, FrameLayout flRecordTitleView, ImageView ivBack,
        ImageView ivSwitchCameraPhoto, ImageView ivSwitchCameraVideo, ImageView ivSwitchCameraVideoOk,
        ImageView ivSwitchLight, ImageView ivSwitchPhotoRatio, ImageView ivSwitchVideoRatio,
        RelativeLayout rlBottom, RelativeLayout rlTop, RecyclerView rvPiece, TextView tvCancleRecord,
        TextView tvDelete, TextView tvFilterName, TextView tvNext, TextView tvRecordDuration,
        TextView tvTotalDuration, VideoRecordView videoRecord, View viewBottom, View viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flPhoto = flPhoto;
        this.flRecord = flRecord;
        this.flRecordTitleView = flRecordTitleView;
        this.ivBack = ivBack;
        this.ivSwitchCameraPhoto = ivSwitchCameraPhoto;
        this.ivSwitchCameraVideo = ivSwitchCameraVideo;
        this.ivSwitchCameraVideoOk = ivSwitchCameraVideoOk;
        this.ivSwitchLight = ivSwitchLight;
        this.ivSwitchPhotoRatio = ivSwitchPhotoRatio;
        this.ivSwitchVideoRatio = ivSwitchVideoRatio;
        this.rlBottom = rlBottom;
        this.rlTop = rlTop;
        this.rvPiece = rvPiece;
        this.tvCancleRecord = tvCancleRecord;
        this.tvDelete = tvDelete;
        this.tvFilterName = tvFilterName;
        this.tvNext = tvNext;
        this.tvRecordDuration = tvRecordDuration;
        this.tvTotalDuration = tvTotalDuration;
        this.videoRecord = videoRecord;
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
    }

    /**
     * Each concrete subclass decides how a new model is stored, observed and pushed to the views.
     */
    public abstract void setVm(@Nullable CommunityVideoRecordViewModel vm);

    /**
     * Returns the model last stored in mVm, or null if none has been set.
     */
    @Nullable
    public CommunityVideoRecordViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentCommunityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true, the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommunityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes the component straight through and inflates with a null parent and attachToRoot
        // false.
        return ViewDataBinding.<FragmentCommunityVideoRecordBinding>inflateInternal(inflater, R.layout.fragment_community_video_record, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCommunityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends in inflateInternal with this layout resource, which builds
        // the binding for it.
        return ViewDataBinding.<FragmentCommunityVideoRecordBinding>inflateInternal(inflater, R.layout.fragment_community_video_record, root, attachToRoot, component);
    }

    public static FragmentCommunityVideoRecordBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommunityVideoRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from this layout resource, cast to this type.
        return (FragmentCommunityVideoRecordBinding)bind(component, view, R.layout.fragment_community_video_record);
    }
}
