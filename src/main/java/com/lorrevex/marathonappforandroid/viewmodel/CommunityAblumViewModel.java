/*
 * Drives the community album picker screen. A local-media loader fills a four-column grid and a
 * folder popup. Tapping or selecting a picture previews it in the crop view, and each selected
 * picture's crop scale, cropped bitmap and position are kept in maps keyed by media path.
 * Selection changes arrive through onChange, which saves or drops that per-path crop state and
 * keeps the next button and crop icon in step. When next is pressed, the current crop is saved and
 * the cropped bitmaps are written to files on an IO thread. The resulting list is then either
 * posted on the event bus or handed to the picture editor, while videos skip the crop view and
 * open the video crop screen.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.community.PictureAlbumDirectoryAdapter;
import com.lorrevex.marathonappforandroid.adapter.community.PictureImageGridAdapter;
import com.lorrevex.marathonappforandroid.adapter.itemDecoration.GridSpacingItemDecoration;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.bean.community.LocalMediaFolder;
import com.lorrevex.marathonappforandroid.databinding.FragmentCommunityAlbumBinding;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.FastClickUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.UriUtils;
import com.lorrevex.marathonappforandroid.util.community.LocalMediaLoader;
import com.lorrevex.marathonappforandroid.util.picture.PictureMimeType;
import com.lorrevex.marathonappforandroid.view.fragment.CommunityAlbumFragment;
import com.lorrevex.marathonappforandroid.watermark.ImageAccessHelper;
import com.lorrevex.marathonappforandroid.watermark.WatermarkManager;
import com.lorrevex.marathonappforandroid.widget.FolderPopWindow;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

/**
 * Serves as both the folder list's click listener and the grid's selection listener, so all
 * picking events arrive here.
 */
