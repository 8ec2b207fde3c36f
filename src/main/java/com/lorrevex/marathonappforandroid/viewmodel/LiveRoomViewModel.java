/*
 * Drives a live-stream audience screen. It builds the overlay views from a two-page pager and the
 * bound layout, plays the stream through an Aliyun live-shift player, keeps a chat list fed by a
 * WebSocket, and reports likes to a heat endpoint every ten seconds. The constructor reads the
 * room key from the intent and builds the views; init then creates the player, requests the room
 * data and starts the timer, and the room response starts playback and opens the socket. Socket
 * text and heat results are handed to messageHandler, so list and view updates run on its looper.
 * destroy clears the running flag, which stops socket reconnects, and releases the player, timer
 * and handler.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliLiveShiftPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.LiveShift;
import com.google.gson.Gson;
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.LiveRoomClearScreenAdapter;
import com.lorrevex.marathonappforandroid.adapter.LiveRoomMessageAdapter;
import com.lorrevex.marathonappforandroid.adapter.LiveRoomShopAdapter;
import com.lorrevex.marathonappforandroid.adapter.OluserlistAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.ErrorData;
import com.lorrevex.marathonappforandroid.bean.FollowStatusBean;
import com.lorrevex.marathonappforandroid.bean.LiveHeatRequestBean;
import com.lorrevex.marathonappforandroid.bean.LiveRoomHeatResultBean;
import com.lorrevex.marathonappforandroid.bean.LiveRoomMessageBean;
import com.lorrevex.marathonappforandroid.bean.LivesGoodsResultBean;
import com.lorrevex.marathonappforandroid.bean.LivesResultBean;
import com.lorrevex.marathonappforandroid.bean.ModuleUpgrades;
import com.lorrevex.marathonappforandroid.bean.OluserlistBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveRoomBinding;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.CommunityDialogUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.KeyboardChangeListener;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.NetworkTypeUtil;
import com.lorrevex.marathonappforandroid.util.PageUpdater;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.LiveRoomActivity;
import com.lorrevex.marathonappforandroid.widget.AutoPollRecyclerView;
import com.lorrevex.marathonappforandroid.widget.LiveRoomFlowLikeView;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;
import com.lorrevex.marathonappforandroid.widget.popview.LiveRoomSharePopView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import nc.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import retrofit2.adapter.rxjava2.HttpException;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Function:
 * <p>
 *      直播间
 * <p>
 */
public class LiveRoomViewModel extends BaseViewModel{

    /**
     * Owning screen. It serves as the Context for inflation, adapters and image loads, and it is
     * finished by closePage and by the 404 dialog in loadLiveRoom.
     */
    public LiveRoomActivity activity;

    /**
     * Binding for the screen's root layout. The pager, the video surface, the text-input overlay
     * and the bottom bar come from here rather than from the inflated pages.
     */
    public ActivityLiveRoomBinding binding;

    /**
     * Banner images on the overlay page; loadLiveRoom fills top1, left and right when the room
     * data carries their URLs.
     */
    public ImageView banner1Image,banner2Image,bannerLeftImage,bannerRightImage;

    /**
     * hoistingText opens the chat input; definitionText switches between the two stream URLs and
     * shows the label of the one chosen.
     */
    public TextView hoistingText,definitionText;

    public ImageView shareImage,shopCartImage,loveImage;

    /**
     * Gets one added view for each like tap, through addLike.
     */
    public LiveRoomFlowLikeView flowLikeView;

    public RelativeLayout contentLayout;

    /**
     * Chat list that scrolls by itself; any scroll state change stops it, and each parsed socket
     * message starts it again.
     */
    public AutoPollRecyclerView autoPollRecyclerView;

    /**
     * Product card for the first goods entry whose popup flag is "1"; loadGoods shows, fills or
     * hides it.
     */
    public RoundRelativeLayout cardLayout;

    public ImageView cardImage;

    public TextView cardTitle,cardPrice,cardSlashPrice;

    /**
     * Goods panel, opened by loadGoods(true) and hidden by tapping the panel or its close image.
     */
    public RelativeLayout shopLayout;

    public ImageView closeShopImage;

    public TextView shopLabel;

    public RecyclerView shopRecyclerView;

    public TextView shopNumText;

    public ImageView closePageImage;

    public ImageView avatarImage;

    public TextView nameText,peopleNumText;

    /**
     * Buffering indicator, shown when the player starts loading and hidden on load end, on prepare
     * and right after play.
     */
    public ProgressBar progressBar;

    public LinearLayout bottomLayout;

    public EditText inputEdit;

    public ImageView sendImage;

    public RelativeLayout audienceBgLayout;

    public TextView audienceNumText;

    public ImageView audience1Image,audience2Image,audience3Image;

    /**
     * Online-user panel, shown only when refreshOnlineUsers gets a non-empty list and hidden by
     * tapping it.
     */
    public RelativeLayout oluserLayout;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView oluserRecyclerView;

    /**
     * Follow button. Its visibility follows the follow status from getFollowStatus and follow: "1"
     * shows it and "2" hides it.
     */
    public TextView followText;

    /**
     * Back image on page 0 of the pager; it returns the pager to the overlay page.
     */
    public ImageView rightBackImage;

    //阿里云直播
    public AliLiveShiftPlayer player;

    //直播状态
    public boolean running = true;

    /**
     * Chat entries shared with messageAdapter; each change is followed by setData with this same
     * list. At 50 entries the entry at index 2 is removed, so the first two entries stay in place;
     * these are the notices when loadLiveRoom added them before any chat arrived.
     */
    public List<LiveRoomMessageBean> messages = new ArrayList<>();

