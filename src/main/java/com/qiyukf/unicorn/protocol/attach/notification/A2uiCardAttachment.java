/*
 * Wraps a card message received under command id 126 as a live JSONObject and lets the client
 * change it in place. Form values, a read-only flag and a local submitting flag are written
 * straight into cardMsg, so any later reader of cardMsg sees the edits. Every mutator does nothing
 * when cardMsg is null and swallows JSONException, so callers get no error signal. getContent
 * gives a localized summary when an SDK context is available.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.SdkInstance;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

import org.json.JSONException;
import org.json.JSONObject;

@CmdId(126)
public final class A2uiCardAttachment extends YsfAttachmentBase {

    @JsonField("cardMsg")
    private JSONObject cardMsg;

    @JsonField("sendProToRobot")
    private int sendProToRobot;

    @JsonField("sessionId")
    private long sessionId;

    @JsonField("taskType")
    private String taskType;

    public JSONObject getCardMsg() {
        return cardMsg;
    }

    public int getSendProToRobot() {
        return sendProToRobot;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setFormValues(JSONObject formValues) {
        if (cardMsg == null) {
            return;
        }
        // A null formValues becomes an empty object, so the formValues key is still written and
        // any earlier values are replaced rather than kept.
        final JSONObject values = formValues == null ? new JSONObject() : formValues;
        try {
            cardMsg.put("formValues", values);
        } catch (JSONException e) {
            // cardMsg.formValues set failed
        }
    }

    public void setReadOnly(boolean isReadOnly) {
        try {
            if (cardMsg != null) {
                cardMsg.put("readonly", isReadOnly);
            }
        } catch (JSONException e) {
            // cardMsg.readonly set failed
        }
    }

    /**
     * Whether the card is in the "submitting" state.
     * Missing/null defaults to false.
     */
    public boolean isSubmitting() {
        // Checks that the key exists and is not JSON null before reading it, so a card without the
        // key, or with null, reports false instead of reaching JsonUtil.getBoolean.
        return cardMsg != null
                && cardMsg.has("submitting")
                && !cardMsg.isNull("submitting")
                && JsonUtil.getBoolean(cardMsg, "submitting");
    }

    /**
     * Mark or clear the card as "submitting" locally.
     */
    public void setSubmitting(boolean submitting) {
        if (cardMsg == null) {
            return;
        }
        try {
            if (submitting) {
                cardMsg.put("submitting", true);
            } else {
                // Clearing removes the key instead of writing false; isSubmitting then takes its
                // missing-key path and reports false.
                cardMsg.remove("submitting");
            }
        } catch (JSONException e) {
            // cardMsg.submitting set failed
        }
    }

    @Override
    public String getContent() {
        // Without an SDK context the resource string cannot be loaded, so a fixed English label is
        // returned instead.
        return SdkInstance.getContext() != null ? SdkInstance.getContext().getString(R.string.ysf_msg_notify_card) : "[A2UI Card]";
    }
}
