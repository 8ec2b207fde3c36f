/*
 * Carries an inquiry form for command 11110 as a form id, a title and a formFieldInfos string. The
 * nested FormFieldInfos model describes one field with an id, a question and a value. Nothing in
 * this class converts between that model and the raw string field.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(11110)
public class InquiryFormRequestAttachment extends YsfAttachmentBase {
    /**
     * Kept as a raw string rather than as FormFieldInfos objects; it is sent and read back exactly
     * as set.
     */
    @JsonField("formFieldInfos")
    private String formFieldInfos;

    @JsonField("formId")
    private long formId;

    @JsonField("title")
    private String title;

    public String getFormFieldInfos() {
        return formFieldInfos;
    }

    public long getFormId() {
        return formId;
    }

    public String getTitle() {
        return title;
    }

    public void setFormFieldInfos(String formFieldInfos) {
        this.formFieldInfos = formFieldInfos;
    }

    public void setFormId(long formId) {
        this.formId = formId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * JSON model for one form question: its id, the question text and the answer value.
     */
    public static class FormFieldInfos implements JsonModel {

        @JsonField("id")
        private long id;

        @JsonField("question")
        private String question;

        @JsonField("value")
        private String value;

        public long getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getValue() {
            return value;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
