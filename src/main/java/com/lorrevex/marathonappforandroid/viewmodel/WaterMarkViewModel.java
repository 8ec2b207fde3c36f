/*
 * Runs a watermark editor screen: the user picks a photo from the gallery or the camera, crops it,
 * and shows it in ivImage. Watermark bitmaps can then be added to or removed from vImageHolder,
 * and filter effects applied to the image. Finally the canvas layer and the image are merged into
 * one bitmap and either saved or shared. The constructor loads default watermarks on an IO thread
 * and then builds the tabs on the main thread, while opening the image picker at once. Image
 * results come back through handleIntent in the order camera or gallery, then crop, then load.
 * saveMode is set by every edit and cleared after a successful save; it decides save versus share
 * and whether leaving the screen asks for confirmation.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.qw.soul.permission.SoulPermission;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.WaterMarkSelectVPAdapter;
import com.lorrevex.marathonappforandroid.bean.hero.HeroResponseBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityWaterMarkBinding;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.BitmapUtil;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImagePickerUtils;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.WaterMarkActivity;
import com.lorrevex.marathonappforandroid.view.fragment.FilterEffectVPFragment;
import com.lorrevex.marathonappforandroid.view.fragment.WaterMarkVPFragment;
import com.lorrevex.marathonappforandroid.watermark.FilterEffect;
import com.lorrevex.marathonappforandroid.watermark.FilterEffectManager;
import com.lorrevex.marathonappforandroid.watermark.FilterEffectSelectionListener;
import com.lorrevex.marathonappforandroid.watermark.ImageAccessHelper;
import com.lorrevex.marathonappforandroid.watermark.WatermarkManager;
import com.lorrevex.marathonappforandroid.watermark.WatermarkSelectionListener;
import com.lorrevex.marathonappforandroid.widget.CameraPermissionDialog;
import com.lorrevex.marathonappforandroid.widget.StoragePermissionDialog;
import com.lorrevex.marathonappforandroid.widget.dragscaleview.view.DragScaleViewFrame;

import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.qw.soul.permission.bean.Permission;

import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import logging.Logger;

public class WaterMarkViewModel extends BaseViewModel implements WatermarkSelectionListener, FilterEffectSelectionListener {

    public ActivityWaterMarkBinding binding;
    /**
     * Bundle key under which imagePath survives activity recreation; onSaveInstanceState and
     * onRestoreInstanceState must use the same key.
     */
    public String cropPathKeyName = "cropPathKey";
    /**
     * Stays empty until loadImage succeeds; while it is empty, filters are refused and adding a
     * watermark triggers the pick-image hint.
     */
    public String imagePath;
    /**
     * Set only once the camera permission is granted and the camera is launched; handleIntent
     * later crops and media-scans this Uri.
     */
    public Uri cameraUri;
    /**
     * Destination of the crop step, read back only when the GET_IMAGE_BY_CROP result arrives.
     */
    public String croppedPath;
    /**
     * True while there are unsaved edits; it makes saveOrShare save instead of share, and makes
     * back() ask for confirmation.
     */
    public boolean saveMode;
    public AlertDialog pickerDialog;
    public FilterEffectVPFragment filterFragment;
    /**
     * Makes sure the "pick an image first" dialog appears at most once for each instance of this
     * class.
     */
    public boolean hintShown;
    public WaterMarkSelectVPAdapter watermarkAdapter;
    public long runId;
    public WaterMarkActivity activity;
    /**
     * Kept so that onDestroy can cancel default-watermark loading that is still running.
     */
    private Disposable defaultWatermarksDisposable;

    /**
     * isCompleted is passed on to setupTabs, where it decides which watermark types the text tab
     * offers.
     */
    public WaterMarkViewModel(WaterMarkActivity activity, ActivityWaterMarkBinding binding, long runId, boolean isCompleted) {
        this.activity = activity;
        this.binding = binding;
        this.runId = runId;
        // The tabs are built only after the default watermarks are set up: the work runs on IO and
        // onNext switches to the main thread to call setupTabs.
        Observable.create(this::loadDefaultWatermarks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                               @Override
                               public void onNext(Object o) {
                                   setupTabs(WaterMarkViewModel.this.runId, isCompleted);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // If setup fails, setupTabs is never called, so the screen has
                                   // no tabs.
                                   Logger.log("watermark ui, set default failed", e);
                               }

                               @Override
                               public void onComplete() {
                               }

                               @Override
                               public void onSubscribe(Disposable d) {
                                   defaultWatermarksDisposable = d;
                               }
                           }
                );
        // Runs before the tabs exist, so filterFragment may still be null when the first image
        // loads; loadImage then skips the preview.
        pickImage(null);
        initLayout();
    }

    /**
     * Returns true when a confirmation dialog was shown because of unsaved edits; the callback
     * then runs only if the user presses OK. Otherwise the callback runs at once with true and the
     * method returns false. In both paths, exceptions from the callback are printed, not rethrown.
     */
    public boolean checkSaving(Consumer<Boolean> callback) {
        if (saveMode) {
            DialogUtil.show(activity,
                    0,
                    R.string.watermark_cancel_confirm,
                    R.string.dialog_ok,
                    R.string.dialog_think_more,
                    (dialog, which) -> acceptCallback(callback, dialog, which),
                    null
            );
            return true;
        }

        if (callback != null) {
            try {
                callback.accept(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Ignores dialog and which and always passes true, so the callback cannot tell how it was
     * triggered.
     */
    public static void acceptCallback(Consumer<Boolean> callback, DialogInterface dialog, int which) {
        if (callback != null) {
            try {
                callback.accept(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the screen at once when nothing is unsaved, otherwise only after the user confirms.
     */
    public void back(View view) {
        checkSaving(this::onBackConfirmed);
    }

    private void onBackConfirmed(Boolean aBoolean) throws Exception {
        activity.finish();
    }

    public void handleIntent(Intent data, int requestCode) {
        // cameraUri was set when the camera permission was granted. The crop step writes to
        // croppedPath, which is loaded only when the GET_IMAGE_BY_CROP result arrives. The media scan broadcast
        // registers the captured photo with the system gallery.
        if (requestCode == ImagePickerUtils.GET_IMAGE_BY_CAMERA) {
            croppedPath = ImagePickerUtils.cropImage(activity, cameraUri);
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, cameraUri));
        } else if (requestCode == ImagePickerUtils.GET_IMAGE_FROM_GALLERY) {
            if (data.getData() != null) {
                croppedPath = ImagePickerUtils.cropImage(activity, data.getData());
            } else {
                // With no Uri returned, no crop is started and croppedPath keeps its earlier
                // value.
                ToastUtil.showToast(R.string.watermark_image_pick_fail);
            }
        } else if (requestCode == ImagePickerUtils.GET_IMAGE_BY_CROP) {
            loadImage(croppedPath);
        }
    }

    /**
     * Any drag or scale of a watermark frame counts as an unsaved edit.
     */
    private void onFrameChanging(DragScaleViewFrame frameView) throws Exception {
        setSaveMode(true);
    }

    /**
     * Only the path comes back here; the bitmap is not decoded again by this method.
     */
    public void onRestoreInstanceState(Bundle inState) {
        imagePath = inState.getString(cropPathKeyName);
    }

    public void onSaveInstanceState(Bundle out) {
        out.putString(cropPathKeyName, imagePath);
    }

    @Override
    public void onWaterMarkSelected(Bitmap bmp, String tag) {
        if (TextUtils.isEmpty(imagePath)) {
            if (!hintShown) {
                DialogUtil.show(activity,
                        0,
                        R.string.watermark_pick_image_first_before_add,
                        R.string.dialog_ok,
                        R.string.dialog_cancel,
                        (dialog, which) -> onPickImageConfirmed(dialog, which),
                        null
                );
                hintShown = true;
            }
        }
        binding.vImageHolder.addImage(bmp, tag);
    }

    private void onPickImageConfirmed(DialogInterface dialog, int which) {
        pickImage(null);
    }

    @Override
    public void onWaterMarkDeleted(String tag) {
        binding.vImageHolder.deleteMyFrame(tag);
    }

    @Override
    public boolean onFilterEffectSelected(FilterEffect rf) {
        if (rf == null) {
            return false;
        }
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtil.showToast(R.string.watermark_pick_image_first);
            pickImage(null);
            return false;
        }
        setSaveMode(true);
        rf.apply(binding.ivImage);
        return true;
    }

    /**
     * The source dialog is built only after the storage permission is granted; both of its rows
     * share clickListener, and a denial shows StoragePermissionDialog instead.
     */
    public void pickImage(View view) {
        SoulPermission.getInstance()
                .checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new CheckRequestPermissionListener() {
                    @Override
                    public void onPermissionOk(Permission result) {
                        View contentView = View.inflate(activity, R.layout.dialog_content_avatar, null);
                        pickerDialog = DialogUtil.getCustomViewDialog(activity, activity.getString(R.string.image_picker_title), "", activity.getString(R.string.dialog_cancel), contentView, null, null);
                        contentView.findViewById(R.id.tv_gallery).setOnClickListener(clickListener);
                        contentView.findViewById(R.id.tv_camera).setOnClickListener(clickListener);
                        pickerDialog.show();
                    }

                    @Override
                    public void onPermissionDenied(Permission result) {
                        new StoragePermissionDialog(activity, false)
                                .setHandlerIntentListener(activity);
                    }
                });
    }

    /**
     * Marks the screen unsaved and shows the decoded file. The ratio is reset to 1.0 so the image
     * matches the square canvas from initLayout, and the filter is reset so a previous effect does
     * not carry over to the new photo. A 100x100 thumbnail feeds the filter tab's previews.
     */
    public final void loadImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        setSaveMode(true);
        imagePath = path;
        binding.ivImage.setRatio(1.0f);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        binding.ivImage.setImage(bitmap);
        FilterEffectManager.resetFilter(binding.ivImage);

        Bitmap thumb = ThumbnailUtils.extractThumbnail(bitmap, 100, 100);
        if (filterFragment != null) {
            filterFragment.setPreviewBitmap(thumb);
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor's pickImage call uses it.
     */
    public View.OnClickListener clickListener = this::onImageSourceClick;

    /**
     * The gallery opens directly, while the camera first needs the CAMERA permission; the picker
     * dialog is dismissed after either click, whatever the permission outcome.
     */
    private void onImageSourceClick(View view) {
        if (view.getId() == R.id.tv_gallery) {
            ImagePickerUtils.openLocalImage(activity);
        } else if (view.getId() == R.id.tv_camera) {
            SoulPermission.getInstance()
                    .checkAndRequestPermission(Manifest.permission.CAMERA, new CheckRequestPermissionListener() {
                        @Override
                        public void onPermissionOk(Permission result) {
                            cameraUri = ImagePickerUtils.openCameraImageForUri(activity);
                        }

                        @Override
                        public void onPermissionDenied(Permission result) {
                            new CameraPermissionDialog(activity, false)
                                    .setHandlerIntentListener(activity);
                        }
                    });
        }
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
    }

    /**
     * Runs on the IO scheduler and emits one dummy item without completing; only that onNext
     * matters to the constructor.
     */
    private void loadDefaultWatermarks(ObservableEmitter<Object> emitter) throws Exception {
        WatermarkManager.setupDefaultWatermarks(activity);
        emitter.onNext("");
    }

    /**
     * Builds three tabs: image watermarks (type 0), text watermarks, and filters. For a completed
     * run the text tab gets types {2, 1}, otherwise only {1}. An offscreen limit of 2 keeps all
     * three pages alive, so filterFragment stays reachable for loadImage.
     */
    public final void setupTabs(long runId, boolean isCompleted) {
        watermarkAdapter = new WaterMarkSelectVPAdapter(activity.getSupportFragmentManager());

        watermarkAdapter.addFragment(
                WaterMarkVPFragment.newInstance(runId, new int[]{0}, this),
                activity.getString(R.string.watermark_category_image)
        );

        int[] type = isCompleted ? new int[]{2, 1} : new int[]{1};
        watermarkAdapter.addFragment(
                WaterMarkVPFragment.newInstance(runId, type, this),
                activity.getString(R.string.watermark_category_text)
        );

        // The filter tab's first preview comes from a bundled drawable; the source bitmap is
        // recycled once the thumbnail has been made from it.
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_watermark_thumb_bg);
        Bitmap thumb = ThumbnailUtils.extractThumbnail(bmp, 100, 100);
        bmp.recycle();
        filterFragment = FilterEffectVPFragment.newInstance(thumb, this);
        watermarkAdapter.addFragment(filterFragment, activity.getString(R.string.watermark_category_filter));

        binding.vpWaterMark.setAdapter(watermarkAdapter);
        binding.vpWaterMark.setOffscreenPageLimit(2);
        binding.tablayoutWaterMark.setupWithViewPager(binding.vpWaterMark);
        binding.tablayoutWaterMark.setTabTextColors(ContextCompat.getColor(activity, R.color.sixty_percent_dark_text_color), ContextCompat.getColor(activity, R.color.theme_start));
    }

    /**
     * Both checks are needed because setupTabs may never have run, leaving watermarkAdapter null.
     */
    public void onDestroy() {
        if (defaultWatermarksDisposable != null) {
            defaultWatermarksDisposable.dispose();
        }
        if (watermarkAdapter != null) {
            watermarkAdapter.destroy();
        }
    }

    /**
     * Selections are cleared first so frame decorations are not drawn into the capture. Switching
     * the drawing cache off and then on forces a fresh cache of the watermark layer. The photo
     * itself is captured on IO by getImageBitmap, and the two are merged on the main thread, where
     * saveMode picks save or share.
     */
    public void saveOrShare(View view) {
        binding.vImageHolder.deselectAll();
        final View canvas = binding.vCanvas;
        canvas.setDrawingCacheEnabled(false);
        canvas.setDrawingCacheEnabled(true);
        canvas.buildDrawingCache();
        Bitmap watermark = canvas.getDrawingCache();
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .flatMap(this::getImageBitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        if (bitmap == null) {
                            ToastUtil.showToast(R.string.watermark_save_fail);
                            return;
                        }
                        // A null merge result also ends in the save-failed toast, with nothing
                        // written or shared.
                        Bitmap outputBitmap = BitmapUtil.mergeBitmap(bitmap, watermark);
                        if (outputBitmap == null) {
                            ToastUtil.showToast(R.string.watermark_save_fail);
                            return;
                        }
                        if (saveMode) {
                            saveImage(outputBitmap);
                        } else {
                            shareBitmap(outputBitmap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logThrowable(e);
                        ToastUtil.showToast(R.string.watermark_save_fail);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Any exception while reading the image becomes a null bitmap. A null item cannot be emitted,
     * so the stream errors and onError shows the save-failed toast.
     */
    private ObservableSource getImageBitmap(String s) throws Exception {
        Bitmap bitmap = null;
        try {
            bitmap = binding.ivImage.capture();
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return Observable.just(bitmap);
    }

    /**
     * Title and content are empty; only the social text and the merged bitmap are passed on.
     */
    public final void shareBitmap(Bitmap bitmap) {
        ShareKit.init(activity)
                .title("")
                .content("")
                .image(bitmap)
                .forSocialImage(bitmap)
                .socialContent(activity.getString(R.string.run_detail_share))
                .start();
    }

    /**
     * Shows a loading indicator, writes the file on IO, then returns to the main thread to report
     * the result.
     */
    public final void saveImage(Bitmap bitmap) {
        activity.showLoading();
        Observable.create(o -> emitSavedPath(bitmap, o))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onSaveSuccess(bitmap, o), this::onSaveError);
    }

    /**
     * Emits the saved path as its only item and never completes; onSaveSuccess receives that path
     * as o.
     */
    private void emitSavedPath(Bitmap imageBitmap, ObservableEmitter<Object> emitter) throws Exception {
        emitter.onNext(writeImageToFile(imageBitmap));
    }

    /**
     * Clears saveMode before sharing, so the next saveOrShare on an unchanged screen shares
     * instead of saving again. The saved path o is formatted into the toast.
     */
    private void onSaveSuccess(Bitmap imageBitmap, Object o) throws Exception {
        setSaveMode(false);
        activity.dismissLoading();
        ToastUtil.showToast(activity.getString(R.string.watermark_save_done, o));
        shareBitmap(imageBitmap);
    }

    private void onSaveError(Throwable throwable) throws Exception {
        activity.dismissLoading();
        Logger.log("watermark ui, set default failed", throwable);
    }

    public final String writeImageToFile(Bitmap bitmap) {
        return new ImageAccessHelper(activity).external(true).save(bitmap);
    }

    /**
     * The button icon follows the mode: a save icon while edits are unsaved, a share icon
     * afterwards.
     */
    public final void setSaveMode(boolean need) {
        saveMode = need;
        binding.btnShareFixed.setImageResource(need ? R.drawable.ic_save : R.drawable.ic_share_black);
    }

    public final void initLayout() {
        // The canvas is made square at the screen width, so a 1080-pixel-wide screen gives a
        // 1080x1080 canvas.
        binding.vCanvas.setMinimumHeight(ScreenUtil.getScreenWidth());
        ViewGroup.LayoutParams imageSizeParams = binding.vCanvas.getLayoutParams();
        imageSizeParams.width = ScreenUtil.getScreenWidth();
        imageSizeParams.height = ScreenUtil.getScreenWidth();
        binding.vCanvas.setLayoutParams(imageSizeParams);

        HeroResponseBean heroInfo = AccountUtils.getInstance().getHeroInfo();

        if (heroInfo != null && heroInfo.getHero() != null) {
            String name;
            // A blank nickname falls back to the uid_format string filled with the public id; with
            // no hero info the label is left unchanged.
            if (TextUtils.isEmpty(heroInfo.getHero().getNickname())) {
                name = activity.getString(R.string.uid_format, heroInfo.getHero().getPubid());
            } else {
                name = heroInfo.getHero().getNickname();
            }

            binding.tvUser.setText(name);
        }

        binding.vImageHolder.setExtraHeightView(binding.toolbar);
        binding.vImageHolder.setChangingListener(this::onFrameChanging);
    }
}
