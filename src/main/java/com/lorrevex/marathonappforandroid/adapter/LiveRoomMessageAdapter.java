/*
 * Renders live-room chat and event messages in a RecyclerView, giving each row a coloured,
 * clickable-looking name span followed by content or a fixed event suffix. onCreateViewHolder
 * inflates item_live_room_message and bindView passes each bean to the holder's bind, which
 * chooses text, colour and span from the bean's message type. Here the name spans only colour the
 * name; none of their click handlers does anything, and the ID view is never touched.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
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

public class LiveRoomMessageAdapter extends BaseRecyclerViewAdapter<LiveRoomMessageBean> {
    /**
     * Used only to read colour resources while binding.
     */
    public Context context;

    public LiveRoomMessageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares item_live_room_message with LiveAnchorMessageAdapter, so both depend on the same
        // view IDs.
        View view = getLayoutInflater().inflate(R.layout.item_live_room_message, parent, false);
        return new LiveRoomMessageViewHolder(view);
    }

    @Override
    public void bindView(LiveRoomMessageBean bean, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof LiveRoomMessageViewHolder) {
            ((LiveRoomMessageViewHolder) holder).bind(bean);
        }
    }

    public class LiveRoomMessageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per holder, after super(itemView) has set itemView; tv_id is looked up but
         * never changed by bind.
         */
        public TextView messageView = itemView.findViewById(R.id.tv_message);
        public TextView idView = itemView.findViewById(R.id.tv_id);
        public String text;
        /**
         * Scratch values rebuilt by every branch except MYSELF, so nothing carries over between
         * rows.
         */
        public SpannableString spannableText;

        public LiveRoomMessageViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(LiveRoomMessageBean bean) {
            // nickName must not be null: each span branch calls nickName.length().
            String nickName = bean.getUserName();
            String msgType = bean.getMsgType();
            // A null msgType throws NullPointerException in the switch; a type matching none of
            // the five cases leaves the row as an earlier bind set it.
            switch (msgType) {
                case "CHAT":
                    // For nickname "Bo" and content "ok" the text is "Bo：ok", so the span from 0
                    // to 3 colours "Bo：".
                    text = nickName + "：" + bean.getContent();
                    spannableText = new SpannableString(text);
                    // The span ends one past the name so the full-width colon shares its colour;
                    // EXCLUSIVE_EXCLUSIVE keeps text added at the edges outside it.
                    spannableText.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {

                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Replaces the default link colour from super.updateDrawState with
                            // R.color.color_7cd2f9, and the next line drops the link underline.
                            ds.setColor(context.getResources().getColor(R.color.color_7cd2f9));
                            ds.setUnderlineText(false);
                        }
                    }, 0, nickName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Chat text uses white_text_color while event rows use color_70ffffff, so the
                    // colour must be set in every branch of a recycled row.
                    messageView.setTextColor(context.getResources().getColor(R.color.white_text_color));
                    messageView.setText(spannableText);
                    // LinkMovementMethod makes the TextView forward taps to the span; with empty
                    // handlers, a tap has no effect beyond the touch handling itself.
                    messageView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                case "USERENTER":
                    // Event rows ignore the bean's content and append a fixed suffix after the
                    // name and colon.
                    text = nickName + "：来了";
                    spannableText = new SpannableString(text);
                    spannableText.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {

                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources().getColor(R.color.color_7cd2f9));
                            ds.setUnderlineText(false);
                        }
                    }, 0, nickName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Event rows share color_70ffffff for the body; only the name span keeps the
                    // brighter colour.
                    messageView.setTextColor(context.getResources().getColor(R.color.color_70ffffff));
                    messageView.setText(spannableText);
                    messageView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                case "USERFOLLOW":
                    text = nickName + "：关注了主播";
                    spannableText = new SpannableString(text);
                    spannableText.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {

                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources().getColor(R.color.color_7cd2f9));
                            ds.setUnderlineText(false);
                        }
                    }, 0, nickName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    messageView.setTextColor(context.getResources().getColor(R.color.color_70ffffff));
                    messageView.setText(spannableText);
                    messageView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                case "USERLIKE":
                    text = nickName + "：为主播点赞了";
                    spannableText = new SpannableString(text);
                    spannableText.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {

                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources().getColor(R.color.color_7cd2f9));
                            ds.setUnderlineText(false);
                        }
                    }, 0, nickName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    messageView.setTextColor(context.getResources().getColor(R.color.color_70ffffff));
                    messageView.setText(spannableText);
                    messageView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                // Own messages show just the content in the name colour, with no name or span; a
                // movement method left by an earlier bind stays on the view.
                case "MYSELF":
                    // 自己的消息
                    messageView.setTextColor(context.getResources().getColor(R.color.color_7cd2f9));
                    messageView.setText(bean.getContent());
                    break;
            }

        }
    }
}
