/*
 * Runs a discussion screen where users pick one of two sides, then see the draw result for the
 * discussion, along with a paged list of posts for each side. The constructor takes the id from
 * the launching intent and wires the refresh, load-more and click listeners. init() fetches the
 * discussion detail, fills the header and sets existVote and alreadyDrawn. initLeftData() and
 * initRightData() read those two flags when their responses arrive to decide whether to show posts
 * or the empty placeholders, so the lists depend on the detail having been handled first. A
 * successful vote or draw request calls init() and both list loads again. Every request subscribes
 * on the io scheduler and delivers its callbacks on the Android main thread, so the binding is
 * only touched from the UI thread.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.DiscussDetailsLeftAdapter;
import com.lorrevex.marathonappforandroid.adapter.DiscussDetailsRightAdapter;
import com.lorrevex.marathonappforandroid.bean.DiscussdetailBean;
import com.lorrevex.marathonappforandroid.bean.DiscussdetailListBean;
import com.lorrevex.marathonappforandroid.bean.OpenLotteryBean;
import com.lorrevex.marathonappforandroid.bean.ZanBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityDiscussBinding;
import com.lorrevex.marathonappforandroid.eventbus.VoteSuccessEvent;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.CommunityDialogUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.DiscussActivity;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;
import com.lorrevex.marathonappforandroid.widget.popview.LiveRoomSharePopView;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import io.reactivex.Observer;

import com.lxj.xpopup.XPopup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Holds all screen state in public fields shared by the listeners and the anonymous observers.
 * Side "1" is always the left column and side "2" the right, both in list requests and in votes.
 */
public class DiscussActivityViewModel extends BaseViewModel {
    /**
     * The view binding that every callback writes to; it is set once in the constructor before any
     * listener is registered.
     */
    public ActivityDiscussBinding binding;
    public DiscussActivity activity;
    /**
     * Read once from the intent extra "discussID" and passed to every request; it is null if the
     * extra is absent, since getStringExtra returns null for a missing key.
     */
    public final String discussId;
    /**
     * Image URL taken from the detail response; share() downloads it to build the share bitmap, so
     * sharing before init() delivers passes null.
     */
    public String image;
    public DiscussDetailsLeftAdapter leftAdapter;
    public DiscussDetailsRightAdapter rightAdapter;
    /**
     * Tracks whether the draw explanation text is shown; the arrow click flips it after swapping
     * the visibility and icon.
     */
    public boolean explainExpanded = false;
    /**
     * Labels of the two sides taken from title1 and title2; the vote confirmation dialog shows
     * them, so they stay null until the detail response has arrived.
     */
    public String leftChoice;
    public String rightChoice;
    /**
     * Number of extra pages loaded after the first; a load-more request starts at offset (leftPage
     * + 1) * leftPageSize. For example, leftPage 0 and size 50 give offset 50, and after that page
     * is added leftPage becomes 1, so the next offset is 100.
     */
    public int leftPage = 0;
    public int leftPageSize = 50;
    /**
     * Same paging rule as the left column, applied to the side "2" list with its own counter and
     * page size.
     */
    public int rightPage = 0;
    public int rightPageSize = 50;
    /**
     * The title, voteReason and shareUrl fields are cached from the detail response only for
     * building the share card in showSharePopup.
     */
    public String title;
    public String voteReason;
    public String shareUrl;
    /**
     * True when the detail response reports that this user has voted; sendVote also sets it right
     * after a vote succeeds. Both list loads show posts only when this or alreadyDrawn is true.
     */
    public boolean existVote = false;
    /**
     * Set true when the status is "already_draw" and false when it is "voting"; any other status
     * leaves the previous value unchanged.
     */
    public boolean alreadyDrawn = false;

    /**
     * activity and binding must be assigned before initViews and initClickListeners run, because
     * both methods dereference them. No request is made here; data loads start with init() and
     * with the refresh listeners.
     */
    public DiscussActivityViewModel(DiscussActivity activity, ActivityDiscussBinding binding) {
        super();
        this.activity = activity;
        this.binding = binding;
        discussId = activity.getIntent().getStringExtra("discussID");
        initViews();
        initClickListeners();
    }

