/*
 * Drives a screen that lists the comments on one target and lets the user post comments, reply,
 * delete or report. The constructor wires the toolbar, refresh layout and list, then loads the
 * first page, and load-more appends later pages of 20 through the adapter. A click on a comment
 * stores selectedComment, selectedPosition and replyMode, which send() reads later to choose
 * between posting a comment and posting a reply, and resetInput() sets the mode back to 0. Network
 * results arrive on the main thread and update the adapter and three counters that feed the title
 * and the result handed back by onBackPressed. Both publish callbacks read hero, so onResume must
 * have set it first.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.community.CommentListAdapter;
import com.lorrevex.marathonappforandroid.bean.SimpleResultBean;
import com.lorrevex.marathonappforandroid.bean.community.CommentBean;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityCommentListBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.CommunityDialogUtils;
import com.lorrevex.marathonappforandroid.util.FastClickUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.CommentListActivity;
import com.lorrevex.marathonappforandroid.widget.BottomDialog;

import java.util.ArrayList;
import java.util.Locale;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Holds the list state for one target, so the target id, page counter, counters and reply
 * selection all belong to one open screen.
 */
public class CommentListViewModel extends BaseViewModel {
    public CommentListActivity activity;
    public CommentListAdapter adapter;
    public ActivityCommentListBinding binding;
    // Comments plus replies, shown in the title
    public int commentCount;
    /**
     * Number of top-level comments only, handed back to the caller as the comment count when the
     * screen closes.
     */
    public int commentTotal;
    public HeroBean hero;
    /**
     * Index of the last page loaded, where 0 is the first page of 20. refresh() resets it and each
     * non-empty load-more adds one.
     */
    public int page;
    /**
     * Id of the comment a reply is attached to. The comment click handler sets it, and send()
     * passes it on in reply modes 1 and 2.
     */
    public String parentId;
    /**
     * Replies only, derived as commentCount minus commentTotal after a refresh and then kept in
     * step by local changes.
     */
    public int replyTotal;
    /**
     * Uid of the user being replied to, chosen in updateReplyHint from either the selected comment
     * or the selected reply.
     */
    public String replyUid;
    public final ObservableField<String> title = new ObservableField<>();
    /**
     * True when the signed-in user is VIP or merchant, set once in onResume for the avatar badge
     * binding.
     */
    public final ObservableBoolean mineVip = new ObservableBoolean();
    public String targetId;
    // 0: new comment, 1: reply to a comment, 2: reply to a reply
    public int replyMode = 0;
    /**
     * Comment the user last tapped. publishReply reads its nickname, so it must be set before any
     * reply is sent.
     */
    public CommentBean.CommentContent selectedComment;
    /**
     * Adapter index of the item whose replies change, and the slot that onActivityResult
     * overwrites.
     */
    public int selectedPosition;
    public CommentBean.ReplayContent selectedReply;
    /**
     * Set to true after every local change to comments or replies.
     */
    public boolean needRefresh;

    /**
     * The order matters here: the adapter must be attached before initListeners and refresh,
     * because both of them use it.
     */
    public CommentListViewModel(CommentListActivity activity, ActivityCommentListBinding binding, String targetId) {
        this.activity = activity;
        this.binding = binding;
        this.targetId = targetId;
        binding.toolbar.setNavigationOnClickListener(view -> onNavigationClick(activity, view));
        binding.swipeRefresh.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // Pull-down refresh is switched off, so refresh() runs only from this constructor while
        // load-more stays available.
        binding.swipeRefresh.setEnableRefresh(false);
        binding.swipeRefresh.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        this.title.set(activity.getString(R.string.community_comment_zero));
        this.adapter = new CommentListAdapter(activity);
        // Orientation 1 is the vertical constant, which smoothScrollToItem depends on because it
        // casts to LinearLayoutManager.
        binding.rvContent.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        binding.rvContent.setAdapter(this.adapter);
        initListeners();
        refresh();
    }

