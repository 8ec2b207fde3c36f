/*
 * Drives a screen that shows one comment with its replies and lets the signed-in user post a
 * reply, either to the comment's author or to a specific reply. The constructor reads the comment
 * from the launching intent, fills the list adapter and wires clicks; tapping an item sets
 * replyMode, replyToUid and replyTarget, which openReplyInput turns into focus, a hint and a
 * scroll. send checks login and input, then publishReply posts to the server and, on success,
 * inserts a locally built reply at the top and restores the default target through resetInput.
 * onResume loads the current user into hero, which publishReply reads when building the new reply,
 * and onBackPressed returns the updated comment only if a reply was posted.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.community.CommentReplyAdapter;
import com.lorrevex.marathonappforandroid.bean.SimpleResultBean;
import com.lorrevex.marathonappforandroid.bean.community.CommentBean;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityCommentReplyListBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.CommunityDialogUtils;
import com.lorrevex.marathonappforandroid.util.FastClickUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.CommentReplyListActivity;
import com.lorrevex.marathonappforandroid.widget.BottomDialog;

import java.util.Locale;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class CommentReplyListViewModel extends BaseViewModel {
  /**
   * The comment being viewed; it is updated with the new reply count and handed back as the
   * activity result.
   */
  private CommentBean.CommentContent comment;
  /**
   * Reply chosen as the target in mode 2; not consulted in mode 1.
   */
  private CommentBean.ReplayContent replyTarget;
  private CommentReplyListActivity activity;
  private ActivityCommentReplyListBinding binding;
  public final ObservableField<String> title = new ObservableField<>();
  public final ObservableField<String> nickname = new ObservableField<>();
  public final ObservableField<String> time = new ObservableField<>();
  public final ObservableField<String> content = new ObservableField<>();
  private CommentReplyAdapter adapter;
  /**
   * Set after a successful post so that onBackPressed reports RESULT_OK with the changed comment.
   */
  private boolean resultChanged;
  private HeroBean hero;
  /**
   * User id sent to the server as the recipient of the next reply; defaults to the comment author.
   */
  private String replyToUid;
  private int replyPosition;
  public final ObservableBoolean mineVip = new ObservableBoolean();
  /**
   * 1 means reply to the comment author, 2 means reply to the reply held in replyTarget.
   */
  private int replyMode = 1;

  public CommentReplyListViewModel(CommentReplyListActivity activity, ActivityCommentReplyListBinding binding) {
    this.activity = activity;
    this.binding = binding;
    // The comment arrives serialized under the "data" key; every later method reads it, so the
    // launching intent must carry it.
    comment = (CommentBean.CommentContent) activity.getIntent().getSerializableExtra("data");
    binding.toolbar.setNavigationOnClickListener(v -> {
      activity.onBackPressed();
    });
    initViews();
    bindListeners();
  }

  private void initViews() {
    replyToUid = comment.getUid();//默认
    // The initial count comes from the comment's reply list, while publishReply later derives it
    // from the adapter size.
    title.set(String.format(Locale.getDefault(), activity.getString(R.string.community_comment_reply_num), comment.getReplays().size()));
    adapter = new CommentReplyAdapter(activity, comment);
    binding.rvContent.setLayoutManager(new LinearLayoutManager(activity));
    binding.rvContent.setAdapter(adapter);
  }

  private void bindListeners() {
    binding.rvContent.setOnTouchListener((v, event) -> {
      final String content = binding.etContent.getText().toString();
      if (TextUtils.isEmpty(content)) {
        binding.etContent.setText("");
        binding.etContent.setHint(R.string.community_say_something);
      }
      return false;
    });

    adapter.setOnClickListener(new CommentReplyAdapter.OnReplyClickListener() {

      @Override
      public void onCommentClick() {
        replyMode = 1;
        openReplyInput();
      }

      @Override
      public void onReplyClick(CommentBean.ReplayContent reply, int position) {
        replyMode = 2;
        replyPosition = position;
        replyTarget = reply;//要回复的对象
        openReplyInput();
      }

      @Override
      public void onCommentLongClick() {
        showCommentDialog(1, comment, null);
      }

      @Override
      public void onReplyLongClick(CommentBean.ReplayContent reply) {
        showCommentDialog(2, null, reply);
      }
    });

    // When the list is touched with an empty input, the hint and the target fall back to the
    // comment author; returning false leaves the touch to the list so scrolling still works.
    binding.rvContent.setOnTouchListener((v, event) -> {
      final String content = binding.etContent.getText().toString();
      if (TextUtils.isEmpty(content)) {
        binding.etContent.setText("");
        binding.etContent.setHint(R.string.community_say_something);
        replyMode = 1;
        replyToUid = comment.getUid();
      }
      return false;
    });
  }

  /**
   * type 1 means the comment itself and type 2 a reply; only the argument matching the type is
   * non-null.
   */
  private void showCommentDialog(int type, CommentBean.CommentContent comment, CommentBean.ReplayContent reply) {
    //是自己的评论或回复当前不出现弹窗
    if (comment != null && AccountUtils.getInstance().isMyself(comment.getUid()))
      return;
    if (reply != null && AccountUtils.getInstance().isMyself(reply.getFromUID()))
      return;
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_comment_select, null);
    if (type == 1) {
      ((TextView) view.findViewById(R.id.tv_top)).setText(comment.getNickname() + ":" + comment.getContent());
      ((TextView) view.findViewById(R.id.tv_bottom)).setText(AccountUtils.getInstance().isMyself(comment.getUid()) ? "删除" : "举报");
    } else {
      ((TextView) view.findViewById(R.id.tv_top)).setText(reply.getFromNickname() + ":" + reply.getContent());
      ((TextView) view.findViewById(R.id.tv_bottom)).setText(AccountUtils.getInstance().isMyself(reply.getFromUID()) ? "删除" : "举报");
    }
    view.findViewById(R.id.tv_middle).setVisibility(View.GONE);

    final BottomDialog dialog = new BottomDialog(activity) {
      @Override
      public void initView() {
        setCancelable(true);
        setContentView(view);
      }
    };
    dialog.show();
    // Every option dismisses the dialog, but only the bottom one acts, opening a report with the
    // item's id and the "replay" tag for both types.
    View.OnClickListener onClickListener = v -> {
      dialog.dismiss();
      if (v.getId() == R.id.tv_bottom) {
        if (type == 1) {//评论
          if (!AccountUtils.getInstance().isMyself(comment.getUid())) {//举报
            CommunityDialogUtils.showReport(activity, comment.getId(), "replay");
          }
        } else {//回复
          if (!AccountUtils.getInstance().isMyself(reply.getFromUID())) {//举报
            CommunityDialogUtils.showReport(activity, reply.getId(), "replay");
          }
        }
      }
    };
    view.findViewById(R.id.tv_top).setOnClickListener(onClickListener);
    view.findViewById(R.id.tv_middle).setOnClickListener(onClickListener);
    view.findViewById(R.id.tv_bottom).setOnClickListener(onClickListener);
    view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
  }

  private void openReplyInput() {
    binding.etContent.setFocusable(true);
    binding.etContent.setFocusableInTouchMode(true);
    binding.etContent.requestFocus();
    // Long texts are shortened for the hint: a nickname over 7 characters keeps its first 6 plus
    // "...", so a 10-character name becomes 6 characters and "..."; content over 8 characters
    // keeps its first 7 plus "...".
    if (replyMode == 1) {//回复楼主
      replyToUid = comment.getUid();
      KeyboardUtils.openInputMethod(binding.etContent);
      binding.etContent.setHint(String.format(Locale.getDefault(), activity.getString(R.string.community_comment_reply_somebody),
          comment.getNickname().length() > 7 ? comment.getNickname().substring(0, 6) + "..." : comment.getNickname(),
          comment.getContent().length() > 8 ? comment.getContent().substring(0, 7) + "..." : comment.getContent()));
    } else {//回复回复
      // The list scrolls to the chosen reply before the keyboard opens so the target stays
      // visible.
      smoothScrollToReply(replyPosition);//找到要回复的位置
      replyToUid = replyTarget.getFromUID();
      KeyboardUtils.openInputMethod(binding.etContent);
      binding.etContent.setHint(String.format(Locale.getDefault(), activity.getString(R.string.community_comment_reply_somebody),
          replyTarget.getFromNickname().length() > 7 ? replyTarget.getFromNickname().substring(0, 6) + "..." : replyTarget.getFromNickname(),
          replyTarget.getContent().length() > 8 ? replyTarget.getContent().substring(0, 7) + "..." : replyTarget.getContent()));
    }
  }

  /**
   * Chooses between two scroll styles depending on whether the target row is on screen.
   */
  private void smoothScrollToReply(int index) {
    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvContent.getLayoutManager();
    if (layoutManager == null)
      return;
    int firstItem = layoutManager.findFirstVisibleItemPosition();
    int lastItem = layoutManager.findLastVisibleItemPosition();
    // Rows above the visible range, or at its first row, are reached with a position scroll.
    if (index <= firstItem) {
      binding.rvContent.smoothScrollToPosition(index);
    } else if (index <= lastItem) {
      // A visible row is found by its offset among the attached children, so with first visible 3
      // and index 5 the child at 2 is used, and scrolling by its top brings it to the top edge.
      int top = binding.rvContent.getChildAt(index - firstItem).getTop();
      binding.rvContent.smoothScrollBy(0, top);
    } else {
      binding.rvContent.smoothScrollToPosition(index);
    }
  }

  /**
   * The updated comment is returned only when a reply was posted; otherwise the activity finishes
   * without setting a result.
   */
  public void onBackPressed() {
    if (resultChanged) {
      Intent intent = new Intent();
      intent.putExtra("data", comment);
      activity.setResult(Activity.RESULT_OK, intent);
    }
    activity.finish();
  }

  /**
   * Logged-out users are sent to login; empty trimmed input shows a toast, and rapid repeated taps
   * are dropped before the loading indicator appears.
   */
  public void send(View v) {
    if (AccountUtils.getInstance().isLoggedIn()) {
      final String reply = binding.etContent.getText().toString().trim();//回复
      if (TextUtils.isEmpty(reply)) {
        ToastUtil.showToast(R.string.community_enter_the_content);
        return;
      }
      if (FastClickUtil.isFastClick())
        return;
      activity.showLoading();
      publishReply(reply);
    } else
      Navigator.startLoginActivity(activity);
  }

  private void publishReply(final String reply) {
    // The request runs on the io scheduler and its callbacks on the main thread, so onNext and
    // onError may touch views; the loading shown by send is dismissed in onError or, on success,
    // in resetInput.
    HttpUtils.createService().publishReplay(replyToUid, reply, comment.getId())
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<SimpleResultBean>() {

          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(SimpleResultBean resultBean) {
            resultChanged = true;
            // Builds the new reply locally from the server's new id and the current user's
            // profile; this relies on hero having been loaded by onResume.
            CommentBean.ReplayContent resultReplay = new CommentBean.ReplayContent();
            resultReplay.setId(resultBean.getNewID());
            resultReplay.setContent(reply);
            resultReplay.setCreatetimeLabel("刚刚");
            resultReplay.setLiked(false);
            resultReplay.setLikeNumber(0);
            resultReplay.setFormHeadImg(hero.getHeadImg());
            resultReplay.setFromNickname(hero.getNickname());
            resultReplay.setFromUID(hero.getHeroID());
            resultReplay.setVip(hero.isVip());
            resultReplay.setMerchant(hero.isMerchant());
            // In mode 1 the recipient is the comment author; in mode 2 it is the author of the
            // targeted reply.
            if (replyMode == 1) {//回复楼主，多加一个toNickName
              resultReplay.setToNickname(comment.getNickname());
              resultReplay.setToUID(replyToUid);
            } else {//回复别人就按别人的设置
              resultReplay.setToNickname(replyTarget.getFromNickname());
              resultReplay.setToUID(replyTarget.getFromUID());
            }
            // The new reply goes to position 0 and the list scrolls there so the user sees it.
            adapter.addData(resultReplay, 0);
            // The adapter count minus 2 is taken as the reply count, so an adapter reporting 7
            // items gives a count of 5.
            comment.setReplayCount(adapter.getItemCount() - 2);
            binding.rvContent.smoothScrollToPosition(0);
            title.set(String.format(Locale.getDefault(), activity.getString(R.string.community_comment_reply_num), adapter.getItemCount() - 2));
            resetInput();
          }

          @Override
          public void onError(Throwable e) {
            activity.dismissLoading();
            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * Restores the default state: loading dismissed, keyboard hidden, input cleared and the reply
   * target set back to the comment author.
   */
  private void resetInput() {
    activity.dismissLoading();
    KeyboardUtils.hideInputMethod(binding.etContent);
    binding.etContent.setText("");
    binding.etContent.setHint(R.string.community_say_something);
    replyMode = 1;
    replyToUid = comment.getUid();
  }

  public void comment(View v) {
  }

  public void onResume() {
    // The profile is loaded only once per screen and only when logged in; after a later login, the
    // next onResume fills it in.
    if (!AccountUtils.getInstance().isLoggedIn() || hero != null)
      return;
    hero = AccountUtils.getInstance().getHeroInfo().getHero();
    ImageLoadUtil.getInstance().setCircleImage(activity, hero.getHeadImg(), R.drawable.ic_circle_avatar, binding.ivUserAvatar);
    // The badge flag is true for VIP or merchant accounts; the merchant icon is set last, so it
    // wins when both apply.
    mineVip.set(AccountUtils.getInstance().getHeroInfo().getHero().isVip() || AccountUtils.getInstance().getHeroInfo().getHero().isMerchant());
    if (AccountUtils.getInstance().getHeroInfo().getHero().isVip())
      binding.ivVip.setImageResource(R.drawable.ic_vip_middle);
    if (AccountUtils.getInstance().getHeroInfo().getHero().isMerchant())
      binding.ivVip.setImageResource(R.drawable.ic_merchant_middle);
    binding.ivUserAvatar.setOnClickListener(v -> openUserInfo(v));
  }

  /**
   * Opens the current user's own profile, passing their id, an empty string and their merchant
   * flag.
   */
  private void openUserInfo(View v) {
    Navigator.startUserInfo(activity, AccountUtils.getInstance().getHeroInfo().getHero().getHeroID(), "",
        AccountUtils.getInstance().getHeroInfo().getHero().isMerchant()
    );
  }
}
