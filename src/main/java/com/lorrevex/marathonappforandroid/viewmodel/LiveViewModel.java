/*
 * Runs a live-stream screen. It fetches stream details over HTTP, plays the stream with an Aliyun
 * live-shift player on the layout's surface, and keeps a WebSocket open for chat and store-refresh
 * signals. Network responses and socket threads pass their results to messageHandler, which
 * updates the chat list, the heat counter and the watch-time tally on the main thread. Two timers
 * repeat work: one every 10 seconds posts the like count and fetches heat, and one every 20
 * seconds restarts a slide animation. Layout-bound handlers toggle comments and quality, open the
 * composer and store, count likes and start sharing, and destroy() must run to stop the timers,
 * socket reconnects and player.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliLiveShiftPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.LiveShift;
import com.google.gson.Gson;
import com.lorrevex.marathonappforandroid.adapter.LiveMessageAdapter;
import com.lorrevex.marathonappforandroid.adapter.LiveShopAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.LightUpResultBean;
import com.lorrevex.marathonappforandroid.bean.LiveHeatRequestBean;
import com.lorrevex.marathonappforandroid.bean.LiveHeatResultBean;
import com.lorrevex.marathonappforandroid.bean.LiveMessageBean;
import com.lorrevex.marathonappforandroid.bean.LivesGoodsResultBean;
import com.lorrevex.marathonappforandroid.bean.LivesResultBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveBinding;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.CommunityDialogUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.KeyboardChangeListener;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.util.NetworkTypeUtil;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.LiveActivity;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;
import com.lorrevex.marathonappforandroid.widget.popview.LiveSharePopView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.Disposable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Keeps the activity and its binding for its whole life, so destroy() is where background work
 * that touches them is cut off.
 */
public class LiveViewModel extends BaseViewModel {

    public LiveActivity activity;
    public ActivityLiveBinding binding;
    /**
     * Set true once a socket opens and false in destroy(); while it is true, every close or
     * failure of a socket starts a new connection.
     */
    private boolean reconnectEnabled = false;
    /**
     * Chat list shared with messageAdapter; after each add it drops the oldest entry once the size
     * reaches 50, so it holds at most 49 messages.
     */
    private List<LiveMessageBean> messages = new ArrayList<>();
    private LiveMessageAdapter messageAdapter;
    private AliLiveShiftPlayer player;
    private Gson gson;
    /**
     * Cleared after a message is sent and set again by MyCountdownTimer.onFinish 10 seconds later;
     * hoisting() checks it before opening the composer.
     */
    private boolean messageSendable = true;
    private LiveShopAdapter shopAdapter;
    private Animation slideAnimation;
    /**
     * Last socket URL connected to; loadLives compares each fetched URL with it and connects only
     * when they differ.
     */
    public String websocketUrl = "";
    /**
     * Like taps counted since the last heat response; requestHeat sends it and resets it to 0 when
     * a response arrives.
     */
    public int likeCount = 0;
    /**
     * Created on the first send and reused for later sends.
     */
    public MyCountdownTimer countdownTimer;
    private Timer heatTimer;
    private Timer shopTimer;
    /**
     * Bound by the layout: false while the player loads or a new URL starts, true once it is
     * prepared or loading ends.
     */
    final public ObservableBoolean hideProgressBar = new ObservableBoolean();
    public boolean commentLocked = false;
    /**
     * False means the 720P stream is playing; definition() flips it each time it switches.
     */
    public boolean highDefinition = false;
    /**
     * Both URLs are filled by loadLives; until then playUrl ignores a quality switch to them.
     */
    private String videoUrl720 = "";
    private String videoUrlOrigin = "";
    /**
     * Stays null until a loadLives response carries share info, so share() does nothing before
     * that.
     */
    private LivesResultBean.ShareInfoBean shareInfo;
    private int tickCount = 0;
    /**
     * Millisecond timestamps used by accumulateWatchTime; lastSampleTime starts at init() so the
     * first interval counts from screen start.
     */
    private long sampleTime;

