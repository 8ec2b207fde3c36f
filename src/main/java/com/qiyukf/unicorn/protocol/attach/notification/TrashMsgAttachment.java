/*
 * Holds the outcome of content moderation on a message, command id 43. It carries an audit result
 * code, the message content after handling, a type code and the flagged words as a raw JSON array.
 * For type 1, getContent treats content as a JSON object and returns plain text from its inner
 * "content" value. Other types return content unchanged.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.text.TextUtils;

import com.qiyukf.HtmlUtil;
import com.qiyukf.JsonField;
import com.qiyukf.JsonUtil;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收到的脏消息的处置
 */
@CmdId(43)
public class TrashMsgAttachment extends YsfAttachmentBase {

    /**
     * 分析结果代码
     */
    @JsonField("auditResult")
    private int auditResult;

    /**
     * 处置后的消息内容
     */
    @JsonField("content")
    private String content;

    /**
     * 消息类型代码
     */
    @JsonField("type")
    private int type;

    /**
     * 脏词数组
     */
    @JsonField("trashWords")
    private transient JSONArray trashWords;

    public int getAuditResult() {
        return auditResult;
    }

    public JSONArray getTrashWords() {
        return trashWords;
    }

    public int getType() {
        return type;
    }

    public void setAuditResult(int auditResult) {
        this.auditResult = auditResult;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTrashWords(JSONArray trashWords) {
        this.trashWords = trashWords;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getContent() {
        if (TextUtils.isEmpty(content)) {
            return content;
        } else if (type == 1) {
            String body = null;
            if (!TextUtils.isEmpty(content)) {
                JSONObject json = JsonUtil.parseObject(content);
                body = JsonUtil.getString(json, "content");
                if (TextUtils.isEmpty(body)) {
                    body = "";
                }
            }
            body = HtmlUtil.stripHtml(body);
            return body.replace("\n", " ");
        } else {
            return content;
        }
    }
}
