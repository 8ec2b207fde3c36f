/*
 * Holds the payload of a command-89758 attachment: a cancel flag, a text and an entranceChanged
 * number, all bound to JSON keys and writable through setters. It also overrides two base-class
 * hooks: content retrieval, and exclusion from unread counting.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(89758)
public class InQueueAttachment extends YsfAttachmentBase {

    /**
     * The boolean is read from the "status" key, not from a key called cancel.
     */
    @JsonField("status")
    private boolean isCancel;

    @JsonField("content")
    private String content;

    @JsonField("entranceChanged")
    private int entranceChanged;

    /**
     * Overrides the base accessor. It returns the same string as getContentStr.
     */
    @Override
    public String getContent() {
        return content;
    }

    public String getContentStr() {
        return content;
    }

    public int getEntranceChanged() {
        return entranceChanged;
    }

    /**
     * Always returns false, which opts this attachment out of any unread counting the base class
     * drives through this hook.
     */
    @Override
    public boolean countToUnread() {
        return false;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEntranceChanged(int entranceChanged) {
        this.entranceChanged = entranceChanged;
    }
}
