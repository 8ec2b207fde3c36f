/*
 * Carries a service prophet notification, command id 211. Its session id and list of bot actions
 * are mapped from the "sessionid" and "bot" JSON keys. It adds no parsing of its own, so both
 * fields come only from that mapping or from the setters.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.unicorn.protocol.attach.quickentry.BotAction;

import java.util.List;

/**
 * 服务预期
 */
@CmdId(211)
public class ServiceProphetAttachment extends YsfAttachmentBase {

    @JsonField("sessionid")
    private long sessionId;

    @JsonField("bot")
    private List<BotAction> botActionList;

    public List<BotAction> getBotActionList() {
        return botActionList;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setBotActionList(List<BotAction> botActionList) {
        this.botActionList = botActionList;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
