/*
 * Backs one page of the picture editor: it shows a cropped photo, sizes the sticker canvas to the
 * photo's shape, tracks stickers as they are added or removed, applies GPUImage filters and
 * exports the result. The constructor decodes the crop file into cropBitmap on an IO thread, then
 * sizes the canvas on the main thread whether decoding succeeded or failed. decodeCropBitmap and
 * setFilter both decode lazily under the instance lock, and each filter then replaces cropBitmap
 * with its output. saveBitmap snapshots the sticker canvas and merges it with cropBitmap, using
 * stickerCount and skipWhenEmpty to decide whether to export at all.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.databinding.FragmentEditPictureItemBinding;
import com.lorrevex.marathonappforandroid.filter.GPUImageFilterTools;
import com.lorrevex.marathonappforandroid.util.BitmapUtil;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.NotchScreenUtil;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.fragment.EditPictureItemFragment;
import com.lorrevex.marathonappforandroid.watermark.FilterEffect;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public class EditPictureItemViewModel extends BaseViewModel {

    public FragmentEditPictureItemBinding binding;
    public LocalMedia media;
    public EditPictureItemFragment fragment;
    /**
     * Holds the decoded crop as its source image; setFilter reads filtered copies from it.
     */
    public GPUImage gpuImage;
    public Bitmap cropBitmap; // 裁剪后的图，作为画布背景
    public boolean skipWhenEmpty; // 为 false 且没有贴纸时不生成图片

    /**
     * 当前贴纸数量
     */
    public int stickerCount;

    public EditPictureItemViewModel(EditPictureItemFragment fragment, FragmentEditPictureItemBinding binding, LocalMedia media, boolean skipWhenEmpty) {
        this.fragment = fragment;
        this.binding = binding;
        this.media = media;
        // The flag is stored inverted: passing true sets the field to false, while setFilter later
        // stores whatever value it is given.
        if (skipWhenEmpty) {
            this.skipWhenEmpty = false;
        } else {
            this.skipWhenEmpty = true;
        }
        gpuImage = new GPUImage(fragment.getActivity());
        // 显示删除按钮
        binding.vImageHolder.showDelete(true);
        // The empty string only starts the chain: decoding happens in flatMap on the IO scheduler,
        // and layout happens back on the main thread.
        Observable.just("").subscribeOn(Schedulers.io())
                .flatMap(s -> decodeCropBitmap(s))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(String s) {
                        adjustCanvasLayout();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Layout runs even when decoding throws, since adjustCanvasLayout uses the
                        // crop path and size fields rather than cropBitmap.
                        adjustCanvasLayout();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * synchronized with setFilter, so whichever runs first decodes the file and the other finds
     * cropBitmap already set; the string argument is ignored.
     */
    private synchronized ObservableSource<String> decodeCropBitmap(String s) throws Exception {
        if (cropBitmap == null) {
            cropBitmap = BitmapFactory.decodeFile(media.getCropPath());
            gpuImage.setImage(cropBitmap);
        }
        return Observable.just("");
    }

    /**
     * 根据裁剪图片的大小，调整自定义贴纸控件的大小
     */
    public final void adjustCanvasLayout() {
        if (media != null && !TextUtils.isEmpty(media.getCropPath())) {
            // The cast comes before the division, so 1920 by 1080 gives about 1.78 rather than 1;
            // a zero height gives Infinity (landscape branch), or NaN when both sides are zero,
            // which falls to the square branch.
            float imageRatio = (float) media.getCropWidth() / media.getCropHeight();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.vCanvas.getLayoutParams();
            // The base extra height is 56dp in pixels; it grows by the top margin in landscape and
            // by the status bar height on notched screens.
            int extraHeight = DensityUtils.dip2px(56);
            if (imageRatio > 1) { // 图片为横版，调整中央控件为横版
                layoutParams.width = ScreenUtil.getScreenWidth();
                // On a 1080px-wide screen: width 1080, height 810, extraWidth 270, so the top and
                // bottom margins are 135 each and extraHeight gains 135.
                layoutParams.height = layoutParams.width * 3 / 4;// 4:3
                int extraWidth = layoutParams.width - layoutParams.height;
                extraHeight += extraWidth / 2;
                layoutParams.setMargins(0, extraWidth / 2, 0, extraWidth / 2);
            } else if (imageRatio < 1) { // 图为竖版
                layoutParams.height = ScreenUtil.getScreenWidth();
                // On a 1080px-wide screen: height 1080, width 810, so the side margins are 135
                // each, and 135 is also passed to vImageHolder as extra width.
                layoutParams.width = layoutParams.height * 3 / 4;// 3:4
                int extraWidth = layoutParams.height - layoutParams.width;
                binding.vImageHolder.setExtraWidth(extraWidth / 2);
                layoutParams.setMargins(extraWidth / 2, 0, extraWidth / 2, 0);
            } else { // 图为1比1
                // A square image fills the screen width and keeps whatever margins the params
                // already had.
                layoutParams.width = ScreenUtil.getScreenWidth();
                layoutParams.height = layoutParams.width;
            }
            // 如果是刘海屏，额外高度加上状态栏高度
            if (NotchScreenUtil.checkNotchScreen(fragment.getActivity())) {
                extraHeight += StatusBarUtil.getStatusBarHeight(fragment.getActivity());
            }
            binding.vImageHolder.setExtraHeight(extraHeight);
            // The same params object goes to both views, so the image and the sticker canvas share
            // size and margins.
            binding.vCanvas.setLayoutParams(layoutParams);
            binding.ivImage.setLayoutParams(layoutParams);

            ImageLoadUtil.getInstance().loadImage(fragment.getActivity(), media.getCropPath(), 0, binding.ivImage);
        }
    }

    /**
     * 添加贴纸
     */
    public void onStickerAdd(Bitmap image, String tag) {
        binding.vImageHolder.addImage(image, tag);
        // The count only follows calls made here and in onStickerDeleted; it is never read back
        // from vImageHolder.
        stickerCount++;
    }

    /**
     * 删除某个贴纸
     */
    public void onStickerDeleted(String tag) {
        binding.vImageHolder.deleteMyFrame(tag);
        stickerCount--;
    }

    /**
     * 处理图片保存
     */
    public Bitmap saveBitmap() {
        // Selection is cleared before drawing, so the snapshot is taken with no sticker selected.
        binding.vImageHolder.deselectAll();
        // Returns null when skipWhenEmpty is false and no stickers remain; a count that went
        // negative also counts as none.
        if (!skipWhenEmpty && stickerCount <= 0) {
            return null;
        } else {
            // 把画布布局保存为图片
            Bitmap bitmap = Bitmap.createBitmap(binding.vCanvas.getWidth(),
                    binding.vCanvas.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Draws vCanvas and its stickers into an ARGB_8888 bitmap of its current size, so the
            // canvas must already be laid out, because Bitmap.createBitmap rejects a zero width or
            // height.
            binding.vCanvas.draw(canvas);
            // 把保存贴纸的图片 和 背景图片合并
            return BitmapUtil.mergeBitmapEndRecycle(cropBitmap, bitmap);
        }
    }

    /**
     * 添加滤镜效果
     */
    public synchronized void setFilter(FilterEffect filterEffect, boolean skipWhenEmpty) {
        // This is the same lazy decode as decodeCropBitmap, covering a filter applied before the
        // constructor's background decode has finished.
        if (cropBitmap == null) {
            cropBitmap = BitmapFactory.decodeFile(media.getCropPath());
            gpuImage.setImage(cropBitmap);
        }
        // Unlike the constructor, this stores the flag as passed.
        this.skipWhenEmpty = skipWhenEmpty;
        GPUImageFilter filter = GPUImageFilterTools.createFilterForType(
                fragment.getActivity(), filterEffect.getFilterType());
        gpuImage.setFilter(filter);
        // cropBitmap now holds the filtered output, which ivImage shows and saveBitmap later uses
        // as the background.
        cropBitmap = gpuImage.getBitmapWithFilterApplied();
        binding.ivImage.setImageBitmap(cropBitmap);
    }

}
