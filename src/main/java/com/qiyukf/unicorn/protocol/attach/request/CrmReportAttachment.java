/*
 * Sends user CRM data for command 52: a foreign id, the user info string and an optional auth
 * token. getters exist for the first two only.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import android.text.TextUtils;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * <pre>
 * 用户CRM信息
 * </pre>
 */
@CmdId(52)
public class CrmReportAttachment extends YsfAttachmentBase {

    @JsonField("foreignid")
    private String foreignId;

    @JsonField("userinfo")
    private String userInfo;

    @JsonField("authToken")
    private String authToken;

    public String getForeignId() {
        return foreignId;
    }

    public String getUserInfo() {
        return userInfo;
    }


    public void setAuthToken(String authToken) {
        // Normalises an empty string to null, so passing "" and passing null leave the token in
        // the same state.
        this.authToken = TextUtils.isEmpty(authToken) ? null : authToken;
    }

    public void setForeignId(String foreignId) {
        this.foreignId = foreignId;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
