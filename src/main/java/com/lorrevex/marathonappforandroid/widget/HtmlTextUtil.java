/*
 * Renders an HTML string into a TextView and makes every link report its URL to a caller-supplied
 * callback when tapped. apply parses the HTML, saves the link spans, strips all spans from a copy
 * of the text, and then puts a ClickableUrlSpan over each saved link's original range.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public class HtmlTextUtil {

    @FunctionalInterface
    public interface LinkCallback {
        void onClicked(String name, String url);
    }

    public static void apply(TextView textView, String html, final LinkCallback callback) {
        // The cast assumes Html.fromHtml returns a Spannable, which getSpanStart and getSpanEnd
        // below need.
        Spannable spannable = (Spannable) Html.fromHtml(html);
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);

        SpannableStringBuilder builder = new SpannableStringBuilder(spannable);
        // This removes every span, formatting included, so only the links added back below carry
        // styling; link offsets are therefore read from the untouched spannable.
        builder.clearSpans();

        for (URLSpan span : spans) {
            ClickableUrlSpan clickableUrlSpan = new ClickableUrlSpan(span.getURL());
            clickableUrlSpan.setCallback(callback);
            builder.setSpan(clickableUrlSpan, spannable.getSpanStart(span), spannable.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        // Without LinkMovementMethod, taps never reach the spans' onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Rebuilds a span from a parcel by reading only its URL, so a span created here has no
     * callback and its clicks do nothing.
     */
    public final Parcelable.Creator<ClickableUrlSpan> creator = new Parcelable.Creator<ClickableUrlSpan>() {
        @Override
        public ClickableUrlSpan createFromParcel(Parcel in) {
            return new ClickableUrlSpan(in.readString());
        }

        @Override
        public ClickableUrlSpan[] newArray(int size) {
            return new ClickableUrlSpan[size];
        }
    };

    public static class ClickableUrlSpan extends URLSpan {
        private LinkCallback mCallback;

        public ClickableUrlSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            if (mCallback != null) {
                // The name argument is always an empty string, so callers can tell links apart
                // only by URL.
                mCallback.onClicked("", getURL());
            }
        }

        public void setCallback(LinkCallback callback) {
            mCallback = callback;
        }
    }
}
