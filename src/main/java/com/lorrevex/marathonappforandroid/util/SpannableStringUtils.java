/*
 * Appends a tappable, colored, non-underlined piece of text to a TextView and sends taps to a
 * callback; the bold variant also styles the same range bold. Text is appended rather than set.
 * Calling these methods several times on one TextView therefore builds a line with several
 * separately tappable pieces, mixed with any plain text appended between them.
 */
package com.lorrevex.marathonappforandroid.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

/**
 * 点击
 **/
public class SpannableStringUtils {
    /**
     * Receives a tap on an appended piece. It may be passed as null, in which case taps do
     * nothing.
     */
    public interface SpannableStringClickback {
        void onClick();
    }


    //创建TextView的多个点击事件
    public static void setTextViewClick(TextView textView, String value, @ColorInt final int color, final SpannableStringClickback clickback) {
        SpannableString agreementSpannableString = new SpannableString(value);
        // The span covers all of value, so an empty value gives a zero-length span that cannot be
        // tapped.
        agreementSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // super sets the default link look first, and the color and underline lines then
                // override it.
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (null != clickback) {
                    clickback.onClick();
                }
            }
        }, 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
        textView.append(agreementSpannableString);
        // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan. It is set
        // again on every call, which changes nothing after the first time.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    //创建TextView的多个点击事件（加粗）
    public static void setTextViewClickBold(TextView textView, String value, @ColorInt final int color, final SpannableStringClickback clickback) {
        SpannableString agreementSpannableString = new SpannableString(value);
        agreementSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (null != clickback) {
                    clickback.onClick();
                }
            }
        }, 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Covers the same 0 to value.length() range as the clickable span, so the whole appended
        // piece is bold.
        agreementSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
        textView.append(agreementSpannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