    /**
     * Requests the page after the current one. With page 0 the range string is "[20,20]", and
     * after that succeeds page becomes 1, so the next call asks for "[40,20]".
     */
    public final void loadMoreComments() {
        HttpUtils.createService().listsComment(this.targetId, "[" + (this.page + 1) * 20 + ",20]").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommentBean>() {
            @Override
            public void onError(Throwable e) {
                CommentListViewModel.this.binding.swipeRefresh.finishLoadMore(false);
                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
            }

            @Override
            public void onNext(CommentBean value) {
                // An empty page marks the list as fully loaded, so further load-more gestures show
                // the no-more-data state. The page counter only advances on data.
                if (!value.getDatas().isEmpty()) {
                    CommentListViewModel.this.binding.swipeRefresh.finishLoadMore();
                    CommentListViewModel.this.page++;
                    CommentListViewModel.this.adapter.addData(value.getDatas());
                    return;
                }
                CommentListViewModel.this.binding.swipeRefresh.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * Reloads the first page, replaces the adapter contents and recomputes every counter from the
     * server totals.
     */
    public final void refresh() {
        this.page = 0;
        HttpUtils.createService().listsComment(this.targetId, "[0,20]").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommentBean>() {
            @Override
            public void onError(Throwable e) {
                CommentListViewModel.this.binding.swipeRefresh.finishRefresh();
                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
            }

            @Override
            public void onNext(CommentBean value) {
                CommentListViewModel.this.binding.swipeRefresh.finishRefresh();
                // Load-more is offered only when the first page has items. A null list also
                // disables it.
                CommentListViewModel.this.binding.swipeRefresh.setEnableLoadMore(value.getDatas() != null && value.getDatas().size() > 0);
                CommentListViewModel.this.adapter.setData(value.getDatas());
                CommentListViewModel.this.commentTotal = value.getTotal();
                // Example: a combined total of 12 with 9 comments gives replyTotal 3 and a title
                // count of 12.
                CommentListViewModel.this.replyTotal = value.getCommentAndReplayTotal() - CommentListViewModel.this.commentTotal;
                CommentListViewModel commentListViewModel = CommentListViewModel.this;
                commentListViewModel.updateTitle(commentListViewModel.commentCount = value.getCommentAndReplayTotal());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * Logged-out users go to login instead. Empty or whitespace-only input is rejected before the
     * fast-click guard, so a rejected tap does not use up the click window.
     */
    public void send(View view) {
        if (AccountUtils.getInstance().isLoggedIn()) {
            String content = this.binding.etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(R.string.community_enter_the_content);
                return;
            }
            if (FastClickUtil.isFastClick()) {
                return;
            }
            // The loading indicator is dismissed in the publish error callbacks, or through
            // resetInput on success.
            this.activity.showLoading();
            int i = this.replyMode;
            // Modes 1 and 2 both post a reply under parentId. They differ only in who the local
            // reply is addressed to.
            if (i != 0) {
                if (i == 1 || i == 2) {
                    publishReply(content, this.parentId);
                }
                return;
            }
            publishComment(content);
            return;
        }
        Navigator.startLoginActivity(this.activity);
    }

    /**
     * On success, builds a local comment from the new id and the signed-in hero, then puts it at
     * the top of the list without reloading.
     */
    public final void publishComment(final String content) {
        HttpUtils.createService().publishComment(this.targetId, content).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SimpleResultBean>() {
            @Override
            public void onError(Throwable e) {
                CommentListViewModel.this.activity.dismissLoading();
                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
            }

            @Override
            public void onNext(SimpleResultBean simpleResultBean) {
                CommentBean.CommentContent commentContent = new CommentBean.CommentContent();
                commentContent.setId(simpleResultBean.getNewID());
                commentContent.setContent(content);
                // Fixed creation label for an item just posted, because the server time is not
                // fetched again.
                commentContent.setCreatetimeLabel("刚刚");
                commentContent.setHeadImg(CommentListViewModel.this.hero.getHeadImg());
                commentContent.setNickname(CommentListViewModel.this.hero.getNickname());
                commentContent.setUid(CommentListViewModel.this.hero.getHeroID());
                commentContent.setLiked(false);
                commentContent.setLikeNumber(0);
                commentContent.setVip(CommentListViewModel.this.hero.isVip());
                commentContent.setMerchant(CommentListViewModel.this.hero.isMerchant());
                CommentListViewModel.this.adapter.addData(commentContent, 0);
                // Re-enabled here because a first comment on an empty list turns load-more on.
                CommentListViewModel.this.binding.swipeRefresh.setEnableLoadMore(CommentListViewModel.this.adapter.getItemCount() > 0);
                CommentListViewModel.this.resetInput();
                CommentListViewModel commentListViewModel = CommentListViewModel.this;
                // The title counts comments plus replies, so it rises together with commentTotal.
                commentListViewModel.updateTitle(++commentListViewModel.commentCount);
                CommentListViewModel.this.commentTotal++;
                // The new comment sits at index 0, so scrolling there shows it.
                CommentListViewModel.this.binding.rvContent.smoothScrollToPosition(0);
                CommentListViewModel.this.needRefresh = true;
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * Posts a reply and inserts it at the head of the selected comment's reply list in place, then
     * refreshes only that row.
     */
    public final void publishReply(final String content, String parentId) {
        HttpUtils.createService().publishReplay(this.replyUid, content, parentId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SimpleResultBean>() {
            @Override
            public void onError(Throwable e) {
                CommentListViewModel.this.activity.dismissLoading();
                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
            }

            @Override
            public void onNext(SimpleResultBean simpleResultBean) {
                CommentBean.ReplayContent replayContent = new CommentBean.ReplayContent();
                replayContent.setId(simpleResultBean.getNewID());
                replayContent.setContent(content);
                replayContent.setCreatetimeLabel("刚刚");
                replayContent.setLiked(false);
                replayContent.setLikeNumber(0);
                replayContent.setFormHeadImg(CommentListViewModel.this.hero.getHeadImg());
                replayContent.setFromNickname(CommentListViewModel.this.hero.getNickname());
                replayContent.setFromUID(CommentListViewModel.this.hero.getHeroID());
                // By default the reply is addressed to the selected comment's author. Mode 2 below
                // readdresses it to the author of the selected reply.
                replayContent.setToNickname(CommentListViewModel.this.selectedComment.getNickname());
                replayContent.setToUID(CommentListViewModel.this.replyUid);
                if (CommentListViewModel.this.replyMode == 2) {
                    replayContent.setToNickname(CommentListViewModel.this.selectedReply.getFromNickname());
                    replayContent.setToUID(CommentListViewModel.this.selectedReply.getFromUID());
                }
                // An empty reply list is replaced with a fresh ArrayList before the insert at
                // index 0.
                if (CommentListViewModel.this.adapter.getItem(CommentListViewModel.this.selectedPosition).getReplays().size() == 0) {
                    CommentListViewModel.this.adapter.getItem(CommentListViewModel.this.selectedPosition).setReplays(new ArrayList<>());
                }
                CommentListViewModel.this.adapter.getItem(CommentListViewModel.this.selectedPosition).getReplays().add(0, replayContent);
                CommentListViewModel.this.adapter.notifyItemChanged(CommentListViewModel.this.selectedPosition);
                // A reply raises replyTotal and the combined title count, but not commentTotal.
                CommentListViewModel.this.replyTotal++;
                CommentListViewModel commentListViewModel = CommentListViewModel.this;
                commentListViewModel.updateTitle(++commentListViewModel.commentCount);
                CommentListViewModel.this.needRefresh = true;
                CommentListViewModel.this.resetInput();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * The first argument goes to the service as the second parameter, next to the target id. On
     * success both comment counters fall by one and the item is removed from the adapter.
     */
    public final void removeComment(String content, final CommentBean.CommentContent comment) {
        HttpUtils.createService().removeComment(this.targetId, content).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SimpleResultBean>() {
            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
            }

            @Override
            public void onNext(SimpleResultBean simpleResultBean) {
                CommentListViewModel commentListViewModel = CommentListViewModel.this;
                commentListViewModel.updateTitle(--commentListViewModel.commentCount);
                CommentListViewModel.this.commentTotal--;
                CommentListViewModel.this.adapter.removeItem(comment);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * Deletes by reply id, then removes selectedReply from the replies of the comment at
     * selectedPosition, so both must still point at the same item when the response arrives.
     */
    public final void removeReply(final String replyId) {
        HttpUtils.createService().removeReply(replyId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SimpleResultBean>() {
            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
            }

            @Override
            public void onNext(SimpleResultBean simpleResultBean) {
                CommentListViewModel.this.adapter.getDatas().get(CommentListViewModel.this.selectedPosition).getReplays().remove(CommentListViewModel.this.selectedReply);
                // A full rebind is used here, unlike publishReply, which refreshes a single row.
                CommentListViewModel.this.adapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * Returns the input to plain comment mode after a successful publish: it dismisses loading,
     * hides the keyboard, clears the text, restores the default hint and sets replyMode to 0.
     */
    public final void resetInput() {
        this.activity.dismissLoading();
        KeyboardUtils.hideInputMethod(this.binding.etContent);
        this.binding.etContent.setText("");
        this.binding.etContent.setHint(R.string.community_say_something);
        this.replyMode = 0;
    }

    /**
     * Brings the tapped item to the top of the list so it stays visible above the keyboard.
     */
    public final void smoothScrollToItem(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.binding.rvContent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int visibleItemFirstIndex = layoutManager.findFirstVisibleItemPosition();
        int visibleItemLastIndex = layoutManager.findLastVisibleItemPosition();
        // An item at or above the first visible one is scrolled to directly.
        if (position <= visibleItemFirstIndex) {
            this.binding.rvContent.smoothScrollToPosition(position);
        } else if (position <= visibleItemLastIndex) {
            // For a visible item, the child index is position minus the first visible index.
            // Scrolling by that child's top aligns it with the list top. For example, with first
            // visible 3 and position 5, child 2 is used.
            int top = this.binding.rvContent.getChildAt(position - visibleItemFirstIndex).getTop();
            this.binding.rvContent.smoothScrollBy(0, top);
        } else {
            this.binding.rvContent.smoothScrollToPosition(position);
        }
    }

    /**
     * Routes adapter events: a long press opens the action dialog, the reply link opens the reply
     * list screen, the avatar opens the profile, and a plain click enters reply mode 1.
     */
    public final void initListeners() {
        this.adapter.setClickListener(new CommentListAdapter.OnReplyClickListener() {
            @Override
            public void onLongClick(CommentBean.CommentContent comment, int position) {
                CommentListViewModel.this.showActionDialog(1, comment, null);
            }

            @Override
            public void onReplyClick(CommentBean.CommentContent comment, int position) {
                CommentListViewModel.this.selectedPosition = position;
                // Request code 1002. The edited comment comes back through onActivityResult into
                // selectedPosition, which is why that field is set first.
                Navigator.startCommentReplyList(CommentListViewModel.this.activity, comment, 1002);
            }

            @Override
            public void startUserInfo(CommentBean.CommentContent comment) {
                if (AccountUtils.getInstance().isLoggedIn()) {
                    Navigator.startUserInfo(CommentListViewModel.this.activity, comment.getUid(), comment.getNickname(), comment.isMerchant());
                } else {
                    Navigator.startLoginActivity(CommentListViewModel.this.activity);
                }
            }

            @Override
            public void onClick(CommentBean.CommentContent comment, int position) {
                CommentListViewModel.this.selectedComment = comment;
                CommentListViewModel.this.selectedPosition = position;
                CommentListViewModel.this.replyMode = 1;
                CommentListViewModel commentListViewModel = CommentListViewModel.this;
                // parentId is taken from the selected comment so that send() knows where to attach
                // the reply.
                commentListViewModel.parentId = commentListViewModel.selectedComment.getId();
                CommentListViewModel.this.updateReplyHint();
            }
        });
        this.binding.rvContent.setOnTouchListener((view, event) -> onListTouch(view, event));
    }

    /**
     * Focuses the input and sets a hint naming who is being replied to. Mode 1 uses the selected
     * comment, and any other mode uses selectedReply, which must then be non-null.
     */
    public final void updateReplyHint() {
        this.binding.etContent.setFocusable(true);
        this.binding.etContent.setFocusableInTouchMode(true);
        this.binding.etContent.requestFocus();
        if (this.replyMode == 1) {
            smoothScrollToItem(this.selectedPosition);
            String uid = this.selectedComment.getNickname();
            // Names longer than 7 characters keep their first 6 plus "...". A 10-character name
            // becomes 6 characters and "...", while a 7-character name stays whole.
            if (uid.length() > 7) {
                uid = uid.substring(0, 6) + "...";
            }
            this.replyUid = this.selectedComment.getUid();
            String content = this.selectedComment.getContent();
            // Content longer than 8 characters keeps its first 7 plus "...".
            if (content.length() > 8) {
                content = content.substring(0, 7) + "...";
            }
            KeyboardUtils.openInputMethod(this.binding.etContent);
            this.binding.etContent.setHint(String.format(Locale.getDefault(), this.activity.getString(R.string.community_comment_reply_somebody), uid, content));
            return;
        }
        // The reply target uid comes from the selected reply's author, but the hint still shows
        // the selected comment's nickname.
        this.replyUid = this.selectedReply.getFromUID();
        KeyboardUtils.openInputMethod(this.binding.etContent);
        String uid2 = this.selectedComment.getNickname();
        if (uid2.length() > 7) {
            uid2 = uid2.substring(0, 6) + "...";
        }
        String content2 = this.selectedReply.getContent();
        if (content2.length() > 8) {
            content2 = content2.substring(0, 7) + "...";
        }
        this.binding.etContent.setHint(String.format(Locale.getDefault(), this.activity.getString(R.string.community_comment_reply_somebody), uid2, content2));
    }

    /**
     * Mode 1 shows a comment and any other mode shows a reply. The bottom option becomes delete
     * for the user's own item and report otherwise, using the same isMyself check as
     * onActionClick.
     */
    public final void showActionDialog(int mode, CommentBean.CommentContent comment, CommentBean.ReplayContent replayContent) {
        final View view = LayoutInflater.from(this.activity).inflate(R.layout.dialog_comment_select, null);
        if (mode == 1) {
            ((TextView) view.findViewById(R.id.tv_top)).setText(comment.getNickname() + ":" + comment.getContent());
            ((TextView) view.findViewById(R.id.tv_bottom)).setText(AccountUtils.getInstance().isMyself(comment.getUid()) ? "删除" : "举报");
        } else {
            ((TextView) view.findViewById(R.id.tv_top)).setText(replayContent.getFromNickname() + ":" + replayContent.getContent());
            ((TextView) view.findViewById(R.id.tv_bottom)).setText(AccountUtils.getInstance().isMyself(replayContent.getFromUID()) ? "删除" : "举报");
        }
        // The middle option is hidden, though it still gets the shared listener.
        view.findViewById(R.id.tv_middle).setVisibility(View.GONE);
        final BottomDialog dialog = new BottomDialog(this.activity) {
            @Override
            public void initView() {
                setCancelable(true);
                setContentView(view);
            }
        };
        dialog.show();
        // One listener serves every option. Any tap closes the dialog, and only the bottom option
        // acts.
        View.OnClickListener listener = clicked -> onActionClick(dialog, mode, comment, replayContent, clicked);
        view.findViewById(R.id.tv_top).setOnClickListener(listener);
        view.findViewById(R.id.tv_middle).setOnClickListener(listener);
        view.findViewById(R.id.tv_bottom).setOnClickListener(listener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
    }

    /**
     * Deletes when the item belongs to the signed-in user and otherwise opens the report dialog.
     * Both comments and replies pass the literal "replay" as the report type.
     */
    private void onActionClick(BottomDialog dialog, int mode, CommentBean.CommentContent comment, CommentBean.ReplayContent replyComment, View view) {
        dialog.dismiss();
        if (view.getId() == R.id.tv_bottom) {
            if (mode == 1) {
                if (AccountUtils.getInstance().isMyself(comment.getUid())) {
                    removeComment(comment.getContent(), comment);
                    return;
                } else {
                    CommunityDialogUtils.showReport(this.activity, comment.getId(), "replay");
                    return;
                }
            }
            if (AccountUtils.getInstance().isMyself(replyComment.getFromUID())) {
                removeReply(replyComment.getId());
            } else {
                CommunityDialogUtils.showReport(this.activity, replyComment.getId(), "replay");
            }
        }
    }

    // Touching the list with an empty input switches back to commenting
    private boolean onListTouch(View view, MotionEvent motionEvent) {
        if (TextUtils.isEmpty(this.binding.etContent.getText().toString())) {
            this.binding.etContent.setText("");
            this.binding.etContent.setHint(R.string.community_say_something);
            this.replyMode = 0;
            // Returns false either way, so the list still receives the touch and scrolls normally.
            return false;
        }
        return false;
    }

    /**
     * Opens the signed-in user's own profile with an empty nickname.
     */
    private void onAvatarClick(View view) {
        Navigator.startUserInfo(this.activity, AccountUtils.getInstance().getHeroInfo().getHero().getHeroID(), "", AccountUtils.getInstance().getHeroInfo().getHero().isMerchant());
    }

    /**
     * Loads the hero only once, when logged in and hero is still null, so a login completed
     * elsewhere is picked up on the next resume.
     */
    public void onResume() {
        if (AccountUtils.getInstance().isLoggedIn() && this.hero == null) {
            this.hero = AccountUtils.getInstance().getHeroInfo().getHero();
            ImageLoadUtil.getInstance().setCircleImage(this.activity, this.hero.getHeadImg(), R.drawable.ic_circle_avatar, this.binding.ivUserAvatar);
            this.mineVip.set(AccountUtils.getInstance().getHeroInfo().getHero().isVip() || AccountUtils.getInstance().getHeroInfo().getHero().isMerchant());
            if (AccountUtils.getInstance().getHeroInfo().getHero().isVip()) {
                this.binding.ivVip.setImageResource(R.drawable.ic_vip_middle);
            }
            // Checked after the VIP icon, so a user who is both VIP and merchant ends up with the
            // merchant icon.
            if (AccountUtils.getInstance().getHeroInfo().getHero().isMerchant()) {
                this.binding.ivVip.setImageResource(R.drawable.ic_merchant_middle);
            }
            this.binding.ivUserAvatar.setOnClickListener(view -> onAvatarClick(view));
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadMoreComments();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    /**
     * Returns the current list and both counters to the caller as an OK result, so the screen that
     * opened this one can update without reloading.
     */
    public void onBackPressed() {
        Intent intent = new Intent();
        CommentBean result = new CommentBean();
        result.setDatas(this.adapter.getDatas());
        intent.putExtra("data", result);
        intent.putExtra("extra_count_comment", this.commentTotal);
        intent.putExtra("extra_count_reply", this.replyTotal);
        this.activity.setResult(android.app.Activity.RESULT_OK, intent);
        this.activity.finish();
    }

    /**
     * Handles the result of the reply list screen: it counts one added reply and swaps in the
     * returned comment at selectedPosition. The intent must carry a CommentContent under "data".
     */
    public void onActivityResult(Intent data) {
        this.needRefresh = true;
        updateTitle(++this.commentCount);
        this.replyTotal++;
        CommentBean.CommentContent result = (CommentBean.CommentContent) data.getSerializableExtra("data");
        this.adapter.getDatas().set(this.selectedPosition, result);
        this.adapter.notifyItemChanged(this.selectedPosition);
    }

    /**
     * The toolbar back arrow goes through the activity's back handling, which ends in the
     * result-returning path.
     */
    public static void onNavigationClick(CommentListActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Zero or a negative count shows the empty title string, and any other count is formatted into
     * the numbered title.
     */
    public final void updateTitle(int count) {
        if (count <= 0) {
            this.title.set(this.activity.getString(R.string.community_comment_zero));
        } else {
            this.title.set(String.format(Locale.getDefault(), this.activity.getString(R.string.community_comment_num), Integer.valueOf(count)));
        }
    }
}
