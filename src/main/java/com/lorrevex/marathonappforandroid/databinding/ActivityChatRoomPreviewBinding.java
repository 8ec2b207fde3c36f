package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.ChatRoomImagePreviewViewModel;

/**
 * The type Activity chat room preview binding.
 */
public abstract class ActivityChatRoomPreviewBinding extends ViewDataBinding {

    /**
     * The Img.
     */
    @NonNull
    public final ImageView img;

    /**
     * The Iv back.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * The Rl root.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    /**
     * The M vm.
     */
    @Bindable
    public ChatRoomImagePreviewViewModel mVm;

    /**
     * Instantiates a new Activity chat room preview binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     * @param localFieldCount  the local field count
     * @param img              the img
     * @param ivBack           the iv back
     * @param rlRoot           the rl root
     */
    public ActivityChatRoomPreviewBinding(Object bindingComponent, View root, int localFieldCount, ImageView img, ImageView ivBack,
                                          RelativeLayout rlRoot) {
        // The superclass must be constructed first, then the final view fields are assigned. In
        // this binding rlRoot is one of the view fields passed in, alongside img and ivBack.
        super(bindingComponent, root, localFieldCount);
        this.img = img;
        this.ivBack = ivBack;
        this.rlRoot = rlRoot;
    }

    /**
     * Bind activity chat room preview binding.
     *
     * @param view the view
     * @return the activity chat room preview binding
     */
    public static ActivityChatRoomPreviewBinding bind(@NonNull View view) {
        // This matches calling the deprecated two-argument bind with
        // DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate activity chat room preview binding.
     *
     * @param inflater     the inflater
     * @param root         the root
     * @param attachToRoot the attach to root
     * @return the activity chat room preview binding
     */
    @NonNull
    public static ActivityChatRoomPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // This routes through the deprecated overload with the default component. attachToRoot
        // only has an effect when root is not null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Gets vm.
     *
     * @return the vm
     */
    @Nullable
    public ChatRoomImagePreviewViewModel getVm() {
        // This is null until setVm runs, and null again after setVm is given null.
        return mVm;
    }

    /**
     * Sets vm.
     *
     * @param vm the vm
     */
    public abstract void setVm(@Nullable ChatRoomImagePreviewViewModel vm);

    /**
     * Bind activity chat room preview binding.
     *
     * @param view             the view
     * @param bindingComponent the binding component
     * @return the activity chat room preview binding
     */
    @Deprecated
    public static ActivityChatRoomPreviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from activity_chat_room_preview. A view from
        // another layout does not produce this binding type.
        return (ActivityChatRoomPreviewBinding) bind(bindingComponent, view, R.layout.activity_chat_room_preview);
    }

    /**
     * Inflate activity chat room preview binding.
     *
     * @param inflater         the inflater
     * @param root             the root
     * @param attachToRoot     the attach to root
     * @param bindingComponent the binding component
     * @return the activity chat room preview binding
     */
    @Deprecated
    @NonNull
    public static ActivityChatRoomPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed here, so callers cannot choose a different layout for this
        // binding.
        return (ActivityChatRoomPreviewBinding) inflateInternal(inflater, R.layout.activity_chat_room_preview, root,
                attachToRoot, bindingComponent);
    }

    /**
     * Inflate activity chat room preview binding.
     *
     * @param inflater the inflater
     * @return the activity chat room preview binding
     */
    @NonNull
    public static ActivityChatRoomPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout root's params are not resolved against any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate activity chat room preview binding.
     *
     * @param inflater         the inflater
     * @param bindingComponent the binding component
     * @return the activity chat room preview binding
     */
    @Deprecated
    @NonNull
    public static ActivityChatRoomPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with attachToRoot false leaves the inflated view detached, and the caller
        // must attach it.
        return (ActivityChatRoomPreviewBinding) inflateInternal(inflater, R.layout.activity_chat_room_preview, null,
                false, bindingComponent);
    }
}
