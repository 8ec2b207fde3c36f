/*
 * Plain data holder for the float card send message tagged CmdId 89762. Each field maps to its
 * JSON key, and each getter returns the stored value unchanged, without the parsing or theme
 * fallbacks of CardMessageAttachment. cardJson is kept as opaque text, and nothing here splits it
 * into cards.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(89762)
public class CardMessageFloatSendAttachment extends YsfAttachmentBase {

    /**
     * {@link #getActionText()}
     */
    @JsonField("actionText")
    private String actionText;

    /**
     * {@link #getActionTextColor()}
     */
    @JsonField("actionTextColor")
    private String actionTextColor;

    /**
     * 卡片数据
     */
    @JsonField("cardJson")
    private String cardJson;

    /**
     * {@link #getIntent()}
     */
    @JsonField("intent")
    private String intent;

    /**
     * {@link #getParams()}
     */
    @JsonField("params")
    private String params;

    @JsonField("hideAction")
    private int hideAction;

    /**
     * {@link #getSendByUser()}
     */
    @JsonField("sendByUser")
    private int sendByUser;

    /**
     * 底部按钮文案
     */
    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    /**
     * 底部按钮文本颜色
     */
    public String getActionTextColor() {
        // Has no theme fallback, so an absent color is returned as null, unlike
        // CardMessageAttachment.getActionTextColor.
        return actionTextColor;
    }

    public void setActionTextColor(String actionTextColor) {
        this.actionTextColor = actionTextColor;
    }

    /**
     * 卡片数据
     */
    public String getCardJson() {
        return cardJson;
    }

    public void setCardJson(String cardJson) {
        this.cardJson = cardJson;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getHideAction() {
        return hideAction;
    }

    public void setHideAction(int hideAction) {
        this.hideAction = hideAction;
    }

    public int getSendByUser() {
        return sendByUser;
    }

    public void setSendByUser(int sendByUser) {
        this.sendByUser = sendByUser;
    }

}
