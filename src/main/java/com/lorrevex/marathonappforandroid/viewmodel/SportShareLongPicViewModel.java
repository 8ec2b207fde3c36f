/*
 * Shows a prepared long share image for a run and sends it to a chosen platform. The constructor
 * reads the full and thumbnail bitmaps from the share bean and loads the full one into a
 * non-zoomable image view. It then jumps the scroll view to its bottom and schedules an animated
 * scroll back to the top. The weiBo, wxFriend and wxMoments handlers each pass one ShareType to
 * share, which hands both bitmaps and the run data to ShareKit on an IO thread; close finishes the
 * activity.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.lorrevex.marathonappforandroid.bean.ShareLongPicBean;
import com.lorrevex.marathonappforandroid.databinding.ActivitySportShareLongPicBinding;
import com.lorrevex.marathonappforandroid.util.FastClickUtil;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.activity.SportShareLongPicActivity;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class SportShareLongPicViewModel extends BaseViewModel {

    public final SportShareLongPicActivity activity;
    public final ActivitySportShareLongPicBinding binding;
    public final ShareLongPicBean shareData;

    /**
     * Both bitmaps are read once from shareData in the constructor; the full one is displayed and
     * both are passed to ShareKit.
     */
    public Bitmap fullBitmap;

    public Bitmap thumbBitmap;

    public SportShareLongPicViewModel(SportShareLongPicActivity mActivity, ActivitySportShareLongPicBinding mBinding, ShareLongPicBean mShareData) {
        this.activity = mActivity;
        this.binding = mBinding;
        this.shareData = mShareData;
        StatusBarUtil.setPaddingSmart(activity, binding.rlRoot);
        this.fullBitmap = shareData.getPicPath();
        this.thumbBitmap = shareData.getThumbPath();

        binding.ivShare.setImage(ImageSource.bitmap(fullBitmap));
        binding.ivShare.setZoomEnabled(false);
        // Posted to the view's queue so the jump runs after the pending layout pass has measured
        // the content height.
        binding.svContent.post(new Runnable() {
            @Override
            public void run() {
                binding.svContent.fullScroll(View.FOCUS_DOWN);
            }
        });
        // The posted jump to the bottom runs first; scroll then waits 1500 ms, so the user sees
        // the end of the image before it scrolls up.
        scroll();
    }

    /**
     * 自动滚动
     */
    public void scroll() {
        // Each ObjectAnimator has a single target value, so it runs from the view's current scroll
        // offset to 0, and both axes return to the origin together over 1000 ms.
        binding.svContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                @SuppressLint("ObjectAnimatorBinding")
                ObjectAnimator animX = ObjectAnimator.ofInt(binding.svContent, "scrollX", 0);
                @SuppressLint("ObjectAnimatorBinding")
                ObjectAnimator animY = ObjectAnimator.ofInt(binding.svContent, "scrollY", 0);
                AnimatorSet set = new AnimatorSet();
                set.setDuration(1000);
                set.playTogether(animX, animY);
                set.start();
            }
        }, 1500);
    }

    public void close(View view) {
        activity.finish();
    }

    public void weiBo(View view) {
        share(ShareDialog.ShareType.Weibo);
    }

    public void wxFriend(View view) {
        share(ShareDialog.ShareType.WeixinFriends);
    }

    public void wxMoments(View view) {
        share(ShareDialog.ShareType.WeixinMoments);
    }

    /**
     * 在后台线程把长图分享到指定平台
     */
    public void share(ShareDialog.ShareType shareType) {
        // Taps that FastClickUtil reports as too quick are dropped, so one press does not start
        // several shares.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // The empty string only triggers a single onNext, and subscribeOn runs that onNext, and
        // with it the ShareKit call, off the main thread.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Anything thrown here goes to onError, which does nothing with it.
                        ShareKit.init(getMActivity()).forRun(shareData.getRunId(), shareData.getRecordBean(), shareData.isHideMap(), fullBitmap, thumbBitmap,shareData.getImageData()).shareWith(shareType);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public SportShareLongPicActivity getMActivity() {
        return activity;
    }

    public ActivitySportShareLongPicBinding getMBinding() {
        return binding;
    }
}
