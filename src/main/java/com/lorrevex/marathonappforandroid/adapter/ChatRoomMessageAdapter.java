/*
 * Shows chat room messages; each row holds four preset layouts: peer text and peer image on the
 * left, and the signed-in account's text and image on the right. A message goes right when its uid
 * equals the account's hero id, otherwise left. Left rows use the peer avatar given at
 * construction, and right rows use the account's avatar. Image messages are given a fixed width
 * with a height taken from their stored dimensions, and tapping them opens a full-size preview.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.ChatRoomMessageBean;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;

public class ChatRoomMessageAdapter extends BaseRecyclerViewAdapter<ChatRoomMessageBean.MessagesBean> {

    /**
     * Avatar shown on every peer message for as long as the adapter lives.
     */
    public String peerAvatar;

    public ChatRoomMessageAdapter(Context context, String peerAvatar) {
        super(context);
        this.peerAvatar = peerAvatar;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_chat_room, parent, false);
        return new ChatMessageViewHolder(view);
    }

    @Override
    public void bindView(ChatRoomMessageBean.MessagesBean itemData, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof ChatMessageViewHolder) {
            ((ChatMessageViewHolder) holder).bindMessage(itemData, position);
        }
        // Keeps the holder from going back to the reuse pool; bindMessage only turns layouts on
        // and hides the other side's, so a reused holder could still show an earlier message's
        // layout.
        holder.setIsRecyclable(false);
    }


    public class ChatMessageViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout leftTextLayout;              // 左边文字消息
        public TextView leftTextTime;
        public ImageView leftTextAvatar;
        public TextView leftTextContent;

        public RelativeLayout leftImageLayout;             // 左边图片消息
        public TextView leftImageTime;
        public ImageView leftImageAvatar;
        public ImageView leftImageContent;

        public RelativeLayout rightTextLayout;             // 右边文字消息
        public TextView rightTextTime;
        public ImageView rightTextAvatar;
        public TextView rightTextContent;

        public RelativeLayout rightImageLayout;            // 右边图片消息
        public TextView rightImageTime;
        public ImageView rightImageAvatar;
        public ImageView rightImageContent;

        public ChatMessageViewHolder(View view) {
            super(view);
            leftTextLayout = view.findViewById(R.id.rl_left_text);
            leftTextTime = view.findViewById(R.id.tv_left_text_time);
            leftTextAvatar = view.findViewById(R.id.iv_left_text_avatar);
            leftTextContent = view.findViewById(R.id.tv_left_text_content);

            leftImageLayout = view.findViewById(R.id.rl_left_image);
            leftImageTime = view.findViewById(R.id.tv_left_imgae_time);
            leftImageAvatar = view.findViewById(R.id.iv_left_imgae_avatar);
            leftImageContent = view.findViewById(R.id.iv_left_imgae_content);

            rightTextLayout = view.findViewById(R.id.rl_right_text);
            rightTextTime = view.findViewById(R.id.tv_right_text_time);
            rightTextAvatar = view.findViewById(R.id.iv_right_text_avatar);
            rightTextContent = view.findViewById(R.id.tv_right_text_content);

            rightImageLayout = view.findViewById(R.id.rl_right_imgae);
            rightImageTime = view.findViewById(R.id.tv_right_imgae_time);
            rightImageAvatar = view.findViewById(R.id.iv_right_imgae_avatar);
            rightImageContent = view.findViewById(R.id.iv_right_imgae_content);
        }


        /**
         * Hides both layouts of the opposite side, then makes only the layout matching the content
         * type visible on this side.
         */
        public void bindMessage(ChatRoomMessageBean.MessagesBean message, int position) {
            // Calls equals on the account's hero id, so that id must be non-null; a message whose
            // uid is null lands on the left.
            if (!AccountUtils.getInstance().getHeroId().equals(message.getUid())) {
                // 对方
                rightTextLayout.setVisibility(View.GONE);
                rightImageLayout.setVisibility(View.GONE);

                // Any content type other than text is rendered as an image.
                if ("text".equals(message.getContent().getType())) {
                    leftTextLayout.setVisibility(View.VISIBLE);
                    leftTextTime.setText(message.getHappen());
                    ImageLoadUtil.getInstance().setCircleImage(mContext, peerAvatar, 0, leftTextAvatar);
                    leftTextContent.setText(message.getContent().getText());
                } else {
                    leftImageLayout.setVisibility(View.VISIBLE);
                    leftImageTime.setText(message.getHappen());
                    ImageLoadUtil.getInstance().setCircleImage(mContext, peerAvatar, 0, leftImageAvatar);
                    ImageLoadUtil.getInstance().setImage(mContext, message.getContent().getImg(), 0, leftImageContent);

                    // Sizing and the tap-to-preview listener are applied only when both stored
                    // dimensions are non-empty, otherwise the image keeps its layout size and gets
                    // no click listener; both strings must parse as numbers or parseDouble throws.
                    if (!TextUtils.isEmpty(message.getContent().getImgWeight()) && !TextUtils.isEmpty(message.getContent().getImgHeight())) {
                        // Height over width: a height of "300" with getImgWeight "600" gives 0.5.
                        Double ratio = Double.parseDouble(message.getContent().getImgHeight()) / Double.parseDouble(message.getContent().getImgWeight());

                        // Raw pixels rather than dp, so the on-screen size varies with screen
                        // density.
                        int imageWidth = 500;

                        ViewGroup.LayoutParams parames = leftImageContent.getLayoutParams();
                        parames.width = imageWidth;
                        // With a ratio of 0.5 this gives 250; the cast drops any fraction.
                        parames.height = (int) (ratio * imageWidth);

                        leftImageContent.setLayoutParams(parames);
                        leftImageContent.requestLayout();

                        // Opens a preview of the same image source the thumbnail was loaded from.
                        leftImageContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 点击查看大图
                                Navigator.startChatRoomImagePreview(mContext, message.getContent().getImg());
                            }
                        });

                    }
                }

            } else {
                // 我方
                leftTextLayout.setVisibility(View.GONE);
                leftImageLayout.setVisibility(View.GONE);

                if ("text".equals(message.getContent().getType())) {
                    rightTextLayout.setVisibility(View.VISIBLE);
                    rightTextTime.setText(message.getHappen());
                    // Own messages always use the account's current avatar, not the one passed to
                    // the constructor.
                    ImageLoadUtil.getInstance().setCircleImage(mContext, AccountUtils.getInstance().getAvatar(), 0, rightTextAvatar);
                    rightTextContent.setText(message.getContent().getText());
                } else {
                    rightImageLayout.setVisibility(View.VISIBLE);
                    rightImageTime.setText(message.getHappen());
                    ImageLoadUtil.getInstance().setCircleImage(mContext, AccountUtils.getInstance().getAvatar(), 0, rightImageAvatar);
                    ImageLoadUtil.getInstance().setImage(mContext, message.getContent().getImg(), 0, rightImageContent);

                    // Same sizing and preview rule as the peer branch, applied to the right-hand
                    // image view.
                    if (!TextUtils.isEmpty(message.getContent().getImgWeight()) && !TextUtils.isEmpty(message.getContent().getImgHeight())) {
                        Double ratio = Double.parseDouble(message.getContent().getImgHeight()) / Double.parseDouble(message.getContent().getImgWeight());

                        int imageWidth = 500;

                        ViewGroup.LayoutParams parames = rightImageContent.getLayoutParams();
                        parames.width = imageWidth;
                        parames.height = (int) (ratio * imageWidth);

                        rightImageContent.setLayoutParams(parames);
                        rightImageContent.requestLayout();

                        rightImageContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Navigator.startChatRoomImagePreview(mContext, message.getContent().getImg());
                            }
                        });

                    }

                }
            }
        }

    }
}
