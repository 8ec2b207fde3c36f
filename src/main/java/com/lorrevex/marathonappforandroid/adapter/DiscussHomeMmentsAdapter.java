/*
 * Shows the home page's Moments hot-discussion cards in display-only form. The card layout carries
 * the same fields as the main discussion list, but there is no voting and no login check. Tapping
 * anywhere on a card posts a ToCommunityDiscussionEvent, and whoever receives it decides where to
 * navigate.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.MatchCenterBean;
import com.lorrevex.marathonappforandroid.eventbus.ToCommunityDiscussionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页Moments热门讨论Adapter
 */
public class DiscussHomeMmentsAdapter extends BaseRecyclerViewAdapter<MatchCenterBean.MomentsDiscussDataBean> {
    private Context context;

    public DiscussHomeMmentsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A single card layout is used for every row; viewType is ignored.
        return new MomentsDiscussViewHolder(getLayoutInflater().inflate(R.layout.item_home_moments_hot_discuss, parent, false));
    }

    @Override
    public void bindView(MatchCenterBean.MomentsDiscussDataBean bean, int position, RecyclerView.ViewHolder viewHolder) {
        // The cast only runs for this adapter's own holder type; other holders are left unbound.
        if(viewHolder instanceof MomentsDiscussViewHolder ){
            ((MomentsDiscussViewHolder) viewHolder).bind(bean, position);
        }
    }

    /**
     * The holder looks up all views once in its constructor and reuses them on every bind.
     */
    public class MomentsDiscussViewHolder extends RecyclerView.ViewHolder {


        private final TextView titleText;
        private final TextView participantsText;
        private final TextView priceText;
        private final TextView leftContentText;
        private final TextView leftButton;
        private final TextView rightContentText;
        private final TextView rightButton;
        private ImageView image1,image2;

        public MomentsDiscussViewHolder(@NonNull View itemView) {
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

        public void bind(final MatchCenterBean.MomentsDiscussDataBean bean, int position) {
            titleText.setText("# " + bean.getTitle());
            // The count is concatenated with the suffix, for example 30 becomes "30人参与".
            participantsText.setText(bean.getUserNum() + "人参与");
            priceText.setText(bean.getRewardMoney());

            // 左侧按钮
            leftContentText.setText(bean.getSubTitle1());
            leftButton.setText(bean.getTitle1());

            // 右侧按钮
            rightContentText.setText(bean.getSubTitle2());
            rightButton.setText(bean.getTitle2());

            // The event carries no topic id, so the tap goes to the community discussion area in
            // general rather than to this particular topic.
            itemView.setOnClickListener(v->{
                EventBus.getDefault().post(new ToCommunityDiscussionEvent());
            });

            // 根据状态显示开奖图片
            if ("voting".equals(bean.getDiscussStatus())) {
                // 投票中，不显示开奖图
                image1.setVisibility(View.GONE);
                image2.setVisibility(View.GONE);
            } else if ("already_draw".equals(bean.getDiscussStatus())) {
                // 已经开奖，显示开奖图
                image1.setVisibility(View.VISIBLE);
                // Only the voting and already_draw statuses change the images; any other status
                // leaves them with whatever visibility the holder had before.
                image2.setVisibility(View.VISIBLE);
            }

        }
    }
}
