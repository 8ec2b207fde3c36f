/*
 * Holds the payload of a command-55 attachment, with each private field bound to the JSON key
 * named in its @JsonField annotation. Callers read the decoded values through getters. Only the
 * message id, the rich message text and the evaluation-button flag have setters, so those three
 * can be overwritten after decoding.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(55)
public class EvaluationCallbackAttachment extends YsfAttachmentBase {

    /**
     * These are five consecutive codes, 411 to 415, declared for callers to use. Nothing in this
     * class compares body or any other field against them.
     */
    public static final int EVALUATION_ALREADY = 411;
    public static final int EVALUATION_OVERTIME = 412;
    public static final int EVALUATION_ALLOW = 413;
    public static final int EVALUATION_NOT_ALLOW = 414;
    public static final int EVALUATION_LIMIT = 415;

    @JsonField("body")
    private int body;
    @JsonField("message")
    private String richMessage;
    @JsonField("sessionid")
    private long sessionid;
    @JsonField("messageId")
    private long messageId;
    @JsonField("showEvaluationButton")
    private int showEvaluationButton = 1;
    @JsonField("desc")
    private String desc;

    public int getBody() {
        return body;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getRichMessage() {
        return richMessage;
    }

    public long getSessionid() {
        return sessionid;
    }

    public int getShowEvaluationButton() {
        return showEvaluationButton;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setRichMessage(String richMessage) {
        this.richMessage = richMessage;
    }

    public void setShowEvaluationButton(int showEvaluationButton) {
        this.showEvaluationButton = showEvaluationButton;
    }
}
