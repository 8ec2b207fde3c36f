/*
 * Holds the same seven fields, keys and accessors as PlatformToCorpAttachment but is tagged with
 * command id 89760, so only that id tells the two types apart. A field added to or renamed in one
 * class is not carried over to the other, so the two field lists must be kept in step by hand.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(89760)
public class PlatformToCorpCmdAttachment extends YsfAttachmentBase {

    @JsonField("bizCode")
    private String bizCode;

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

    /**
     * The code fixes no unit for time; setTime stores whatever long the caller passes, unchecked,
     * and the field reads 0 if it is never set.
     */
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
