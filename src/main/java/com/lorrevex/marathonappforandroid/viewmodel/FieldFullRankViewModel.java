/*
 * Shows the full ranking of a run field from the RunFieldDetailResponse passed in the launching
 * intent; only the first group of its rank list is shown, and that group's name completes the
 * title. When the podium is enabled, the first three entries get custom views in vBestRanks and
 * the rest go to a RecyclerView through FieldRankAdapter. Otherwise every entry goes to the list.
 * Podium views and list rows share one click listener that opens the user's profile after a login
 * check. Likes change the shared RunFieldRank objects in place, and the same detailResponse object
 * is returned as the activity result, so the caller sees those changes and any refreshed list.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.FieldRankAdapter;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldDetailResponse;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldFullRanks;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldRank;
import com.lorrevex.marathonappforandroid.bean.hero.ThumbsUpBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityFieldFullRankBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AnimationHelper;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class FieldFullRankViewModel extends BaseViewModel {
    public final ObservableField<String> title = new ObservableField<>();

    public BaseActivity activity;
    public ActivityFieldFullRankBinding binding;
    public final RunFieldDetailResponse detailResponse;
    public boolean showPodium;

    /**
     * Reads the extras "name", "show_podium" (true if absent) and "data". The "data" extra must be
     * present and its rank list must be non-empty, or the get(0) call fails. The title is the
     * field name joined directly to the group name, with no separator.
     */
    public FieldFullRankViewModel(BaseActivity activity, ActivityFieldFullRankBinding binding) {
        this.activity = activity;
        this.binding = binding;

        String fieldName = this.activity.getIntent().getStringExtra("name");
        showPodium = this.activity.getIntent().getBooleanExtra("show_podium", true);
        detailResponse = (RunFieldDetailResponse) this.activity.getIntent().getSerializableExtra("data");
        RunFieldFullRanks fullRank = detailResponse.getRankList().get(0);
        title.set(fieldName + fullRank.getName());

        bindRankViews(fullRank.getData());
    }

    public void back(View view) {
        setIntentBack();
        this.activity.finish();
    }

    /**
     * Builds one podium column for rank position index (0, 1 or 2), with weight 1 so the three
     * columns share the width equally. The top padding grows by 20dp per index: 0dp for first
     * place, 20dp for second and 40dp for third, which staggers the podium heights. If there are
     * fewer entries than index+1, the view is made INVISIBLE rather than GONE, so it still keeps
     * its column space.
     */
    public final View createBestRankView(List<RunFieldRank> data, int index) {
        View itemView = View.inflate(activity, R.layout.item_field_full_rank_best, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        itemView.setLayoutParams(params);
        itemView.setPadding(0, DensityUtils.dip2px(20.0F) * index, 0, 0);
        if (index < data.size()) {
            final RunFieldRank run = data.get(index);
            ImageView imgAvatar = itemView.findViewById(R.id.img_avatar);
            ImageLoadUtil.getInstance().setCircleImage(activity, run.getHeadImg(), R.drawable.ic_avatar_default, imgAvatar);
            ImageView imgRank = itemView.findViewById(R.id.img_rank);
            // The BEST_RANK_* arrays are indexed by rank position, so index must stay within their
            // length.
            imgRank.setImageResource(FieldRankAdapter.BEST_RANK_IMG_RES_IDS[index]);
            View vAvatar = itemView.findViewById(R.id.v_avatar);
            vAvatar.setBackgroundResource(FieldRankAdapter.BEST_RANK_BG_RES_IDS[index]);
            ImageView ivVip = itemView.findViewById(R.id.iv_vip);
            ivVip.setVisibility(run.isVip() || run.isMerchant() ? View.VISIBLE : View.GONE);
            if (run.isMerchant()) {
                ivVip.setImageResource(R.drawable.ic_merchant_big);
            }
            LinearLayout llLike = itemView.findViewById(R.id.ll_like);
            final ImageView ivLike = itemView.findViewById(R.id.iv_like);
            final TextView tvLikeCount = itemView.findViewById(R.id.tv_like_count);
            TextView tvValue = itemView.findViewById(R.id.tv_value);
            TypefaceUtils.getInstance().setBoldTypeface(tvValue);
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(run.getNickname());
            FieldRankAdapter.formatRankValue(activity, run, tvValue);
            // A like count of zero hides the number rather than showing "0".
            if (run.getLikeNumber() == 0) {
                tvLikeCount.setVisibility(View.GONE);
            } else {
                tvLikeCount.setText(String.valueOf(run.getLikeNumber()));
            }
            // A status of 1 shows the liked icon; any other value shows the not-liked icon.
            if (run.getLikeStatus() == 1) {
                ivLike.setImageResource(R.drawable.ic_community_thumbsup);
            } else {
                ivLike.setImageResource(R.drawable.ic_community_unthumbsup);
            }
            llLike.setOnClickListener(v -> toggleLike(run, ivLike, tvLikeCount, v));

            // openUserInfo reads the RunFieldRank back from this tag.
            itemView.setTag(run);
            itemView.setOnClickListener(rankClickListener);
        } else {
            itemView.setVisibility(View.INVISIBLE);
        }
        return itemView;
    }

    /**
     * Adds the podium in the order 1, 0, 2, so first place sits in the middle with second on the
     * left and third on the right. The list then skips as many entries as vBestRanks has children.
     * Example: 10 entries with the podium shown gives 3 children and list rows for entries 3–9.
     * With 2 entries there are still 3 children, so the list is empty. With the podium off there
     * are no children, so all 10 entries go to the list. A new layout manager and adapter are set
     * on each call.
     */
    public final void bindRankViews(List<RunFieldRank> data) {
        if (showPodium) {
            binding.vBestRanks.addView(createBestRankView(data, 1));
            binding.vBestRanks.addView(createBestRankView(data, 0));
            binding.vBestRanks.addView(createBestRankView(data, 2));
            binding.vBestRanks.setVisibility(View.VISIBLE);
        } else {
            binding.vBestRanks.setVisibility(View.GONE);
        }

        List<RunFieldRank> listData = new ArrayList<>();
        for (int i = binding.vBestRanks.getChildCount(); i < data.size(); i++) {
            listData.add(data.get(i));
        }
        binding.rvRanks.setLayoutManager(new LinearLayoutManager(activity));
        FieldRankAdapter rankAdapter = new FieldRankAdapter(activity);
        rankAdapter.setOnClickListener(rankClickListener);
        rankAdapter.setRunFieldData(detailResponse);
        rankAdapter.setData(listData);
        binding.rvRanks.setAdapter(rankAdapter);
    }

    /**
     * A null result or an empty rank list is ignored and the current data stays on screen. The old
     * children must be removed before rebinding. Otherwise the child count would be 6 and
     * bindRankViews would skip six entries.
     */
    public void refreshListData(RunFieldDetailResponse result) {
        if (result == null || result.getRankList().isEmpty()) {
            return;
        }
        detailResponse.getRankList().clear();
        detailResponse.setRankList(result.getRankList());
        if (detailResponse.getRankList().get(0).getData() != null) {
            binding.vBestRanks.removeAllViews();
            bindRankViews(detailResponse.getRankList().get(0).getData());
        }
    }

    /**
     * Returns the shared detailResponse under "data" with RESULT_OK. back() calls this before
     * finish() so the result is set before the activity closes.
     */
    public void setIntentBack() {
        Intent intent = new Intent();
        intent.putExtra("data", detailResponse);
        activity.setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Shared by the podium views and the adapter rows. It expects the clicked view's tag to be a
     * RunFieldRank.
     */
    public View.OnClickListener rankClickListener = v -> openUserInfo(v);

    /**
     * Updates the UI and the RunFieldRank first, then sends the request. Status 2 becomes 1 with
     * the count plus one, and any other status becomes 2 with the count minus one. Example: status
     * 2 with count 4 becomes status 1 with count 5, shown as "5". Going from count 1 to 0 hides
     * the number. Visibility is set back to VISIBLE because binding may have hidden it at zero.
     */
    private void toggleLike(RunFieldRank run, ImageView ivLike, TextView tvLikeCount, View v) {
        if (!DialogUtil.hasLoggedInOrShow(activity, 0)) {
            return;
        }
        // like status 2 means not liked yet, 1 means liked
        if (run.getLikeStatus() == 2) {
            ivLike.setImageResource(R.drawable.ic_community_thumbsup);
            run.setLikeStatus(1);
            run.setLikeNumber(run.getLikeNumber() + 1);
            AnimationHelper.doScaleAnimation(ivLike, 300);
        } else {
            ivLike.setImageResource(R.drawable.ic_community_unthumbsup);
            run.setLikeStatus(2);
            run.setLikeNumber(run.getLikeNumber() - 1);
        }
        if (run.getLikeNumber() == 0) {
            tvLikeCount.setVisibility(View.GONE);
        } else {
            tvLikeCount.setVisibility(View.VISIBLE);
            tvLikeCount.setText(String.valueOf(run.getLikeNumber()));
        }

        // 点赞或取消
        HttpUtils.createService().thumbsUp(3, run.getHeroID(), detailResponse.getPoint().getId(), detailResponse.getPoint().getTitle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ThumbsUpBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ThumbsUpBean data) {

                    }

                    // A failure only shows a toast; the local like state and count stay as
                    // changed.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requires login like toggleLike does, then opens the profile using the hero ID, nickname and
     * merchant flag from the tag.
     */
    private void openUserInfo(View view) {
        if (!DialogUtil.hasLoggedInOrShow(activity, 0)) {
            return;
        }
        RunFieldRank runFieldRank = (RunFieldRank) view.getTag();
        Navigator.startUserInfo(activity, runFieldRank.getHeroID(), runFieldRank.getNickname(), runFieldRank.isMerchant());
    }
}
