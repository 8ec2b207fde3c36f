/*
 * Request attachment under command id 11068 for a message that quotes an earlier one. It holds the
 * new content and its int type, the quoted message's content, type, id and session id, and the
 * current session id. It also implements CopyableAttachment, and its copy text is simply the
 * content field.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import android.content.Context;

import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(11068)
public class QuoteMsgAttachment extends YsfAttachmentBase implements CopyableAttachment {

    @JsonField("content")
    private String content;

    @JsonField("msgType")
    private int msgType;

    @JsonField("quoteMessageContent")
    private String quoteMessageContent;

    /**
     * The quoted type is a String while msgType is an int, so the two type fields cannot be copied
     * into each other directly.
     */
    @JsonField("quoteMessageType")
    private String quoteMessageType;

    /**
     * The quoted message id is a String, while both session ids are primitive longs that read 0
     * until set.
     */
    @JsonField("quoteMsgId")
    private String quoteMsgId;

    @JsonField("quoteMsgSessionId")
    private long quoteMsgSessionId;

    @JsonField("sessionId")
    private long sessionId;

    /**
     * getContent and getCopyText both return the raw content field; getCopyText ignores its
     * Context, and both return null until setContent is called.
     */
    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public String getCopyText(Context context) {
        return this.content;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public String getQuoteMessageContent() {
        return this.quoteMessageContent;
    }

    public String getQuoteMessageType() {
        return this.quoteMessageType;
    }

    public String getQuoteMsgId() {
        return this.quoteMsgId;
    }

    public long getQuoteMsgSessionId() {
        return this.quoteMsgSessionId;
    }

    public long getSessionId() {
        return this.sessionId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setQuoteMessageContent(String quoteMessageContent) {
        this.quoteMessageContent = quoteMessageContent;
    }

    public void setQuoteMessageType(String quoteMessageType) {
        this.quoteMessageType = quoteMessageType;
    }

    public void setQuoteMsgId(String quoteMsgId) {
        this.quoteMsgId = quoteMsgId;
    }

    public void setQuoteMsgSessionId(long quoteMsgSessionId) {
        this.quoteMsgSessionId = quoteMsgSessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