    /**
     * Created in initMessageList; loadLiveRoom and messageHandler call setData on it after each
     * change to messages.
     */
    public LiveRoomMessageAdapter messageAdapter;

    /**
     * Shared for parsing socket text in messageHandler and for turning outgoing chat messages into
     * JSON in sendMessage.
     */
    public Gson gson = new Gson();

    /**
     * Socket that most recently opened, set in the listener's onOpen. It is null until then, so
     * sendMessage sends nothing before the first connection opens.
     */
    public WebSocket webSocket;

    /**
     * URL of the current socket. loadLiveRoom reconnects only when the room data reports a
     * different URL, and reconnects after a failure or a close reuse this value.
     */
    public String websocketUrl = "";

    /**
     * Likes tapped since the last successful heat report; sent as like_num and reset to zero when
     * the report's response arrives.
     */
    public int likeCount = 0;

    public LiveRoomShopAdapter shopAdapter;

    /**
     * Runs loadLiveHeat every ten seconds on its own background thread; destroy cancels it.
     */
    public Timer timer;

    /**
     * Room key from the intent extra "key". It is sent with every room, goods, user-list and heat
     * request, in chat messages, and as a socket header.
     */
    public String liveKey = "";

    /**
     * Created in initOnlineUserList; refreshOnlineUsers replaces its data and loadMoreOnlineUsers
     * appends to it.
     */
    public OluserlistAdapter oluserAdapter;

    /**
     * Stream URLs from the last full room load. Playback starts with the origin URL, and
     * switchDefinition alternates between the two.
     */
    public String url720p = "",urlOrigin="";

    /**
     * Chooses the URL for the next switchDefinition tap: false picks url720p and true picks
     * urlOrigin.
     */
    public boolean originSelected = false;

    /**
     * Share data from the room. It is null until the room loads with share info, and share does
     * nothing while it is null.
     */
    public LivesResultBean.ShareInfoBean shareInfo;

    /**
     * Latest notice texts from the room data; each is posted into the chat at most once, as the
     * flags below record.
     */
    public String noticeText = "";

    public String sysNoticeText = "";

    /**
     * Set once the matching notice has been posted, so that later full room loads, such as the
     * reload after a playback error, do not post it again.
     */
    public boolean noticeSent = false;

    public boolean sysNoticeSent = false;

    /**
     * Host id and schedule id from the room data, used by follow. Both stay empty until the room
     * loads, and conductorId is also sent as the scene id of chat messages.
     */
    public String conductorId = "";

    public String scheduleId = "";

    /**
     * Order matters here. The views must exist before init wires listeners and adapters, and
     * liveKey must be set before init sends its first requests.
     */
    public LiveRoomViewModel(LiveRoomActivity activity, ActivityLiveRoomBinding binding){
        this.activity = activity;
        this.binding = binding;
        liveKey = activity.getIntent().getStringExtra("key");
        initViews();
        init();

        //处理本地缓存更新升级信息
        String upgradeLocalMessage = SpUtil.getInstance().getString("PAGE_UPGRADE_MESSAGE","");
        // Upgrade info is cached under PAGE_UPGRADE_MESSAGE. A null parse result or an empty list
        // ends the constructor here, after the room is already set up.
        ModuleUpgrades flagBean = new Gson().fromJson(upgradeLocalMessage,ModuleUpgrades.class);
        if(flagBean == null || flagBean.getUpgrades() == null || flagBean.getUpgrades().size() == 0){
            return;
        }
        // Only the first entry of type liveAudience goes to PageUpdater; the break skips any later
        // matches.
        for(int i=0;i<flagBean.getUpgrades().size();i++){
            if("liveAudience".equals(flagBean.getUpgrades().get(i).getType())){
                PageUpdater.create().handleUpdateInfo(activity,flagBean.getUpgrades().get(i),false);
                break;
            }
        }
    }

