/*
 * Drives a form that either creates a new live room or edits an existing one, chosen by whether
 * the launching intent carries an "id" extra. In edit mode, loadLiveDetail fills the title, notice
 * and four image slots from the server before the user edits. Tapping a slot records which slot is
 * being picked in pickType and opens a single-image picker. The picked media goes through
 * upLoadOss, which compresses it on an I/O thread and uploads it; on success the returned URL is
 * stored in the field named by pickType and an OssUpLoadImgSuccessEvent is posted, after which
 * ossUpLoadSuccess renders that slot. commit validates the form and then calls the create or
 * update request, and both post refresh events and close the page when they succeed.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.CreatLiveRoomBean;
import com.lorrevex.marathonappforandroid.bean.LiveDetailBean;
import com.lorrevex.marathonappforandroid.bean.ResultBean;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveConfigBinding;
import com.lorrevex.marathonappforandroid.eventbus.CreatLiveRoomSuccessEvent;
import com.lorrevex.marathonappforandroid.eventbus.OssUpLoadImgSuccessEvent;
import com.lorrevex.marathonappforandroid.eventbus.RefreshLiveConfigEvent;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.FileUtils;
import com.lorrevex.marathonappforandroid.util.ImageCompressUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.OssUploadFileUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.LiveConfigActivity;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import logging.Logger;

import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds the form state shared by the click handlers, the upload callbacks and the create and
 * update requests; each of the four URL fields is an empty string when its slot has no image.
 */
public class LiveConfigViewModel extends BaseViewModel {

    /**
     * commit requires only this URL to be non-empty; the three ad URLs are sent as they are, empty
     * or not.
     */
    public String coverUrl = "";//封面
    public String topAdUrl = "";// 顶部广告
    public String leftAdUrl = "";// 左边广告
    public String rightAdUrl = "";// 右边广告
    /**
     * Set by a slot's click handler and read later, at upload-success time and again in
     * ossUpLoadSuccess, so the value current at that moment decides which slot receives the URL.
     */
    public String pickType = "";//选择图片的类型
    /**
     * Empty or null means create mode and non-empty means edit mode; both the constructor and
     * commit test it with TextUtils.isEmpty, which treats a missing extra (null) the same as "".
     */
    public String liveId = "";
    public LiveConfigActivity activity;
    public ActivityLiveConfigBinding binding;

    public LiveConfigViewModel(LiveConfigActivity activity, ActivityLiveConfigBinding binding) {
        this.activity = activity;
        this.binding = binding;

        // getStringExtra returns null when the intent has no "id", which selects create mode.
        liveId = activity.getIntent().getStringExtra("id");

        bindClickListeners();

        // Only edit mode fetches details; in create mode every slot keeps its default drawable and
        // every URL field stays empty.
        if (!TextUtils.isEmpty(liveId)) {
            loadLiveDetail();
        }

    }

