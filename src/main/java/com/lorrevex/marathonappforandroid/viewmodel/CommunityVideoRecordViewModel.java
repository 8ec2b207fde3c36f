/*
 * Drives the community camera screen: a recorder view in the binding takes photos and records
 * segmented video, and observable flags here feed the layout. The constructor applies the starting
 * ratio, configures the recorder and starts loading filter names in the background. When those
 * names arrive, the filter bottom dialog and its adapter are built. The hosting fragment forwards
 * back presses and lifecycle calls, and onResume attaches the record-button touch handler and the
 * completion callback. The recorder is given this object as its listener, and the state setters
 * near the end update fields and bound views; photos go through handleTakenPhoto to the picture
 * editor and accepted videos through onRecordComplete to the preview screen.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qw.soul.permission.SoulPermission;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.community.CommunityFilterAdapter;
import com.lorrevex.marathonappforandroid.adapter.community.VideoPieceAdapter;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.databinding.FragmentCommunityVideoRecordBinding;
import com.lorrevex.marathonappforandroid.eventbus.RecordingEvent;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.FastClickUtil;
import com.lorrevex.marathonappforandroid.util.FileUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.community.Common;
import com.lorrevex.marathonappforandroid.util.community.RecordState;
import com.lorrevex.marathonappforandroid.view.fragment.CommunityVideoRecordFragment;
import com.lorrevex.marathonappforandroid.watermark.FilterEffect;
import com.lorrevex.marathonappforandroid.watermark.FilterEffectManager;
import com.lorrevex.marathonappforandroid.watermark.ImageAccessHelper;
import com.lorrevex.marathonappforandroid.widget.BottomDialog;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public class CommunityVideoRecordViewModel extends BaseViewModel {
    /**
     * Values for mode; the constructor, updateModeUi and switchRatio branch on them.
     */
    public static final int PHOTO_MODEL = 0;
    public static final int VIDEO_MODEL = 1;

    /**
     * onFling checks only for FLING_RIGHT; any other value, FLING_LEFT included, steps forward
     * through the filters.
     */
    public static final int FLING_LEFT = 0x01;
    public static final int FLING_RIGHT = 0x02;

    public final ObservableBoolean dialogShow = new ObservableBoolean();
    public final ObservableBoolean topViewHide = new ObservableBoolean();

    public final ObservableBoolean photoModel = new ObservableBoolean();
    public final ObservableBoolean videoModel = new ObservableBoolean();
    public final ObservableBoolean deleteShow = new ObservableBoolean();
    public final ObservableBoolean recordStatus = new ObservableBoolean();
    public final ObservableBoolean havePiece = new ObservableBoolean();
    public final ObservableField<String> recordDuration = new ObservableField<>();
    public final ObservableField<String> filterName = new ObservableField<>();

    public CommunityVideoRecordFragment fragment;
    public FragmentCommunityVideoRecordBinding binding;
    public FlashType flashType = FlashType.OFF;

    public CameraType cameraType = CameraType.BACK;

    /**
     * photoRatio is 0 for 4:3 (height = width * 4 / 3) and 1 for square; videoRatio is 2 for full
     * screen height and 1 for square. switchRatio passes the current value to setRatioMode.
     */
    public int photoRatio = 0;
    public int videoRatio = 2;

    public BottomDialog filterDialog;
    /**
     * Index into the filter adapter; position 0 is the "原图" entry that loadFilters inserts and
     * that maps to no filter.
     */
    public int selectedFilterIndex = 0;
    public List<String> filterList;
    public CommunityFilterAdapter filterAdapter;
    public RecyclerView filterRecycler;

    public FilterEffect currentFilter;

    /**
     * True while the recorder has a take in progress. onRecordTouch will not start a new take
     * while it is set, and onRecordComplete clears it.
     */
    public boolean recording = false;

    public RecordState recordState = RecordState.STOP;
    public long recordTime;
    public boolean hasRecordPiece = false;

    public int mode;

    public Disposable timerDisposable;

    public String topicId;

    public boolean completeEnabled = false;
    /**
     * Read once, when the class is initialised, from stored seconds and turned into milliseconds;
     * a missing key gives 0. Because the fields are static final, later changes to the stored
     * values have no effect until the class is loaded again.
     */
    public static final int maxRecordDuration = SpUtil.getInstance().getInt("max_duration", 0) * 1000;
    public static final int minRecordDuration = SpUtil.getInstance().getInt("min_duration", 0) * 1000;

    public VideoPieceAdapter pieceAdapter;

    /**
     * Cleared on the first checkAudioPermission call, so the audio permission is requested at most
     * once per view model.
     */
    public boolean needPermissionCheck = true;

    /**
     * Created on the first denial and reused afterwards, so repeated denials never stack several
     * dialogs.
     */
    public AlertDialog permissionDialog = null;

    public boolean firstEnter = true;

    /**
     * In video mode videoRatio is preset to 1 because switchRatio toggles it: it becomes 2, the
     * preview fills the screen height and the audio permission check runs. In photo mode the
     * layout params are left unchanged. loadFilters returns before its data arrives, so the filter
     * dialog does not exist yet when the constructor finishes.
     */
    public CommunityVideoRecordViewModel(CommunityVideoRecordFragment fragment, FragmentCommunityVideoRecordBinding binding, int mode) {
        this.fragment = fragment;
        this.binding = binding;
        this.mode = mode;
        if (fragment.getArguments() != null) {
            topicId = fragment.getArguments().getString("topicID");
        }
        if (mode == VIDEO_MODEL) {
            videoRatio = 1;
            switchRatio(null);
        }

        updateModeUi();
        // 配置初始化信息
        setupRecorder();
        // load滤镜数据
        loadFilters();
        pieceAdapter = new VideoPieceAdapter(fragment.getActivity());
        binding.rvPiece.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvPiece.setAdapter(pieceAdapter);
    }


    /**
     * Sets both mode flags and refreshes only the ratio icon for the active mode; the other mode's
     * icon keeps its last state.
     */
    public final void updateModeUi() {
        photoModel.set(mode == PHOTO_MODEL);
        videoModel.set(mode == VIDEO_MODEL);
        if (mode == PHOTO_MODEL) {
            binding.ivSwitchPhotoRatio.setImageResource(photoRatio == 0 ? R.drawable.ic_community_size_4_3 : R.drawable.ic_community_size_1_1);
        } else {
            binding.ivSwitchVideoRatio.setImageResource(videoRatio == 2 ? R.drawable.ic_community_size_16_9 : R.drawable.ic_community_size_1_1);
        }
    }

    /**
     * Called from loadFilters once the filter names arrive, and again on every later successful
     * load, replacing the dialog, adapter and recycler fields. The adapter's FilterEffect items
     * come from FilterEffectManager and are separate from the path strings in filterList; the
     * click and fling handlers match the two by name.
     */
    public final void createFilterDialog() {
        View layout = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_view_pager, null);
        filterRecycler = layout.findViewById(R.id.filter_recycler);
        ImageView close = layout.findViewById(R.id.iv_close);
        filterAdapter = new CommunityFilterAdapter(fragment.getActivity(), filterClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // 禁用滤镜item缓存
        filterRecycler.getRecycledViewPool().setMaxRecycledViews(0, 0);
        filterRecycler.setLayoutManager(linearLayoutManager);
        filterRecycler.setAdapter(filterAdapter);
        // 使用预览位图替换默认图标
        Bitmap bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.ic_community_filter_preview);
        Bitmap thumbImage = ThumbnailUtils.extractThumbnail(bitmap, 100, 100);
        // The full-size decode is recycled once the 100x100 thumbnail exists; only the thumbnail
        // is kept, as the adapter's preview image.
        bitmap.recycle();
        filterAdapter.setPreview(thumbImage);
        // 获取滤镜array
        FilterEffectManager.getAllCommunityFilter(fragment.getActivity())
                .subscribe(new Observer<List<FilterEffect>>() {

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<FilterEffect> supportFilters) {
                        filterAdapter.setData(supportFilters);
                        // The first item is selected by default, matching selectedFilterIndex 0.
                        filterAdapter.selectAt(0);
                    }
                });

        filterDialog = new BottomDialog(fragment.getActivity(), R.style.BottomDialogWithoutBackgrounTheme) {

            @Override
            public void initView() {
                setCancelable(true);
                setContentView(layout);
            }
        };
        // Dismissing by close button, outside tap or onPause all pass through this listener, so
        // dialogShow is cleared in every case.
        filterDialog.setOnDismissListener(dialog -> onFilterDialogDismiss(dialog));
        close.setOnClickListener(v -> onFilterCloseClick(v));
    }

    private void onFilterDialogDismiss(DialogInterface dialogInterface) {
        dialogShow.set(false);
    }

    private void onFilterCloseClick(View view) {
        filterDialog.dismiss();
    }

    /**
     * The recorder view receives this object as its record listener; the min and max times are the
     * millisecond values read from stored preferences.
     */
    public final void setupRecorder() {
        // 相机事件回调配置
        binding.videoRecord.setRecordListener(this);
        // 设置最大、最小录制时长
        binding.videoRecord.setMaxRecordTime(maxRecordDuration);
        binding.videoRecord.setMinRecordTime(minRecordDuration);
        // 设置录制视频质量
        binding.videoRecord.setVideoQuality(VideoQuality.HD);
        // 设置输出分辨率
        binding.videoRecord.setResolutionMode(3);
        // 设置视频编码器
        binding.videoRecord.setVideoCodec(VideoCodecs.H264_HARDWARE);
        // 设置拍照监听
        binding.videoRecord.setOnTakePhotoListener(bitmap -> handleTakenPhoto(bitmap));
    }

    /**
     * Receives the recorder's capture result after takePhoto has shown the loading view; each path
     * here dismisses that loading view. A null bitmap is reported as a save error.
     */
    private void handleTakenPhoto(Bitmap bitmap) {
        if (bitmap == null) {
            fragment.getBaseActivity().dismissLoading();
            ToastUtil.showToast("保存图片时出错");
            return;
        }

        // The empty string only triggers the chain; saveBitmap ignores it and writes the file on
        // the io thread, and navigation happens on the main thread.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .flatMap(s -> saveBitmap(bitmap, s)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String s) {
                        // The editor gets a one-item list whose crop size is the captured bitmap's
                        // size, together with the selected filter index and topic id.
                        List<LocalMedia> localMedia = new ArrayList<>();
                        LocalMedia myMedia = new LocalMedia();
                        myMedia.setCropWidth(bitmap.getWidth());
                        myMedia.setCropHeight(bitmap.getHeight());
                        myMedia.setCropPath(s);
                        myMedia.setPictureType("image/jpeg");
                        localMedia.add(myMedia);
                        fragment.getBaseActivity().dismissLoading();
                        Navigator.startEditPicture(fragment.getActivity(), localMedia, selectedFilterIndex, topicId);
                        // Recycled only after its width and height have been read above.
                        bitmap.recycle();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtil.showToast("保存图片时出错");
                        fragment.getBaseActivity().dismissLoading();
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
     * The save runs at once inside flatMap, so it executes on the io scheduler, and the returned
     * observable just carries the saved path.
     */
    private ObservableSource<String> saveBitmap(Bitmap bitmap, String s) throws Exception {
        ImageAccessHelper accessHelper = new ImageAccessHelper(fragment.getActivity());
        return Observable.just(accessHelper.external(false).save(bitmap));
    }

    /**
     * Returning true consumes the back press. It compares the raw field, so COUNT_DOWN_RECORDING
     * does not block going back here, although getRecordState reports it as RECORDING.
     */
    public boolean onBackPressed() {
        if (recordState == RecordState.RECORDING) {
            ToastUtil.showToast("正在录制，不能返回");
            return true;
        }
        return false;
    }

    public void back(View view) {
        fragment.getActivity().finish();
    }

    /**
     * photoRatio is flipped in advance because switchRatio flips it again, so the net effect is
     * re-applying the current ratio. Example: photoRatio 0 becomes 1 here, switchRatio turns it
     * back to 0, and height = width * 4 / 3. The user's flash setting is then restored on the
     * recorder.
     */
    public void showPicture() {
        mode = PHOTO_MODEL;
        if (photoRatio == 0) {
            photoRatio = 1;
        } else {
            photoRatio = 0;
        }
        switchRatio(null);
        updateModeUi();
        binding.videoRecord.onLightSwitch(flashType);
    }

    /**
     * Same pre-toggle trick as showPicture: videoRatio 2 becomes 1 here and 2 again in
     * switchRatio, so the full-height preview is kept.
     */
    public void showVideo() {
        mode = VIDEO_MODEL;
        if (videoRatio == 2) {
            videoRatio = 1;
        } else {
            videoRatio = 2;
        }
        switchRatio(null);
        updateModeUi();
        // 切换模式的时候，关闭闪光灯
        binding.videoRecord.onLightSwitch(FlashType.OFF);
    }

    public void switchCamera(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // -1 means the recorder did not switch, and the UI is left as it was. Any other value is
        // matched against CameraType.getType.
        int switchId = binding.videoRecord.onCameraSwitch();
        if (switchId == -1) {
            return;
        }
        for (CameraType type : CameraType.values()) {
            if (type.getType() == switchId) {
                cameraType = type;
                updateLightUi();
                break;
            }
        }
        // Each icon shows the camera that a tap would switch to: the front-camera icon while the
        // back camera is active, and the reverse.
        binding.ivSwitchCameraPhoto.setImageResource(cameraType == CameraType.BACK ? R.drawable.ic_community_camera_front : R.drawable.ic_community_camera_back);
        binding.ivSwitchCameraVideo.setImageResource(cameraType == CameraType.BACK ? R.drawable.ic_community_camera_front : R.drawable.ic_community_camera_back);
        binding.ivSwitchCameraVideoOk.setImageResource(cameraType == CameraType.BACK ? R.drawable.ic_community_camera_front : R.drawable.ic_community_camera_back);
    }


    public void switchLight(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Cycles OFF -> AUTO -> ON -> OFF. The recorder gets the new value right after the icon is
        // updated.
        if (flashType == FlashType.OFF) {
            flashType = FlashType.AUTO;
        } else if (flashType == FlashType.AUTO) {
            flashType = FlashType.ON;
        } else if (flashType == FlashType.ON) {
            flashType = FlashType.OFF;
        }
        updateLightUi();
        binding.videoRecord.onLightSwitch(flashType);
    }

    /**
     * On the front camera the button is made unclickable and shows "off" without changing
     * flashType, so switching back restores the previous flash state. On the back camera, selected
     * and activated form a two-bit code for the state: AUTO (false, true), ON (true, false), OFF
     * (true, true).
     */
    public final void updateLightUi() {
        if (cameraType == CameraType.FRONT) {
            binding.ivSwitchLight.setClickable(false);
            binding.ivSwitchLight.setImageResource(R.drawable.ic_community_light_off);
        } else if (cameraType == CameraType.BACK) {
            binding.ivSwitchLight.setClickable(true);
            binding.ivSwitchLight.setColorFilter(null);
            switch (flashType) {
                case AUTO:
                    binding.ivSwitchLight.setSelected(false);
                    binding.ivSwitchLight.setActivated(true);
                    binding.ivSwitchLight.setImageResource(R.drawable.ic_community_light_auto);
                    break;
                case ON:
                    binding.ivSwitchLight.setSelected(true);
                    binding.ivSwitchLight.setActivated(false);
                    binding.ivSwitchLight.setImageResource(R.drawable.ic_community_light_on);
                    break;
                case OFF:
                    binding.ivSwitchLight.setSelected(true);
                    binding.ivSwitchLight.setActivated(true);
                    binding.ivSwitchLight.setImageResource(R.drawable.ic_community_light_off);
                    break;
            }
        }

    }


    /**
     * Until filter names have loaded, a tap only retries the load, and the dialog opens on a later
     * tap. loadFilters sets filterList and builds filterDialog in the same callback, so a
     * non-empty list means the dialog exists.
     */
    public void filter(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (filterList == null || filterList.isEmpty()) {
            loadFilters();
        } else {
            filterDialog.show();
            dialogShow.set(true);
        }
    }

    public final void loadFilters() {

        // Reading the color filter list happens on the io thread; adding the extra entry and
        // building the dialog happen on the main thread.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .flatMap(s -> loadColorFilters(s))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtil.showToast("滤镜数据加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<String> paths) {
                        filterList = paths;
                        // Index 0 becomes the no-filter entry, so add(0, …) needs the list
                        // returned by Common.getColorFilterList to be mutable.
                        filterList.add(0, "原图");
                        createFilterDialog();
                    }
                });
    }

    public static ObservableSource<List<String>> loadColorFilters(String s) throws Exception {
        return Observable.just(Common.getColorFilterList());
    }

    /**
     * Ignores a tap on the filter that is already current, or on the selected position. Otherwise
     * it applies the first path whose text contains the filter's name. The "原图" entry is passed as
     * a null path, which clears the effect, and the name label slides in from the right.
     */
    public CommunityFilterAdapter.OnItemClickListener filterClickListener = new CommunityFilterAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(FilterEffect filter, int position) {
            if (currentFilter != null && currentFilter.equals(filter)) {
                return;
            }
            if (selectedFilterIndex == position) {
                return;
            }
            selectedFilterIndex = position;
            currentFilter = filter;
            filterAdapter.select(filter);
            for (String path : filterList) {
                if (path.contains(filter.getName())) {
                    EffectFilter effectFilter = new EffectFilter(path.equals("原图") ? null : path);
                    binding.videoRecord.setFilter(effectFilter);
                    filterName.set(filter.getName());
                    animateFilterNameSlide(false);
                    break;
                }
            }
        }
    };

    public void takePhoto(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }

        // Periodic focus calls stop before capture so that setFocus does not run while the photo
        // is taken. The loading view shown next is dismissed in handleTakenPhoto.
        stopFocusTimer();
        fragment.getBaseActivity().showLoading();
        binding.videoRecord.onTakePhoto();
    }

    /**
     * The label moves from 300 px off to the right (or -300 px with isLeft) to 0 while its alpha
     * rises from 0.5 to 1 over 800 ms. When the animation ends, alpha is set to 0, which hides the
     * label until the next filter change.
     */
    public final void animateFilterNameSlide(boolean isLeft) {
        float start = isLeft ? -300 : 300;
        float end = 0;
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.tvFilterName, "alpha", 0.5f, 0.7f, 1);
        ObjectAnimator traslationAnim = ObjectAnimator.ofFloat(binding.tvFilterName, "translationX", start, end, end);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(alphaAnim, traslationAnim);
        animatorSet.setDuration(800);
        animatorSet.start();
        // The listener is added after start(), but the end callback comes on a later animation
        // frame, so it is still delivered.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.tvFilterName.setAlpha(0);
            }
        });

    }

    /**
     * Each call toggles the ratio of the current mode and resizes the preview to full screen
     * width. Example with a width of 1080: photo 4:3 gives height 1440 and square gives 1080;
     * video full mode uses the screen height and sets topViewHide. In video mode it also triggers
     * the one-time audio permission check.
     */
    public void switchRatio(View v) {
        ViewGroup.LayoutParams lp = binding.videoRecord.getLayoutParams();
        lp.width = ScreenUtil.getScreenWidth();
        if (mode == PHOTO_MODEL) {
            topViewHide.set(false);
            if (photoRatio == 0) {
                photoRatio = 1;
                lp.height = lp.width;
                binding.ivSwitchPhotoRatio.setImageResource(R.drawable.ic_community_size_1_1);
            } else {
                photoRatio = 0;
                lp.height = lp.width * 4 / 3;
                binding.ivSwitchPhotoRatio.setImageResource(R.drawable.ic_community_size_4_3);
            }
        } else {
            if (videoRatio == 2) {
                topViewHide.set(false);
                videoRatio = 1;
                lp.height = lp.width;
                binding.ivSwitchVideoRatio.setImageResource(R.drawable.ic_community_size_1_1);
            } else {
                topViewHide.set(true);
                videoRatio = 2;
                lp.height = ScreenUtil.getScreenHeight();
                binding.ivSwitchVideoRatio.setImageResource(R.drawable.ic_community_size_16_9);
            }
        }
        binding.videoRecord.setLayoutParams(lp);
        binding.videoRecord.setRatioMode(mode == PHOTO_MODEL ? photoRatio : videoRatio);
        if (mode == VIDEO_MODEL) {
            checkAudioPermission();
        }
    }

    /**
     * Moves the selection one step with wrap-around. Example with 5 adapter items: a FLING_RIGHT
     * at index 0 goes to 4, and any other fling at 4 goes to 0. It depends on filterAdapter, which
     * is built only after the filter names have loaded. Unlike the click handler, it does not
     * update currentFilter.
     */
    public void onFling(int direction) {
        boolean isLeft = false;
        if (direction == FLING_RIGHT) {
            selectedFilterIndex--;
            if (selectedFilterIndex < 0) {
                selectedFilterIndex = filterAdapter.getItemCount() - 1;
            }
            isLeft = true;
        } else {
            selectedFilterIndex++;
            if (selectedFilterIndex > filterAdapter.getItemCount() - 1) {
                selectedFilterIndex = 0;
            }
        }
        for (String path : filterList) {
            if (filterAdapter.getItem(selectedFilterIndex) != null && path.contains(filterAdapter.getItem(selectedFilterIndex).getName())) {
                EffectFilter effectFilter = new EffectFilter(path.equals("原图") ? null : path);
                binding.videoRecord.setFilter(effectFilter);
                filterName.set(filterAdapter.getItem(selectedFilterIndex).getName());
                animateFilterNameSlide(isLeft);
                break;
            }
        }
        // filterRecycler is set in createFilterDialog; the null check covers the case where that
        // has not run yet.
        if (filterRecycler != null) {
            filterRecycler.smoothScrollToPosition(selectedFilterIndex);
        }
        filterAdapter.selectAt(selectedFilterIndex);
    }

    /**
     * The touch listener is attached again on each resume because onRecordTouch removes it after
     * stopping a take. The completion callback is also set here.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void onResume() {
        binding.flRecord.setOnTouchListener((view, motionEvent) -> onRecordTouch(view, motionEvent));
        binding.videoRecord.startPreview();
        startFocusTimer();
        binding.videoRecord.setCompleteListener((path, duration) -> onRecordComplete(path, duration));
    }

    /**
     * Runs when the recorder delivers a finished file. Takes shorter than the minimum are
     * discarded, and so are takes more than 1 s over the maximum; with a 15000 ms maximum, up to
     * 16000 ms is accepted.
     */
    private void onRecordComplete(String path, int duration) {
        setRecordState(RecordState.STOP);
        recording = false;
        if (duration < minRecordDuration || duration > maxRecordDuration + 1000) {
            return;
        }
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setDuration(duration);
        media.setPictureType("video/mp4");
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        media.setRotation(Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)));
        try {
            mmr.release();
        } catch (Exception e) {
            // The metadata has already been read, so a failed release changes nothing here.
        }
        // For a 90 or 270 degree rotation, width and height are swapped so the stored size matches
        // how the video is displayed. Example: a 1920x1080 stream rotated 90 is stored as width
        // 1080 and height 1920.
        if (media.getRotation() == 90 || media.getRotation() == 270) {
            media.setHeight(Integer.valueOf(width));
            media.setWidth(Integer.valueOf(height));
        } else {
            media.setHeight(Integer.valueOf(height));
            media.setWidth(Integer.valueOf(width));
        }

        Navigator.startVideoPreview(fragment.getActivity(), media, topicId, "");
        // Asks the system to scan the new file so it appears to other apps.
        FileUtils.notifySystemToScan(path);
    }

    /**
     * Only ACTION_UP and ACTION_CANCEL act, so each release toggles recording. Returning true on
     * ACTION_DOWN keeps later events of the gesture coming to this listener. A release before
     * minRecordDuration shows a toast, returns false and leaves the take running. A valid stop
     * removes the listener until the next onResume.
     */
    public final boolean onRecordTouch(View view, MotionEvent motionEvent) {
        if (FastClickUtil.isRecordWithOtherClick()) {
            return false;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {//当手指离开屏幕时
            if (recordState == RecordState.RECORDING) {
                if (recordTime >= minRecordDuration) {
                    startFocusTimer();
                    binding.flRecord.setOnTouchListener(null);
                    binding.videoRecord.onStopRecordClick();
                } else {
                    ToastUtil.showToast("不足3秒，再录一会儿吧");
                    return false;
                }
            } else {
                if (!recording) {
                    stopFocusTimer();
                    binding.videoRecord.onStartRecordClick();
                }
            }
        }
        return true;
    }

    /**
     * The first setFocus call comes after 500 ms, then one every 10 s on the main thread. The
     * subscription is stored so stopFocusTimer can dispose it.
     */
    public final void startFocusTimer() {
        Observable.interval(500, 10000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long s) {
                        binding.videoRecord.setFocus();
                    }

                });
    }

    public final void stopFocusTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * Dismissing the dialog here also clears dialogShow through its dismiss listener. Preview and
     * autofocus stop while the screen is hidden.
     */
    public void onPause() {
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
        binding.videoRecord.stopPreview();
        stopFocusTimer();
    }

    /**
     * A take still running when the screen stops is ended and every recorded part is deleted, so
     * nothing partial is kept.
     */
    public void onStop() {
        if (recording) {
            binding.videoRecord.onStopRecordClick();
            binding.videoRecord.deleteAllPart();
        }
    }

    public void onDestroy() {
        binding.videoRecord.destroyRecorder();
    }

    public void complete(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        binding.videoRecord.finishRecording();

    }

    /**
     * Callers see COUNT_DOWN_RECORDING as RECORDING; the recordState field keeps the real value.
     */
    public RecordState getRecordState() {
        if (recordState.equals(RecordState.COUNT_DOWN_RECORDING) || recordState.equals(RecordState.RECORDING)) {
            return RecordState.RECORDING;
        } else {
            return recordState;
        }
    }

    public CameraType getCameraType() {
        return cameraType;
    }

    public FlashType getFlashType() {
        return flashType;
    }

    /**
     * recordTime is stored even when the fragment is detached, because onRecordTouch reads it; the
     * text is updated only when the fragment is added. Example: 4230 ms shows "4.2". The maximum
     * is divided as an int, so 15000 is formatted from 15 as "15.0".
     */
    public void setRecordTime(long time) {
        recordTime = time;
        if (!fragment.isAdded()) {
            return;
        }
        binding.tvRecordDuration.setText(fragment.getString(R.string.community_record_time
                , new DecimalFormat("0.0").format(time / 1000d)
                , new DecimalFormat("0.0").format(maxRecordDuration / 1000)));
        recordDuration.set(new DecimalFormat("0.0").format(recordTime / 1000d) + "秒");
    }

    public void delete(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }

        // Deletion happens only after confirmation; the cancel button has no handler.
        DialogUtil.show(fragment.getActivity(), 0, R.string.community_delete_last_video, R.string.dialog_ok, R.string.dialog_cancel,
                (dialog, which) ->

                        onDeleteConfirm(dialog, which)
                , null);
    }

    private void onDeleteConfirm(DialogInterface dialog, int which) {
        binding.videoRecord.onDeleteClick(true);
    }

    /**
     * Each state change updates the bound views and posts a RecordingEvent through updateRecordUi.
     */
    public void setRecordState(RecordState state) {
        recordState = state;
        updateRecordUi();
    }

    /**
     * STOP shows the start background and posts RecordingEvent(false). Any other state shows the
     * stop background, hides the piece list and total duration, and posts RecordingEvent(true).
     */
    public final void updateRecordUi() {
        if (recordState == RecordState.STOP) {
            recordStatus.set(false);
            updateCompleteButton();
            binding.tvRecordDuration.setVisibility(View.GONE);
            binding.flRecord.setBackgroundResource(R.drawable.ic_community_record_start);
            EventBus.getDefault().post(new RecordingEvent(false));
        } else {
            recordStatus.set(true);
            binding.tvRecordDuration.setVisibility(View.VISIBLE);
            binding.rvPiece.setVisibility(View.GONE);
            binding.flRecord.setBackgroundResource(R.drawable.ic_community_record_stop);
            binding.tvTotalDuration.setVisibility(View.GONE);
            EventBus.getDefault().post(new RecordingEvent(true));
        }
    }

    public final void updateCompleteButton() {
        binding.tvNext.setEnabled(completeEnabled);
    }

    public void cancleRecord(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        binding.videoRecord.onRecordCancle();
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setCompleteEnable(boolean complete) {
        this.completeEnabled = complete;
        updateCompleteButton();
    }

    /**
     * The delete button is shown only when pieces exist and no take or countdown is running; in
     * every other case it is hidden and RecordingEvent(false) is posted.
     */
    public void setHasRecordPiece(boolean hasRecordPiece) {
        this.hasRecordPiece = hasRecordPiece;
        if (hasRecordPiece && recordState != RecordState.RECORDING && recordState != RecordState.COUNT_DOWN_RECORDING) {
            deleteShow.set(true);
        } else {
            EventBus.getDefault().post(new RecordingEvent(false));
            deleteShow.set(false);
        }
        havePiece.set(hasRecordPiece);
    }

    public void setRecordMute(boolean mute) {
        binding.videoRecord.setRecordMute(mute);
    }

    public void setPieceData(List<String> pieces) {
        pieceAdapter.setData(pieces);
    }


    /**
     * Reached through switchRatio in video mode. After the first call the flag stays false, so
     * later ratio switches never ask again. A denial leads to the settings dialog.
     */
    public final void checkAudioPermission() {
        if (needPermissionCheck) {
            needPermissionCheck = false;
            SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.RECORD_AUDIO, new com.qw.soul.permission.callbcak.CheckRequestPermissionListener() {
                @Override
                public void onPermissionOk(com.qw.soul.permission.bean.Permission permissionResult) {

                }

                @Override
                public void onPermissionDenied(com.qw.soul.permission.bean.Permission permissionResult) {
                    if (!permissionResult.isGranted()) {
                        showAudioPermissionDialog();
                    }
                }
            });
        }
    }

    /**
     * A new builder is made on each call, but only the first one is turned into permissionDialog.
     * After that the same dialog is only shown again, if it is not already showing.
     */
    public final void showAudioPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setMessage(fragment.getActivity().getString(R.string.app_name) + fragment.getActivity().getString(R.string.permission_request_audio));
        builder.setPositiveButton("好", (dialog, which) ->
                openAppSettings(dialog, which));
        builder.setCancelable(false);
        builder.setNegativeButton("不允许", (dialog, which) -> ignoreDialogClick(dialog, which));
        if (permissionDialog == null) {
            permissionDialog = builder.create();
        }
        if (permissionDialog != null && !permissionDialog.isShowing()) {
            permissionDialog.show();
        }

    }

    public static void ignoreDialogClick(DialogInterface dialog, int which) {

    }

    /**
     * Opens the system app-details page for this package so the user can grant microphone access
     * there.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        if (fragment.getActivity() != null) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", fragment.getActivity().getPackageName(), null);
            intent.setData(uri);
            fragment.getActivity().startActivity(intent);
        }
    }
}
