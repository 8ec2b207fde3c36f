/*
 * Runs the host's side of a live broadcast screen. It sets up camera preview and RTMP push through
 * the lsMediaCapture SDK, loads room details and products over HTTP, and keeps a WebSocket open
 * for chat and audience events. Socket frames and heat replies become Android Messages handled on
 * messageHandler, which owns the updates to the shared messages list and the audience widgets. A
 * session follows a set order: loadLiveDetail fills liveKey, websocketUrl and pushUrl; startLive
 * checks audio permission; startLiveRequest confirms the push address; only then do the socket and
 * stream start. destroy stops the timer, reconnects and stream.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.LSMediaCapture.lsMessageHandler;
import com.netease.vcloud.video.effect.VideoEffect;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.LiveAnchorMessageAdapter;
import com.lorrevex.marathonappforandroid.adapter.LiveAnchorShopAdapter;
import com.lorrevex.marathonappforandroid.adapter.LiveShopAnchorAdapter;
import com.lorrevex.marathonappforandroid.adapter.OluserlistAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.ListProductBean;
import com.lorrevex.marathonappforandroid.bean.LiveDetailBean;
import com.lorrevex.marathonappforandroid.bean.LiveHeatRequestBean;
import com.lorrevex.marathonappforandroid.bean.LiveRoomHeatResultBean;
import com.lorrevex.marathonappforandroid.bean.LiveRoomMessageBean;
import com.lorrevex.marathonappforandroid.bean.OluserlistBean;
import com.lorrevex.marathonappforandroid.bean.StartLiveResultBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityAnchorBinding;
import com.lorrevex.marathonappforandroid.eventbus.CloseAnchorConfigEvent;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.NetworkTypeUtil;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.AnchorActivity;
import com.lorrevex.marathonappforandroid.widget.popview.LiveAnchorFinishPopView;
import com.lorrevex.marathonappforandroid.widget.popview.LiveAnchorPushPopView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Also receives lsMediaCapture SDK status callbacks through handleMessage(int, Object), because
 * initMediaCapture registers this object as the SDK's message handler.
 */
public class AnchorViewModel extends BaseViewModel implements lsMessageHandler {

    public AnchorActivity activity;
    public ActivityAnchorBinding binding;
    /**
     * Created in initMediaCapture during construction, so it is set before any listener or request
     * callback can use it.
     */
    public lsMediaCapture mediaCapture = null;
    public lsMediaCapture.LiveStreamingPara liveStreamingPara;
    /**
     * Holds the last result of initLiveStream; it stays false until the SDK has accepted a push
     * address.
     */
    public boolean streamInitialized = false;//是否初始化直播组件
    public String pushUrl = "";//推流地址
    /**
     * Set true when streaming starts (initLiveStream success or SDK code 24) and false in destroy.
     * It decides whether closing shows the finish popup, whether SDK code 25 re-inits the push and
     * whether code 4 shows a toast.
     */
    public boolean living = false;//是否直播进行中
    /**
     * Number of pages appended by loadMoreOluserlist since the last refresh; refreshOluserlist
     * resets it to 0.
     */
    public int pageIndex = 0;//页码
    public int pageSize = 20;//每页数量
    public String liveId = "";//直播id
    /**
     * Room key taken from the schedule in loadLiveDetail; the online-user, heat and WebSocket
     * requests send it, so they only identify the room once the detail reply has arrived.
     */
    public String liveKey = "";//直播key
    public String conductorId = "";//主播的id
    public String scheduleNotice = "";
    public String notice = "";
    /**
     * These two flags keep each notice from being appended to messages more than once, even when
     * loadLiveDetail runs again.
     */
    public boolean scheduleNoticeSent = false;
    public boolean sysNoticeSent = false;
    //长连接地址
    public String websocketUrl = "";
    public LiveAnchorMessageAdapter messageAdapter;//普通消息
    public OluserlistAdapter oluserAdapter;//在线用户列表
    public LiveShopAnchorAdapter shopAnchorAdapter;//直播商品列表
    public BasePopupView finishPopView;
    //WebSocket客户端
    public WebSocket webSocket;
    /**
     * Cleared in destroy before the socket is closed so that onClosed does not schedule a new
     * connection; set back to true whenever a socket opens.
     */
    public boolean reconnectEnabled = true;
    //点赞数
    public int likeNum = 0;
    public Gson gson = new Gson();
    /**
     * Backing list for the chat view, shared with messageAdapter through setData; only main-thread
     * code (the detail reply and messageHandler) adds to it.
     */
    public List<LiveRoomMessageBean> messages = new ArrayList<>();
    public LiveAnchorShopAdapter anchorShopAdapter;//host购物车
    /**
     * Tracks which camera is active; switchCamera flips it and destroy reads it.
     */
    public boolean frontCamera = true;//是否是前置摄像头
    //计算人数刷新
    public Timer refreshTimer;


