/*
 * Gives typed access to the views of the fragment_edit_picture_item layout (an image view, a
 * relative layout and a DragScaleCanvas), together with a slot for an EditPictureItemViewModel.
 * Callers get an instance from an inflate overload, which builds a new view tree from the layout,
 * or from bind, which wraps a tree that already exists. Both paths end in ViewDataBinding, which
 * returns the concrete subclass for this layout. The view fields are fixed in the constructor, and
 * getVm returns whatever mVm holds when called.
 */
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
import com.lorrevex.marathonappforandroid.viewmodel.EditPictureItemViewModel;
import com.lorrevex.marathonappforandroid.widget.dragscaleview.view.DragScaleCanvas;

public abstract class FragmentEditPictureItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout vCanvas;

  @NonNull
  public final DragScaleCanvas vImageHolder;

  @Bindable
  public EditPictureItemViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observed objects to track; the views arrive
   * already found by the subclass in the inflated tree.
   */
  public FragmentEditPictureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, RelativeLayout vCanvas, DragScaleCanvas vImageHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.vCanvas = vCanvas;
    this.vImageHolder = vImageHolder;
  }

  public abstract void setVm(@Nullable EditPictureItemViewModel vm);

  @Nullable
  public EditPictureItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentEditPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. With attachToRoot false, root only lends layout
    // parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditPictureItemBinding>inflateInternal(inflater, R.layout.fragment_edit_picture_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root is detached and has no container
    // layout parameters yet.
    return ViewDataBinding.<FragmentEditPictureItemBinding>inflateInternal(inflater, R.layout.fragment_edit_picture_item, null, false, component);
  }

  public static FragmentEditPictureItemBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one, so the view must already come from
    // fragment_edit_picture_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditPictureItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditPictureItemBinding)bind(component, view, R.layout.fragment_edit_picture_item);
  }
}
