/*
 * Holds an answer for command 10105. It is linked to an earlier question by questionMsgId and to a
 * session by sessionId, and also carries a client-side message id. The fields map to JSON keys and
 * have only getters and setters.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(10105)
public class RobotAgentAnswerAttachment extends YsfAttachmentBase {

    /**
     * msgIdClient is a string while questionMsgId is a long, so the two ids can't be compared
     * directly.
     */
    @JsonField("msgIdClient")
    private String msgIdClient;
    @JsonField("questionAnswer")
    private String questionAnswer;
    @JsonField("questionMsgId")
    private long questionMsgId;
    @JsonField("sessionId")
    private long sessionId;

    public String getMsgIdClient() {
        return this.msgIdClient;
    }

    public String getQuestionAnswer() {
        return this.questionAnswer;
    }

    public long getQuestionMsgId() {
        return this.questionMsgId;
    }

    public long getSessionId() {
        return this.sessionId;
    }

    public void setMsgIdClient(String str) {
        this.msgIdClient = str;
    }

    public void setQuestionAnswer(String str) {
        this.questionAnswer = str;
    }

    public void setQuestionMsgId(long questionMsgId) {
        this.questionMsgId = questionMsgId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
