/*
 * Holds the payload of a command-25 attachment: a session id and a list of entries, each pairing a
 * numeric id with a question text. The list and the id can be filled from JSON keys or set
 * directly.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.List;

@CmdId(25)
public class FaqResponseAttachment extends YsfAttachmentBase {

    // 问题类表
    @JsonField("questionContents")
    private List<Faq> faqList;
    @JsonField("sessionid")
    private long sessionId;

    /**
     * Returns the stored list itself, so a caller's changes to it are seen here. It stays null
     * until it is decoded or set.
     */
    public List<Faq> getFaqList() {
        return faqList;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setFaqList(List<Faq> faqList) {
        this.faqList = faqList;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Each entry is a nested JSON model: the "key1" key fills id and the "value" key fills
     * question.
     */
    public static class Faq implements JsonModel {

        @JsonField("key1")
        private long id;
        @JsonField("value")
        private String question;

        public long getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }
}