    /**
     * Configures both columns the same way: pull-to-refresh reloads the first page and load-more
     * appends the next page, each through that side's own pair of methods.
     */
    public final void initViews() {
        binding.swipeRefreshLeft.setEnableRefresh(true);
        binding.swipeRefreshLeft.setEnableLoadMore(true);
        binding.swipeRefreshLeft.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initLeftData();
            }
        });
        binding.swipeRefreshLeft.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchMoreLeftPosts();
            }
        });
        // Adapters are created before any load can finish, because the list callbacks call setData
        // and addData on them.
        leftAdapter = new DiscussDetailsLeftAdapter(activity);
        binding.rvLeft.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvLeft.setAdapter(leftAdapter);

        binding.swipeRefreshRight.setEnableRefresh(true);
        binding.swipeRefreshRight.setEnableLoadMore(true);
        binding.swipeRefreshRight.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initRightData();
            }
        });
        binding.swipeRefreshRight.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchMoreRightPosts();
            }
        });
        rightAdapter = new DiscussDetailsRightAdapter(activity);
        binding.rvRight.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvRight.setAdapter(rightAdapter);
    }

    public final void initClickListeners() {
        // Toggles the draw explanation. The branch reads the old value of explainExpanded, then
        // flips it, so the icon always matches the visibility.
        binding.ivKaijiangJiantou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!explainExpanded) {
                    binding.tvKaijiangExplain.setVisibility(View.VISIBLE);
                    binding.ivKaijiangJiantou.setImageResource(R.drawable.ic_discuss_kj_jiantou_up);
                } else {
                    binding.tvKaijiangExplain.setVisibility(View.GONE);
                    binding.ivKaijiangJiantou.setImageResource(R.drawable.ic_discuss_kj_jiantou_down);
                }
                explainExpanded = !explainExpanded;
            }
        });

        // Opens the post editor for side "1" if the user is logged in and otherwise sends them to
        // login. This button is only made visible for a user who voted for the left side.
        binding.rlSayLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountUtils.getInstance().isLoggedIn()) {
                    Navigator.startReleaseDiscuss(activity, discussId, "1");
                } else {
                    Navigator.startLoginActivity(activity);
                }
            }
        });
        // Mirror of the left button for side "2".
        binding.rlSayRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountUtils.getInstance().isLoggedIn()) {
                    Navigator.startReleaseDiscuss(activity, discussId, "2");
                } else {
                    Navigator.startLoginActivity(activity);
                }
            }
        });

        // Voting needs a login; the dialog shows leftChoice, which is null if the detail has not
        // loaded yet.
        binding.tvLeftButtonVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountUtils.getInstance().isLoggedIn()) {
                    openVoteDialog(leftChoice, discussId, "1");
                } else {
                    Navigator. startLoginActivity(activity);
                }
            }
        });
        binding.tvRightButtonVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountUtils.getInstance().isLoggedIn()) {
                    openVoteDialog(rightChoice, discussId, "2");
                } else {
                    Navigator. startLoginActivity(activity);
                }
            }
        });

        // Calls requestLottery with no login check. The button is only shown when the user's vote
        // has procStatus "20".
        binding.tvKaijiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLottery();
            }
        });

        binding.rlGuafen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens an in-app web page whose URL is the configured H5 base plus a fixed path.
                Navigator.startWebpageActivity(activity, ConstantsValueUrl.getBaseUrlH5() + "/html/wallet.html", "");
            }
        });
    }

    /**
     * Fetches the discussion detail and rebuilds the whole header from it. Each call creates a
     * fresh observer, so the vote counts below never carry over between calls. Later blocks
     * override visibility set by earlier ones, so the order of the status block, the existVote
     * block and the procStatus block matters.
     */
    public void init() {
        HttpUtils.createService().getDiscussDetail("0", "10", discussId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussdetailBean>() {
                    // Total, side-1 and side-2 participant counts, stored on the observer for the
                    // percentage math in the "already_draw" branch.
                    public int userNum;
                    public int userNum1;
                    public int userNum2;


                    @Override
                    public void onNext(DiscussdetailBean discussdetailBean) {
                        // A null response leaves the screen and every cached field as they were.
                        if (discussdetailBean != null) {
                            shareUrl = discussdetailBean.getShareUrl();
                            // The cached fields and texts below are only refreshed when the
                            // discussion object is present; the avatar block further down still
                            // runs without it.
                            if (discussdetailBean.getDiscuss() != null) {
                                image = discussdetailBean.getDiscuss().getImage();
                                title = discussdetailBean.getDiscuss().getTitle();
                                voteReason = discussdetailBean.getDiscuss().getVoteReason();
                                userNum = discussdetailBean.getDiscuss().getUserNum();
                                userNum1 = discussdetailBean.getDiscuss().getUserNum1();
                                userNum2 = discussdetailBean.getDiscuss().getUserNum2();
                                ImageLoadUtil.getInstance().loadImage(activity,
                                        discussdetailBean.getDiscuss().getImage(), 0, binding.ivTopImage);
                                // The title is shown with a "# " prefix, while the plain title is
                                // kept in the field for sharing.
                                binding.tvTitle.setText("# " + discussdetailBean.getDiscuss().getTitle());
                                binding.tvCanyu.setText(discussdetailBean.getDiscuss().getUserNum() +"人参与");
                                binding.tvPrice.setText(discussdetailBean.getDiscuss().getRewardMoney());
                                binding.tvChoiceLeft.setText(discussdetailBean.getDiscuss().getTitle1());
                                binding.tvChoiceRight.setText(discussdetailBean.getDiscuss().getTitle2());
                                binding.tvKaijiangDate.setText(discussdetailBean.getDiscuss().getDrawTime());
                                binding.tvReason.setText(discussdetailBean.getDiscuss().getVoteReason());
                                binding.tvLeftContentVote.setText(discussdetailBean.getDiscuss().getSubTitle1());
                                binding.tvLeftButtonVote.setText(discussdetailBean.getDiscuss().getTitle1());
                                binding.tvRightContentVote.setText(discussdetailBean.getDiscuss().getSubTitle2());
                                binding.tvRightButtonVote.setText(discussdetailBean.getDiscuss().getTitle2());
                                binding. tbTitleLeft.setText(discussdetailBean.getDiscuss().getTitle1());
                                binding. tbTitleRight.setText(discussdetailBean.getDiscuss().getTitle2());
                                leftChoice = discussdetailBean.getDiscuss().getTitle1();
                                rightChoice = discussdetailBean.getDiscuss().getTitle2();
                                // Saved before the list responses are handled, because
                                // initLeftData and initRightData read this flag in their onNext
                                // callbacks.
                                existVote = discussdetailBean. isExistVote();

                                // In the "voting" status, a user who has not voted sees only the
                                // vote panel. A user who has voted sees the choice row with the
                                // chosen side highlighted, plus only that side's post button.
                                if ("voting".equals(discussdetailBean.getDiscuss().getDiscussStatus())) {
                                    alreadyDrawn = false;
                                    if (!discussdetailBean. isExistVote()) {//未参与投票
                                        binding.rlVote.setVisibility(View.VISIBLE);
                                        binding.llChoice.setVisibility(View.GONE);
                                        binding.rlSayLeft.setVisibility(View.GONE);
                                        binding.rlSayRight.setVisibility(View.GONE);
                                        binding.rlKaijiangTop.setVisibility(View.GONE);
                                    } else {//参与投票
                                        binding.rlVote.setVisibility(View.GONE);
                                        // If the user has voted but the vote object is missing,
                                        // the vote panel is hidden and the choice row keeps its
                                        // previous state.
                                        if (discussdetailBean.getVote() != null) {
                                            binding.rlKaijiangTop.setVisibility(View.VISIBLE);
                                            binding.llChoice.setVisibility(View.VISIBLE);
                                            // voteType "1" selects the left choice style and shows
                                            // only the left post button. voteType "2" does the
                                            // opposite; any other value changes neither side.
                                            if ("1".equals(discussdetailBean.getVote().getVoteType())) {
                                                binding.ivLeftDui.setVisibility(View.VISIBLE);
                                                binding.tvChoiceLeft.setTextColor(activity.getResources().getColor(R.color.white_text_color));
                                                binding.rlChoiceLeft.setBackground(activity.getResources().getDrawable(R.drawable.shape_bg_discuss_left_choice));
                                                binding.ivRightDui.setVisibility(View.GONE);
                                                binding.tvChoiceRight.setTextColor(activity.getResources().getColor(R.color.color_252428));
                                                binding.rlChoiceRight.setBackground(activity.getResources().getDrawable(R.drawable.shape_bg_discuss_right));
                                                binding.rlSayLeft.setVisibility(View.VISIBLE);
                                                binding.rlSayRight.setVisibility(View.GONE);
                                            } else if ("2".equals(discussdetailBean.getVote().getVoteType())) {
                                                binding.ivLeftDui.setVisibility(View.GONE);
                                                binding.tvChoiceLeft.setTextColor(activity.getResources().getColor(R.color.color_252428));
                                                binding.rlChoiceLeft.setBackground(activity.getResources().getDrawable(R.drawable.shape_bg_discuss_left));
                                                binding.ivRightDui.setVisibility(View.VISIBLE);
                                                binding.tvChoiceRight.setTextColor(activity.getResources().getColor(R.color.white_text_color));
                                                binding.rlChoiceRight.setBackground(activity.getResources().getDrawable(R.drawable.shape_bg_discuss_right_choice));
                                                binding.rlSayLeft.setVisibility(View.GONE);
                                                binding.rlSayRight.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }


                                } else if ("already_draw".equals(discussdetailBean.getDiscuss().getDiscussStatus())) {
                                    alreadyDrawn = true;
                                    binding.llChoice.setVisibility(View.VISIBLE);
                                    binding.rlVote.setVisibility(View.GONE);
                                    binding.tvLeftProTitle.setText(discussdetailBean.getDiscuss().getTitle1());
                                    binding.tvLeftProTitleChose.setText(discussdetailBean.getDiscuss().getTitle1());
                                    binding.tvRightProTitle.setText(discussdetailBean.getDiscuss().getTitle2());
                                    binding.tvRightProTitleChose.setText(discussdetailBean.getDiscuss().getTitle2());
                                    binding.rlResult.setVisibility(View.VISIBLE);
                                    binding.tvEnd.setVisibility(View.VISIBLE);

                                    // Only the highlighting depends on voteType here. With no vote
                                    // object, neither side gets highlighted or unhighlighted.
                                    if (discussdetailBean.getVote() != null && "1".equals(discussdetailBean.getVote().getVoteType())) {
                                        binding.ivLeftDui.setVisibility(View.VISIBLE);
                                        binding.tvChoiceLeft.setTextColor(activity.getResources().getColor(R.color.white_text_color));
                                        binding.rlChoiceLeft.setBackground(activity.getResources().getDrawable(R.drawable.shape_bg_discuss_left_choice));
                                        binding.ivRightDui.setVisibility(View.GONE);
                                        binding.tvChoiceRight.setTextColor(activity.getResources().getColor(R.color.color_252428));
                                        binding.rlChoiceRight.setBackground(activity.getResources().getDrawable(R.drawable.shape_bg_discuss_right));
                                        binding.rlSayLeft.setVisibility(View.GONE);
                                        binding.rlSayRight.setVisibility(View.GONE);
                                    } else if (discussdetailBean.getVote() != null && "2".equals(discussdetailBean.getVote().getVoteType())) {
                                        binding.ivLeftDui.setVisibility(View.GONE);
                                        binding.tvChoiceLeft.setTextColor(activity.getResources().getColor(R.color.color_252428));
                                        binding.rlChoiceLeft.setBackground(activity.getResources().getDrawable(R.drawable.shape_bg_discuss_left));
                                        binding.ivRightDui.setVisibility(View.VISIBLE);
                                        binding.tvChoiceRight.setTextColor(activity.getResources().getColor(R.color.white_text_color));
                                        binding.rlChoiceRight.setBackground(activity.getResources().getDrawable(R.drawable.shape_bg_discuss_right_choice));
                                        binding.rlSayLeft.setVisibility(View.GONE);
                                        binding.rlSayRight.setVisibility(View.GONE);
                                    }

                                    // Guards div against a zero divisor, since BigDecimal.divide
                                    // throws ArithmeticException when dividing by zero. Every bar
                                    // and label then shows 0%.
                                    if (userNum == 0) {//参与人数为0
                                        binding.proLeft.setProgress(0);
                                        binding.tvProLeft.setText("已投票0%");
                                        binding.proLeftChose.setProgress(0);
                                        binding.tvProLeftChose.setText("已投票0%");
                                        binding.proRight.setProgress(0);
                                        binding.tvProRight.setText("已投票0%");
                                        binding.proRightChose.setProgress(0);
                                        binding.tvProRightChose.setText("已投票0%");
                                    } else {//参与人数不为0
                                        // A progress bar takes a whole number, so the ratio is
                                        // rounded to 2 places and scaled. For userNum1 = 1 and
                                        // userNum = 3, div gives 0.33 and the bar is set to 33.
                                        binding.proLeft.setProgress((int) Math.round(div(userNum1, userNum, 2) * 100));//setProgress只能为int
                                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                                        // The label uses a 4-place ratio formatted with two
                                        // decimals. For 1 of 3, div gives 0.3333, times 100 is
                                        // 33.33, and the text becomes "已投票33.33%".
                                        String s = df.format(div(userNum1, userNum, 4) * 100);//返回的是String类型
                                        binding.tvProLeft.setText("已投票" + s + "%");

                                        // The "Chose" variants get the same numbers as the plain
                                        // bars; later code picks which variant is visible.
                                        binding.proLeftChose.setProgress((int) Math.round(div(userNum1, userNum, 2) * 100));
                                        DecimalFormat df2 = new DecimalFormat("0.00");
                                        String s2 = df2.format(div(userNum1, userNum, 4) * 100);
                                        binding.tvProLeftChose.setText("已投票" + s2 + "%");

                                        // The right side uses userNum2 over the same total. The
                                        // two percentages come from separate counts, so they only
                                        // add up to 100 when userNum1 + userNum2 equals userNum.
                                        binding.proRight.setProgress((int) Math.round(div(userNum2, userNum, 2) * 100));
                                        DecimalFormat df3 = new DecimalFormat("0.00");
                                        String s3 = df3.format(div(userNum2, userNum, 4) * 100);
                                        binding.tvProRight.setText("已投票" + s3 + "%");

                                        binding.proRightChose.setProgress((int) Math.round(div(userNum2, userNum, 2) * 100));
                                        DecimalFormat df4 = new DecimalFormat("0.00");
                                        String s4 = df4.format(div(userNum2, userNum, 4) * 100);
                                        binding.tvProRightChose.setText("已投票" + s4 + "%");
                                    }
                                }

                                // Runs for every status after the block above and overrides some
                                // of its choices. A user who has not voted never sees the draw
                                // button row. After a draw they see only the plain progress bars,
                                // not the highlighted "Chose" ones.
                                if (!discussdetailBean.isExistVote()) {//未参与投票
                                    binding.rlKaijiangTop.setVisibility(View.GONE);
                                    if ("already_draw".equals(discussdetailBean.getDiscuss().getDiscussStatus())) {
                                        binding. llChoice.setVisibility(View.GONE);
                                        binding.rlProgress.setVisibility(View.VISIBLE);
                                        binding.rlLeftPro.setVisibility(View.VISIBLE);
                                        binding.rlRightPro.setVisibility(View.VISIBLE);
                                        binding.rlLeftProChose.setVisibility(View.GONE);
                                        binding.rlRightProChose.setVisibility(View.GONE);
                                    }
                                } else {//参与投票
                                    // For a user who voted, procStatus picks the draw area. "10"
                                    // shows tvWeikaijiang in place of tvKaijiang, "20" shows
                                    // tvKaijiang, whose click runs requestLottery, and "30" shows
                                    // the result with progress bars.
                                    if ("10".equals(discussdetailBean.getVote().getProcStatus())) {
                                        binding.rlKaijiangTop.setVisibility(View.VISIBLE);
                                        binding.tvKaijiang.setVisibility(View.GONE);
                                        binding.tvWeikaijiang.setVisibility(View.VISIBLE);
                                        binding.rlResult.setVisibility(View.GONE);
                                    } else if ("20".equals(discussdetailBean.getVote().getProcStatus())) {
                                        binding.rlKaijiangTop.setVisibility(View.VISIBLE);
                                        binding.tvKaijiang.setVisibility(View.VISIBLE);
                                        binding.tvWeikaijiang.setVisibility(View.GONE);
                                        binding.rlResult.setVisibility(View.GONE);
                                    } else if ("30".equals(discussdetailBean.getVote().getProcStatus())) {
                                        // In state "30" the choice row and draw button row give
                                        // way to the result and progress views.
                                        binding.llChoice.setVisibility(View.GONE);
                                        binding.rlKaijiangTop.setVisibility(View.GONE);
                                        binding.rlResult.setVisibility(View.VISIBLE);
                                        binding.rlProgress.setVisibility(View.VISIBLE);
                                        //投票比例进度条
                                        if (userNum1 > userNum2) {//左大于右
                                            binding.rlLeftPro.setVisibility(View.GONE);
                                            binding.rlLeftProChose.setVisibility(View.VISIBLE);
                                            binding.rlRightPro.setVisibility(View.VISIBLE);
                                            binding.rlRightProChose.setVisibility(View.GONE);
                                            binding.ivProLeftChoseHs.setVisibility(View.VISIBLE);
                                            binding.ivProRightChoseHs.setVisibility(View.GONE);
                                        } else if (userNum2 > userNum1) {//右大于左
                                            binding.rlLeftPro.setVisibility(View.VISIBLE);
                                            binding.rlLeftProChose.setVisibility(View.GONE);
                                            binding.rlRightPro.setVisibility(View.GONE);
                                            binding.rlRightProChose.setVisibility(View.VISIBLE);
                                            binding.ivProLeftChoseHs.setVisibility(View.GONE);
                                            binding.ivProRightChoseHs.setVisibility(View.VISIBLE);
                                        }
                                        // drawResult picks one of three result views: "10" shows
                                        // tvEnd, "20" shows rlGuafen with the vote's showLabel
                                        // text, and "30" shows rlWeiguafen. Any other value leaves
                                        // all three as they were.
                                        if ("10".equals(discussdetailBean.getVote().getDrawResult())) {
                                            binding.tvEnd.setVisibility(View.VISIBLE);
                                            binding.rlGuafen.setVisibility(View.GONE);
                                            binding.rlWeiguafen.setVisibility(View.GONE);
                                        } else if ("20".equals(discussdetailBean.getVote().getDrawResult())) {
                                            binding.tvEnd.setVisibility(View.GONE);
                                            binding.rlGuafen.setVisibility(View.VISIBLE);
                                            binding.tvGuafen.setText(discussdetailBean.getVote().getShowLabel());
                                            binding.rlWeiguafen.setVisibility(View.GONE);
                                        } else if ("30".equals(discussdetailBean.getVote().getDrawResult())) {
                                            binding.tvEnd.setVisibility(View.GONE);
                                            binding.rlGuafen.setVisibility(View.GONE);
                                            binding.rlWeiguafen.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                            // Fills up to four avatars in reverse order: user 0 goes to ivAvatar4
                            // and user 3 to ivAvatar1. With fewer users, the remaining avatar
                            // views keep whatever they showed before.
                            if (discussdetailBean.getUsers() != null) {
                                if (discussdetailBean.getUsers().size() != 0) {
                                    ImageLoadUtil.getInstance().setCircleImage(activity,
                                            discussdetailBean.getUsers().get(0).getHeadImg(), 0, binding.ivAvatar4);
                                }
                                if (discussdetailBean.getUsers().size() > 1) {
                                    ImageLoadUtil.getInstance().setCircleImage(activity,
                                            discussdetailBean.getUsers().get(1).getHeadImg(), 0, binding.ivAvatar3);
                                }
                                if (discussdetailBean.getUsers().size() > 2) {
                                    ImageLoadUtil.getInstance().setCircleImage(activity,
                                            discussdetailBean.getUsers().get(2).getHeadImg(), 0, binding.ivAvatar2);
                                }
                                if (discussdetailBean.getUsers().size() > 3) {
                                    ImageLoadUtil.getInstance().setCircleImage(activity,
                                            discussdetailBean.getUsers().get(3).getHeadImg(), 0, binding.ivAvatar1);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only a toast is shown; none of the fields or views change on failure.
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Divides two doubles through BigDecimal and rounds half-up to scale decimal places. For
     * example, div(2, 3, 2) is 0.67 and div(1, 8, 2) is 0.13. A negative scale throws
     * IllegalArgumentException, and a zero v2 throws ArithmeticException, so callers must check
     * the divisor first.
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Double.toString gives the shortest decimal form, so 0.1 becomes exactly 0.1 and not the
        // long binary expansion that new BigDecimal(double) would produce.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Reloads the first page of side "1" and resets the page counter, so the next load-more asks
     * for offset 50 again. Posts are replaced only if the user has voted or the discussion is
     * drawn. Otherwise the two placeholder images are shown and the adapter keeps its old rows. If
     * this response is handled before init() has set the flags, both are still false and the
     * placeholders win.
     */
    public void initLeftData() {
        // The counter is reset before the request, so the first page is requested from offset 0.
        leftPage = 0;
        HttpUtils.createService().getListPost(discussId, "" + leftPage, "" + leftPageSize, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussdetailListBean>() {
                    @Override
                    public void onNext(DiscussdetailListBean discussdetailListBean) {
                        if (existVote) {
                            binding.ivLeftListEmpty1.setVisibility(View.GONE);
                            binding.ivLeftListEmpty2.setVisibility(View.GONE);
                            // setData replaces the rows, which is what a pull-to-refresh needs,
                            // while load-more uses addData.
                            leftAdapter.setData(discussdetailListBean.getPosts());
                        } else {
                            if (alreadyDrawn) {
                                binding.ivLeftListEmpty1.setVisibility(View.GONE);
                                binding.ivLeftListEmpty2.setVisibility(View.GONE);
                                leftAdapter.setData(discussdetailListBean.getPosts());
                            } else {
                                binding.ivLeftListEmpty1.setVisibility(View.VISIBLE);
                                binding.ivLeftListEmpty2.setVisibility(View.VISIBLE);
                            }
                        }
                        // The refresh indicator is stopped on both success and error; otherwise
                        // the header would keep spinning.
                        binding.swipeRefreshLeft.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable t) {
                        binding.swipeRefreshLeft.finishRefresh();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Mirror of initLeftData for side "2", with its own counter, placeholders and refresh layout.
     */
    public void initRightData() {
        rightPage = 0;
        HttpUtils.createService().getListPost(discussId, "" + rightPage, "" + rightPageSize, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussdetailListBean>() {
                    @Override
                    public void onNext(DiscussdetailListBean discussdetailListBean) {
                        if (existVote) {
                            binding.ivRightListEmpty1.setVisibility(View.GONE);
                            binding.ivRightListEmpty2.setVisibility(View.GONE);
                            rightAdapter.setData(discussdetailListBean.getPosts());
                        } else {
                            if (alreadyDrawn) {
                                binding.ivRightListEmpty1.setVisibility(View.GONE);
                                binding.ivRightListEmpty2.setVisibility(View.GONE);
                                rightAdapter.setData(discussdetailListBean.getPosts());
                            } else {
                                binding.ivRightListEmpty1.setVisibility(View.VISIBLE);
                                binding.ivRightListEmpty2.setVisibility(View.VISIBLE);
                            }
                        }
                        binding.swipeRefreshRight.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable t) {
                        binding.swipeRefreshRight.finishRefresh();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Requests the next page of side "1" at offset (leftPage + 1) * leftPageSize. No flag is
     * checked here, so the request goes out whatever existVote and alreadyDrawn hold.
     */
    public final void fetchMoreLeftPosts() {
        HttpUtils.createService().getListPost(discussId, "" + (leftPage + 1) * leftPageSize, "" + leftPageSize, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussdetailListBean>() {
                    @Override
                    public void onNext(DiscussdetailListBean discussdetailListBean) {
                        // A null response, a null post list or an empty list all mark the end of
                        // the data, so the layout stops offering load-more.
                        if (discussdetailListBean != null && discussdetailListBean.getPosts() != null) {
                            if (discussdetailListBean.getPosts().size() == 0) {
                                binding.swipeRefreshLeft.finishLoadMoreWithNoMoreData();
                            } else {
                                // The counter only advances after a non-empty page arrives, so a
                                // failed or empty request is retried at the same offset.
                                leftPage++;
                                leftAdapter. addData(discussdetailListBean.getPosts());
                                binding.swipeRefreshLeft.finishLoadMore();
                            }
                        } else {
                            binding.swipeRefreshLeft.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On error the load-more indicator is stopped without the no-more-data
                        // mark, so the user can pull again to retry.
                        binding.swipeRefreshLeft.finishLoadMore();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                });
    }

    /**
     * Mirror of fetchMoreLeftPosts for side "2", using rightPage and rightPageSize for the offset.
     */
    public final void fetchMoreRightPosts() {
        HttpUtils.createService().getListPost(discussId, "" + (rightPage + 1) * rightPageSize, "" + rightPageSize, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussdetailListBean>() {
                    @Override
                    public void onNext(DiscussdetailListBean discussdetailListBean) {
                        if (discussdetailListBean != null && discussdetailListBean.getPosts() != null) {
                            if (discussdetailListBean.getPosts().size() == 0) {
                                binding.swipeRefreshRight.finishLoadMoreWithNoMoreData();
                            } else {
                                rightPage++;
                                rightAdapter. addData(discussdetailListBean.getPosts());
                                binding.swipeRefreshRight.finishLoadMore();
                            }
                        } else {
                            binding.swipeRefreshRight.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        binding.swipeRefreshRight.finishLoadMore();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }


    /**
     * Closes the hosting activity. The View argument is not used.
     */
    public void back(View view) {
        activity.finish();
    }

    /**
     * Loads the share bitmap from the cached image URL and only opens the share popup once the
     * callback hands the bitmap back.
     */
    public void share(View v) {
        CommunityDialogUtils
                .getShareImage(activity, image, bitmap -> showSharePopup(bitmap));
    }

    /**
     * Builds one ShareKit from the cached title, voteReason and shareUrl plus the bitmap, and
     * passes shareUrl to thumb as well. Each of the three popup items shares that same kit to a
     * different target.
     */
    private void showSharePopup(Bitmap bitmap) throws Exception {
        final ShareKit shareKit = ShareKit.init(activity)
                .title(title)
                .content(voteReason)
                .url(shareUrl)
                .image(bitmap)
                .thumb(shareUrl);

        // show() returns the popup created by asCustom, which is why the cast holds. The listener
        // is attached after the popup is shown.
        LiveRoomSharePopView sharePopView = (LiveRoomSharePopView) new XPopup.Builder(activity).
                asCustom(new LiveRoomSharePopView(activity)).show();
        sharePopView. setOnItemClickListener(new LiveRoomSharePopView.OnItemClickListener() {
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
     * Shows a confirmation with the chosen side's label. Cancel does nothing, and confirm sends
     * the vote. The parameter discussId hides the field of the same name, and callers pass the
     * field.
     */
    public final void openVoteDialog(String chose, String discussId, String voteType) {
        DialogUtil.show(activity, "", "确定选择立场为“" + chose + "”吗？",
                "取消", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }

                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendVote(discussId, voteType);
                    }

                }, true);
    }

    /**
     * Submits a vote for the given side. Only a result of "success" triggers the follow-up; any
     * other result ends silently with no message.
     */
    public final void sendVote(String discussId, String voteType) {
        HttpUtils.createService().momentsVote(discussId, voteType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZanBean>() {
                    @Override
                    public void onNext(ZanBean response) {
                        if ("success".equals(response.getResult())) {
                            ToastUtil.showToast("投票成功");
                            // Posts VoteSuccessEvent on the default EventBus so that any
                            // registered subscriber can react to the vote.
                            EventBus.getDefault().post(new VoteSuccessEvent());
                            // Set before the reloads, so both list responses show posts even if
                            // they arrive before init()'s response has updated the flag.
                            existVote = true;
                            // Reloads the header first, then both lists, so the vote panel gives
                            // way to the chosen-side view and the lists are refilled.
                            init();
                            initLeftData();
                            initRightData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Asks the server to run the draw for this discussion. Any non-null response counts as
     * success: a toast is shown and the header and both lists are reloaded to show the result.
     */
    public final void requestLottery() {
        HttpUtils.createService().openLottery(discussId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OpenLotteryBean>() {
                    @Override
                    public void onNext(OpenLotteryBean openLotteryBean) {
                        if (openLotteryBean != null) {
                            ToastUtil.showToast("开奖成功");
                            init();
                            initLeftData();
                            initRightData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed draw request only shows the parsed error message; the draw
                        // button stays as it was, so the user can tap it again.
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(t));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
