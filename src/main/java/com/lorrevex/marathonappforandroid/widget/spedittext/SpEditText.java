/*
 * Treats each inserted special text as one unit. beforeTextChanged notes the first SpData span
 * that a deletion or replacement cuts into. afterTextChanged then drops that span, deletes what is
 * left of its text and reports its showContent to the listener. The removing flag keeps that
 * follow-up delete from being caught by the same watcher.
 */
package com.lorrevex.marathonappforandroid.widget.spedittext;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 可插入特殊文字（话题、标签）的输入框。特殊文字整体删除，删除后通知 OnEditTextRemoveListener。
 */
public class SpEditText extends AppCompatEditText {

    /**
     * Marks one inserted special text; it stays on the text while that text is whole.
     */
    public static final class SpData {
        /**
         * customData is stored as passed; insertSpecialStr also reads an Integer value as a
         * Typeface style.
         */
        public final String showContent;
        public final Object customData;

        SpData(String showContent, Object customData) {
            this.showContent = showContent;
            this.customData = customData;
        }
    }

    public interface OnEditTextRemoveListener {
        void onRemove(String showContent);
    }

    private OnEditTextRemoveListener removeListener;
    /** The special text a deletion cut into; the rest of it goes in afterTextChanged. */
    private SpData cutData;
    /**
     * True only during the follow-up delete in afterTextChanged.
     */
    private boolean removing;

    public SpEditText(Context context) {
        this(context, null);
    }

    public SpEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SpEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                cutData = null;
                // count is the number of characters about to be replaced, so a plain insertion,
                // with count 0, never breaks a special text.
                if (removing || count == 0 || !(s instanceof Spannable)) {
                    return;
                }
                SpData[] datas = ((Spannable) s).getSpans(start, start + count, SpData.class);
                for (SpData data : datas) {
                    int spanStart = ((Spannable) s).getSpanStart(data);
                    int spanEnd = ((Spannable) s).getSpanEnd(data);
                    // getSpans also returns spans that only touch the range; the strict test skips
                    // those, so deleting the character just after a special text leaves it whole.
                    if (spanStart < start + count && spanEnd > start) {
                        cutData = data;
                        return;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SpData data = cutData;
                cutData = null;
                if (data == null) {
                    return;
                }
                // Example: in "ab#run#cd" the span covers 2..7. Backspace at 7 removes index 6 and
                // the span shrinks to 2..6; deleting 2..6 then leaves "abcd" before
                // onRemove("#run#") is called.
                int spanStart = s.getSpanStart(data);
                int spanEnd = s.getSpanEnd(data);
                s.removeSpan(data);
                // If the whole special text was already deleted, the span can be empty or detached
                // and there is nothing left to delete, but the listener is still told.
                if (spanStart >= 0 && spanEnd > spanStart) {
                    removing = true;
                    s.delete(spanStart, spanEnd);
                    removing = false;
                }
                if (removeListener != null) {
                    removeListener.onRemove(data.showContent);
                }
            }
        });
    }

    public void setOnEditTextRemoveListener(OnEditTextRemoveListener listener) {
        this.removeListener = listener;
    }

    /**
     * Inserts the text at the cursor as one special text. An Integer customData is a Typeface style
     * for it; each span in spans is laid over it too.
     */
    public void insertSpecialStr(String showContent, boolean rollBack, Object customData, Object... spans) {
        if (showContent == null || showContent.isEmpty()) {
            return;
        }
        SpannableString text = new SpannableString(showContent);
        if (customData instanceof Integer && (Integer) customData != Typeface.NORMAL) {
            text.setSpan(new StyleSpan((Integer) customData), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (spans != null) {
            for (Object span : spans) {
                if (span != null) {
                    text.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // SpData goes on last; like the other spans it is exclusive at both ends, so text typed at
        // either edge stays outside it.
        text.setSpan(new SpData(showContent, customData), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        insert(text);
        if (rollBack) {
            // Moves the cursor back to the start of the special text: inserting five characters at
            // 3 leaves the cursor at 8, and rollBack puts it at 3.
            setSelection(getSelectionStart() - showContent.length());
        }
    }

    public void insertNormalStr(String content) {
        insert(content);
    }

    private void insert(CharSequence text) {
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        // A missing selection reads as -1 and is clamped to 0; min and max handle a selection made
        // backwards, and a selected range is replaced by the text.
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), text);
    }
}
