/*
 * Shows one picture for editing. The factory packs a LocalMedia and a publish-edit flag into the
 * arguments, and initView unpacks them into fields before building an EditPictureItemViewModel.
 * Sticker, filter and bitmap calls from the host are forwarded to that view model, so they must
 * come after initView has run.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.databinding.FragmentEditPictureItemBinding;
import com.lorrevex.marathonappforandroid.viewmodel.EditPictureItemViewModel;
import com.lorrevex.marathonappforandroid.watermark.FilterEffect;

public class EditPictureItemFragment extends BaseFragment<FragmentEditPictureItemBinding> {
    public EditPictureItemViewModel viewModel;
    public LocalMedia media;
    public boolean publishEdit;

    public static EditPictureItemFragment newInstance(LocalMedia localMedia, boolean publishEdit) {
        EditPictureItemFragment fragment = new EditPictureItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", localMedia);
        args.putBoolean("publish_edit", publishEdit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (null != getViewBinding()) {
            if (getArguments() != null) {
                // Without arguments, media stays null and publishEdit stays false when the view
                // model is built.
                media = getArguments().getParcelable("data");
                publishEdit = getArguments().getBoolean("publish_edit");
            }

            viewModel = new EditPictureItemViewModel(this, getViewBinding(), media, publishEdit);
            getViewBinding().setVm(viewModel);
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_edit_picture_item;
    }

    public void onStickerAdd(Bitmap s, String biz) {
        // Dereferences viewModel directly, so the call needs the view to have been created.
        viewModel.onStickerAdd(s, biz);
    }

    public void onStickerDeleted(String biz) {
        viewModel.onStickerDeleted(biz);
    }

    public void setFilter(FilterEffect effect, boolean clear) {
        viewModel.setFilter(effect, clear);
    }

    public Bitmap getBitmap() {
        // Returns the bitmap that the view model's saveBitmap produces for the current edits.
        return viewModel.saveBitmap();
    }
}
