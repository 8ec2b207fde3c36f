/*
 * Runs a landscape live-stream room screen: it plays the room's video, fills banners, host info, a
 * shop list and a recommended-product card from HTTP calls, keeps a chat and event feed fed by a
 * WebSocket, and polls likes and audience every ten seconds. The constructor finds the views
 * through initViews, then init creates the player, sends the first room, heat and goods requests
 * and starts the poll timer. Network results are observed on the main thread through RxJava, and
 * socket text and heat results are posted to messageHandler, which parses them and updates
 * messageList and the views. The running flag and destroy end reconnects, polling and playback,
 * and a room reload that brings a new socket URL opens a new connection.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.annotation.SuppressLint;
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
import com.lorrevex.marathonappforandroid.adapter.LandLiveRoomMessageAdapter;
import com.lorrevex.marathonappforandroid.adapter.LandLiveRoomShopAdapter;
import com.lorrevex.marathonappforandroid.adapter.LandOluserlistAdapter;
import com.lorrevex.marathonappforandroid.adapter.LiveRoomClearScreenAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.ErrorData;
import com.lorrevex.marathonappforandroid.bean.FollowStatusBean;
import com.lorrevex.marathonappforandroid.bean.LiveHeatRequestBean;
import com.lorrevex.marathonappforandroid.bean.LiveRoomHeatResultBean;
import com.lorrevex.marathonappforandroid.bean.LiveRoomMessageBean;
import com.lorrevex.marathonappforandroid.bean.LivesGoodsResultBean;
import com.lorrevex.marathonappforandroid.bean.LivesResultBean;
import com.lorrevex.marathonappforandroid.bean.LiveshowTicketBean;
import com.lorrevex.marathonappforandroid.bean.ModuleUpgrades;
import com.lorrevex.marathonappforandroid.bean.OluserlistBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveLandRoomBinding;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.CommunityDialogUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.KeyboardChangeListener;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.NetworkTypeUtil;
import com.lorrevex.marathonappforandroid.util.PageUpdater;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.LiveLandRoomActivity;
import com.lorrevex.marathonappforandroid.widget.AutoPollRecyclerView;
import com.lorrevex.marathonappforandroid.widget.LiveLandRoomFlowLikeView;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;
import com.lorrevex.marathonappforandroid.widget.popview.LandLiveRoomSharePopView;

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

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import retrofit2.adapter.rxjava2.HttpException;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * All view updates happen on the main thread: RxJava replies are observed there, and socket frames
 * and heat results are posted to messageHandler. The Timer thread only starts the heat request,
 * and the socket listener only posts messages, swaps the socket field or schedules a reconnect.
 */
public class LiveLandRoomViewModel extends BaseViewModel {

    /**
     * Both come from the owning activity. Views inside the two pager pages are looked up from
     * inflated layouts in initViews, while the input row, ticket and error layouts come straight
     * from binding.
     */
    private LiveLandRoomActivity activity;
    private ActivityLiveLandRoomBinding binding;

    /**
     * 热度结果消息（点赞数、在线观众）
     */
    private static final int PEOPLE_NUM = 1;

    private ImageView banner1, banner2, bannerLeft, bannerRight, adRight, cardImage, closePageButton;

    private RoundRelativeLayout cardView;

    private EditText contentEdit;
    private TextView hoistingButton, definitionText, nameText, peopleNumText, cardTitle, cardPrice,
            cardSlashPrice, shopTitle, shopNumText, followText, audienceNumText, errorMessageText, errorCloseText;
    /**
     * Holds the socket that last reached onOpen. It stays null until the first connection opens,
     * and sendMessage skips sending while it is null, so text typed before then is cleared without
     * being sent.
     */
    private WebSocket webSocket;
    /**
     * Created in init before setupPlayer registers callbacks on it; destroy releases it and sets
     * it to null, after which playLiveUrl returns without doing anything.
     */
    private AliLiveShiftPlayer player;
    private ImageView shareButton, shopCarButton, avatar, closeShopButton, likeButton, sendButton,
            rightBackButton, audienceAvatar1, audienceAvatar2, audienceAvatar3;

    private RelativeLayout rl_recyclerView_content, shopRecycleLayout,audienceBg,oluserRecycle,ticketLayout,errorLayout;

    private RecyclerView shopRecyclerView,oluserRecyclerView;
    private AutoPollRecyclerView rv_content;

    /**
     * Runs requestHeat on its own thread every 10 seconds, starting 10 seconds after init; destroy
     * cancels it.
     */
    private Timer refreshTimer;
    private ProgressBar progressBar;

    private SmartRefreshLayout refreshLayout;

    private LivesResultBean.ShareInfoBean shareInfo;

    private LandLiveRoomShopAdapter shopAdapter;
    private LandLiveRoomMessageAdapter messageAdapter;
    private LandOluserlistAdapter oluserAdapter;

    /**
     * Gates socket reconnects. destroy clears it, and a socket that opens after that is closed.
     */
    private boolean running = true;
    /**
     * Backing list for the chat feed, handed whole to messageAdapter after each change.
     * messageHandler and setupMessageList trim it by removing index 2 once it holds 50 or more
     * entries, so the first two entries stay put while later ones age out.
     */
    private List<LiveRoomMessageBean> messageList = new ArrayList<>();
    private LiveLandRoomFlowLikeView flowLikeView;
    private Gson gson = new Gson();
    private String webSocketUrl = "";
    /**
     * Like taps since the last successful heat response; requestHeat sends it as like_num and its
     * onNext resets it to zero. Example: five taps between polls send 5, then the count starts
     * again at 0.
     */
    private int likeCount = 0;

    private LinearLayout bottomLayout;

    /**
     * Room key read from the intent extra "key"; it selects the room, goods, audience and ticket
     * requests and is copied into each outgoing chat message.
     */
    private String liveKey = "";

