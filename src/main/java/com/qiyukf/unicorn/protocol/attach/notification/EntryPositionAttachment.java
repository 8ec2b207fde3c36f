/*
 * Carries the entry position notification tagged CmdId 11111, binding the entry position, the
 * operator_enable value and the session id from JSON.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(11111)
public class EntryPositionAttachment extends YsfAttachmentBase {

    @JsonField("kfEntryPosition")
    private String entryPosition;

    @JsonField("operator_enable")
    private int operatorEnable;

    /**
     * The session id is a String here, while the card attachments hold it as a long.
     */
    @JsonField("sessionid")
    private String sessionId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getOperatorEnable() {
        return operatorEnable;
    }

    public void setOperatorEnable(int operatorEnable) {
        this.operatorEnable = operatorEnable;
    }

    public boolean isFirstShortcut() {
         // Uses an exact, case-sensitive match, so null or any other value gives false.
         return "FIRST_SHORTCUT".equals(entryPosition);
    }

    public String getEntryPosition() {
        return entryPosition;
    }

    public void setEntryPosition(String entryPosition) {
        this.entryPosition = entryPosition;
    }

}
