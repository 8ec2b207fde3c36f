/*
 * Drives a screen for picking local photos and videos and turning the chosen photos into short MP4
 * clips. The constructor sets up caches and encoder settings, then initView builds the folder
 * popup, the four-column grid and the horizontal strip of chosen items, and starts the
 * LocalMediaLoader, whose callback fills the grid. Grid selection changes arrive in onChange,
 * which mirrors them into selectList, the top strip and the per-path caches, and picks which item
 * to preview. nextTo composes every chosen image into a two-second clip with PLShortVideoComposer.
 * A Timer polls until every compose has reported back, then posts the list over EventBus and
 * closes the activity; onDestory cancels that timer.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.qiniu.pili.droid.shortvideo.PLComposeItem;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer;
import com.qiniu.pili.droid.shortvideo.PLTransitionType;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.VideoEditGridAdapter;
import com.lorrevex.marathonappforandroid.adapter.VideoEditSelectTopAdapter;
import com.lorrevex.marathonappforandroid.adapter.community.PictureAlbumDirectoryAdapter;
import com.lorrevex.marathonappforandroid.adapter.itemDecoration.GridSpacingItemDecoration;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.bean.community.LocalMediaFolder;
import com.lorrevex.marathonappforandroid.databinding.ActivitySelectorVideoEditBinding;
import com.lorrevex.marathonappforandroid.eventbus.VideoEditChoseEvent;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.FastClickUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.UriUtils;
import com.lorrevex.marathonappforandroid.util.community.LocalMediaLoader;
import com.lorrevex.marathonappforandroid.util.picture.PictureMimeType;
import com.lorrevex.marathonappforandroid.view.activity.SelectorVideoEditActivity;
import com.lorrevex.marathonappforandroid.widget.FolderPopWindow;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SelectorVideoEditViewModel extends BaseViewModel implements PictureAlbumDirectoryAdapter.OnItemClickListener, VideoEditGridAdapter.OnPhotoSelectChangedListener {
    /**
     * Owning screen, used for strings, loading dialogs, finishing and as the Context for the
     * loader, adapters and SDK objects.
     */
    public SelectorVideoEditActivity activity;
    public ActivitySelectorVideoEditBinding binding;
    //图片列表适配器
    public VideoEditGridAdapter gridAdapter;
    //顶部图片列表
    public VideoEditSelectTopAdapter topAdapter;
    //相册列表弹窗
    public FolderPopWindow folderPopWindow;

    /**
     * Last non-video item handed to updateMediaSize; videos never replace it.
     */
    public LocalMedia currentMedia;
    /**
     * While true, the loader's loadComplete callback skips binding folders and rebinding the grid;
     * onPictureClick sets it and loadComplete clears it at its end.
     */
    public boolean isLoadingData = false;

    //图片最大选择数量
    public int maxSelectCount = 100;
    //图片列表
    public List<LocalMedia> selectList;
    //是否是发布模式
    public boolean isPublishMode;
    //选中的图片
    public List<LocalMedia> publishList;
    //当前显示的图片列表
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * With LruCache's default per-entry size of 1, this holds at most 12 bitmaps; entries are
     * keyed by media path, as evictRemovedCaches shows.
     */
    public LruCache<String, Bitmap> bitmapCache; // 缓存已经裁剪好的Bitmap

    /**
     * Keyed by media path; cleared in full when the selection becomes empty.
     */
    public Map<String, float[]> matrixCache; // 缓存已经裁剪好的图片矩阵

    /**
     * Keyed by media path; evictRemovedCaches only drops a removed item's bitmap and matrix
     * entries when its path is present here.
     */
    public Map<String, Float> scaleCache; // 缓存已经计算好的图片缩放比例
    public float aspectRatio = 1.0f; // 默认为1:1
    public float displayRatio = aspectRatio; // 默认为1:1
    public int orientationMode = 1; // 0 for portrait, 1 for square, 2 for landscape
    /**
     * Lets loadComplete auto-preview the first image only once; it is set to false after that
     * preview.
     */
    public boolean needsAutoSelect = true;
    public int previewIndex = 0;
    /**
     * Selection size seen at the end of the previous onChange, used to tell whether the selection
     * grew or shrank.
     */
    public int lastSelectCount = 0;

    /**
     * Shared by every composeImages call in nextTo; configured once in the constructor.
     */
    public final PLVideoEncodeSetting encodeSetting;
    public PLComposeItem composeItem;
    /**
     * Polling timer created by nextTo; onDestory cancels it so a pending result is not posted
     * after the screen goes away.
     */
    public Timer timer;

    /**
     * The static accessors below let the anonymous listener and task classes read and write this
     * instance's state; each setter returns the value it was given.
     */
    public static Timer getTimer(SelectorVideoEditViewModel bean) {
        return bean.timer;
    }

    public static SelectorVideoEditActivity getActivity(SelectorVideoEditViewModel bean) {
        return bean.activity;
    }

    public static VideoEditGridAdapter getGridAdapter(SelectorVideoEditViewModel bean) {
        return bean.gridAdapter;
    }

    public static boolean isLoading(SelectorVideoEditViewModel bean) {
        return bean.isLoadingData;
    }

    /**
     * Reads the MediaStore DATA column of the first row. If the query itself fails before a cursor
     * exists, for example because it returned null, the Uri string is returned instead. If a
     * cursor was opened and a later step throws, the cursor is closed and the error is rethrown.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        String path;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        } catch (Throwable e) {
            if (cursor != null) {
                cursor.close();
                throw e;
            }
            // 查询不到时直接返回Uri字符串
            return contentUri.toString();
        }
        cursor.close();
        return path;
    }

    public static boolean setLoading(SelectorVideoEditViewModel bean, boolean show) {
        bean.isLoadingData = show;
        return show;
    }

    public static List setSelectedMedia(SelectorVideoEditViewModel bean, List mediaList) {
        bean.selectedMedia = mediaList;
        return mediaList;
    }

    public static List getSelectedMedia(SelectorVideoEditViewModel bean) {
        return bean.selectedMedia;
    }

    public static FolderPopWindow getFolderPopWindow(SelectorVideoEditViewModel bean) {
        return bean.folderPopWindow;
    }

    public static boolean setNeedsAutoSelect(SelectorVideoEditViewModel bean,boolean needs){
          bean.needsAutoSelect=needs;
          return needs;
    }
    public static boolean needsAutoSelect(SelectorVideoEditViewModel bean){
        return bean.needsAutoSelect;
    }
    public static void previewMedia(SelectorVideoEditViewModel bean, LocalMedia currentMedia){
          bean.updateMediaSize(currentMedia);
    }

    public static ActivitySelectorVideoEditBinding getBinding(SelectorVideoEditViewModel bean){
        return bean.binding;
    }

    //处理本地媒体加载
    public LocalMediaLoader mediaLoader;
    /**
     * Order matters here: the caches and encodeSetting exist before initView runs, and initView
     * needs selectList to be non-null because it binds it to the grid adapter.
     */
    public SelectorVideoEditViewModel(SelectorVideoEditActivity activity, ActivitySelectorVideoEditBinding binding) {
        this.activity = activity;
        this.binding = binding;
        if (isPublishMode) {
            publishList = new ArrayList<>();
            publishList.addAll(selectList);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.binding.rvPhoto.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            this.binding.rvPhoto.setLayoutParams(layoutParams);
            if (!selectList.isEmpty()) {
                // Example: a first item cropped at 1080x1920 gives 0.5625, which falls below 1 and
                // selects portrait mode 0.
                aspectRatio = (float) selectList.get(0).getCropWidth() / selectList.get(0).getCropHeight();
                if (aspectRatio == 1.0f) {
                    orientationMode = 1;
                } else if (aspectRatio > 1.0f) {
                    orientationMode = 2;
                } else {
                    orientationMode = 0;
                }
            }
        }

        if (this.selectList == null) {
            this.selectList = new ArrayList<>();
        }
        // Ten entries at most by count, not by bytes, because sizeOf is not overridden.
        bitmapCache = new LruCache<>(12);
        matrixCache = new HashMap<>();
        scaleCache = new HashMap<>();

        encodeSetting = new PLVideoEncodeSetting(activity);
        // Every image clip composed in nextTo is encoded at this size level with a bitrate of
        // 1,000,000 bits per second.
        encodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_1);
        encodeSetting.setEncodingBitrate(1 *  1000 * 1000);

        initView();
    }

    //相册按钮
    public void album(View view) {
        // Toggles the folder popup. It only opens once the loader has filled selectedMedia, and it
        // then marks the folders holding currently selected items.
        if (folderPopWindow.isShowing()) {
            folderPopWindow.dismiss();
        } else {
            if (selectedMedia != null && selectedMedia.size() > 0) {
                folderPopWindow.showAsDropDown(binding.rlPictureTitle);
                List<LocalMedia> selectedImages = gridAdapter.getSelectedImages();
                folderPopWindow.notifyDataCheckedStatus(selectedImages);
            }
        }
    }

    //返回按钮
    public void back(View view) {
        activity.finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void nextTo(View view) {
        // Ignores rapid repeat taps so that a second batch of compose jobs and a second timer are
        // not started.
        if (FastClickUtil.isFastClick())
            return;
        List<LocalMedia> datas = topAdapter.getDatas();
        if (datas.size() == 0) {
            ToastUtil.showToast("请先选择视频或图片");
            return;
        }

        // The loading dialog stays up until the timer task below sees every image finished.
        activity.showLoading();

        //数据操作耗时
        int canDoSize = 0;
        // Only images are composed, so only images are counted. Example: two photos and one video
        // give canDoSize 2, and the timer waits for two callbacks.
        for (int i = 0; i < datas.size(); i++) {
            if (PictureMimeType.eqImage(datas.get(i).getPictureType())) {
                canDoSize++;
            }
        }
        // Held in an array so the anonymous listeners can increment it. Each of the three terminal
        // callbacks adds one, so failures and cancels still let the wait end.
        final int[] finishSize = {0};

        for (int i = 0; i < datas.size(); i++) {
            //显示的地址
            datas.get(i).setShowPath(datas.get(i).getPath());
            if (PictureMimeType.eqImage(datas.get(i).getPictureType())) {
                // A content Uri is converted to a file path when possible. If it cannot be
                // converted, the stored path is passed to the composer unchanged.
                String path = UriUtils.uri2Path(Uri.parse(datas.get(i).getPath()), activity);
                if (TextUtils.isEmpty(path)) {
                    //兼容原先的逻辑，如果转换不了认为是本地的
                    composeItem = new PLComposeItem(datas.get(i).getPath());
                } else {
                    composeItem = new PLComposeItem(path);
                }
                // Each image becomes its own single-item clip two seconds long, so a list of N
                // images produces N separate MP4 files rather than one montage.
                composeItem.setDurationMs(2 * 1000);
                composeItem.setTransitionType(PLTransitionType.FADE);
                final List<PLComposeItem> composeItems = new ArrayList<>();
                composeItems.add(composeItem);

                ///使用 PLShortVideoComposer（短视频编辑 SDK）可以传入视频图片合成为视频
                PLShortVideoComposer composer = new PLShortVideoComposer(activity);
                //生成的mp4路径
                File outputFile = new File(getSaveDirectory(), System.currentTimeMillis() + "_" + i + ".mp4");
                // Copy of the loop index so the callback updates the item it was started for.
                int finalI = i;
                //进行图片合成MP4
                composer.composeImages(composeItems, "", true, outputFile.getAbsolutePath(), encodeSetting, new PLVideoSaveListener() {
                    @Override
                    public void onSaveVideoSuccess(String s) {
                        // On success the item is rewritten in place to describe the MP4: its path,
                        // its duration and its video size as read back from the file.
                        PLMediaFile plMediaFile = new PLMediaFile(outputFile.getAbsolutePath());
                        datas.get(finalI).setPath(outputFile.getAbsolutePath());
                        datas.get(finalI).setDuration(plMediaFile.getDurationMs());
                        datas.get(finalI).setWidth(plMediaFile.getVideoWidth());
                        datas.get(finalI).setHeight(plMediaFile.getVideoHeight());
                        //原始
                        datas.get(finalI).setShowTpye(datas.get(finalI).getPictureType());
                        //显示的类型 定义为视频
                        datas.get(finalI).setPictureType("video/mp4");
                        finishSize[0]++;
                    }

                    @Override
                    public void onSaveVideoFailed(int i) {
                        // A failed or canceled compose leaves the item with its original image
                        // path and type; it is only counted so the timer can finish.
                        finishSize[0]++;
                    }

                    @Override
                    public void onSaveVideoCanceled() {
                        finishSize[0]++;
                    }

                    @Override
                    public void onProgressUpdate(float v) {

                    }
                });
            } else {
                //原始类型，原样保留
                datas.get(i).setShowTpye(datas.get(i).getPictureType());
            }
        }

        final int finalCanDoSize = canDoSize;
        timer = new Timer();
        // 等待所有图片合成完成后发送结果
        TimerTask taskAll = new TimerTask() {
            @Override
            public void run() {
                // Runs immediately and then every 100 ms on the timer's thread. When nothing
                // needed composing, finalCanDoSize is 0 and the first run posts at once. On a
                // match, the timer is cancelled before posting so the event is sent only once.
                if (finishSize[0] == finalCanDoSize) {
                    getTimer(SelectorVideoEditViewModel.this).cancel();
                    EventBus.getDefault().post(new VideoEditChoseEvent(datas));
                    getActivity(SelectorVideoEditViewModel.this).dismissLoading();
                    getActivity(SelectorVideoEditViewModel.this).finish();
                }
            }
        };
        // Delay 0 and period 10 * 10 = 100 ms.
        timer.schedule(taskAll, 0, 10 * 10);
    }

    @Override
    public void onChange(List<LocalMedia> selectImages) {
        // The top strip is hidden when nothing is selected. Otherwise its summary counts videos
        // and images separately, and items matching neither type are left out of both counts.
        if (selectImages.size() == 0) {
            binding.rlChose.setVisibility(View.GONE);
        } else {
            if (topAdapter != null) {
                binding.rlChose.setVisibility(View.VISIBLE);
                int videoSize = 0;
                int photoSize = 0;
                for (int i = 0; i < selectImages.size(); i++) {
                    if (PictureMimeType.eqVideo(selectImages.get(i).getPictureType())) {
                        videoSize++;
                    } else if (PictureMimeType.eqImage(selectImages.get(i).getPictureType())) {
                        photoSize++;
                    }
                }
                binding.tvChose.setText("已选择" + videoSize + "个视频，" + photoSize + "张照片");

                // The strip is rebuilt from the full new selection and scrolled to its last entry,
                // the most recently added item.
                topAdapter.removeAll();
                topAdapter.setData(selectImages);
                binding.rvChose.smoothScrollToPosition(topAdapter.getDatas().size() - 1);
            }
        }
        if (selectList.contains(currentMedia) && selectImages.contains(currentMedia)) {
            selectImages.size();
        }

        //删除已经移除的图片缓存
        evictRemovedCaches(selectList, selectImages);
        selectList.clear();
        selectList.addAll(selectImages);
        if (!selectImages.isEmpty()) {
            // A preview is only triggered when the selection grew. Example: going from 2 to 3
            // items previews the third. Going from 3 to 2 leaves the preview alone.
            if (lastSelectCount < selectList.size()) {
                updateMediaSize(selectImages.get(selectImages.size() - 1));
            }
        } else {
            // 没有选择图片，重置比例并清除缓存
            aspectRatio = 1.0f;
            displayRatio = aspectRatio;
            if (currentMedia != null) {
                updateMediaSize(currentMedia);
            }
            matrixCache.clear();
            bitmapCache.evictAll();
        }

        // Shrinking down to exactly one item refreshes the preview. Example: 3 to 1 refreshes, 3
        // to 2 does not.
        if (lastSelectCount > selectList.size()) {
            if (selectList.size() == 1) {
                refreshPreview(false);
            }
        }
        // Recorded last so the next call compares against this call's final size.
        lastSelectCount = selectList.size();
    }

    @Override
    public void onTakePhoto() {

    }

    @Override
    public void onItemClick(String folderName, List<LocalMedia> images) {
        // Switching folders replaces the grid contents and closes the popup. selectList is not
        // touched here.
        binding.pictureTitle.setText(folderName);
        gridAdapter.bindImagesData(images);
        folderPopWindow.dismiss();
    }

    //选择照片时
    @Override
    public void onPictureClick(LocalMedia media, int position) {
        selectList.contains(currentMedia);
        // Previews the grid item at the clicked position. Setting isLoadingData afterwards stops a
        // later loadComplete from replacing the grid contents.
        updateMediaSize(gridAdapter.getImages().get(position));
        isLoadingData = true;
    }

    /**
     * 保存已选列表状态
     */
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The cast requires a Serializable list at runtime; the constructor creates selectList as
        // an ArrayList. The publish list is only stored in publish mode and when it is non-empty.
        outState.putSerializable("selectList", (Serializable) selectList);
        // 如果发布模式的话
        if (isPublishMode && !publishList.isEmpty()) {
            //将图片列表存入outState
            outState.putSerializable("publish", (Serializable) publishList);
        }
    }

    /**
     * Returns the "trajectory" folder under the public Movies directory and creates it if needed.
     * It returns null when external storage is not mounted or the folder cannot be created.
     */
    public final File getSaveDirectory() {
        String name = "trajectory";
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File mediaPath = null;
            //安卓的公共文件夹
            mediaPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), name);
            if (!mediaPath.exists()) {
                if (!mediaPath.mkdirs()) {
                    return null;
                }
            }
            return mediaPath;
        }
        return null;
    }

    public final void initView() {
        // Without an activity there is no Context to build views or the loader with, so setup is
        // skipped entirely.
        if (activity == null)
            return;
        binding.pictureTitle.setText(activity.getString(R.string.picture_camera_roll));
        //初始化相册列表
        folderPopWindow = new FolderPopWindow(activity, 0);
        folderPopWindow.setPictureTitleView(binding.pictureTitle);
        folderPopWindow.setOnItemClickListener(this);
        // 配置RecyclerView以显示4列图片
        binding.rvPhoto.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dip2px(2), false));
        binding.rvPhoto.setLayoutManager(new GridLayoutManager(activity, 4));
        // 禁用RecyclerView的动画改变效果以优化性能
        ((SimpleItemAnimator) binding.rvPhoto.getItemAnimator()).setSupportsChangeAnimations(false);
        //初始化数据
        if (!isPublishMode) {
            // The loader is configured differently in publish mode; both variants use the same 3 *
            // 1000 argument.
            mediaLoader = new LocalMediaLoader(activity, 0, false, Long.MAX_VALUE, 3 * 1000);
        } else {
            mediaLoader = new LocalMediaLoader(activity, 1, false, 0, 3 * 1000);
        }

        // The loading dialog shown here is dismissed by the loader callback on either success or
        // error.
        activity.showLoading();
        initMediaLoader();
        //图片列表适配器
        gridAdapter = new VideoEditGridAdapter(activity);
        gridAdapter.setOnPhotoSelectChangedListener(this);
        binding.rvPhoto.setAdapter(gridAdapter);
        // The grid starts with the current selectList as its selected set.
        gridAdapter.bindSelectImages(selectList);
        //已选择图片列表
        topAdapter = new VideoEditSelectTopAdapter(activity);
        binding.rvChose.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvChose.setAdapter(topAdapter);
        //删除已选照片的监听
        topAdapter.setOnDeleteListener(new VideoEditSelectTopAdapter.OnClickListener() {
            @Override
            public void onDeleteClick(LocalMedia media, int position) {
                //更新已选图片列表和显示列表
                gridAdapter.update(media);
            }
        });
    }

    public final void initMediaLoader() {
        // 加载媒体文件
        mediaLoader.loadAllMedia();
        mediaLoader.setCompleteListener(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                // 加载完成后需要做的UI更新等
                if (folders.size() > 0 && !isLoading(SelectorVideoEditViewModel.this)) {
                    LocalMediaFolder folder = folders.get(0);
                    folder.setChecked(true);
                    List<LocalMedia> localImg = folder.getImages();
                    if (localImg.size() >= getSelectedMedia(SelectorVideoEditViewModel.this).size()) {
                        setSelectedMedia(SelectorVideoEditViewModel.this, localImg);
                        getFolderPopWindow(SelectorVideoEditViewModel.this).bindFolder(folders);
                    }
                    // Only the first item of image type in the folder is auto-previewed; videos
                    // are skipped. The flag makes this happen once per view model.
                    if (!localImg.isEmpty() && needsAutoSelect(SelectorVideoEditViewModel.this)) {
                        for (LocalMedia media : localImg) {
                            if (PictureMimeType.eqImage(media.getPictureType())) {
                                previewMedia(SelectorVideoEditViewModel.this, media); // 自动加载到预览框
                                setNeedsAutoSelect(SelectorVideoEditViewModel.this,false); // 只选择一次
                                break;
                            }
                        }
                    }

                }
                // Rebinds the grid with whatever selectedMedia now holds, null becoming an empty
                // list. The empty-state text shows only when that list is empty.
                if (getGridAdapter(SelectorVideoEditViewModel.this) != null && !isLoading(SelectorVideoEditViewModel.this)) {
                    if (getSelectedMedia(SelectorVideoEditViewModel.this) == null) {
                        setSelectedMedia(SelectorVideoEditViewModel.this, new ArrayList<>());
                    }
                    getGridAdapter(SelectorVideoEditViewModel.this).bindImagesData(getSelectedMedia(SelectorVideoEditViewModel.this));
                    getBinding(SelectorVideoEditViewModel.this).tvEmpty.setVisibility(getSelectedMedia(SelectorVideoEditViewModel.this).size() > 0
                            ? View.INVISIBLE : View.VISIBLE);
                }
                // Runs on every completion, so a click that set isLoadingData only suppresses one
                // load.
                getActivity(SelectorVideoEditViewModel.this).dismissLoading();
                setLoading(SelectorVideoEditViewModel.this,false);
            }

            @Override
            public void loadMediaDataError() {
                // On error the message text is replaced, but the grid keeps any media already
                // shown, and the message stays hidden when there is some.
                getActivity(SelectorVideoEditViewModel.this).dismissLoading();
                getBinding(SelectorVideoEditViewModel.this).tvEmpty.setText(getActivity(SelectorVideoEditViewModel.this).getString(R.string.picture_data_exception));
                getBinding(SelectorVideoEditViewModel.this).tvEmpty.setVisibility(getSelectedMedia(SelectorVideoEditViewModel.this).size() > 0
                        ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    /**
     * 清除掉已经被移除的图片缓存
     */
    public final void evictRemovedCaches(List<LocalMedia> originalList, List<LocalMedia> newList) {
        // 创建一个新的列表用于存储需要清除缓存的图片
        List<LocalMedia> listToRemove = new ArrayList<>(originalList);

        // 移除所有在新列表中仍然存在的图片
        List<LocalMedia> listToKeep = new ArrayList<>(newList);
        listToRemove.removeAll(listToKeep);

        // 遍历需要清除缓存的图片
        for (LocalMedia localMedia : listToRemove) {
            // 如果这个图片路径已经在缩放缓存中，那么清除所有相关的缓存
            if (scaleCache.containsKey(localMedia.getPath())) {
                scaleCache.remove(localMedia.getPath());
                bitmapCache.remove(localMedia.getPath());
                matrixCache.remove(localMedia.getPath());
            }
        }
    }

    /**
     * 视频更新宽高，图片设为当前预览
     */
    public final void updateMediaSize(LocalMedia imagePreview) {
        // For videos, width and height are read from the file's metadata, and the video does not
        // become the preview. Any other type becomes currentMedia and the preview is refreshed.
        if (PictureMimeType.eqVideo(imagePreview.getPictureType())) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String url = imagePreview.getPath();
            String videoPath = url;
            // Uri-style paths are converted to a file path where possible. If that conversion
            // yields nothing, the retriever reads the original Uri through the activity's content
            // resolver instead.
            if (url.contains("://")) {
                videoPath = UriUtils.uri2Path(Uri.parse(url), activity);
            }
            if (TextUtils.isEmpty(videoPath)) {
                retriever.setDataSource(activity, Uri.parse(url));
            } else {
                retriever.setDataSource(videoPath);
            }
            String videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String videoRotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // A missing rotation tag is treated as 0.
            imagePreview.setRotation(videoRotation == null ? 0 : Integer.valueOf(videoRotation));
            try {
                retriever.release();
            } catch (Exception e) {
                // The metadata has already been read, so a failed release changes nothing here.
            }
            // A quarter-turn rotation swaps the stored dimensions. Example: a 1920x1080 stream
            // tagged 90 is stored as width 1080, height 1920.
            if (imagePreview.getRotation() == 90 || imagePreview.getRotation() == 270) {
                //处理视频旋转问题
                imagePreview.setHeight(Integer.valueOf(videoWidth));
                imagePreview.setWidth(Integer.valueOf(videoHeight));
            } else {
                imagePreview.setHeight(Integer.valueOf(videoHeight));
                imagePreview.setWidth(Integer.valueOf(videoWidth));
            }
        } else {
            currentMedia = imagePreview;
            String image = imagePreview.getPath();
            if (!TextUtils.isEmpty(image)) {
                // The preview ratio follows the chosen aspect ratio only when the item has a path.
                displayRatio = aspectRatio;
            }
            refreshPreview(false);
        }
    }

    public final void refreshPreview(boolean isSelectCount) {
    }


    /**
     * Scales by independent x and y factors with filtering. Example: 200x100 to 100x100 gives
     * factors 0.5 and 1.0, producing roughly 100x100.
     */
    public static Bitmap zoomImg(Bitmap bitmap, int newWidth, int newHeigth) {
        // 获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeigth) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix(); // 创建操作图片用的matrix对象
        matrix.postScale(scaleWidth, scaleHeight); // 执行图片的缩放

        // 得到新的图片
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newBitmap;
    }

    /**
     * Writes the bitmap as a JPEG under the external storage root's "oasystem" folder, registers
     * it with MediaStore, then broadcasts a scan so the gallery picks it up.
     */
    public String saveImageToGallery(Context context, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "oasystem");
        // mkdir creates only this one level, and its result is not checked; a failure surfaces
        // when the stream below is opened.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is made unique by the current time in milliseconds.
        String fileName = "oa_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100. On a write error it is printed and null is returned.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        String fileAbsolutePath = file.getAbsolutePath();
        // 其次把文件插入到系统图库
        try {
            // A failed MediaStore insert is only printed; the scan broadcast, toast and returned
            // path still happen.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), fileAbsolutePath, fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库有更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        Toast.makeText(context, "保存成功！", Toast.LENGTH_SHORT).show();
        return fileAbsolutePath;
    }



    public void onDestory() {
        // Releases the cached bitmaps and stops the nextTo polling task so it cannot post the
        // result or finish the activity after teardown.
        if (bitmapCache != null) {
            bitmapCache.evictAll();
        }
        Timer timer1 = SelectorVideoEditViewModel.this.timer;
        if (timer1 != null) {
            timer1.cancel();
            timer = null;
        }
    }
}
