/*
 * Contract for attachments that produce text to copy from a Context.
 */
package com.qiyukf.unicorn.protocol.attach;

import android.content.Context;

/**
 * 可复制文本的消息
 */
public interface CopyableAttachment {
    String getCopyText(Context context);
}
