/*
 * Holds the server reply for command 41: a numeric result, a message, a foreign id and an auth
 * token. Each field is filled from its @JsonField key and exposed only through getters, since no
 * setters are defined.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(41)
public class AuthTokenResultAttachment extends YsfAttachmentBase {

    /**
     * 处理结果
     */
    @JsonField("result")
    private int result;

    // 返回信息
    @JsonField("message")
    private String message;

    @JsonField("foreignid")
    private String foreignId;

    @JsonField("authToken")
    private String authToken;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getForeignId() {
        return foreignId;
    }

    public String getAuthToken() {
        return authToken;
    }
}
