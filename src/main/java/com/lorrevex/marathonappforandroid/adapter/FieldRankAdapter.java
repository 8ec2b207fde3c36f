/*
 * Shows a ranked list of runners for a field, one card per RunFieldRank, and lets a logged-in user
 * like or unlike a runner from the card. The adapter hands its click listener and the field detail
 * to each RankViewHolder when the holder is created, so setOnClickListener and setRunFieldData
 * must be called before the list first lays out its rows. bindRank fills a card from the item and
 * formats the score through formatRankValue. onLikeClicked changes the item's like state and count
 * in place, then sends the like request in the background.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldDetailResponse;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldRank;
import com.lorrevex.marathonappforandroid.bean.hero.ThumbsUpBean;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AnimationHelper;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import io.reactivex.Observer;

import timber.log.Timber;

public class FieldRankAdapter extends BaseRecyclerViewAdapter<RunFieldRank> {

    public static final int[] BEST_RANK_IMG_RES_IDS = {
            R.drawable.ic_rank_gold,
            R.drawable.ic_rank_silver,
            R.drawable.ic_rank_bronze
    };
    public static final int[] BEST_RANK_BG_RES_IDS = {
            R.drawable.bg_field_rank_best_gold,
            R.drawable.bg_field_rank_best_silver,
            R.drawable.bg_field_rank_best_bronze
    };

    /**
     * Passed to every holder at creation and set on each card; the card's tag carries its
     * RunFieldRank so the listener can tell which runner was tapped.
     */
    public View.OnClickListener clickListener;
    /**
     * Holders copy this reference when they are created, and onLikeClicked reads its point id and
     * title, so it must be set, with a point, before rows are created.
     */
    public RunFieldDetailResponse runFieldDetail;
    public Context context;

    public FieldRankAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Every row uses the same item layout, so its resource id serves as the single view type.
     */
    @Override public int getItemViewType(int i) {
        return R.layout.item_field_rank;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View convertView = getLayoutInflater().inflate(R.layout.item_field_rank, parent, false);
        return new RankViewHolder(convertView, clickListener, runFieldDetail, context);
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setRunFieldData(RunFieldDetailResponse runFieldData) {
        runFieldDetail = runFieldData;
    }

    @Override
    public void bindView(RunFieldRank item, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof RankViewHolder) {
            ((RankViewHolder) holder).bindRank(item, position);
        }
    }

    /**
     * Colors the score red inside the text view. A blank score clears the text. A score that
     * parses as a positive integer, say "12", is first placed into the distance format string, and
     * the span covers where "12" first appears in the result. Any other score, such as "0" or a
     * non-numeric value, is shown unchanged with the whole text colored, because start stays 0 and
     * the span length is the whole string.
     */
    public static void formatRankValue(Context context, RunFieldRank rank, TextView textView) {
        String rankValue = rank.getScore();
        if (TextUtils.isEmpty(rankValue)) {
            textView.setText("");
            return;
        }

        // A parse failure is only logged, and the score is then treated as plain text.
        boolean isDistance = false;
        try {
            isDistance = Integer.parseInt(rankValue) > 0;
        } catch (NumberFormatException | NullPointerException e) {
            Timber.e(e);
        }

        String distanceStr = rankValue;
        int start = 0;
        if (isDistance) {
            distanceStr = context.getString(R.string.field_rank_value_distance_format, rankValue);
            // The span start relies on the formatted text containing the raw score; indexOf gives
            // its first occurrence.
            start = distanceStr.indexOf(rankValue);
        }
        SpannableString spannable = new SpannableString(distanceStr);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff261a)),
                start,
                start + rankValue.length(),
                0);
        textView.setText(spannable);
    }

    /**
     * Inner class, so it reads the adapter's mData to decide the last-row margin.
     */
    public class RankViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout likeLayout;
        public RelativeLayout rootLayout;
        public ImageView likeIcon;
        public ImageView rankImage;
        public ImageView vipIcon;
        public ImageView avatarView;

        public TextView rankText;
        public TextView nameText;
        public TextView likeCountText;
        public TextView valueText;
        public View.OnClickListener itemClickListener;
        public Context context;
        public RunFieldDetailResponse response;

        public View rankDivider;

        /**
         * Keeps the listener and the detail passed at creation; later calls to the adapter setters
         * do not reach holders that already exist.
         */
        public RankViewHolder(View itemView, View.OnClickListener listener, RunFieldDetailResponse runFieldDetail, Context context) {
            super(itemView);
            this.context = context;
            itemClickListener = listener;
            response = runFieldDetail;

            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            avatarView = (ImageView) itemView.findViewById(R.id.img_avatar);
            rankImage = (ImageView) itemView.findViewById(R.id.img_rank);
            rankText = (TextView) itemView.findViewById(R.id.tv_rank);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            valueText = (TextView) itemView.findViewById(R.id.tv_value);
            rankDivider = itemView.findViewById(R.id.v_rank);

            likeLayout = (LinearLayout) itemView.findViewById(R.id.ll_like);
            likeIcon = (ImageView) itemView.findViewById(R.id.iv_like);
            likeCountText = (TextView) itemView.findViewById(R.id.tv_like_count);
            vipIcon = itemView.findViewById(R.id.iv_vip);
        }

        public void bindRank(RunFieldRank item, int position) {
            // Every card gets a 22dp top margin. Only the last card of a list with more than four
            // items also gets a 96dp bottom margin: with five items, only position 4 gets it, and
            // with four items no card does.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootLayout.getLayoutParams();
            if (mData.size() > 4 && position == mData.size() - 1) {
                layoutParams.setMargins(0, DensityUtils.dip2px(22), 0, DensityUtils.dip2px(96));
            } else {
                layoutParams.setMargins(0, DensityUtils.dip2px(22), 0, 0);
            }
            rootLayout.setLayoutParams(layoutParams);

            // A runner flagged as both VIP and merchant shows the merchant icon, because that
            // image is set last.
            vipIcon.setVisibility(item.isVip() || item.isMerchant() ? View.VISIBLE : View.GONE);
            if (item.isVip()) {
                vipIcon.setImageResource(R.drawable.ic_vip_big);
            }
            if (item.isMerchant()) {
                vipIcon.setImageResource(R.drawable.ic_merchant_big);
            }
            rankText.setText(String.valueOf(item.getRank()));
            // Ranks 1 to 3 are red and higher ranks are grey: for rank 4, 4 - 1 = 3 is greater
            // than 2, so it is grey.
            rankText.setTextColor(ContextCompat.getColor(context, item.getRank() - 1 > 2 ? R.color.color_929193 : R.color.color_ff2d21));
            nameText.setText(item.getNickname());
            formatRankValue(itemView.getContext(), item, valueText);
            ImageLoadUtil.getInstance().setCircleImage(context, item.getHeadImg(), R.drawable.ic_avatar_default, avatarView);

            // A like count of zero hides the number instead of showing 0.
            if (item.getLikeNumber() == 0) {
                likeCountText.setVisibility(View.GONE);
            } else {
                likeCountText.setVisibility(View.VISIBLE);
                likeCountText.setText(String.valueOf(item.getLikeNumber()));
            }
            // Only status 1 counts as liked here; any other value draws the unliked icon in grey.
            if (item.getLikeStatus() == 1) {
                //1为点赞过，2暂时取消
                likeIcon.setImageResource(R.drawable.ic_community_thumbsup);
                likeCountText.setTextColor(ContextCompat.getColor(context, R.color.color_ff2d21));
            } else {
                likeIcon.setImageResource(R.drawable.ic_community_unthumbsup);
                likeCountText.setTextColor(ContextCompat.getColor(context, R.color.color_929193));
            }
            // The lambda captures the item bound now, so a recycled holder gets a fresh lambda for
            // its new item on each bind.
            likeLayout.setOnClickListener(v -> onLikeClicked(item, v));
            itemView.setTag(item);
            itemView.setOnClickListener(itemClickListener);
        }

        /**
         * Updates the icon, the count and the item's fields at once, before the server answers,
         * and then sends the request. A user who is not logged in is stopped by DialogUtil, and
         * nothing changes.
         */
        private void onLikeClicked(RunFieldRank item, View v) {
            if (!DialogUtil.hasLoggedInOrShow(context, 0)) {
                return;
            }
            // Status 2 becomes a like with the count plus one; every other status, including 1,
            // becomes status 2 with the count minus one. For example, status 2 with a count of 5
            // ends as status 1 with 6.
            if (item.getLikeStatus() == 2) {
                //1为点赞过，2暂时取消
                likeIcon.setImageResource(R.drawable.ic_community_thumbsup);
                item.setLikeStatus(1);
                item.setLikeNumber(item.getLikeNumber() + 1);
                AnimationHelper.doScaleAnimation(likeIcon, 300);
                likeCountText.setTextColor(ContextCompat.getColor(context, R.color.color_ff2d21));
            } else {
                likeIcon.setImageResource(R.drawable.ic_community_unthumbsup);
                item.setLikeStatus(2);
                item.setLikeNumber(item.getLikeNumber() - 1);
                likeCountText.setTextColor(ContextCompat.getColor(context, R.color.color_929193));
            }
            // Applies the same rule as bindRank, where a zero count hides the number.
            if (item.getLikeNumber() == 0) {
                likeCountText.setVisibility(View.GONE);
            } else {
                likeCountText.setVisibility(View.VISIBLE);
                likeCountText.setText(String.valueOf(item.getLikeNumber()));
            }
            // The request runs on the io scheduler and its callbacks on the main thread. Only
            // onError acts, showing the parsed error as a toast, and the local change made above
            // stays as it is in either case.
            HttpUtils.createService()
                    .thumbsUp(3, item.getHeroID(), response.getPoint().getId(), response.getPoint().getTitle())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ThumbsUpBean>() {
                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        }

                        @Override
                        public void onNext(ThumbsUpBean thumbsBean) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }
                    });
        }
    }
}
