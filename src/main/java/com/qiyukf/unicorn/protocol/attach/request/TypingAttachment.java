/*
 * Typing status for command id 58 with the draft text, edit time, message type, sending rate and
 * session id. The class is write-only, with setters but no getters.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(58)
public class TypingAttachment extends YsfAttachmentBase {

    // 当前消息编辑文本
    @JsonField("content")
    private String content;

    // 消息编辑时长
    @JsonField("editTime")
    private long editTime;
    /**
     * Initialised to "text", and no method in this class changes it.
     */
    @JsonField("msgType")
    private String msgType = "text";
    @JsonField("sendingRate")
    private String sendingRate;
    @JsonField("sessionid")
    private long sessionId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    /**
     * Stores the float as its decimal string; for example, 1.5f becomes "1.5".
     */
    public void setSendingRate(float sendingRate) {
        this.sendingRate = String.valueOf(sendingRate);
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
