/*
 * Carries an analytics event for command 4000. The constructor pre-fills the app key and the
 * terminal, and also the version when SDK info is present. The event type, properties and session
 * id are left for the caller to set through the setters.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.nimlib.SdkParams;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONObject;

/**
 * <pre>
 * 埋点
 * </pre>
 */
@CmdId(4000)
public class BuriedPointAttchament extends YsfAttachmentBase {

    @JsonField("appKey")
    private String appKey;

    @JsonField("prop")
    private JSONObject prop;

    /**
     * Boxed, so it stays null until setSid is called, unlike the primitive fields, which default
     * to 0.
     */
    @JsonField("sid")
    private Long sid;

    @JsonField("terminal")
    private int terminal;

    @JsonField("type")
    private String type;

    @JsonField("version")
    private int version;

    public BuriedPointAttchament() {
        setAppKey(SdkParams.getAppKey());
        setTerminal(1);
        // Without SDK info, version keeps the int default of 0 instead of 3800.
        if (SdkParams.getSdkInfo() != null) {
            setVersion(3800);
        }
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setProp(JSONObject prop) {
        this.prop = prop;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