    private long lastSampleTime;
    private long intervalTime;
    /**
     * The most recently opened socket; it is null until the first onOpen, so sendMessage sends
     * nothing before a connection exists.
     */
    private WebSocket webSocket;

    /**
     * Builds the Gson used for chat JSON in both directions, then calls init(), so network work
     * starts as soon as the view model is created.
     */
    public LiveViewModel(LiveActivity liveActivity, ActivityLiveBinding liveBinding) {
        activity = liveActivity;
        binding = liveBinding;
        gson = new Gson();
        init();
    }

    /**
     * When this runs on the main thread, loadLives delivers its result through the main-thread
     * scheduler after this method returns, so the player listeners below are attached before
     * playUrl runs.
     */
    public void init() {
        Rect appRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(appRect);
        player = AliPlayerFactory.createAliLiveShiftPlayer(activity);
        loadLives(false);
        initPlayerListeners();
        initViews();
        initMessageList();
        requestHeat();
        loadStoreGoods(false);
        // Starts the watch-time clock that accumulateWatchTime measures from.
        lastSampleTime = System.currentTimeMillis();
        // The first heat request is sent directly above; the timer repeats it 10 seconds later and
        // every 10 seconds after that. It runs on the timer's own thread, and the request itself
        // moves to the io scheduler.
        heatTimer = new Timer();
        heatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                requestHeat();
            }
        },  10000,  10000);
    }

    /**
     * Hands the shared messages list to the adapter, so later adds in messageHandler only need
     * setData to show up.
     */
    private void initMessageList() {
        messageAdapter = new LiveMessageAdapter(activity);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvContent.setAdapter(messageAdapter);
        // Same 50-entry trim as in messageHandler; on a fresh empty list it does nothing.
        if (messages.size() >= 50)
            messages.remove(0);
        messageAdapter.setData(messages);
    }

    private void initPlayerListeners() {
        // Ties the player's output to the surface's life: it draws on a new surface, redraws after
        // a size change, and is detached when the surface goes away.
        binding.surfContent.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                player.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                player.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                player.setDisplay(null);
            }
        });
        // Shows the progress bar while the player buffers and hides it when buffering ends.
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                //INFO 视频加载开始
                hideProgressBar.set(false);
            }
            @Override
            public void onLoadingProgress(int i, float v) {
                //INFO 视频加载百分比及网络下载速度
            }
            @Override
            public void onLoadingEnd() {
                //INFO 视频加载结束
                hideProgressBar.set(true);
            }
        });
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                hideProgressBar.set(true);
            }
        });
        // On any player error the stream details are fetched again with the time check on, so
        // playback restarts only if the current time is inside the live window.
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                loadLives(true);
            }
        });
    }

    /**
     * Builds a TranslateAnimation from an x offset equal to the screen width back to 0 over 5
     * seconds, with fill-after keeping the end position; on a 1080-pixel-wide screen ivRun starts
     * 1080 pixels to the right and slides into place.
     */
    private void initViews() {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        float toXDelta = width;
        slideAnimation = new TranslateAnimation(toXDelta,0,0,0);
        slideAnimation.setDuration(5000);
        slideAnimation.setFillEnabled(true);
        slideAnimation.setFillAfter(true);
        binding.ivRun.setAnimation(slideAnimation);
        // Restarts the slide every 20 seconds, first after 20 seconds, on the timer's background
        // thread.
        shopTimer = new Timer();
        shopTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                slideAnimation.startNow();
                tickCount++;
            }
        }, 20000,  20000);

        // The close icon and the panel container both hide the store panel.
        binding.ivCloseShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rlRecycle.setVisibility(View.GONE);
            }
        });
        binding.rlRecycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rlRecycle.setVisibility(View.GONE);
            }
        });
        // Any scroll state change calls stop() on the chat view; messageHandler calls start()
        // again when a new chat message arrives.
        binding.rvContent.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                binding.rvContent.stop();
            }
        });
        binding.rvContent.start();
        // Hiding the soft keyboard also hides the comment input bar.
        KeyboardChangeListener.setListener(activity, new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }
            @Override
            public void keyBoardHide(int height) {
                binding.llBottom.setVisibility(View.GONE);
            }
        });
        shopAdapter = new LiveShopAdapter(activity, activity);
        binding.rvShop.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvShop.setAdapter(shopAdapter);
    }

    /**
     * Reports the light-up event; a 200 code stores FIRST_LIGHT_UP, after which messageHandler
     * stops calling accumulateWatchTime, so this stops repeating. On any other code or an error
     * nothing is stored, and the next heat response calls it again while the saved total stays at
     * 15 minutes or more.
     */
    private void requestLightUp() {
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getLightUp()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<LightUpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LightUpResultBean resultBean) {
                        if (resultBean != null && 200 == resultBean.getCode()) {
                            SpUtil.getInstance().setBoolean("FIRST_LIGHT_UP", true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void playUrl(String videoUrl) {
        // An empty URL is ignored, so switching to a quality whose URL never arrived does nothing;
        // after destroy there is no player to play.
        if (TextUtils.isEmpty(videoUrl) || player == null) return;
        // Each call replaces the data source, then prepares and starts it; the progress bar shown
        // here is hidden again by onPrepared or onLoadingEnd.
        LiveShift liveShift = new LiveShift();
        liveShift.setUrl(videoUrl);
        player.setDataSource(liveShift);
        player.prepare();
        player.start();
        hideProgressBar.set(false);
    }

    /**
     * Adds the time since the last sample to the INTERVAL_TIME total saved in SpUtil, so watch
     * time adds up across visits to the screen. It runs once per heat response, which is about
     * every 10 seconds, so about 90 samples reach 900000 ms, which is 15 minutes.
     */
    private void accumulateWatchTime() {
        sampleTime = System.currentTimeMillis();
        intervalTime = sampleTime - lastSampleTime;
        SpUtil.getInstance().setLong("INTERVAL_TIME", intervalTime + SpUtil.getInstance().getLong("INTERVAL_TIME", 0));
        long watchTime = SpUtil.getInstance().getLong("INTERVAL_TIME", 0);
        lastSampleTime = System.currentTimeMillis();
        // 900000 ms is 15 minutes; every sample at or past that calls requestLightUp until one
        // succeeds.
        if (watchTime >= 900000L) {
            requestLightUp();
        }
    }

    /**
     * Sends the like count and passes the returned heat to messageHandler as what 1. A failed
     * request leaves likeCount untouched, so those taps go out with the next tick.
     */
    private void requestHeat() {
        LiveHeatRequestBean heatRequestBean = new LiveHeatRequestBean();
        heatRequestBean.setLike_num(likeCount);
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getHeat(heatRequestBean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveHeatResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LiveHeatResultBean resultBean) {
                        if (resultBean != null) {
                            // Any non-null response clears the like count, even one without a heat
                            // value.
                            likeCount = 0;
                            Message message = new Message();
                            message.what = 1;
                            message.obj = resultBean.getHeat();
                            // messageHandler is null after destroy(), so a response that arrives
                            // late is dropped.
                            if (messageHandler != null) {
                                messageHandler.sendMessage(message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Refreshes the host's name and avatar on every call. With shouldCheckTime, it compares the
     * current epoch seconds with the start and end times and plays the 720P stream only inside
     * that window. For example, with start 1000 and end 2000, 1500 plays, 900 shows the
     * not-started toast and 2500 the ended toast. At exactly 1000 or 2000 no branch matches and
     * nothing happens. Request errors are ignored.
     */
    private void loadLives(final boolean shouldCheckTime) {
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getLives()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<LivesResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LivesResultBean liveBean) {
                        if (liveBean != null) {
                            binding.tvName.setText(liveBean.getConductor_name());
                            ImageLoadUtil.getInstance().setCircleImage(activity, liveBean.getConductor_pic(), 0, binding.ivAvatar);
                            if (shouldCheckTime) {
                                if (System.currentTimeMillis() / 1000 > liveBean.getStart_time() && System.currentTimeMillis() / 1000 < liveBean.getEnd_time()) {
                                    if (liveBean.getVideo_url() != null) {
                                        playUrl(liveBean.getVideo_url().get_$720P());
                                    }
                                } else if (System.currentTimeMillis() / 1000 < liveBean.getStart_time()) {
                                    ToastUtil.showToast("直播尚未开始");
                                } else if (System.currentTimeMillis() / 1000 > liveBean.getEnd_time()) {
                                    ToastUtil.showToast("直播已结束");
                                }
                            } else {
                                if (liveBean.getVideo_url() != null) {
                                    playUrl(liveBean.getVideo_url().get_$720P());
                                }
                            }
                            // Both URLs are stored whether or not playback started, so
                            // definition() can switch quality later.
                            if (liveBean.getVideo_url() != null) {
                                videoUrl720 = liveBean.getVideo_url().get_$720P();
                                videoUrlOrigin = liveBean.getVideo_url().getOrigin();
                            }
                            // A reload that returns the same socket URL keeps the existing
                            // connection instead of opening a second one.
                            if (!websocketUrl.equals(liveBean.getWebsocket_url())) {
                                websocketUrl = liveBean.getWebsocket_url();
                                startConnect(websocketUrl);
                            }
                            if (liveBean.getShare_info() != null) {
                                shareInfo = liveBean.getShare_info();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // WebSocket
    public void startConnect(String websocketUrl) {
        this.websocketUrl = websocketUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .connectTimeout(3, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(websocketUrl)
                .header("User-Agent", HttpUtils.userAgentJson())
                .header(NortaRixCommon.AUTHORIZATIONNAME, AccountUtils.getInstance().getUserToken())
                .header("Timestamp", String.valueOf(System.currentTimeMillis()))
                .header("Network", NetworkTypeUtil.getNetworkType())
                .header("City", SpUtil.getInstance().getString("CITY_AD_CODE", ""))
                .build();
        SocketListener socketListener = new SocketListener();
        client.newWebSocket(request, socketListener);
        // Shutting down this client's dispatcher executor still lets the already-queued connect
        // run, and it lets the executor's threads end once nothing else is queued; the client is
        // not used for further calls.
        client.dispatcher().executorService().shutdown();
    }

    /**
     * OkHttp calls these methods on its own threads, so text is passed through messageHandler to
     * reach the views on the main thread.
     */
    private final class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // A socket that opens after destroy (which clears messageHandler) is closed at once.
            if (messageHandler == null) {
                webSocket.close(1000, null);
                return;
            }
            // The most recently opened socket is kept, so sendMessage and closeSocket use the
            // current connection after a reconnect.
            LiveViewModel.this.webSocket = webSocket;
            reconnectEnabled = true;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            if (!TextUtils.isEmpty(text)) {
                Message message = new Message();
                message.what = 0;
                message.obj = text;
                // The handler is read into a local once, so a destroy() between the null check and
                // the send cannot null it in between.
                Handler handler = messageHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            if (reconnectEnabled) {
                startConnect(websocketUrl);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            if (reconnectEnabled) {
                startConnect(websocketUrl);
            }
        }
    }

    /**
     * Closes the current socket with the normal-closure code 1000 if one has opened.
     */
    private void closeSocket() {
        if (webSocket != null) {
            webSocket.close(1000, null);
        }
    }

    /**
     * Empty input shows a toast and leaves the composer open. Without an open socket, the text is
     * discarded and no cooldown starts, but the composer still closes.
     */
    public void sendMessage(View view) {
        if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
            ToastUtil.showToast("输入不能为空");
            return;
        }
        if (webSocket != null) {
            LiveMessageBean messageBean = new LiveMessageBean();
            // Nicknames longer than 7 characters are cut to their first 7 and followed by "...",
            // so a 10-character name shows as 7 characters plus the ellipsis.
            if (AccountUtils.getInstance().getNickname().length() > 7) {
                messageBean.setUserName(AccountUtils.getInstance().getNickname().substring(0, 7)+"...");
            } else {
                messageBean.setUserName(AccountUtils.getInstance().getNickname());
            }
            messageBean.setUserId(AccountUtils.getInstance().getPubId());
            messageBean.setContent(binding.etContent.getText().toString());
            // The message id is the user's public id joined with the current millisecond time.
            messageBean.setMsgId(AccountUtils.getInstance().getPubId()+System.currentTimeMillis());
            String messageJson = gson.toJson(messageBean);
            webSocket.send(messageJson);
            if (countdownTimer == null) {
                // A single 10000 ms period with a 10000 ms interval means onFinish fires once
                // after 10 seconds; start() on the reused timer restarts that period.
                countdownTimer = new MyCountdownTimer(10000, 10000);
            }
            countdownTimer.start();
            messageSendable = false;
        }
        KeyboardUtils.hideInputMethod(binding.etContent);
        binding.etContent.setText("");
        binding.llBottom.setVisibility(View.GONE);
    }

    /**
     * Only onFinish matters: it lifts the 10-second send limit.
     */
    public class MyCountdownTimer extends CountDownTimer {
        public MyCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            messageSendable = true;
            countdownTimer.cancel();
        }
    }

    /**
     * A Handler built with no Looper argument binds to the Looper of the thread creating the view
     * model; it receives what 0 for socket text, 1 for a heat value and 2 for an image URL for
     * ivRun.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        private LiveMessageBean messageBean;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String text = (String) msg.obj;
                    // Text that fails to parse as a LiveMessageBean is turned into null and
                    // skipped.
                    try {
                        messageBean = gson.fromJson(text, LiveMessageBean.class);
                    } catch (Exception e) {
                        messageBean = null;
                    }
                    if (messageBean != null) {
                        // A message from user id "0" with content "STORE" is a signal to reload
                        // the goods list without opening the panel; it is not shown in the chat.
                        if ("0".equals(messageBean.getUserId()) && "STORE".equals(messageBean.getContent())) {
                            loadStoreGoods(false);
                        } else {
                            // The new message is appended, the list is trimmed, on API 27 and
                            // later the screen is set to sensor landscape, and the list view is
                            // rebuilt to scroll to the newest entry.
                            binding.rvContent.start();
                            messages.add(messageBean);
                            if (messages.size() >= 50)
                                messages.remove(0);
                            messageAdapter.setData(messages);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                            }
                            adapterbeReborn();
                        }
                    }
                    break;
                case 1:
                    // The cast unboxes the heat value that requestHeat put in obj.
                    int heat = (int) msg.obj;
                    binding.tvHeat.setText(heat + "");
                    // Watch time is counted only until the light-up result has been stored.
                    if (!SpUtil.getInstance().getBoolean("FIRST_LIGHT_UP", false)) {
                        accumulateWatchTime();
                    }
                    break;
                case 2:
                    String url = (String) msg.obj;
                    ImageLoadUtil.getInstance().setImage(activity, url, 0, binding.ivRun);
                    break;
            }
        }
    };

    /**
     * isShow is true only from the store button, so background reloads update the list and card
     * without opening the panel. A null response or an empty list hides the panel and shows a
     * toast, and request errors leave it unchanged.
     */
    private void loadStoreGoods(final boolean isShow) {
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getLivesGoods()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<LivesGoodsResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LivesGoodsResultBean goodsBean) {
                        if (goodsBean == null || goodsBean.getStore_info().size() == 0) {
                            binding.rlRecycle.setVisibility(View.GONE);
                            ToastUtil.showToast("暂无商品");
                            return;
                        }
                        if (isShow) {
                            binding.rlRecycle.setVisibility(View.VISIBLE);
                        }
                        if (goodsBean.getStore_info().size() != 0) {
                            shopAdapter.setData(goodsBean.getStore_info());
                            // Scans items in order: a "0" popup flag hides the card and moves on,
                            // and the first "1" fills the card and stops the scan. For flags
                            // ["0","1","1"] the card shows the second item. Items with any other
                            // flag leave the card as it was.
                            for (int i = 0; i < goodsBean.getStore_info().size(); i++) {
                                if ("0".equals(goodsBean.getStore_info().get(i).getPopup())) {
                                    binding.rvCard.setVisibility(View.GONE);
                                    continue;
                                }
                                if ("1".equals(goodsBean.getStore_info().get(i).getPopup())) {
                                    binding.rvCard.setVisibility(View.VISIBLE);
                                    ImageLoadUtil.getInstance().loadImage(activity, goodsBean.getStore_info().get(i).getProduct_picture(), 0, binding.ivCardImg);
                                    binding.tvCardTitle.setText(goodsBean.getStore_info().get(i).getProduct_name());
                                    binding.tvCardPrice.setText(goodsBean.getStore_info().get(i).getProduct_price());
                                    binding.tvCardSlashPrice.setText(goodsBean.getStore_info().get(i).getSlash_price());
                                    // setFlags replaces the paint flags, so strike-through and
                                    // anti-alias are the only flags left on this text.
                                    binding.tvCardSlashPrice.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    // The loop index is copied into a final local so the click
                                    // listener can reach the same item later.
                                    final int index = i;
                                    binding.rvCard.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The click finishes and restarts this screen, then
                                            // opens the product location with ACTION_VIEW. With no
                                            // location, only the restart happens.
                                            activity.finish();
                                            Intent intentMain = new Intent(activity, LiveActivity.class);
                                            activity.startActivity(intentMain);
                                            Intent browserIntent = new Intent();
                                            browserIntent.setAction(Intent.ACTION_VIEW);
                                            if (goodsBean.getStore_info().get(index).getProduct_location() != null) {
                                                browserIntent.setData(Uri.parse(goodsBean.getStore_info().get(index).getProduct_location()));
                                                try {
                                                    activity.startActivity(browserIntent);
                                                } catch (ActivityNotFoundException e) {
                                                    // No installed app handles this location; nothing is opened.
                                                }
                                            }
                                        }
                                    });
                                    break;
                                }
                            }
                        } else {
                            binding.rlRecycle.setVisibility(View.GONE);
                            ToastUtil.showToast("暂无商品");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Detaches the adapter and layout manager, then attaches them again with a new
     * LinearLayoutManager and scrolls to the last message. The scroll is skipped when the list is
     * empty, because its position would be -1.
     */
    public void adapterbeReborn(){
        binding.rvContent.setAdapter(null);
        binding.rvContent.setLayoutManager(null);
        binding.rvContent.setAdapter(messageAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.rvContent.setLayoutManager(layoutManager);
        messageAdapter.setData(messages);
        if (messages.size() != 0)
            binding.rvContent.scrollToPosition(messages.size() - 1);
    }

    public void closePage(View view) {
        activity.finish();
    }

    /**
     * Each press shows or hides the chat list and swaps the lock label between its two texts, then
     * flips commentLocked.
     */
    public void comment(View view) {
        if (commentLocked) {
            binding.tvLock.setText("开");
            binding.rvContent.setVisibility(View.VISIBLE);
        } else {
            binding.tvLock.setText("关");
            binding.rvContent.setVisibility(View.GONE);
        }
        commentLocked = !commentLocked;
    }

    /**
     * Alternates between the origin and 720P streams and updates the label. If the target URL has
     * not arrived yet, playUrl ignores it, but the label and flag still flip.
     */
    public void definition(View view) {
        if (highDefinition) {
            binding.tvDefinition.setText("高清");
            playUrl(videoUrl720);
        } else {
            binding.tvDefinition.setText("超清");
            playUrl(videoUrlOrigin);
        }
        highDefinition = !highDefinition;
    }

    /**
     * Order matters. Reconnects are disabled before the socket closes so onClosed does not reopen
     * it. Releasing and nulling the player makes later playUrl calls return early. Cancelling the
     * timers stops heat requests and animation restarts. Nulling the handler drops late heat
     * responses and socket text, and makes a socket that opens later close itself.
     */
    public void destroy() {
        reconnectEnabled = false;
        closeSocket();
        if (player != null) {
            player.release();
            player = null;
        }
        if (heatTimer != null) {
            heatTimer.cancel();
            heatTimer = null;
        }
        if (shopTimer != null) {
            shopTimer.cancel();
            shopTimer = null;
        }
        if (messageHandler != null) {
            messageHandler = null;
        }
    }

    /**
     * Opens the input bar and keyboard only when the 10-second send limit has passed; otherwise a
     * toast explains the limit.
     */
    public void hoisting(View view) {
        if (messageSendable) {
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.etContent.setFocusable(true);
            binding.etContent.setFocusableInTouchMode(true);
            binding.etContent.requestFocus();
            KeyboardUtils.openInputMethod(binding.etContent);
        } else {
            ToastUtil.showToast("每隔10秒可以发一次消息");
        }
    }

    public void shop(View view) {
        loadStoreGoods(true);
    }

    /**
     * Likes are counted locally and sent with the next heat request.
     */
    public void love(View view) {
        likeCount++;
        binding.flowLikeView.addLikeView();
    }

    /**
     * Does nothing until loadLives has received share info.
     */
    public void share(View view) {
        if (shareInfo != null) {
            shareImageThenPost(shareInfo);
        }
    }

    /**
     * Loads the share icon as a bitmap first, and opens the popup in the callback once the image
     * is ready.
     */
    private void shareImageThenPost(final LivesResultBean.ShareInfoBean data){
        CommunityDialogUtils.getShareImage(
                activity,
                data.getIcon(),
                bitmap -> {
                    showSharePopup(data, bitmap);
                });
    }

    /**
     * Builds one share configuration from the share info and bitmap, using the link for both the
     * URL and the thumb. Each popup option finishes and restarts this screen, then shares with its
     * own share type.
     */
    private void showSharePopup(LivesResultBean.ShareInfoBean data,
                                Bitmap shareImage) throws Exception {
      ShareKit shareKit = ShareKit.init(activity)
                .title(data.getTitle())
                .content(data.getText())
                .url(data.getLink())
                .image(shareImage)
                .thumb(data.getLink());
        LiveSharePopView popView = (LiveSharePopView)new XPopup.Builder(activity)
                .asCustom(new LiveSharePopView(activity))
                .show();
        popView.setOnItemClickListener(new LiveSharePopView.OnItemClickListener() {
            @Override
            public void weixinFriends() {
                activity.finish();
                Intent intentMain = new Intent(activity, LiveActivity.class);
                activity.startActivity(intentMain);
                shareKit.shareWith(ShareDialog.ShareType.WeixinFriends);
            }

            @Override
            public void weixinMoments() {
                activity.finish();
                Intent intentMain = new Intent(activity, LiveActivity.class);
                activity.startActivity(intentMain);
                shareKit.shareWith(ShareDialog.ShareType.WeixinMoments);
            }

            @Override
            public void weibo() {
                activity.finish();
                Intent intentMain = new Intent(activity, LiveActivity.class);
                activity.startActivity(intentMain);
                shareKit.shareWith(ShareDialog.ShareType.Weibo);
            }
        });
    }

}
