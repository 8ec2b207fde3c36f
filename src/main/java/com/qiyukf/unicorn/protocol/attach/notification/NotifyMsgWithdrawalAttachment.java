/*
 * Holds a command-28 attachment describing a withdrawn message: the withdrawn message's client id,
 * the session, the staff name, a result code, a timestamp and two texts. Every field is bound to a
 * JSON key and also has a plain getter and setter. No logic links the fields to one another.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

//消息撤回
@CmdId(28)
public class NotifyMsgWithdrawalAttachment extends YsfAttachmentBase {

    @JsonField("message")
    private String message;

    /**
     * The message is identified by a string client-side id here, not by a numeric id.
     */
    @JsonField("msgidClient")
    private String msgidClient;

    @JsonField("result")
    private int result;

    /**
     * The session id is held as a String, unlike the long session ids in the sibling attachments.
     */
    @JsonField("sessionid")
    private String sessionid;

    @JsonField("staffname")
    private String staffname;

    /**
     * Held in a 32-bit int, so any value above 2147483647 cannot be stored in it.
     */
    @JsonField("timestamp")
    private int timestamp;

    /**
     * This is filled from "withdrawalmsg" and kept apart from message, which comes from the
     * "message" key.
     */
    @JsonField("withdrawalmsg")
    private String withdrawalMsg;

    public String getMessage() {
        return message;
    }

    public String getMsgidClient() {
        return msgidClient;
    }

    public int getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getStaffname() {
        return staffname;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getWithdrawalMsg() {
        return withdrawalMsg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgidClient(String msgidClient) {
        this.msgidClient = msgidClient;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setStaffname(String staffname) {
        this.staffname = staffname;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setWithdrawalMsg(String withdrawalMsg) {
        this.withdrawalMsg = withdrawalMsg;
    }
}