    /**
     * Both are filled by a full room load; toggleDefinition switches between them, and playLiveUrl
     * ignores either while it is empty.
     */
    private String video720Url = "";
    private String originVideoUrl = "";
    /**
     * False while the origin stream plays; toggleDefinition flips it after each switch.
     */
    boolean highDefinition = false;


    /**
     * Host notice and system notice from the latest full room load.
     */
    private String notice = "";
    private String sysNotice = "";

    /**
     * Each flag lets its notice enter the chat feed once per view model, even though every full
     * room load rereads the notice text.
     */
    private boolean noticeSent = false;
    private boolean sysNoticeSent = false;

    /**
     * sceneId holds the host id from the room load and scheduleId the schedule id as text. follow,
     * getFollowStatus and outgoing chat messages read them, and both stay empty until a full room
     * load succeeds.
     */
    private String sceneId="";
    private String scheduleId="";

    /**
     * initViews must run before init, because the listener and list setup inside init use the
     * views it finds. Replies are observed on the main thread, so while this constructor runs
     * there they cannot arrive before the adapters they fill exist.
     */
    public LiveLandRoomViewModel(final LiveLandRoomActivity activity, final ActivityLiveLandRoomBinding binding) {
        this.activity = activity;
        this.binding = binding;
        liveKey = activity.getIntent().getStringExtra("key");
        initViews();
        init();

        // Reads the stored page-upgrade JSON and hands only the first entry whose type is
        // liveAudience to PageUpdater; a null object, null list or empty list skips the step.
        Gson gson = new Gson();
        ModuleUpgrades moduleUpgrades = gson.fromJson(SpUtil.getInstance().getString("PAGE_UPGRADE_MESSAGE", ""), ModuleUpgrades.class);
        if (moduleUpgrades != null && moduleUpgrades.getUpgrades() != null && moduleUpgrades.getUpgrades().size() != 0) {
            for (int i = 0; i < moduleUpgrades.getUpgrades().size(); i++) {
                if ("liveAudience".equals(moduleUpgrades.getUpgrades().get(i).getType())) {
                    PageUpdater.create().handleUpdateInfo(activity, moduleUpgrades.getUpgrades().get(i), false);
                    break;
                }
            }
        }
    }

