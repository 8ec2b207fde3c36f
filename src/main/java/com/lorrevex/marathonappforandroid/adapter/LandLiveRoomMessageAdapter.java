/*
 * Renders live-room chat messages in a landscape layout, choosing text, color and ID visibility
 * from the message type string. MYSELF shows the plain content in the accent color. CHAT shows the
 * ID line and a "nickname：content" line. USERENTER, USERFOLLOW and USERLIKE show a fixed phrase
 * after the nickname in a dimmed color. In each span case the nickname and its colon are wrapped
 * in a ClickableSpan whose empty onClick leaves only accent coloring without underline.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.LiveRoomMessageBean;

//直播间消息列表适配器
public class LandLiveRoomMessageAdapter extends BaseRecyclerViewAdapter<LiveRoomMessageBean> {

    /**
     * Kept for the color lookups made inside MessageViewHolder.
     */
    public Context context;

    public LandLiveRoomMessageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = getLayoutInflater().inflate(R.layout.item_land_live_room_message, parent, false);
        return new MessageViewHolder(itemView);
    }

    @Override
    public void bindView(LiveRoomMessageBean data, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof MessageViewHolder) {
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
            messageViewHolder.bind(data);
        }
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Scratch text and span, rebuilt on every span-case bind and used only until they are set
         * on contentView.
         */
        public String spannableText;
        public SpannableString spannableString;
        public TextView contentView;
        public TextView idView;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_message);
            idView = itemView.findViewById(R.id.tv_id);
        }

        public void bind(LiveRoomMessageBean data) {
            String nickName = data.getUserName();
            // The ID text is filled for every type but made visible only in the CHAT case.
            idView.setText("ID：" + data.getUserId());
            // A type that matches no case changes nothing more, so a recycled row keeps the
            // content, color and visibility from its previous bind. A null type throws
            // NullPointerException from the string switch.
            switch (data.getMsgType()) {
                case "MYSELF":
                    idView.setVisibility(View.GONE);
                    // Each case sets its own color and ID visibility because the holder may last
                    // have been bound with another type.
                    contentView.setTextColor(context.getResources().getColor(R.color.color_7cd2f9));
                    contentView.setText(data.getContent());
                    break;
                case "CHAT":
                    idView.setVisibility(View.VISIBLE);
                    // For nickname "abc" and content "hi", the text is "abc：hi". The span runs
                    // from 0 to nickName.length() + 1 = 4 and covers "abc：", since the full-width
                    // colon is one char. A null nickname throws at length().
                    spannableText = nickName + "：" + data.getContent();
                    spannableString = new SpannableString(spannableText);
                    spannableString.setSpan(new ClickableSpan() {

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources().getColor(R.color.color_7cd2f9));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {

                        }
                    }, 0, nickName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contentView.setTextColor(context.getResources().getColor(R.color.white_text_color));
                    contentView.setText(spannableString);
                    // ClickableSpan only receives touches with LinkMovementMethod set. Once set,
                    // the method stays on the TextView for later binds of any type.
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;

                case "USERENTER":
                    idView.setVisibility(View.GONE);
                    // Same span scheme as CHAT, but with a fixed phrase instead of the content,
                    // the dimmed color and the ID line hidden.
                    spannableText = nickName + "：来了";
                    spannableString = new SpannableString(spannableText);
                    spannableString.setSpan(new ClickableSpan() {

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources().getColor(R.color.color_7cd2f9));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {

                        }
                    }, 0, nickName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contentView.setTextColor(context.getResources().getColor(R.color.color_70ffffff));
                    contentView.setText(spannableString);
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                case "USERFOLLOW":
                    idView.setVisibility(View.GONE);
                    // Same scheme again with a different fixed phrase. The span length still
                    // depends only on the nickname.
                    spannableText = nickName + "：关注了主播";
                    spannableString = new SpannableString(spannableText);
                    spannableString.setSpan(new ClickableSpan() {

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources().getColor(R.color.color_7cd2f9));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {

                        }
                    }, 0, nickName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contentView.setTextColor(context.getResources().getColor(R.color.color_70ffffff));
                    contentView.setText(spannableString);
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                case "USERLIKE":
                    idView.setVisibility(View.GONE);
                    // Same scheme as the two cases above with its own phrase.
                    spannableText = nickName + "：为主播点赞了";
                    spannableString = new SpannableString(spannableText);
                    spannableString.setSpan(new ClickableSpan() {

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources().getColor(R.color.color_7cd2f9));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {

                        }
                    }, 0, nickName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contentView.setTextColor(context.getResources().getColor(R.color.color_70ffffff));
                    contentView.setText(spannableString);
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
            }
        }
    }
}
