/*
 * Drives a product detail screen: the constructor reads the screen width and the "articleID"
 * intent extra, wires every listener in setupViews, then init fetches the product detail and fills
 * the binding. The response fills shared fields (shopUrl, voiceUrl, voiceSecond, likeNum, liked,
 * summaries) that the click and scroll listeners read later, so those listeners only act once data
 * has arrived. The embedded page is loaded through setUrl. One second after it finishes,
 * measureWebView stretches the web view to its content height and stores that in contentHeight,
 * which the scroll listener divides by. A MediaPlayer and a Timer play the voice clip and count
 * down its seconds, and destroy stops both.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import com.tencent.smtt.sdk.WebViewClient;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.request.target.SimpleTarget;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.ShopDetailBean;
import com.lorrevex.marathonappforandroid.bean.ZanBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityShopDetailsBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.NetworkUtils;
import com.lorrevex.marathonappforandroid.util.ThreadUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.view.activity.ShopDetailsActivity;
import com.lorrevex.marathonappforandroid.widget.H5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

/**
 * 精选商品详情
 */
public class ShopDetailsViewModel extends BaseViewModel {

    private ShopDetailsActivity activity;
    private ActivityShopDetailsBinding binding;
    private H5WebView webView;

    /**
     * Empty until the detail response sets it from the product's spu, and the three shop buttons
     * do nothing while it is empty.
     */
    private String shopTitle = "";
    private String shopUrl = "";
    /**
     * likeNum and liked start from the server response and then change only locally, after a like
     * or unlike call reports "success".
     */
    private int likeNum;
    private boolean liked = false;
    /**
     * voiceUrl is set only when the response has a non-empty voice URL, and voiceSecond is the
     * clip length in whole seconds that seeds the countdown label.
     */
    private String voiceUrl = "";
    private boolean playing = false;
    private boolean preparing = false;
    private MediaPlayer mediaPlayer;
    private int voiceSecond;
    /**
     * Starts true and is cleared on the first play tap, so at most one Timer is ever created for
     * this view model.
     */
    private boolean isCanRewind = true;
    private Timer timer;

    private int screenWidth;
    private String articleId;

    /**
     * Large initial value keeps the scroll fraction near zero until the page is measured: scrollY
     * 5000 gives 5000 / 10000000, which rounds to 0.00 at two decimals.
     */
    private int contentHeight = 10000000;
    /**
     * Point on the product image where the label bubble goes, in the image's own pixels; both zero
     * means no bubble.
     */
    private int x = 0;
    private int y = 0;
    Animation animation = null;
    /**
     * Filled once from the response; each entry's marginTop is compared with the scroll position
     * as a fraction of contentHeight.
     */
    List<ShopDetailBean.SummaryBean> summaries = new ArrayList<>();
    private String url;

