/*
 * Shows a ranking list of users, each row with a rank badge, avatar, VIP or merchant mark,
 * nickname, follower count and a follow button. ItemHolder.bind fills each row and wires the
 * button, whose label and selected state come from formatActionButton reading the bean's relation
 * string. A tap on the button opens login, sends a follow request, or asks for confirmation before
 * sending an unfollow request. Each reply writes the new relation into the bean and redraws the
 * button if it still shows that bean. Row taps go to the ItemClickListener's userInfo.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.UserFollowResult;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public final class RankingListExpertAdapter extends BaseRecyclerViewAdapter<HeroBean> {

    /**
     * Set through setItemClickListener and read only when a row is tapped, so it may be set after
     * binding.
     */
    public ItemClickListener listener;

    public RankingListExpertAdapter(Context context) {
        super(context);
    }

    /**
     * Maps relation to label and selection: null, "1" or any unknown value give the normal follow
     * label unselected, "2" gives the followed label selected, and "3" gives the mutual label
     * selected. The button is hidden for a null bean or for the signed-in user's own entry.
     */
    public final void formatActionButton(HeroBean data, TextView btnAction) {
        if (data == null || AccountUtils.getInstance().isMyself(data.getHeroID())) {
            btnAction.setVisibility(View.GONE);
        } else {
            btnAction.setVisibility(View.VISIBLE);
            String displayText = data.getRelation();
            if (displayText == null) {
                displayText = btnAction.getContext().getString(R.string.user_follow_status_normal);
                btnAction.setSelected(false);
            } else {
                // Switching on hashCode and then calling equals is a String switch written out by
                // hand. Each case confirms the exact string, and a hash match with a different
                // string falls back to the normal label, like the default branch.
                switch (displayText.hashCode()) {
                    case 49:
                        if (displayText.equals("1")) {
                            displayText = btnAction.getContext().getString(R.string.user_follow_status_normal);
                            btnAction.setSelected(false);
                            break;
                        } else {
                            displayText = btnAction.getContext().getString(R.string.user_follow_status_normal);
                            btnAction.setSelected(false);
                            break;
                        }
                    case 50:
                        if (displayText.equals("2")) {
                            displayText = btnAction.getContext().getString(R.string.user_follow_status_followed);
                            btnAction.setSelected(true);
                            break;
                        } else {
                            displayText = btnAction.getContext().getString(R.string.user_follow_status_normal);
                            btnAction.setSelected(false);
                            break;
                        }
                    case 51:
                        if (displayText.equals("3")) {
                            displayText = btnAction.getContext().getString(R.string.user_follow_status_followed_each_other);
                            btnAction.setSelected(true);
                            break;
                        } else {
                            displayText = btnAction.getContext().getString(R.string.user_follow_status_normal);
                            btnAction.setSelected(false);
                            break;
                        }
                    default:
                        displayText = btnAction.getContext().getString(R.string.user_follow_status_normal);
                        btnAction.setSelected(false);
                        break;
                }
            }
            btnAction.setText(displayText);
        }
        // The tag is set even when the button is hidden. The network callbacks compare it by
        // identity with their bean to learn whether this view has since been rebound to another
        // user.
        btnAction.setTag(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_ranking_list_expert, parent, false);
        return new ItemHolder(view);
    }

    public final void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;

    }

    @Override
    public void bindView(HeroBean data, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(data, position);
        }
    }

    public interface ItemClickListener {

        void userInfo(HeroBean data);

        void follow(HeroBean data, int position, TextView btnAction);
    }

    /**
     * Looks up every view of item_ranking_list_expert once; bind then refills them for each row.
     */
    public final class ItemHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout rootLayout;
        public final TextView rankText;
        public final ImageView avatarImage;
        public final TextView nicknameText;
        public final TextView fansCountText;
        public final TextView actionButton;
        public final ImageView vipImage;
        public final View dividerLine;

        public ItemHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.rl_root);
            this.rootLayout = (RelativeLayout) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tv_rank);
            this.rankText = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.iv_avatar);
            this.avatarImage = (ImageView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.tv_nickname);
            this.nicknameText = (TextView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.tv_fans_count);
            this.fansCountText = (TextView) findViewById5;
            View findViewById6 = itemView.findViewById(R.id.tv_action);
            this.actionButton = (TextView) findViewById6;
            View findViewById7 = itemView.findViewById(R.id.iv_vip);
            this.vipImage = (ImageView) findViewById7;
            View findViewById8 = itemView.findViewById(R.id.v_line);
            this.dividerLine = findViewById8;
        }

        public final void bind(HeroBean data, int position) {
            // Cleared first because a recycled holder may still carry the previous row's rank
            // number.
            this.rankText.setText("");
            // Ranks 1 to 3 show a medal background with no text; any other rank clears the
            // background and prints the number, so rank 7 shows "7".
            switch (data.getRank()) {
                case 1:
                    this.rankText.setBackgroundResource(R.drawable.ic_ranking_list_first);
                    break;
                case 2:
                    this.rankText.setBackgroundResource(R.drawable.ic_ranking_list_second);
                    break;
                case 3:
                    this.rankText.setBackgroundResource(R.drawable.ic_ranking_list_thrid);
                    break;
                default:
                    this.rankText.setBackground(null);
                    this.rankText.setText(String.valueOf(data.getRank()));
                    break;
            }
            // Shown if either flag is set; when both are set, the merchant icon is applied last
            // and wins.
            this.vipImage.setVisibility(data.isVip() || data.isMerchant() ? View.VISIBLE : View.GONE);
            if (data.isVip()) {
                this.vipImage.setImageResource(R.drawable.ic_vip_big);
            }
            if (data.isMerchant()) {
                this.vipImage.setImageResource(R.drawable.ic_merchant_big);
            }
            ImageLoadUtil.getInstance().setCircleImage(mContext, data.getHeadImg(), R.drawable.ic_avatar_default, this.avatarImage);
            this.nicknameText.setText(data.getNickname());
            // The follower count is formatted into a string resource template.
            this.fansCountText.setText(getContext().getString(R.string.community_ranking_list_expert_followe, data.getFollower()));
            // The button state is drawn before its click handler is attached, and the same call
            // redraws it after each network reply.
            formatActionButton(data, this.actionButton);
            this.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View button) {
                    // Signed-out users are sent to login and nothing else happens; a signed-in
                    // user whose relation is null gets no action.
                    if (AccountUtils.getInstance().isLoggedIn()) {
                        String relation = data.getRelation();
                        if (relation != null) {
                            switch (relation) {
                                case "1":
                                    // Not yet following: the request runs on the io scheduler and
                                    // its result is delivered on the main thread, where views may
                                    // be touched.
                                    HttpUtils.createService().followfriend(data.getHeroID())
                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Observer<UserFollowResult>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {
                                                }

                                                @Override
                                                public void onNext(UserFollowResult userFollowResult) {
                                                    // The bean keeps the server's relation even if the
                                                    // row has moved on, so the next bind shows it; the
                                                    // view is redrawn only while its tag is still this
                                                    // bean.
                                                    data.setRelation(userFollowResult.getRelation());
                                                    if (actionButton.getTag() == data) {
                                                        formatActionButton(data, actionButton);
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // On failure the relation is left unchanged and a
                                                    // parsed error message is shown as a toast.
                                                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                                                }

                                                @Override
                                                public void onComplete() {
                                                }
                                            });
                                    break;

                                case "2":
                                case "3":
                                    // Followed or mutual: a confirmation dialog is shown through
                                    // DialogUtil, and the unfollow request is sent from the
                                    // supplied click listener.
                                    DialogUtil.show(getContext(), 0, R.string.user_cancel_follow_confirm, R.string.dialog_ok, R.string.dialog_think_more, new DialogInterface.OnClickListener() {
                                        @Override
                                        public final void onClick(DialogInterface dialog, int button) {
                                            HttpUtils.createService().unfollowfriend(data.getHeroID())
                                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Observer<UserFollowResult>() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {
                                                        }

                                                        @Override
                                                        public void onNext(UserFollowResult userFollowResult) {
                                                            // Same update as the follow path: the returned
                                                            // relation is stored, then the button is redrawn
                                                            // only if it still shows this bean.
                                                            data.setRelation(userFollowResult.getRelation());
                                                            if (actionButton.getTag() == data) {
                                                                formatActionButton(data, actionButton);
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
                                    }, null);
                                default:
                                    break;
                            }
                        }
                    } else {
                        Navigator.startLoginActivity(getContext());
                    }
                }
            });
            // A tap anywhere else on the row hands the bound bean to userInfo; the follow button's
            // own listener handles taps on the button.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ItemClickListener listener = RankingListExpertAdapter.this.listener;
                    if (listener != null) {
                        listener.userInfo(data);

                    }
                }
            });
        }
    }
}
