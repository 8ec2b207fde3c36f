/*
 * Runs the launch splash screen for SplashScreenActivity. The constructor calls setupSplash, which
 * reads the first flash screen entry of splashBean. It then shows either a Glide-loaded picture or
 * a looping video on the Aliyun player, with a per-second countdown in tvCountDownTime. Every exit
 * path calls jumpToHome: the countdown ending, a tap on the image, or the skip action. jumpToHome
 * records statistics and starts HomeActivity, optionally carrying the entry's RouterEntity.
 * countingDown is shared state that stops the countdown from navigating once another path has
 * already jumped, and jumpOnResume defers navigation to onResume while the app is in the
 * background.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import com.aliyun.player.AliLiveShiftPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.LiveShift;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;
import com.lorrevex.marathonappforandroid.bean.splashScreen.SplashScreenBean;
import com.lorrevex.marathonappforandroid.databinding.ActivitySplashScreenBinding;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.StatHelper;
import com.lorrevex.marathonappforandroid.util.SystemUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.view.activity.HomeActivity;
import com.lorrevex.marathonappforandroid.view.activity.SplashScreenActivity;

import org.reactivestreams.Subscription;

import java.util.concurrent.TimeUnit;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class SplashScreenViewModel {


    public ImageView adImage;
    public SurfaceView surfaceView;
    public ActivitySplashScreenBinding binding;
    public SplashScreenActivity activity;
    public SplashScreenBean splashBean;
    /**
     * Created in initPlayer during setupSplash, then released and nulled in onDestroy; playVideo
     * uses it without a null check.
     */
    public AliLiveShiftPlayer player;
    /**
     * Cleared by clickImage, skipeSplashScreen and onDestroy so the countdown's own jump is
     * suppressed; the displayed countdown itself keeps ticking.
     */
    public boolean countingDown = true;
    /**
     * Set by jumpToHome when the app is in the background; onResume then performs the navigation.
     */
    public boolean jumpOnResume = false;
    /**
     * Holds the three possible countdown subscriptions so onDestroy can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * setupSplash runs inside the constructor, so binding, activity and splashBean must be
     * assigned before it, as they are here.
     */
    public SplashScreenViewModel(ActivitySplashScreenBinding binding, SplashScreenActivity activity, SplashScreenBean splashBean){
        this.binding = binding;
        this.activity = activity;
        this.splashBean = splashBean;
        setupSplash();
    }

    public void clickImage(View view) {
        // Only a stored startup_page_jump value of exactly 1 makes the image tappable; the jump
        // then receives splashBean so its router entry can be used.
        if (SpUtil.getInstance().getInt("startup_page_jump", 0) != 0
                && 1 == SpUtil.getInstance().getInt("startup_page_jump", 0)) {
            try {
                // Cleared before the jump so a countdown reaching its end afterwards does not
                // navigate a second time.
                countingDown = false;
                jumpToHome(splashBean);
            } catch (Exception e) {
                Timber.e("clickImage e:", e);
            }
        }
    }

    public final void setupSplash() {
        // A null bean, an empty list, a null first entry or a null flash screen means there is
        // nothing to show, so the code goes straight to home without creating the player or
        // timers.
        if (isFlashScreenMissing() || splashBean.getFlashScreens().get(0) == null || splashBean.getFlashScreens().get(0).getFlashScreen() == null){
            skipeSplashScreen(null);
            return;
        }
        adImage = binding.image;
        // surfaceView must be assigned before initPlayer, which registers its surface callback on
        // this view.
        surfaceView = binding.surfContent;
        initPlayer();
        TextView countDownText = binding.tvCountDownTime;
        // duration is the countdown length in seconds; the same value drives both map and take
        // below.
        int duration = splashBean.getFlashScreens().get(0).getFlashScreen().getDuration();
        // A null type is handled like "image". An unrecognised type sets up neither a view nor a
        // countdown, leaving only the skip and tap actions to navigate.
        if (splashBean.getFlashScreens().get(0).getFlashScreen().getType() == null){
            adImage.setVisibility(View.VISIBLE);
            surfaceView.setVisibility(View.GONE);
            // Emits 0, 1, 2 and so on each second on the main thread. map turns these into
            // remaining seconds and take stops after duration items, so with duration 3 the text
            // shows 3, 2, 1 and then completes. Subscribing also triggers the image load through
            // doOnSubscribe.
            disposables.add(Flowable.interval(0,1, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(aLong -> duration - aLong.intValue())
                    .take(duration)
                    .onBackpressureDrop()
                    .doOnSubscribe(subscription -> showImage(subscription))
                    .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<Integer>() {
                        @Override
                        public void onComplete() {
                            // With duration 0, take(0) completes at once without any onNext, so
                            // the jump happens here instead of after the 800 ms timer.
                            if (duration == 0 && countingDown)
                                jumpToHome(null);
                        }
                        @Override
                        public void onNext(Integer integer) {
                            countDownText.setText(String.valueOf(integer));
                            // On the last tick, a further 800 ms delay keeps "1" on screen before
                            // the jump; countingDown is checked again when the timer fires.
                            if (integer == 1){
                                Observable.timer(800, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<Long>() {
                                            @Override
                                            public void onNext(Long aLong) {
                                                if (countingDown)
                                                    jumpToHome(null);
                                            }
                                            @Override
                                            public void onComplete() {}
                                            @Override
                                            public void onError(Throwable e) {}
                                            @Override
                                            public void onSubscribe(Disposable d) {}
                                        });
                            }

                        }
                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged, and no navigation follows from this path.
                            Timber.e("splash",e);
                        }
                    }));
        }  else if ("image".equals(splashBean.getFlashScreens().get(0).getFlashScreen().getType())){
            adImage.setVisibility(View.VISIBLE);
            surfaceView.setVisibility(View.GONE);
            disposables.add(Flowable.interval(0,1,TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(aLong -> duration - aLong.intValue())
                    .take(duration)
                    .onBackpressureDrop()
                    .doOnSubscribe(subscription -> showImageOnTick(subscription))
                    .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<Integer>() {
                        @Override
                        public void onComplete() {
                            if (duration == 0 && countingDown)
                                jumpToHome(null);
                        }
                        @Override
                        public void onNext(Integer integer) {
                            countDownText.setText(String.valueOf(integer));
                            if (integer == 1){
                                Observable.timer(800, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<Long>() {
                                            @Override
                                            public void onNext(Long aLong) {
                                                if (countingDown)
                                                    jumpToHome(null);
                                            }
                                            @Override
                                            public void onComplete() {}
                                            @Override
                                            public void onError(Throwable e) {}
                                            @Override
                                            public void onSubscribe(Disposable d) {}
                                        });
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            Timber.e("splash",e);
                        }
                    }));

        } else if ("video".equals(splashBean.getFlashScreens().get(0).getFlashScreen().getType())){
            adImage.setVisibility(View.GONE);
            surfaceView.setVisibility(View.VISIBLE);
            disposables.add(Flowable.interval(0,1, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(aLong -> duration - aLong.intValue())
                    .take(duration)
                    .onBackpressureDrop()
                    .doOnSubscribe(subscription -> playVideoOnTick(subscription))
                    .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<Integer>() {
                        @Override
                        public void onComplete() {
                            if (duration == 0 && countingDown)
                                jumpToHome(null);
                        }
                        @Override
                        public void onNext(Integer integer) {
                            countDownText.setText(String.valueOf(integer));
                            if (integer == 1){
                                Observable.timer(800, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<Long>() {
                                            @Override
                                            public void onNext(Long aLong) {
                                                if (countingDown)
                                                    jumpToHome(null);
                                            }
                                            @Override
                                            public void onComplete() {}
                                            @Override
                                            public void onError(Throwable e) {}
                                            @Override
                                            public void onSubscribe(Disposable d) {}
                                        });
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            Timber.e("splash",e);
                        }
                    }));
        }
    }

    /**
     * Called once from doOnSubscribe when the countdown starts; it loads the entry's picture into
     * adImage as a bitmap, with full disk caching and no transition animation.
     */
    private void showImage(Subscription subscription) throws  Exception {
        com.bumptech.glide.Glide.with(activity)
                .asBitmap()
                .load(splashBean.getFlashScreens().get(0).getFlashScreen().getPic())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(adImage);
    }

    /**
     * Performs the same load as showImage, for entries whose type is "image".
     */
    private void showImageOnTick(Subscription subscription) throws  Exception {
        com.bumptech.glide.Glide.with(activity)
                .asBitmap()
                .load(splashBean.getFlashScreens().get(0).getFlashScreen().getPic())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(adImage);
    }

    /**
     * Called from doOnSubscribe for video entries; passes the entry's video URL to playVideo.
     */
    private void playVideoOnTick(Subscription subscription) throws  Exception {
        playVideo(splashBean.getFlashScreens().get(0).getFlashScreen().getVideo());
    }

    public final void initPlayer() {
        // Created for every entry that is shown, including images, because setupSplash calls this
        // before checking the type.
        player = AliPlayerFactory.createAliLiveShiftPlayer(activity);

        // The player renders only while the surface exists: its display is attached on create,
        // redrawn on size changes and detached on destroy.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setDisplay(holder);
            }
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                player.redraw();
            }
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setDisplay(null);
            }
        });

        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {

            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }
            @Override
            public void onLoadingEnd() {
            }
        });

        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
            }
        });
    }

    /**
     * Checks only the bean and its list; setupSplash separately checks the first entry and its
     * flash screen.
     */
    public final boolean isFlashScreenMissing() {
        return splashBean == null || splashBean.getFlashScreens() == null
                || splashBean.getFlashScreens().isEmpty();
    }

    public void onDestroy() {
        // Clearing countingDown also stops the 800 ms timers, which are subscribed outside
        // disposables, from navigating after destruction.
        countingDown = false;
        // Disposing the composite cancels the per-second countdown; RxJava also disposes anything
        // added to a CompositeDisposable after it has been disposed.
        disposables.dispose();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void onResume() {
        // Completes a jump that jumpToHome deferred while the app was in the background; this path
        // opens a plain HomeActivity with no router entry.
        if (jumpOnResume) {
            binding.tvCountDownTime.setText("1");
            activity.startActivity(new Intent(activity,HomeActivity.class));
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            activity.finish();
        }
    }

    public final void playVideo(String videoUrl){
        // A null or empty URL leaves the player idle and the surface blank while the countdown
        // continues.
        if (TextUtils.isEmpty(videoUrl)) return;
        LiveShift liveShift = new LiveShift();
        liveShift.setUrl(videoUrl);
        player.setDataSource(liveShift);
        player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        player.prepare();
        // Looping keeps the video playing for the whole countdown, whatever the clip length.
        player.setLoop(true);
        player.start();
    }

    public void skipeSplashScreen(View view){
        // Passing null means no flash screen id is reported and no router entry is attached to the
        // jump.
        countingDown = false;
        jumpToHome(null);
    }
    public final void jumpToHome(SplashScreenBean splashBean){
        // isFlash is true only when the given bean has a non-null first flash screen. The
        // countdown and skip paths pass null, so only the image tap can route to a RouterEntity.
        boolean isFlash = splashBean!=null&&splashBean.getFlashScreens()!=null
                &&!splashBean.getFlashScreens().isEmpty()&&splashBean.getFlashScreens().get(0).getFlashScreen() != null;
        // The splash event is recorded on every jump, with the flash screen id or an empty string.
        StatHelper.onSplashEvent(isFlash?splashBean.getFlashScreens().get(0).getFlashScreen().getId():"");
        if (isFlash){
            // Reads the id and name from the field this.splashBean rather than the parameter; from
            // clickImage, both are the same object.
            AppStatistics.add("flashScreen", "2", this.splashBean.getFlashScreens().get(0).getFlashScreen().getId() ,this.splashBean.getFlashScreens().get(0).getFlashScreen().getName());
        }
        // While the app is in the background, nothing is started or finished here; onResume does
        // that later.
        if (SystemUtil.isBackground(activity)){
            jumpOnResume = true;
        }else {
            // A present router entry is passed to HomeActivity as the "routerEntity" extra.
            if (isFlash && splashBean.getFlashScreens().get(0).getFlashScreen().getRouterEntity() != null){
                RouterEntity router = splashBean.getFlashScreens().get(0).getFlashScreen().getRouterEntity();
                Intent intent = new Intent(activity,HomeActivity.class);
                intent.putExtra("routerEntity",router);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }else {
                activity.startActivity(new Intent(activity,HomeActivity.class));
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
            // Finishing removes the splash from the back stack, so pressing Back on the home
            // screen does not return to it.
            activity.finish();
        }
    }


}
