package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.map.MaraMap;
import com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel;

/**
 * The type Activity trajectory binding.
 */
public abstract class ActivityTrajectoryBinding extends ViewDataBinding {
    /**
     * The Commit.
     */
    @NonNull
    public final TextView commit;
    /**
     * The Im logo.
     */
    @NonNull
    public final ImageView imLogo;
    /**
     * The Iv avatar.
     */
    @NonNull
    public final ImageView ivAvatar;
    /**
     * The Iv play.
     */
    @NonNull
    public final ImageView ivPlay;
    /**
     * The Iv small logo.
     */
    @NonNull
    public final ImageView ivSmallLogo;
    /**
     * The Iv top avatar.
     */
    @NonNull
    public final ImageView ivTopAvatar;
    /**
     * The Map.
     */
    @NonNull
    public final MaraMap map;
    /**
     * The Rl anim bg.
     */
    @NonNull
    public final RelativeLayout rlAnimBg;
    /**
     * The Rl content.
     */
    @NonNull
    public final RelativeLayout rlContent;
    /**
     * The Rl map.
     */
    @NonNull
    public final RelativeLayout rlMap;
    /**
     * The Rl title.
     */
    @NonNull
    public final RelativeLayout rlTitle;
    /**
     * The Rl top content.
     */
    @NonNull
    public final RelativeLayout rlTopContent;
    /**
     * The Text calorie.
     */
    @NonNull
    public final TextView textCalorie;
    /**
     * The Text duration.
     */
    @NonNull
    public final TextView textDuration;
    /**
     * The Text match speed.
     */
    @NonNull
    public final TextView textMatchSpeed;
    /**
     * The Text mileage.
     */
    @NonNull
    public final TextView textMileage;
    /**
     * The Text top mileage.
     */
    @NonNull
    public final TextView textTopMileage;
    /**
     * The Tv calorie.
     */
    @NonNull
    public final TextView tvCalorie;
    /**
     * The Tv duration.
     */
    @NonNull
    public final TextView tvDuration;
    /**
     * The Tv match speed.
     */
    @NonNull
    public final TextView tvMatchSpeed;
    /**
     * The Tv mileage.
     */
    @NonNull
    public final TextView tvMileage;
    /**
     * The Tv nick name.
     */
    @NonNull
    public final TextView tvNickName;
    /**
     * The Tv time.
     */
    @NonNull
    public final TextView tvTime;
    /**
     * The Tv top mileage.
     */
    @NonNull
    public final TextView tvTopMileage;
    /**
     * The Tv top nick name.
     */
    @NonNull
    public final TextView tvTopNickName;
    /**
     * The Tv top time.
     */
    @NonNull
    public final TextView tvTopTime;
    /**
     * The V content.
     */
    @NonNull
    public final RelativeLayout vContent;
    /**
     * Current view model, set through setVm in the implementing class and read back by getVm. It
     * may be null.
     */
    @Bindable
    public TrajectoryViewModel mVm;

