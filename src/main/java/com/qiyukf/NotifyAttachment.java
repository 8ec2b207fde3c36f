/*
 * Holds two strings bound by their JsonField keys; template stays a string even when it carries
 * JSON, so readers parse it themselves.
 */
package com.qiyukf;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;

/**
 * 机器人下发的模板消息：type 为 01 时 template 是文本，为 11 时是模板 JSON
 */
public class NotifyAttachment extends YsfAttachmentBase {

    @JsonField("type")
    private String type;

    @JsonField("template")
    private String template;

    public String getType() {
        return type;
    }

    public String getTemplate() {
        return template;
    }
}
