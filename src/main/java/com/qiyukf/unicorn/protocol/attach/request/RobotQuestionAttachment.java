/*
 * Carries a question put to a robot, tagged with command id 63, as three JSON-keyed fields: the
 * question text, its numeric id and a client-side message id string. It also implements
 * CopyableAttachment, so copying the message yields the question text.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import android.content.Context;

import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(63)
public class RobotQuestionAttachment extends YsfAttachmentBase implements CopyableAttachment {

    @JsonField("question")
    private String question;

    @JsonField("questionid")
    private long questionId;

    @JsonField("questionMsgidClient")
    private String questionMsgidClient;

    /**
     * The context argument is not used; the copied text is exactly the question field, which is
     * null until setQuestion runs.
     */
    @Override
    public String getCopyText(Context context) {
        return question;
    }

    public String getQuestion() {
        return question;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getQuestionMsgidClient() {
        return questionMsgidClient;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionMsgidClient(String questionMsgidClient) {
        this.questionMsgidClient = questionMsgidClient;
    }
}
