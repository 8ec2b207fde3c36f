/*
 * Declares the typed holder for the anchor live screen: one public final reference per identified
 * view in the anchor layout, a bindable view-model field, and static factories that inflate that
 * layout or bind an existing view. After the base class records the root and the observable-slot
 * count, the constructor copies each view argument into its field; the implementation decides
 * which array slot feeds each argument. setVm is left abstract so the implementation can register
 * the model and schedule a rebind, while getVm just returns the stored field.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.kproduce.roundcorners.RoundRelativeLayout;
import com.netease.vcloud.video.render.NeteaseView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.AnchorViewModel;
import com.lorrevex.marathonappforandroid.widget.AutoPollRecyclerView;
import com.lorrevex.marathonappforandroid.widget.MSeekBar;

public abstract class ActivityAnchorBinding extends ViewDataBinding {
    /**
     * Every view field below is assigned exactly once, in the constructor, from the argument of
     * the same name; the annotation lets screen code read it without null checks.
     */
    @NonNull
    public final ImageView audience1;

    @NonNull
    public final ImageView audience2;

    @NonNull
    public final ImageView audience3;

    @NonNull
    public final TextView audienceNum;

    @NonNull
    public final ImageView bannerLeft;

    @NonNull
    public final ImageView bannerRight;

    @NonNull
    public final ImageView bannerTop1;

    @NonNull
    public final ImageView bannerTop2;

    @NonNull
    public final ImageView imShopCar;

    /**
     * ivAgainPush, ivBeauty, ivCamera and tvStartLive are the views that receive click listeners
     * from the view model during binding.
     */
    @NonNull
    public final ImageView ivAgainPush;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivBeauty;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivCardImg;

    @NonNull
    public final ImageView ivClosePage;

    @NonNull
    public final ImageView ivCloseShop;

    @NonNull
    public final RelativeLayout oluserRecycle;

    @NonNull
    public final RelativeLayout rlAudienceBg;

    @NonNull
    public final RelativeLayout rlAvatar;

    @NonNull
    public final RelativeLayout rlBeauty;

    @NonNull
    public final RelativeLayout rlDermabrasion;

    @NonNull
    public final RelativeLayout rlRecycle;

    @NonNull
    public final RelativeLayout rlRecyclerViewContent;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final RelativeLayout rlWhite;

    @NonNull
    public final RoundRelativeLayout rrllBeauty;

    @NonNull
    public final AutoPollRecyclerView rvContent;

    @NonNull
    public final RecyclerView rvOluserlist;

    @NonNull
    public final RecyclerView rvShop;

    @NonNull
    public final MSeekBar sbDermabrasion;

    @NonNull
    public final MSeekBar sbWhite;

    @NonNull
    public final TextView shopNum;

    @NonNull
    public final SmartRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvBeauty;

    @NonNull
    public final TextView tvDermabrasion;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOluser;

    @NonNull
    public final TextView tvPeopleNum;

    @NonNull
    public final TextView tvShop;

    @NonNull
    public final TextView tvStartLive;

    @NonNull
    public final TextView tvWhite;

    @NonNull
    public final NeteaseView videoview;

    /**
     * Holds the current view model; the implementation's setVm writes it and then notifies
     * observers under id 55, the same id setVariable checks.
     */
    @Bindable
    public AnchorViewModel mVm;

    /**
     * The parameter order must match the implementation's casts, because arguments are matched by
     * position, not by name; swapping two parameters of the same type would still compile but bind
     * the wrong views.
     */
    public ActivityAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView audience1, ImageView audience2, ImageView audience3, TextView audienceNum,
        ImageView bannerLeft, ImageView bannerRight, ImageView bannerTop1, ImageView bannerTop2,
        ImageView imShopCar, ImageView ivAgainPush, ImageView ivAvatar, ImageView ivBeauty,
        ImageView ivCamera, ImageView ivCardImg, ImageView ivClosePage, ImageView ivCloseShop,
        RelativeLayout oluserRecycle, RelativeLayout rlAudienceBg, RelativeLayout rlAvatar,
        RelativeLayout rlBeauty, RelativeLayout rlDermabrasion, RelativeLayout rlRecycle,
        RelativeLayout rlRecyclerViewContent, RelativeLayout rlRoot, RelativeLayout rlWhite,
        RoundRelativeLayout rrllBeauty, AutoPollRecyclerView rvContent, RecyclerView rvOluserlist,
        RecyclerView rvShop, MSeekBar sbDermabrasion, MSeekBar sbWhite, TextView shopNum,
        SmartRefreshLayout swipeRefresh, TextView tvBeauty, TextView tvDermabrasion, TextView tvName,
        TextView tvOluser, TextView tvPeopleNum, TextView tvShop, TextView tvStartLive,
        TextView tvWhite, NeteaseView videoview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audience1 = audience1;
        this.audience2 = audience2;
        this.audience3 = audience3;
        this.audienceNum = audienceNum;
        this.bannerLeft = bannerLeft;
        this.bannerRight = bannerRight;
        this.bannerTop1 = bannerTop1;
        this.bannerTop2 = bannerTop2;
        this.imShopCar = imShopCar;
        this.ivAgainPush = ivAgainPush;
        this.ivAvatar = ivAvatar;
        this.ivBeauty = ivBeauty;
        this.ivCamera = ivCamera;
        this.ivCardImg = ivCardImg;
        this.ivClosePage = ivClosePage;
        this.ivCloseShop = ivCloseShop;
        this.oluserRecycle = oluserRecycle;
        this.rlAudienceBg = rlAudienceBg;
        this.rlAvatar = rlAvatar;
        this.rlBeauty = rlBeauty;
        this.rlDermabrasion = rlDermabrasion;
        this.rlRecycle = rlRecycle;
        this.rlRecyclerViewContent = rlRecyclerViewContent;
        this.rlRoot = rlRoot;
        this.rlWhite = rlWhite;
        this.rrllBeauty = rrllBeauty;
        this.rvContent = rvContent;
        this.rvOluserlist = rvOluserlist;
        this.rvShop = rvShop;
        this.sbDermabrasion = sbDermabrasion;
        this.sbWhite = sbWhite;
        this.shopNum = shopNum;
        this.swipeRefresh = swipeRefresh;
        this.tvBeauty = tvBeauty;
        this.tvDermabrasion = tvDermabrasion;
        this.tvName = tvName;
        this.tvOluser = tvOluser;
        this.tvPeopleNum = tvPeopleNum;
        this.tvShop = tvShop;
        this.tvStartLive = tvStartLive;
        this.tvWhite = tvWhite;
        this.videoview = videoview;
    }

    /**
     * Implemented to store the model, observe it and request a rebind; null clears the views'
     * click listeners on the next bind.
     */
    public abstract void setVm(@Nullable AnchorViewModel vm);

    @Nullable
    public AnchorViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component set on DataBindingUtil, which is null if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAnchorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAnchorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both deprecated overloads end here: the base class inflates the anchor layout and
        // returns the matching binding, and attachToRoot true adds the root to the given parent.
        return ViewDataBinding.<ActivityAnchorBinding>inflateInternal(inflater, R.layout.activity_anchor, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAnchorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout detached.
        return ViewDataBinding.<ActivityAnchorBinding>inflateInternal(inflater, R.layout.activity_anchor, null, false, component);
    }

    public static ActivityAnchorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAnchorBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call looks up the binding by the anchor layout id; the cast matches the
        // abstract type returned by the other factories.
        return (ActivityAnchorBinding)bind(component, view, R.layout.activity_anchor);
    }
}