public class CommunityAblumViewModel extends BaseViewModel implements PictureAlbumDirectoryAdapter.OnItemClickListener,
        PictureImageGridAdapter.OnPhotoSelectChangedListener {
    private FolderPopWindow folderPopWindow;
    private PictureImageGridAdapter gridAdapter;
    private LocalMediaLoader mediaLoader;

    private int maxSelectCount = 100;
    /**
     * Media of the folder shown in the grid; it starts empty, and loadComplete replaces it only
     * with a list at least as long.
     */
    private List<LocalMedia> images = new ArrayList<>();
    /**
     * Mirror of the grid's selection; when coming back from publish it starts as the passed-in
     * list, and onChange rewrites it in place.
     */
    private List<LocalMedia> selectList;
    /**
     * Set when the user taps a picture, so the next load completion neither rebinds the grid nor
     * auto-previews; loadComplete clears it again.
     */
    private boolean pictureClicked = false;
    private float cropRatio = 1f;//裁剪宽高比，1为正方形
    private float cropScale = 1f;//1为铺满，小于1为留白
    private int ratioMode = 1;//0为竖图，1为正方形，2为长图
    /**
     * Per path: crop view x, y and zoom, in the order restoreLocation reads them back.
     */
    private Map<String, float[]> cropLocations;
    /**
     * Per-path crop scale saved together with the bitmap; its keys decide what removeStaleCache
     * cleans up.
     */
    private Map<String, Float> cropScales;
    /**
     * Picture shown in the crop view; it is null until the first image is shown, and several
     * methods read its path without a null check, so showMedia must run first.
     */
    private LocalMedia currentMedia;
    private FragmentCommunityAlbumBinding binding;
    private CommunityAlbumFragment fragment;
    private boolean fromPublish;
    /**
     * Copy of the media that came from the publish screen; buildCropResults reuses their crop
     * files when no new crop exists.
     */
    private List<LocalMedia> publishList;
    private String topicId;
    /**
     * Cropped bitmaps per path; with LruCache's default size of one per entry it keeps at most 12,
     * evicting the least recently used.
     */
    private LruCache<String, Bitmap> bitmapCache;
    /**
     * Lets only the first load completion auto-preview an image.
     */
    private boolean autoSelectPending = true;
    private int fromAuthor = 0;//0为从社区进入，1为从个人信息进入
    /**
     * Selection size after the last onChange, used to tell whether a change added or removed
     * pictures.
     */
    private int lastSelectCount = 0;

    @Override
    public void onChange(List<LocalMedia> selectImages) {
        // Save the shown picture's crop only when it was selected before, is still selected and
        // the count grew (for example 2 to 3), because the branch below switches the preview to
        // the newly added picture.
        if (selectList.contains(currentMedia) && selectImages.contains(currentMedia) && lastSelectCount < selectImages.size()) {
            saveCurrentCrop();
        }
        // Drop cached crops of pictures that left the selection; this must run before selectList
        // is overwritten, since the diff needs the old list.
        removeStaleCache(selectList, selectImages);
        binding.tvNext.setEnabled(!selectImages.isEmpty());
        binding.tvNext.setTextColor(selectImages.isEmpty() ? fragment.getResources().getColor(R.color.dark_text_color)
                : fragment.getResources().getColor(R.color.color_ffffff));

        selectList.clear();
        selectList.addAll(selectImages);
        // Growth previews the newest selection; an empty selection resets ratio, scale and every
        // saved crop to full square; shrinking to exactly one picture only refreshes the icon. For
        // example, going from 3 to 2 takes no branch.
        if (!selectImages.isEmpty() && (lastSelectCount < selectList.size())) {
            showMedia(selectImages.get(selectImages.size() - 1));
        } else if (selectImages.isEmpty()) {
            binding.cropView.setCropStatus(false, false);
            cropRatio = 1f;
            cropScale = 1f;
            // Redisplay the current picture so it leaves any cutting style once nothing is
            // selected.
            if (currentMedia != null) {
                showMedia(currentMedia);
                binding.cropView.changeFullStyle();
            }
            cropLocations.clear();
            bitmapCache.evictAll();
        } else if (lastSelectCount > selectList.size() && selectList.size() == 1) {
            refreshCropIcon(false);
        }
        lastSelectCount = selectList.size();
    }

    /**
     * Releases the cached cropped bitmaps; call it when the screen is destroyed.
     */
    public void onDestory() {
        if (bitmapCache != null) {
            bitmapCache.evictAll();
        }
    }

    @Override
    public void onTakePhoto() {/*do nothing*/
    }

    @Override
    public void onItemClick(String folderName, List<LocalMedia> medias) {
        binding.pictureTitle.setText(folderName);
        gridAdapter.bindImagesData(medias);
        folderPopWindow.dismiss();
    }

    @Override
    public void onPictureClick(LocalMedia mediaInfo, int position) {
        // Keep the crop of the picture being left, but only if it is selected; unselected pictures
        // keep no crop state.
        if (selectList.contains(currentMedia)) {
            saveCurrentCrop();
        }
        // The media is looked up by position in the grid adapter's current list.
        showMedia(gridAdapter.getImages().get(position));
        // Keeps a load completion that arrives later from replacing the grid or the preview.
        pictureClicked = true;
    }

    /**
     * Reads the launch arguments, then any saved state, builds the crop maps and finally the
     * views; initViews needs selectList and the maps already in place.
     */
    public CommunityAblumViewModel(CommunityAlbumFragment fragment, FragmentCommunityAlbumBinding binding, Bundle savedInstanceState) {
        this.fragment = fragment;
        this.binding = binding;
        if (fragment.getArguments() != null) {
            fromPublish = fragment.getArguments().getBoolean("from_publish");
            selectList = (List<LocalMedia>) fragment.getArguments().getSerializable("data");
            topicId = fragment.getArguments().getString("topicID");
            fromAuthor = fragment.getArguments().getInt("from_author");
            // Coming back from publish: keep a copy of the published list and derive the crop
            // ratio from the first item's saved crop size.
            if (fromPublish) {
                publishList = new ArrayList<>();
                publishList.addAll(selectList);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rvPhoto.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                binding.rvPhoto.setLayoutParams(layoutParams);
                if (!selectList.isEmpty()) {
                    // For example, a 1080×1440 crop gives 0.75, so ratioMode is 0 (portrait) with
                    // cutting on; 1440×1080 gives about 1.33 and mode 2.
                    cropRatio = (float) selectList.get(0).getCropWidth() / selectList.get(0).getCropHeight();
                    ratioMode = (cropRatio == 1f) ? 1 : (cropRatio > 1f ? 2 : 0);
                    binding.cropView.setCropStatus(cropRatio != 1f, ratioMode == 2);
                }
            }
        }

        // No list argument was given, so start with an empty selection.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }

        // Restored state wins over the arguments; "publish" may be absent because
        // onSaveInstanceState writes it only when it is non-empty.
        if (savedInstanceState != null) {
            selectList = readBundleList(savedInstanceState, "selectList");
            List<LocalMedia> savedPublish = readBundleList(savedInstanceState, "publish");
            publishList = savedPublish != null ? savedPublish : new ArrayList<>();
        }

        bitmapCache = new LruCache<>(12);

        cropLocations = new HashMap<>();
        cropScales = new HashMap<>();
        initViews();

        WatermarkManager.setupDefaultWatermarks(fragment.getActivity());

    }

    /**
     * Returns the serialized list stored under the key, or an empty list when no bundle is given.
     */
    private List<LocalMedia> readBundleList(Bundle bundle, String key) {
        if (bundle != null) {
            return (List<LocalMedia>) bundle.getSerializable(key);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Stores the selection, and the publish list only when the screen came from publish and the
     * list holds items; the constructor reads both keys back.
     */
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable("selectList", (Serializable) selectList);
        if (fromPublish && !publishList.isEmpty()) {
            outState.putSerializable("publish", (Serializable) publishList);
        }
    }

    private void initViews() {
        // Without an attached activity nothing is built, leaving the adapter, popup and loader
        // null.
        if (fragment.getActivity() == null) {
            return;
        }

        binding.pictureTitle.setText(fragment.getString(R.string.picture_camera_roll));
        folderPopWindow = new FolderPopWindow(fragment.getActivity(), 0);
        folderPopWindow.setPictureTitleView(binding.pictureTitle);
        folderPopWindow.setOnItemClickListener(this);

        // Four columns with 2 dp gaps; change animations are turned off so updating a selected
        // cell redraws it without the change cross-fade.
        binding.rvPhoto.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dip2px(2f), false));
        binding.rvPhoto.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 4));
        ((SimpleItemAnimator) binding.rvPhoto.getItemAnimator()).setSupportsChangeAnimations(false);

        // The loader gets one of two configurations, depending on whether the screen was opened
        // from publish.
        if (!fromPublish) {
            mediaLoader = new LocalMediaLoader(fragment.getActivity(), 0, false, Long.MAX_VALUE, 3000L);
        } else {
            mediaLoader = new LocalMediaLoader(fragment.getActivity(), 1, false, 0, 3000L);
        }
        // Loading starts before the adapter exists, which is why loadComplete checks gridAdapter
        // for null; each callback hides the loading indicator.
        fragment.getBaseActivity().showLoading();
        loadMedia();
        if (1 == fromAuthor) {
            gridAdapter = new PictureImageGridAdapter(fragment.getActivity(), fromAuthor);
        } else {
            gridAdapter = new PictureImageGridAdapter(fragment.getActivity());
        }
        gridAdapter.setOnPhotoSelectChangedListener(this);
        binding.rvPhoto.setAdapter(gridAdapter);
        // Marks the incoming selection, such as pictures returned from publish, as checked in the
        // grid.
        gridAdapter.bindSelectImages(selectList);
    }

    private void loadMedia() {
        // The listener is registered right after the load is started.
        mediaLoader.loadAllMedia();
        mediaLoader.setCompleteListener(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadMediaDataError() {
                fragment.getBaseActivity().dismissLoading();
                binding.tvEmpty.setText(fragment.getString(R.string.picture_data_exception));
                // The error text shows only if nothing has been loaded yet.
                binding.tvEmpty.setVisibility(images.size() > 0 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                // Only the first folder is used and marked checked; a user tap since the last load
                // skips this step.
                if (folders.size() > 0 && !pictureClicked) {
                    LocalMediaFolder folder = folders.get(0);
                    folder.setChecked(true);
                    List<LocalMedia> localImg = folder.getImages();
                    // A result smaller than what is already shown is used neither for the grid nor
                    // for the folder list.
                    if (localImg.size() >= images.size()) {
                        images = localImg;
                        folderPopWindow.bindFolder(folders);
                    }
                    // Auto-preview the first item that is an image, once; videos are passed over
                    // because showMedia would open the video crop screen for them.
                    if (!localImg.isEmpty() && autoSelectPending) {
                        for (LocalMedia media : localImg) {
                            if (PictureMimeType.eqImage(media.getPictureType())) {
                                showMedia(media);
                                autoSelectPending = false;
                                break;
                            }
                        }
                    }
                }

                if (gridAdapter != null && !pictureClicked) {
                    // images may have been taken from folder.getImages(), so a null there becomes
                    // an empty list before binding.
                    if (images == null) images = new ArrayList<>();
                    gridAdapter.bindImagesData(images);
                    binding.tvEmpty.setVisibility(images.size() > 0 ? View.INVISIBLE : View.VISIBLE);
                }
                fragment.getBaseActivity().dismissLoading();
                // Clears the tap flag, so a single tap skips only one completion.
                pictureClicked = false;
            }
        });
    }

    private void submitImages() {
        fragment.getBaseActivity().showLoading();
        // observeOn placed before flatMap moves the crop saving onto an IO thread, and results
        // come back on the main thread.
        Observable.just(selectList)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(this::buildCropResults)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LocalMedia>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<LocalMedia> list) {
                        fragment.getBaseActivity().dismissLoading();
                        // From the personal-info entry, only the first picture is sent as an event
                        // before the screen closes; an empty list shows the save-error toast
                        // instead.
                        if (1 == fromAuthor) {
                            //从个人模块进入
                            if (list.size() != 0) {
                                EventBus.getDefault().post(list.get(0));
                                fragment.getActivity().finish();
                            } else {
                                ToastUtil.showToast("保存图片时出错");
                            }
                        } else {
                            //从社区进入
                            Navigator.startEditPicture(
                                    fragment.getActivity(),
                                    list,
                                    false,
                                    fromPublish,
                                    topicId
                            );
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        fragment.getBaseActivity().dismissLoading();
                        ToastUtil.showToast("保存图片时出错");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Changes each selected media in place and emits the same list. A picture with a new crop in
     * bitmapCache is saved to a file and gets its crop size and a file path. A picture without a
     * new crop that publishList contains copies the crop path and size of the publish entry with
     * the same path.
     */
    private ObservableSource buildCropResults(List<LocalMedia> list) throws Exception {
        for (int i = 0; i < list.size(); i++) {
            final LocalMedia media = list.get(i);
            Bitmap croppedByPath = bitmapCache.get(media.getPath());
            if (croppedByPath == null && publishList != null && !publishList.isEmpty() && publishList.contains(media)) {
                for (LocalMedia saved : publishList) {
                    if (saved.getPath().equals(media.getPath())) {
                        media.setCropPath(saved.getCropPath());
                        media.setCropWidth(saved.getCropWidth());
                        media.setCropHeight(saved.getCropHeight());
                        break;
                    }
                }
                continue;
            }

            // The saved file's path becomes the crop path, and the bitmap's own size becomes the
            // crop size.
            media.setCropPath(new ImageAccessHelper(fragment.getActivity()).external(false).save(croppedByPath));//保存裁剪过的图片到本地
            media.setCropWidth(croppedByPath.getWidth());
            media.setCropHeight(croppedByPath.getHeight());
            Uri uri = Uri.parse(media.getPath());
            // Resolves the content URI to a file path for the cut path; see getRealPathFromUri for
            // the fallback.
            String path = getRealPathFromUri(fragment.getActivity(), uri);
            media.setCutPath(path);
        }
        return Observable.just(list);
    }

    /**
     * Queries MediaStore's DATA column for the URI. If this fails before a cursor exists, for
     * example when the query returns null, the URI string itself is returned. If it fails with an
     * open cursor, the cursor is closed and the error is rethrown.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        String path;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Only the first row is read.
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        } catch (Throwable e) {
            if (cursor != null) {
                cursor.close();
                throw e;
            }
            return contentUri.toString();
        }
        cursor.close();
        return path;
    }

    /**
     * 点击返回
     */
    public void back(View view) {
        fragment.getActivity().finish();
    }

    /**
     * 打开文件夹
     */
    public void album(View view) {
        // Toggles the folder popup; it opens only after media has loaded, and it then gets the
        // current selection to refresh the folders' checked state.
        if (folderPopWindow.isShowing()) {
            folderPopWindow.dismiss();
        } else {
            if (images != null && images.size() > 0) {
                folderPopWindow.showAsDropDown(binding.rlPictureTitle);
                List<LocalMedia> selectImages = gridAdapter.getSelectedImages();
                folderPopWindow.notifyDataCheckedStatus(selectImages);
            }
        }
    }

    public void next(View view) {
        // Ignores rapid repeat taps so submitting doesn't start twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // The visible picture's crop is saved here because otherwise it is stored only when
        // leaving that picture or adding another.
        saveCurrentCrop();
        // Resets the crop view to a square of its longer side, e.g. 1080×1200 becomes 1200×1200,
        // before the saved bitmaps are written.
        int size = Math.max(binding.cropView.getWidth(), binding.cropView.getHeight());
        binding.cropView.restore(size, size);
        submitImages();
    }

    public void ratio(View view) {
        // The style follows the old scale: a scale other than 1 returns to full, otherwise
        // multi-select leaves blank space and a single selection cuts.
        if (cropScale != 1f) {
            binding.cropView.changeFullStyle();
        } else if (selectList.size() > 1) {
            binding.cropView.changeLeaveBlankStyle();
        } else {
            binding.cropView.changeCuttingStyle();
        }
        // Non-square pictures toggle between 1 and 0.75, while square ones stay at 1; for example,
        // a portrait at 1 becomes 0.75, and pressing again restores 1.
        switch (ratioMode) {
            case 0:
                cropScale = (cropScale == 1f) ? 0.75f : 1f;
                break;
            case 1:
                cropScale = 1f;
                break;
            case 2:
                cropScale = (cropScale == 1f) ? 0.75f : 1f;
                break;
        }
        // Forget the saved position so showMedia won't restore one taken under the old scale;
        // currentMedia must already be set.
        cropLocations.remove(currentMedia.getPath());
        refreshCropIcon(true);
    }

    private void removeStaleCache(List<LocalMedia> originalSelection, List<LocalMedia> newSelection) {
        // Pictures in the old selection but not the new one; only those with a saved scale have
        // crop state to drop.
        List<LocalMedia> old = new ArrayList<>(originalSelection);
        old.removeAll(new ArrayList<>(newSelection));
        for (LocalMedia media : old) {
            if (cropScales.containsKey(media.getPath())) {
                cropScales.remove(media.getPath());
                bitmapCache.remove(media.getPath());
                cropLocations.remove(media.getPath());
            }
        }
    }

    /**
     * Sets ratioMode from the current picture's shape and picks the ratio button's icon and
     * visibility from the selection size. With several pictures selected, a picture's saved scale
     * is restored unless the call comes from the ratio button.
     */
    private void refreshCropIcon(boolean ratio) {
        if (currentMedia.getWidth() > currentMedia.getHeight()) {//长图
            ratioMode = 2;
            binding.ivCropStatus.setVisibility(View.VISIBLE);
        } else if (currentMedia.getWidth() == currentMedia.getHeight()) {//正方形
            ratioMode = 1;
            binding.ivCropStatus.setVisibility(View.GONE);
        } else {//竖图
            ratioMode = 0;
            binding.ivCropStatus.setVisibility(View.VISIBLE);
        }
        if (selectList.size() == 0) {
            binding.ivCropStatus.setImageResource(cropScale != 1f ?
                    R.drawable.ic_community_back : R.drawable.ic_community_spread);
        } else if (selectList.size() == 1) {
            binding.ivCropStatus.setImageResource(cropScale != 1f ?
                    R.drawable.ic_community_back : R.drawable.ic_community_spread);
            // The single selected picture fixes the ratio for later ones: a scale of 0.75 makes
            // cropRatio 0.75, so pictures shown afterwards open in the cutting style.
            if (selectList.size() == 1 && selectList.contains(currentMedia) && ratioMode != 1) {
                cropRatio = cropScale;
                binding.cropView.setCropStatus(cropRatio != 1f, ratioMode == 2);
                binding.ivCropStatus.setVisibility(View.VISIBLE);
                return;
            }
            if (cropRatio == 1f) {
                binding.ivCropStatus.setImageResource(cropScale != 1f ?
                        R.drawable.ic_community_fill : R.drawable.ic_community_blank);
                binding.ivCropStatus.setVisibility(ratioMode != 1 ? View.VISIBLE : View.GONE);
            } else {
                binding.ivCropStatus.setVisibility(View.GONE);
            }
        } else {
            if (ratio) {
                binding.ivCropStatus.setImageResource(cropScale != 1f ?
                        R.drawable.ic_community_fill : R.drawable.ic_community_blank);
            } else {
                // A saved scale of zero is treated as missing; otherwise the picture's saved scale
                // becomes the current one.
                if (cropScales.containsKey(currentMedia.getPath()) && cropScales.get(currentMedia.getPath()) != 0f) {
                    binding.ivCropStatus.setImageResource(cropScales.get(currentMedia.getPath()) != 1f
                            ? R.drawable.ic_community_fill : R.drawable.ic_community_blank);
                    cropScale = cropScales.get(currentMedia.getPath());
                } else {
                    binding.ivCropStatus.setImageResource(cropScale != 1f ?
                            R.drawable.ic_community_fill : R.drawable.ic_community_blank);
                }
            }
            // With a fixed ratio the button is hidden; without one it shows only for non-square
            // pictures.
            if (cropRatio == 1f) {
                binding.ivCropStatus.setVisibility(ratioMode != 1 ? View.VISIBLE : View.GONE);
            } else {
                binding.ivCropStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the current picture's scale, the crop view's rendered bitmap and its x, y and zoom
     * under the picture's path; currentMedia must be set. The cached bitmaps are what
     * buildCropResults writes out.
     */
    private void saveCurrentCrop() {
        cropScales.put(currentMedia.getPath(), cropScale);
        bitmapCache.put(currentMedia.getPath(), binding.cropView.convertToBitmap());
        cropLocations.put(currentMedia.getPath(), new float[]{
                binding.cropView.getLocation()[0],
                binding.cropView.getLocation()[1],
                binding.cropView.getScale()
        });
    }

    private void showMedia(LocalMedia media) {
        // Videos don't use the crop view: their size is read from metadata and the video crop
        // screen opens, leaving currentMedia unchanged.
        if (PictureMimeType.eqVideo(media.getPictureType())) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                String url = media.getPath();
                // Content URIs are turned into a file path first; plain paths go straight to the
                // retriever.
                if (url.contains("://")) {
                    mmr.setDataSource(UriUtils.uri2Path(Uri.parse(url), fragment.getActivity()));
                } else {
                    mmr.setDataSource(url);
                }
                String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                media.setRotation(Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)));
                // For a rotation of 90 or 270 the stored width and height swap, so a 1920×1080
                // stream rotated 90 is kept as 1080 wide by 1920 high.
                if (media.getRotation() == 90 || media.getRotation() == 270) {
                    media.setHeight(Integer.valueOf(width));
                    media.setWidth(Integer.valueOf(height));
                } else {
                    media.setHeight(Integer.valueOf(height));
                    media.setWidth(Integer.valueOf(width));
                }
            } finally {
                // Errors on release are ignored so the navigation below still runs.
                try {
                    mmr.release();
                } catch (Exception ignored) {
                }
            }
            Navigator.startCropVideo(fragment.getActivity(), media, topicId);
        } else {
            binding.cropView.setImagePath(media.getPath());
            // A fixed ratio set by a single selection shows the image in the cutting style.
            if (cropRatio != 1f) {
                binding.cropView.changeCuttingStyle();
            }
            // A selected picture with a saved position is put back where it was; otherwise, with
            // something selected and no fixed ratio, it fills the view.
            if (cropLocations.containsKey(media.getPath()) && this.selectList.contains(media)) {
                float[] location = cropLocations.get(media.getPath());
                if (location != null) {
                    binding.cropView.restoreLocation(location[0], location[1], location[2]);
                }
            } else {
                if (this.selectList.size() >= 1 && cropRatio == 1f) {
                    binding.cropView.changeFullStyle();
                }
            }
            currentMedia = media;
            // The scale starts from the fixed ratio, which is 1 when there is none;
            // refreshCropIcon may then replace it with the picture's saved scale.
            if (!TextUtils.isEmpty(media.getPath())) {
                cropScale = cropRatio;
            }
            refreshCropIcon(false);
        }
    }

}
