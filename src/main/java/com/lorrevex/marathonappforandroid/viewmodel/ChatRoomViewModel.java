/*
 * Runs a one-to-one chat screen: it binds the chat activity's views, loads messages from the
 * server and keeps them in one list, with older pages added at the front and newer ones at the
 * back, handing that list to the adapter after each change. A first fetch fills the list, a pull
 * at the flipped list's edge pages in older history, and a Timer polls for newer messages. Every
 * fetch and send goes through HttpUtils, subscribing on io and handling results on the main
 * thread. lastMessageId, starting at "0", is the cursor shared by the first fetch, polling and
 * both sends. Image sending is split across upLoadOss, uploadOssFile, ossUpLoadSuccess and
 * sendImageMessage, which share uploadedImageUrl. destroy stops the polling.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.ChatRoomMessageAdapter;
import com.lorrevex.marathonappforandroid.bean.ChatRoomMessageBean;
import com.lorrevex.marathonappforandroid.bean.ResultBean;
import com.lorrevex.marathonappforandroid.bean.SendImageResultBean;
import com.lorrevex.marathonappforandroid.bean.SendMessageResultBean;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.databinding.ActivityChatRoomBinding;
import com.lorrevex.marathonappforandroid.eventbus.OssUpLoadImgSuccessEvent;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.FileUtils;
import com.lorrevex.marathonappforandroid.util.ImageCompressUtil;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.OssUploadFileUtil;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.ChatRoomActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import nc.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomViewModel extends BaseViewModel {

    /**
     * Owning screen, used as the Glide and dialog context, for finish(), for dismissLoading and
     * for runOnUiThread.
     */
    public ChatRoomActivity activity;
    public ActivityChatRoomBinding binding;

    //最后一条消息的id
    public String lastMessageId = "0";
    /**
     * Peer id from the "id" extra; every request here (fetch, send, block, unblock) is keyed by
     * it.
     */
    public String peerId;
    public String nickName;
    /**
     * Image URL from the "extra_image" extra, handed to the adapter when init builds it.
     */
    public String imageUrl;
    /**
     * Starts from the "blocked" extra and flips only when block or unblock returns a true result;
     * it picks the shield button's action and stops sendImage from opening the picker.
     */
    public boolean blocked;
    public String imageWidth = "";
    public String imageHeight = "";
    /**
     * URL from the last successful upload of type "user"; ossUpLoadSuccess loads it and
     * sendImageMessage sends it. Empty until such an upload succeeds.
     */
    public String uploadedImageUrl = "";
    /**
     * Created and scheduled at the end of init; destroy cancels it and clears the field.
     */
    public Timer refreshTimer;
    /**
     * Polling period in milliseconds: the stored "chat_duration" value times 1000, so the default
     * 3 gives 3000 and a stored 5 gives 5000. Read once, when the view model is built.
     */
    public int refreshInterval = SpUtil.getInstance().getInt("chat_duration", 3) * 1000;

    public ChatRoomMessageAdapter adapter;

    /**
     * 显示的消息列表
     */
    public List<ChatRoomMessageBean.MessagesBean> messages = new ArrayList<>();

    /**
     * The intent extras are read before init runs, because init needs nickName, imageUrl and
     * blocked; init in turn starts the first fetch and the polling timer.
     */
    public ChatRoomViewModel(ChatRoomActivity activity, ActivityChatRoomBinding binding) {
        this.activity = activity;
        this.binding = binding;
        peerId = activity.getIntent().getStringExtra("id");
        nickName = activity.getIntent().getStringExtra("nickName");
        imageUrl = activity.getIntent().getStringExtra("extra_image");
        blocked = activity.getIntent().getBooleanExtra("blocked", false);

        init();
    }

    /**
     * Cancelling the Timer stops its background thread from firing further polls; the null check
     * lets this run more than once.
     */
    public void destroy() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Loads the opening page in "first" mode with the current cursor, which is "0" on a fresh
     * screen. Errors are ignored, so a failed first load leaves the list empty until a poll adds
     * messages.
     */
    public void getTalkMessagesFirst() {
        Observer<ChatRoomMessageBean> observer = new Observer<ChatRoomMessageBean>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ChatRoomMessageBean chatRoomMessageBean) {
                // A null body or an empty page changes nothing, the cursor included.
                if (null != chatRoomMessageBean && chatRoomMessageBean.getMessages().size() != 0) {
                    messages.addAll(chatRoomMessageBean.getMessages());
                    List<ChatRoomMessageBean.MessagesBean> messageList = hideCloseHappenTimes(messages);
                    adapter.setData(messageList);
                    // The last item of the returned page becomes the cursor that
                    // getTalkMessagesNewest, sendMessage and sendImageMessage send to the server.
                    lastMessageId = chatRoomMessageBean.getMessages().get(chatRoomMessageBean.getMessages().size() - 1).getId();
                    binding.rvContent.scrollToPosition(chatRoomMessageBean.getMessages().size() - 1);
                }
            }
        };
        HttpUtils.createService().getTalkMessages(peerId, "first", lastMessageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests messages older than messages.get(0). On an empty list no request is made and the
     * load-more footer is finished at once.
     */
    public void getTalkMessagesHistory() {
        Observer<ChatRoomMessageBean> observer = new Observer<ChatRoomMessageBean>() {
            @Override
            public void onError(Throwable e) {
                // An error only stops the footer spinner; the list stays as it was.
                binding.swipeRefresh.finishLoadMore();
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ChatRoomMessageBean chatRoomMessageBean) {
                if (null != chatRoomMessageBean && chatRoomMessageBean.getMessages().size() != 0) {
                    // Older messages go in front of the existing ones.
                    messages.addAll(0, chatRoomMessageBean.getMessages());
                    // Drops every later item whose id matches an earlier one, keeping the first
                    // copy. Example: ids [5, 6, 6, 7]; at i = 1, j = 3 compares 7 with 6, then j =
                    // 2 matches 6 and is removed, leaving [5, 6, 7]. Walking j downward keeps the
                    // indexes still to visit valid after a removal.
                    for (int i = 0; i < messages.size() - 1; i++) {
                        for (int j = messages.size() - 1; j > i; j--) {
                            if (messages.get(j).getId().equals(messages.get(i).getId())) {
                                messages.remove(j);
                            }
                        }
                    }
                    // Run over the whole list, because the former first message now has a new
                    // neighbour before it whose time may be close.
                    List<ChatRoomMessageBean.MessagesBean> messageList = hideCloseHappenTimes(messages);
                    adapter.setData(messageList);
                }
                // Reached on every response, with data or without, so the footer does not stay
                // spinning.
                binding.swipeRefresh.finishLoadMore();
            }
        };
        // With no first message there is no id to page back from.
        if (messages.isEmpty()) {
            binding.swipeRefresh.finishLoadMore();
            return;
        }
        HttpUtils.createService().getTalkMessages(peerId, "history", messages.get(0).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Called from the refresh timer: asks in "newest" mode for messages after lastMessageId. The
     * timer thread only subscribes here; the response is handled on the main thread through
     * observeOn.
     */
    public void getTalkMessagesNewest() {
        Observer<ChatRoomMessageBean> observer = new Observer<ChatRoomMessageBean>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ChatRoomMessageBean chatRoomMessageBean) {
                if (null != chatRoomMessageBean && chatRoomMessageBean.getMessages().size() != 0) {
                    // New messages are appended at the end, then the same duplicate pass as in
                    // history removes any id already present earlier in the list.
                    messages.addAll(chatRoomMessageBean.getMessages());
                    for (int i = 0; i < messages.size() - 1; i++) {
                        for (int j = messages.size() - 1; j > i; j--) {
                            if (messages.get(j).getId().equals(messages.get(i).getId())) {
                                messages.remove(j);
                            }
                        }
                    }
                    List<ChatRoomMessageBean.MessagesBean> messageList = hideCloseHappenTimes(messages);
                    adapter.setData(messageList);
                    // The cursor moves to the last returned id, and the next poll sends it.
                    lastMessageId = chatRoomMessageBean.getMessages().get(chatRoomMessageBean.getMessages().size() - 1).getId();
                    // Scrolls to the last index of the whole list, not of the returned page.
                    binding.rvContent.scrollToPosition(messages.size() - 1);
                }
            }
        };
        HttpUtils.createService().getTalkMessages(peerId, "newest", lastMessageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Order matters here: header, flipped list and load-more layout, adapter, first fetch, click
     * handlers, block state, then the polling timer.
     */
    public final void init() {
        binding.tvTitle.setText(nickName);
        // The list, the footer's spinner and the refresh layout are each mirrored with scaleY -1.
        // The spinner sits inside the flipped layout, so flipping it as well turns it upright
        // again.
        binding.footer.findViewById(R.id.srl_classics_progress).setScaleY(-1);
        binding.rvContent.setScaleY(-1);
        // Only load-more is used, and only by a manual pull; refresh, auto load-more, nested
        // scroll and over-scroll drag are all off.
        binding.swipeRefresh.setEnableRefresh(false);
        binding.swipeRefresh.setEnableAutoLoadMore(false);
        binding.swipeRefresh.setEnableNestedScroll(false);
        binding.swipeRefresh.setEnableOverScrollDrag(false);
        binding.swipeRefresh.getLayout().setScaleY(-1);
        // Load-more is allowed under the condition the base decider uses for refresh, which fits
        // the vertically flipped layout.
        binding.swipeRefresh.setScrollBoundaryDecider(new SimpleBoundaryDecider() {

            @Override
            public boolean canLoadMore(View content) {
                return super.canRefresh(content);
            }
        });
        // A load-more pull pages in older history.
        binding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getTalkMessagesHistory();
            }
        });
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // The adapter must exist before getTalkMessagesFirst, whose callback calls
        // adapter.setData.
        adapter = new ChatRoomMessageAdapter(activity, imageUrl);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvContent.setAdapter(adapter);
        getTalkMessagesFirst();

        binding.rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rlMore.setVisibility(View.GONE);
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rlMore.setVisibility(View.GONE);
            }
        });

        // Sets the block state from the intent extra. blockUser and unblockUser apply the same
        // three view settings after the server accepts.
        if (blocked) {
            binding.rlBlocked.setVisibility(View.VISIBLE);
            binding.tvShield.setText("解除屏蔽");
            binding.etContent.setHint("您已屏蔽TA，无法再给TA发消息啦");
        } else {
            binding.rlBlocked.setVisibility(View.GONE);
            binding.tvShield.setText("屏蔽消息");
            binding.etContent.setHint("说点什么吧");
        }

        // Acts on the current blocked flag; the panel closes at once, before the server replies.
        binding.tvShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (blocked) {
                    unblockUser();
                } else {
                    blockUser();
                }
                binding.rlMore.setVisibility(View.GONE);
            }
        });

        binding.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast("举报成功");
                binding.rlMore.setVisibility(View.GONE);
            }
        });

        // Setting an OnClickListener makes the overlay clickable, so it takes taps instead of
        // passing them to views behind it.
        binding.rlBlocked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The first poll comes after a fixed 3 seconds, then one every refreshInterval
        // milliseconds; each TimerTask runs on the Timer's own thread.
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                getTalkMessagesNewest();
            }
        }, 3 * 1000, refreshInterval);
    }

    /**
     * Opens the more panel; a tap on the panel, cancel, shield or report hides it again.
     */
    public void more(View view) {
        binding.rlMore.setVisibility(View.VISIBLE);
    }

    /**
     * Downloads the uploaded image as a bitmap only to measure it, then sends its pixel width and
     * height as strings; a 1080 by 720 image sends "1080" and "720". It depends on
     * uploadedImageUrl having been set by uploadFileSuccess.
     */
    public void ossUpLoadSuccess() {
        Glide.with(activity)
                .asBitmap()
                .load(uploadedImageUrl).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                sendImageMessage(width + "", height + "");
            }
        });
    }

    public final void blockUser() {
        Observer<ResultBean> observer = new Observer<ResultBean>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ResultBean resultBean) {
                // Only a true result changes state; a false result or an error leaves the flag and
                // the views as they were.
                if (true == resultBean.isResult()) {
                    blocked = !blocked;
                    binding.tvShield.setText("解除屏蔽");
                    ToastUtil.showToast("已屏蔽");
                    binding.rlBlocked.setVisibility(View.VISIBLE);
                    binding.etContent.setHint("您已屏蔽TA，无法再给TA发消息啦");
                }
            }
        };
        HttpUtils.createService().block(peerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Works in place and returns the same list: each message whose getHappenTime is less than 180
     * after its direct predecessor gets an empty happen label. Example: times 100, 250, 500 give
     * gaps 150 and 250, so only the second message's label is cleared. An empty or one-item list
     * is returned unchanged.
     */
    public final List<ChatRoomMessageBean.MessagesBean> hideCloseHappenTimes(List<ChatRoomMessageBean.MessagesBean> messageList) {
        for (int i = 0; i < messageList.size(); i++) {
            int j = i + 1;
            if (j < messageList.size()) {
                if (messageList.get(j).getHappenTime() - messageList.get(i).getHappenTime() < 180) {
                    messageList.get(j).setHappen("");
                }
            }
        }
        return messageList;
    }

    /**
     * Opens the single-image album picker; in a blocked chat the tap does nothing.
     */
    public void sendImage(View view) {
        if (!blocked) {
            Navigator.startAblumSingle(activity);
        }
    }

    /**
     * Sends the edit text as a "text" message with the current cursor, reading the text when the
     * request is built. An error also clears the input and shows the parsed message in a dialog
     * whose buttons only close it.
     */
    public void sendMessage(View view) {
        Observer<SendMessageResultBean> observer = new Observer<SendMessageResultBean>() {
            @Override
            public void onError(Throwable e) {
                binding.etContent.setText("");
                DialogUtil.show(activity, "", ErrorUtils.parseErrorMessage(e),
                        "我知道了", "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, true);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(SendMessageResultBean sendMessageResultBean) {
                // The input is cleared and the keyboard hidden even when the response carries no
                // messages.
                binding.etContent.setText("");
                KeyboardUtils.hideInputMethod(binding.etContent);
                if (null != sendMessageResultBean && sendMessageResultBean.getMessages().size() != 0) {
                    messages.addAll(sendMessageResultBean.getMessages());
                    List<ChatRoomMessageBean.MessagesBean> messageList = hideCloseHappenTimes(messages);
                    adapter.setData(messageList);
                    // The cursor moves to the last message the server returned for this send.
                    lastMessageId = sendMessageResultBean.getMessages().get(sendMessageResultBean.getMessages().size() - 1).getId();
                    binding.rvContent.scrollToPosition(messageList.size() - 1);
                }
            }
        };
        HttpUtils.createService().sendMessage(peerId, lastMessageId, "text", binding.etContent.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends uploadedImageUrl as an "image" message with the measured size and the current cursor;
     * success and error both dismiss the activity's loading indicator.
     */
    public final void sendImageMessage(String width, String height) {
        Observer<SendImageResultBean> observer = new Observer<SendImageResultBean>() {

            @Override
            public void onError(Throwable e) {
                activity.dismissLoading();
                DialogUtil.show(activity, "", ErrorUtils.parseErrorMessage(e),
                        "我知道了", "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, true);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(SendImageResultBean sendImageResultBean) {
                activity.dismissLoading();
                if (null != sendImageResultBean && sendImageResultBean.getMessages().size() != 0) {
                    messages.addAll(sendImageResultBean.getMessages());
                    List<ChatRoomMessageBean.MessagesBean> messageList = hideCloseHappenTimes(messages);
                    adapter.setData(messageList);
                    // As with text, the cursor moves to the last returned message, so polling
                    // continues from after it.
                    lastMessageId = sendImageResultBean.getMessages().get(sendImageResultBean.getMessages().size() - 1).getId();
                    binding.rvContent.scrollToPosition(messageList.size() - 1);
                }
            }
        };
        HttpUtils.createService().sendImage(peerId, lastMessageId, "image", uploadedImageUrl, width, height)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Mirrors blockUser: on a true result it flips blocked back and restores the shield label, the
     * hidden overlay and the normal hint.
     */
    public final void unblockUser() {
        Observer<ResultBean> observer = new Observer<ResultBean>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ResultBean resultBean) {
                if (true == resultBean.isResult()) {
                    blocked = !blocked;
                    binding.tvShield.setText("屏蔽消息");
                    ToastUtil.showToast("解除屏蔽");
                    binding.rlBlocked.setVisibility(View.GONE);
                    binding.etContent.setHint("说点什么吧");
                }
            }
        };
        HttpUtils.createService().unblock(peerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Stores the picked size as strings, then compresses the cut image on an io thread. There is
     * no observeOn, so onNext and onError run on that io thread, which is why onError posts its
     * view work through runOnUiThread.
     */
    public void upLoadOss(final LocalMedia media) {
        imageWidth = media.getWidth() + "";
        imageHeight = media.getHeight() + "";
        Observable.just(media.getCutPath())
                .subscribeOn(Schedulers.io())
                .map(path -> {
                    return toCompressedRequestBody(media, path);
                }).subscribe(new Observer<RequestBody>() {
            @Override
            public void onError(Throwable e) {
                Logger.c(e);
                activity.runOnUiThread(() -> {
                    activity.dismissLoading();
                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                });
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(RequestBody requestBody) {
                // The MD5 is computed here on the io thread; type "user" is what makes
                // uploadFileSuccess keep the returned URL.
                uploadOssFile(media.getCutPath(), FileUtils.getFileMD5ToString(media.getPath()), requestBody, "user", "privateMsg");
            }

        });
    }

    /**
     * Returns at once on a null body; otherwise it starts the upload and its callbacks decide what
     * follows.
     */
    public final void uploadOssFile(final String originalImageFilePath, final String fileMd5, final RequestBody requestBody, final String type, final String folder) {
        if (null == requestBody) {
            return;
        }
        // 获取文件的后缀
        String fileExtension = originalImageFilePath.substring(originalImageFilePath.lastIndexOf('.') + 1);
        // The extension is the text after the last '.', so "/x/photo.jpg" gives "jpg"; a path with
        // no '.' gives the whole path, since lastIndexOf returns -1.
        OssUploadFileUtil.requestUploadFileWithPath(originalImageFilePath, type, folder, fileMd5, fileExtension, requestBody, false, new OssUploadFileUtil.FileUploadCallbackListener() {

            @Override
            public void uploadFileStart() {
            }

            @Override
            public void uploadFileFailed(final String message, final int errorCode) {
                // Observable.just("") only moves work onto the main thread, so dismissLoading and
                // the toast run there.
                Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoading();
                        Logger.c(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(String t) {
                        activity.dismissLoading();
                        ToastUtil.showToast(message);
                    }
                });
            }

            @Override
            public void uploadFileSuccess(String imageUrl) {
                // Only "user" uploads post OssUpLoadImgSuccessEvent and store the URL; upLoadOss
                // always passes "user".
                if (type.equals("user")) {
                    EventBus.getDefault().post(new OssUpLoadImgSuccessEvent());
                    uploadedImageUrl = imageUrl;
                }
            }
        });
    }

    /**
     * Compresses the image at media.getCutPath() to the media's width and height and wraps the
     * bytes as an application/octet-stream body. Any exception passes up to the calling map step,
     * which sends it to that observer's onError.
     */
    public static RequestBody toCompressedRequestBody(LocalMedia media, String path) throws Exception {
        byte[] compressedData = ImageCompressUtil.getInstance().bitmapToCompress(media.getCutPath(), media.getWidth(), media.getHeight());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), compressedData);
        return requestBody;
    }
}
