/*
 * Base for bot templates: the id comes from a TmpId annotation on the runtime class, fromJson
 * fills JsonField members and then calls the afterParse hook, and getTemplate writes those members
 * back out with the id added.
 */
package com.qiyukf;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机器人模板：按 TmpId 区分模板，按 JsonField 注解从 JSON 解析
 */
public abstract class BotTemplate {

    private YsfAttachmentBase attachment;

    public String getTmpId() {
        // Read from the concrete subclass, so a subclass without TmpId yields null.
        TmpId tmpId = getClass().getAnnotation(TmpId.class);
        return tmpId == null ? null : tmpId.value();
    }

    public void fromJson(JSONObject json) {
        JsonFieldBinder.bindJson(this, json);
        afterParse(json);
    }

    /**
     * 注解字段解析完成后调用，子类解析其余字段
     */
    public void afterParse(JSONObject json) {
    }

    /**
     * 发送时的模板内容
     */
    public JSONObject getTemplate() {
        JSONObject json = JsonUtil.fieldsToJson(this);
        try {
            // Overwrites any annotated field also keyed "id"; org.json drops the key when the id
            // is null.
            json.put("id", getTmpId());
        } catch (JSONException e) {
            SdkLog.error("BotTemplate", "put id " + e);
        }
        return json;
    }

    public String getContent() {
        return "";
    }

    public YsfAttachmentBase getAttachment() {
        return attachment;
    }

    public void setAttachment(YsfAttachmentBase attachment) {
        this.attachment = attachment;
    }
}