    /**
     * Instantiates a new Activity trajectory binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     * @param _localFieldCount  the local field count
     * @param commit            the commit
     * @param imLogo            the im logo
     * @param ivAvatar          the iv avatar
     * @param ivPlay            the iv play
     * @param ivSmallLogo       the iv small logo
     * @param ivTopAvatar       the iv top avatar
     * @param map               the map
     * @param rlAnimBg          the rl anim bg
     * @param rlContent         the rl content
     * @param rlMap             the rl map
     * @param rlTitle           the rl title
     * @param rlTopContent      the rl top content
     * @param textCalorie       the text calorie
     * @param textDuration      the text duration
     * @param textMatchSpeed    the text match speed
     * @param textMileage       the text mileage
     * @param textTopMileage    the text top mileage
     * @param tvCalorie         the tv calorie
     * @param tvDuration        the tv duration
     * @param tvMatchSpeed      the tv match speed
     * @param tvMileage         the tv mileage
     * @param tvNickName        the tv nick name
     * @param tvTime            the tv time
     * @param tvTopMileage      the tv top mileage
     * @param tvTopNickName     the tv top nick name
     * @param tvTopTime         the tv top time
     * @param vContent          the v content
     */
    public ActivityTrajectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView commit, ImageView imLogo, ImageView ivAvatar, ImageView ivPlay,
            ImageView ivSmallLogo, ImageView ivTopAvatar, MaraMap map, RelativeLayout rlAnimBg,
            RelativeLayout rlContent, RelativeLayout rlMap, RelativeLayout rlTitle,
            RelativeLayout rlTopContent, TextView textCalorie, TextView textDuration,
            TextView textMatchSpeed, TextView textMileage, TextView textTopMileage, TextView tvCalorie,
            TextView tvDuration, TextView tvMatchSpeed, TextView tvMileage, TextView tvNickName,
            TextView tvTime, TextView tvTopMileage, TextView tvTopNickName, TextView tvTopTime,
            RelativeLayout vContent) {
        // _localFieldCount is the number of observable fields the implementing class registers
        // listeners for. It is passed on unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is assigned once. The final fields keep the same view instances for the life
        // of the binding.
        this.commit = commit;
        this.imLogo = imLogo;
        this.ivAvatar = ivAvatar;
        this.ivPlay = ivPlay;
        this.ivSmallLogo = ivSmallLogo;
        this.ivTopAvatar = ivTopAvatar;
        this.map = map;
        this.rlAnimBg = rlAnimBg;
        this.rlContent = rlContent;
        this.rlMap = rlMap;
        this.rlTitle = rlTitle;
        this.rlTopContent = rlTopContent;
        this.textCalorie = textCalorie;
        this.textDuration = textDuration;
        this.textMatchSpeed = textMatchSpeed;
        this.textMileage = textMileage;
        this.textTopMileage = textTopMileage;
        this.tvCalorie = tvCalorie;
        this.tvDuration = tvDuration;
        this.tvMatchSpeed = tvMatchSpeed;
        this.tvMileage = tvMileage;
        this.tvNickName = tvNickName;
        this.tvTime = tvTime;
        this.tvTopMileage = tvTopMileage;
        this.tvTopNickName = tvTopNickName;
        this.tvTopTime = tvTopTime;
        this.vContent = vContent;
    }

    /**
     * Gets vm.
     *
     * @return the vm
     */
    @Nullable
    public TrajectoryViewModel getVm() {
        // Returns the value last set. It is null before setVm is called or after setVm(null).
        return mVm;
    }

    /**
     * Sets vm.
     *
     * @param vm the vm
     */
    public abstract void setVm(@Nullable TrajectoryViewModel vm);

    /**
     * Bind activity trajectory binding.
     *
     * @param view the view
     * @return the activity trajectory binding
     */
    public static ActivityTrajectoryBinding bind(@NonNull View view) {
      // Uses the app-wide default binding component held by DataBindingUtil.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate activity trajectory binding.
     *
     * @param inflater the inflater
     * @param root     the root
     * @param attachToRoot the attach to root
     * @return the activity trajectory binding
     */
    @NonNull
    public static ActivityTrajectoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it. This is standard LayoutInflater behaviour.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate activity trajectory binding.
     *
     * @param inflater the inflater
     * @return the activity trajectory binding
     */
    @NonNull
    public static ActivityTrajectoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view is attached nowhere and gets no layout
        // parameters from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For callers that pass their own binding component. The variants without one use the default
     * component.
     */
    @Deprecated
    public static ActivityTrajectoryBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id decides which binding class is created. The cast holds because the id is
        // activity_trajectory.
        return (ActivityTrajectoryBinding)bind(bindingComponent, view, R.layout.activity_trajectory);
    }

    /**
     * Inflate activity trajectory binding.
     *
     * @param inflater     the inflater
     * @param root         the root
     * @param attachToRoot the attach to root
     * @param component    the component
     * @return the activity trajectory binding
     */
    @Deprecated
    @NonNull
    public static ActivityTrajectoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate variants end here with the same layout id.
        return (ActivityTrajectoryBinding)inflateInternal(inflater, R.layout.activity_trajectory, root, attachToRoot, component);
    }

    /**
     * Inflate activity trajectory binding.
     *
     * @param inflater  the inflater
     * @param component the component
     * @return the activity trajectory binding
     */
    @Deprecated
    @NonNull
    public static ActivityTrajectoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Behaves the same as passing a null root with attachToRoot false.
        return (ActivityTrajectoryBinding)inflateInternal(inflater, R.layout.activity_trajectory, null, false, component);
    }
}
