/*
 * Holds data for command 10104: a question message id, a session id, a loading text, a timeout
 * prompt and a delayReplyTime. Each is mapped from its JSON key and has plain getters and setters.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(10104)
public class RobotAgentStartAnswerAttachment extends YsfAttachmentBase {

    /**
     * The class does not convert delayReplyTime, so the value keeps whatever unit the sender used;
     * it stays 0 when absent.
     */
    @JsonField("delayReplyTime")
    private long delayReplyTime;
    @JsonField("loadingText")
    private String loadingText;
    /**
     * questionMsgId has the same key name and long type as in RobotAgentAnswerAttachment.
     */
    @JsonField("questionMsgId")
    private long questionMsgId;
    @JsonField("sessionId")
    private long sessionId;
    @JsonField("timeoutPrompt")
    private String timeoutPrompt;

    public long getDelayReplyTime() {
        return this.delayReplyTime;
    }

    public String getLoadingText() {
        return this.loadingText;
    }

    public long getQuestionMsgId() {
        return this.questionMsgId;
    }

    public long getSessionId() {
        return this.sessionId;
    }

    public String getTimeoutPrompt() {
        return this.timeoutPrompt;
    }

    public void setDelayReplyTime(long delayReplyTime) {
        this.delayReplyTime = delayReplyTime;
    }

    public void setLoadingText(String str) {
        this.loadingText = str;
    }

    public void setQuestionMsgId(long questionMsgId) {
        this.questionMsgId = questionMsgId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setTimeoutPrompt(String str) {
        this.timeoutPrompt = str;
    }
}