    /**
     * The M requirement comes from View.setOnScrollChangeListener used in setupViews. setupViews
     * must run before init, because the response handler uses webView and the bound views that
     * setupViews prepares.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public ShopDetailsViewModel(ShopDetailsActivity activity, ActivityShopDetailsBinding binding) {
        this.activity = activity;
        this.binding = binding;
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        articleId = this.activity.getIntent().getStringExtra("articleID");

        setupViews();
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setupViews() {
        // The web view's own scrolling is switched off so that the outer fscrollView scrolls
        // everything, and measureWebView later makes the web view as tall as its content.
        webView = binding.webView;
        //取消滚
        webView.setScrollContainer(false);
        binding.webView.setVerticalScrollBarEnabled(false);
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置布局适应不受滚动影响
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                // Measuring waits a second after the page finishes so its content has time to lay
                // out; measuring earlier would give a smaller height.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        measureWebView();
                    }
                }, 1000);
            }
        });
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The user agent is the platform default with HttpUtils.userAgentJson appended, so the
        // loaded page can read the app's extra data from it.
        String ua = webSettings.getUserAgentString() + HttpUtils.userAgentJson();
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUserAgentString(ua);
        // Lets media in the page start without a user gesture.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Returning true consumes every long press, so the web view's default long-press handling
        // never runs.
        webView.setOnLongClickListener(view -> {
            return true;
        });

        final TypedValue tv = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        binding.fscrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Within 20 px of the top the view snaps to zero and restores the toolbar and
                // bottom bar while hiding the compact title bar.
                if (scrollY < 20) {//如果滚动距离很小 认为是在头部
                    binding.fscrollView.fullScroll(ScrollView.FOCUS_UP);//上滑至顶部
                    binding.fscrollView.scrollTo(0, 0);
                    binding.toolbar.setVisibility(View.VISIBLE);
                    binding.rlBottom.setVisibility(View.VISIBLE);
                    binding.rlTitle.setVisibility(View.GONE);
                } else {
                    // Only a jump of at least 20 px within one scroll event changes the bars.
                    // Moving down hides the toolbar but keeps its space, hides the bottom bar and
                    // shows the title bar, and moving back up restores only the bottom bar.
                    if (scrollY - oldScrollY >= 20) {//向上滑动
                        binding.toolbar.setVisibility(View.INVISIBLE);
                        binding.rlBottom.setVisibility(View.GONE);
                        binding.rlTitle.setVisibility(View.VISIBLE);
                    } else if (oldScrollY - scrollY >= 20) {//向下滚动
                        binding.rlBottom.setVisibility(View.VISIBLE);
                    }
                }

                // Scroll fraction to two decimals, e.g. scrollY 1234 with contentHeight 5000 gives
                // 0.2468, rounded to 0.25. Each summary whose marginTop is below it overwrites the
                // label in list order, so the last such entry wins. A fraction below the first
                // entry's marginTop hides the label, and an empty list leaves the label as it is.
                double porient = div(scrollY, contentHeight, 2);
                for (int i = 0; i < summaries.size(); i++) {
                    if (porient > summaries.get(i).getMarginTop()) {
                        binding.tvLab.setVisibility(View.VISIBLE);
                        binding.tvLab.setText(summaries.get(i).getText());
                    } else if (porient < summaries.get(0).getMarginTop()) {
                        binding.tvLab.setVisibility(View.GONE);
                    }
                }

            }
        });
        // The bottom button, the top-bar button and the details link all open shopUrl in the web
        // page activity, and only the top-bar button also records a statistics event.
        binding.tvAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(shopUrl)) {
                    Navigator.startWebpageActivity(activity, shopUrl, "");
                }
            }
        });
        binding.rlTopTvAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(shopUrl)) {
                    Navigator.startWebpageActivity(activity, shopUrl, "");
                    AppStatistics.add("marketGuideJumpDetail", "2", articleId, shopTitle);
                }
            }
        });

        binding.tvShopDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(shopUrl)) {
                    Navigator.startWebpageActivity(activity, shopUrl, "");
                }
            }
        });
        binding.tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!playing) {//没在播放
                    try {
                        // The first tap creates the player and prepares it asynchronously, and
                        // playing becomes true only in onPrepared. Later taps resume the existing
                        // player once it is prepared.
                        if (null == mediaPlayer) {
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.reset();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.setDataSource(voiceUrl);
                            preparing = true;
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    preparing = false;
                                    mediaPlayer.start();
                                    playing = true;
                                    Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_shop_details_suspend);
                                    binding.tvPlay.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                }
                            });
                        } else if (!preparing) {
                            mediaPlayer.start();
                            playing = true;
                            Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_shop_details_suspend);
                            binding.tvPlay.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    // playing is true only after a start on a live player, so mediaPlayer is
                    // non-null on this pause path.
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_shop_details_play);
                    binding.tvPlay.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    mediaPlayer.pause();
                    playing = false;
                }
                // The timer is started on the first tap only and is never restarted. It keeps
                // ticking through pauses and later players, skipping any tick where mediaPlayer is
                // null.
                if (isCanRewind) {
                    isCanRewind = false;
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        // Holds the seconds left as computed on the last tick.
                        int seconds;

                        @Override
                        public void run() {
                            if (null != mediaPlayer) {
                                // This runs every second on the Timer's thread. E.g. voiceSecond
                                // 30 at position 12500 ms gives 30 - 12 = 18, shown as "17s". At 1
                                // the player is released and nulled, so the next tap builds a new
                                // one. The label and the icon and label reset are posted to the
                                // UI thread.
                                seconds = voiceSecond - mediaPlayer.getCurrentPosition() / 1000;
                                final int left = seconds - 1;
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.tvPlay.setText(left + "s");
                                    }
                                });
                                if (1 == seconds) {
                                    playing = false;
                                    mediaPlayer.stop();
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_shop_details_play);
                                            binding.tvPlay.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                            binding.tvPlay.setText(voiceSecond + "s");
                                        }
                                    });

                                }
                            }
                        }
                    }, 0, 1000);
                }
            }
        });
        // Logged-in users toggle the like state against the server, and anyone else is sent to the
        // login screen.
        binding.rlZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountUtils.getInstance().isLoggedIn()) {
                    if (liked) {
                        unlikeShop();
                    } else {
                        likeShop();
                    }
                } else {
                    Navigator.startLoginActivity(activity);
                }
            }
        });
        if (null != mediaPlayer) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playing = false;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_shop_details_play);
                    binding.tvPlay.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    binding.tvPlay.setText(voiceSecond + "s");
                }
            });
        }

    }

    /**
     * Both doubles go through Double.toString, so BigDecimal sees their short decimal form, and
     * the quotient is rounded half up to scale digits, e.g. div(1080, 720, 3) gives 1.5. A
     * negative scale throws IllegalArgumentException, and a zero divisor makes BigDecimal.divide
     * throw ArithmeticException.
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private void measureWebView() {
        // Posted to the view's queue so it runs on the UI thread after pending layout work.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // Measuring with 0, 0 means UNSPECIFIED in both directions, so the web view
                // reports the full height of its content. That height becomes its layout height
                // and contentHeight, which lets the outer scroll view scroll the whole page and
                // gives the scroll fraction its divisor.
                webView.measure(0, 0);
                int height;
                height = webView.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                layoutParams.height = height;
                webView.setLayoutParams(layoutParams);
                contentHeight = height;
            }
        });
    }


    /**
     * Takes a View so it can be used as a click handler, and simply finishes the activity.
     */
    public void close(View v) {
        activity.finish();
    }

