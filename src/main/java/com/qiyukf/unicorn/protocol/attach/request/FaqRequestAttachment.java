/*
 * FAQ request for command 24, carrying a content string and a session id. getContent returns that
 * string unchanged as the message text.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * <pre>
 * faq请求消息
 * </pre>
 */
@CmdId(24)
public class FaqRequestAttachment extends YsfAttachmentBase {

    @JsonField("content")
    private String content;

    @JsonField("sessionid")
    private long sessionId;

    @Override
    public String getContent() {
        return content;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
