/*
 * Copies text to the system clipboard, and does nothing when the clipboard service is unavailable.
 */
package com.qiyukf;

import android.content.Context;
import android.text.ClipboardManager;

public class ClipboardUtils {
    public final static void copyText(Context context, CharSequence text) {
        ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setText(text);
        }
    }
}
