/*
 * Holds the payload of a command-50 attachment as fields bound to JSON keys. It exposes them
 * read-only, and reduces the auto-popup setting to a boolean.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(50)
public class EvaluationInvitationAttachment extends YsfAttachmentBase {

    @JsonField("message")
    private String messageInvite;
    @JsonField("sessionid")
    private long sessionId;
    @JsonField("messageId")
    private long messageId;
    @JsonField("evaluationTimes")
    private int evaluationTimes;
    /**
     * Stored as a raw int from the "evaluation_auto_popup" key and read only through
     * isEvaluationAutoPopup.
     */
    @JsonField("evaluation_auto_popup")
    private int evaluationAutoPopup;


    public int getEvaluationTimes() {
        return evaluationTimes;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getMessageInvite() {
        return messageInvite;
    }

    public long getSessionId() {
        return sessionId;
    }

    /**
     * Only the exact value 1 gives true. For example, 0, 2 or -1 all give false.
     */
    public boolean isEvaluationAutoPopup() {
        return evaluationAutoPopup == 1;
    }
}