    /**
     * Builds the share payload from the share info and the downloaded bitmap, shows the share
     * popup and maps each of its three entries to one share target. Nothing is shared until the
     * user picks an entry.
     */
    private void showSharePopup(LivesResultBean.ShareInfoBean shareInfoBean, Bitmap bitmap) throws Exception {
        // 分享内容
        final ShareKit shareKit = ShareKit.init(activity)
                .title(shareInfoBean.getTitle())
                .content(shareInfoBean.getText())
                .url(shareInfoBean.getLink())
                .image(bitmap)
                .thumb(shareInfoBean.getLink());
        LandLiveRoomSharePopView popView = (LandLiveRoomSharePopView) new XPopup.Builder(activity)
                .asCustom(new LandLiveRoomSharePopView(activity))
                .show();
        popView.setOnItemClickListener(new LandLiveRoomSharePopView.OnItemClickListener() {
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

    /**
     * Only finishes the activity; the socket, player and timer are released by destroy, not here.
     */
    private void exit() {
        activity.finish();
    }

    /**
     * The label names the quality playing after the switch. Starting from false, the first tap
     * shows 高清 and plays video720Url, then the flag becomes true; the next tap shows 超清, plays
     * originVideoUrl and sets the flag back to false.
     */
    private void toggleDefinition() {
        //清晰   流畅
        if (highDefinition) {
            definitionText.setText("超清");
            playLiveUrl(originVideoUrl);
        } else {
            definitionText.setText("高清");
            playLiveUrl(video720Url);
        }

        highDefinition = !highDefinition;
    }


    /**
     * 关注
     */
    private void follow(String sceneId,String scheduleId) {
        // Posts the follow for the host and schedule ids gathered by loadLiveRoom. The reply uses
        // the getFollowStatus rule, and failures are dropped without any message.
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).follow(sceneId,scheduleId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FollowStatusBean followStatusBean) {
                        if (followStatusBean!=null){
                            if ("1".equals(followStatusBean.getFollow_status())){
                                followText.setVisibility(View.VISIBLE);
                            }else if ("2".equals(followStatusBean.getFollow_status())){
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
     * isShow opens the goods panel, and it does so before the null check, so a tap on the cart
     * opens the panel even when the reply is empty. With no goods the adapter is cleared and the
     * card hidden; otherwise the card shows the first item flagged for popup.
     */
    private void loadShopGoods(boolean isShow) {

        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).getLivesRoomGoods(liveKey)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<LivesGoodsResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final LivesGoodsResultBean resultBean) {
                        if (isShow) {
                            shopRecycleLayout.setVisibility(View.VISIBLE);
                        }

                        // A null reply or null list hides the recommended card and leaves the list
                        // and its count as they were.
                        if (resultBean == null || resultBean.getStore_info() == null) {
                            cardView.setVisibility(View.GONE);
                            return;
                        }
                        // Item count shown as text; an empty list shows 0.
                        shopNumText.setText(resultBean.getStore_info().size() + "");
                        if (resultBean.getStore_info().size() != 0) {
                            //  产品
                            shopAdapter.setData(resultBean.getStore_info());
                            //推荐商品
                            for (int i = 0; i < resultBean.getStore_info().size(); i++) {
                                // The loop stops at the first item whose popup is "1", and each
                                // "0" before it hides the card. Example: flags 0,1,0 hide and then
                                // show the card for the second item; flags 0,2 leave it hidden;
                                // flags 2,3 leave the card as it was.
                                if ("0".equals(resultBean.getStore_info().get(i).getPopup())) {
                                    cardView.setVisibility(View.GONE);
                                } else if ("1".equals(resultBean.getStore_info().get(i).getPopup())) {
                                    cardView.setVisibility(View.VISIBLE);
                                    // Copied into a final local so the click listener opens the
                                    // product link of the item that is shown.
                                    final int position = i;
                                    ImageLoadUtil.getInstance().loadImage(activity, resultBean.getStore_info().get(i).getProduct_picture(),
                                            0, cardImage);
                                    cardTitle.setText(resultBean.getStore_info().get(i).getProduct_name());
                                    cardPrice.setText(resultBean.getStore_info().get(i).getProduct_price());
                                    cardSlashPrice.setText(resultBean.getStore_info().get(i).getSlash_price());

                                    // Strikes through the old price. Setting the flags replaces
                                    // any flags the paint had, so anti-aliasing is set again here.
                                    cardSlashPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    //立即购买
                                    cardView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Navigator.startWebpageActivity(activity, resultBean.getStore_info().get(position).getProduct_location(), "");
                                        }
                                    });
                                    break;
                                }
                            }
                        } else {
                            // An empty list clears the shop adapter as well as hiding the card.
                            shopAdapter.removeAll();
                            cardView.setVisibility(View.GONE);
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
     * Reloads the first audience page and replaces the list. Pull-to-refresh reaches it, and so do
     * taps on the audience badge, count and avatars.
     */
    private void loadOnlineUsers(){
        // Resetting pageIndex makes the next loadMoreOnlineUsers ask for offset 20 again instead
        // of continuing from earlier paging.
        pageIndex=0;
        // The first request sends 0 and the page size 20 as strings.
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).getOluserlist(liveKey,pageIndex+"",pageSize+"")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<OluserlistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OluserlistBean oluserlistBean) {
                        // The panel opens only when the reply has users; an empty reply leaves the
                        // old list and visibility in place.
                        if (oluserlistBean!=null&&oluserlistBean.getUser_list()!=null&&oluserlistBean.getUser_list().size()!=0){
                            oluserRecycle.setVisibility(View.VISIBLE);
                            oluserAdapter.setData(oluserlistBean.getUser_list());
                        }
                        // Ends the refresh animation on every reply, empty or not.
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

    private void requestLiveshowTicket() {
        // Uses the default service, not the live base URL that the other requests pass.
        HttpUtils.createService().gotLiveshowTicket(liveKey)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveshowTicketBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveshowTicketBean liveshowTicketBean) {
                        if (liveshowTicketBean!=null){
                            // "success" shows the ticket layout, which a tap hides again; "fail"
                            // shows the server message as a toast; any other code does nothing.
                            if ("success".equals(liveshowTicketBean.getCode())){

                                ticketLayout.setVisibility(View.VISIBLE);
                            }else if ("fail".equals(liveshowTicketBean.getCode())){
                                ToastUtil.showToast(liveshowTicketBean.getMessage());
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
     * Receives work from other threads: what 0 carries a raw socket frame and PEOPLE_NUM carries
     * heat JSON. The no-argument constructor ties it to the looper of the thread that builds this
     * view model. destroy sets the field to null and senders check for null, so later frames are
     * dropped.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        // Last parsed heat result and room message, kept between messages.
        private LiveRoomHeatResultBean heatResult;
        private LiveRoomMessageBean roomMessage;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String json = (String) msg.obj;
                    try {
                        roomMessage = gson.fromJson(json, LiveRoomMessageBean.class);
                    } catch (Exception e) {
                    }
                    // Frames without a msgType are ignored; a valid one restarts the auto-scroll
                    // before anything is added.
                    if (roomMessage != null && !TextUtils.isEmpty(roomMessage.getMsgType())) {
                        rv_content.start();
                        // The cap runs once per frame, before any adds, so a frame carrying
                        // several users can take the list past 50 until later frames trim it one
                        // entry at a time.
                        if (messageList.size() >= 50) {
                            messageList.remove(2);
                        }
                        // CHAT frames are added as they are; unknown types change nothing beyond
                        // the auto-scroll restart and the trim.
                        switch (roomMessage.getMsgType()) {
                            case "CHAT":
                                messageList.add(roomMessage);
                                messageAdapter.setData(messageList);
                                break;
                            case "USERFOLLOW":
                                // Expands one frame into one feed line per name in userList. Each
                                // line copies the frame's ids and content and takes one name as
                                // userName; a list of three names adds three lines. USERLIKE and
                                // USERENTER below repeat this with their own type.
                                if (roomMessage.getUserList() != null && roomMessage.getUserList().size() != 0) {
                                    for (int i = 0; i < roomMessage.getUserList().size(); i++) {
                                        LiveRoomMessageBean roomMessage1=new LiveRoomMessageBean();
                                        roomMessage1.setMsgType("USERFOLLOW");
                                        roomMessage1.setUserId(roomMessage.getUserId());
                                        roomMessage1.setHeroId(roomMessage.getHeroId());
                                        roomMessage1.setSceneId(roomMessage.getSceneId());
                                        roomMessage1.setActivityId(roomMessage.getActivityId());
                                        roomMessage1.setKey(roomMessage.getKey());
                                        roomMessage1.setMsgId(roomMessage.getMsgId());
                                        roomMessage1.setUserName(roomMessage.getUserList().get(i));
                                        roomMessage1.setContent(roomMessage.getContent());
                                        messageList.add(roomMessage1);
                                        messageAdapter.setData(messageList);
                                    }
                                }
                                break;
                            case "USERLIKE":
                                if (roomMessage.getUserList() != null && roomMessage.getUserList().size() != 0) {
                                    for (int i = 0; i < roomMessage.getUserList().size(); i++) {
                                        LiveRoomMessageBean roomMessage1=new LiveRoomMessageBean();
                                        roomMessage1.setMsgType("USERLIKE");
                                        roomMessage1.setUserId(roomMessage.getUserId());
                                        roomMessage1.setHeroId(roomMessage.getHeroId());
                                        roomMessage1.setSceneId(roomMessage.getSceneId());
                                        roomMessage1.setActivityId(roomMessage.getActivityId());
                                        roomMessage1.setKey(roomMessage.getKey());
                                        roomMessage1.setMsgId(roomMessage.getMsgId());
                                        roomMessage1.setUserName(roomMessage.getUserList().get(i));
                                        roomMessage1.setContent(roomMessage.getContent());
                                        messageList.add(roomMessage1);
                                        messageAdapter.setData(messageList);
                                    }

                                }
                                break;
                            case "USERENTER":
                                if (roomMessage.getUserList() != null && roomMessage.getUserList().size() != 0) {
                                    for (int i = 0; i < roomMessage.getUserList().size(); i++) {
                                        LiveRoomMessageBean roomMessage1=new LiveRoomMessageBean();
                                        roomMessage1.setMsgType("USERENTER");
                                        roomMessage1.setUserId(roomMessage.getUserId());
                                        roomMessage1.setHeroId(roomMessage.getHeroId());
                                        roomMessage1.setSceneId(roomMessage.getSceneId());
                                        roomMessage1.setActivityId(roomMessage.getActivityId());
                                        roomMessage1.setKey(roomMessage.getKey());
                                        roomMessage1.setMsgId(roomMessage.getMsgId());
                                        roomMessage1.setUserName(roomMessage.getUserList().get(i));
                                        roomMessage1.setContent(roomMessage.getContent());
                                        messageList.add(roomMessage1);
                                        messageAdapter.setData(messageList);
                                    }

                                }
                                break;
                            // A store change refreshes the goods without opening the panel and
                            // reloads the room with isShop true, which only updates the banners.
                            case "STOREUPDATE":
                                loadShopGoods(false);
                                loadLiveRoom(false, true);
                                break;
                        }
                    }
                    break;
                case PEOPLE_NUM:
                    // The heat JSON comes from requestHeat, which serializes its parsed reply
                    // again for this message.
                    String json1 = (String) msg.obj;
                    try {
                        heatResult = gson.fromJson(json1, LiveRoomHeatResultBean.class);
                    } catch (Exception e) {
                    }
                    if (heatResult != null) {
                        // The heat value is shown followed by the likes suffix.
                        peopleNumText.setText(heatResult.getHeat() + "点赞");
                        // With recent users the badge shows max_user_num and up to three avatars;
                        // with none the badge turns invisible but keeps its place in the layout.
                        if (heatResult.getRecent_user() != null && heatResult.getRecent_user().size() != 0) {
                            audienceBg.setVisibility(View.VISIBLE);
                            audienceNumText.setText(heatResult.getMax_user_num()+"");
                            // One user fills only the rightmost avatar, two fill the middle and
                            // right slots, and three or more fill all three with the first three
                            // users. Unused slots are invisible rather than gone, so the shown
                            // avatars keep their places.
                            if (1==heatResult.getRecent_user().size()){
                                audienceAvatar1.setVisibility(View.INVISIBLE);
                                audienceAvatar2.setVisibility(View.INVISIBLE);
                                audienceAvatar3.setVisibility(View.VISIBLE);
                                ImageLoadUtil.getInstance().setCircleImage(activity,heatResult.getRecent_user().get(0).getHeadImg(),0,audienceAvatar3);
                            }else if (2==heatResult.getRecent_user().size()){
                                audienceAvatar1.setVisibility(View.INVISIBLE);
                                audienceAvatar2.setVisibility(View.VISIBLE);
                                audienceAvatar3.setVisibility(View.VISIBLE);
                                ImageLoadUtil.getInstance().setCircleImage(activity,heatResult.getRecent_user().get(0).getHeadImg(),0,audienceAvatar2);
                                ImageLoadUtil.getInstance().setCircleImage(activity,heatResult.getRecent_user().get(1).getHeadImg(),0,audienceAvatar3);
                            }else {
                                audienceAvatar1.setVisibility(View.VISIBLE);
                                audienceAvatar2.setVisibility(View.VISIBLE);
                                audienceAvatar3.setVisibility(View.VISIBLE);
                                ImageLoadUtil.getInstance().setCircleImage(activity,heatResult.getRecent_user().get(0).getHeadImg(),0,audienceAvatar1);
                                ImageLoadUtil.getInstance().setCircleImage(activity,heatResult.getRecent_user().get(1).getHeadImg(),0,audienceAvatar2);
                                ImageLoadUtil.getInstance().setCircleImage(activity,heatResult.getRecent_user().get(2).getHeadImg(),0,audienceAvatar3);
                            }
                        }else {
                            audienceBg.setVisibility(View.INVISIBLE);
                        }

                    }
                    break;

            }
        }
    };

    /**
     * Used to turn the heat reply back into the JSON string that messageHandler parses.
     */
    private Gson heatGson = new Gson();
    private String heatJson = "";
    /**
     * pageIndex counts audience pages loaded after the first; pageSize is both the requested page
     * size and the offset step.
     */
    private int pageIndex,pageSize=20;


    /**
     * Closes with code 1000, normal closure. Because destroy clears running first, onClosed
     * schedules no reconnect.
     */
    private void closeSocket() {
        if (webSocket != null) {
            webSocket.close(1000, null);
        }
    }

    private void reloadShopGoods(){
        loadShopGoods(true);
    }

    /**
     * Fetches the share icon as a bitmap, then opens the share popup with it.
     */
    private void shareWithImage(final LivesResultBean.ShareInfoBean shareInfoBean) {
        CommunityDialogUtils.getShareImage(activity, shareInfoBean.getIcon(), result -> showSharePopup(shareInfoBean, result));
    }


    /**
     * Counts the tap for the next heat poll and floats a like animation right away; no request is
     * made here.
     */
    private void addLike() {
        likeCount++;
        flowLikeView.addLikeView();
    }

    /**
     * Each call replaces the data source and starts playback again on this URL, until destroy has
     * released the player.
     */
    private void playLiveUrl(String url) {
        // Empty URLs and a released player are skipped.
        if (TextUtils.isEmpty(url) || player == null) {
            return;
        }

        // A new live-shift source replaces whatever the player was playing.
        LiveShift livePlayerSource = new LiveShift();
        livePlayerSource.setUrl(url);
        player.setDataSource(livePlayerSource);
        player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        player.prepare();
        player.start();
        // Hides the spinner as soon as playback is started; the loading and prepared listeners
        // from setupPlayer show and hide it from then on.
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Posts the key and pending likes, and on a non-null reply resets the like count and passes
     * the result to messageHandler as JSON. init calls it once and the timer thread calls it
     * later; the subscribe chain moves the request to the io scheduler and the reply to the main
     * thread.
     */
    private void requestHeat() {
        LiveHeatRequestBean liveHeatRequestBean = new LiveHeatRequestBean();
        liveHeatRequestBean.setLike_num(likeCount);
        liveHeatRequestBean.setKey(liveKey);
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).getPeopleNum(liveHeatRequestBean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveRoomHeatResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final LiveRoomHeatResultBean resultBean) {
                        if (resultBean != null) {
                            // The reset happens only on a non-null reply, so likes counted before
                            // a failed poll are sent with the next one.
                            likeCount = 0;
                            heatJson = heatGson.toJson(resultBean);
                            Message message = new Message();
                            message.what = PEOPLE_NUM;
                            message.obj = heatJson;
                            // Null after destroy, in which case the reply is dropped.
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
     * Banners are refreshed on every reply. With isShop false it also sets the host name, avatar
     * and follow state, posts the notices, starts the origin stream, connects the socket when its
     * URL changed and sets up sharing.
     */
    private void loadLiveRoom(boolean init, boolean isShop) {
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).getLiveRoom(liveKey)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<LivesResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final LivesResultBean infoBean) {
                        if (infoBean != null) {
                            //上面图片
                            if (infoBean.getBanners()!=null&&!TextUtils.isEmpty(infoBean.getBanners().getBanner_top1())){
                                // Each banner image is set only when its URL is present, so an
                                // empty value keeps the image already shown.
                                ImageLoadUtil.getInstance().setImage(activity, infoBean.getBanners().getBanner_top1(), 0,banner1);
                            }
                            //左边图片
                            if (infoBean.getBanners()!=null&&!TextUtils.isEmpty(infoBean.getBanners().getBanner_left())){
                                ImageLoadUtil.getInstance().setImage(activity, infoBean.getBanners().getBanner_left(), 0,bannerLeft);
                            }
                            //右边图片
                            if (infoBean.getBanners()!=null&&!TextUtils.isEmpty(infoBean.getBanners().getBanner_right())){
                                ImageLoadUtil.getInstance().setImage(activity, infoBean.getBanners().getBanner_right(), 0,bannerRight);
                            }
                            //右下角图片
                            if (infoBean.getBanners()!=null&&!TextUtils.isEmpty(infoBean.getBanners().getAd_right())){
                                ImageLoadUtil.getInstance().setImage(activity, infoBean.getBanners().getAd_right(), 0,adRight);
                            }

                            //商品更新时只刷新banner，否则刷新全部
                            if (!isShop) {
                                // isShop true comes from STOREUPDATE frames, which need only the
                                // banners.
                                nameText.setText(infoBean.getConductor_name());
                                //关注
                                if (!TextUtils.isEmpty(infoBean.getConductor_id())){
                                    // The host id becomes sceneId before getFollowStatus runs,
                                    // since that call reads the field; with no host id the old
                                    // sceneId stays and no status is requested.
                                    sceneId=infoBean.getConductor_id();
                                    getFollowStatus();
                                }
                                // String concatenation turns the schedule id into the text that
                                // follow sends.
                                scheduleId=infoBean.getSchedule_id()+"";
                                //主播头像url
                                ImageLoadUtil.getInstance().setCircleImage(activity, infoBean.getConductor_pic(), 0, avatar);

                                // The listener captures this reply, so a tap opens the profile of
                                // the host from the latest full load.
                                avatar.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Navigator.startUserInfo(activity, infoBean.getConductor_id(), infoBean.getConductor_name(), false);
                                    }
                                });
                                //主播留言
                                notice = infoBean.getNotice();
                                //系统通知
                                sysNotice = infoBean.getSys_notice();
                                // Both notices appear as MYSELF lines under the viewer's own
                                // nickname; the system notice is added before the host notice when
                                // both come in the same reply.
                                if (!sysNoticeSent && !TextUtils.isEmpty(sysNotice)) {
                                    LiveRoomMessageBean messageBean = new LiveRoomMessageBean();
                                    messageBean.setMsgType("MYSELF");
                                    messageBean.setUserName(AccountUtils.getInstance().getNickname());
                                    messageBean.setContent(infoBean.getSys_notice());
                                    messageList.add(messageBean);
                                    messageAdapter.setData(messageList);
                                    sysNoticeSent = true;

                                }

                                if (!noticeSent && !TextUtils.isEmpty(notice)) {
                                    LiveRoomMessageBean messageBean = new LiveRoomMessageBean();
                                    messageBean.setMsgType("MYSELF");
                                    messageBean.setUserName(AccountUtils.getInstance().getNickname());
                                    messageBean.setContent(infoBean.getNotice());
                                    messageList.add(messageBean);
                                    messageAdapter.setData(messageList);
                                    noticeSent = true;
                                }

                                //视频播放地址
                                if (infoBean.getVideo_url() != null) {
                                    //流畅、清晰
                                    video720Url = infoBean.getVideo_url().get_$720P();
                                    // Each full load stores both URLs for toggleDefinition and
                                    // starts the origin stream again.
                                    originVideoUrl = infoBean.getVideo_url().getOrigin();
                                    playLiveUrl(infoBean.getVideo_url().getOrigin());
                                }

                                //websocket
                                if (!webSocketUrl.equals(infoBean.getWebsocket_url())) {
                                    // Connects only when the URL differs from the stored one, so
                                    // repeated loads with the same URL keep the existing socket.
                                    webSocketUrl = infoBean.getWebsocket_url();
                                    startConnect(webSocketUrl);
                                }

                                //分享信息
                                if (infoBean.getShare_info() != null) {
                                    // The share button is hidden while the link is empty, so
                                    // shareCurrent is only reachable with a link; a reply without
                                    // share info keeps the previous info.
                                    shareInfo = infoBean.getShare_info();
                                    if (TextUtils.isEmpty(shareInfo.getLink())) {
                                        shareButton.setVisibility(View.INVISIBLE);
                                    } else {
                                        shareButton.setVisibility(View.VISIBLE);
                                    }
                                }
                            }


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are handled: the error body is parsed, and code 404
                        // shows the error panel with its message plus the host name and picture
                        // when present. A missing body or unreadable JSON ends in the catch and is
                        // only logged.
                        if (e instanceof HttpException) {
                            //HTTP错误
                            HttpException httpException = (HttpException) e;
                            try {
                                String result = httpException.response().errorBody().string();
                                ErrorData.ErrorBean errorBean = new Gson().fromJson(result, ErrorData.ErrorBean.class);
                                if (errorBean != null) {
                                    if (404 == errorBean.getCode()) {
                                        if (!TextUtils.isEmpty(errorBean.getConductor_name())) {
                                            nameText.setText(errorBean.getConductor_name());
                                        }
                                        if (!TextUtils.isEmpty(errorBean.getConductor_pic())) {
                                            ImageLoadUtil.getInstance().setCircleImage(activity, errorBean.getConductor_pic(), 0, avatar);
                                        }
                                        errorMessageText.setText(errorBean.getMessage());
                                        errorLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (Exception e2) {
                                timber.log.Timber.e(e2);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Ties the player to the surface's lifecycle and to the progress bar, and retries the room
     * after playback errors. player must already exist here, which init ensures.
     */
    private void setupPlayer() {
        binding.surfContent.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Rendering moves to the new surface; surfaceDestroyed detaches it again.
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

        // Buffering shows the spinner, and the end of buffering or preparing hides it.
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {
                progressBar.setVisibility(View.INVISIBLE);
            }
        });

        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                progressBar.setVisibility(View.INVISIBLE);
            }
        });

        // Three seconds after a playback error, a full room reload runs, which plays the origin
        // URL again; each further error schedules another reload.
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                //播放错误，建议重试一下

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadLiveRoom(true, false);
                    }
                }, 3000);
            }
        });
    }

    /**
     * Keeps the view model's socket field pointing at the open connection, forwards text frames to
     * messageHandler and reconnects three seconds after a close or failure while running is true.
     */
    private final class LiveSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // A socket that opens after destroy is closed at once.
            if (!running) {
                webSocket.close(1000, null);
                return;
            }
            // 重连后使用新的连接发送消息
            LiveLandRoomViewModel.this.webSocket = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            // Empty frames and frames arriving after destroy are dropped.
            if (!TextUtils.isEmpty(text) && messageHandler != null) {
                Message message = new Message();
                message.what = 0;
                message.obj = text;
                messageHandler.sendMessage(message);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            // running is checked twice, on close and again when the delayed retry fires, so a
            // destroy during the three-second wait stops the reconnect.
            if (running) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (running) {
                            startConnect(webSocketUrl);
                        }
                    }
                }, 3000);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            // Failures retry the same way as closes, with the same double check of running.
            if (running) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (running) {
                            startConnect(webSocketUrl);
                        }
                    }
                }, 3000);
            }
        }
    }

    /**
     * Rejects an insertion only when it is exactly one space; returning null keeps any other input
     * unchanged. Example: typing a space is dropped, while pasting "a b" is kept whole.
     */
    public class SpaceFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals(" ")) {
                return "";
            }
            return null;
        }
    }

    /**
     * Shows the input row, makes the field focusable and focuses it, then asks for the keyboard;
     * keyBoardHide later hides the row again.
     */
    private void showInputBox() {

        binding.rlEdtext.setVisibility(View.VISIBLE);
        contentEdit.setFocusable(true);
        contentEdit.setFocusableInTouchMode(true);
        contentEdit.requestFocus();
        KeyboardUtils.openInputMethod(contentEdit);


    }

    /**
     * Attaches messageAdapter to the auto-scrolling feed and shows the current list, trimming it
     * by the same 50-entry rule as messageHandler.
     */
    private void setupMessageList(){
        messageAdapter = new LandLiveRoomMessageAdapter(activity);
        rv_content.setLayoutManager(new LinearLayoutManager(activity));
        rv_content.setAdapter(messageAdapter);
        if (messageList.size() >= 50) {
            messageList.remove(2);
        }
        messageAdapter.setData(messageList);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Inflates the two pager pages; most controls live on the left page, and the right page
        // supplies only the back button looked up here.
        View left= View.inflate(activity, R.layout.activity_live_land_room_left,null);
        View right= View.inflate(activity, R.layout.activity_live_land_room_right,null);

        banner1=left.findViewById(R.id.banner_top1);
        banner2=left.findViewById(R.id.banner_top2);
        bannerLeft=left.findViewById(R.id.banner_left);
        bannerRight=left.findViewById(R.id.banner_right);
        adRight=left.findViewById(R.id.ad_right);
        hoistingButton = left.findViewById(R.id.iv_hoisting);

        definitionText = left.findViewById(R.id.tv_definition);
        shareButton = left.findViewById(R.id.iv_share);
        shopCarButton = left.findViewById(R.id.im_shop_car);
        likeButton = left.findViewById(R.id.love);
        flowLikeView = left.findViewById(R.id.flowLikeView);
        rl_recyclerView_content = left.findViewById(R.id.rl_recyclerView_content);
        rv_content = left.findViewById(R.id.rv_content);

        cardView = left.findViewById(R.id.rv_card);
        cardImage = left.findViewById(R.id.iv_card_img);
        cardTitle = left.findViewById(R.id.tv_card_title);
        cardPrice = left.findViewById(R.id.tv_card_price);
        cardSlashPrice = left.findViewById(R.id.tv_card_slash_price);

        shopRecycleLayout = left.findViewById(R.id.rl_recycle);
        closeShopButton = left.findViewById(R.id.iv_close_shop);
        shopTitle = left.findViewById(R.id.tv_shop);
        shopRecyclerView = left.findViewById(R.id.rv_shop);
        shopNumText = left.findViewById(R.id.shop_num);
        closePageButton = left.findViewById(R.id.iv_close_page);
        avatar = left.findViewById(R.id.iv_avatar);
        nameText = left.findViewById(R.id.tv_name);
        peopleNumText = left.findViewById(R.id.tv_people_num);
        progressBar = left.findViewById(R.id.progress_bar);

        audienceBg=left.findViewById(R.id.rl_audience_bg);
        audienceNumText=left.findViewById(R.id.audience_num);
        audienceAvatar1=left.findViewById(R.id.audience1);
        audienceAvatar2=left.findViewById(R.id.audience2);
        audienceAvatar3=left.findViewById(R.id.audience3);

        oluserRecycle=left.findViewById(R.id.oluser_recycle);
        refreshLayout = left.findViewById(R.id.swipe_refresh);
        oluserRecyclerView = left.findViewById(R.id.rv_oluserlist);

        followText = left.findViewById(R.id.tv_follow);

        bottomLayout = binding.llBottom;
        contentEdit = binding.etContent;
        ticketLayout=binding.rlTicket;
        errorLayout=binding.rlError;
        errorCloseText=binding.tvErrorClose;
        errorMessageText=binding.tvErrorMessage;
        // Caps chat input at 50 characters and drops typed spaces through SpaceFilter.
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), new SpaceFilter()});
        sendButton = binding.ivSend;

        rightBackButton=right.findViewById(R.id.iv_right_back);

        // The right page sits at index 0 and the left page at index 1, so setCurrentItem(1) opens
        // on the left page; rightBackButton returns there.
        ArrayList<View> views = new ArrayList<>();
        views.add(right);
        views.add(left);
        LiveRoomClearScreenAdapter adapter = new LiveRoomClearScreenAdapter(views);
        binding.vp.setAdapter(adapter);
        binding.vp.setCurrentItem(1);
    }


    /**
     * Creates the audience adapter that loadOnlineUsers replaces and loadMoreOnlineUsers appends
     * to.
     */
    private void setupOluserList() {
        oluserAdapter = new LandOluserlistAdapter(activity);
        oluserRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        oluserRecyclerView.setAdapter(oluserAdapter);
    }

    /**
     * Wires every tap, keyboard and refresh callback. It also creates shopAdapter, which the
     * loadShopGoods reply fills.
     */
    private void setupListeners() {
        closeShopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopRecycleLayout.setVisibility(View.GONE);
            }
        });
        shopRecycleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopRecycleLayout.setVisibility(View.GONE);
            }
        });
        oluserRecycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oluserRecycle.setVisibility(View.GONE);
            }
        });
        // Any scroll state change stops the auto-scroll; the next valid socket frame starts it
        // again in messageHandler.
        rv_content.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                rv_content.stop();
            }
        });
        rv_content.start();

        // When the keyboard shows, the field takes focus; when it hides, the input row is hidden
        // as well.
        KeyboardChangeListener.setListener(activity, new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                contentEdit.setFocusable(true);
                contentEdit.setFocusableInTouchMode(true);
                contentEdit.requestFocus();
            }

            @Override
            public void keyBoardHide(int height) {
                binding.rlEdtext.setVisibility(View.GONE);
            }
        });
        binding.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The send action posts the text; returning false leaves the editor's own action
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //发送消息
                    sendMessage(null);
                }
                return false;
            }
        });


        // Tapping rlEdtext or rlText closes the keyboard and hides the input row.
        binding.rlEdtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideInputMethod(contentEdit);
                binding.rlEdtext.setVisibility(View.GONE);
            }
        });
        binding.rlText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideInputMethod(contentEdit);
                binding.rlEdtext.setVisibility(View.GONE);
            }
        });
        shopAdapter = new LandLiveRoomShopAdapter(activity);
        shopRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        shopRecyclerView.setAdapter(shopAdapter);
        //点击
        hoistingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInputBox();
            }
        });
        definitionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDefinition();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareCurrent();
            }
        });

        shopCarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadShopGoods();
            }
        });

        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLike();
            }
        });
        closePageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit();
            }
        });
        // Pull-down reloads the first audience page and pull-up appends the next one.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadOnlineUsers();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreOnlineUsers();
            }
        });
        setupOluserList();

        // The audience badge, the count and each avatar all reload the audience list and open it
        // when users come back.
        audienceBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadOnlineUsers();
            }
        });
        audienceNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadOnlineUsers();
            }
        });
        audienceAvatar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadOnlineUsers();
            }
        });
        audienceAvatar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadOnlineUsers();
            }
        });
        audienceAvatar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadOnlineUsers();
            }
        });
        rightBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the left page at index 1.
                binding.vp.setCurrentItem(1);
            }
        });
        // Sends the stored host and schedule ids; the button hides once the reply says "2".
        followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                follow(sceneId,scheduleId);
            }
        });

        // The lower-right ad requests a show ticket for this room.
        adRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestLiveshowTicket();
            }
        });
        ticketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ticketLayout.setVisibility(View.GONE);
            }
        });
        errorCloseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requests the page after pageIndex by offset (pageIndex+1)*pageSize: from 0 it asks for
     * offset 20, then 40. The index advances only on a non-empty reply, and an empty reply marks
     * that no more data is left.
     */
    private void loadMoreOnlineUsers(){
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).getOluserlist(liveKey,(pageIndex+1)*pageSize+"",pageSize+"")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<OluserlistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OluserlistBean oluserlistBean) {
                        if (oluserlistBean!=null&&oluserlistBean.getUser_list()!=null&&oluserlistBean.getUser_list().size()!=0){
                            pageIndex=pageIndex+1;
                            oluserAdapter.addData(oluserlistBean.getUser_list());
                            refreshLayout.finishLoadMore();
                        }else {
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
     * Does nothing until a room load has supplied share info.
     */
    private void shareCurrent() {
        if (shareInfo != null) {
            shareWithImage(shareInfo);
        }
    }

    /**
     * Detaches the feed's adapter and layout manager, attaches the adapter and a new manager,
     * reloads the list and scrolls to the last entry when there is one.
     */
    public void adapterbeReborn() {
        rv_content.setAdapter(null);
        rv_content.setLayoutManager(null);
        rv_content.setAdapter(messageAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rv_content.setLayoutManager(linearLayoutManager);
        messageAdapter.setData(messageList);

        if (messageList.size() != 0) {
            rv_content.scrollToPosition(messageList.size() - 1);
        }
    }

    /**
     * Clears running before closing the socket, so neither onClosed nor a pending retry
     * reconnects, then releases the player, cancels polling and drops the handler. Socket frames
     * and heat replies that arrive after this skip the null handler.
     */
    public void destroy() {
        running = false;
        closeSocket();
        if (player != null) {
            player.release();
            player = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (messageHandler != null) {
            messageHandler = null;
        }
    }

    /**
     * Uses the same rule as follow: "1" shows the follow button, "2" hides it, and anything else
     * changes nothing.
     */
    public void getFollowStatus() {

        // Reads the sceneId set by loadLiveRoom; failures leave the button unchanged.
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).getFollowStatus(sceneId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FollowStatusBean responseBody) {
                        if (responseBody!=null){
                            if ("1".equals(responseBody.getFollow_status())){
                                followText.setVisibility(View.VISIBLE);
                            }else if ("2".equals(responseBody.getFollow_status())){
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
     * Creates the player before setupPlayer registers callbacks on it, then sends the room, heat
     * and goods requests and starts polling. Replies are observed on the main thread, where the
     * adapters built by setupListeners and setupMessageList receive them.
     */
    public void init() {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        player = AliPlayerFactory.createAliLiveShiftPlayer(activity);

        loadLiveRoom(false, false);
        setupPlayer();
        setupListeners();
        setupMessageList();
        requestHeat();
        loadShopGoods(false);

        //轮询在线人数
        refreshTimer = new Timer();
        // The TimerTask runs on the timer's own thread and only starts a request whose reply is
        // observed on the main thread; the first run comes 10 seconds after init, then every 10
        // seconds.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                requestHeat();
            }
        }, 10000, 10000);
    }

    /**
     * 发送消息
     */
    public void sendMessage(View view) {
        // Empty text shows a toast and keeps the input row open.
        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            ToastUtil.showToast("输入不能为空");
            return;
        }

        // The message is sent only while a socket is open, and it is not added to messageList
        // here.
        if (webSocket != null) {
            LiveRoomMessageBean message = new LiveRoomMessageBean();
            message.setUserName(AccountUtils.getInstance().getNickname());
            message.setUserId(AccountUtils.getInstance().getPubId());
            message.setHeroId(AccountUtils.getInstance().getHeroId());
            message.setContent(contentEdit.getText().toString());
            // The message id is the public id followed by the current time in milliseconds, so
            // repeated sends get different ids.
            message.setMsgId(AccountUtils.getInstance().getPubId() + System.currentTimeMillis());
            message.setKey(liveKey);
            message.setMsgType("CHAT");
            message.setActivityId("nortarix");
            message.setSceneId(sceneId);

            String sendMessage = gson.toJson(message);
            webSocket.send(sendMessage);
        }

        // Whether or not anything was sent, the keyboard closes, the row hides and the field is
        // cleared.
        KeyboardUtils.hideInputMethod(contentEdit);

        binding.rlEdtext.setVisibility(View.GONE);

        contentEdit.setText("");
    }

    /**
     * Stores the URL so reconnects reuse it, then opens a socket on a new client with three-second
     * read, write and connect timeouts; the listener sets the socket field once the connection
     * opens.
     */
    public void startConnect(String url) {
        webSocketUrl = url;
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        OkHttpClient okHttpClient = okHttpClientBuilder
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .connectTimeout(3, TimeUnit.SECONDS)
                .build();
        // The live key travels in the X-Nortarix-Liveshow-Key header, next to the auth token,
        // timestamp, network type and city code.
        Request request = new Request.Builder().url(url).header("User-Agent", HttpUtils.userAgentJson()).header(NortaRixCommon.AUTHORIZATIONNAME, AccountUtils.getInstance().getUserToken())
                .header("Timestamp", String.valueOf(System.currentTimeMillis()))
                .header("Network", NetworkTypeUtil.getNetworkType())
                .header("City", SpUtil.getInstance().getString("CITY_AD_CODE", ""))
                .header("X-Nortarix-Liveshow-Key", liveKey)
                .build();
        okHttpClient.newWebSocket(request, new LiveSocketListener());
        // Shutting down the dispatcher's executor only stops it taking new tasks; each call builds
        // its own client, so reconnects never reuse this one.
        okHttpClient.dispatcher().executorService().shutdown();
    }
}