    private void init() {
        // The request runs on the io scheduler and results arrive on the main thread, which is why
        // onNext can touch views directly.
        HttpUtils.createService()
                .getShopDetail(articleId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopDetailBean>() {
                    @Override
                    public void onNext(ShopDetailBean base) {
                        if (null != base) {
                            shopTitle = base.getTitle();
                            if (null != base.getSummary() && base.getSummary().size() != 0) {
                                // Entries are appended to whatever the list already holds.
                                summaries.addAll(base.getSummary());
                            }
                            // voiceSecond must be a decimal integer string. It sets both the
                            // countdown start and the play button's initial text.
                            voiceSecond = Integer.parseInt(base.getVoiceSecond());
                            binding.tvPlay.setText(base.getVoiceSecond() + "s");
                            likeNum = base.getLikeNum();
                            binding.tvZan.setText("" + base.getLikeNum());
                            // Without a voice URL the play button is made INVISIBLE, so it keeps
                            // its space in the layout.
                            if (!TextUtils.isEmpty(base.getVoiceUrl())) {
                                voiceUrl = base.getVoiceUrl();
                                binding.tvPlay.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvPlay.setVisibility(View.INVISIBLE);
                            }
                            binding.tvShopTitle.setText(base.getTitle());
                            liked = base.isLiked();
                            if (base.isLiked()) {
                                binding.ivZan.setImageResource(R.drawable.ic_community_thumbsup);
                            } else {
                                binding.ivZan.setImageResource(R.drawable.ic_shop_zan);
                            }

                            // The buyer sentence appears only when the buyer count is non-zero.
                            if (base.getBuyUserNum() == 0) {
                                binding.tvTopTitle.setVisibility(View.GONE);
                            } else {
                                binding.tvTopTitle.setVisibility(View.VISIBLE);
                                binding.tvTopTitle.setText("已有" + base.getBuyUserNum() + "位" + base.getBuyUserRole() + "购买并推荐了该商品");
                            }
                            ImageLoadUtil.getInstance().loadImage(activity, base.getImage(), 0, binding.ivImage);
                            binding.tvLabel.setText(base.getImageLabel());
                            // The point comes as "x,y", e.g. "300, 420" gives x 300 and y 420.
                            // With one value, y keeps its previous value, and both zero hides the
                            // label bubble.
                            String point = base.getImagePoint();
                            if (!TextUtils.isEmpty(point)) {
                                String[] strs = point.split(",");
                                if (strs.length > 0) {
                                    x = Integer.parseInt(strs[0].trim());
                                }
                                if (strs.length > 1) {
                                    y = Integer.parseInt(strs[1].trim());
                                }
                                if (x == 0 && y == 0) {
                                    binding.rlLabel.setVisibility(View.GONE);
                                }
                                // 图片高度设为屏幕宽度
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivImage.getLayoutParams();
                                layoutParams.height = screenWidth;
                                binding.ivImage.setLayoutParams(layoutParams);

                                // Estimated bubble width from String_length, e.g. a label with two
                                // Chinese characters has length 4, giving 4 * 24 + 21 = 117.
                                int width = String_length(base.getImageLabel()) * 24 + 21;
                                // Glide loads the bitmap only to read its real width, so the point
                                // can be scaled from image pixels to screen pixels.
                                Glide.with(activity).asBitmap().load(base.getImage()).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        if (x == 0 && y == 0) {
                                            return;
                                        }
                                        int imageW = resource.getWidth();
                                        int imageH = resource.getHeight();

                                        // Scale factor from image width to screen width, e.g.
                                        // screen 1080 and image 720 give 1.5. The point (300, 420)
                                        // with width 117 then gives a left margin of 450 - 117 +
                                        // 50 = 383 and a top margin of 630 - 53 = 577.
                                        double r = div(screenWidth, imageW, 3);
                                        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(binding.rlLabel.getLayoutParams());
                                        margin.setMargins((int) (x * r) - width + 50, (int) (y * r) - 53, 0, 0);

                                        // The new RelativeLayout params carry only the margins and
                                        // replace the bubble's previous layout params.
                                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
                                        binding.rlLabel.setLayoutParams(layoutParams);
                                        binding.rlLabel.setVisibility(View.VISIBLE);
                                        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.balloonscale);
                                        binding.ivLabel.setAnimation(animation);
                                        animation.start();
                                    }
                                });

                            } else {
                                binding.rlLabel.setVisibility(View.GONE);
                            }
                        }
                        // The internal URL goes through setUrl, which normalises it and loads it
                        // into the web view.
                        if (base != null && !TextUtils.isEmpty(base.getInternalUrl())) {
                            setUrl(base.getInternalUrl());
                        }
                        // The spu fills both the bottom product row and the top-bar copy and sets
                        // shopUrl, which the shop buttons need before they do anything.
                        if (null != base && null != base.getSpu()) {
                            binding.tvShopName.setText(base.getSpu().getName());
                            shopUrl = base.getSpu().getUrl();
                            ImageLoadUtil.getInstance().loadImage(activity, base.getSpu().getPic(), 0, binding.ivShop);

                            binding.rlTopTvShopName.setText(base.getSpu().getName());
                            ImageLoadUtil.getInstance().loadImage(activity, base.getSpu().getPic(), 0, binding.rlTopIvShop);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast appears, and every field keeps its default, so
                        // the buttons stay inactive.
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Counts each character in U+4E00 to U+9FA5 as 2 and any other char as 1, e.g. two such
     * characters followed by "A" give 5. A null value throws NullPointerException at
     * value.length().
     */
    public int String_length(String value) {
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        //获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1
        for (int i = 0; i < value.length(); i++) {
            //获取一个字符
            String temp = value.substring(i, i + 1);
            //判断是否为中文字符
            if (temp.matches(chinese)) {
                //中文字符长度为2
                valueLength += 2;
            } else {
                //其他字符长度为1
                valueLength += 1;
            }
        }
        return valueLength;
    }

    /**
     * Only a "success" result raises the local count by one and switches the icon. Any other
     * result changes nothing and shows nothing, and errors become a toast.
     */
    private void likeShop() {
        HttpUtils.createService()
                .shopLike(articleId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZanBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ZanBean zanBean) {
                        if ("success".equals(zanBean.getResult())) {
                            liked = true;
                            likeNum++;
                            binding.tvZan.setText(likeNum + "");
                            binding.ivZan.setImageResource(R.drawable.ic_community_thumbsup);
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
     * Mirrors likeShop: only "success" lowers the local count by one and restores the unliked
     * icon.
     */
    private void unlikeShop() {
        HttpUtils.createService()
                .shopUnLike(articleId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZanBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ZanBean zanBean) {
                        if ("success".equals(zanBean.getResult())) {
                            liked = false;
                            likeNum--;
                            binding.tvZan.setText(likeNum + "");
                            binding.ivZan.setImageResource(R.drawable.ic_shop_zan);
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

    public void setUrl(String url) {
        this.url = url;
        if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("file")) {
            this.url = "http://" + url;
        }

        // Loads only when the URL is non-empty and the network is available; otherwise it
        // dismisses the activity's loading indicator so it is not left showing.
        if (!TextUtils.isEmpty(this.url) && NetworkUtils.isNetworkAvailable()) {
            webView.loadUrl(this.url);
        } else {
            activity.dismissLoading();
        }
    }

    /**
     * Stops and releases any current player and cancels the timer, so no more ticks run after the
     * screen is gone.
     */
    public void destroy() {
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

}
