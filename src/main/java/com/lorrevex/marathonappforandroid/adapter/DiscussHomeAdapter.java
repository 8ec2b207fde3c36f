/*
 * Renders hot-discussion topics as two-sided vote cards and lets the user vote from them.
 * onCreateViewHolder inflates the card, and bindView passes each bean to
 * DiscussItemViewHolder.bind. bind fills the texts, shows or hides the result images by
 * discussStatus, and installs the click handlers. A click on a side button checks login first,
 * then either opens the discussion page or goes through showVoteConfirm to submitVote. submitVote
 * calls the vote endpoint on an io thread and posts VoteSuccessEvent on the main thread when the
 * result is "success". The adapter never changes the bean's hasVote flag itself, so any list
 * refresh has to come from a subscriber to that event.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.DiscussHomeBean;
import com.lorrevex.marathonappforandroid.bean.ZanBean;
import com.lorrevex.marathonappforandroid.eventbus.VoteSuccessEvent;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

/**
 * 热门讨论Adapter
 */
public class DiscussHomeAdapter extends BaseRecyclerViewAdapter<DiscussHomeBean.ListBean> {
    /**
     * Kept from the constructor because the click handlers, the confirm dialog and navigation all
     * need a Context after binding has finished.
     */
    private Context context;

    public DiscussHomeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same card layout, and viewType is not consulted.
        return new DiscussItemViewHolder(getLayoutInflater().inflate(R.layout.item_hot_discuss, parent, false));
    }

    @Override
    public void bindView(DiscussHomeBean.ListBean bean, int position, RecyclerView.ViewHolder viewHolder) {
        // The cast only runs for this adapter's own holder type; any other holder is left unbound.
        if(viewHolder instanceof DiscussItemViewHolder ){
            ((DiscussItemViewHolder) viewHolder).bind(bean, position);
        }
    }

    /**
     * Non-static inner class, so its click lambdas can reach the adapter's context and
     * showVoteConfirm.
     */
    public class DiscussItemViewHolder extends RecyclerView.ViewHolder {


        private final TextView titleText;
        private final TextView participantsText;
        private final TextView priceText;
        private final TextView leftContentText;
        private final TextView leftButton;
        private final TextView rightContentText;
        private final TextView rightButton;
        private ImageView image1,image2;

        public DiscussItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_topic);
            participantsText = itemView.findViewById(R.id.tv_canyu);
            priceText = itemView.findViewById(R.id.tv_price);
            leftContentText = itemView.findViewById(R.id.tv_left_content);
            leftButton = itemView.findViewById(R.id.tv_left_button);
            rightContentText = itemView.findViewById(R.id.tv_right_content);
            rightButton = itemView.findViewById(R.id.tv_right_button);
            image1 = itemView.findViewById(R.id.iv_kaijiang1);
            image2 = itemView.findViewById(R.id.iv_kaijiang2);
        }

        public void bind(final DiscussHomeBean.ListBean bean, int position) {
            // The title gets a "# " prefix, for example "Weather" becomes "# Weather".
            titleText.setText("# " + bean.getTitle());
            // The count is concatenated with the suffix, for example 12 becomes "12人参与".
            participantsText.setText(bean.getUseNum() + "人参与");
            priceText.setText(bean.getRewardMoney());

            // 左侧按钮
            leftContentText.setText(bean.getSubTitle1());
            leftButton.setText(bean.getTitle1());

            // 右侧按钮
            rightContentText.setText(bean.getSubTitle2());
            rightButton.setText(bean.getTitle2());

            // 根据状态显示开奖图片
            if ("voting".equals(bean.getDiscussStatus())) {
                // 投票中，不显示开奖图
                image1.setVisibility(View.GONE);
                image2.setVisibility(View.GONE);
            } else if ("already_draw".equals(bean.getDiscussStatus())) {
                // 已经开奖，显示开奖图
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.VISIBLE);
            } else {
                // Any other status, including null, also hides both images, so a recycled holder
                // that last showed a drawn topic does not keep them visible.
                image1.setVisibility(View.GONE);
                image2.setVisibility(View.GONE);
            }

            // 左侧按钮点击事件
            leftButton.setOnClickListener(v -> {
                // Login is checked before the status, so a logged-out user always goes to login
                // whatever the topic's state.
                if (AccountUtils.getInstance().isLoggedIn()) {
                    if ("voting".equals(bean.getDiscussStatus())) {
                        // A user who has already voted only navigates and never gets a second vote
                        // dialog; the left side submits vote "1" and the right side "2". A status
                        // other than voting or already_draw makes the button do nothing.
                        if (true == bean.isHasVote()) {
                            // 已经投票，点击直接跳转到讨论详情页
                            Navigator.startDiscussActivity(context, bean.getId());
                        } else {
                            // 点击开始投票
                            showVoteConfirm(bean.getTitle1(), bean.getId(), "1");
                        }
                    } else if ("already_draw".equals(bean.getDiscussStatus())) {
                        // 已开奖，点击直接跳转到讨论详情页
                        Navigator.startDiscussActivity(context, bean.getId());
                    }
                } else {
                    // Logged-out users are sent to the login screen, and the pending vote is not
                    // remembered.
                    Navigator.startLoginActivity(context);
                }
            });

            // 右侧按钮点击事件
            rightButton.setOnClickListener(v -> {
                if (AccountUtils.getInstance().isLoggedIn()) {
                    if ("voting".equals(bean.getDiscussStatus())) {
                        if (true == bean.isHasVote()) {
                            // 已经投票，点击直接跳转到讨论详情页
                            Navigator.startDiscussActivity(context, bean.getId());
                        } else {
                            // 点击开始投票
                            showVoteConfirm(bean.getTitle2(), bean.getId(), "2");
                        }
                    } else if ("already_draw".equals(bean.getDiscussStatus())) {
                        // 已开奖，点击直接跳转到讨论详情页
                        Navigator.startDiscussActivity(context, bean.getId());
                    }
                } else {
                    Navigator.startLoginActivity(context);
                }
            });

            // 整个item点击事件
            itemView.setOnClickListener(v -> {
                // 跳转到讨论详情页面
                Navigator.startDiscussActivity(context, bean.getId());
            });
        }
    }

    /**
     * 显示投票确认对话框
     */
    private void showVoteConfirm(String teamName, String beanId, String vote) {
        // The vote is only submitted from the confirm button; the cancel listener is an empty
        // no-op. The dialog text quotes the chosen side's title, for example "确定选择立场为“Red”吗？".
        DialogUtil.show(context, "", "确定选择立场为“" + teamName + "”吗？", "取消", "确定", (dialog, which) -> {
            // 点击取消按钮
        }, (dialog,which)->{
            // 点击确定按钮
            submitVote(beanId, vote);

        }, true);
    }

    /**
     * 提交投票
     */
    private void submitVote(String beanId, String vote) {
        // The request is subscribed on the io scheduler and observed on the main thread, so the
        // toast and the EventBus post below run on the UI thread.
        HttpUtils.createService()
                .momentsVote(beanId, vote)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZanBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(ZanBean bean) {
                        // 投票成功，发送刷新事件
                        if("success".equals(bean.getResult())){
                            // Only a result equal to "success" gives feedback; any other result
                            // string ends silently, with no toast and no event.
                            ToastUtil.showToast("投票成功");
                            // 发送投票成功事件
                            EventBus.getDefault().post(new VoteSuccessEvent());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures are turned into a user-facing message by
                        // ErrorUtils and shown as a toast.
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
