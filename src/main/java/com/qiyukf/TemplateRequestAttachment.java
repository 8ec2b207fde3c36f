/*
 * Holds the template as a JSONObject bound by key; getTemplate returns that object itself, not a
 * copy.
 */
package com.qiyukf;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;

import org.json.JSONObject;

/**
 * 访客发出的模板消息
 */
public class TemplateRequestAttachment extends YsfAttachmentBase {

    @JsonField("template")
    private JSONObject template;

    public JSONObject getTemplate() {
        return template;
    }
}
