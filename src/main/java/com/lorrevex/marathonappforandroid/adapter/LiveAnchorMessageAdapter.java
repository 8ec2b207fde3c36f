/*
 * Shows live-room messages as rows in a RecyclerView for the anchor side, turning each message
 * type into a line of text where the sender's name and colon are a coloured clickable span.
 * onCreateViewHolder inflates the shared message row and bindView hands each bean to the holder's
 * bind, which picks a layout of text, colour and ID visibility from the bean's message type. Only
 * chat messages open a popup when the name is tapped, built from the bean's user name, user ID and
 * hero ID.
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

import com.lxj.xpopup.enums.PopupAnimation;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.LiveRoomMessageBean;
import com.lorrevex.marathonappforandroid.widget.LiveDeterminePopView;

public class LiveAnchorMessageAdapter extends BaseRecyclerViewAdapter<LiveRoomMessageBean> {
    /**
     * Used to read colour resources in every branch and to build the popup in the chat span's
     * click handler; it is the same Context passed to the base adapter.
     */
    public Context context;

    public LiveAnchorMessageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself; LiveRoomMessageAdapter
        // inflates the same layout, so both rely on the same tv_message and tv_id IDs.
        View view = getLayoutInflater().inflate(R.layout.item_live_room_message, parent, false);
        return new LiveAnchorMessageViewHolder(view);
    }

    @Override
    public void bindView(LiveRoomMessageBean bean, int position, RecyclerView.ViewHolder holder) {
        // Holders of any other class are skipped, so such a row is simply left unbound.
        if (holder instanceof LiveAnchorMessageViewHolder) {
            ((LiveAnchorMessageViewHolder) holder).bind(bean);
        }
    }

    public class LiveAnchorMessageViewHolder extends RecyclerView.ViewHolder {
        /**
         * These initializers run after super(itemView) has set itemView, so the lookups see the
         * inflated row; they are done once per holder, not on each bind.
         */
        public TextView messageView = itemView.findViewById(R.id.tv_message);
        public TextView idView = itemView.findViewById(R.id.tv_id);
        /**
         * Scratch values for the current bind only; every branch except MYSELF overwrites both, so
         * nothing from an earlier row is reused.
         */
        public String text;
        public SpannableString spannableText;

        public LiveAnchorMessageViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(LiveRoomMessageBean bean) {
            // The ID text is set for every type, but only the CHAT branch makes it visible.
            idView.setText("ID：" + bean.getUserId());
            String nickName = bean.getUserName();
            String msgType = bean.getMsgType();
            // msgType must not be null, because a switch on a null String throws
            // NullPointerException; a type matching none of the five cases changes nothing, so the
            // row keeps whatever an earlier bind left in it.
            switch (msgType) {
                case "CHAT":
                    // For nickname "Ann" and content "hi" the text is "Ann：hi", and the span below
                    // runs from 0 to 4, covering "Ann：" but not the content.
                    text = nickName + "：" + bean.getContent();
                    spannableText = new SpannableString(text);
                    // The span ends at nickName.length() + 1 so the full-width colon takes the
                    // name's colour too; nickName must not be null, or length() throws.
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                    spannableText.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // The popup is given the clicked row's own bean, so it describes that
                            // sender even if the holder is later rebound.
                            new com.lxj.xpopup.XPopup.Builder(context)
                                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                    .asCustom(new LiveDeterminePopView(context, bean.getUserName(), bean.getUserId(), bean.getHeroId())).show();
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Overrides the link colour that super.updateDrawState applies, and
                            // the next line removes the default link underline.
                            ds.setColor(context.getResources().getColor(R.color.color_7cd2f9));
                            ds.setUnderlineText(false);
                        }
                    }, 0, nickName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Rows are recycled, so visibility must be set in each branch; only chat rows
                    // show the ID.
                    idView.setVisibility(View.VISIBLE);
                    messageView.setTextColor(context.getResources().getColor(R.color.white_text_color));
                    messageView.setText(spannableText);
                    // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan,
                    // so the name would not respond.
                    messageView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                case "USERENTER":
                    // Enter, follow and like rows share one shape: the name span is coloured but
                    // its click does nothing, and the text after the colon is a fixed suffix
                    // rather than the bean's content.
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
                    // Hiding the ID here matters because a recycled chat row would otherwise still
                    // show it.
                    idView.setVisibility(View.GONE);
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
                    idView.setVisibility(View.GONE);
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
                    idView.setVisibility(View.GONE);
                    messageView.setTextColor(context.getResources().getColor(R.color.color_70ffffff));
                    messageView.setText(spannableText);
                    messageView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                // Own messages show only the content in the name colour, with no nickname or span;
                // the movement method set by an earlier bind of this view is left in place.
                case "MYSELF":
                    // 自己的消息
                    idView.setVisibility(View.GONE);
                    messageView.setTextColor(context.getResources().getColor(R.color.color_7cd2f9));
                    messageView.setText(bean.getContent());
                    break;
            }

        }
    }
}