    /**
     * Builds both pager pages in code and pulls every overlay view out of them. rightView,
     * inflated from activity_live_room_left, holds nearly all controls; leftView, inflated from
     * activity_live_room_right, holds only the back image.
     */
    public final void initViews(){
        View rightView = View.inflate(activity,R.layout.activity_live_room_left,null);
        View leftView = View.inflate(activity,R.layout.activity_live_room_right,null);

        banner1Image = rightView.findViewById(R.id.banner_top1);
        banner2Image = rightView.findViewById(R.id.banner_top2);
        bannerLeftImage = rightView.findViewById(R.id.banner_left);
        bannerRightImage = rightView.findViewById(R.id.banner_right);
        hoistingText = rightView.findViewById(R.id.iv_hoisting);
        definitionText = rightView.findViewById(R.id.tv_definition);
        shareImage = rightView.findViewById(R.id.iv_share);
        shopCartImage = rightView.findViewById(R.id.im_shop_car);
        loveImage = rightView.findViewById(R.id.love);
        flowLikeView = rightView.findViewById(R.id.flowLikeView);
        contentLayout = rightView.findViewById(R.id.rl_recyclerView_content);
        autoPollRecyclerView = rightView.findViewById(R.id.autoPollRecyclerView);
        cardLayout = rightView.findViewById(R.id.rv_card);
        cardImage = rightView.findViewById(R.id.iv_card_img);
        cardTitle = rightView.findViewById(R.id.tv_card_title);
        cardPrice = rightView.findViewById(R.id.tv_card_price);
        cardSlashPrice = rightView.findViewById(R.id.tv_card_slash_price);
        shopLayout = rightView.findViewById(R.id.rl_recycle);
        closeShopImage = rightView.findViewById(R.id.iv_close_shop);
        shopLabel = rightView.findViewById(R.id.tv_shop);
        shopRecyclerView = rightView.findViewById(R.id.rv_shop);
        shopNumText = rightView.findViewById(R.id.shop_num);

        closePageImage = rightView.findViewById(R.id.iv_close_page);
        avatarImage = rightView.findViewById(R.id.iv_avatar);
        nameText = rightView.findViewById(R.id.tv_name);
        peopleNumText = rightView.findViewById(R.id.tv_people_num);
        progressBar = rightView.findViewById(R.id.progress_bar);
        // The input bar and send image come from the screen binding, not from either page, so they
        // do not move with the pager.
        bottomLayout = binding.llBottom;
        inputEdit = binding.etContent;
        // Input is capped at 50 characters, and SpaceFilter drops any insert that is exactly one
        // space.
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50),new SpaceFilter()});
        sendImage = binding.ivSend;
        audienceBgLayout = rightView.findViewById(R.id.rl_audience_bg);
        audienceNumText = rightView.findViewById(R.id.audience_num);
        audience1Image = rightView.findViewById(R.id.audience1);
        audience2Image = rightView.findViewById(R.id.audience2);
        audience3Image = rightView.findViewById(R.id.audience3);
        oluserLayout = rightView.findViewById(R.id.oluser_recycle);
        refreshLayout = rightView.findViewById(R.id.swipe_refresh);
        oluserRecyclerView = rightView.findViewById(R.id.rv_oluserlist);
        followText = rightView.findViewById(R.id.tv_follow);
        rightBackImage = leftView.findViewById(R.id.iv_right_back);

        // Page order is fixed: leftView is page 0 and rightView is page 1. setCurrentItem(1) below
        // and the back image both rely on the overlay being at index 1.
        ArrayList<View> mList = new ArrayList<>();//把view添加到view的集合
        mList.add(leftView);
        mList.add(rightView);
        LiveRoomClearScreenAdapter mAdapter = new LiveRoomClearScreenAdapter(mList);
        binding.vp.setAdapter(mAdapter);
        // Opens on the overlay page. Swiping to page 0 shows leftView, whose back image returns
        // here.
        binding.vp.setCurrentItem(1);
    }

    /**
     * Must run before a user-list response is handled, since both list requests call this adapter;
     * initListeners calls it after wiring the refresh layout.
     */
    public final void initOnlineUserList(){
        oluserAdapter = new OluserlistAdapter(activity);
        oluserRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        oluserRecyclerView.setAdapter(oluserAdapter);
    }

    /**
     * Needs player to exist; init creates it before calling this. The surface callbacks attach the
     * player's display when the surface is created, redraw on size changes, and detach it when the
     * surface is destroyed.
     */
    public final void initPlayer(){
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

        //播放状态监听
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            // The indicator appears whenever the player begins buffering, including after play has
            // hidden it.
            @Override
            public void onLoadingBegin() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingProgress(int i, float v) {
                //视频buffer进度百分比
            }

            @Override
            public void onLoadingEnd() {
                progressBar.setVisibility(View.INVISIBLE);
            }
        });

        // Preparation finishing also hides the indicator, covering a start that never reports load
        // end.
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                progressBar.setVisibility(View.INVISIBLE);
            }
        });

        // On any playback error the room is reloaded after 3 seconds in full mode, which restarts
        // play with the origin URL if the room still reports one.
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadLiveRoom(true,false);
                    }
                }, 3000);
            }
        });
    }

    /**
     * Wires every overlay tap, the chat input, the refresh layout and the follow button, and
     * creates shopAdapter and oluserAdapter. loadGoods and the user-list requests rely on those
     * adapters existing.
     */
    public final void initListeners(){
        closeShopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shopLayout.setVisibility(View.GONE);
            }
        });

        shopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shopLayout.setVisibility(View.GONE);
            }
        });

        oluserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oluserLayout.setVisibility(View.GONE);
            }
        });

        // Any scroll state change, a user drag included, pauses the auto-scroll; messageHandler
        // calls start again when the next message is parsed.
        autoPollRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                autoPollRecyclerView.stop();
            }
        });

        autoPollRecyclerView.start();

        //弹起软键盘
        KeyboardChangeListener.setListener(activity, new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                inputEdit.setFocusable(true);
                inputEdit.setFocusableInTouchMode(true);
                inputEdit.requestFocus();
            }

            @Override
            public void keyBoardHide(int height) {
                binding.rlEdtext.setVisibility(View.GONE);
            }
        });

        // Returning false leaves the editor action to default handling after sendMessage has run.
        binding.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessage(null);
                }
                return false;
            }
        });

        // Taps on the overlay background, or on rlText below, close the keyboard and the overlay
        // without sending.
        binding.rlEdtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideInputMethod(inputEdit);
                binding.rlEdtext.setVisibility(View.GONE);
            }
        });

        binding.rlText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideInputMethod(inputEdit);
                binding.rlEdtext.setVisibility(View.GONE);
            }
        });

        // Created before init requests goods, so the goods response finds an adapter.
        shopAdapter = new LiveRoomShopAdapter(activity);
        shopRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        shopRecyclerView.setAdapter(shopAdapter);

        hoistingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInput();
            }
        });

        definitionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchDefinition();
            }
        });

        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });

        shopCartImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShop();
            }
        });

        loveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addLike();
            }
        });

        closePageImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePage();
            }
        });

        // 刷新
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        // Pulling down reloads the first page of online users; pulling up loads the next one.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshOnlineUsers();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMoreOnlineUsers();
            }
        });

        initOnlineUserList();

        // All four audience views open the same list by reloading its first page.
        audienceBgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshOnlineUsers();
            }
        });

        audienceNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshOnlineUsers();
            }
        });

        audience1Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshOnlineUsers();
            }
        });

        audience2Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshOnlineUsers();
            }
        });

        audience3Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshOnlineUsers();
            }
        });

        rightBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.vp.setCurrentItem(1);
            }
        });

        // Uses conductorId and scheduleId as they are at tap time; before the room loads, both are
        // empty.
        followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                follow(conductorId,scheduleId);
            }
        });
    }

    /**
     * Number of pages loaded beyond the first. refreshOnlineUsers resets it to 0, and each
     * non-empty load-more page raises it by one.
     */
    public int pageIndex = 0;

    /**
     * Items asked for per user-list request.
     */
    public int pageSize = 20;

    /**
     * Reloads from offset "0" and replaces the adapter data. The panel becomes visible only when
     * the list is non-empty; an empty result leaves it as it was but still ends the refresh
     * animation.
     */
    public final void refreshOnlineUsers(){
        pageIndex = 0;
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getOluserlist(liveKey,pageIndex+"",pageSize+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OluserlistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OluserlistBean bean) {
                        if(bean != null && bean.getUser_list() != null && bean.getUser_list().size() != 0){
                            oluserLayout.setVisibility(View.VISIBLE);
                            oluserAdapter.setData(bean.getUser_list());
                        }
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void loadMoreOnlineUsers(){
        // The second argument is an item offset, not a page number. With pageSize 20 the first
        // load-more asks for offset 20; once it succeeds pageIndex is 1, so the next one asks for
        // 40.
        String pageIndexStr = (pageIndex + 1)*pageSize+"";
        String pageSizeStr = pageSize+"";
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getOluserlist(liveKey,pageIndexStr,pageSizeStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OluserlistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OluserlistBean bean) {
                        // A non-empty page is appended and advances pageIndex. An empty or missing
                        // page puts the refresh layout into its no-more-data state.
                        if(bean != null && bean.getUser_list() != null && bean.getUser_list().size() != 0){
                            pageIndex++;
                            oluserAdapter.addData(bean.getUser_list());
                            refreshLayout.finishLoadMore();
                        }else{
                            refreshLayout.finishLoadMoreWithNoMoreData();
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
     * A tap is only counted locally and animated; the count reaches the server with the next heat
     * report.
     */
    public final void addLike(){
        likeCount++;
        flowLikeView.addLikeView();
    }

    public final void play(String videoUrl) {
        // A null or empty URL leaves the current playback as it is, and after destroy there is no
        // player to play.
        if (TextUtils.isEmpty(videoUrl) || player == null) {
            return;
        }
        // Each call replaces the data source and restarts playback, so a definition switch and a
        // room reload both start over from the new URL. The picture fills the view while keeping
        // its aspect ratio.
        LiveShift mLiveShift = new LiveShift();
        mLiveShift.setUrl(videoUrl);
        player.setDataSource(mLiveShift);
        player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        player.prepare();
        player.start();
        // Hidden at once after start; the loading listener shows it again if the player begins
        // buffering.
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Handles socket text (what 0) and heat JSON (what 1) on the looper of the thread that created
     * this object, so worker-thread callbacks never touch views directly. destroy sets it to null,
     * after which both senders drop their messages.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler(){
        // Last parsed heat result. It is kept across messages, so a heat string that fails to
        // parse redraws the previous result.
        public LiveRoomHeatResultBean heatBean;

        // Last parsed socket message, kept across messages in the same way as heatBean.
        public LiveRoomMessageBean messageBean;

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch(msg.what){
                case 0:
                    String messageStr = (String) msg.obj;

                    // on a parse error the previously received message is kept
                    try {
                        messageBean = gson.fromJson(messageStr,LiveRoomMessageBean.class);
                    }catch (Exception e){

                    }

                    // A message counts only if it has a type. A message of an unknown type still
                    // restarts the auto-scroll and may trim the list, but adds nothing.
                    if(messageBean != null && !TextUtils.isEmpty(messageBean.getMsgType())){
                        autoPollRecyclerView.start();
                        // One entry is dropped per message once the list holds 50, taken from
                        // index 2. For example, at 50 entries a CHAT message removes index 2 and
                        // appends, which leaves 50.
                        if(messages.size() >= 50){
                            messages.remove(2);
                        }

                        switch(messageBean.getMsgType()){
                            case "CHAT":
                                messages.add(messageBean);
                                messageAdapter.setData(messages);
                                break;
                            // A store update reloads goods without opening the panel, and reloads
                            // the room in goods mode, which refreshes only the banners.
                            case "STOREUPDATE":
                                loadGoods(false);
                                loadLiveRoom(false,true);
                                break;
                            // Each name in userList becomes its own entry, copying the message's
                            // ids, key and content; a userList of two names adds two USERENTER
                            // entries. An empty or missing list adds nothing.
                            case "USERENTER":
                                if(messageBean.getUserList() != null && messageBean.getUserList().size() != 0){
                                    for(int i=0;i<messageBean.getUserList().size();i++){
                                        LiveRoomMessageBean bean = new LiveRoomMessageBean();
                                        bean.setMsgType("USERENTER");
                                        bean.setUserId(messageBean.getUserId());
                                        bean.setHeroId(messageBean.getHeroId());
                                        bean.setSceneId(messageBean.getSceneId());
                                        bean.setActivityId(messageBean.getActivityId());
                                        bean.setKey(messageBean.getKey());
                                        bean.setMsgId(messageBean.getMsgId());
                                        bean.setUserName(messageBean.getUserList().get(i));
                                        bean.setContent(messageBean.getContent());
                                        messages.add(bean);
                                        messageAdapter.setData(messages);
                                    }
                                }
                                break;
                            // Same fan-out as USERENTER, with one USERLIKE entry per listed name.
                            case "USERLIKE":
                                if(messageBean.getUserList() != null && messageBean.getUserList().size() != 0){
                                    for(int i=0;i<messageBean.getUserList().size();i++){
                                        LiveRoomMessageBean bean = new LiveRoomMessageBean();
                                        bean.setMsgType("USERLIKE");
                                        bean.setUserId(messageBean.getUserId());
                                        bean.setHeroId(messageBean.getHeroId());
                                        bean.setSceneId(messageBean.getSceneId());
                                        bean.setActivityId(messageBean.getActivityId());
                                        bean.setKey(messageBean.getKey());
                                        bean.setMsgId(messageBean.getMsgId());
                                        bean.setUserName(messageBean.getUserList().get(i));
                                        bean.setContent(messageBean.getContent());
                                        messages.add(bean);
                                        messageAdapter.setData(messages);
                                    }
                                }
                                break;
                            // Same fan-out again, with one USERFOLLOW entry per listed name.
                            case "USERFOLLOW":
                                if(messageBean.getUserList() != null && messageBean.getUserList().size() != 0){
                                    for(int i=0;i<messageBean.getUserList().size();i++){
                                        LiveRoomMessageBean bean = new LiveRoomMessageBean();
                                        bean.setMsgType("USERFOLLOW");
                                        bean.setUserId(messageBean.getUserId());
                                        bean.setHeroId(messageBean.getHeroId());
                                        bean.setSceneId(messageBean.getSceneId());
                                        bean.setActivityId(messageBean.getActivityId());
                                        bean.setKey(messageBean.getKey());
                                        bean.setMsgId(messageBean.getMsgId());
                                        bean.setUserName(messageBean.getUserList().get(i));
                                        bean.setContent(messageBean.getContent());
                                        messages.add(bean);
                                        messageAdapter.setData(messages);
                                    }
                                }
                                break;
                        }
                    }
                    break;
                case 1:
                    String liveHeatStr = (String) msg.obj;
                    try {
                        heatBean = gson.fromJson(liveHeatStr,LiveRoomHeatResultBean.class);
                    }catch (Exception e){

                    }
                    if(heatBean == null ){
                        return;
                    }

                    // Shows the heat value with a fixed text suffix.
                    peopleNumText.setText(heatBean.getHeat()+"点赞");

                    // With no recent users the whole audience block is hidden. Otherwise the max
                    // user count is shown next to up to three avatars.
                    if(heatBean.getRecent_user() == null || heatBean.getRecent_user().size() == 0){
                        audienceBgLayout.setVisibility(View.INVISIBLE);
                    }else{
                        audienceBgLayout.setVisibility(View.VISIBLE);
                        audienceNumText.setText(heatBean.getMax_user_num()+"");
                        // Avatars fill from the right. One user shows only audience3; two users
                        // show audience2 and audience3 in list order; three or more show the first
                        // three users across all three slots.
                        if(1 == heatBean.getRecent_user().size()){
                            audience1Image.setVisibility(View.INVISIBLE);
                            audience2Image.setVisibility(View.INVISIBLE);
                            audience3Image.setVisibility(View.VISIBLE);
                            ImageLoadUtil.getInstance().setCircleImage(activity,heatBean.getRecent_user().get(0).getHeadImg(),0,audience3Image);
                        }else if(2 == heatBean.getRecent_user().size()){
                            audience1Image.setVisibility(View.INVISIBLE);
                            audience2Image.setVisibility(View.VISIBLE);
                            audience3Image.setVisibility(View.VISIBLE);
                            ImageLoadUtil.getInstance().setCircleImage(activity,heatBean.getRecent_user().get(0).getHeadImg(),0,audience2Image);
                            ImageLoadUtil.getInstance().setCircleImage(activity,heatBean.getRecent_user().get(1).getHeadImg(),0,audience3Image);
                        }else {
                            audience1Image.setVisibility(View.VISIBLE);
                            audience2Image.setVisibility(View.VISIBLE);
                            audience3Image.setVisibility(View.VISIBLE);
                            ImageLoadUtil.getInstance().setCircleImage(activity,heatBean.getRecent_user().get(0).getHeadImg(),0,audience1Image);
                            ImageLoadUtil.getInstance().setCircleImage(activity,heatBean.getRecent_user().get(1).getHeadImg(),0,audience2Image);
                            ImageLoadUtil.getInstance().setCircleImage(activity,heatBean.getRecent_user().get(2).getHeadImg(),0,audience3Image);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Hold the last heat response turned back into JSON; loadLiveHeat passes that string to
     * messageHandler, which parses it again.
     */
    public Gson liveHeatGson = new Gson();

    public String liveHeatJson = "";

    /**
     * 提交点赞数据
     */
    public final void loadLiveHeat() {
        // Reports the likes counted since the last successful report. init calls this once at
        // start, and the timer calls it every ten seconds after that.
        LiveHeatRequestBean liveHeatRequestBean = new LiveHeatRequestBean();
        liveHeatRequestBean.setLike_num(likeCount);
        liveHeatRequestBean.setKey(liveKey);
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getPeopleNum(liveHeatRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveRoomHeatResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveRoomHeatResultBean bean) {
                        // A non-null response resets the like count and goes to messageHandler as
                        // what 1. The handler null check skips the update after destroy.
                        if(bean != null ){
                            likeCount = 0;
                            liveHeatJson = liveHeatGson.toJson(bean);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = liveHeatJson;
                            if(messageHandler != null){
                                messageHandler.sendMessage(msg);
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
     * Loads the room by key. With isGoodsUpdate true, only the three banners are refreshed.
     * Otherwise the host info, follow status, notices, stream, socket and share button are also
     * set.
     */
    public final void loadLiveRoom(boolean changePlay,boolean isGoodsUpdate){
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getLiveRoom(liveKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LivesResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LivesResultBean bean) {
                        if(bean != null){

                            if(null != bean.getBanners()){
                                if(!TextUtils.isEmpty(bean.getBanners().getBanner_top1())){
                                    ImageLoadUtil.getInstance().setImage(activity,bean.getBanners().getBanner_top1(),0,banner1Image);
                                }
                            }

                            if(null != bean.getBanners()){
                                if(!TextUtils.isEmpty(bean.getBanners().getBanner_left())){
                                    ImageLoadUtil.getInstance().setImage(activity,bean.getBanners().getBanner_left(),0,bannerLeftImage);
                                }
                            }

                            if(null != bean.getBanners()){
                                if(!TextUtils.isEmpty(bean.getBanners().getBanner_right())){
                                    ImageLoadUtil.getInstance().setImage(activity,bean.getBanners().getBanner_right(),0,bannerRightImage);
                                }
                            }

                            // Goods-update reloads stop here, so a store change does not restart
                            // the stream or the socket.
                            if(isGoodsUpdate){
                                return;
                            }

                            nameText.setText(bean.getConductor_name());

                            // Follow status is requested only when the room names a host.
                            if(!TextUtils.isEmpty(bean.getConductor_id())){
                                conductorId = bean.getConductor_id();
                                getFollowStatus();
                            }

                            scheduleId = bean.getSchedule_id()+"";

                            ImageLoadUtil.getInstance().setCircleImage(activity,bean.getConductor_pic(),0,avatarImage);

                            // The listener captures this bean; each later full load replaces it
                            // with one for the newer data.
                            avatarImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Navigator.startUserInfo(activity, bean.getConductor_id(),bean.getConductor_name(),false);
                                }
                            });

                            noticeText = bean.getNotice();
                            sysNoticeText = bean.getSys_notice();

                            // The system notice goes in first and the notice second, each only
                            // once. Both appear as MYSELF entries under the current user's
                            // nickname.
                            if(!sysNoticeSent && !TextUtils.isEmpty(sysNoticeText)){
                                LiveRoomMessageBean sendMessage = new LiveRoomMessageBean();
                                sendMessage.setMsgType("MYSELF");
                                sendMessage.setUserName(AccountUtils.getInstance().getNickname());
                                sendMessage.setContent(bean.getSys_notice());
                                messages.add(sendMessage);
                                messageAdapter.setData(messages);
                                sysNoticeSent = true;
                            }

                            if(!noticeSent && !TextUtils.isEmpty(noticeText)){
                                LiveRoomMessageBean sendMessage = new LiveRoomMessageBean();
                                sendMessage.setMsgType("MYSELF");
                                sendMessage.setUserName(AccountUtils.getInstance().getNickname());
                                sendMessage.setContent(bean.getNotice());
                                messages.add(sendMessage);
                                messageAdapter.setData(messages);
                                noticeSent = true;
                            }

                            //处理播放流地址
                            if(null != bean.getVideo_url()){
                                // Both URLs are kept for switchDefinition, and the origin stream
                                // is started on each full room load.
                                url720p = bean.getVideo_url().get_$720P();
                                urlOrigin = bean.getVideo_url().getOrigin();
                                play(bean.getVideo_url().getOrigin());
                            }

                            // The field starts empty, so the first load that carries a URL
                            // connects. Later loads with the same URL leave the socket alone, and
                            // a changed URL opens a new connection.
                            if(!websocketUrl.equals(bean.getWebsocket_url())){
                                websocketUrl = bean.getWebsocket_url();
                                startConnect(websocketUrl);
                            }

                            // The share icon shows only when there is a link. Missing share info
                            // leaves both the field and the icon unchanged.
                            if(bean.getShare_info() != null){
                                shareInfo = bean.getShare_info();
                                if(TextUtils.isEmpty(shareInfo.getLink())){
                                    shareImage.setVisibility(View.INVISIBLE);
                                }else{
                                    shareImage.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are inspected. If the parsed error body has code 404,
                        // any host name and picture in it are shown, followed by a dialog whose
                        // button closes the screen; other codes and error types are ignored.
                        if(e instanceof HttpException){
                            HttpException ex = (HttpException) e;
                            Gson gson = new Gson();
                            try {
                                ResponseBody responseBody = ex.response().errorBody();
                                String errorbodyString = responseBody.string();
                                ErrorData.ErrorBean errorBean = gson.fromJson(errorbodyString, ErrorData.ErrorBean.class);
                                if(errorBean != null && 404 == errorBean.getCode()){
                                    if(!TextUtils.isEmpty(errorBean.getConductor_name())){
                                        nameText.setText(errorBean.getConductor_name());
                                    }

                                    if(!TextUtils.isEmpty(errorBean.getConductor_pic())){
                                        ImageLoadUtil.getInstance().setCircleImage(activity,errorBean.getConductor_pic(),0,avatarImage);
                                    }

                                    DialogUtil.show(activity, "", errorBean.getMessage(), "关闭", "", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            activity.finish();
                                        }
                                    },null,false);
                                }
                            } catch (Exception exception) {
                                // Failures while reading or parsing the error body are only
                                // logged.
                                Logger.error(exception);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void share(){
        // Reads the field once, so the null check and the load see the same object.
        LivesResultBean.ShareInfoBean info = shareInfo;
        if(info != null){
            loadShareImage(info);
        }
    }

    public final void loadShareImage(LivesResultBean.ShareInfoBean info){
        // Loads the share icon as a bitmap, and opens the share popup once the bitmap is ready.
        CommunityDialogUtils.getShareImage(activity, info.getIcon(), bitmap -> showSharePop(info,bitmap));
    }

    public final void showShop(){
        // Opens the goods panel by fetching goods again rather than reusing the last list.
        loadGoods(true);
    }

    public final void switchDefinition(){
        // From the start, the first tap plays url720p and sets originSelected to true; the second
        // plays urlOrigin and sets it back to false. Each label set here names the definition just
        // chosen.
        if(originSelected){
            definitionText.setText("超清");
            play(urlOrigin);
        }else{
            definitionText.setText("高清");
            play(url720p);
        }
        originSelected = !originSelected;
    }

    public final void closePage(){
        // Only finishes the screen; destroy is what releases the player, socket and timer.
        activity.finish();
    }

    public final void closeSocket(){
        if(webSocket != null){
            // Closes with the normal-closure code 1000. The listener's onClosed then schedules a
            // reconnect unless running is already false, which destroy makes sure of before
            // calling this.
            webSocket.close(1000,null);
        }
    }

    public void startConnect(String url) {
        // Builds a new client with 3-second timeouts and opens a socket whose headers carry the
        // user token, time, network type, city code and room key. The socket is stored only once
        // it opens, in LiveRoomSocketListener.onOpen.
        websocketUrl = url;
        final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .connectTimeout(3, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .header("User-Agent", HttpUtils.userAgentJson())
                .header(NortaRixCommon.AUTHORIZATIONNAME, AccountUtils.getInstance().getUserToken())
                .header("Timestamp", String.valueOf(System.currentTimeMillis()))
                .header("Network", NetworkTypeUtil.getNetworkType())
                .header("City", SpUtil.getInstance().getString("CITY_AD_CODE", ""))
                .header("X-Nortarix-Liveshow-Key",liveKey)
                .build();
        mOkHttpClient.newWebSocket(request,new LiveRoomSocketListener());
        // Shutting down the dispatcher's executor lets work already submitted run but takes no new
        // work; each connect builds its own client, so this one is not reused.
        mOkHttpClient.dispatcher().executorService().shutdown();
    }

    /**
     * Detaches the adapter and layout manager, then reattaches the same adapter with a new manager
     * and the current list, and scrolls to the newest entry when there is one.
     */
    public void adapterbeReborn(){
        autoPollRecyclerView.setAdapter(null);
        autoPollRecyclerView.setLayoutManager(null);
        autoPollRecyclerView.setAdapter(messageAdapter);
        LinearLayoutManager mFM = new LinearLayoutManager(activity);
        autoPollRecyclerView.setLayoutManager(mFM);
        messageAdapter.setData(messages);
        if(messages.size() != 0){
            autoPollRecyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    public void destroy(){
        // running is cleared first, so neither the close started by closeSocket nor a pending
        // reconnect runnable opens a new socket. The later steps release the player (play then
        // returns early), stop the heat timer, and drop the handler so socket text and heat
        // responses are discarded.
        running = false;
        closeSocket();
        if(player != null){
            player.release();
            player = null;
        }
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        if(messageHandler != null){
            messageHandler = null;
        }
    }

    /**
     * Socket callbacks arrive on OkHttp threads; views are reached only through messageHandler or
     * through the reconnect runnable posted to the main looper.
     */
    public final class LiveRoomSocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // A socket that opens after destroy is closed at once.
            if(!running){
                webSocket.close(1000,null);
                return;
            }
            // Each socket that opens, a reconnect's too, is stored, so sendMessage and closeSocket
            // act on the open one.
            LiveRoomViewModel.this.webSocket = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            // Empty text is dropped; any other text goes to the handler as what 0 and is parsed on
            // its looper.
            if(!TextUtils.isEmpty(text) && messageHandler != null){
                Message msg = new Message();
                msg.what = 0;
                msg.obj = text;
                messageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            // On failure, a reconnect to the stored URL is scheduled on the main looper after 3
            // seconds. running is checked again when it fires, since destroy may run in between.
            if(running){
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (running) {
                            startConnect(websocketUrl);
                        }
                    }
                }, 3000);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            // A closed socket reconnects the same way as a failed one, so a close from the server
            // also leads to a new connection while the room is running.
            if(running){
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (running) {
                            startConnect(websocketUrl);
                        }
                    }
                }, 3000);
            }
        }
    }

    /**
     * 每十秒请求一次人气值
     */
    public void init(){
        Rect outRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        // The player must exist before the room response calls play and before initPlayer sets its
        // listeners.
        player = AliPlayerFactory.createAliLiveShiftPlayer(activity);
        // The room request goes out first, and its response comes through the main-thread
        // scheduler. When the constructor runs on the main thread, that response is handled only
        // after initListeners and initMessageList have created the adapters it uses.
        loadLiveRoom(false,false);
        initPlayer();
        initListeners();
        initMessageList();
        loadLiveHeat();
        loadGoods(false);
        // The first scheduled report comes 10 seconds after start, then one every 10 seconds, all
        // on the timer's background thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                loadLiveHeat();
            }
        }, 10000,10000);
    }

    public void sendMessage(View view){
        // Only an empty field is rejected; text made only of spaces passes. Nothing is added to
        // messages here, so the text shows in the list only when a CHAT message comes back over
        // the socket.
        if(TextUtils.isEmpty(inputEdit.getText().toString())){
            ToastUtil.showToast("输入不能为空");
            return;
        }

        // Without an open socket the text is discarded, and the input is still hidden and cleared
        // below.
        if(webSocket != null){
            LiveRoomMessageBean sendMessage = new LiveRoomMessageBean();
            sendMessage.setUserName(AccountUtils.getInstance().getNickname());
            sendMessage.setUserId(AccountUtils.getInstance().getPubId());
            sendMessage.setHeroId(AccountUtils.getInstance().getHeroId());
            sendMessage.setContent(inputEdit.getText().toString());
            // The message id is built from the account's public id and the current time in
            // milliseconds.
            sendMessage.setMsgId(AccountUtils.getInstance().getPubId() + System.currentTimeMillis());
            sendMessage.setKey(liveKey);
            sendMessage.setMsgType("CHAT");
            sendMessage.setActivityId("nortarix");
            sendMessage.setSceneId(conductorId);
            String json = gson.toJson(sendMessage);
            webSocket.send(json);
        }

        KeyboardUtils.hideInputMethod(inputEdit);
        binding.rlEdtext.setVisibility(View.GONE);
        inputEdit.setText("");
    }

    /**
     * Fetches the room's goods. With showShop true, any response opens the panel, an empty one
     * included. The count, the list and the product card are refreshed from store_info.
     */
    public final void loadGoods(boolean showShop){
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getLivesRoomGoods(liveKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LivesGoodsResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LivesGoodsResultBean bean) {
                        if(showShop){
                            shopLayout.setVisibility(View.VISIBLE);
                        }

                        if(bean != null && bean.getStore_info() != null){
                            shopNumText.setText(bean.getStore_info().size()+"");

                            if(bean.getStore_info().size() != 0){
                                shopAdapter.setData(bean.getStore_info());
                                // The card shows the first item whose popup is "1", and the loop
                                // stops there; a "0" item met before it hides the card. With
                                // popups "0","1","1" the card is hidden, then shows item 1. With
                                // "0","2" it stays hidden.
                                for(int i=0;i<bean.getStore_info().size();i++){
                                    if("0".equals(bean.getStore_info().get(i).getPopup())){
                                        cardLayout.setVisibility(View.GONE);
                                    }else if("1".equals(bean.getStore_info().get(i).getPopup())){
                                        cardLayout.setVisibility(View.VISIBLE);
                                        ImageLoadUtil.getInstance().loadImage(activity,bean.getStore_info().get(i).getProduct_picture(),0,cardImage);
                                        cardTitle.setText(bean.getStore_info().get(i).getProduct_name());
                                        cardPrice.setText(bean.getStore_info().get(i).getProduct_price());
                                        cardSlashPrice.setText(bean.getStore_info().get(i).getSlash_price());
                                        cardSlashPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        // The index is copied to an effectively final local, so
                                        // the click listener can look the item up in this
                                        // response.
                                        int position = i;
                                        cardLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Navigator.startWebpageActivity(activity,bean.getStore_info().get(position).getProduct_location(),"");
                                            }
                                        });
                                        break;
                                    }
                                }

                            }else{
                                // An empty list clears the panel and hides the card.
                                shopAdapter.removeAll();
                                cardLayout.setVisibility(View.GONE);
                            }
                        }else{
                            cardLayout.setVisibility(View.GONE);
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
     * Rejects an insert whose text is exactly one space by returning an empty replacement.
     * Returning null keeps any other input as typed, so spaces inside a longer paste get through.
     */
    public class SpaceFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals(" "))
                return "";
            return null;
        }
    }

    /**
     * 获取该主播关注状态
     */
    public void getFollowStatus(){
        // Status "1" shows the follow button and "2" hides it; other values and errors leave it
        // unchanged. follow applies the same mapping to its own response.
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getFollowStatus(conductorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FollowStatusBean bean) {
                        if(bean != null){
                            if("1".equals(bean.getFollow_status())){
                                followText.setVisibility(View.VISIBLE);
                            }else if("2".equals(bean.getFollow_status())){
                                followText.setVisibility(View.GONE);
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
     *
     * @param conductorId 主播ID
     * @param scheduleId 直播间ID
     */
    public final void follow(String conductorId,String scheduleId){
        // Sends the follow request with the given ids and updates the button from the status
        // returned, as getFollowStatus does.
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .follow(conductorId,scheduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FollowStatusBean bean) {
                        if(bean != null){
                            if("1".equals(bean.getFollow_status())){
                                followText.setVisibility(View.VISIBLE);
                            }else if("2".equals(bean.getFollow_status())){
                                followText.setVisibility(View.GONE);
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
     * Creates the chat adapter and binds it with a linear layout. The trim matches the handler's
     * and keeps the first two entries.
     */
    public final void initMessageList(){
        messageAdapter = new LiveRoomMessageAdapter(activity);
        autoPollRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        autoPollRecyclerView.setAdapter(messageAdapter);
        if(messages.size() >= 50){
            messages.remove(2);
        }
        messageAdapter.setData(messages);
    }

    public final void showInput(){
        // Shows the input overlay, focuses the field and opens the keyboard. The keyboard listener
        // hides the overlay again when the keyboard closes.
        binding.rlEdtext.setVisibility(View.VISIBLE);
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
        KeyboardUtils.openInputMethod(inputEdit);
    }

    private void showSharePop(LivesResultBean.ShareInfoBean shareInfo, Bitmap bitmap) throws Exception {
        // Builds one share payload from the title, text, link and bitmap, with the link also as
        // thumb, then opens the share popup; each of the three items shares that payload to its
        // own target.
        ShareKit shareKit = ShareKit.init(activity).title(shareInfo.getTitle()).content(shareInfo.getText())
                .url(shareInfo.getLink()).image(bitmap).thumb(shareInfo.getLink());
        ( (LiveRoomSharePopView) new XPopup.Builder(activity).asCustom(new LiveRoomSharePopView(activity)).show()).setOnItemClickListener(new LiveRoomSharePopView.OnItemClickListener() {
            @Override
            public void weixinFriends() {
                shareKit.shareWith(ShareDialog.ShareType.WeixinFriends);
            }

            @Override
            public void weixinMoments() {
                shareKit.shareWith(ShareDialog.ShareType.WeixinMoments);
            }

            @Override
            public void weibo() {
                shareKit.shareWith(ShareDialog.ShareType.Weibo);
            }
        });
    }
}