    /**
     * Construction order matters: initListeners builds oluserAdapter and shopAnchorAdapter before
     * any reply can write into them. The detail reply is delivered on the main thread, so when the
     * constructor runs there, messageAdapter already exists by the time that reply touches it.
     */
    public AnchorViewModel(AnchorActivity activity, ActivityAnchorBinding binding) {
        this.activity = activity;
        this.binding = binding;
        //直播间id
        this.liveId = activity.getIntent().getStringExtra("id");
        //初始化直播组件。
        initMediaCapture();
        //初始化事件
        initListeners();
        //获取直播配置与直播间信息
        loadLiveDetail(false, false);
        //消息列表初始化
        initMessageAdapter();
        //定时刷新热度信息
        refreshTimer = new Timer();
        // The first heat request runs 10 s after construction, then every 10 s. The Rx chain moves
        // the HTTP call to the io scheduler and the reply to the main thread, so the timer thread
        // never touches views.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                requestPeopleHeat();
            }
        }, 10000, 10000);
        // Only the WebSocket listener's reconnect uses this handler, and that cannot happen before
        // startConnect, so assigning it last is enough.
        mainHandler = new Handler();
    }

    /**
     * 刷新在线用户列表
     */
    public final void refreshOluserlist() {
        // Resets paging so the next load-more continues after this first page; the request always
        // asks for offset "0" with pageSize rows.
        pageIndex = 0;
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).getOluserlist(liveKey, "" + pageIndex, "" + pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OluserlistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.swipeRefresh.finishRefresh();
                    }

                    @Override
                    public void onNext(OluserlistBean bean) {
                        // An empty or missing list keeps the rows already shown. swipeRefresh.finishRefresh()
                        // is called either way, and on error too.
                        if (bean != null && bean.getUser_list() != null && bean.getUser_list().size() != 0) {
                            binding.oluserRecycle.setVisibility(View.VISIBLE);
                            oluserAdapter.setData(bean.getUser_list());
                        }
                        binding.swipeRefresh.finishRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 消息列表初始化
     */
    public final void initMessageAdapter() {
        // Each call builds a new adapter, binds it to rvContent and hands it the shared messages
        // list.
        messageAdapter = new LiveAnchorMessageAdapter(activity);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvContent.setAdapter(messageAdapter);

        // Once the list holds 50 entries, the element at index 2 is dropped, so the first two
        // entries stay in place.
        if (messages.size() >= 50) {
            messages.remove(2);
        }
        messageAdapter.setData(messages);
    }



    /**
     * 在线用户列表初始化
     */
    public final void initOluserlist() {
        oluserAdapter = new OluserlistAdapter(activity);
        binding.rvOluserlist.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvOluserlist.setAdapter(oluserAdapter);
    }

    /**
     * 初始化直播组件。
     */
    public final void initMediaCapture() {
        // SDK messages come back to handleMessage because this object is passed as the message
        // handler; logging runs at INFO with log upload on.
        lsMediaCapture.LsMediaCapturePara lsMediaCapturePara = new lsMediaCapture.LsMediaCapturePara();
        lsMediaCapturePara.setContext(NortaRixApplication.getAppContext());
        lsMediaCapturePara.setMessageHandler(this);
        lsMediaCapturePara.setLogLevel(lsLogUtil.LogLevel.INFO);
        lsMediaCapturePara.setUploadLog(true);
        mediaCapture = new lsMediaCapture(lsMediaCapturePara);

        // Push settings are kept here and only used later by initLiveStream, together with
        // pushUrl.
        liveStreamingPara = new lsMediaCapture.LiveStreamingPara();
        liveStreamingPara.setStreamType(lsMediaCapture.StreamType.AV);
        liveStreamingPara.setFormatType(lsMediaCapture.FormatType.RTMP);
        liveStreamingPara.setQosOn(true);//启动qos功能。

        // Preview starts at once in binding.videoview at 1080p, before any push address exists, so
        // the camera image shows while the room is still being set up.
        mediaCapture.startVideoPreview(binding.videoview, true, true, lsMediaCapture.VideoQuality.HD1080P, true);
        // Starts with the clean filter; sbWhite later changes only its strength.
        mediaCapture.setFilterType(VideoEffect.FilterType.clean);
    }

    /**
     * 初始化view点击事件
     */
    public final void initListeners() {
        // Tapping the shop overlay hides it again; imShopCar shows it.
        binding.rlRecycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlRecycle.setVisibility(View.GONE);
            }
        });

        binding.oluserRecycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.oluserRecycle.setVisibility(View.GONE);
            }
        });

        // Any scroll state change calls stop on the chat list view; messageHandler calls start
        // again when the next socket message arrives.
        binding.rvContent.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                binding.rvContent.stop();
            }
        });
        binding.rvContent.start();

        //购物车列表
        anchorShopAdapter = new LiveAnchorShopAdapter(activity);
        binding.rvShop.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvShop.setAdapter(anchorShopAdapter);
        binding.imShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlRecycle.setVisibility(View.VISIBLE);
            }

        });

        //关闭直播弹窗
        binding.ivClosePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFinishPop();
            }
        });

        //在线用户刷新。
        binding.swipeRefresh.setEnableRefresh(true);
        // Pull-down reloads the first page and pull-up appends the next; both send liveKey.
        binding.swipeRefresh.setEnableLoadMore(true);
        binding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshOluserlist();
            }
        });

        binding.swipeRefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMoreOluserlist();
            }
        });

        // Must run before any online-user reply arrives, because both refresh and load-more write
        // into oluserAdapter.
        initOluserlist();
        //在线用户列表
        binding.rlAudienceBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshOluserlist();
            }
        });

        binding.audienceNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshOluserlist();

            }
        });

        binding.audience1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshOluserlist();

            }
        });

        binding.audience2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshOluserlist();

            }
        });

        binding.audience3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshOluserlist();

            }
        });

        //商品列表。
        shopAnchorAdapter = new LiveShopAnchorAdapter(activity ,liveId);
        binding.rvShop.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvShop.setAdapter(shopAnchorAdapter);
        getLivesGoods();

        //美颜弹层
        binding.rlBeauty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlBeauty.setVisibility(View.GONE);
            }
        });

        // A do-nothing click handler makes rrllBeauty consume its own taps.
        binding.rrllBeauty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.sbWhite.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mediaCapture != null) {
                    // Maps progress to a 0..1 strength when the bar runs 0..100; for progress 50
                    // the strength is 0.5.
                    mediaCapture.setFilterStrength(progress / 100.0f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.sbDermabrasion.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mediaCapture != null) {
                    // Integer division gives levels in steps of 20: progress 45 gives level 2, and
                    // 100 gives 5.
                    int level = progress / 20;
                    mediaCapture.setBeautyLevel(level);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * 加载更多在线用户
     */
    public final void loadMoreOluserlist() {
        // The second argument is an offset, not a page number. With pageSize 20 and pageIndex 0 it
        // sends "20"; after that page arrives pageIndex is 1, and the next call sends "40".
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getOluserlist(liveKey, "" + (pageIndex + 1) * pageSize, "" + pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OluserlistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OluserlistBean bean) {
                        // An empty or missing page is read as the end of the list and switches the
                        // layout to its no-more-data state; only a non-empty page advances
                        // pageIndex.
                        if (bean != null && bean.getUser_list() != null && bean.getUser_list().size() != 0) {
                            pageIndex += 1;
                            oluserAdapter.addData(bean.getUser_list());
                            binding.swipeRefresh.finishLoadMore();
                        }else {
                            binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Sends likeNum and liveKey. The reply is re-serialized and posted to messageHandler as what
     * 1, where it is parsed back and drawn. Both the timer thread and the detail reply call it.
     */
    public final void requestPeopleHeat() {
        LiveHeatRequestBean requestBean = new LiveHeatRequestBean();
        requestBean.setLike_num(this.likeNum);
        requestBean.setKey(this.liveKey);
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getPeopleNum(requestBean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveRoomHeatResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LiveRoomHeatResultBean bean) {
                        if (bean != null) {
                            // The bean becomes a JSON string again because messageHandler's case 1
                            // expects a String in msg.obj and parses it with gson.
                            String str = new Gson().toJson(bean);
                            Message message = new Message();
                            message.what = 1;
                            message.obj = str;
                            // destroy sets messageHandler to null, so a reply arriving after that
                            // is dropped here.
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
     * 请求直播详情
     */
    public final void loadLiveDetail(boolean isPR, boolean isHost) {
        // Fetches room details by liveId. Every reply refreshes the banners; with isHost false it
        // also fills the host's name and avatar, liveKey, the notices, websocketUrl and pushUrl.
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getLiveDetail(liveId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(LiveDetailBean bean) {
                        if (bean != null) {
                            //先推送房间三个横幅
                            if (bean.getSchedule() != null && !TextUtils.isEmpty(bean.getSchedule().getBanner_top1())) {
                                // Each banner is replaced only when the schedule gives a non-empty
                                // address; otherwise the previous image stays.
                                ImageLoadUtil.getInstance().setImage(activity, bean.getSchedule().getBanner_top1(), 0, binding.bannerTop1);
                            }
                            if (bean.getSchedule() != null && !TextUtils.isEmpty(bean.getSchedule().getBanner_left())) {
                                ImageLoadUtil.getInstance().setImage(activity, bean.getSchedule().getBanner_left(), 0, binding.bannerLeft);
                            }
                            if (bean.getSchedule() != null && !TextUtils.isEmpty(bean.getSchedule().getBanner_right())) {
                                ImageLoadUtil.getInstance().setImage(activity, bean.getSchedule().getBanner_right(), 0, binding.bannerRight);
                            }
                            // Everything in this block runs only when isHost is false. The
                            // STOREUPDATE path passes true, so there only the three banners are
                            // reloaded. The schedule's lines run only when a schedule is present.
                            if (!isHost) {
                                if (bean.getSchedule() != null) {
                                    binding.tvName.setText(bean.getSchedule().getConductor_name());
                                    if (TextUtils.isEmpty(bean.getSchedule().getConductor_id())){
                                        conductorId=bean.getSchedule().getConductor_id();
                                    }
                                    ImageLoadUtil.getInstance().setCircleImage(activity, bean.getSchedule().getConductor_pic(),0,binding.ivAvatar);
                                    // The click handler captures this reply's bean, so the next
                                    // full detail reply replaces it with fresh host data.
                                    binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Navigator.startUserInfo(activity,
                                                    bean.getSchedule().getConductor_id(), bean.getSchedule().getConductor_name(), false);
                                        }
                                    });

                                    //刷新key
                                    if (!TextUtils.isEmpty(bean.getSchedule().getLive_key())) {
                                        // A fresh key triggers one heat request now instead of
                                        // waiting up to 10 s for the timer.
                                        liveKey = bean.getSchedule().getLive_key();
                                        requestPeopleHeat();
                                    }
                                }
                                notice = bean.getSys_notice();
                                // A missing schedule leaves scheduleNotice null, which the isEmpty
                                // check below treats as nothing to show.
                                scheduleNotice = bean.getSchedule() != null ? bean.getSchedule().getNotice() : null;
                                //首次提交 server端系统通知的消息
                                if (!sysNoticeSent && !TextUtils.isEmpty(notice)){
                                    LiveRoomMessageBean myMessageBean = new LiveRoomMessageBean();
                                    myMessageBean.setMsgType("MYSELF");
                                    myMessageBean.setUserName(AccountUtils.getInstance().getNickname());
                                    myMessageBean.setContent(bean.getSys_notice());
                                    messages.add(myMessageBean);
                                    messageAdapter.setData(messages);
                                    sysNoticeSent =true;
                                }
                                //首次提交 schedule的notice消息
                                if (!scheduleNoticeSent && !TextUtils.isEmpty(scheduleNotice)){
                                    LiveRoomMessageBean myMessageBean = new LiveRoomMessageBean();
                                    myMessageBean.setMsgType("MYSELF");
                                    myMessageBean.setUserName(AccountUtils.getInstance().getNickname());
                                    myMessageBean.setContent(bean.getSchedule().getNotice());
                                    messages.add(myMessageBean);
                                    messageAdapter.setData(messages);
                                    scheduleNoticeSent =true;
                                }
                                // Only the stored address changes; an open socket keeps its
                                // connection, and the new value is read when startConnect next
                                // runs.
                                if (!websocketUrl.equals(bean.getWebsocket_url()))
                                    websocketUrl = bean.getWebsocket_url();
                                //直播推流
                                if (!TextUtils.isEmpty(bean.getVideo_push_url())) {
                                    // An empty push address keeps the previous one;
                                    // startLiveRequest may overwrite it with the address returned
                                    // when the broadcast starts.
                                    pushUrl = bean.getVideo_push_url();
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks for confirmation in a popup; on confirm it stops the stream through stopLiveStreaming,
     * and living is left unchanged.
     */
    public void againPush(View view) {
        LiveAnchorPushPopView pushPopView = (LiveAnchorPushPopView) new com.lxj.xpopup.XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(new LiveAnchorPushPopView(activity));
        pushPopView.show();
        pushPopView.setListener(new LiveAnchorPushPopView.OnItemClickListener() {
            @Override
            public void define() {
                stopLiveStreaming();
            }
        });
    }

    /**
     * Built on the first call to showPermissionDialog and reused afterwards, so later calls only
     * show the same dialog again.
     */
    public AlertDialog permissionDialog = null;

    /***
     * 权限弹层展示
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.app_name) + activity.getString(R.string.permission_request_audio));
        builder.setPositiveButton("好", (dialogInterface, i) -> openAppSettings(dialogInterface, i));
        // Not cancelable, so one of the two buttons must be chosen to dismiss it.
        builder.setCancelable(false);
        builder.setNegativeButton("不允许", (dialogInterface, i) -> onPermissionDenied(dialogInterface, i));
        if (permissionDialog == null) {
            permissionDialog = builder.create();
        }
        // Skips show while the dialog is already visible, so repeated denials don't stack dialogs.
        if (permissionDialog != null && !permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    /**
     * 打开应用详情设置页
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        if (null != activity) {
            // Opens this app's system details page, where the audio permission can be granted by
            // hand.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }

    /**
     * 用户拒绝，不做处理
     */
    public static void onPermissionDenied(DialogInterface dialog, int which) {
    }

    public void beauty(View view) {
        binding.rlBeauty.setVisibility(View.VISIBLE);

    }

    /**
     * Hands liveStreamingPara and the current pushUrl to the SDK, stores the result in
     * streamInitialized and returns it. On success the push itself starts on a new thread and
     * living is set at once, without waiting for SDK code 24. handleMessage also calls this for
     * code 25 while living.
     */
    public final boolean initLiveStream() {
        boolean ret = mediaCapture.initLiveStream(liveStreamingPara, pushUrl);
        streamInitialized = ret;
        if (mediaCapture != null && streamInitialized) {
            new Thread(() -> {
                startStreaming();
            }).start();
            ret = true;
            living = true;
        }
        return ret;
    }

    /**
     * 开始直播的刷新
     */
    public final void startLiveRequest() {
        // Calls the start-live endpoint for liveId. Only a reply with result true and a non-empty
        // push address starts anything; a false result or empty address leaves the screen as it
        // is, and a network error shows the parsed message as a toast.
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .startLive(liveId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StartLiveResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onNext(StartLiveResultBean bean) {
                        if (bean != null) {
                            if (true == bean.isResult()) {
                                if (!TextUtils.isEmpty(bean.getVideo_push_url())) {
                                    pushUrl = bean.getVideo_push_url();
                                    binding.tvStartLive.setVisibility(View.GONE);
                                    binding.ivAgainPush.setVisibility(View.VISIBLE);
                                    // The socket starts before the stream and uses websocketUrl
                                    // and liveKey from loadLiveDetail, so that reply must have
                                    // arrived before the host taps start.
                                    startConnect();
                                    //开始直播
                                    initLiveStream();
                                    //通知关闭配置
                                    EventBus.getDefault().post(new CloseAnchorConfigEvent());
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 页面destroy
     */
    public void destroy() {
        // Both flags are cleared first: reconnectEnabled so the close below schedules no
        // reconnect, and living so SDK callbacks during shutdown neither re-init the push nor
        // toast a stop error.
        reconnectEnabled = false;
        living = false;
        closeWebSocket();
        stopLiveStreaming();
        //定时计算人数刷新取消
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // With messageHandler gone, requestPeopleHeat replies that arrive later skip their post.
        if (messageHandler != null) {
            messageHandler = null;
        }
        if (mainHandler != null) {
            mainHandler = null;
        }
        if (mediaCapture != null) {
            // When the front camera is active, the camera is switched once before the preview is
            // destroyed.
            if (frontCamera) {
                mediaCapture.switchCamera();
            }
            mediaCapture.destroyVideoPreview();
        }
    }

    /**
     * 停止直播
     */
    public final void stopLiveStreaming() {
        if (mediaCapture != null) {
            mediaCapture.stopLiveStreaming();
        }
    }

    /**
     * 关闭连接
     */
    public final void closeWebSocket() {
        if (webSocket != null) {
            // Closes with the normal-closure code 1000; when onClosed follows, reconnectEnabled
            // decides whether a new connection is made.
            webSocket.close(1000, null);
        }
    }

    /**
     * 获取下挂商品
     */
    public void getLivesGoods() {
        // Loads the room's products into shopAnchorAdapter and sets the count badge to the list
        // size, so an empty list shows "0".
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getListProduct(liveId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListProductBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ListProductBean bean) {
                        if (bean != null) {
                            if (bean.getStores() != null) {
                                // Each reply replaces the whole product list.
                                shopAnchorAdapter.setData(bean.getStores());
                                binding.shopNum.setText(bean.getStores().size() + "");
                                if (bean.getStores().size() != 0) {
                                    // Scans in list order: a "0" popup hides the card, a "1" shows
                                    // it with that product's picture and ends the scan, and any
                                    // other value leaves it as it is. With popups "0","1" the card
                                    // shows the second product's picture; with "1","0" it shows
                                    // the first.
                                    for (int i = 0; i < bean.getStores().size(); i++) {
                                        if ("0".equals(bean.getStores().get(i).getPopup())) {
                                            binding.ivCardImg.setVisibility(View.GONE);
                                        } else if ("1".equals(bean.getStores().get(i).getPopup())) {
                                            binding.ivCardImg.setVisibility(View.VISIBLE);
                                            ImageLoadUtil.getInstance().loadImage(activity, bean.getStores().get(i).getProduct_picture(), 0, binding.ivCardImg);
                                            break;
                                        }
                                    }
                                } else {
                                    binding.ivCardImg.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Handles lsMediaCapture status codes: 0, 1 and 2 show the same init error toast, 4 warns only
     * while living, 12 warns that recording audio failed, 25 re-inits the push while living, 24
     * marks the broadcast as living, 30 confirms a camera switch, and all others are ignored.
     */
    @Override
    public void handleMessage(int what, Object object) {

        switch (what) {
            case 0:
            case 1:
            case 2:
                ToastUtil.showToast("初始化直播出错");
                break;
            case 4:
                if (living) {
                    ToastUtil.showToast("MSG_STOP_LIVESTREAMING_ERROR  停止直播出错");
                }
                break;
            case 12:
                ToastUtil.showToast("无法开启；录音，可能没有相关的权限");

                break;
            case 25:
                //直播中则重新初始化推流
                if (living) {
                    // On success, re-running initLiveStream starts a new push thread; destroy
                    // clears living first, so this does not run during shutdown.
                    initLiveStream();
                }
                break;
            case 24:
                living = true;
                break;
            case 30:
                ToastUtil.showToast("相机切换成功");
                break;
            default:
                break;
        }

    }

    /**
     * While live, closing asks for confirmation through the finish popup, which is built once,
     * reused and shown only if it is not already visible; before going live it simply finishes the
     * activity.
     */
    public void showFinishPop() {
        if (living) {
            if (finishPopView == null) {
                finishPopView = new com.lxj.xpopup.XPopup.Builder(activity)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(new LiveAnchorFinishPopView(activity, liveId));
            }
            if (!finishPopView.isShow())
                finishPopView.show();
        } else {
            activity.finish();
        }
    }


    //webSocket
    public void startConnect() {
        // Each call builds a new client with 3 s read, write and connect timeouts; reconnects come
        // through here too, 3 s after a close or failure while reconnectEnabled holds.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(3, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(3, TimeUnit.SECONDS)//设置连接超时时间
                .build();
        // Headers carry the user token, the current time in milliseconds, the network type, the
        // saved city code (empty when none is stored) and liveKey, so loadLiveDetail must have
        // filled liveKey and websocketUrl first.
        Request request = new Request.Builder()
                .url(websocketUrl) //socket长连接地址
                .header("User-Agent", HttpUtils.userAgentJson())
                .header(NortaRixCommon.AUTHORIZATIONNAME, AccountUtils.getInstance().getUserToken())
                .header("Timestamp", String.valueOf(System.currentTimeMillis()))
                .header("Network", NetworkTypeUtil.getNetworkType())
                .header("City", SpUtil.getInstance().getString("CITY_AD_CODE", ""))
                .header("X-Nortarix-Liveshow-Key", liveKey).build();
        client.newWebSocket(request, new LiveSocketListener());
        // ExecutorService.shutdown lets work already handed to this client's executor finish but
        // refuses new tasks; this client serves only the one socket.
        client.dispatcher().executorService().shutdown();
    }

    /**
     * Callbacks arrive on OkHttp's threads, so view work is posted to messageHandler and
     * reconnects go through mainHandler.
     */
    public final class LiveSocketListener extends WebSocketListener {
        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            //断线重连
            if (reconnectEnabled) {
                //主线程启动
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startConnect();
                    }
                }, 3 * 1000L);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            //断线重连
            if (reconnectEnabled) {
                // The same 3 s retry runs after a failure, such as a connect timeout.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startConnect();
                    }
                }, 3 * 1000L);
            }
        }
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            // Empty frames are dropped; others go to messageHandler as what 0 and are parsed
            // there.
            if (!TextUtils.isEmpty(text)) {
                Message message = new Message();
                message.what = 0;
                message.obj = text;
                messageHandler.sendMessage(message);
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // Each newly opened socket, including one from a reconnect, is stored, so
            // closeWebSocket closes the live one.
            if (AnchorViewModel.this.webSocket != webSocket) {
                AnchorViewModel.this.webSocket = webSocket;
            }
            reconnectEnabled = true;
        }
    }

    /**
     * Set at the end of the constructor; used only to schedule reconnects.
     */
    public Handler mainHandler;
    //UI handler
    public Handler messageHandler = new Handler() {

        // Both fields persist between messages. messageBean is reset to null when parsing fails,
        // but heatResult is not, so a failed heat parse redraws the previous result.
        public LiveRoomMessageBean messageBean;
        public LiveRoomHeatResultBean heatResult;

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0://长连接消息
                    String result = (String) msg.obj;
                    try {
                        // Malformed JSON is caught and yields null, and the frame is then ignored.
                        messageBean = gson.fromJson(result, LiveRoomMessageBean.class);
                    } catch (Exception e) {
                        messageBean = null;
                    }

                    if (messageBean != null) {
                        if (!TextUtils.isEmpty(messageBean.getMsgType())) {
                            binding.rvContent.start();
                            // Trimmed once per frame before adding, with the entry at index 2
                            // removed. A multi-user event can add several rows after one trim: 50
                            // entries, one removed, then a USERENTER with 3 names gives 52.
                            if (messages.size() >= 50) {
                                messages.remove(2);
                            }
                            // Unknown types add nothing; only the trim and the start call above
                            // have taken effect.
                            switch (messageBean.getMsgType()) {
                                case "CHAT":
                                    messages.add(messageBean);
                                    if (messages.size()!=0)
                                        messageAdapter.setData(messages);
                                    break;
                                case "USERFOLLOW":
                                    // Expands one event into one row per name in userList, copying
                                    // the event's ids, key and content into each row; an empty or
                                    // missing list adds nothing.
                                    if (messageBean.getUserList() != null && messageBean.getUserList().size() != 0) {
                                        for (int i = 0; i < messageBean.getUserList().size(); i++) {
                                            LiveRoomMessageBean messageForUser = new LiveRoomMessageBean();
                                            messageForUser.setMsgType("USERFOLLOW");
                                            messageForUser.setUserId(messageBean.getUserId());
                                            messageForUser.setHeroId(messageBean.getHeroId());
                                            messageForUser.setSceneId(messageBean.getSceneId());
                                            messageForUser.setActivityId(messageBean.getActivityId());
                                            messageForUser.setKey(messageBean.getKey());
                                            messageForUser.setMsgId(messageBean.getMsgId());
                                            messageForUser.setUserName(messageBean.getUserList().get(i));
                                            messageForUser.setContent(messageBean.getContent());
                                            messages.add(messageForUser);
                                            messageAdapter.setData(messages);
                                        }
                                    }
                                    break;
                                case "USERENTER":
                                    if (messageBean.getUserList() != null && messageBean.getUserList().size() != 0) {
                                        for (int i = 0; i < messageBean.getUserList().size(); i++) {
                                            LiveRoomMessageBean messageForUser = new LiveRoomMessageBean();
                                            messageForUser.setMsgType("USERENTER");
                                            messageForUser.setUserId(messageBean.getUserId());
                                            messageForUser.setHeroId(messageBean.getHeroId());
                                            messageForUser.setSceneId(messageBean.getSceneId());
                                            messageForUser.setActivityId(messageBean.getActivityId());
                                            messageForUser.setKey(messageBean.getKey());
                                            messageForUser.setMsgId(messageBean.getMsgId());
                                            messageForUser.setUserName(messageBean.getUserList().get(i));
                                            messageForUser.setContent(messageBean.getContent());
                                            messages.add(messageForUser);
                                            messageAdapter.setData(messages);
                                        }
                                    }
                                    break;
                                case "USERLIKE":
                                    if (messageBean.getUserList() != null && messageBean.getUserList().size() != 0) {
                                        for (int i = 0; i < messageBean.getUserList().size(); i++) {
                                            LiveRoomMessageBean messageForUser = new LiveRoomMessageBean();
                                            messageForUser.setMsgType("USERLIKE");
                                            messageForUser.setUserId(messageBean.getUserId());
                                            messageForUser.setHeroId(messageBean.getHeroId());
                                            messageForUser.setSceneId(messageBean.getSceneId());
                                            messageForUser.setActivityId(messageBean.getActivityId());
                                            messageForUser.setKey(messageBean.getKey());
                                            messageForUser.setMsgId(messageBean.getMsgId());
                                            messageForUser.setUserName(messageBean.getUserList().get(i));
                                            messageForUser.setContent(messageBean.getContent());
                                            messages.add(messageForUser);
                                            messageAdapter.setData(messages);
                                        }
                                    }
                                    break;
                                case "STOREUPDATE":
                                    //刷新直播详情
                                    loadLiveDetail(false, true);
                                    break;
                            }

                        }
                    }
                    break;
                case 1://点赞数刷新
                    String resultLive = (String) msg.obj;
                    try {
                        heatResult = gson.fromJson(resultLive, LiveRoomHeatResultBean.class);
                    } catch (Exception e) {

                    }
                    if (heatResult != null) {
                        // Shows the heat figure followed by the like label.
                        binding.tvPeopleNum.setText(heatResult.getHeat() + "点赞");
                        //在线用户计数和头像刷新展示
                        if (heatResult.getRecent_user() != null && heatResult.getRecent_user().size() != 0) {
                            binding.rlAudienceBg.setVisibility(View.VISIBLE);
                            // The count shown is max_user_num, not the size of recent_user.
                            binding.audienceNum.setText(heatResult.getMax_user_num() + "");
                            if (1 == heatResult.getRecent_user().size()) {
                                binding.audience1.setVisibility(View.INVISIBLE);
                                binding.audience2.setVisibility(View.INVISIBLE);
                                binding.audience3.setVisibility(View.VISIBLE);
                                ImageLoadUtil.getInstance().setCircleImage(activity, heatResult.getRecent_user().get(0).getHeadImg(), 0, binding.audience3);
                            } else if (2 == heatResult.getRecent_user().size()) {
                                binding.audience1.setVisibility(View.INVISIBLE);
                                binding.audience2.setVisibility(View.VISIBLE);
                                binding.audience3.setVisibility(View.VISIBLE);
                                ImageLoadUtil.getInstance().setCircleImage(activity, heatResult.getRecent_user().get(0).getHeadImg(), 0, binding.audience2);
                                ImageLoadUtil.getInstance().setCircleImage(activity, heatResult.getRecent_user().get(1).getHeadImg(), 0, binding.audience3);
                            } else {
                                binding.audience1.setVisibility(View.VISIBLE);
                                binding.audience2.setVisibility(View.VISIBLE);
                                binding.audience3.setVisibility(View.VISIBLE);
                                ImageLoadUtil.getInstance().setCircleImage(activity, heatResult.getRecent_user().get(0).getHeadImg(), 0, binding.audience1);
                                ImageLoadUtil.getInstance().setCircleImage(activity, heatResult.getRecent_user().get(1).getHeadImg(), 0, binding.audience2);
                                ImageLoadUtil.getInstance().setCircleImage(activity, heatResult.getRecent_user().get(2).getHeadImg(), 0, binding.audience3);
                            }
                        } else {
                            //不显示用户列表图标
                            binding.rlAudienceBg.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;
            }
        }
    };


    /**
     * 切换摄像头
     */
    public void switchCamera(View view) {
        // Flips frontCamera together with the SDK switch so destroy knows which camera is active;
        // without mediaCapture nothing changes.
        if (mediaCapture != null) {
            frontCamera = !frontCamera;
            mediaCapture.switchCamera();
        }
    }

    /**
     * 点击开始直播按钮
     */
    public void startLive(View view) {
        // Asks for RECORD_AUDIO first. On grant it shows the chat area and calls startLiveRequest;
        // on denial it shows the dialog that leads to app settings.
        com.qw.soul.permission.SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.RECORD_AUDIO,
                new com.qw.soul.permission.callbcak.CheckRequestPermissionListener() {
                    @Override
                    public void onPermissionOk(com.qw.soul.permission.bean.Permission grantResult) {
                        binding.rlRecyclerViewContent.setVisibility(View.VISIBLE);
                        startLiveRequest();
                    }

                    @Override
                    public void onPermissionDenied(com.qw.soul.permission.bean.Permission grantResult) {
                        showPermissionDialog();
                    }
                });
    }


    /**
     * Runs on the thread started by initLiveStream, so the SDK's start call is not made on the
     * caller's thread.
     */
    private void startStreaming() {
        mediaCapture.startLiveStreaming();
    }
}
