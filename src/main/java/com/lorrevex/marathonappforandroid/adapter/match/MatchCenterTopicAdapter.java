/*
 * Shows match-center topics as cards, each with a rounded image and a bold title. Tapping the
 * take-part text opens the topic list for the topic's id. Every bind sets the card margins again:
 * 20dp on the left for each card, plus 20dp on the right for the last card. The holder looks up
 * three avatar slots and a participant count, while bind sets the image, title, margins and
 * take-part listener.
 */
package com.lorrevex.marathonappforandroid.adapter.match;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.MatchCenterBean;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;

/**
 * 赛事中心 专题 adapter
 */
public class MatchCenterTopicAdapter extends BaseRecyclerViewAdapter<MatchCenterBean.ComponentsBean.TopicDataBean> {

    public MatchCenterTopicAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_homepage_topic, parent, false);
        return new TopicHolder(view);
    }

    /**
     * bind view 绑定数据
     */
    @Override
    public void bindView(MatchCenterBean.ComponentsBean.TopicDataBean data, int position, RecyclerView.ViewHolder holder) {
        // Only TopicHolder rows are bound; any other holder is left as is.
        if (holder instanceof TopicHolder) {
            ((TopicHolder) holder).bind(data, position);
        }
    }

    public class TopicHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public ImageView topicImage;
        public TextView desc;
        public RelativeLayout takePartLayout;
        public TextView takePartNum;
        public TextView takePart;
        public RelativeLayout avatarLayoutOne;
        public ImageView avatarOne;
        public RelativeLayout avatarLayoutTwo;
        public ImageView avatarTwo;
        public RelativeLayout avatarLayoutThree;
        public ImageView avatarThree;

        public TopicHolder(@NonNull View view) {
            super(view);
            card = view.findViewById(R.id.cv_content);
            topicImage = view.findViewById(R.id.iv_topic_img);
            desc = view.findViewById(R.id.tv_desc);
            takePartLayout = view.findViewById(R.id.rl_take_part);
            takePartNum = view.findViewById(R.id.tv_take_part_num);
            takePart = view.findViewById(R.id.tv_take_part);
            avatarLayoutOne = view.findViewById(R.id.rl_one);
            avatarOne = view.findViewById(R.id.img_avatar_one);
            avatarLayoutTwo = view.findViewById(R.id.rl_two);
            avatarTwo = view.findViewById(R.id.img_avatar_two);
            avatarLayoutThree = view.findViewById(R.id.rl_three);
            avatarThree = view.findViewById(R.id.img_avatar_three);
            //字体加粗
            TypefaceUtils.getInstance().setBoldTypefaceChar(desc, takePartNum, takePart);
        }

        public void bind(MatchCenterBean.ComponentsBean.TopicDataBean bean, int position) {
            // The card must be the row's root view, since only the root gets
            // RecyclerView.LayoutParams; the margins are changed on this params object in place.
            RecyclerView.LayoutParams cardLayout = (RecyclerView.LayoutParams) card.getLayoutParams();
            // Margins are set on every bind because holders are recycled, and a card that was last
            // before would otherwise keep its right margin. With 5 topics, position 4 gets 20dp on
            // both sides and positions 0 to 3 get the left margin only. A single topic at position
            // 0 gets the left margin only, because of position > 0.
            if (position > 0 && position == mData.size() - 1) {
                cardLayout.setMargins(DensityUtils.dip2px(20), 0, DensityUtils.dip2px(20), 0);
            } else {
                cardLayout.setMargins(DensityUtils.dip2px(20), 0, 0, 0);
            }
            ImageLoadUtil.getInstance().setRoundImage(mContext, bean.getImage(), R.drawable.bg_match_banner_error, topicImage, 4);
            desc.setText(bean.getTitle());
            // Only the take-part text responds to taps; the card and the image have no listener.
            takePart.setOnClickListener(v -> openTopic(bean, v));
        }

        private void openTopic(MatchCenterBean.ComponentsBean.TopicDataBean bean, View view) {
            // TextUtils.isEmpty catches both null and empty ids, so such topics open nothing.
            if (!TextUtils.isEmpty(bean.getId())) {
                Navigator.startTopicList(mContext, bean.getId());
            }
        }
    }
}