    /**
     * Wires four slot views and four clear buttons; each clear button is tied to one slot, so
     * ivClean1 to ivClean4 map to cover, top, left and right in that order, the same order used in
     * loadLiveDetail and ossUpLoadSuccess.
     */
    public final void bindClickListeners() {

        binding.cvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before the picker opens, because the upload result is routed by this
                // value rather than by the view that was tapped.
                pickType = "TYPE_COVER";
                Navigator.startAblumSingle(activity);
            }
        });

        binding.cvAdTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickType = "TYPE_TOP";
                Navigator.startAblumSingle(activity);
            }
        });


        binding.cvAdLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickType = "TYPE_LEFT";
                Navigator.startAblumSingle(activity);
            }
        });

        binding.cvAdRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickType = "TYPE_RIGHT";
                Navigator.startAblumSingle(activity);
            }
        });

        binding.ivClean1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties the field first, so the load call passes an empty URL with the
                // slot's default drawable, and a later commit sends the slot as empty.
                coverUrl = "";
                ImageLoadUtil.getInstance().loadImage(activity, coverUrl, R.drawable.bg_live_config_cover, binding.ivCover);
                binding.ivClean1.setVisibility(View.GONE);
            }
        });

        binding.ivClean2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topAdUrl = "";
                ImageLoadUtil.getInstance().loadImage(activity, topAdUrl, R.drawable.bg_live_config_ad_top, binding.ivAdTop);
                binding.ivClean2.setVisibility(View.GONE);
            }
        });

        binding.ivClean3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftAdUrl = "";
                ImageLoadUtil.getInstance().loadImage(activity, leftAdUrl, R.drawable.bg_live_config_ad_left, binding.ivAdLeft);
                binding.ivClean3.setVisibility(View.GONE);
            }
        });

        binding.ivClean4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightAdUrl = "";
                ImageLoadUtil.getInstance().loadImage(activity, rightAdUrl, R.drawable.bg_live_config_ad_right, binding.ivAdRight);
                binding.ivClean4.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Reads the cropped image at media.getCutPath(), compresses it with the media's width and
     * height, and wraps the bytes as an application/octet-stream body for the upload.
     */
    public static RequestBody buildRequestBody(LocalMedia media, String compressedPath) throws Exception {
        byte[] fileData = ImageCompressUtil.getInstance().bitmapToCompress(media.getCutPath(),media.getWidth(),media.getHeight());
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), fileData);
        return requestFile;
    }

    /**
     * Compression runs on an I/O thread inside map, and the body is delivered on the main thread;
     * if compression throws, onError only logs it and no upload is started.
     */
    public void upLoadOss(LocalMedia media) {
        Observable.just(media.getCutPath())
                .subscribeOn(Schedulers.io())
                .map(path -> buildRequestBody(media, path))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RequestBody requestBody) {
                        // The cut path supplies the file name and extension, the MD5 is computed
                        // from media.getPath(), and the type "user" is what lets the success
                        // callback store the URL.
                        uploadFileToOss(media.getCutPath(), FileUtils.getFileMD5ToString(media.getPath()), requestBody, "user", "moments");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * oss 上传文件
     */
    public final void uploadFileToOss(String path, String md5, RequestBody requestBody, String type, String module) {
        // A null body ends the upload silently, without a toast or any callback.
        if (requestBody == null) {
            return;
        }
        // The extension is the text after the last dot, e.g. "/x/img.jpg" gives "jpg"; with no
        // dot, lastIndexOf returns -1 and the whole path is used.
        OssUploadFileUtil.requestUploadFileWithPath(path,
                type,
                module,
                md5,
                path.substring(path.lastIndexOf(".") + 1),
                requestBody,
                false,
                new OssUploadFileUtil.FileUploadCallbackListener() {
                    @Override
                    public void uploadFileSuccess(String url) {
                        // Only uploads of type "user" update a slot; upLoadOss always passes
                        // "user".
                        if (type.equals("user")) {
                            // If pickType matches none of the four cases, no field changes but the
                            // success event is still posted.
                            switch (pickType) {
                                case "TYPE_COVER":
                                    coverUrl = url;
                                    break;
                                case "TYPE_TOP":
                                    topAdUrl = url;
                                    break;
                                case "TYPE_LEFT":
                                    leftAdUrl = url;
                                    break;
                                case "TYPE_RIGHT":
                                    rightAdUrl = url;
                                    break;
                            }
                            // Posted after the field is assigned, so a subscriber that reads the
                            // URL fields sees the new value.
                            EventBus.getDefault().post(new OssUpLoadImgSuccessEvent());
                        }
                    }

                    @Override
                    public void uploadFileFailed(String errorMsg, int remainTime) {
                        // Hops to the main thread before touching the activity, so dismissLoading
                        // and the toast run on the UI thread whatever thread the failure arrives
                        // on.
                        Observable.just("")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(String s) {
                                        activity.dismissLoading();
                                        ToastUtil.showToast(errorMsg);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Logger.logError(e);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }

                    @Override
                    public void uploadFileStart() {

                    }
                }
        );
    }

    /**
     * Closes the page without saving; nothing entered or uploaded so far is sent.
     */
    public void closePage(View view) {
        activity.finish();
    }

    /**
     * Checks run in order title, content, cover, and the first empty one shows its toast and
     * stops; ad images are optional, and liveId then picks create or update.
     */
    public void commit(View view) {

        if (TextUtils.isEmpty(binding.etTitle.getText().toString())) {
            ToastUtil.showToast("标题不能为空");
            return;
        }

        if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
            ToastUtil.showToast("标题不能为空");
            return;
        }

        if (TextUtils.isEmpty(coverUrl)) {
            ToastUtil.showToast("封面图不能为空");
            return;
        }

        if (TextUtils.isEmpty(liveId)) {
            createLiveRoom();
        } else {
            updateLiveRoom();
        }

    }


    /**
     * 创建直播间
     */
    public final void createLiveRoom() {
        // Sends the trimmed-of-nothing text of both fields and all four URLs, empty ones included,
        // as the new room's settings.
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).createLiveRoom(binding.etTitle.getText().toString(),
                coverUrl,
                topAdUrl,
                leftAdUrl,
                rightAdUrl,
                binding.etContent.getText().toString()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreatLiveRoomBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CreatLiveRoomBean result) {
                        // A null result does nothing, leaving the page open with no message.
                        if (result != null) {
                            ToastUtil.showToast("直播间创建成功");

                            // The new schedule's numeric id is turned into a string by
                            // concatenation so the refresh event carries the same kind of id as in
                            // update mode.
                            EventBus.getDefault().post(new RefreshLiveConfigEvent("" + result.getSchedule().getId()));
                            EventBus.getDefault().post(new CreatLiveRoomSuccessEvent());
                            // Finishes only after both events are posted, so their subscribers
                            // receive them before this page goes away.
                            activity.finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 修改直播间
     */
    public final void updateLiveRoom() {
        // Sends the same fields as createLiveRoom plus liveId to identify the room being edited.
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .updateLiveRoom(
                        liveId,
                        binding.etTitle.getText().toString(),
                        coverUrl,
                        topAdUrl,
                        leftAdUrl,
                        rightAdUrl,
                        binding.etContent.getText().toString()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        if (resultBean != null) {
                            // The page closes only when isResult() is true; a false or null result
                            // leaves it open without a toast.
                            if (resultBean.isResult()) {
                                // Reuses the existing liveId, since the update response carries no
                                // schedule.
                                EventBus.getDefault().post(new RefreshLiveConfigEvent(liveId));
                                EventBus.getDefault().post(new CreatLiveRoomSuccessEvent());
                                ToastUtil.showToast("直播间修改成功");
                                activity.finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取房间详情
     */
    public final void loadLiveDetail() {
        // Runs once from the constructor in edit mode and fills the form on the main thread.
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getLiveDetail(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LiveDetailBean liveDetailBean) {
                        // Each field is copied only when the server value is non-empty, so an
                        // empty server value leaves that slot on its default drawable and its URL
                        // field as "".
                        if (liveDetailBean != null && liveDetailBean.getSchedule() != null) {
                            if (!TextUtils.isEmpty(liveDetailBean.getSchedule().getLiveshow_name())) {
                                binding.etTitle.setText(liveDetailBean.getSchedule().getLiveshow_name());
                            }

                            if (!TextUtils.isEmpty(liveDetailBean.getSchedule().getNotice())) {
                                binding.etContent.setText(liveDetailBean.getSchedule().getNotice());
                            }

                            if (!TextUtils.isEmpty(liveDetailBean.getSchedule().getCover_url())) {
                                // Storing the URL as well as displaying it keeps commit sending
                                // the existing cover unless the user clears or replaces it.
                                coverUrl = liveDetailBean.getSchedule().getCover_url();
                                ImageLoadUtil.getInstance().loadImage(activity, coverUrl, R.drawable.bg_live_config_cover, binding.ivCover);
                                // Shows the clear button so an image loaded from the server can be
                                // removed like a freshly uploaded one.
                                binding.ivClean1.setVisibility(View.VISIBLE);
                            }

                            if (!TextUtils.isEmpty(liveDetailBean.getSchedule().getBanner_top1())) {
                                topAdUrl = liveDetailBean.getSchedule().getBanner_top1();
                                ImageLoadUtil.getInstance().loadImage(activity, topAdUrl, R.drawable.bg_live_config_ad_top, binding.ivAdTop);
                                binding.ivClean2.setVisibility(View.VISIBLE);
                            }

                            if (!TextUtils.isEmpty(liveDetailBean.getSchedule().getBanner_left())) {
                                leftAdUrl = liveDetailBean.getSchedule().getBanner_left();
                                ImageLoadUtil.getInstance().loadImage(activity, leftAdUrl, R.drawable.bg_live_config_ad_left, binding.ivAdLeft);
                                binding.ivClean3.setVisibility(View.VISIBLE);
                            }

                            if (!TextUtils.isEmpty(liveDetailBean.getSchedule().getBanner_right())) {
                                rightAdUrl = liveDetailBean.getSchedule().getBanner_right();
                                ImageLoadUtil.getInstance().loadImage(activity, rightAdUrl, R.drawable.bg_live_config_ad_right, binding.ivAdRight);
                                binding.ivClean4.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // A failed load shows the error and closes the page, so an update is never
                    // committed over values that were not loaded.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // Finishing here also abandons the page before the user can edit.
                        activity.finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads the URL fields already set by uploadFileSuccess, so it has to run after that callback;
     * the slot it redraws is the one pickType names now.
     */
    public void ossUpLoadSuccess() {

        switch (pickType) {
            case "TYPE_COVER":
                ImageLoadUtil.getInstance().loadImage(activity, coverUrl, R.drawable.bg_live_config_cover, binding.ivCover);
                binding.ivClean1.setVisibility(View.VISIBLE);
                break;
            case "TYPE_TOP":
                ImageLoadUtil.getInstance().loadImage(activity, topAdUrl, R.drawable.bg_live_config_ad_top, binding.ivAdTop);
                binding.ivClean2.setVisibility(View.VISIBLE);
                break;
            case "TYPE_LEFT":
                ImageLoadUtil.getInstance().loadImage(activity, leftAdUrl, R.drawable.bg_live_config_ad_left, binding.ivAdLeft);
                binding.ivClean3.setVisibility(View.VISIBLE);
                break;
            case "TYPE_RIGHT":
                ImageLoadUtil.getInstance().loadImage(activity, rightAdUrl, R.drawable.bg_live_config_ad_right, binding.ivAdRight);
                binding.ivClean4.setVisibility(View.VISIBLE);
                break;
        }

        // Loading is dismissed even when pickType matches no slot, so the spinner never stays up
        // after a successful upload.
        activity.dismissLoading();
    }
}
