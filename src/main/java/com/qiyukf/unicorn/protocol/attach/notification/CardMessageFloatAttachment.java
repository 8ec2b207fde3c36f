/*
 * Carries a float card message tagged CmdId 89761, whose card items arrive as raw JSON array text
 * in data. The items are bound into CardMessageAttachment.CardDataBean objects only when getCards
 * is called. Styling reuses CardStyleBean from CardMessageAttachment, with a default style created
 * on first access. The notification text matches CardMessageAttachment when a context is
 * available.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.text.TextUtils;

import com.qiyukf.JsonField;
import com.qiyukf.JsonFieldBinder;
import com.qiyukf.JsonUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.SdkInstance;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CmdId(89761)
public class CardMessageFloatAttachment extends YsfAttachmentBase {

    @JsonField("msgtype")
    private String msgtype;


    /**
     * {@link #getSessionId()}
     */
    @JsonField("sessionid")
    private long sessionId;

    /**
     * 每行显示的卡片数量
     */
    @JsonField("numInRow")
    private int numInRow;

    @JsonField("style")
    private CardMessageAttachment.CardStyleBean style;

    /**
     * 卡片类型
     */
    @JsonField("type")
    private String type;

    @JsonField("data")
    private String data;

    public int getAuto() {
        return auto;
    }

    public void setAuto(int auto) {
        this.auto = auto;
    }

    @JsonField("auto")
    private int auto;


    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String getContent() {
        if (SdkInstance.getContext() != null) {
            return SdkInstance.getContext().getString(R.string.ysf_msg_notify_card);
        } else {
            return super.getContent();
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNumInRow(int numInRow) {
        this.numInRow = numInRow;
    }

    public int getNumInRow() {
        // Unlike the card beans, zero is returned as is here, with no fallback to 1.
        return numInRow;
    }

    public void setStyle(CardMessageAttachment.CardStyleBean style) {
        this.style = style;
    }

    public CardMessageAttachment.CardStyleBean getStyle() {
        if (style == null) {
            style = new CardMessageAttachment.CardStyleBean();
        }
        return style;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getType() {
        // A null type is replaced by an empty string and stored.
        if (TextUtils.isEmpty(type)) {
            type = "";
        }
        return type;
    }

    public String getData() {
        return data;
    }

    /**
     * Builds a new list on every call, so edits to it do not persist and each call reparses data.
     * Empty or invalid data gives an empty list, and a two-element array yields two beans in
     * order.
     */
    public List<CardMessageAttachment.CardDataBean> getCards() {
        List<CardMessageAttachment.CardDataBean> cardList = new ArrayList<>();
        if (!TextUtils.isEmpty(data)) {
            JSONArray jsonArray = JsonUtil.toJsonArray(data);
            if (jsonArray == null) {
                return cardList;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                CardMessageAttachment.CardDataBean cardBean = new CardMessageAttachment.CardDataBean();
                JSONObject jsonObject = JsonUtil.getJsonObject(jsonArray, i);
                JsonFieldBinder.bindJson(cardBean, jsonObject);
                cardList.add(cardBean);
            }
        }
        return cardList;
    }

}
