/*
 * Mutable request attachment under command id 11063 that holds a business code, parent and sub
 * corp ids, the parent and current session ids, the sub corp name and a time value. Each field is
 * stored under the @JsonField key of the same name and is read and written through plain getters
 * and setters, with no checks on what is passed in.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(11063)
public class PlatformToCorpAttachment extends YsfAttachmentBase {

    @JsonField("bizCode")
    private String bizCode;

    /**
     * The long ids and time start at 0 and the two strings at null until their setters run, so a
     * caller cannot tell an unset id from an id that was set to 0.
     */
    @JsonField("currentSessionId")
    private long currentSessionId;

    @JsonField("parentCorpId")
    private long parentCorpId;

    @JsonField("parentSessionId")
    private long parentSessionId;

    @JsonField("subCorpId")
    private long subCorpId;

    @JsonField("subCorpName")
    private String subCorpName;

    @JsonField("time")
    private long time;

    public String getBizCode() {
        return this.bizCode;
    }

    public long getCurrentSessionId() {
        return this.currentSessionId;
    }

    public long getParentCorpId() {
        return this.parentCorpId;
    }

    public long getParentSessionId() {
        return this.parentSessionId;
    }

    public long getSubCorpId() {
        return this.subCorpId;
    }

    public String getSubCorpName() {
        return this.subCorpName;
    }

    public long getTime() {
        return this.time;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setCurrentSessionId(long currentSessionId) {
        this.currentSessionId = currentSessionId;
    }

    public void setParentCorpId(long parentCorpId) {
        this.parentCorpId = parentCorpId;
    }

    public void setParentSessionId(long parentSessionId) {
        this.parentSessionId = parentSessionId;
    }

    public void setSubCorpId(long subCorpId) {
        this.subCorpId = subCorpId;
    }

    public void setSubCorpName(String subCorpName) {
        this.subCorpName = subCorpName;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
