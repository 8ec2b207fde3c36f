/*
 * Base for customer-service message attachments that reads its command number and offline flag
 * from the subclass's CmdId annotation. Parsing fills annotated fields through
 * JsonFieldBinder.bindJson and then calls the afterParse hook, so subclasses see bound fields
 * there. Serializing builds a JSONObject from the fields and adds the command under the cmd key.
 */
package com.qiyukf.unicorn.protocol.attach;

import com.qiyukf.JsonFieldBinder;
import com.qiyukf.JsonUtil;
import com.qiyukf.SdkLog;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客服消息附件的基类：按 CmdId 区分命令，按 JsonField 注解与 JSON 互转
 */
public abstract class YsfAttachmentBase {

    public static final String KEY_CMD = "cmd";

    /**
     * A class without the CmdId annotation yields 0.
     */
    public int getCmdId() {
        CmdId cmdId = getClass().getAnnotation(CmdId.class);
        return cmdId == null ? 0 : cmdId.value();
    }

    /**
     * False without the annotation; otherwise the annotation's offline value, which is true unless
     * set.
     */
    public boolean isOffline() {
        CmdId cmdId = getClass().getAnnotation(CmdId.class);
        return cmdId != null && cmdId.offline();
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
     * If putting cmd fails, the error is logged and the field JSON is still returned without it.
     */
    public JSONObject toJsonObject(boolean send) {
        JSONObject json = JsonUtil.fieldsToJson(this);
        try {
            json.put(KEY_CMD, getCmdId());
        } catch (JSONException e) {
            SdkLog.error("YsfAttachmentBase", "put cmd " + e);
        }
        return json;
    }

    /**
     * 把带 JsonField 注解的参数对象转为 JSONObject
     */
    protected JSONObject fromAttachObject(Object object) {
        return JsonUtil.fieldsToJson(object);
    }

    public String toJson(boolean send) {
        return toJsonObject(send).toString();
    }

    /**
     * 会话列表和通知栏显示的内容
     */
    public String getContent() {
        return "";
    }

    public boolean countToUnread() {
        return false;
    }
}
